package com.valrolin.clock.utils;

import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.TimeZone;

/**
 * App settings kept in MMKV: 12/24-hour format, clock style, the default city (name, raw offset
 * in whole hours, hour difference to the system zone) and the addresses of the bundled pages.
 * Before any choice: 12-hour, style 1, the system zone and a city name taken from its id.
 */
public class ConfigManager {

    private static final String TAG = "ConfigManager";
    private static final String KEY_TIME_FORMAT = "timeFormat24";
    private static final String KEY_CLOCK_STYLE = "clockStyle";
    private static final String KEY_CITY = "defaultTimeZoneCity";
    private static final String KEY_RAW_OFFSET = "defaultTimeZoneRawOffset";
    private static final String KEY_DIF_HOUR = "defaultTimeZoneDifHour";

    private static ConfigManager mInstance;

    public static ConfigManager getInstance() {
        synchronized (ConfigManager.class) {
            if (mInstance == null) {
                mInstance = new ConfigManager();
            }
        }
        return mInstance;
    }

    /**
     * True for the 24-hour format, false (the default) for 12-hour.
     */
    public boolean getTimeFormat() {
        return MMKV.defaultMMKV().getInt(KEY_TIME_FORMAT, 0) == 1;
    }

    /**
     * Switches between the 12- and 24-hour format.
     */
    public void changeTimeFormat() {
        MMKV.defaultMMKV().putInt(KEY_TIME_FORMAT, getTimeFormat() ? 0 : 1);
    }

    /**
     * Clock style 1 to 3, 1 by default.
     */
    public int getCurClockStyle() {
        return MMKV.defaultMMKV().getInt(KEY_CLOCK_STYLE, 1);
    }

    public void editCurClockStyle(int style) {
        MMKV.defaultMMKV().putInt(KEY_CLOCK_STYLE, style);
    }

    /**
     * The default city's name; before any choice, the system zone's city, e.g. "Asia/Ho_Chi_Minh"
     * gives "Ho Chi Minh".
     */
    public String getDefaultTimeZoneCity() {
        String city = MMKV.defaultMMKV().getString(KEY_CITY, "");
        if (ObjectUtils.isEmpty(city)) {
            String id = TimeZoneManager.getInstance().getSystemTimeZoneId();
            city = id.substring(id.lastIndexOf('/') + 1).replace('_', ' ');
        }
        return city;
    }

    public void setDefaultTimeZoneCity(String cityName) {
        MMKV.defaultMMKV().putString(KEY_CITY, cityName);
    }

    /**
     * The default city's raw offset in whole hours; before any choice, the system zone's.
     */
    public int getCurTimeZoneRawOffset() {
        int systemOffset = getDefaultTimeZone().getRawOffset() / 3600 / 1000;
        return MMKV.defaultMMKV().getInt(KEY_RAW_OFFSET, systemOffset);
    }

    public void setCurTimeZoneRawOffset(int rawOffset) {
        MMKV.defaultMMKV().putInt(KEY_RAW_OFFSET, rawOffset);
    }

    /**
     * Hours from the system zone to the default city, 0 before any choice.
     */
    public int getDefaultTimeZoneDifHour() {
        return MMKV.defaultMMKV().getInt(KEY_DIF_HOUR, 0);
    }

    public void setDefaultTimeZoneDifHour(int difHour) {
        MMKV.defaultMMKV().putInt(KEY_DIF_HOUR, difHour);
    }

    /**
     * The system zone (as TimeZoneManager stored it), which the difference hours are counted
     * from: a calendar in it plus getDefaultTimeZoneDifHour() hours shows the default city's time.
     */
    public TimeZone getDefaultTimeZone() {
        return TimeZone.getTimeZone(TimeZoneManager.getInstance().getSystemTimeZoneId());
    }

    /**
     * The privacy policy page shipped in assets.
     */
    public String getPrivateUrl() {
        return "file:///android_asset/privacy.html";
    }

    /**
     * The user agreement page shipped in assets.
     */
    public String getServiceUrl() {
        return "file:///android_asset/service.html";
    }

    /**
     * Analytics stand-in: there is no analytics service, the event is only written to the log.
     */
    public void sendAnalytics(String name) {
        Log.d(TAG, "analytics event: " + name);
    }

    /**
     * Analytics stand-in: the event and its values are only written to the log.
     */
    public void sendAnalytics(String name, Map<String, Object> params) {
        Log.d(TAG, "analytics event: " + name + " " + params);
    }
}
