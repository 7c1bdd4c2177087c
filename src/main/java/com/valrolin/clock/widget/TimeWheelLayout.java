/*
 * Inflates a three-wheel time picker into this frame and gives callers the chosen hour, minute and
 * second as ints. Every constructor runs init, which inflates the layout and sets each wheel's
 * range before any getter or resetData can be used. The getters read each wheel's current item as
 * an Integer and unbox it.
 */
package com.valrolin.clock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.valrolin.clock.databinding.WheelPickerTimeBinding;

/**
 * Hour (0-23), minute and second (0-59) wheels for the timer (layout wheel_picker_time).
 */
public class TimeWheelLayout extends FrameLayout {

    private WheelPickerTimeBinding binding;

    public TimeWheelLayout(Context context) {
        super(context);
        init(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and the
        // binding's views live inside it.
        binding = WheelPickerTimeBinding.inflate(LayoutInflater.from(context), this, true);
        // Step 1 gives 24 hour values (0 to 23) and 60 values each for minutes and seconds (0 to
        // 59).
        binding.wheelPickerTimeHourWheel.setRange(0, 23, 1);
        binding.wheelPickerTimeMinuteWheel.setRange(0, 59, 1);
        binding.wheelPickerTimeSecondWheel.setRange(0, 59, 1);
    }

    public int getSelectedHour() {
        return binding.wheelPickerTimeHourWheel.<Integer>getCurrentItem();
    }

    public int getSelectedMinute() {
        return binding.wheelPickerTimeMinuteWheel.<Integer>getCurrentItem();
    }

    public int getSelectedSecond() {
        return binding.wheelPickerTimeSecondWheel.<Integer>getCurrentItem();
    }

    /**
     * Turns all three wheels back to 0.
     */
    public void resetData() {
        binding.wheelPickerTimeHourWheel.setDefaultPosition(0);
        binding.wheelPickerTimeMinuteWheel.setDefaultPosition(0);
        binding.wheelPickerTimeSecondWheel.setDefaultPosition(0);
    }
}
