/*
 * Binds world-clock entries to list rows, computing each city's local time from one shared
 * reference timestamp plus the entry's hour offset. The owner pushes a new timestamp through
 * updateTimestamp, which redraws every row. The display follows the 12/24-hour setting read from
 * ConfigManager when the row is bound.
 */
package com.valrolin.clock.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.ClockBean;
import com.valrolin.clock.utils.ConfigManager;
import com.valrolin.clock.utils.TimeUtil;

import java.util.Calendar;
import java.util.List;

public class ClockAdapter extends BaseQuickAdapter<ClockBean, BaseViewHolder> {

    /**
     * Reference time in epoch milliseconds that is shared by every row. Each city's time is
     * derived from it.
     */
    private long curTimestamp = 0L;

    public ClockAdapter(List<ClockBean> data, long curTimestamp) {
        super(R.layout.item_clock_layout, data);
        addChildClickViewIds(R.id.deleteLl);

        this.curTimestamp = curTimestamp;
    }

    /**
     * Rebinds all rows, so one call per tick refreshes every city at once.
     */
    public void updateTimestamp(long curTimestamp) {
        this.curTimestamp = curTimestamp;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockBean item) {
        helper.setText(R.id.cityTv, item.getCity());
        helper.setText(R.id.tipTv, item.getTipDesc());

        // The offset is in hours. For example, getTimeDif() of 8 adds 28,800,000 ms, and a
        // negative offset moves the time back.
        long destTimestamp = curTimestamp + item.getTimeDif() * 60L * 60L * 1000L;
        // The Calendar uses the device's default time zone, so the shifted instant is read as
        // device-local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(destTimestamp);
        // HOUR runs from 0 to 11, so noon and midnight both read 0 here and become 12 below.
        int hour = calendar.get(Calendar.HOUR);
        int min = calendar.get(Calendar.MINUTE);
        int amPm = calendar.get(Calendar.AM_PM);
        String unit = amPm == 0 ? " AM" : " PM";
        if (hour == 0) hour = 12;
        // In 24-hour mode the AM/PM suffix is dropped and the 0–23 HOUR_OF_DAY value replaces the
        // adjusted hour.
        if (ConfigManager.getInstance().getTimeFormat()) {
            unit = "";
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        String time = TimeUtil.formatTime(hour) + ":" + TimeUtil.formatTime(min);

        helper.setText(R.id.timeUnitTv, unit);
        helper.setText(R.id.timeTv, time);
    }
}
