/*
 * Receives a countdown's remaining hours, minutes, seconds as text, then its end.
 */
package com.valrolin.clock.widget;

public interface TimeChangeExListener {
    void onTimeChange(String hour,String minute,String second);
    void onTimeOver();
}
