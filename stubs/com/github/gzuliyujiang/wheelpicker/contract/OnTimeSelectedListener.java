// Stand-in for the AndroidPicker library (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Reports the time chosen on a time wheel layout, hour in 24-hour form.
 */
public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
