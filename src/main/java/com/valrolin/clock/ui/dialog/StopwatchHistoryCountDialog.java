/*
 * Shows a bottom popup listing a stopwatch's lap entries under a title that holds the lap count.
 * The caller's list is handed straight to the adapter, and the single confirm button only
 * dismisses.
 */
package com.valrolin.clock.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.StopwatchCountBean;
import com.valrolin.clock.ui.adapter.StopwatchCountAdapter;

import java.util.ArrayList;
import java.util.List;

public class StopwatchHistoryCountDialog extends BottomPopupView {


    /**
     * The constructor replaces this with the caller's list, which the adapter then shows directly.
     */
    private List<StopwatchCountBean> mList = new ArrayList<StopwatchCountBean>();

    public StopwatchHistoryCountDialog(Context context, List<StopwatchCountBean> countList) {
        super(context);
        // The list must be non-null, because onCreate reads its size for the title.
        this.mList = countList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.titleTv);
        // The lap count fills the format placeholder in the title string. For example, three laps
        // put 3 into total_count.
        titleTv.setText(String.format(getContext().getString(R.string.total_count), mList.size()));
        RecyclerView countRv = findViewById(R.id.countRv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        countRv.setLayoutManager(linearLayoutManager);
        StopwatchCountAdapter mAdapter = new StopwatchCountAdapter(mList);
        countRv.setAdapter(mAdapter);

        // This popup has no result callback. The button only closes it.
        ClickUtils.applySingleDebouncing(findViewById(R.id.confirmTv), v -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_stopwatch_history_count_layout;
    }
}
