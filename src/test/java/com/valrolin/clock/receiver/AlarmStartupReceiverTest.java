/*
 * Stores three alarms, two of them enabled, then sends package and boot broadcasts through
 * Robolectric. It checks that only the boot broadcast reschedules the enabled alarms, and at which
 * times. AlarmTestKit provides the app, the fixed clock, and the map of scheduled alarms keyed by
 * a letter plus the row id.
 */
package com.valrolin.clock.receiver;

import static com.valrolin.clock.AlarmTestKit.TONE;
import static com.valrolin.clock.AlarmTestKit.alarms;
import static com.valrolin.clock.AlarmTestKit.app;
import static com.valrolin.clock.AlarmTestKit.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.valrolin.clock.AlarmTestKit;
import com.valrolin.clock.db.AlarmSettingDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/** After a reboot (or an update of this app) every enabled alarm is set again. */
@RunWith(RobolectricTestRunner.class)
public class AlarmStartupReceiverTest {

    @Before public void setUp() {
        AlarmTestKit.setUp();
    }

    @After public void tearDown() {
        AlarmTestKit.tearDown();
    }

    @Test public void bootSetsEveryEnabledAlarmAgain() {
        AlarmSettingDb db = new AlarmSettingDb(app());
        // Each insert returns the new row id, and the test uses that id to build the expected
        // alarm key.
        int morning = db.insert(true, 630, 0, TONE.toString(), true, "Up", "Never");
        db.insert(false, 800, 0, TONE.toString(), true, "Off", "Never");
        int evening = db.insert(true, 2100, 0, TONE.toString(), true, "Down", "Never");

        // A replace broadcast for a different package must not reschedule anything.
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:some.other.app")));
        // idle lets the looper deliver the broadcast before the map is checked.
        AlarmTestKit.idle(100);
        assertTrue(alarms().isEmpty());

        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AlarmTestKit.idle(100);
        // The disabled 08:00 row has no entry, so the key set is exactly the two enabled ids, each
        // prefixed with "A".
        assertEquals(new HashSet<>(Arrays.asList("A" + morning, "A" + evening)), alarms().keySet());
        // at(days, hour, minute) gives the expected trigger time. These expectations mean the test
        // clock is after 06:30, which moves the morning alarm to tomorrow, and before 21:00, which
        // keeps the evening alarm on today.
        assertEquals((Long) at(1, 6, 30), alarms().get("A" + morning));
        assertEquals((Long) at(0, 21, 0), alarms().get("A" + evening));
    }
}
