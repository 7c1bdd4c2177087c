// Stand-in for the XPopup library (not served by any registry here): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centre dialog with a title, a message and cancel / confirm buttons, built in code. Each button
 * runs its listener, then closes the popup.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;

    private final CharSequence content;

    private final CharSequence cancelText;

    private final CharSequence confirmText;

    private final OnConfirmListener confirmListener;

    private final OnCancelListener cancelListener;

    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    /**
     * Built in code with fixed sizes and colours, unlike the library's ConfirmPopupView, which
     * inflates its own layout resource.
     */
    @Override protected View createImplView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        root.setPadding(pad, pad, pad, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        TextView titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(0xFF333333);
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        root.addView(titleTv);

        TextView contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentTv.setTextColor(0xFF666666);
        contentTv.setText(content);
        contentTv.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLp.topMargin = dp(12);
        root.addView(contentTv, contentLp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonsLp.topMargin = dp(16);
        root.addView(buttons, buttonsLp);

        // A null text falls back to the platform's Cancel string here, while the library falls
        // back to its own string resource.
        TextView cancelTv = button(cancelText != null ? cancelText : context.getString(android.R.string.cancel), 0xFF999999);
        cancelTv.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancelTv.setOnClickListener(v -> {
            if (cancelListener != null)
                cancelListener.onCancel();
            dismiss();
        });
        buttons.addView(cancelTv);

        TextView confirmTv = button(confirmText != null ? confirmText : context.getString(android.R.string.ok), 0xFF1E88E5);
        confirmTv.setOnClickListener(v -> {
            if (confirmListener != null)
                confirmListener.onConfirm();
            // The popup always closes after confirm here. The library closes it only when its
            // auto-dismiss option is on, which is the default.
            dismiss();
        });
        buttons.addView(confirmTv);

        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView button(CharSequence text, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(color);
        tv.setText(text);
        tv.setPadding(dp(14), dp(10), dp(14), dp(10));
        return tv;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
