/*
 * Shows a searchable city list with an index bar, loaded from a bundled JSON asset, and returns
 * the picked city to the caller as a result. start opens it for a result with a title and a type.
 * init wires the title, search box, main list, decorations and index bar, then loads the cities,
 * and initDatas fills them in after a delay. Both lists use the same click rule: a city already
 * among the saved clocks shows a toast, and any other city finishes with RESULT_OK and a "data"
 * bundle holding its name and raw offset.
 */
package com.valrolin.clock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.bean.CityBean;
import com.valrolin.clock.bean.CityInfo;
import com.valrolin.clock.bean.ClockBean;
import com.valrolin.clock.databinding.ActivityCityListBinding;
import com.valrolin.clock.ui.adapter.CityAdapter;
import com.valrolin.clock.widget.index.DividerItemDecoration;
import com.valrolin.clock.widget.index.SuspensionDecoration;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BaseActivity<ActivityCityListBinding> {

    /**
     * TYPE_ADD loads the saved clocks so that duplicate cities are refused. TYPE_SEL skips that
     * load, so clockList stays empty and any city is returned. A missing type extra counts as
     * TYPE_ADD.
     */
    public final static int TYPE_ADD = 0;
    public final static int TYPE_SEL = 1;

    private CityAdapter mAdapter;
    /**
     * initDatas replaces this with a new list, so code must read the field each time rather than
     * keep a reference. It stays empty until that delayed load runs.
     */
    private List<CityBean> mDataList = new ArrayList<>();
    private SuspensionDecoration mDecoration;

    /**
     * The caller gets the choice back under requestCode: RESULT_OK with the "data" bundle after a
     * pick, or RESULT_CANCELED from the close button.
     */
    static public void start(Activity activity, String title, int type, int requestCode) {
        Intent it = new Intent(activity, CityListActivity.class);
        it.putExtra("title", title);
        it.putExtra("type", type);
        activity.startActivityForResult(it, requestCode);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * Cities of the saved clocks, compared by display name to block duplicates. The list is filled
     * only for TYPE_ADD.
     */
    private List<ClockBean> clockList = new ArrayList<>();

    @Override
    protected void init() {
        binding.titleInclude.titleTv.setText(getIntent().getStringExtra("title"));
        ClickUtils.applySingleDebouncing(binding.titleInclude.closeRl, view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        binding.searchCityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Case-insensitive substring match over the full list, so "par" matches "Paris".
                // The listener reads mDataList on each edit, so nothing matches before the delayed
                // load finishes. mSearchAdapter is assigned later in init by initSearchAdapter,
                // and this callback only runs on later user edits.
                String editStr = binding.searchCityEt.getText().toString();
                if (ObjectUtils.isEmpty(editStr)) {
                    binding.searchCityRv.setVisibility(View.GONE);
                    // Clearing the results on empty text keeps stale matches from showing when the
                    // box is filled again.
                    mSearchAdapter.setNewInstance(new ArrayList<>());
                    return;
                } else {
                    binding.searchCityRv.setVisibility(View.VISIBLE);
                }
                List<CityBean> list = new ArrayList<>();
                for (CityBean bean : mDataList) {
                    if (bean.displayName.toLowerCase().contains(editStr.toLowerCase())) {
                        list.add(bean);
                    }
                }
                mSearchAdapter.setNewInstance(list);
            }
        });

        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.cityRv.setLayoutManager(mManager);
        //设置adapter
        mAdapter = new CityAdapter(mDataList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                try {
                    CityBean cityBean = mAdapter.getData().get(i);
                    for (ClockBean bean : clockList) {
                        // Display names are compared exactly, with case. A match leaves the screen
                        // open and sends no result.
                        if (bean.getCity().equals(cityBean.getDisplayName())) {
                            Toasty.info(CityListActivity.this, R.string.has_city).show();
                            return;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", cityBean.getDisplayName());
                    bundle.putInt("rawOffset", cityBean.rawOffset);
                    Intent intent = new Intent();
                    intent.putExtra("data", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.cityRv.setAdapter(mAdapter);
        // The decoration gets the same initial list. initDatas passes it the new list because the
        // decoration still holds the old reference.
        mDecoration = new SuspensionDecoration(this, mDataList);
        binding.cityRv.addItemDecoration(mDecoration);
        //设置分割线
        binding.cityRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        //使用indexBar
        binding.indexBar.setmPressedShowTextView(null)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        // The Chinese asset is the default. The code switches to the other asset when the system
        // language's display name lacks "中文", and if that lookup throws, the Chinese content is
        // kept.
        String content = ResourceUtils.readAssets2String("citiesInfo_cn.json");
        try {
            if (!LanguageUtils.getSystemLanguage().getDisplayName().contains("中文")) {
                content = ResourceUtils.readAssets2String("citiesInfo.json");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<CityInfo> list = GsonUtils.fromJson(content, GsonUtils.getListType(CityInfo.class));
        // initDatas only posts the work, so the lists fill about 500 ms after init returns.
        initDatas(list);
        initSearchAdapter();
        if (getIntent().getIntExtra("type", TYPE_ADD) == TYPE_ADD) {
            // Saved clocks are a JSON list of ClockBean under the MMKV key "clockCityJson". An
            // absent or empty value leaves clockList empty.
            String clockJson = MMKV.defaultMMKV().getString("clockCityJson", "");
            if (ObjectUtils.isNotEmpty(clockJson)) {
                List<ClockBean> clockList = GsonUtils.fromJson(clockJson, GsonUtils.getListType(ClockBean.class));
                this.clockList.addAll(clockList);
            }
        }
    }

    private CityAdapter mSearchAdapter;

    private void initSearchAdapter() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.searchCityRv.setLayoutManager(mManager);
        mSearchAdapter = new CityAdapter(new ArrayList<>());
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                try {
                    // Same rule as the main list, but i indexes the current filtered results, not
                    // mDataList.
                    CityBean cityBean = mSearchAdapter.getData().get(i);
                    for (ClockBean bean : clockList) {
                        if (bean.getCity().equals(cityBean.getDisplayName())) {
                            Toasty.info(CityListActivity.this, R.string.has_city).show();
                            return;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", cityBean.getDisplayName());
                    bundle.putInt("rawOffset", cityBean.rawOffset);
                    Intent intent = new Intent();
                    intent.putExtra("data", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.searchCityRv.setAdapter(mSearchAdapter);
    }

    private void initDatas(final List<CityInfo> cityInfos) {
        // The work is posted on the decor view, so it runs on the main thread and can update the
        // adapters directly.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fresh list is built rather than clearing the old one, and the main adapter,
                // index bar and decoration are each pointed at it below.
                mDataList = new ArrayList<>();
                for (CityInfo cityInfo : cityInfos) {
                    mDataList.add(new CityBean(cityInfo.cityName, cityInfo.cityRawOffset));
                }
                mAdapter.setNewInstance(mDataList);
                //indexBar初始化
                binding.indexBar.setmSourceDatas(mDataList).invalidate();
                mDecoration.setmDatas(mDataList);
            }
        }, 500);
    }
}
