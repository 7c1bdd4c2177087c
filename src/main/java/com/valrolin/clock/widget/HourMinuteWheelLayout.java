package com.valrolin.clock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.valrolin.clock.databinding.WheelPickerHourMinuteTimeBinding;
import com.valrolin.clock.utils.ConfigManager;

import java.util.Arrays;

/**
 * Hour and minute wheels (layout wheel_picker_hour_minute_time). In 12-hour format, read from
 * ConfigManager when the view is created, the hour wheel runs 1-12 beside an AM/PM wheel; in
 * 24-hour format it runs 0-23 and the AM/PM wheel is hidden. The listener always gets the hour in
 * 24-hour form, and second 0.
 */
public class HourMinuteWheelLayout extends FrameLayout {

    private WheelPickerHourMinuteTimeBinding binding;

    private boolean is24;

    private OnTimeSelectedListener onTimeSelectedListener;

    public HourMinuteWheelLayout(Context context) {
        super(context);
        init(context);
    }

    public HourMinuteWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HourMinuteWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = WheelPickerHourMinuteTimeBinding.inflate(LayoutInflater.from(context), this, true);
        is24 = ConfigManager.getInstance().getTimeFormat();
        if (is24) {
            binding.wheelPickerTimeHourWheel.setRange(0, 23, 1);
            binding.wheelPickerTimeMeridiemWheel.setVisibility(View.GONE);
        } else {
            binding.wheelPickerTimeHourWheel.setRange(1, 12, 1);
            binding.wheelPickerTimeMeridiemWheel.setData(Arrays.asList("AM", "PM"));
            binding.wheelPickerTimeMeridiemWheel.setVisibility(View.VISIBLE);
        }
        binding.wheelPickerTimeMinuteWheel.setRange(0, 59, 1);

        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                if (onTimeSelectedListener != null)
                    onTimeSelectedListener.onTimeSelected(getSelectedHour(), getSelectedMinute(), 0);
            }
        };
        binding.wheelPickerTimeHourWheel.setOnWheelChangedListener(listener);
        binding.wheelPickerTimeMinuteWheel.setOnWheelChangedListener(listener);
        binding.wheelPickerTimeMeridiemWheel.setOnWheelChangedListener(listener);
    }

    /**
     * Turns the wheels to the given time (hour 0-23) without calling the listener.
     */
    public void setDefaultValue(TimeEntity time) {
        int hour = time.getHour();
        if (is24) {
            binding.wheelPickerTimeHourWheel.setDefaultValue(hour);
        } else {
            // 0 and 12 both show as 12; the AM/PM wheel tells them apart.
            int hour12 = hour % 12 == 0 ? 12 : hour % 12;
            binding.wheelPickerTimeHourWheel.setDefaultValue(hour12);
            binding.wheelPickerTimeMeridiemWheel.setDefaultPosition(hour >= 12 ? 1 : 0);
        }
        binding.wheelPickerTimeMinuteWheel.setDefaultValue(time.getMinute());
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        onTimeSelectedListener = listener;
    }

    /**
     * The selected hour in 24-hour form: 12 AM is 0, 12 PM is 12.
     */
    private int getSelectedHour() {
        int hour = binding.wheelPickerTimeHourWheel.<Integer>getCurrentItem();
        if (is24)
            return hour;
        boolean isPm = binding.wheelPickerTimeMeridiemWheel.getCurrentPosition() == 1;
        return hour % 12 + (isPm ? 12 : 0);
    }

    private int getSelectedMinute() {
        return binding.wheelPickerTimeMinuteWheel.<Integer>getCurrentItem();
    }
}
