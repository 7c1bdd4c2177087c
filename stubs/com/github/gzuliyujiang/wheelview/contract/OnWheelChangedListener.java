// Stand-in for the AndroidPicker library (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Told when a wheel comes to rest on a new item.
 */
public interface OnWheelChangedListener {
    void onWheelSelected(WheelView view, int position);
}
