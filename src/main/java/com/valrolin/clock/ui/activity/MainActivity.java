/*
 * Hosts four tab fragments in one container and keeps exactly one of them shown. init creates them
 * or recovers them by tag, selectTab swaps visibility and tab styling, and curTab decides what the
 * bottom centre button opens. Results of the city picker, TimeFragment's ringtone picker and its
 * storage request arrive here and are forwarded to the fragment that asked. A first-run notice
 * stored in MMKV must be accepted once, and back must be pressed twice within two seconds to
 * leave.
 */
package com.valrolin.clock.ui.activity;

import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.databinding.ActivityMainBinding;
import com.valrolin.clock.ui.dialog.TipPopupWindow;
import com.valrolin.clock.ui.fragment.AlarmFragment;
import com.valrolin.clock.ui.fragment.ClockFragment;
import com.valrolin.clock.ui.fragment.StopwatchFragment;
import com.valrolin.clock.ui.fragment.TimeFragment;
import com.valrolin.clock.utils.ConfigManager;
import com.valrolin.clock.utils.TimeZoneManager;

import es.dmoral.toasty.Toasty;

/**
 * The four tabs (clock, alarm, timer, stopwatch), one fragment shown at a time, and the bottom
 * centre button whose action follows the chosen tab.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private static final int REQUEST_ADD_CITY = 1001;
    /** TimeFragment starts the ringtone picker through this activity with this code. */
    private static final int REQUEST_RING_SOUND = 10001;
    /** TimeFragment asks for the storage permission through this activity with this code. */
    private static final int REQUEST_STORAGE = 1;
    /**
     * Milliseconds allowed between the two back presses that exit.
     */
    private static final long EXIT_INTERVAL = 2000;

    private ClockFragment clockFragment;
    private AlarmFragment alarmFragment;
    private TimeFragment timeFragment;
    private StopwatchFragment stopwatchFragment;
    private Fragment[] fragments;
    private TextView[] tabs;
    private static final int[] TAB_ICONS = {R.mipmap.ic_clock, R.mipmap.ic_alarm, R.mipmap.ic_time, R.mipmap.ic_stopwatch};
    private static final int[] TAB_SEL_ICONS = {R.mipmap.ic_clock_sel, R.mipmap.ic_alarm_sel, R.mipmap.ic_time_sel, R.mipmap.ic_stopwatch_sel};
    /**
     * -1 so that the first selectTab(0) is not skipped by the same-tab check.
     */
    private int curTab = -1;
    private long lastBackTime;

    @Override
    protected void init() {
        clockFragment = ClockFragment.newInstance();
        alarmFragment = AlarmFragment.newInstance();
        timeFragment = TimeFragment.newInstance();
        stopwatchFragment = StopwatchFragment.newInstance();
        // The position in this array is the tab index used by tabs, the icon arrays and
        // onBottomCenterClick.
        fragments = new Fragment[]{clockFragment, alarmFragment, timeFragment, stopwatchFragment};
        tabs = new TextView[]{binding.clockTv, binding.alarmTv, binding.timeTv, binding.stopwatchTv};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After a recreate the FragmentManager has brought the tabs back: those are used.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.contentFl, fragments[i], "tab" + i);
            }
            // Every tab starts hidden; selectTab shows one of them.
            transaction.hide(fragments[i]);
        }
        // Committed at once so the fragments are attached before selectTab runs its own
        // transaction.
        transaction.commitNow();
        // The typed fields are taken back from the array so that results reach the restored
        // instances, not the unused new ones.
        clockFragment = (ClockFragment) fragments[0];
        alarmFragment = (AlarmFragment) fragments[1];
        timeFragment = (TimeFragment) fragments[2];
        stopwatchFragment = (StopwatchFragment) fragments[3];
        for (int i = 0; i < tabs.length; i++) {
            // Copied into an effectively final local for the lambda.
            int index = i;
            tabs[i].setOnClickListener(view -> selectTab(index));
        }
        selectTab(0);
        ClickUtils.applySingleDebouncing(binding.bottomCenterIv, view -> onBottomCenterClick());
        showFirstTip();
    }

    private void selectTab(int index) {
        // Clicking the tab already shown does nothing.
        if (index == curTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            boolean selected = i == index;
            if (selected) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(ContextCompat.getColor(this, selected ? R.color.cl_main_sel : R.color.cl_default));
            tabs[i].setCompoundDrawablesWithIntrinsicBounds(0, selected ? TAB_SEL_ICONS[i] : TAB_ICONS[i], 0, 0);
        }
        transaction.commitNow();
        // The clock and alarm tabs show an add icon; the timer and stopwatch tabs show the history
        // icon.
        binding.bottomCenterIv.setImageResource(index < 2 ? R.mipmap.ic_bottom_add : R.mipmap.ic_bottom_time);
        curTab = index;
    }

    private void onBottomCenterClick() {
        switch (curTab) {
            case 0:
                // The chosen city comes back in onActivityResult under REQUEST_ADD_CITY.
                CityListActivity.start(this, getString(R.string.title_add_city), CityListActivity.TYPE_ADD, REQUEST_ADD_CITY);
                break;
            case 1:
                ActivityUtils.startActivity(AddAlarmActivity.class);
                break;
            case 2:
                ActivityUtils.startActivity(TimeHistoryActivity.class);
                break;
            // Reached only by tab 3, the one value left once init has selected a tab.
            default:
                ActivityUtils.startActivity(StopwatchHistoryActivity.class);
        }
    }

    /** The first-run notice shows until the user agrees; disagreeing closes the app. */
    private void showFirstTip() {
        // Once the user agrees, the flag is kept and the notice is not shown again.
        if (MMKV.defaultMMKV().getBoolean("agreeFirstTip", false)) {
            return;
        }
        new XPopup.Builder(this)
                .asCustom(new TipPopupWindow(this, isAgree -> {
                    if (isAgree) {
                        MMKV.defaultMMKV().putBoolean("agreeFirstTip", true);
                    } else {
                        finish();
                    }
                }))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADD_CITY) {
            Bundle bundle = data.getBundleExtra("data");
            int rawOffset = bundle.getInt("rawOffset");
            // difHour is the hour gap between the current time zone's raw offset and the picked
            // city's.
            int difHour = TimeZoneManager.getInstance()
                    .getDifHour(ConfigManager.getInstance().getCurTimeZoneRawOffset(), rawOffset);
            clockFragment.addCity(bundle.getString("cityName"), difHour, rawOffset);
        } else if (requestCode == REQUEST_RING_SOUND) {
            // Forwarded here because the picker was started with this activity's request code.
            timeFragment.setRingSound(data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            timeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the toast, and another at 1500 ms exits; a second press
        // at 2500 ms would instead show the toast again and restart the 2000 ms window.
        if (System.currentTimeMillis() - lastBackTime < EXIT_INTERVAL) {
            super.onBackPressed();
            return;
        }
        lastBackTime = System.currentTimeMillis();
        Toasty.info(this, R.string.exit_tip).show();
    }
}
