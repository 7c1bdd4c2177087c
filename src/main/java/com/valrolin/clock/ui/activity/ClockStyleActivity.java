/*
 * Lets the user pick one of three clock styles, stored through ConfigManager as 1, 2 or 3, and
 * marks the current one with a check icon. Each row click writes its number and redraws the marks.
 * updateSelView reads the stored value back rather than taking the clicked one.
 */
package com.valrolin.clock.ui.activity;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.databinding.ActivityClockStyleBinding;
import com.valrolin.clock.utils.ConfigManager;

public class ClockStyleActivity extends BaseActivity<ActivityClockStyleBinding> {
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void init() {
        binding.titleInclude.titleTv.setText(R.string.title_clock_style);
        ClickUtils.applySingleDebouncing(binding.titleInclude.closeRl, v -> finish());
        ClickUtils.applySingleDebouncing(binding.styleOneRl, v -> {
            // Clicking the style that is already selected returns early, with no write and no
            // redraw.
            if (ConfigManager.getInstance().getCurClockStyle() == 1) return;
            ConfigManager.getInstance().editCurClockStyle(1);
            updateSelView();
        });
        ClickUtils.applySingleDebouncing(binding.styleTwoRl, v -> {
            if (ConfigManager.getInstance().getCurClockStyle() == 2) return;
            ConfigManager.getInstance().editCurClockStyle(2);
            updateSelView();
        });
        ClickUtils.applySingleDebouncing(binding.styleThreeRl, v -> {
            if (ConfigManager.getInstance().getCurClockStyle() == 3) return;
            ConfigManager.getInstance().editCurClockStyle(3);
            updateSelView();
        });
        updateSelView();
    }

    private void updateSelView() {
        // All three marks are hidden first so that only one shows after a change. A stored value
        // outside 1–3 leaves all of them hidden.
        binding.styleOneSelIv.setVisibility(View.INVISIBLE);
        binding.styleTwoSelIv.setVisibility(View.INVISIBLE);
        binding.styleThreeSelIv.setVisibility(View.INVISIBLE);
        int index = ConfigManager.getInstance().getCurClockStyle();
        if (index == 1) {
            binding.styleOneSelIv.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            binding.styleTwoSelIv.setVisibility(View.VISIBLE);
        } else if (index == 3) {
            binding.styleThreeSelIv.setVisibility(View.VISIBLE);
        }
    }
}
