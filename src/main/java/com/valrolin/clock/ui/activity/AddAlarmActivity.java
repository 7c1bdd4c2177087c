/*
 * Builds a new alarm from a time wheel, repeat days, ringtone, vibration switch and label, then
 * saves and schedules it. Every wheel change runs updateTipViewEx, which stores the time as
 * hour*100+minute in mAlarmTime and shows how long until it rings. Dialogs and the system ringtone
 * picker write back into repeatSelList, mSound, isVibrate and mLabel. saveAlarm reads those
 * fields, inserts a row through AlarmSettingDb, reschedules by the returned id, posts
 * AddAlarmEvent and closes. Opening the picker may first need the storage permission, whose grant
 * reopens it.
 */
package com.valrolin.clock.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.bean.RepeatBean;
import com.valrolin.clock.databinding.ActivityAddAlarmBinding;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.event.AddAlarmEvent;
import com.valrolin.clock.ui.dialog.LabelDialog;
import com.valrolin.clock.ui.dialog.RepeatDialog;
import com.valrolin.clock.utils.AlarmCommonDefs;
import com.valrolin.clock.utils.ConfigManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加闹钟页面
 */
public class AddAlarmActivity extends BaseActivity<ActivityAddAlarmBinding> {
    /**
     * Request code for the ringtone picker, matched in onActivityResult.
     */
    private static final int RINGTONE_PICKER = 10001;

    /**
     * Request code for the storage permission, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    /**
     * Created in init; also handed to AlarmCommonDefs when cancelling a snooze notification.
     */
    private AlarmSettingDb mDb;

    //重复日期列表
    private List<RepeatBean> repeatSelList = new ArrayList<RepeatBean>();

    //是否开启震动
    private boolean isVibrate = true;

    //闹钟说明
    private String mLabel = "";

    /**
     * URI string of the chosen ringtone. It is set only after the URI resolves to a Ringtone, and
     * saveAlarm refuses to save while it is empty.
     */
    private String mSound = "";

    //闹钟时间
    private int mAlarmTime = -1;

    //沉浸式设置
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void init() {
        mDb = new AlarmSettingDb(getApplicationContext());
        mLabel = getString(R.string.alarm_clock);

        binding.titleInclude.titleTv.setText(R.string.add_alarm_clock);
        //取消
        ClickUtils.applySingleDebouncing(binding.titleInclude.closeRl, view -> finish());
        //保存
        binding.titleInclude.titleRightTv.setText(R.string.done);
        ClickUtils.applySingleDebouncing(binding.titleInclude.titleRightRl, view -> saveAlarm());

        binding.wheelLayout.setDefaultValue(TimeEntity.now());
        binding.wheelLayout.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                updateTipViewEx(hour, minute);
            }
        });

        //重复
        binding.repeatTv.setText(R.string.never);
        ClickUtils.applySingleDebouncing(binding.repeatRl, view -> showRepeatDialog());

        //铃声
        ClickUtils.applySingleDebouncing(binding.ringtoneRl, view -> {
            showSoundDialog();
        });

        //震动，默认开
        binding.vibrateIv.setImageResource(R.mipmap.ic_switch_open);
        ClickUtils.applySingleDebouncing(binding.vibrateRl, view -> {
            // Only the flag and the icon change here; the value is read when saving.
            isVibrate = !isVibrate;
            binding.vibrateIv.setImageResource(isVibrate ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        });

        //备注
        binding.labelTv.setText(mLabel);
        ClickUtils.applySingleDebouncing(binding.labelRl, view -> showLabelDialog());

        // The wheel starts at now and this uses the same hour and minute, so mAlarmTime matches
        // the wheel before any scroll; until this runs it is -1.
        Date currentDate = TimeUtils.getNowDate();
        int hour = currentDate.getHours();
        int minute = currentDate.getMinutes();
        updateTipViewEx(hour, minute);

        //重复日期初始化数据
        initRepeatData();

        // Preselects the system default alarm sound; if that does not resolve, mSound stays empty
        // and saving asks for a ringtone.
        updateRingtoneTitle(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
    }


    /**
     * 重复日期初始化数据
     */
    private void initRepeatData() {
        //初始化数据
        repeatSelList.add(new RepeatBean(getString(R.string.week_monday)));
        repeatSelList.add(new RepeatBean(getString(R.string.week_tuesday)));
        repeatSelList.add(new RepeatBean(getString(R.string.week_wednesday)));
        repeatSelList.add(new RepeatBean(getString(R.string.week_thursday)));
        repeatSelList.add(new RepeatBean(getString(R.string.week_friday)));
        repeatSelList.add(new RepeatBean(getString(R.string.week_saturday)));
        repeatSelList.add(new RepeatBean(getString(R.string.week_sunday)));
    }


    /**
     * 更新提示
     */
    private void updateTipViewEx(int hour, int minute) {
        // Packs the time into one int, e.g. 7:05 becomes 705.
        mAlarmTime = (hour * 100) + minute;

        Calendar cal = Calendar.getInstance();
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        int currentMinute = cal.get(Calendar.MINUTE);
        // Seconds and milliseconds of now are zeroed, so the difference below is a whole number of
        // minutes.
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date currentDate = cal.getTime();

        // If the current time is after the current scheduled time, the alarm scheduled to be tomorrow
        if ((currentHour > hour) || (currentHour == hour && minute < currentMinute)) {
            // A time earlier than now moves to the next day, while the same minute as now stays
            // today and gives a zero difference. E.g. at 9:30, picking 8:15 lands 22 h 45 min
            // ahead.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date alarmDate = cal.getTime();


        //两个时间差
        long diff = alarmDate.getTime() - currentDate.getTime();
        long diffSeconds = diff / 1000;
        long diffMinutes = diffSeconds / 60;
        long diffHours = diffMinutes / 60;
        long diffDays = diffHours / 24;
        long needHours = diffHours % 24;
        long needMinutes = diffMinutes % 60;

        // Only hours modulo 24 and minutes modulo 60 are shown. Zero for both means the current
        // minute (tip_alarm_1); otherwise the format takes minutes only, hours only, or both, e.g.
        // 22 and 45 go to tip_alarm_4.
        if (needHours == 0 && needMinutes == 0) {
            binding.tipTv.setText(R.string.tip_alarm_1);

        } else if (needHours == 0) {
            binding.tipTv.setText(String.format(getString(R.string.tip_alarm_2), needMinutes));

        } else if (needMinutes == 0) {
            binding.tipTv.setText(String.format(getString(R.string.tip_alarm_3), needHours));

        } else {
            binding.tipTv.setText(String.format(getString(R.string.tip_alarm_4), needHours, needMinutes));
        }
    }

    /**
     * 显示标签dialog
     */
    private void showLabelDialog() {
        // The dialog gets the current label; an empty result falls back to the default alarm name,
        // so the label is never blank.
        new XPopup.Builder(this).asCustom(new LabelDialog(this, mLabel, new LabelDialog.LabelResultListener() {
            @Override
            public void onResult(String label) {
                mLabel = label;
                if (ObjectUtils.isEmpty(mLabel)) {
                    mLabel = getString(R.string.alarm_clock);
                }

                binding.labelTv.setText(mLabel);
            }
        })).show();
    }

    /**
     * 显示重复日期选择dialog
     */
    private void showRepeatDialog() {
        // The dialog receives the days as a JSON string, not the list itself. repeatSelList is
        // replaced only on a non-cancel result, and the row text is then rebuilt from it.
        new XPopup.Builder(this).asCustom(new RepeatDialog(this, GsonUtils.toJson(repeatSelList), new RepeatDialog.RepeatSelectListener() {
            @Override
            public void onResult(boolean cancel, List<RepeatBean> needList) {
                if (cancel) {
                    return;
                }

                //更新重复日期
                repeatSelList.clear();
                repeatSelList.addAll(needList);
                binding.repeatTv.setText(getRepeatDesc());
            }
        })).show();
    }

    /**
     * 显示设备音频拾取*/
    private void showSoundDialog() {
        // Without the permission the picker is not opened. The request result reopens this method
        // on grant or shows a hint on denial.
        if (AlarmCommonDefs.isDangerousPermissionGranted(this)) {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.alarm_ringtone));
            // Silent is hidden from the picker, and the current sound (or else a valid system
            // ringtone) is marked as selected.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);

            Uri alarmFileUri;
            if(ObjectUtils.isNotEmpty(mSound)){
                alarmFileUri = Uri.parse(mSound);
            } else {
                alarmFileUri = null;
            }

            if (alarmFileUri != null) {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, alarmFileUri);
            } else {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, RingtoneManager.getValidRingtoneUri(getApplicationContext()));
            }

            startActivityForResult(intent, RINGTONE_PICKER);
        } else {
            String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only an OK result from the picker changes the ringtone; cancelling leaves mSound as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RINGTONE_PICKER:
                    Uri uri = (Uri) intent.getExtras().get(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    updateRingtoneTitle(uri);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("kairylab", "onRequestPermissionsResult:" + requestCode);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // An empty grant array, as when the request is interrupted, counts as denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSoundDialog();
                } else {
                    showPermissionMsgDialog();
                }
            }
        }
    }

    private void showPermissionMsgDialog() {
        new XPopup.Builder(this)
                .asConfirm(getString(R.string.tip_title), getString(R.string.please_permit), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }).show();
    }

    /**
     * Resolves the URI to a Ringtone to show its title. When it cannot be resolved, a prompt
     * appears and both the label and mSound keep their old values.
     */
    private void updateRingtoneTitle(Uri uri) {
        try {
            //更新铃声名称
            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
            if (ringtone == null) {
                noRingtoneFinish();
                return;
            }

            binding.ringtoneTv.setText(ringtone.getTitle(getApplicationContext()));
            mSound = uri.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存alarm
     */
    private void saveAlarm() {
        // A ringtone is required; with none, saving only shows the prompt.
        if (ObjectUtils.isEmpty(mSound)) {
            noRingtoneFinish();
            return;
        }
        // The row is written only inside this callback, which AlarmCommonDefs invokes; the repeat
        // text shown on screen is stored as the description.
        AlarmCommonDefs.showDrawOverOtherAppDialog(this, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int dayOfWeek = AlarmSettingDb.getDayValue(getRepeatList());
                String desc = binding.repeatTv.getText().toString();
                // The returned id keys the schedule; resetAlarm then replaces any old snooze and
                // alarm for that id.
                int id = mDb.insert(true, mAlarmTime, dayOfWeek, mSound, isVibrate, mLabel, desc);
                resetAlarm(id);

                EventBus.getDefault().post(new AddAlarmEvent());
                ConfigManager.getInstance().sendAnalytics("addAlarm");
                //返回
                finish();
            }
        });
    }

    /**
     * 获取用户选择重复日期
     */
    private boolean[] getRepeatList() {
        // Index 0 is Monday through 6 for Sunday, following the order built in initRepeatData.
        boolean[] days = new boolean[7];
        for (int i = 0; i < repeatSelList.size(); i++) {
            days[i] = repeatSelList.get(i).isSel();
        }
        return days;
    }

    /**
     * 获取重复日期描述
     */
    private String getRepeatDesc() {
        // Joins the selected day names with "、" and then drops the last separator. No selection
        // gives repeat_desc_1. Joined text that equals one of the three repeat_mode strings is
        // swapped for its summary; otherwise it is returned as is, e.g. two selected days give
        // their two names joined.
        StringBuilder stringBuilder = new StringBuilder();
        for (RepeatBean bean : repeatSelList) {
            if (bean.isSel()) {
                stringBuilder.append(bean.getContent()).append("、");
            }
        }
        String s = stringBuilder.toString();
        if (ObjectUtils.isEmpty(s)) {
            return getString(R.string.repeat_desc_1);

        } else {
            String needStr = s.substring(0, s.length() - 1);
            if (needStr.equals(getString(R.string.repeat_mode_1))) {
                return getString(R.string.repeat_desc_2);

            } else if (needStr.equals(getString(R.string.repeat_mode_2))) {
                return getString(R.string.repeat_desc_3);

            } else if (needStr.equals(getString(R.string.repeat_mode_3))) {
                return getString(R.string.repeat_desc_4);
            }
            return needStr;
        }

    }

    /**
     * 提示选择铃声
     */
    private void noRingtoneFinish() {
        new XPopup.Builder(this)
                .asConfirm(getString(R.string.tip_title), getString(R.string.toast_no_ringtone), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }).show();
    }

    /**
     * Cancels in this order before setting, so the new alarm starts with no leftover snooze
     * notification, snooze or earlier alarm for the id.
     */
    private void resetAlarm(int id) {
        cancelSnoozeNotification(id);
        cancelSnooze(id);
        cancelAlarm(id);
        setAlarm(id);
    }

    private void cancelSnoozeNotification(int id) {
        AlarmCommonDefs.cancelSnoozeNotification(this, mDb, id);
    }

    private void cancelAlarm(int id) {
        AlarmCommonDefs.cancelAlarm(this, id);
    }


    private void setAlarm(int id) {
        AlarmCommonDefs.setAlarm(this, mAlarmTime, id);
    }

    /**
     * 取消推迟
     */
    private void cancelSnooze(int id) {
        AlarmCommonDefs.cancelSnooze(this, id);
    }
}
