/*
 * Lets the user change one stored alarm row. init reads the row once into fields (time, repeat
 * days, sound, vibration, label, repeat text) and fills the wheel, repeat, ringtone, vibration and
 * label rows from them. Each control then updates only those fields and its own text, and nothing
 * reaches the database until Done. saveAlarm writes the fields back through AlarmSettingDb.replace
 * before any scheduling, because AlarmCommonDefs.setAlarm reads the repeat days from the stored
 * row. Below Android 13 the ringtone picker needs the storage permission, and a granted request
 * reopens the picker through onRequestPermissionsResult.
 */
package com.valrolin.clock.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.lxj.xpopup.XPopup;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.bean.RepeatBean;
import com.valrolin.clock.databinding.ActivityEditAlarmBinding;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.event.AddAlarmEvent;
import com.valrolin.clock.ui.dialog.LabelDialog;
import com.valrolin.clock.ui.dialog.RepeatDialog;
import com.valrolin.clock.utils.AlarmCommonDefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑闹钟页面: the controls of AddAlarmActivity, filled from the row whose id AlarmFragment passes
 * under "id". Done overwrites that row (switched on) and schedules it again.
 */
public class EditAlarmActivity extends BaseActivity<ActivityEditAlarmBinding> {
    /**
     * Request code of the ringtone picker; onActivityResult acts only on results that carry it.
     */
    private static final int RINGTONE_PICKER = 10001;

    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    private AlarmSettingDb mDb;

    private int mId;

    /**
     * Seven entries, Monday first, in the same order as the stored day digits; saveAlarm turns
     * index i back into day i.
     */
    private List<RepeatBean> repeatSelList = new ArrayList<RepeatBean>();

    private boolean isVibrate;

    private String mLabel;

    /**
     * Stays empty until updateRingtoneTitle finds a ringtone for a URI; saveAlarm refuses to save
     * while it is empty.
     */
    private String mSound = "";

    /**
     * HHMM like the stored row (07:30 is 730); every wheel change rewrites it through
     * updateTipViewEx.
     */
    private int mAlarmTime;

    @Override
    protected void init() {
        mDb = new AlarmSettingDb(getApplicationContext());
        // A missing "id" extra falls back to 0.
        mId = getIntent().getIntExtra("id", 0);
        Cursor cur = mDb.query(mId);
        mAlarmTime = cur.getInt(AlarmSettingDb.DB_INDEX_TIME);
        // One boolean per weekday, Monday at index 0, used to preselect the repeat rows below.
        boolean[] days = AlarmSettingDb.getDayValue(cur.getInt(AlarmSettingDb.DB_INDEX_DAY));
        String sound = cur.getString(AlarmSettingDb.DB_INDEX_SOUND);
        isVibrate = cur.getInt(AlarmSettingDb.DB_INDEX_VIBRATION) == 1;
        mLabel = cur.getString(AlarmSettingDb.DB_INDEX_LABEL);
        String repeatDesc = cur.getString(AlarmSettingDb.DB_INDEX_REPEAT_DESC);
        cur.close();

        binding.titleInclude.titleTv.setText(R.string.edit_alarm_clock);
        ClickUtils.applySingleDebouncing(binding.titleInclude.closeRl, view -> finish());
        binding.titleInclude.titleRightTv.setText(R.string.done);
        ClickUtils.applySingleDebouncing(binding.titleInclude.titleRightRl, view -> saveAlarm());

        int hour = AlarmSettingDb.getHour(mAlarmTime);
        int minute = AlarmSettingDb.getMin(mAlarmTime);
        binding.wheelLayout.setDefaultValue(TimeEntity.target(hour, minute, 0));
        binding.wheelLayout.setOnTimeSelectedListener((h, m, s) -> updateTipViewEx(h, m));
        // Called once directly so the tip shows before the wheel is touched.
        updateTipViewEx(hour, minute);

        // Same Monday-to-Sunday order as AddAlarmActivity, selected from the stored day digits.
        int[] dayNames = {R.string.week_monday, R.string.week_tuesday, R.string.week_wednesday,
                R.string.week_thursday, R.string.week_friday, R.string.week_saturday, R.string.week_sunday};
        for (int i = 0; i < dayNames.length; i++) {
            repeatSelList.add(new RepeatBean(getString(dayNames[i]), days[i]));
        }
        // The stored description is shown as it is; getRepeatDesc rebuilds it only after the
        // repeat dialog is confirmed.
        binding.repeatTv.setText(repeatDesc);
        ClickUtils.applySingleDebouncing(binding.repeatRl, view -> showRepeatDialog());

        ClickUtils.applySingleDebouncing(binding.ringtoneRl, view -> showSoundDialog());
        // An empty stored sound shows the default alarm ringtone, and updateRingtoneTitle then
        // keeps that URI in mSound, so saving stores the default explicitly.
        updateRingtoneTitle(ObjectUtils.isEmpty(sound) ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(sound));

        binding.vibrateIv.setImageResource(isVibrate ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        // Toggling changes only the field and the icon; the row is written on Done.
        ClickUtils.applySingleDebouncing(binding.vibrateRl, view -> {
            isVibrate = !isVibrate;
            binding.vibrateIv.setImageResource(isVibrate ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        });

        binding.labelTv.setText(mLabel);
        ClickUtils.applySingleDebouncing(binding.labelRl, view -> showLabelDialog());
    }

    /**
     * 更新提示: the "rings in …" text for hour:minute, as in AddAlarmActivity.
     */
    private void updateTipViewEx(int hour, int minute) {
        // Also the value saveAlarm stores, so the wheel alone decides the saved time.
        mAlarmTime = (hour * 100) + minute;
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long currentMinute = cal.getTimeInMillis();
        // The same minute counts as today; an earlier one as tomorrow.
        long diffMinutes = (AlarmCommonDefs.getNextAlarmTime(currentMinute - 1, hour, minute, null) - currentMinute) / 60000;
        // Traced at 10:15 with the wheel on 09:30: 09:30 today is not after 10:14:59.999, so
        // tomorrow 09:30 is used, diffMinutes is 1395, giving 23 hours and 15 minutes. No repeat
        // days are passed, so the tip counts to the next day of any weekday.
        long needHours = (diffMinutes / 60) % 24;
        long needMinutes = diffMinutes % 60;
        // Both zero means the chosen minute is the current one; the other branches leave out
        // whichever part is zero.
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

    private void showLabelDialog() {
        new XPopup.Builder(this).asCustom(new LabelDialog(this, mLabel, label -> {
            // Clearing the label stores the default alarm name instead of an empty one.
            mLabel = ObjectUtils.isEmpty(label) ? getString(R.string.alarm_clock) : label;
            binding.labelTv.setText(mLabel);
        })).show();
    }

    private void showRepeatDialog() {
        // The dialog gets a JSON copy of the list, so its edits reach repeatSelList only through
        // this callback; cancel keeps the old days and text.
        new XPopup.Builder(this).asCustom(new RepeatDialog(this, GsonUtils.toJson(repeatSelList), (cancel, needList) -> {
            if (cancel) {
                return;
            }
            repeatSelList.clear();
            repeatSelList.addAll(needList);
            binding.repeatTv.setText(getRepeatDesc());
        })).show();
    }

    private void showSoundDialog() {
        // Below Android 13 the picker opens only with READ_EXTERNAL_STORAGE; otherwise the
        // permission is requested and onRequestPermissionsResult comes back here.
        if (AlarmCommonDefs.isDangerousPermissionGranted(this)) {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.alarm_ringtone));
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
            // Preselects the current choice, or the valid default ringtone when none is set yet.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ObjectUtils.isEmpty(mSound)
                    ? RingtoneManager.getValidRingtoneUri(getApplicationContext()) : Uri.parse(mSound));
            startActivityForResult(intent, RINGTONE_PICKER);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && requestCode == RINGTONE_PICKER) {
            // Goes through updateRingtoneTitle, so a picked URI without a ringtone leaves mSound
            // as it was.
            updateRingtoneTitle((Uri) intent.getExtras().get(RingtoneManager.EXTRA_RINGTONE_PICKED_URI));
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granted: open the picker that the request interrupted. Refused: a tip only, with
                // no new request.
                showSoundDialog();
            } else {
                showTipDialog(R.string.please_permit);
            }
        }
    }

    private void updateRingtoneTitle(Uri uri) {
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
            // mSound is set only after a title is found, so a URI that fails here never becomes
            // the saved sound.
            if (ringtone == null) {
                showTipDialog(R.string.toast_no_ringtone);
                return;
            }
            binding.ringtoneTv.setText(ringtone.getTitle(getApplicationContext()));
            mSound = uri.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存: overwrites the row, switched on, and sets its alarm again.
     */
    private void saveAlarm() {
        if (ObjectUtils.isEmpty(mSound)) {
            showTipDialog(R.string.toast_no_ringtone);
            return;
        }
        // Nothing below runs while drawing over other apps is not allowed; after granting it the
        // user has to press Done again.
        AlarmCommonDefs.showDrawOverOtherAppDialog(this, this, v -> {
            // Rebuilds the seven day flags from the list, index 0 Monday, for
            // AlarmSettingDb.getDayValue.
            boolean[] days = new boolean[7];
            for (int i = 0; i < repeatSelList.size(); i++) {
                days[i] = repeatSelList.get(i).isSel();
            }
            // Written first, because setAlarm below reads the repeat days from this stored row;
            // writing later would schedule with the old days. true switches the row on.
            mDb.replace(true, mId, mAlarmTime, AlarmSettingDb.getDayValue(days), mSound, isVibrate, mLabel,
                    binding.repeatTv.getText().toString());
            // A pending snooze and its notification belong to the old settings and are cleared
            // before the new alarm is set, so the row rings only at the new time.
            AlarmCommonDefs.cancelSnoozeNotification(this, mDb, mId);
            AlarmCommonDefs.cancelSnooze(this, mId);
            AlarmCommonDefs.cancelAlarm(this, mId);
            // Today if the chosen minute is still ahead or is the current one, else the next
            // allowed day.
            AlarmCommonDefs.setAlarm(this, mAlarmTime, mId);

            // Tells subscribers that the stored rows changed.
            EventBus.getDefault().post(new AddAlarmEvent());
            finish();
        });
    }

    /**
     * 获取重复日期描述, as in AddAlarmActivity.
     */
    private String getRepeatDesc() {
        StringBuilder stringBuilder = new StringBuilder();
        for (RepeatBean bean : repeatSelList) {
            if (bean.isSel()) {
                // Selected names are joined with "、": two names A and B give "A、B、", and the
                // trailing separator is cut below.
                stringBuilder.append(bean.getContent()).append("、");
            }
        }
        String s = stringBuilder.toString();
        // No day selected gives the one-time description.
        if (ObjectUtils.isEmpty(s)) {
            return getString(R.string.repeat_desc_1);
        }
        String needStr = s.substring(0, s.length() - 1);
        // A selection equal to one of the three mode strings is shown by its short description
        // instead of the list of names.
        if (needStr.equals(getString(R.string.repeat_mode_1))) {
            return getString(R.string.repeat_desc_2);
        } else if (needStr.equals(getString(R.string.repeat_mode_2))) {
            return getString(R.string.repeat_desc_3);
        } else if (needStr.equals(getString(R.string.repeat_mode_3))) {
            return getString(R.string.repeat_desc_4);
        }
        return needStr;
    }

    private void showTipDialog(int messageId) {
        // Confirm popup whose action does nothing; it only informs.
        new XPopup.Builder(this).asConfirm(getString(R.string.tip_title), getString(messageId), () -> {
        }).show();
    }
}
