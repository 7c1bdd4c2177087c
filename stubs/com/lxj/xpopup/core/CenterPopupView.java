// Stand-in for the XPopup library (not served by any registry here): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Popup whose content sits in the middle of the screen, at most 80% of the screen width unless
 * getMaxWidth() says otherwise.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
