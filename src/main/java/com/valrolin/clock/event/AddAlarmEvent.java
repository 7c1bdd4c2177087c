/*
 * Event type with no fields, used only as a marker for adding an alarm.
 */
package com.valrolin.clock.event;

public class AddAlarmEvent {}
