/*
 * Formats clock values and finds the soonest enabled alarm: two-digit padding, a stopwatch
 * readout, a relative "time ago" label, and the next alarm from the list stored as JSON in MMKV
 * under "alarmJson". The stopwatch formatter pads each field with formatTime. getNextAlarm turns
 * each open alarm into candidate epoch times via createCalendar, sorts them and reports the
 * earliest one's month, day, hour and minute. getFriendlyTimeSpanByNow uses getWeeOfToday to tell
 * today from yesterday. All methods are static, keep no shared state and read the current clock
 * and default zone on each call.
 */
package com.valrolin.clock.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.ClockApp;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.AlarmBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Describe:时间工具类
 */
public class TimeUtil {
    /**
     * Values under 10 get a leading "0", so 7 gives "07" while 12 stays "12".
     */
    public static String formatTime(int time) {
        if (time >= 10) {
            return time + "";
        } else {
            return "0" + time;
        }
    }

    /**
     * Same padding for long values; formatTimeStopwatch uses it for hours, minutes, seconds and
     * hundredths.
     */
    public static String formatTime(long time) {
        if (time >= 10) {
            return time + "";
        } else {
            return "0" + time;
        }
    }

    /**
     * Turns elapsed milliseconds into "+[HH:]MM:SS.cc" by peeling off days, hours, minutes,
     * seconds and hundredths through successive division. Example: 3723450 gives h=1, m=2, s=3 and
     * 450 ms left, 450 / 10 = 45, so "+01:02:03.45"; 5000 gives "+00:05.00" because zero hours are
     * left out.
     */
    public static String formatTimeStopwatch(long lTime) {
        long day = 24 * 60 * 60 * 1000;
        long hour = 60 * 60 * 1000;
        long minute = 60 * 1000;
        long second = 1000;
        // A divisor of 10 makes the last field hundredths of a second (0 to 99), not milliseconds.
        long millisecond = 10;
        long d = lTime / day;
        // 剩下的毫秒,就是天数外的时间
        lTime = lTime - (d * day);
        long h = lTime / hour;
        // 剩下的毫秒,就是小时外的时间
        lTime = lTime - (h * hour);
        long m = lTime / minute;
        // 剩下的毫秒,就是分钟外的时间
        lTime = lTime - (m * minute);
        long s = lTime / second;
        // 剩下的毫秒,就是秒钟外的时间
        lTime = lTime - (s * second);
        long msecond = lTime / millisecond;

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("+");
        // Days are shown as extra hours, so 93600000 ms (1 day 2 hours) prints "+26:00:00.00".
        if (d > 0) {
            // 天数折算进小时
            h += 24 * d;
        }
        if (h > 0) {
            stringBuffer.append(formatTime(h));
            stringBuffer.append(":");
        }
        if (m > 0) {
            stringBuffer.append(formatTime(m));
            stringBuffer.append(":");
        } else {
            stringBuffer.append("00:");
        }
        if (s > 0) {
            stringBuffer.append(formatTime(s));
            stringBuffer.append(".");
        } else {
            stringBuffer.append("00.");
        }
        if (msecond > 0) {
            stringBuffer.append(formatTime(msecond));
        } else {
            stringBuffer.append("00");
        }
        return stringBuffer.toString();
    }

    /**
     * 获取最近将要响起来的闹钟，返回：月、天、时、分
     */
    public static HashMap<String, Integer> getNextAlarm() {
        // -1 in all four keys is the "no alarm" result, returned when nothing is stored, no alarm
        // is open or no candidate time was produced.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("month", -1);
        map.put("day", -1);
        map.put("hour", -1);
        map.put("minute", -1);
        String alarmJson = MMKV.defaultMMKV().getString("alarmJson", "");
        // ObjectUtils.isEmpty below also covers a null result, so a missing or unparsable entry
        // ends in the -1 map.
        List<AlarmBean> alarmBeans = GsonUtils.fromJson(alarmJson, GsonUtils.getListType(AlarmBean.class));
        if (ObjectUtils.isEmpty(alarmBeans) || alarmBeans.size() < 1) {
            return map;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int nowDay = calendar.get(Calendar.DATE);//今天期
        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);//当前小时
        int nowMinute = calendar.get(Calendar.MINUTE);//当前分钟
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives Sunday=0 through Saturday=6;
        // repeatList entries are compared directly against this scale.
        int nowWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;//周
        List<Long> alarmTimeList = new ArrayList<>();
        for (int i = 0; i < alarmBeans.size(); i++) {
            AlarmBean alarmBean = alarmBeans.get(i);
            // Closed alarms add no candidate time.
            if (!alarmBean.isOpen()) continue;
            List<Integer> repeatList = alarmBean.getRepeatList();
            // A one-shot alarm holds a day of month plus hour and minute; it counts unless it is
            // today and already past, and the current minute still counts as upcoming.
            if (ObjectUtils.isEmpty(repeatList)) {
                //不是周期闹钟
                if (nowDay != alarmBean.getDay() || nowHour < alarmBean.getHour() || (nowHour == alarmBean.getHour() && nowMinute <= alarmBean.getMinute())) {
                    LogUtils.dTag("[FuckY]", "nowDay:" + nowDay + ";day:" + alarmBean.getDay(), "nowHour:" + nowHour + ";hour:" + alarmBean.getHour(), "nowMinute:" + nowMinute + ";minute:" + alarmBean.getMinute());
                    //已错过的时间直接忽略
                    Calendar alarmCalendar = createCalendar(alarmBean.getHour(), alarmBean.getMinute());
                    // Moves the candidate from today to the alarm's day of month, keeping the hour
                    // and minute set by createCalendar.
                    alarmCalendar.set(Calendar.DATE, alarmBean.getDay());
                    // A day before today's is next month's, as on the last day for the 1st.
                    if (alarmBean.getDay() < nowDay) alarmCalendar.add(Calendar.MONTH, 1);
                    alarmTimeList.add(alarmCalendar.getTimeInMillis());
                }
            } else {
                //是周期闹钟
                for (int j = 0; j < repeatList.size(); j++) {
                    Integer repeatWeek = repeatList.get(j);
                    if (nowWeekDay == repeatWeek) {
                        //当前循环日就是本周日，需要判断时间
                        if (nowHour < alarmBean.getHour() || (nowHour == alarmBean.getHour() && nowMinute <= alarmBean.getMinute())) {
                            //小时或者分钟没过期,直接添加进集合,直接在本周就要执行
                            Calendar alarmCalendar = createCalendar(alarmBean.getHour(), alarmBean.getMinute());
                            alarmTimeList.add(alarmCalendar.getTimeInMillis());
                        } else {
                            //时间已过期，则需要等至下周执行
                            Calendar alarmCalendar = createCalendar(alarmBean.getHour(), alarmBean.getMinute());
                            // Today's time has passed, so the next occurrence is the same weekday
                            // one week later.
                            alarmCalendar.add(Calendar.DATE, 7);
                            alarmTimeList.add(alarmCalendar.getTimeInMillis());
                        }
                    } else {
                        //当前循环日不是本周日
                        if (repeatWeek > nowWeekDay) {
                            //本周内循环
                            Calendar alarmCalendar = createCalendar(alarmBean.getHour(), alarmBean.getMinute());
                            int m = repeatWeek - nowWeekDay;
                            alarmCalendar.add(Calendar.DATE, m);
                            alarmTimeList.add(alarmCalendar.getTimeInMillis());
                        } else {
                            //循环日已经过了，跨周循环
                            Calendar alarmCalendar = createCalendar(alarmBean.getHour(), alarmBean.getMinute());
                            int n = repeatWeek + 7 - nowWeekDay;
                            alarmCalendar.add(Calendar.DATE, n);
                            alarmTimeList.add(alarmCalendar.getTimeInMillis());
                        }
                    }
                }

            }
        }
        if (ObjectUtils.isEmpty(alarmTimeList)) return map;
        // Ascending epoch order puts the soonest candidate first.
        Collections.sort(alarmTimeList);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(alarmTimeList.get(0));
        LogUtils.dTag("[FuckY]", "最近的闹钟：" + TimeUtils.millis2String(alarmTimeList.get(0)));
        // Calendar.MONTH is zero-based, so January is reported as 0.
        map.put("month", calendar1.get(Calendar.MONTH));
        map.put("day", calendar1.get(Calendar.DAY_OF_MONTH));
        map.put("hour", calendar1.get(Calendar.HOUR_OF_DAY));
        map.put("minute", calendar1.get(Calendar.MINUTE));
        return map;
    }

    /**
     * Builds today's date in the default zone at the given hour and minute with seconds zeroed;
     * callers shift the date from here.
     */
    private static Calendar createCalendar(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Labels a past instant by its distance from now: under a second, whole seconds, whole minutes
     * within the hour, then today, yesterday or a plain date. Future instants give a negative span
     * and print the full "%tc" date and time.
     */
    public static String getFriendlyTimeSpanByNow(long timeMillis) {
        long now = System.currentTimeMillis();
        long span = now - timeMillis;
        if (span < 0)
            return String.format("%tc", timeMillis);
        if (span < 1000) {
            return ClockApp.getDeskClockApplication().getString(R.string.time_span_1);
        } else if (span < 60000L) {
            // Seconds are truncated, so a 59999 ms span reports 59.
            return String.format(Locale.getDefault(), ClockApp.getDeskClockApplication().getString(R.string.time_span_2), span / 1000);
        } else if (span < 3600000L) {
            // Minutes are truncated, so a 150000 ms span reports 2.
            return String.format(Locale.getDefault(), ClockApp.getDeskClockApplication().getString(R.string.time_span_3), span / 60000L);
        }
        // 获取当天00:00
        long wee = getWeeOfToday();
        // From one hour back onward the label follows calendar days: at or after midnight is
        // today, and within the 24 hours before midnight is yesterday.
        if (timeMillis >= wee) {
            //今天
            return String.format(ClockApp.getDeskClockApplication().getString(R.string.time_span_4), timeMillis);
        } else if (timeMillis >= wee - 86400000L) {
            //昨天
            return String.format(ClockApp.getDeskClockApplication().getString(R.string.time_span_5), timeMillis);
        } else {
            // Older instants print as a yyyy-MM-dd date.
            return String.format("%tF", timeMillis);
        }
    }

    /**
     * Returns midnight at the start of today in the default zone as epoch milliseconds; all four
     * smaller fields are cleared so the value is exact.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

}
