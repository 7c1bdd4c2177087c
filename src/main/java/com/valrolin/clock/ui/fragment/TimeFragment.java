/*
 * Runs a countdown timer screen. Start reads hours, minutes and seconds from the wheel picker,
 * adds the run to the top of a JSON history in MMKV, switches to the running layout and starts the
 * timer view, whose callback fills the three time labels. When the countdown ends, the reset
 * button's click is replayed to return to the picker, and then the chosen alert fires: a
 * vibration, or a ringtone plus a notification. The alert choice lives in settingDescTv's text and
 * MMKV key lastTimeTipType1, and the tone lives in mRingSoundUri and lastTimeRingSound. The
 * settings dialog and ringtone picker update both.
 */
package com.valrolin.clock.ui.fragment;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.VibrateUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseFragment;
import com.valrolin.clock.bean.RepeatBean;
import com.valrolin.clock.bean.TimeHistoryBean;
import com.valrolin.clock.databinding.FragmentTimeBinding;
import com.valrolin.clock.ui.activity.TimeHistoryActivity;
import com.valrolin.clock.ui.dialog.TimeSettingDialog;
import com.valrolin.clock.utils.AlarmCommonDefs;
import com.valrolin.clock.utils.ConfigManager;
import com.valrolin.clock.widget.TimeChangeExListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class TimeFragment extends BaseFragment<FragmentTimeBinding> {
    /**
     * Assigned in showSettingDialog and kept so setRingSound can refresh its list. It is null
     * until the dialog has been opened once.
     */
    private TimeSettingDialog mTimeSettingDialog;

    public static TimeFragment newInstance() {
        return new TimeFragment();
    }

    @Override
    protected void init() {
        super.init();
        ImmersionBar.with(this).statusBarView(binding.statusBarView).
                statusBarDarkFont(true, 0.2f).init();

        //开始
        ClickUtils.applySingleDebouncing(binding.startRl, view -> {
            int hour = binding.wheelLayout.getSelectedHour();
            int minute = binding.wheelLayout.getSelectedMinute();
            int second = binding.wheelLayout.getSelectedSecond();
            // A duration of zero is ignored, so the layout and history stay unchanged.
            if (hour == 0 && minute == 0 && second == 0) {
                return;
            }

            binding.createTimeCl.setVisibility(View.GONE);
            binding.workTimeCl.setVisibility(View.VISIBLE);
            //开始的时候默认是在计时
            binding.pauseRl.setBackgroundResource(R.drawable.bg_fun_blue_status);
            binding.pauseIv.setImageResource(R.mipmap.ic_fun_pause);
            //保存计时历史
            String timeHistoryJson = MMKV.defaultMMKV().getString("timeHistoryJson", "");
            List<TimeHistoryBean> timeHistoryBeans = new ArrayList<>();
            // Parses only when something is stored. An empty value leaves the list empty.
            if (ObjectUtils.isNotEmpty(timeHistoryJson)) {
                timeHistoryBeans.addAll(GsonUtils.fromJson(timeHistoryJson, GsonUtils.getListType(TimeHistoryBean.class)));
            }
            // The new run is inserted at index 0, so the history is stored newest first.
            timeHistoryBeans.add(0, new TimeHistoryBean(System.currentTimeMillis(), hour, minute, second));
            MMKV.defaultMMKV().putString("timeHistoryJson", GsonUtils.toJson(timeHistoryBeans));

            ConfigManager.getInstance().sendAnalytics("useTime");
            //开始倒计时
            binding.timeView.start(hour, minute, second, new TimeChangeExListener() {
                @Override
                public void onTimeChange(String hourTxt, String minuteTxt, String secondTxt) {
                    binding.timeHourTv.setText(hourTxt);
                    binding.timeMinuteTv.setText(minuteTxt);
                    binding.timeSecondTv.setText(secondTxt);
                }

                @Override
                public void onTimeOver() {
                    handleTimeOver();
                }
            });
        });

        //重置
        ClickUtils.applySingleDebouncing(binding.resetRl, view -> {
            // Stopping the view first keeps the countdown from running behind the restored picker.
            // resetData then puts the wheels back to their defaults.
            binding.timeView.stop();
            binding.createTimeCl.setVisibility(View.VISIBLE);
            binding.workTimeCl.setVisibility(View.GONE);
            binding.wheelLayout.resetData();
        });

        //暂停
        ClickUtils.applySingleDebouncing(binding.pauseRl, view -> {
            // Toggles the countdown. The background and icon show the action that the next press
            // will take.
            if (binding.timeView.isPause()) {
                binding.timeView.restart();
                binding.pauseRl.setBackgroundResource(R.drawable.bg_fun_blue_status);
                binding.pauseIv.setImageResource(R.mipmap.ic_fun_pause);
                return;
            }
            binding.timeView.pause();
            binding.pauseRl.setBackgroundResource(R.drawable.bg_fun_white2_status);
            binding.pauseIv.setImageResource(R.mipmap.ic_fun_start);
        });

        //设置时间提示
        ClickUtils.applySingleDebouncing(binding.settingRl, view -> showSettingDialog());
        // Restores the saved alert choice into the label and tone field when the screen is built.
        setSettingDesc();
    }

    /**
     * 设置提示描述
     */

    private void setSettingDesc() {
        // The stored value is the index chosen in the settings dialog: 0 for ring and 1 for
        // vibration. The default of 1 means vibration, and any other value falls through to ring.
        int lastTimeTipType = MMKV.defaultMMKV().getInt("lastTimeTipType1", 1);
        if (lastTimeTipType == 1) {
            //振动
            binding.settingDescTv.setText(R.string.vibration);
            return;
        }

        String ringSoundTxt = MMKV.defaultMMKV().getString("lastTimeRingSound", "");
        if (ObjectUtils.isEmpty(ringSoundTxt)) {
            // With no saved tone, the device's default alarm URI is used.
            mRingSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        } else {
            mRingSoundUri = Uri.parse(ringSoundTxt);
        }
        binding.settingDescTv.setText(R.string.ring);
    }

    /**
     * Returns the title of the chosen tone, falling back to the default alarm when none is set. It
     * returns an empty string when the URI does not resolve to a Ringtone.
     */
    private String getCurRingSound() {
        Ringtone ringTone;
        if (mRingSoundUri == null) {
            ringTone = RingtoneManager.getRingtone(getContext(),
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        } else {
            ringTone = RingtoneManager.getRingtone(getContext(), mRingSoundUri);
        }
        if (ringTone == null) {
            return "";
        }
        return ringTone.getTitle(getContext());
    }

    /**
     * Null means no tone has been chosen, and callers then fall back to a default URI.
     */
    private Uri mRingSoundUri = null;

    /**
     * Requires a non-null uri and an already created mTimeSettingDialog. If the uri does not
     * resolve to a Ringtone, mRingSoundUri stays unchanged but the URI string is still saved, and
     * the dialog is rebuilt with vibration selected. Otherwise the uri is adopted and ring is
     * selected, with its title.
     */
    public void setRingSound(Uri uri) {
        //此uri是否可以播放
        Ringtone ringTone = RingtoneManager.getRingtone(getContext(), uri);
        String ringSoundTxt;

        if (ringTone == null) {
            ringSoundTxt = getCurRingSound();
            MMKV.defaultMMKV().putString("lastTimeRingSound", uri.toString());

            List<RepeatBean> data = new ArrayList<>();
            data.add(new RepeatBean(getString(R.string.ring), ringSoundTxt, false));
            data.add(new RepeatBean(getString(R.string.vibration), true));
            mTimeSettingDialog.updateRepeatList(data);
            return;
        }

        mRingSoundUri = uri;
        ringSoundTxt = getCurRingSound();

        MMKV.defaultMMKV().putString("lastTimeRingSound", uri.toString());
        List<RepeatBean> data = new ArrayList<>();
        data.add(new RepeatBean(getString(R.string.ring), ringSoundTxt, true));
        data.add(new RepeatBean(getString(R.string.vibration), false));
        mTimeSettingDialog.updateRepeatList(data);

    }

    private void handleTimeOver() {
        // Reuses the reset handler to stop the view and go back to the picker before the alert.
        binding.resetRl.performClick();
        showTimeOverNotify();
    }

    /**
     * 计时器停止的时候，给出提示，使用对应的提示格式
     */

    private void showTimeOverNotify() {
        // The mode is decided by the label text, which onResult and setSettingDesc keep in step
        // with the stored choice.
        CharSequence ringSoundTxt = binding.settingDescTv.getText();
        if (ringSoundTxt.equals(getString(R.string.vibration))) {
            // Without the VIBRATE permission, only an error toast is shown.
            if (!PermissionUtils.isGranted(Manifest.permission.VIBRATE)) {
                Toasty.error(requireContext(), R.string.not_vibration_permission).show();
                return;
            }
            // Vibrates for 1500 milliseconds.
            VibrateUtils.vibrate(1500);
        } else {
            // This fallback is the default ringtone, whereas the label and picker fall back to the
            // default alarm.
            Uri defUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            Uri uri = mRingSoundUri != null ? mRingSoundUri : defUri;
            Ringtone ringTone = RingtoneManager.getRingtone(requireContext(), uri);
            // A tone that no longer resolves plays nothing; the notification still follows.
            if (ringTone != null) {
                ringTone.play();
                // Stops the tone on the UI thread after 3000 milliseconds.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ringTone.stop();
                    }
                }, 3000);
            }

            // The sound, if its tone resolved, has already started; only the notification is skipped.
            if (!NotificationUtils.areNotificationsEnabled()) {
                Toasty.error(requireContext(), R.string.not_vibration_permission).show();
                return;
            }

            // Uses notification id 1, so each new notification replaces the previous one. Tapping
            // it opens TimeHistoryActivity.
            NotificationUtils.notify(1, new Utils.Consumer<NotificationCompat.Builder>() {
                @Override
                public void accept(NotificationCompat.Builder builder) {
                    Intent intent = new Intent(requireContext(), TimeHistoryActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(requireContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    builder.setSmallIcon(R.mipmap.ic_notification_icon)
                            .setContentTitle(getString(R.string.time_stop))
                            .setFullScreenIntent(pendingIntent, true)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setCategory(NotificationCompat.CATEGORY_CALL)
                            .setAutoCancel(true);
                }
            });
        }
    }

    /**
     * The dialog receives the list as JSON. The ring entry's text is the current tone's title, and
     * the selected entry follows the label.
     */
    private void showSettingDialog() {
        List<RepeatBean> data = new ArrayList<>();
        CharSequence content = binding.settingDescTv.getText();
        // Ring at index 0 and vibration at index 1. onResult stores that index, so the order must
        // not change.
        boolean isRing = !content.equals(getString(R.string.vibration));
        data.add(new RepeatBean(getString(R.string.ring), getCurRingSound(), isRing));
        data.add(new RepeatBean(getString(R.string.vibration), !isRing));
        mTimeSettingDialog = new TimeSettingDialog(requireContext(),
                GsonUtils.toJson(data), new TimeSettingDialog.TimeSettingListener() {
            @Override
            public void onItemClick(int position) {
                // Only the ring entry opens the ringtone picker. Tapping vibration leaves
                // selection to the dialog.
                if (position == 0) {//铃声
                    showSelectSoundDialog();
                }
            }

            @Override
            public void onResult(boolean isCancel, List<RepeatBean> datas) {
                if (isCancel) {
                    return;
                }
                // Each selected entry writes its index and label. If several were selected, the
                // last one wins.
                for (int i = 0; i < datas.size(); i++) {
                    RepeatBean bean = datas.get(i);
                    if (bean.isSel()) {
                        MMKV.defaultMMKV().putInt("lastTimeTipType1", i);
                        // This label is what showTimeOverNotify and later showSettingDialog calls
                        // read to pick the alert.
                        binding.settingDescTv.setText(bean.getContent());
                    }
                }
            }
        });

        new XPopup.Builder(getContext())
                .asCustom(mTimeSettingDialog)
                .show();
    }

    /**
     * This request code is passed to the host activity's startActivityForResult, so the activity's
     * onActivityResult receives the picked tone.
     */
    private static final int RINGTONE_PICKER = 10001;

    private void showSelectSoundDialog() {
        // Opens the alarm-type picker with the silent option hidden and the current tone
        // preselected. If the permission is not granted, it requests READ_EXTERNAL_STORAGE
        // instead.
        if (AlarmCommonDefs.isDangerousPermissionGranted(getContext())) {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.alarm_ringtone));
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false); //不显示静音选项
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
            if (mRingSoundUri != null) {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, mRingSoundUri);
            } else {
                // With no tone chosen yet, RingtoneManager's valid fallback URI is preselected.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                        RingtoneManager.getValidRingtoneUri(getContext()));
            }
            getActivity().startActivityForResult(intent, RINGTONE_PICKER);
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
    }


    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("ClockDebug", "onRequestPermissionsResult:" + requestCode);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // If the permission is granted, the picker is opened again. If it is denied, or
                // the results array is empty, an explanatory dialog is shown instead.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    /* user has granted the permission for READ_EXTERNAL_STORAGE */
                    showSelectSoundDialog();
                } else {
                    showPermissionMsgDialog();
                }
                return;
            }
        }
    }

    /**
     * Shows a confirm dialog whose confirm action only closes it. No permission request is
     * repeated.
     */
    private void showPermissionMsgDialog() {
        new XPopup.Builder(getContext()).asConfirm(getString(R.string.tip_title), getString(R.string.please_permit), new OnConfirmListener() {
            @Override
            public void onConfirm() {
            }
        }).show();
    }

}
