package com.valrolin.clock.bean;

/**
 * One timer run saved when it started: the start time in milliseconds and the duration set.
 */
public class TimeHistoryBean {

    private long createTime;

    private int hour;

    private int minute;

    private int second;

    public TimeHistoryBean(long createTime, int hour, int minute, int second) {
        this.createTime = createTime;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
