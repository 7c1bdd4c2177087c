package com.valrolin.clock.bean;

import java.util.List;

/**
 * One alarm row for the alarm list. time is HHMM (07:30 is 730), hour and minute are its parts,
 * and repeatList holds the repeat day indexes 0 (Monday) to 6 (Sunday).
 */
public class AlarmBean {

    private int id;

    private boolean open;

    private int time;

    private int hour;

    private int minute;

    /**
     * Day of the month of a one-time alarm; read by TimeUtil.getNextAlarm.
     */
    private int day;

    private List<Integer> repeatList;

    private String ringtoneUri;

    private boolean vibrate;

    private String label;

    private String repeatDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getDay() {
        return day;
    }

    public List<Integer> getRepeatList() {
        return repeatList;
    }

    public void setRepeatList(List<Integer> repeatList) {
        this.repeatList = repeatList;
    }

    public void setRingtoneUri(String ringtoneUri) {
        this.ringtoneUri = ringtoneUri;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRepeatDesc() {
        return repeatDesc;
    }

    public void setRepeatDesc(String repeatDesc) {
        this.repeatDesc = repeatDesc;
    }
}
