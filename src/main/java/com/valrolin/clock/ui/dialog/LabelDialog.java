/*
 * Shows a centred popup for editing a text label, prefilled with the current label, with the soft
 * keyboard opening shortly after creation. Cancel hands the original label back and confirm hands
 * back the typed text, in each case through LabelResultListener before the popup is dismissed.
 */
package com.valrolin.clock.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.valrolin.clock.R;

public class LabelDialog extends CenterPopupView {

    /**
     * The starting label. It is returned unchanged on cancel and must be non-null, because its
     * length sets the cursor.
     */
    private String mLabel;

    private LabelResultListener mListener;

    public LabelDialog(Context context, String label, LabelResultListener listener) {
        super(context);
        mLabel = label;
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText inputEt = findViewById(R.id.labelInputEt);
        inputEt.setText(mLabel);
        // Places the cursor after the prefilled text.
        inputEt.setSelection(mLabel.length());
        // The keyboard is requested 500 ms later rather than at once, after the popup has had time
        // to show.
        inputEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(inputEt);
            }
        }, 500);

        // Cancel reports the original label, so the caller can treat both buttons the same way.
        ClickUtils.applySingleDebouncing(findViewById(R.id.cancelTv), v -> {
            if (mListener != null)
                mListener.onResult(mLabel);
            dismiss();
        });

        // The confirm button returns the raw typed text, with no trimming or empty check.
        ClickUtils.applySingleDebouncing(findViewById(R.id.confirmTv), v -> {
            if (mListener != null)
                mListener.onResult(inputEt.getText().toString());
            dismiss();
        });
    }

    @Override
    protected int getMaxWidth() {
        // The popup is capped at 85% of the app screen width.
        return (int) (ScreenUtils.getAppScreenWidth() * 0.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_label_layout;
    }

    /**
     * Receives the final label once per button press.
     */
    public interface LabelResultListener {
        void onResult(String content);
    }
}
