/*
 * Shows a centred consent popup whose HTML text holds two links, one for the user protocol and one
 * for the privacy policy. Each link opens WebActivity with a title and URL from ConfigManager. The
 * cancel and submit buttons report false and true through OnPopupWindowDismissListener before
 * dismissing.
 */
package com.valrolin.clock.ui.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.valrolin.clock.R;
import com.valrolin.clock.ui.activity.WebActivity;
import com.valrolin.clock.utils.ConfigManager;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class TipPopupWindow extends CenterPopupView {

    private OnPopupWindowDismissListener listener;

    public TipPopupWindow(Context context, OnPopupWindowDismissListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Declining reports false.
        findViewById(R.id.cancelTv).setOnClickListener(v -> {
            if (listener != null)
                listener.onDismissCallback(false);
            dismiss();
        });

        // Agreeing reports true.
        findViewById(R.id.submitTv).setOnClickListener(v -> {
            if (listener != null)
                listener.onDismissCallback(true);
            dismiss();
        });

        HtmlTextView contentTv = findViewById(R.id.contentTv);

        // The link targets are fixed marker hrefs, not real pages. Each is matched exactly here
        // and mapped to a configured URL, and any other href is ignored.
        contentTv.setOnClickATagListener(new OnClickATagListener() {
            @Override
            public void onClick(View widget, String spannedHref) {
                // Empty or null hrefs are ignored.
                if (ObjectUtils.isEmpty(spannedHref))
                    return;

                if (spannedHref.equals("http://service.html")) {
                    WebActivity.start(getContext(), getContext().getString(R.string.user_protocol), ConfigManager.getInstance().getServiceUrl());
                } else if (spannedHref.equals("http://privacy.html")) {
                    WebActivity.start(getContext(), getContext().getString(R.string.privacy_policy), ConfigManager.getInstance().getPrivateUrl());
                }
            }
        });

        // The text is built from three string resources, with the two titles wrapped in the same
        // marker hrefs the click listener matches. A change to a marker must be made in both
        // places.
        String content = getContext().getString(R.string.first_tip_content1)
                + "#82B7FA\"><a href=\"http://service.html\">" + "《" + getContext().getString(R.string.user_protocol) + "》" + "</a></font >"
                + getContext().getString(R.string.first_tip_content2)
                + "<font color=\"#82B7FA\"><a href=\"http://privacy.html\">《" + getContext().getString(R.string.privacy_policy)
                + getContext().getString(R.string.first_tip_content3);
        // The image getter resolves any images in the HTML from app resources.
        contentTv.setHtml(content, new HtmlResImageGetter(getContext()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tip;
    }


    public interface OnPopupWindowDismissListener {
        void onDismissCallback(boolean isAgree);
    }

}
