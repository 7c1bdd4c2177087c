/*
 * Binds saved stopwatch sessions to list rows, showing the creation time relative to now, the
 * recorded time and the number of laps. Taps on the delete area go to the adapter's child-click
 * listener.
 */
package com.valrolin.clock.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.StopwatchHistoryBean;
import com.valrolin.clock.utils.TimeUtil;

import java.util.List;

public class StopwatchHistoryAdapter extends BaseQuickAdapter<StopwatchHistoryBean, BaseViewHolder> {

    public StopwatchHistoryAdapter(List<StopwatchHistoryBean> data) {
        super(R.layout.item_stopwatch_history_layout, data);
        addChildClickViewIds(R.id.deleteLl);
    }

    @Override
    protected void convert(BaseViewHolder helper, StopwatchHistoryBean item) {
        // The creation time is rendered relative to the moment of binding, so it only refreshes
        // when the row is rebound.
        helper.setText(R.id.createTimeTv, TimeUtil.getFriendlyTimeSpanByNow(item.getCreateTime()));
        helper.setText(R.id.workTimeTv, item.getStopwatchTime());
        // The lap count is shown only when there is more than one lap. The text is still set while
        // hidden. Both calls assume the item list is non-null.
        helper.setVisible(R.id.workCountTv, item.getItemBeanList().size() > 1);
        helper.setText(R.id.workCountTv, item.getItemBeanList().size() + getContext().getString(R.string.count));
    }
}
