/*
 * Records stopwatch runs through taps on the Stopwatch tab, opens their history through the centre
 * button, and checks the rows, the laps dialog and slide-left Delete, including what is left in
 * MMKV under stopwatchHistoryJson. The stopwatch view field is set once in the test before tap
 * uses it. Each tap waits real time and then advances the main looper by 1100 ms, so every step of
 * a run lasts just over a second.
 */
package com.valrolin.clock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.StopwatchHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Stopwatch runs made on the Stopwatch tab, listed; a run's laps in a dialog; Delete. */
@RunWith(RobolectricTestRunner.class)
public class StopwatchHistoryActivityTest {

    /**
     * Root view of the Stopwatch tab; tap reads its buttons from here, so it must be set before
     * the first tap.
     */
    private View stopwatch;

    /** Taps a button, then lets the debounce pass and the stopwatch thread's ticks arrive. */
    private void tap(int id) throws InterruptedException {
        stopwatch.findViewById(id).performClick();
        // The real sleep lets work on the other thread move on; idleFor then advances the paused
        // main looper clock so callbacks posted to it run.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test public void runsAreListedShowTheirLapsAndAreDeleted() throws Exception {
        MMKV.defaultMMKV().putBoolean("agreeFirstTip", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.stopwatchTv.performClick();
        // Index 3 is the fourth attached fragment, which relies on the order in which MainActivity
        // adds its tabs.
        stopwatch = main.getSupportFragmentManager().getFragments().get(3).requireView();
        int[] run = {R.id.rightFunRl, R.id.leftFunRl, R.id.leftFunRl, R.id.rightFunRl, R.id.leftFunRl, // two laps
                R.id.rightFunRl, R.id.rightFunRl, R.id.leftFunRl}; // then a run without laps
        for (int id : run) {
            tap(id);
        }

        main.binding.bottomCenterIv.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StopwatchHistoryActivity.class.getName(), intent.getComponent().getClassName());
        StopwatchHistoryActivity history = Robolectric.buildActivity(StopwatchHistoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.binding.historyRv;
        // Two runs are listed. Row 0 is the later run with no laps, so its count view is hidden;
        // row 1 is the earlier run and shows "2" followed by the count string.
        assertEquals(2, list.getChildCount());
        assertFalse(list.getChildAt(0).findViewById(R.id.workCountTv).isShown());
        TextView count = list.getChildAt(1).findViewById(R.id.workCountTv);
        assertTrue(count.isShown());
        assertEquals("2" + history.getString(R.string.count), count.getText().toString());

        // The reset makes the null check below mean that tapping a run without laps opened no
        // dialog.
        ShadowDialog.reset();
        list.getChildAt(0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        list.getChildAt(1).performClick();
        Dialog laps = ShadowDialog.getLatestDialog();
        // The dialog title formats total_count with the lap count, and its list holds one item per
        // lap; confirmTv dismisses the dialog.
        assertEquals(history.getString(R.string.total_count, 2), ((TextView) laps.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(2, ((RecyclerView) laps.findViewById(R.id.countRv)).getAdapter().getItemCount());
        laps.findViewById(R.id.confirmTv).performClick();
        assertFalse(laps.isShowing());

        View first = list.getChildAt(0);
        // Uses the drag helper from TimeHistoryActivityTest, then idles so the slide settles
        // before Delete is tapped.
        TimeHistoryActivityTest.slideLeft(list, first);
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.deleteLl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        // The stored list is decoded from JSON; the run that remains is the one with two laps, so
        // Delete removed row 0 both from the list and from storage.
        List<StopwatchHistoryBean> saved = GsonUtils.fromJson(MMKV.defaultMMKV().getString("stopwatchHistoryJson", ""),
                GsonUtils.getListType(StopwatchHistoryBean.class));
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getItemBeanList().size());
    }
}
