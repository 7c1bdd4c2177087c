package com.valrolin.clock.ui.activity;

import android.os.Message;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseActivity;
import com.valrolin.clock.databinding.ActivityAboutUsBinding;
import com.valrolin.clock.utils.CacheDataManager;
import com.valrolin.clock.utils.ConfigManager;

import es.dmoral.toasty.Toasty;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {
    private BasePopupView loadingDialog;

    //沉浸式设置
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void init() {
        binding.titleInclude.titleTv.setText(R.string.title_about_us);
        ClickUtils.applySingleDebouncing(binding.titleInclude.closeRl, view -> finish());

        //清理缓存
        ClickUtils.applySingleDebouncing(binding.clearCacheRl, view -> showClearCacheDialog());

        //版本号
        binding.updateVersionTv.setText("v " + AppUtils.getAppVersionName());

        // Tapping the version row runs no update check; it only shows the no-update toast.
        ClickUtils.applySingleDebouncing(binding.updateVersionRl, view -> Toasty.info(this, R.string.not_need_update).show());

        //隐私政策
        ClickUtils.applySingleDebouncing(binding.privateRl, view -> WebActivity.start(this, getString(R.string.privacy_policy), ConfigManager.getInstance().getPrivateUrl()));

        //服务协议
        ClickUtils.applySingleDebouncing(binding.serviceRl, view -> WebActivity.start(this, getString(R.string.user_protocol), ConfigManager.getInstance().getServiceUrl()));

        updateCacheSize();
    }


    /**
     * Reads the cache size text from CacheDataManager; if that throws, the label keeps its
     * previous text.
     */
    private void updateCacheSize() {
        try {
            binding.clearCacheTv.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清理缓存
     */
    private void showClearCacheDialog() {
        // The final false keeps the cancel button visible; cancelling does nothing.
        new XPopup.Builder(this)
                .asConfirm(getString(R.string.clear_cache), getString(R.string.clear_all_cache_tip), getString(R.string.cancel), getString(R.string.clear),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //显示加载框
                                loadingDialog = new XPopup.Builder(AboutUsActivity.this)
                                        .asLoading(getString(R.string.clear_cache_ing))
                                        .show();

                                // Clearing runs off the main thread; the views change only after
                                // the task posts its message back.
                                new Thread(new ClearCacheTask()).start();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false)
                .show();
    }

    /**
     * Runs on its own thread and touches no views. The one-second sleep keeps the loading popup up
     * after clearing, and a failure skips the sleep but still reaches the message below.
     */
    class ClearCacheTask implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(AboutUsActivity.this);
                //等待一段时间
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            // The popup closes and the label shows the size left, even when something remains.
            sendEmptyMessageDelayed(0, 0);
        }
    }

    @Override
    protected void todo(Message message) {
        super.todo(message);
        if (message.what == 0) {
            updateCacheSize();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }
}
