/*
 * Mutable record for one clock entry: city name, tip text, a time difference stored as a long, and
 * an integer raw offset. Each field has a plain getter and setter, with no checks.
 */
package com.valrolin.clock.bean;

public class ClockBean {

    private String city;
    private String tipDesc;
    private long timeDif;
    private int rawOffset;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTipDesc() {
        return tipDesc;
    }

    public void setTipDesc(String tipDesc) {
        this.tipDesc = tipDesc;
    }

    public long getTimeDif() {
        return timeDif;
    }

    public void setTimeDif(long timeDif) {
        this.timeDif = timeDif;
    }

    public int getRawOffset() {
        return rawOffset;
    }

    public void setRawOffset(int rawOffset) {
        this.rawOffset = rawOffset;
    }
}
