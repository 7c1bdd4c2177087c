/*
 * Shows a bottom popup listing options parsed from a JSON array of RepeatBean, where each tap
 * toggles one option's selection independently. Both buttons pass the adapter's current list to
 * RepeatSelectListener with a cancel flag and then dismiss. The beans are changed in place, so the
 * list passed back holds the same objects the JSON produced.
 */
package com.valrolin.clock.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.RepeatBean;
import com.valrolin.clock.ui.adapter.RepeatAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RepeatDialog extends BottomPopupView {

    private RepeatSelectListener mListener;

    /**
     * The constructor replaces this list with the parsed JSON. The adapter then uses that same
     * list as its data.
     */
    private List<RepeatBean> repeatSelList = new ArrayList<RepeatBean>();

    public RepeatDialog(Context context, String repeatSelJson, RepeatSelectListener listener) {
        super(context);
        mListener = listener;
        // Gson needs the generic list type to build RepeatBean elements rather than plain maps.
        Type listType = GsonUtils.getListType(RepeatBean.class);
        repeatSelList = GsonUtils.fromJson(repeatSelJson, listType);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(R.string.title_repeat);
        RecyclerView repeatRv = findViewById(R.id.repeatRv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        repeatRv.setLayoutManager(linearLayoutManager);
        RepeatAdapter mAdapter = new RepeatAdapter(new ArrayList<>());
        // The adapter adopts the parsed list itself, so toggles below change that list.
        mAdapter.setNewInstance(repeatSelList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Multi-select toggle: the bean is removed, its flag flipped and the bean put back
                // at the same index, so order is kept and only that row is redrawn.
                List<RepeatBean> datas = mAdapter.getData();
                RepeatBean bean = datas.remove(position);
                bean.setSel(!bean.isSel());
                datas.add(position, bean);
                mAdapter.notifyItemChanged(position);
            }
        });
        repeatRv.setAdapter(mAdapter);

        // Cancel still passes the toggled list. The isCancel flag of true tells the caller whether
        // to keep or ignore it.
        ClickUtils.applySingleDebouncing(findViewById(R.id.cancelTv), v -> {
            if (mListener != null)
                mListener.onResult(true, mAdapter.getData());
            dismiss();
        });

        // Confirm passes the same list with isCancel set to false.
        ClickUtils.applySingleDebouncing(findViewById(R.id.confirmTv), v -> {
            if (mListener != null)
                mListener.onResult(false, mAdapter.getData());
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_repeat_layout;
    }

    /**
     * Called once per button press with the full option list, both selected and unselected.
     */
    public interface RepeatSelectListener {
        void onResult(boolean isCancel, List<RepeatBean> data);
    }
}
