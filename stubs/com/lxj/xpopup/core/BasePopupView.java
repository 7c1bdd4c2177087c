// Stand-in for the XPopup library (not served by any registry here): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A full-screen dimmed layer shown in its own Dialog, holding the popup's content view. The
 * content is inflated from getImplLayoutId() (or built by createImplView()), then onCreate() runs
 * once, before the first show. Back or a tap on the dimmed area outside the content closes it.
 */
public class BasePopupView extends FrameLayout {

    private Dialog dialog;

    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    /**
     * Layout resource of the popup's content.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Largest width of the content in px; 0 or less means no limit.
     */
    protected int getMaxWidth() {
        return 0;
    }

    /**
     * Where the content sits in the full-screen layer.
     */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /**
     * Builds the content view; by default inflates getImplLayoutId().
     */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /**
     * Runs once after the content is in place and before it is first shown.
     */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            View content = createImplView();
            FrameLayout.LayoutParams lp;
            ViewGroup.LayoutParams old = content.getLayoutParams();
            if (old instanceof FrameLayout.LayoutParams) {
                lp = (FrameLayout.LayoutParams) old;
            } else if (old != null) {
                lp = new FrameLayout.LayoutParams(old);
            } else {
                lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            lp.gravity = getContentGravity();
            // Taps on the content must not reach the dimmed layer, which dismisses.
            content.setClickable(true);
            addView(content, lp);
            setOnClickListener(v -> dismiss());
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        if (!dialog.isShowing())
            dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = getMaxWidth();
        if (maxWidth <= 0)
            return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredWidth() > maxWidth) {
                // Measured again at the capped width; the height may grow as text wraps.
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                                child.getLayoutParams().height));
            }
        }
    }
}
