/*
 * Shows a bottom popup of options parsed from a JSON array of RepeatBean, where a tap selects
 * exactly one option and reports its index straight away. The caller can swap the list later
 * through updateRepeatList, and the buttons return the current list with a cancel flag before
 * dismissing.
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

public class TimeSettingDialog extends BottomPopupView {

    private TimeSettingListener mListener;

    private List<RepeatBean> repeatSelList = new ArrayList<RepeatBean>();

    /**
     * Kept as a field so that updateRepeatList and the click handler can replace its data after
     * onCreate.
     */
    private RepeatAdapter mAdapter;

    public TimeSettingDialog(Context context, String repeatSelJson, TimeSettingListener listener) {
        super(context);
        mListener = listener;
        Type listType = GsonUtils.getListType(RepeatBean.class);
        // Gson needs the generic list type to build RepeatBean elements.
        repeatSelList = GsonUtils.fromJson(repeatSelJson, listType);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(R.string.title_tip_style);
        RecyclerView repeatRv = findViewById(R.id.repeatRv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        repeatRv.setLayoutManager(linearLayoutManager);
        mAdapter = new RepeatAdapter(new ArrayList<>());
        mAdapter.setNewInstance(repeatSelList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<RepeatBean> datas = mAdapter.getData();
                List<RepeatBean> list = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    RepeatBean bean = datas.get(i);
                    bean.setSel(i == position);
                    list.add(bean);
                }
                mAdapter.setNewInstance(list);
                // The listener hears about the tap at once, before any button is pressed.
                if (mListener != null)
                    mListener.onItemClick(position);
            }
        });
        repeatRv.setAdapter(mAdapter);

        // Cancel still passes the current list. The isCancel flag of true tells the caller how to
        // treat it.
        ClickUtils.applySingleDebouncing(findViewById(R.id.cancelTv), v -> {
            if (mListener != null)
                mListener.onResult(true, mAdapter.getData());
            dismiss();
        });

        ClickUtils.applySingleDebouncing(findViewById(R.id.confirmTv), v -> {
            if (mListener != null)
                mListener.onResult(false, mAdapter.getData());
            dismiss();
        });
    }

    /**
     * Replaces the shown options. Before onCreate has run, mAdapter is null, and the resulting
     * exception is caught and printed, so the list is not applied.
     */
    public void updateRepeatList(List<RepeatBean> list) {
        try {
            mAdapter.setNewInstance(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_repeat_layout;
    }

    /**
     * onItemClick fires on each tap, and onResult fires once when a button closes the popup.
     */
    public interface TimeSettingListener {
        void onItemClick(int position);

        void onResult(boolean isCancel, List<RepeatBean> data);
    }
}
