/*
 * Binds saved timer entries to list rows, showing the creation time relative to now and the hour,
 * minute and second joined with colons. Taps on the delete area go to the adapter's child-click
 * listener.
 */
package com.valrolin.clock.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.TimeHistoryBean;
import com.valrolin.clock.utils.TimeUtil;

import java.util.List;

public class TimeHistoryAdapter extends BaseQuickAdapter<TimeHistoryBean, BaseViewHolder> {

    public TimeHistoryAdapter(List<TimeHistoryBean> data) {
        super(R.layout.item_time_history_layout, data);
        addChildClickViewIds(R.id.deleteLl);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeHistoryBean item) {
        helper.setText(R.id.createTimeTv, TimeUtil.getFriendlyTimeSpanByNow(item.getCreateTime()));
        // Each of the three fields passes through TimeUtil.formatTime before being joined as
        // hour:minute:second.
        String timerTime = TimeUtil.formatTime(item.getHour()) + ":"
                + TimeUtil.formatTime(item.getMinute()) + ":"
                + TimeUtil.formatTime(item.getSecond());

        helper.setText(R.id.workTimeTv, timerTime);
    }
}
