/*
 * Checks the Alarm tab against alarms stored in AlarmSettingDb, with AlarmTestKit setting up and
 * tearing down shared state around each test. The test inserts two alarms, schedules only the
 * enabled one, then checks the list order, the switch (the enable column plus a scheduled entry
 * keyed "A" + id), that tapping a row opens EditAlarmActivity with the id, and slide-left Delete
 * down to the empty-list tip.
 */
package com.valrolin.clock.ui.fragment;

import static com.valrolin.clock.AlarmTestKit.TONE;
import static com.valrolin.clock.AlarmTestKit.alarms;
import static com.valrolin.clock.AlarmTestKit.app;
import static com.valrolin.clock.AlarmTestKit.click;
import static com.valrolin.clock.AlarmTestKit.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolin.clock.AlarmTestKit;
import com.valrolin.clock.R;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.ui.activity.EditAlarmActivity;
import com.valrolin.clock.ui.activity.MainActivity;
import com.valrolin.clock.utils.AlarmCommonDefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Alarm tab lists the stored alarms; switch, slide-left Delete and tap on a row. */
@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {

    @Before public void setUp() {
        AlarmTestKit.setUp();
    }

    @After public void tearDown() {
        AlarmTestKit.tearDown();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean enabled(int id) {
        // Only the stored string "1" counts as enabled; any other value, or null for a missing
        // row, reads as off.
        return "1".equals(AlarmTestKit.column(id, AlarmSettingDb.DB_INDEX_ENABLE));
    }

    /** Slides row position left as a finger would, then taps its uncovered Delete. */
    private static void slideAndDelete(RecyclerView list, int position) {
        // Rows are looked up by adapter position, not by child index, so the order checks follow
        // the adapter.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + 20;
        // The drag runs from 80% to 10% of the width at 20 px below the row's top; a scroll offset
        // above zero shows that Delete has been revealed.
        drag(list, list.getWidth() * 0.8f, y, list.getWidth() * 0.1f, y);
        assertTrue(row.getScrollX() > 0);
        click(row.findViewById(R.id.deleteLl));
    }

    @Test public void listsByTimeSwitchesDeletesAndOpensEditor() {
        AlarmSettingDb db = new AlarmSettingDb(app());
        // 2230 shows as 10:30 PM and 715 as 07:15 AM. "Late" is stored enabled and "Gym" disabled.
        int late = db.insert(true, 2230, 0, TONE.toString(), true, "Late", "Never");
        int gym = db.insert(false, 715, 11, TONE.toString(), false, "Gym", "Weekends");
        // Only the enabled alarm is scheduled, so the scheduled entries match the enable flags
        // from the start.
        AlarmCommonDefs.setAlarm(app(), 2230, late);

        MainActivity main = AlarmTestKit.openAlarmTab();
        AlarmFragment fragment = AlarmTestKit.alarmFragment(main);
        RecyclerView list = fragment.binding.alarmRv;
        // The rows are ordered by time, so Gym at 07:15 comes first even though it was inserted
        // second.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("", fragment.binding.tipTv.getText().toString());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The tip view shows the label and the repeat text joined by a comma, here "Gym,Weekends".
        assertEquals("07:15 AM,Gym,Weekends", text(first, R.id.timeTv) + text(first, R.id.timeUnitTv) + "," + text(first, R.id.tipTv));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("10:30 PM", text(second, R.id.timeTv) + text(second, R.id.timeUnitTv));

        // Switching on stores 1 and schedules "A" + id; the second tap on that row's switch stores
        // the flag off and removes the entry.
        click(first.findViewById(R.id.switchIv));
        assertTrue(enabled(gym));
        assertTrue(alarms().containsKey("A" + gym));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switchIv));
        assertFalse(enabled(gym));
        assertFalse(alarms().containsKey("A" + gym));

        // Tapping the row itself, not its switch, starts EditAlarmActivity with the alarm id in
        // the "id" extra.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditAlarmActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(late, edit.getIntExtra("id", -1));

        slideAndDelete(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // Column 0 reading null shows the row is gone from the database, and its scheduled entry
        // is removed as well.
        assertNull(AlarmTestKit.column(late, 0));
        assertFalse(alarms().containsKey("A" + late));
        slideAndDelete(list, 0);
        // Once the last row is deleted, the tip view shows no_alarm.
        assertEquals(main.getString(R.string.no_alarm), fragment.binding.tipTv.getText().toString());
        assertNull(AlarmTestKit.column(gym, 0));
    }
}
