/*
 * Receives the stopwatch's running Calendar after each 30 ms step.
 */
package com.valrolin.clock.widget;

import java.util.Calendar;

/**
 * 时间监听
 */
public interface TimeChangeListener {
    void onTimeChange(Calendar calendar);
}
