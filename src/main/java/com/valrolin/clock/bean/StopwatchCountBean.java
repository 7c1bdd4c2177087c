/*
 * One stopwatch entry, stored as three strings: countName, addTime and curTime. The no-argument
 * constructor leaves all three null until the setters fill them.
 */
package com.valrolin.clock.bean;

public class StopwatchCountBean {

    private String countName;

    private String addTime;

    private String curTime;

    public StopwatchCountBean() {
    }

    /**
     * Stores the three strings as given. Nothing checks or parses them.
     */
    public StopwatchCountBean(String countName, String addTime, String curTime) {
        this.countName = countName;
        this.addTime = addTime;
        this.curTime = curTime;
    }

    public String getCountName() {
        return countName;
    }

    public void setCountName(String countName) {
        this.countName = countName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
