/*
 * Lists saved stopwatch runs from the JSON array kept in the default MMKV store under
 * stopwatchHistoryJson, and lets the user delete an entry or open its lap records in a popup. The
 * list is parsed once in init and handed to StopwatchHistoryAdapter. From then on the adapter's
 * data is the working copy, and each deletion writes the whole remaining list back to the same
 * key. Rows are drawn overlapping through a negative bottom offset.
 */
package com.valrolin.clock.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.bean.StopwatchCountBean;
import com.valrolin.clock.bean.StopwatchHistoryBean;
import com.valrolin.clock.databinding.ActivityStopwatchHistoryBinding;
import com.valrolin.clock.ui.adapter.StopwatchHistoryAdapter;
import com.valrolin.clock.ui.dialog.StopwatchHistoryCountDialog;

import java.util.ArrayList;
import java.util.List;

public class StopwatchHistoryActivity extends BaseActivity<ActivityStopwatchHistoryBinding> {

    private StopwatchHistoryAdapter mAdapter;

    @Override
    protected void init() {
        binding.titleInclude.titleTv.setText(R.string.title_history);
        ClickUtils.applySingleDebouncing(binding.titleInclude.closeRl,
                view -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.historyRv.setLayoutManager(layoutManager);

        // Adding the decoration only when none exists keeps the overlap from stacking if init runs
        // again on the same view.
        if (binding.historyRv.getItemDecorationCount() == 0) {
            binding.historyRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Runs during layout, after setAdapter below, so mAdapter is set by then.
                    // Every row but the last gets a bottom offset of -50 px, pulling the next row
                    // up over it; with 3 rows, rows 0 and 1 overlap their successors and row 2
                    // keeps its full height.
                    int position = parent.getChildPosition(view);
                    if (position == mAdapter.getData().size() - 1) {
                        return;
                    }
                    outRect.bottom = -50;
                }
            });
        }

        String historyJson = MMKV.defaultMMKV().getString("stopwatchHistoryJson", "");
        List<StopwatchHistoryBean> historyBeanList = GsonUtils.fromJson(historyJson, GsonUtils.getListType(StopwatchHistoryBean.class));
        // Covers both a null parse result and an empty array, so the adapter always gets a mutable
        // list.
        if (ObjectUtils.isEmpty(historyBeanList)) {
            historyBeanList = new ArrayList<>();
        }

        mAdapter = new StopwatchHistoryAdapter(historyBeanList);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Removes first, then serialises what is left, so the saved JSON matches the
                // visible list; deleting the only entry stores an empty array.
                mAdapter.removeAt(i);
                List<StopwatchHistoryBean> adapterData = mAdapter.getData();

                String historyJson = GsonUtils.toJson(adapterData);
                MMKV.defaultMMKV().putString("stopwatchHistoryJson", historyJson);

                if (ObjectUtils.isEmpty(adapterData)) {
                    binding.historyRv.closeMenu();
                }
                // Rebinds every row rather than one, so the offset check runs again and the new
                // last row loses its overlap.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                List<StopwatchCountBean> countBeanList = mAdapter.getData().get(i).getItemBeanList();
                // A run with no lap records opens no popup.
                if (countBeanList.size() < 1) {
                    return;
                }
                showCountDialog(countBeanList);
            }
        });
        binding.historyRv.setAdapter(mAdapter);
    }

    /**
     * @param countBeanList 计次数据
     */
    private void showCountDialog(List<StopwatchCountBean> countBeanList) {
        new XPopup.Builder(this)
                .asCustom(new StopwatchHistoryCountDialog(this, countBeanList))
                .show();
    }
}
