package com.valrolin.clock.utils;

import static com.valrolin.clock.AlarmTestKit.TONE;
import static com.valrolin.clock.AlarmTestKit.alarms;
import static com.valrolin.clock.AlarmTestKit.app;
import static com.valrolin.clock.AlarmTestKit.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.valrolin.clock.AlarmTestKit;
import com.valrolin.clock.db.AlarmSettingDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** When setAlarm makes an alarm ring, with and without repeat days (it is about noon now). */
@RunWith(RobolectricTestRunner.class)
public class AlarmCommonDefsTest {

    @Before public void setUp() {
        AlarmTestKit.setUp();
    }

    @After public void tearDown() {
        AlarmTestKit.tearDown();
    }

    /** Sets a new enabled row and returns when AlarmManager will ring it. */
    private static long ringOf(int time, int... dayRows) {
        boolean[] days = new boolean[7];
        for (int row : dayRows) {
            days[row] = true;
        }
        int id = new AlarmSettingDb(app()).insert(true, time, AlarmSettingDb.getDayValue(days), TONE.toString(), false, "", "");
        AlarmCommonDefs.setAlarm(app(), time, id);
        return alarms().get("A" + id);
    }

    @Test public void appNeedsNoRuntimeRequestForNotificationsOrExactAlarms() {
        // Android 13+ asks for these only of apps that target it; the app has no request code.
        assertTrue(app().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.TIRAMISU);
    }

    @Test public void nextRingIsTheFirstAllowedDayStillAhead() throws Exception {
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(at(1, 0, 0), ringOf(0));
        assertEquals(at(0, 23, 59), ringOf(2359));
        assertEquals(at(7, 0, 0), ringOf(0, today));
        assertEquals(at(0, 23, 59), ringOf(2359, today));
        assertEquals(at(3, 0, 0), ringOf(0, (today + 5) % 7, (today + 3) % 7));
        assertEquals(at(6, 23, 59), ringOf(2359, (today + 6) % 7));
        // The current minute still counts as today, as the "rings in" tip tells.
        AlarmTestKit.clearOfMinuteChange();
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        assertEquals(at(0, hour, minute), ringOf(hour * 100 + minute));
    }
}
