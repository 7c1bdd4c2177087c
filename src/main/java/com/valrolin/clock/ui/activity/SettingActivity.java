/*
 * Builds the settings screen: each row gets a debounced click handler that closes the screen,
 * opens the clock style, city picker or about screens, or flips the time format. The time format
 * and default city are read from the ConfigManager singleton at start and written back on change.
 * Each change is announced by posting a ChangeDefaultTimeZoneEvent on the default EventBus. A city
 * picked in CityListActivity comes back through onActivityResult under request code 1002.
 */
package com.valrolin.clock.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.databinding.ActivitySettingBinding;
import com.valrolin.clock.event.ChangeDefaultTimeZoneEvent;
import com.valrolin.clock.utils.ConfigManager;
import com.valrolin.clock.utils.TimeZoneManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void init() {
        binding.titleInclude.titleTv.setText(R.string.title_setting);
        ClickUtils.applySingleDebouncing(binding.titleInclude.closeRl,
                view -> finish());
        ClickUtils.applySingleDebouncing(binding.clockStyleRl,
                view -> {
                    ActivityUtils.startActivity(ClockStyleActivity.class);
                });
        // Shows the stored default city; after this it is only refreshed from onActivityResult.
        binding.timeZoneTv.setText(ConfigManager.getInstance().getDefaultTimeZoneCity());
        // The request code 1002 passed here is the one onActivityResult checks, so changing one
        // without the other drops the picked city.
        ClickUtils.applySingleDebouncing(binding.timeZoneRl,
                view -> CityListActivity.start(
                        SettingActivity.this,
                        getString(R.string.title_select_city),
                        CityListActivity.TYPE_SEL,
                        1002));
        updateTimeFormatValue();
        ClickUtils.applySingleDebouncing(binding.timeFormatRl,
                view -> {
                    // Toggles the stored format first so updateTimeFormatValue reads the new
                    // value, then posts the event with changeTime set, which tells this toggle
                    // apart from a city change, where the flag is left unset.
                    ConfigManager.getInstance().changeTimeFormat();
                    updateTimeFormatValue();
                    ChangeDefaultTimeZoneEvent changeDefaultTimeZoneEvent = new ChangeDefaultTimeZoneEvent();
                    changeDefaultTimeZoneEvent.changeTime = true;
                    EventBus.getDefault().post(changeDefaultTimeZoneEvent);
                });
        ClickUtils.applySingleDebouncing(binding.aboutUsRl,
                view -> {
                    ActivityUtils.startActivity(AboutUsActivity.class);
                });
    }

    /**
     * Maps the stored boolean to the switch image: true shows ic_switch_open and false shows
     * ic_switch_close.
     */
    private void updateTimeFormatValue() {
        if (ConfigManager.getInstance().getTimeFormat()) {
            binding.timeFormatIv.setImageResource(R.mipmap.ic_switch_open);
        } else {
            binding.timeFormatIv.setImageResource(R.mipmap.ic_switch_close);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // A null result intent or a missing bundle throws here and lands in the catch, so
                // nothing is stored or posted; a missing rawOffset reads as 0.
                try {
                    Bundle bundle = data.getBundleExtra("data");
                    String cityName = bundle.getString("cityName");
                    int rawOffset = bundle.getInt("rawOffset");

                    int difHour = TimeZoneManager.getInstance().getDifHour(rawOffset);

                    // Offset, hour difference and city are all stored before the event is posted.
                    ConfigManager.getInstance().setCurTimeZoneRawOffset(rawOffset);
                    ConfigManager.getInstance().setDefaultTimeZoneDifHour(difHour);
                    ConfigManager.getInstance().setDefaultTimeZoneCity(cityName);
                    binding.timeZoneTv.setText(cityName);
                    EventBus.getDefault().post(new ChangeDefaultTimeZoneEvent());

                    Map<String, Object> params = new HashMap<>();
                    params.put("cityName", cityName);
                    params.put("rawOffset", rawOffset);
                    params.put("difHour", difHour);
                    ConfigManager.getInstance().sendAnalytics("defaultTimeZone", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
