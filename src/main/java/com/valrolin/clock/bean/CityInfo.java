/*
 * Holds a city's name, its cityZtId string and an integer raw offset, all set by the constructor.
 */
package com.valrolin.clock.bean;

public class CityInfo {
    public String cityName;
    public String cityZtId;
    public int cityRawOffset;

    public CityInfo(String cityName, String cityZtId, int cityRawOffset) {
        this.cityName = cityName;
        this.cityZtId = cityZtId;
        this.cityRawOffset = cityRawOffset;
    }
}
