/*
 * Starts three timer runs on the Timer tab, set to 3, 7 and 9 seconds, opens the history through
 * the centre button, and checks that the rows are listed newest first with their set durations. It
 * then deletes the top row by a slide-left drag and checks the JSON left under timeHistoryJson.
 * Looper time only moves through pass, in 50 ms steps. slideLeft is package-visible and is also
 * used by the stopwatch history test.
 */
package com.valrolin.clock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The timer runs started on the Timer tab, listed newest first; a row slides left to Delete. */
@RunWith(RobolectricTestRunner.class)
public class TimeHistoryActivityTest {

    private static void pass(int ms) {
        // Stepping 50 ms at a time lets callbacks that fall due inside the span run in order. The
        // loop rounds up: pass(120) runs steps at 0, 50 and 100, which advances 150 ms.
        for (int i = 0; i < ms; i += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Drags a row leftwards across the list, as a finger would. */
    static void slideLeft(RecyclerView list, View row) {
        // The touch starts at the row's vertical centre, at 80% of the list width.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.8f;
        long t = SystemClock.uptimeMillis();
        // One DOWN, ten MOVEs 30 px apart at 10 ms intervals, and an UP at t + 120, so the finger
        // travels 300 px to the left in total.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
    }

    private static String duration(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.workTimeTv)).getText().toString();
    }

    @Test public void timerRunsAreListedNewestFirstAndDeleted() {
        // With the choreographer paused, frame callbacks such as animations run only as pass
        // advances the looper clock.
        ShadowChoreographer.setPaused(true);
        MMKV.defaultMMKV().putBoolean("agreeFirstTip", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.timeTv.performClick();
        // Index 2 is the third attached fragment, which the test takes to be the Timer tab.
        View timer = main.getSupportFragmentManager().getFragments().get(2).requireView();
        for (int second : new int[]{3, 7, 9}) {
            ((WheelView) timer.findViewById(R.id.wheel_picker_time_second_wheel)).setDefaultValue(second);
            // Each run is started, left for about 1.1 s, then reset; the history shows the set
            // length (such as 00:00:09) rather than the elapsed time.
            timer.findViewById(R.id.startRl).performClick();
            pass(1100);
            timer.findViewById(R.id.resetRl).performClick();
            pass(1100);
        }

        main.binding.bottomCenterIv.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeHistoryActivity.class.getName(), intent.getComponent().getClassName());
        TimeHistoryActivity history = Robolectric.buildActivity(TimeHistoryActivity.class, intent).setup().get();
        pass(100);
        RecyclerView list = history.binding.historyRv;
        assertEquals(3, list.getChildCount());
        assertEquals("00:00:09", duration(list, 0));
        assertEquals("00:00:07", duration(list, 1));
        assertEquals("00:00:03", duration(list, 2));

        View first = list.getChildAt(0);
        slideLeft(list, first);
        pass(400);
        View delete = first.findViewById(R.id.deleteLl);
        // A fully opened row has scrolled by exactly the width of its Delete view.
        assertEquals(delete.getWidth(), first.getScrollX());
        delete.performClick();
        pass(400);
        assertEquals(2, list.getChildCount());
        assertEquals("00:00:07", duration(list, 0));
        String saved = MMKV.defaultMMKV().getString("timeHistoryJson", "");
        // split drops only trailing empty strings, and the JSON does not end with "createTime", so
        // the piece count minus one is the number of entries left: 2.
        assertFalse(saved.contains("\"second\":9"));
        assertEquals(2, saved.split("createTime").length - 1);
    }
}
