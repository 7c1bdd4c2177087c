/*
 * Binds selectable option entries to list rows. A row shows its content text with an optional
 * bracketed description, and its text colour and check icon follow the entry's selected flag.
 */
package com.valrolin.clock.ui.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.RepeatBean;

import java.util.List;

public class RepeatAdapter extends BaseQuickAdapter<RepeatBean, BaseViewHolder> {


    public RepeatAdapter(List<RepeatBean> data) {
        super(R.layout.item_repeat_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepeatBean item) {
        String content = item.getContent();
        // The description is added only when it is non-empty. For example, content "A" with desc
        // "B" shows "A[B]".
        if (ObjectUtils.isNotEmpty(item.getDesc()))
            content = content + "[" + item.getDesc() + "]";
        helper.setText(R.id.contentTv, content);
        // The colour and the check icon's visibility both come from isSel, so one toggle of the
        // flag updates both on rebind.
        helper.setTextColor(R.id.contentTv, getContext().getResources().getColor(item.isSel() ? R.color.cl_dialog_sel : R.color.cl_dialog_default));
        helper.setVisible(R.id.checkIv, item.isSel());
    }
}
