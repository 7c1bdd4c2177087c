/*
 * Compares other time zones with the device's zone in whole hours. getInstance lazily creates one
 * shared instance under a class lock. getDifHour(int) reads the system zone ID, which
 * getSystemTimeZoneId caches in MMKV under "systemTimeZoneId", and passes both offsets to the
 * two-argument getDifHour. getTimeSpanStr instead reads the live default zone and turns the offset
 * gap into the target zone's current hour, labelled yesterday, today or tomorrow.
 */
package com.valrolin.clock.utils;

import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.TimeZone;

/*
北京时间又称为 中国标准时间(China Standard Time) ，位于东八时区时间，比美国纽约时间快12或13小时，比伦敦时间快8小时。
UTC/GMT（格林威治时间）比北京时间慢8个小时,所以北京时间是GMT+8;如果不采用加减8个小时格林威治时间的说法，
则可将北京时间称为UTC+8(协调世界时Universal Time Coordinated)
 */
public class TimeZoneManager {

    private static TimeZoneManager mInstance;

    /**
     * Creation happens inside the class lock, so concurrent first calls build only one instance.
     */
    public static TimeZoneManager getInstance() {
        synchronized (TimeZoneManager.class) {
            if (mInstance == null) {
                mInstance = new TimeZoneManager();
            }
        }
        return mInstance;
    }

    /**
     * 获取当前系统所在时区的显示名称 如：中国标准时间
     */
    public String getSystemTimeZoneCity(){
        return TimeZone.getDefault().getDisplayName();
    }

    /**
     * 获取当前系统所在时区的zoneId，首次获取后缓存
     */
    public String getSystemTimeZoneId(){
        // Once the ID is stored, every later call returns the saved ID even if the device zone has
        // since changed.
        String timeZoneId = MMKV.defaultMMKV().getString("systemTimeZoneId","");
        if (ObjectUtils.isEmpty(timeZoneId)){
            timeZoneId = TimeZone.getDefault().getID();
            MMKV.defaultMMKV().putString("systemTimeZoneId",timeZoneId);
        }
        return timeZoneId;
    }

    /**
     * 计算出与当前系统时区的时差
     * @param rawOffset 目标时区偏移小时数
     */
    public int getDifHour(int rawOffset) {
        // The raw offset leaves out daylight saving and is truncated to whole hours, so a +5:30
        // zone counts as 5.
        int time = TimeZone.getTimeZone(getSystemTimeZoneId()).getRawOffset() / 3600 / 1000;//北京时间8
        return getDifHour(time,rawOffset);
    }

    /**
     * 计算出两个时区偏移之间的时差
     * @param defaultRawOffset 默认所在时区
     * @param rawOffset 目标时区偏移小时数
     */
    public int getDifHour(int defaultRawOffset, int rawOffset) {
        // Every branch below equals rawOffset - defaultRawOffset. For example, 8 and -7 gives
        // -15.
        if (defaultRawOffset == rawOffset) return 0;
        // Zero offsets fall to the mixed-sign branch and still follow the same rule: default 0 and
        // target 5 gives 5.
        if (defaultRawOffset > 0 && rawOffset > 0){
            if (rawOffset > defaultRawOffset){
                //例如 default:8   rawOffset:16  result:8
                return rawOffset - defaultRawOffset;
            }else {
                //例如 default:16   rawOffset:8  result:-8
                return rawOffset - defaultRawOffset;
            }
        }else if (defaultRawOffset < 0 && rawOffset < 0){
            if (rawOffset > defaultRawOffset){
                //例如 default:-8   rawOffset:-5  result:3
                return rawOffset + Math.abs(defaultRawOffset);
            }else {
                //例如 default:-5   rawOffset:-8  result:-3
                return rawOffset + Math.abs(defaultRawOffset);
            }
        }else{
            if (defaultRawOffset > 0){
                //例如 default:8   rawOffset:-7  result:-15
                return (defaultRawOffset + Math.abs(rawOffset)) * -1;
            }else {
                //例如 default:-7   rawOffset:8  result:15
                return Math.abs(defaultRawOffset) + rawOffset;
            }
        }
    }

    /**
     * 计算出和当前系统时区的时间差，返回“昨天/今天/明天 xx小时”
     */
    public String getTimeSpanStr(int timeZone){
        // Uses the live default zone rather than the cached ID, truncated to whole hours.
        int cityTimeZone = TimeZone.getDefault().getRawOffset() / 3600 / 1000;//北京时间8
        int time = cityTimeZone - timeZone;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//当前小时

        // The current local hour minus the offset gap gives the target zone's hour, which can fall
        // outside 0-23. Example: local +8 at 10:00 with target -5 gives time 13 and sumHour -3, so
        // the result is "昨天 21小时".
        int sumHour = hour-time;
        // Every branch below overwrites this initial value.
        String str = "今天";
        if (sumHour < 0){
            int i = sumHour + 24;
            str = "昨天 " + i + "小时";
        }else if (sumHour >= 24){
            int i = sumHour - 24;
            str = "明天 " + i + "小时";
        }else {
            str = "今天 " + sumHour + "小时";
        }

        return str;
    }
}
