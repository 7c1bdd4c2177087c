/*
 * Exercises the countdown timer screen under Robolectric. Each test opens MainActivity on the
 * timer tab, sets hours, minutes and seconds on the three wheels and starts a run, then checks the
 * shown hh:mm:ss, the pause, resume and reset buttons, and what happens at the end. Time moves
 * only when pass idles the paused main looper in 50 ms steps. Choreographer frames are paused too,
 * so each second and the end of the countdown come at moments the test chooses. The end is judged
 * through Robolectric shadows: the vibrator's last duration, posted notifications, created media
 * players and started pickers. The ring choice is kept in MMKV, so openApp can build a fresh
 * activity that sees it again.
 */
package com.valrolin.clock.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.ui.activity.MainActivity;
import com.valrolin.clock.ui.activity.TimeHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Timer tab through MainActivity, and the countdown text and alert rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class TimeFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View root;

    @Before public void openTimerTab() {
        // Animation frames (the countdown's end) then come only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // A normal permission: the system grants it at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        MMKV.defaultMMKV().putBoolean("agreeFirstTip", true);
        // A separate method so tests can rebuild the activity later and check what survived.
        openApp();
    }

    private void openApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.binding.timeTv.performClick();
        // Index 2 is the third fragment the manager holds; a change in fragment order picks the
        // wrong screen here.
        root = activity.getSupportFragmentManager().getFragments().get(2).requireView();
        // Runs the work the tab switch posted before any test reads views.
        pass(100);
    }

    /** Moves the clock in small steps, as time passes on a phone. */
    static void pass(int ms) {
        // Steps of 50 ms, rounded up: pass(1100) takes 22 steps, and pass(75) takes 2 steps, so
        // 100 ms.
        for (int i = 0; i < ms; i += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private WheelView wheel(int id) {
        return root.findViewById(id);
    }

    private void start(int hour, int minute, int second) {
        wheel(R.id.wheel_picker_time_hour_wheel).setDefaultValue(hour);
        wheel(R.id.wheel_picker_time_minute_wheel).setDefaultValue(minute);
        wheel(R.id.wheel_picker_time_second_wheel).setDefaultValue(second);
        // No time passes here, so a call relies on an earlier click or pass having moved the clock
        // past the buttons' debounce.
        root.findViewById(R.id.startRl).performClick();
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        pass(1100); // past the buttons' debounce
    }

    private String shown() {
        // The three fields joined as hh:mm:ss, matching how the tests write expected times.
        return ((TextView) root.findViewById(R.id.timeHourTv)).getText() + ":"
                + ((TextView) root.findViewById(R.id.timeMinuteTv)).getText() + ":"
                + ((TextView) root.findViewById(R.id.timeSecondTv)).getText();
    }

    private boolean running() {
        // isShown is true only when the view and all its ancestors are visible and attached, so it
        // tells whether the running layout is on screen.
        return root.findViewById(R.id.workTimeCl).isShown();
    }

    private long vibrated() {
        // Duration of the last vibration the shadow recorded; 0 when nothing vibrated.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Opens the tip-style dialog and taps its ring row; returns the dialog. */
    private Dialog tapRingRow() {
        // Clears the latest dialog so the lookup below can only find the one this tap opens.
        ShadowDialog.reset();
        click(R.id.settingRl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.repeatRv)).getChildAt(0).performClick();
        return dialog;
    }

    @Test public void timerCountsDownPausesResumesAndVibratesAtTheEnd() {
        // All wheels at zero: the start button does nothing and nothing is saved.
        click(R.id.startRl);
        assertFalse(running());
        assertEquals("", MMKV.defaultMMKV().getString("timeHistoryJson", ""));

        start(0, 1, 5);
        assertTrue(running());
        assertEquals("00:01:05", shown());
        // The saved history has the chosen hour, minute and second, with second as the last field
        // of its object.
        assertTrue(MMKV.defaultMMKV().getString("timeHistoryJson", "").contains("\"hour\":0,\"minute\":1,\"second\":5}"));
        pass(2000);
        assertEquals("00:01:03", shown());

        click(R.id.pauseRl);
        String paused = shown();
        pass(3000);
        assertEquals(paused, shown());
        // Resume takes the next second off one second later, as during the run.
        root.findViewById(R.id.pauseRl).performClick();
        assertEquals(paused, shown());
        // 1.1 s covers the one second before the next step, plus margin.
        pass(1100);
        assertEquals("00:01:02", shown());

        // 70 s is well past the 62 s left, so the run must have ended.
        pass(70000);
        assertFalse(running());
        // At the end the minute wheel is back at zero.
        assertEquals(0, (int) wheel(R.id.wheel_picker_time_minute_wheel).<Integer>getCurrentItem());
        assertEquals(activity.getString(R.string.vibration), ((TextView) root.findViewById(R.id.settingDescTv)).getText().toString());
        // With the default vibration setting, the end vibrates once for 1500 ms and posts no
        // notification.
        assertEquals(1500, vibrated());
        assertTrue(notifications().isEmpty());
    }

    @Test public void countdownTextAndResetWithoutAlert() {
        start(1, 0, 0);
        assertEquals("01:00:00", shown());
        pass(1000);
        // One second off a full hour borrows through minutes and seconds.
        assertEquals("00:59:59", shown());
        click(R.id.resetRl);
        assertFalse(running());
        assertEquals(0, (int) wheel(R.id.wheel_picker_time_hour_wheel).<Integer>getCurrentItem());

        start(2, 3, 4);
        assertEquals("02:03:04", shown());
        // Reset from the paused state must also end the run without any alert.
        click(R.id.pauseRl);
        click(R.id.resetRl);
        // Longer than the 2:03:04 run could have shown progress in, so a countdown left running
        // after reset would show in the checks below.
        pass(5000);
        assertFalse(running());
        assertEquals(0, vibrated());
        // No toast was shown during the whole test.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(notifications().isEmpty());
    }

    @Test public void chosenRingtoneIsKeptAndTheEndRingsWithANotification() {
        Uri picked = Uri.parse("content://media/internal/audio/media/7");
        // Registers a 5000 ms tone with no preparation delay for this uri, so ShadowMediaPlayer
        // can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, picked), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Keeps the shadow of every MediaPlayer the app creates, to find the one that rang.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);

        Dialog dialog = tapRingRow();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        // The picker is started for result with request code 10001, so the answer comes back to
        // that code.
        assertEquals(10001, picker.requestCode);
        // Hands the activity the picker's answer with the picked uri.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        // The choice takes effect only once the dialog is confirmed.
        dialog.findViewById(R.id.confirmTv).performClick();
        assertEquals(activity.getString(R.string.ring), ((TextView) root.findViewById(R.id.settingDescTv)).getText().toString());

        start(0, 0, 2);
        // 2.5 s is enough to end a 2 s run.
        pass(2500);
        assertFalse(running());
        assertEquals(0, vibrated());
        boolean rang = false;
        for (ShadowMediaPlayer player : players) {
            // Rang means some player both reached STARTED and plays the picked uri.
            rang |= player.getState() == ShadowMediaPlayer.State.STARTED
                    && DataSource.toDataSource(activity, picked).equals(player.getDataSource());
        }
        assertTrue(rang);
        Notification notification = notifications().get(0);
        assertEquals(activity.getString(R.string.time_stop), shadowOf(notification).getContentTitle());
        // The notification's channel exists, as posting on a channel requires from Android 8.
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        PendingIntent opens = notification.fullScreenIntent;
        // The full-screen intent opens TimeHistoryActivity.
        assertEquals(TimeHistoryActivity.class.getName(), shadowOf(opens).getSavedIntent().getComponent().getClassName());
        // The pending intent was made with FLAG_IMMUTABLE.
        assertTrue((shadowOf(opens).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);

        // A new activity reads the ring choice back from storage.
        openApp();
        assertEquals(activity.getString(R.string.ring), ((TextView) root.findViewById(R.id.settingDescTv)).getText().toString());
        tapRingRow();
        // The picker is given the stored uri as the existing tone.
        assertEquals(picked, shadowOf(activity).getNextStartedActivityForResult().intent
                .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
    }

    @Test public void storedRingtoneThatIsGoneStillEndsWithTheNotification() {
        // Ring was chosen earlier, and its tone has since been removed from the phone.
        MMKV.defaultMMKV().putInt("lastTimeTipType1", 0);
        // No media info is registered for this uri, unlike the tone in the previous test.
        MMKV.defaultMMKV().putString("lastTimeRingSound", "content://media/internal/audio/media/99");
        openApp();
        start(0, 0, 2);
        pass(2500);
        assertFalse(running());
        // The notification is posted even though the stored tone is gone.
        assertEquals(activity.getString(R.string.time_stop), shadowOf(notifications().get(0)).getContentTitle());
    }

    @Test public void closingTheScreenEndsTheCountdown() {
        start(0, 0, 2);
        // Destroyed before the 2 s run can end; no vibration may follow.
        controller.pause().stop().destroy();
        pass(3000);
        assertEquals(0, vibrated());
    }

    @Test public void storagePermissionResultReachesTheTimer() {
        // On SDK 33+ the picker needs no storage permission: the system's answer is handed in as it
        // would arrive on an older phone.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 1 with a denial: a dialog asking for permission appears and the picker is
        // not started.
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText searches the dialog's whole view tree for views whose text holds the
        // string.
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, activity.getString(R.string.please_permit), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A grant for the same request starts the picker.
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
