// Stand-in for the AndroidPicker library (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A wheel of whole numbers, drawn with at least two digits ("05"); its items are Integers.
 */
public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the wheel with min, min + step, ... up to max.
     */
    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = min; i <= max; i += step) {
            numbers.add(i);
        }
        setData(numbers);
    }

    @Override protected String formatItem(Object item) {
        if (item instanceof Integer)
            return String.format(Locale.US, "%02d", (Integer) item);
        return super.formatItem(item);
    }
}
