/*
 * Event carrying one flag, changeTime, which starts false, about a default time zone change.
 */
package com.valrolin.clock.event;

public class ChangeDefaultTimeZoneEvent {
    public boolean changeTime = false;
}
