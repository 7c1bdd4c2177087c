/*
 * Shows the ringing alarm full screen over the lock screen, with the label read from the database
 * row whose id comes from the intent. Stop stops BellService and closes. Snooze also stops it,
 * then schedules a snooze and a notification from the row's snooze duration and time, shows a
 * toast and closes. A wake lock is taken once the keyguard callback fires and is released, along
 * with the window flags, in onDestroy.
 */
package com.valrolin.clock.ui.activity;

import android.app.KeyguardManager;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.blankj.utilcode.util.ClickUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.databinding.ActivityAlarmBinding;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.service.BellService;
import com.valrolin.clock.utils.AlarmCommonDefs;

import es.dmoral.toasty.Toasty;

/**
 * 闹钟提醒页面
 */
public class AlarmActivity extends BaseActivity<ActivityAlarmBinding> {
    /**
     * This screen's own lock. It is set only in the keyguard callback and released in onDestroy.
     */
    private PowerManager.WakeLock mWakeLock;

    private AlarmSettingDb mDb;

    /**
     * Row id from the "id" extra, 0 when missing; each database read here queries it again.
     */
    private int mId = 0;

    @Override
    protected void initImmersionBar() {
        // Hides the status and navigation bars instead of using the base immersion setup.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected void init() {
        // Window flags are added before the view content is filled.
        disableWakeLockAndKeyguard();
        mDb = new AlarmSettingDb(getApplicationContext());
        
        // Hardware volume keys then adjust the alarm stream.
        setVolumeControlStream(AudioManager.STREAM_ALARM);
        mId = getIntent().getIntExtra("id", 0);
        Cursor cur = mDb.query(mId);
        String label = cur.getString(AlarmSettingDb.DB_INDEX_LABEL);
        cur.close();
        binding.descAlarmTv.setText(label);

        //关闭闹钟
        ClickUtils.applySingleDebouncing(binding.stopAlarmTv, view -> {
            stopAlarm();
            showStopAlarmToast();
            finish();
        });


        //推迟
        ClickUtils.applySingleDebouncing(binding.deferAlarmTv, view -> {
            stopAlarm();
            // BellService is stopped before snoozing, so the sound ends whichever button is used.
            setSnooze();
            setSnoozeNotification();
            showSetSnoozeToast();
            finish();
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        reEnableWakeLockAndKeyguard();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back skips the default handling and returns false, so it does not close the
                // alarm screen.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void disableWakeLockAndKeyguard() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // Lets the window appear above the lock screen and dismiss a non-secure keyguard; the wake
        // lock is requested only inside the exit callback.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        keyguardManager.exitKeyguardSecurely(new KeyguardManager.OnKeyguardExitResult() {
            @Override
            public void onKeyguardExitResult(boolean success) {
                // Too late for a screen already gone: onDestroy would not release it.
                if (isDestroyed()) return;
                PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                // The full wake lock turns the screen on and keeps it on; it stays held until
                // onDestroy.
                mWakeLock = powerManager.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "FindMyPhone");
                mWakeLock.acquire();
            }
        });
    }

    private void reEnableWakeLockAndKeyguard() {
        // The keyguard callback may not have run yet, so the lock can be null or not held.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * 停止闹钟铃声
     */
    private void stopAlarm() {
        Intent intent = new Intent(this, BellService.class);
        stopService(intent);
    }

    /**
     * 停止闹钟提示toast
     */
    private void showStopAlarmToast() {
        Toasty.success(this, R.string.toast_stop_alarm).show();
    }

    private void setSnooze() {
        Cursor cur = mDb.query(mId);
        AlarmCommonDefs.setSnooze(this, mId, cur.getInt(AlarmSettingDb.DB_INDEX_SNOOZE_DURATION));
        cur.close();
    }

    private void setSnoozeNotification() {
        Cursor cur = mDb.query(mId);
        int alarmTime = cur.getInt(AlarmSettingDb.DB_INDEX_TIME);
        int snoozeTime = cur.getInt(AlarmSettingDb.DB_INDEX_SNOOZE_DURATION);
        cur.close();
        // Formats the alarm time as HH:mm, e.g. hour 7 and minute 5 give "07:05".
        AlarmCommonDefs.setSnoozeNotification(this, mId, String.format("%02d:%02d", AlarmSettingDb.getHour(alarmTime), AlarmSettingDb.getMin(alarmTime)), snoozeTime);
    }

    /**
     * 推迟*/
    private void showSetSnoozeToast() {
        Cursor cur = mDb.query(mId);
        int snoozeDuration = cur.getInt(AlarmSettingDb.DB_INDEX_SNOOZE_DURATION);
        cur.close();
        // The placeholder text from replacedStr_snooze_duration is replaced with the duration
        // number, e.g. a duration of 10 puts "10" in the message.
        Toasty.success(this, getString(R.string.toast_set_snooze).replaceAll(getString(R.string.replacedStr_snooze_duration), String.valueOf(snoozeDuration))).show();
    }


}
