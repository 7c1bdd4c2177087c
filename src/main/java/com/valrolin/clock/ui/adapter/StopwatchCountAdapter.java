/*
 * Binds stopwatch lap entries to rows of the stopwatch history layout, filling its three text
 * views with the lap name, current time and added time.
 */
package com.valrolin.clock.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.StopwatchCountBean;

import java.util.List;

public class StopwatchCountAdapter extends BaseQuickAdapter<StopwatchCountBean, BaseViewHolder> {

    public StopwatchCountAdapter(List<StopwatchCountBean> data) {
        super(R.layout.item_stopwatch_history_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StopwatchCountBean item) {
        // The history layout is reused here, so its view ids hold the lap fields: name, current
        // time and added time.
        helper.setText(R.id.createTimeTv, item.getCountName());
        helper.setText(R.id.workTimeTv, item.getCurTime());
        helper.setText(R.id.workCountTv, item.getAddTime());
    }
}
