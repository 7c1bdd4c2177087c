/*
 * Binds alarm entries to list rows, showing each alarm's time in the 12- or 24-hour format read
 * from ConfigManager when the row is bound, plus its label, repeat description and on/off switch
 * icon. Taps on the delete area and the switch are routed to the adapter's child-click listener.
 */
package com.valrolin.clock.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.AlarmBean;
import com.valrolin.clock.utils.ConfigManager;
import com.valrolin.clock.utils.TimeUtil;

import java.util.List;

public class AlarmAdapter extends BaseQuickAdapter<AlarmBean, BaseViewHolder> {

    public AlarmAdapter(List<AlarmBean> alarmBeans) {
        super(R.layout.item_alarm_layout, alarmBeans);
        // Registering these ids makes taps on the delete area and the switch icon reach the
        // child-click listener instead of the row's item-click listener.
        addChildClickViewIds(R.id.deleteLl);
        addChildClickViewIds(R.id.switchIv);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmBean item) {
        int hour = item.getHour();
        int min = item.getMinute();
        boolean is24 = ConfigManager.getInstance().getTimeFormat();
        String unit = "";
        // In 12-hour mode, 13 becomes 1 PM, 12 becomes 0 and then 12 PM, and 0 becomes 12 AM.
        if (!is24) {
            if (hour >= 12) {
                unit = " PM";
                hour = hour - 12;
            } else {
                unit = " AM";
            }
            if (hour == 0)
                hour = 12;
        }
        holder.setText(R.id.timeTv, TimeUtil.formatTime(hour) + ":" + TimeUtil.formatTime(min));
        holder.setText(R.id.timeUnitTv, unit);
        // Label and repeat description are joined with a comma.
        holder.setText(R.id.tipTv, item.getLabel() + "," + item.getRepeatDesc());
        holder.setImageResource(R.id.switchIv, item.isOpen() ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
    }
}
