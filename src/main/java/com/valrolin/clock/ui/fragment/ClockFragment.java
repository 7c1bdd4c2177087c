/*
 * Shows a large clock running in the configured default time zone, a digital time line, and a list
 * of extra cities kept as JSON in MMKV under "clockCityJson". The clock's tick listener updates
 * the text, switches the clock style and background when the configured style changes, and pushes
 * a new timestamp to ClockAdapter once per minute. Adding a city, deleting one, or changing the
 * default zone rewrites the whole JSON list. On a zone change, each city's hour difference is
 * recomputed, the list is saved, and the clock and adapter are rebuilt from it.
 */
package com.valrolin.clock.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseFragment;
import com.valrolin.clock.bean.ClockBean;
import com.valrolin.clock.databinding.FragmentClockBinding;
import com.valrolin.clock.event.ChangeDefaultTimeZoneEvent;
import com.valrolin.clock.ui.activity.SettingActivity;
import com.valrolin.clock.ui.adapter.ClockAdapter;
import com.valrolin.clock.utils.ConfigManager;
import com.valrolin.clock.utils.TimeUtil;
import com.valrolin.clock.utils.TimeZoneManager;
import com.valrolin.clock.widget.TimeChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ClockFragment extends BaseFragment<FragmentClockBinding> {

    private ClockAdapter mAdapter;

    public static ClockFragment newInstance() {
        return new ClockFragment();
    }

    @Subscribe
    public void onEvent(ChangeDefaultTimeZoneEvent event) {
        // The clock is stopped because initCurClock below starts it again with a fresh time and
        // listener.
        binding.clock.stop();
        List<ClockBean> newList = new ArrayList<>();
        int defaultRawOffset = ConfigManager.getInstance().getCurTimeZoneRawOffset();
        List<ClockBean> list = mAdapter.getData();
        for (ClockBean bean : list) {
            // Each city's hour difference is recomputed against the new default raw offset; only
            // city name and raw offset are carried over from the old bean.
            int difHour = TimeZoneManager.getInstance().getDifHour(defaultRawOffset, bean.getRawOffset());
            ClockBean clockBean = createItem(bean.getCity(), difHour, bean.getRawOffset());
            newList.add(clockBean);
        }
        // The list must be saved before initAdapter, because initAdapter rebuilds the adapter by
        // reading this MMKV key back.
        MMKV.defaultMMKV().putString("clockCityJson", GsonUtils.toJson(newList));
        initCurClock();
        initAdapter();
    }

    @Override
    protected boolean needEvent() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        ImmersionBar.with(this).statusBarView(binding.statusBarView).statusBarDarkFont(true, 0.2f).init();
        ClickUtils.applySingleDebouncing(binding.settingIv, view -> ActivityUtils.startActivity(SettingActivity.class));
        initCurClock();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.clockRv.setLayoutManager(manager);

        if (binding.clockRv.getItemDecorationCount() == 0) {
            binding.clockRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildPosition(view);
                    if (pos == mAdapter.getData().size() - 1) return;
                    outRect.bottom = -100;
                }
            });
        }

        initAdapter();
    }

    private void initCurClock() {
        binding.cityTv.setText(ConfigManager.getInstance().getDefaultTimeZoneCity());
        Calendar calendar = Calendar.getInstance(ConfigManager.getInstance().getDefaultTimeZone());
        // The configured hour difference is added to the time in the default zone before the clock
        // is given it.
        calendar.add(Calendar.HOUR_OF_DAY, ConfigManager.getInstance().getDefaultTimeZoneDifHour());
        binding.clock.setCurrentTime(calendar);

        binding.clock.start(new TimeChangeListener() {
            @Override
            public void onTimeChange(Calendar calendar) {
                // Calendar.HOUR runs 0 to 11, so 0 is shown as 12: at 12:30 in the afternoon HOUR
                // is 0 and AM_PM is 1, giving hour 12 with " PM".
                int hour = calendar.get(Calendar.HOUR);
                int minute = calendar.get(Calendar.MINUTE);
                int amPm = calendar.get(Calendar.AM_PM);
                String amPmTip = amPm == 0 ? " AM" : " PM";
                if (hour == 0) hour = 12;
                // When the time format setting is true, the 24-hour HOUR_OF_DAY is used and no
                // AM/PM suffix is added.
                if (ConfigManager.getInstance().getTimeFormat()) {
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    amPmTip = "";
                }
                binding.timeTv.setText(TimeUtil.formatTime(hour) + ":" + TimeUtil.formatTime(minute) + amPmTip);

                // The style setting is read on every tick, so a change takes effect on the next
                // tick without a restart.
                int type = ConfigManager.getInstance().getCurClockStyle();
                updateClockStyleBg(type);
                // 如果分钟数变化了，刷新一次
                if (mAdapter != null && lastMinute != minute) {
                    lastMinute = minute;
                    mAdapter.updateTimestamp(calendar.getTimeInMillis());
                }
            }
        });
    }

    private void initAdapter() {
        // 读取数据
        List<ClockBean> list = new ArrayList<>();
        // An empty string means no saved cities, and parsing is skipped.
        String cityList = MMKV.defaultMMKV().getString("clockCityJson", "");
        if (ObjectUtils.isNotEmpty(cityList)) {
            List<ClockBean> tempList = GsonUtils.fromJson(cityList, GsonUtils.getListType(ClockBean.class));
            list.addAll(tempList);
        }

        // A new adapter is created on each call and seeded with the clock's current time.
        mAdapter = new ClockAdapter(list, binding.clock.getCurCalendar().getTimeInMillis());
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A click on any child view removes the row. The remaining list is saved at once,
                // and the swipe menu is closed when no city is left.
                mAdapter.removeAt(position);
                List<ClockBean> data = mAdapter.getData();
                MMKV.defaultMMKV().putString("clockCityJson", GsonUtils.toJson(data));
                if (ObjectUtils.isEmpty(data)) {
                    binding.clockRv.closeMenu();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        binding.clockRv.setAdapter(mAdapter);
    }

    public void addCity(String cityName, long difHour, int rawOffset) {
        try {
            ClockBean clockBean = createItem(cityName, difHour, rawOffset);
            // New cities go to the top of the list, and the whole list is saved. If mAdapter has
            // not been created yet, the exception is caught and printed, and nothing is saved.
            mAdapter.addData(0, clockBean);
            String json = GsonUtils.toJson(mAdapter.getData());
            MMKV.defaultMMKV().putString("clockCityJson", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ClockBean createItem(String cityName, long difHour, int rawOffset) {
        ClockBean bean = new ClockBean();
        bean.setCity(cityName);
        // A difference of 0 gives the "today" text. Otherwise the text is the "sooner" or "later"
        // string plus the absolute hours and the hour string, so -3 gives the "later" text with 3.
        if (difHour == 0) {
            bean.setTipDesc(getString(R.string.today));
        } else {
            String tipDesc = getString(difHour > 0 ? R.string.sooner : R.string.later) + Math.abs(difHour) + getString(R.string.hour_);
            bean.setTipDesc(tipDesc);
        }
        bean.setTimeDif(difHour);
        bean.setRawOffset(rawOffset);
        return bean;
    }

    /**
     * Starts at 0, so the first tick with style 1, 2 or 3 applies that style. After that, a change
     * is applied only when the value differs.
     */
    private int lastClockType = 0;
    private int lastMinute = 0;

    private void updateClockStyleBg(int type) {
        if (lastClockType == type) return;
        lastClockType = type;
        binding.clock.setStyle(type);
        // The style is applied to the clock for any value, but only styles 1 to 3 change the
        // background image; other values leave the previous image.
        if (type == 1) {
            binding.clockStyleIv.setImageResource(R.mipmap.bg_clock_one);
        } else if (type == 2) {
            binding.clockStyleIv.setImageResource(R.mipmap.bg_clock_two);
        } else if (type == 3) {
            binding.clockStyleIv.setImageResource(R.mipmap.bg_clock_three);
        }
    }
}
