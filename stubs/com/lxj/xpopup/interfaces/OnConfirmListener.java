// Stand-in for the XPopup library (not served by any registry here): only the members this app calls.
package com.lxj.xpopup.interfaces;

/**
 * Called when the confirm button of a confirm popup is tapped.
 */
public interface OnConfirmListener {
    void onConfirm();
}
