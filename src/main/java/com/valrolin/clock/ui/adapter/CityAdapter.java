/*
 * Binds city entries to a single-text list row showing each city's display name.
 */
package com.valrolin.clock.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.CityBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityAdapter(List<CityBean> data) {
        super(R.layout.item_city_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        // Only the display name is shown.
        helper.setText(R.id.itemNameTv, item.getDisplayName());
    }
}
