/*
 * Schedules a daily alarm for the current minute, fires its pending intent, and runs the resulting
 * BellService by hand. It checks the tone, the vibration, the foreground notification, and the
 * next-day reschedule. It then tests Stop and Snooze on the alarm screen, and cancels the snooze
 * through its notification. The players field collects every MediaPlayer created during a test.
 * The other two tests check the snooze texts and that a one-time alarm switches itself off.
 */
package com.valrolin.clock.ui.activity;

import static com.valrolin.clock.AlarmTestKit.TONE;
import static com.valrolin.clock.AlarmTestKit.alarms;
import static com.valrolin.clock.AlarmTestKit.app;
import static com.valrolin.clock.AlarmTestKit.at;
import static com.valrolin.clock.AlarmTestKit.click;
import static com.valrolin.clock.AlarmTestKit.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.valrolin.clock.AlarmTestKit;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.service.AlarmSnoozeCancelService;
import com.valrolin.clock.service.BellService;
import com.valrolin.clock.utils.AlarmCommonDefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A scheduled alarm goes off, rings, shows its label; Stop and Snooze. */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    /**
     * Filled in creation order by the create listener, so index 0 is the first player BellService
     * made.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before public void setUp() {
        AlarmTestKit.setUp();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After public void tearDown() {
        AlarmTestKit.tearDown();
    }

    /** The service as the system runs it for the intent AlarmingReceiver started. */
    private static ServiceController<BellService> ring(Intent started) {
        assertEquals(BellService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(BellService.class, started).create().startCommand(0, 1);
    }

    @Test public void alarmRingsShowsLabelAndStopsOrSnoozes() throws Exception {
        AlarmTestKit.clearOfMinuteChange();
        Calendar now = Calendar.getInstance();
        int time = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE);
        int id = new AlarmSettingDb(app()).insert(true, time, 1111111, TONE.toString(), true, "Wake up", "Every day");
        // setAlarm registers it with AlarmManager under the key "A" plus the id.
        AlarmCommonDefs.setAlarm(app(), time, id);
        AlarmManager manager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Its time has come: the system takes the alarm and sends its broadcast.
        shadowOf(manager).getNextScheduledAlarm().operation.send();
        // Lets the looper deliver the broadcast. The receiver then starts BellService, which is
        // read as the next started service.
        AlarmTestKit.idle(100);
        ServiceController<BellService> bell = ring(shadowOf(app()).getNextStartedService());

        assertNotNull(shadowOf(bell.get()).getLastForegroundNotification());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(DataSource.toDataSource(app(), TONE), players.get(0).getDataSource());
        Vibrator vibrator = app().getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Repeating every day, so set again for tomorrow, not for the minute now ringing.
        assertEquals((Long) at(1, time / 100, time % 100), alarms().get("A" + id));

        // The same start also opened AlarmActivity. Its intent is kept so the screen can be
        // rebuilt for the snooze step.
        Intent screen = shadowOf(app()).getNextStartedActivity();
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class, screen).setup().get();
        assertEquals("Wake up", alarm.binding.descAlarmTv.getText().toString());
        // Stop asks to stop BellService and finishes the screen. The sound and vibration end only
        // when the service is destroyed.
        click(alarm.binding.stopAlarmTv);
        assertEquals(BellService.class.getName(), shadowOf(alarm).getNextStoppedService().getComponent().getClassName());
        assertTrue(alarm.isFinishing());
        bell.destroy();
        assertFalse(players.get(0).isReallyPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());

        // A second screen from the same intent tests Snooze without ringing again.
        alarm = Robolectric.buildActivity(AlarmActivity.class, screen).setup().get();
        long snoozedAt = System.currentTimeMillis();
        click(alarm.binding.deferAlarmTv);
        assertEquals(BellService.class.getName(), shadowOf(alarm).getNextStoppedService().getComponent().getClassName());
        long snooze = alarms().get("S" + id) - snoozedAt;
        // The snooze key "S" plus the id must fire 10 minutes after the click, with 5 s allowed
        // for the time the click takes.
        assertTrue(snooze >= 10 * 60000 && snooze < 10 * 60000 + 5000);
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // The snooze notification uses the alarm id as its notification id. Its tap intent is run
        // directly as AlarmSnoozeCancelService.
        Intent cancel = shadowOf(shadowOf(notifications).getNotification(id).contentIntent).getSavedIntent();
        Robolectric.buildService(AlarmSnoozeCancelService.class, cancel).create().startCommand(0, 1);
        assertFalse(alarms().containsKey("S" + id));
        // Cancelling removes only the snooze; the daily alarm stays scheduled.
        assertTrue(alarms().containsKey("A" + id));
    }

    @Test public void snoozeTextsNameTimeAndMinutes() {
        int id = new AlarmSettingDb(app()).insert(true, 705, 0, TONE.toString(), false, "Tea", "Never");
        // The screen needs only the id extra to load the row and its time.
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class, new Intent().putExtra("id", id)).setup().get();
        click(alarm.binding.deferAlarmTv);
        assertEquals("Snoozed: the alarm will ring again in 10 min", ShadowToast.getTextOfLatestToast());
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(id);
        // The stored time 705 is shown as 07:05 in the title.
        assertEquals("Alarm 07:05 snoozed", shadowOf(notification).getContentTitle().toString());
        assertEquals("It will ring again in 10 min. Tap to cancel the snooze.", shadowOf(notification).getContentText().toString());
    }

    @Test public void oneTimeAlarmIsSwitchedOffOnceItRings() {
        // A day value of 0 means no repeat, and vibration is off.
        int id = new AlarmSettingDb(app()).insert(true, 2359, 0, TONE.toString(), false, "Once", "Never");
        ring(new Intent(app(), BellService.class).putExtra("id", id));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertFalse(shadowOf(app().getSystemService(Vibrator.class)).isVibrating());
        // After ringing once, the enable column is 0, so the alarm is off until it is switched on
        // again.
        assertEquals("0", column(id, AlarmSettingDb.DB_INDEX_ENABLE));
    }
}
