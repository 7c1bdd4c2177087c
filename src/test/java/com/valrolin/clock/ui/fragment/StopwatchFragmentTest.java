/*
 * Drives the stopwatch screen end to end under Robolectric. Each test builds MainActivity,
 * switches to the stopwatch tab and presses the two function buttons, then reads the shown time,
 * the lap list and the history stored in MMKV. The stopwatch advances on a timer thread of its
 * own. So the helpers mix real sleeps, which give that thread time to post a tick, with idling the
 * paused main looper, which runs what was posted. The tests expect the right button to start,
 * pause and resume, and the left one to take a lap while running and reset while paused. setUp
 * swaps the JVM-wide default time zone and tearDown restores it, so the zone never leaks into
 * other test classes.
 */
package com.valrolin.clock.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.StopwatchCountBean;
import com.valrolin.clock.bean.StopwatchHistoryBean;
import com.valrolin.clock.ui.activity.MainActivity;
import com.valrolin.clock.ui.adapter.StopwatchCountAdapter;
import com.valrolin.clock.utils.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The Stopwatch tab through MainActivity, and the lap increments and stopwatch text it shows. */
@RunWith(RobolectricTestRunner.class)
public class StopwatchFragmentTest {

    private ActivityController<MainActivity> controller;
    private View root;
    /**
     * Default zone in force before setUp changed it; restored in tearDown.
     */
    private TimeZone savedZone;

    @Before public void openStopwatchTab() {
        // The tab opens in a zone where it is now morning, between 11:00 and 12:00.
        savedZone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offset is 11 minus the current UTC hour, and the minute is left as it is. At 20:35 UTC
        // the zone is "GMT-09:00" and local time is 11:35. At 00:10 UTC it is "GMT+11:00". %+03d
        // always writes the sign and at least two digits, and the offsets stay within -12 to +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", 11 - utcHour)));
        // Written before the activity is built, so the flag is already stored when MainActivity
        // starts.
        MMKV.defaultMMKV().putBoolean("agreeFirstTip", true);
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist afterwards.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.binding.stopwatchTv.performClick();
        // Index 3 is the fourth fragment the manager holds; reordering or adding fragments ahead
        // of it makes this pick the wrong screen.
        root = activity.getSupportFragmentManager().getFragments().get(3).requireView();
    }

    @After public void tearDown() {
        // TimeZone.setDefault is JVM-wide, so without this the zones set in these tests would
        // carry into later tests.
        TimeZone.setDefault(savedZone);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<StopwatchCountBean> laps() {
        // The lap rows as the adapter holds them; the tests read index 0 as the newest lap.
        return ((StopwatchCountAdapter) ((RecyclerView) root.findViewById(R.id.stopwatchRv)).getAdapter()).getData();
    }

    /** Taps a button, lets a tick already on its way arrive, and lets the debounce pass. */
    private void click(int id) throws InterruptedException {
        root.findViewById(id).performClick();
        // Real time for the timer thread to post a pending tick; the main looper is paused, so
        // nothing posted runs until the next line.
        Thread.sleep(50);
        // Moves the looper clock 1.1 s forward, running each posted task on the way, so the next
        // tap is not swallowed by the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Waits until the stopwatch's own timer thread has moved the shown time on. */
    private void tickOn() throws InterruptedException {
        String before = text(R.id.timeTv);
        // Polls at most 200 times, 20 ms apart, so about 4 s of real time. idle() runs ticks the
        // timer thread has posted without moving the looper clock.
        for (int i = 0; i < 200 && before.equals(text(R.id.timeTv)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The text never changed within the limit, so the test fails here rather than asserting on
        // a frozen time.
        if (before.equals(text(R.id.timeTv))) fail("the stopwatch does not run");
    }

    /** Milliseconds of a shown "mm:ss.cc". */
    private static long millis(String shown) {
        String[] parts = shown.split("[:.]");
        // "01:05.43" splits on ':' and '.' into 01, 05 and 43, giving (1 * 60 + 5) * 1000 + 43 *
        // 10 = 65430. Only the mm:ss.cc form parses this way.
        return (Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 1000 + Long.parseLong(parts[2]) * 10;
    }

    @Test public void stopwatchRunsTakesLapsPausesAndResetsIntoHistory() throws Exception {
        // Before any start, the left button adds no lap.
        click(R.id.leftFunRl);
        assertTrue(laps().isEmpty());
        click(R.id.rightFunRl);
        tickOn();
        click(R.id.leftFunRl);
        tickOn();
        click(R.id.leftFunRl);
        assertEquals(2, laps().size());
        // Newest lap first: the second lap sits at index 0.
        assertEquals("Lap 2", laps().get(0).getCountName());
        assertEquals("Lap 1", laps().get(1).getCountName());
        // The increment column is shown once laps exist.
        assertTrue(root.findViewById(R.id.addTimeTv).isShown());

        click(R.id.rightFunRl);
        String paused = text(R.id.timeTv);
        // Real time in which a running timer would have posted ticks; idling afterwards must leave
        // the paused text as it was.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(paused, text(R.id.timeTv));
        click(R.id.rightFunRl);
        tickOn();
        assertNotEquals(paused, text(R.id.timeTv));

        // Pause first, so the left button resets instead of taking a lap.
        click(R.id.rightFunRl);
        String total = text(R.id.timeTv);
        click(R.id.leftFunRl);
        // After a reset the time text is empty, not zero.
        assertEquals("", text(R.id.timeTv));
        assertTrue(laps().isEmpty());
        List<StopwatchHistoryBean> history = GsonUtils.fromJson(MMKV.defaultMMKV().getString("stopwatchHistoryJson", ""),
                GsonUtils.getListType(StopwatchHistoryBean.class));
        assertEquals(1, history.size());
        // The history entry keeps the time shown at the pause and both laps of the run.
        assertEquals(total, history.get(0).getStopwatchTime());
        assertEquals(2, history.get(0).getItemBeanList().size());
    }

    @Test public void lapIncrementsAndStopwatchText() throws Exception {
        // One-element array so the anonymous TextWatcher can count text changes, one per tick,
        // from inside its callback.
        int[] ticks = {0};
        ((TextView) root.findViewById(R.id.timeTv)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                ticks[0]++;
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
        // Noon passes before the run: the laps are taken in the afternoon.
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset() + 3600000, "afterNoon"));
        click(R.id.rightFunRl);
        tickOn();
        // From zero, 30 ms a tick.
        long elapsed = 30L * ticks[0];
        // Five ticks give 150 ms: 150 / 60000 = 0, 150 / 1000 % 60 = 0 and 150 % 1000 / 10 = 15,
        // which reads "00:00.15".
        assertEquals(String.format(Locale.US, "%02d:%02d.%02d", elapsed / 60000, elapsed / 1000 % 60, elapsed % 1000 / 10),
                text(R.id.timeTv));

        click(R.id.leftFunRl);
        tickOn();
        tickOn();
        click(R.id.leftFunRl);
        // Laps are newest first, so index 1 is the first lap.
        StopwatchCountBean first = laps().get(1);
        StopwatchCountBean second = laps().get(0);
        // The first lap's increment is its own total with a leading "+".
        assertEquals("+" + first.getCurTime(), first.getAddTime());
        // Later increments are differences of totals. For totals "00:00.06" and "00:00.15", 150 -
        // 60 = 90 ms gives "+00:00.09".
        assertEquals(TimeUtil.formatTimeStopwatch(millis(second.getCurTime()) - millis(first.getCurTime())), second.getAddTime());

        // A new run after a reset starts its laps afresh.
        click(R.id.rightFunRl);
        // Pause then reset ends the run before a new one starts.
        click(R.id.leftFunRl);
        click(R.id.rightFunRl);
        tickOn();
        click(R.id.leftFunRl);
        assertEquals("Lap 1", laps().get(0).getCountName());
        // A first lap again has its total as its increment, so nothing from the old run is carried
        // over.
        assertEquals("+" + laps().get(0).getCurTime(), laps().get(0).getAddTime());
        click(R.id.rightFunRl);
        click(R.id.leftFunRl);

        // 3723456 ms is 1 h, 2 min, 3 s and 456 ms. Hundredths are cut, not rounded, so 456 ms
        // shows as 45.
        assertEquals("+01:02:03.45", TimeUtil.formatTimeStopwatch(3723456));
        // Under an hour, the hour field is left out.
        assertEquals("+01:05.43", TimeUtil.formatTimeStopwatch(65430));
        assertEquals("+01:00:00.00", TimeUtil.formatTimeStopwatch(3600000));
        // Hours are not wrapped at 24.
        assertEquals("+26:00:00.00", TimeUtil.formatTimeStopwatch(26 * 3600000L));
        assertEquals("+00:00.00", TimeUtil.formatTimeStopwatch(0));
    }

    @Test public void closingTheScreenEndsTheStopwatchThread() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        click(R.id.rightFunRl);
        tickOn();
        // Threads alive now that were not before the start.
        List<Thread> started = new ArrayList<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        // java.util.Timer names its threads "Timer-" plus a number by default, so only the
        // stopwatch's timer thread should remain.
        started.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertEquals(1, started.size());
        // Full teardown in lifecycle order; the timer thread should end as the screen goes away.
        controller.pause().stop().destroy();
        // Waits up to 2 s for the thread to finish.
        started.get(0).join(2000);
        assertFalse(started.get(0).isAlive());
    }
}
