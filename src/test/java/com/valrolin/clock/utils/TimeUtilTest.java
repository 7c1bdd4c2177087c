/*
 * Checks the friendly time text of history rows in a default zone where it is now about noon, so
 * "today" and "yesterday" both lie in the past. The zone is restored in finally even when an
 * assertion fails.
 */
package com.valrolin.clock.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The friendly time text of the history rows (TimeUtil.getFriendlyTimeSpanByNow). */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test public void friendlyTimeText() {
        TimeZone saved = TimeZone.getDefault();
        try {
            long now = System.currentTimeMillis();
            // A zone where it is now about noon, so earlier today and yesterday both exist.
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.setTimeInMillis(now);
            // (12 minus the UTC hour) hours ahead puts local time at 12:mm. At 21:40 UTC the
            // offset is -9 h and local time is 12:40, so 2 h back is still today and 24 h back is
            // yesterday.
            TimeZone.setDefault(new SimpleTimeZone((12 - utc.get(Calendar.HOUR_OF_DAY)) * 3600000, "noon"));
            long hour = 3600000L;

            // Half a second back counts as now.
            assertEquals("Just now", TimeUtil.getFriendlyTimeSpanByNow(now - 500));
            // 5.5 s shows as 5 s: whole seconds only.
            assertEquals("5 s ago", TimeUtil.getFriendlyTimeSpanByNow(now - 5500));
            // 150 s is 2.5 minutes and shows as 2 min.
            assertEquals("2 min ago", TimeUtil.getFriendlyTimeSpanByNow(now - 150000));
            assertEquals("Today " + format("HH:mm", now - 2 * hour), TimeUtil.getFriendlyTimeSpanByNow(now - 2 * hour));
            assertEquals("Yesterday " + format("HH:mm", now - 24 * hour), TimeUtil.getFriendlyTimeSpanByNow(now - 24 * hour));
            // Three days back shows only the date.
            assertEquals(format("yyyy-MM-dd", now - 72 * hour), TimeUtil.getFriendlyTimeSpanByNow(now - 72 * hour));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private static String format(String pattern, long millis) {
        // A new formatter takes the default zone at creation, so it uses the noon zone set above;
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat(pattern, Locale.US).format(millis);
    }
}
