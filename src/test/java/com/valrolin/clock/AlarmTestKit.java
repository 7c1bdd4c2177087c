package com.valrolin.clock;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.ui.activity.MainActivity;
import com.valrolin.clock.ui.fragment.AlarmFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Shared steps of the alarm tests. The clock cannot be frozen here (the app reads the
 * wall clock), so each test runs in a fixed-offset zone where it is now about noon: 00:00 has
 * passed today and 23:59 is still ahead, whatever the machine's zone or time.
 */
public final class AlarmTestKit {

    /** A ringtone the picker can hand back; playable because its media info is registered. */
    public static final Uri TONE = Uri.parse("content://media/internal/audio/media/7");

    private static TimeZone savedZone;

    private AlarmTestKit() {
    }

    public static void setUp() {
        savedZone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", 12 - utcHour)));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), TONE), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Waits, if need be, so that the next 10 s stay within one minute (for minute-exact checks). */
    public static void clearOfMinuteChange() throws InterruptedException {
        long second = System.currentTimeMillis() / 1000 % 60;
        if (second >= 50) {
            Thread.sleep((61 - second) * 1000);
        }
    }

    public static void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap, then time for animations and for the click debouncing to pass. */
    public static void click(View view) {
        view.performClick();
        idle(1500);
    }

    /** Touch gesture on view from (x1, y1) to (x2, y2), in view coordinates. */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            float f = i == 0 ? 0 : i == 1 ? 0.5f : 1;
            MotionEvent e = MotionEvent.obtain(t, t + i * 300L, actions[i], x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        idle(1500);
    }

    /** Taps the row of a time wheel that lies rows below (negative: above) the selected one. */
    public static void tapWheel(View wheel, int rows) {
        float y = wheel.getHeight() / 2f + rows * 44 * wheel.getResources().getDisplayMetrics().density;
        drag(wheel, wheel.getWidth() / 2f, y, wheel.getWidth() / 2f, y);
    }

    public static MainActivity openAlarmTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.binding.alarmTv);
        return main;
    }

    public static AlarmFragment alarmFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlarmFragment) {
                return (AlarmFragment) fragment;
            }
        }
        return null;
    }

    /** What AlarmManager holds: intent type ("A3": alarm of row 3, "S3": its snooze) to time. */
    public static Map<String, Long> alarms() {
        AlarmManager manager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        Map<String, Long> result = new TreeMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            result.put(shadowOf(alarm.operation).getSavedIntent().getType(), alarm.getTriggerAtMs());
        }
        return result;
    }

    /** Column index (AlarmSettingDb.DB_INDEX_*) of row id as text, or null when the row is gone. */
    public static String column(int id, int index) {
        Cursor cur = new AlarmSettingDb(app()).query(id);
        String value = cur.getCount() == 0 ? null : cur.getString(index);
        cur.close();
        return value;
    }

    /** Local time hour:minute:00 of the day days from today. */
    public static long at(int days, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, days);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
