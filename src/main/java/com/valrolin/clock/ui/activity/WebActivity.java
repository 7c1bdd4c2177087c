/*
 * Shows a web page in an in-app WebView under a title bar. Callers use start to pass the title and
 * URL as intent extras, which init reads back. Links with http or https schemes stay inside the
 * same WebView.
 */
package com.valrolin.clock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ClickUtils;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void init() {
        binding.titleInclude.titleTv.setText(getIntent().getStringExtra("title"));
        ClickUtils.applySingleDebouncing(binding.titleInclude.closeRl,
                view -> finish());
        binding.web.loadUrl(getIntent().getStringExtra("url"));
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") ||
                        url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wide viewport plus overview mode fit the page to the screen width, and zoom with the
        // built-in controls is enabled.
        binding.web.getSettings().setLoadWithOverviewMode(true);
        binding.web.getSettings().setSupportZoom(true);
        binding.web.getSettings().setUseWideViewPort(true);
        binding.web.getSettings().setBuiltInZoomControls(true);
    }
}
