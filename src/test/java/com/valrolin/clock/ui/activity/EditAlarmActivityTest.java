/*
 * Saves a weekend alarm with vibration off, schedules it, and opens it from the alarm tab. It
 * checks that the editor loads every stored value. It then changes the meridiem, the days, the
 * vibration and the label through the AddAlarmActivityTest helpers, saves, and checks the row, the
 * schedule and the refreshed list item.
 */
package com.valrolin.clock.ui.activity;

import static com.valrolin.clock.AlarmTestKit.TONE;
import static com.valrolin.clock.AlarmTestKit.alarms;
import static com.valrolin.clock.AlarmTestKit.app;
import static com.valrolin.clock.AlarmTestKit.at;
import static com.valrolin.clock.AlarmTestKit.click;
import static com.valrolin.clock.AlarmTestKit.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolin.clock.AlarmTestKit;
import com.valrolin.clock.R;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.utils.AlarmCommonDefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

/** A tapped alarm row opens the editor with its values; Done overwrites and reschedules it. */
@RunWith(RobolectricTestRunner.class)
public class EditAlarmActivityTest {

    @Before public void setUp() {
        AlarmTestKit.setUp();
    }

    @After public void tearDown() {
        AlarmTestKit.tearDown();
    }

    @Test public void editsTheTappedAlarm() {
        // Time 715 is 07:15, and day value 11 sets only Saturday and Sunday.
        int id = new AlarmSettingDb(app()).insert(true, 715, 11, TONE.toString(), false, "Gym", "Weekends");
        AlarmCommonDefs.setAlarm(app(), 715, id);
        MainActivity main = AlarmTestKit.openAlarmTab();
        RecyclerView list = AlarmTestKit.alarmFragment(main).binding.alarmRv;
        click(list.findViewHolderForAdapterPosition(0).itemView);
        EditAlarmActivity edit = Robolectric.buildActivity(EditAlarmActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals(edit.getString(R.string.edit_alarm_clock), edit.binding.titleInclude.titleTv.getText().toString());
        assertEquals("Weekends", edit.binding.repeatTv.getText().toString());
        assertEquals("7", edit.binding.ringtoneTv.getText().toString());
        assertEquals("Gym", edit.binding.labelTv.getText().toString());
        // The off icon on the vibrate switch shows that the stored false value was loaded.
        assertEquals(R.mipmap.ic_switch_close, shadowOf(edit.binding.vibrateIv.getDrawable()).getCreatedFromResId());

        // Moving the meridiem one step turns 07:15 into 19:15.
        AlarmTestKit.tapWheel(edit.findViewById(R.id.wheel_picker_time_meridiem_wheel), 1);
        // Toggling row 5 removes Saturday and leaves Sunday, which packs to 1.
        assertEquals("Sun", AddAlarmActivityTest.pickDays(edit, true, 5));
        // One tap turns vibration back on, so the column reads 1.
        click(edit.binding.vibrateRl);
        AddAlarmActivityTest.enterLabel(edit, "Run");
        ShadowSettings.setCanDrawOverlays(true);
        click(edit.binding.titleInclude.titleRightRl);

        assertEquals("1915", column(id, AlarmSettingDb.DB_INDEX_TIME));
        assertEquals("1", column(id, AlarmSettingDb.DB_INDEX_DAY));
        assertEquals("1", column(id, AlarmSettingDb.DB_INDEX_VIBRATION));
        assertEquals("Run,Sun", column(id, AlarmSettingDb.DB_INDEX_LABEL) + "," + column(id, AlarmSettingDb.DB_INDEX_REPEAT_DESC));
        // Counts the days until the next Sunday, with 0 when today is Sunday. For example, on a
        // Wednesday (4), (1 − 4 + 7) % 7 = 4.
        int daysToSunday = (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 7) % 7;
        assertEquals((Long) at(daysToSunday, 19, 15), alarms().get("A" + id));
        // The same list, still attached to the main screen, already shows the new label and repeat
        // text.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Run,Sun", row.<android.widget.TextView>findViewById(R.id.tipTv).getText().toString());
    }
}
