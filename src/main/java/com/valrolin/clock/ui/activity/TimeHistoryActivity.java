/*
 * Shows saved time history entries from the JSON array stored in the default MMKV store under
 * timeHistoryJson. It uses the same overlapping layout and delete flow as the stopwatch history
 * screen, but a row tap does nothing. Parsed entries are copied into a fresh list owned by
 * TimeHistoryAdapter, and each deletion rewrites the stored JSON from the adapter's remaining
 * data.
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
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.bean.TimeHistoryBean;
import com.valrolin.clock.databinding.ActivityTimeHistoryBinding;
import com.valrolin.clock.ui.adapter.TimeHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class TimeHistoryActivity extends BaseActivity<ActivityTimeHistoryBinding> {

    private TimeHistoryAdapter mAdapter;

    @Override
    protected void init() {
        binding.titleInclude.titleTv.setText(R.string.title_history);
        ClickUtils.applySingleDebouncing(binding.titleInclude.closeRl,
                view -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.historyRv.setLayoutManager(layoutManager);
        // The guard stops a second decoration from doubling the -50 px overlap; the last row,
        // found by comparing against the adapter's size at layout time, keeps its full height.
        if (binding.historyRv.getItemDecorationCount() == 0) {
            binding.historyRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildPosition(view);
                    if (position == mAdapter.getData().size() - 1) {
                        return;
                    }
                    outRect.bottom = -50;
                }
            });
        }

        String historyJson = MMKV.defaultMMKV().getString("timeHistoryJson", "");
        List<TimeHistoryBean> timeHistoryBeanList = new ArrayList<>();
        // Parsing is skipped when nothing has been stored yet, which leaves an empty list.
        if (ObjectUtils.isNotEmpty(historyJson)) {
            timeHistoryBeanList.addAll(GsonUtils.fromJson(historyJson, GsonUtils.getListType(TimeHistoryBean.class)));
        }

        mAdapter = new TimeHistoryAdapter(timeHistoryBeanList);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The row is removed before serialising, so the stored array never holds the
                // deleted entry; when the list empties, the open menu is closed as well.
                mAdapter.removeAt(i);
                List<TimeHistoryBean> adapterData = mAdapter.getData();
                String historyJson = GsonUtils.toJson(adapterData);
                MMKV.defaultMMKV().putString("timeHistoryJson", historyJson);

                if (ObjectUtils.isEmpty(adapterData)) {
                    binding.historyRv.closeMenu();
                }
                // A full refresh lets the decoration work out which row is now last.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

            }
        });
        binding.historyRv.setAdapter(mAdapter);
    }
}
