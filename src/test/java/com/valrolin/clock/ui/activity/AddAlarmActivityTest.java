/*
 * Drives AddAlarmActivity through its time wheel, repeat dialog, ringtone picker, vibrate switch
 * and label dialog. It then reads the saved database row and the scheduled alarm. Other tests
 * reuse the static helpers pickDays, pickTone and enterLabel, which simulate the matching row taps
 * and dialogs on any activity that has the same view ids. A second test covers the two checks that
 * block saving, and a third traces how the repeat summary names day sets.
 */
package com.valrolin.clock.ui.activity;

import static com.valrolin.clock.AlarmTestKit.TONE;
import static com.valrolin.clock.AlarmTestKit.alarms;
import static com.valrolin.clock.AlarmTestKit.app;
import static com.valrolin.clock.AlarmTestKit.at;
import static com.valrolin.clock.AlarmTestKit.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.provider.Settings;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrolin.clock.AlarmTestKit;
import com.valrolin.clock.R;
import com.valrolin.clock.db.AlarmSettingDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowView;

import java.util.Calendar;

/** Adding an alarm from the Alarm tab, the checks before saving, and the repeat summary. */
@RunWith(RobolectricTestRunner.class)
public class AddAlarmActivityTest {

    @Before public void setUp() {
        AlarmTestKit.setUp();
    }

    @After public void tearDown() {
        AlarmTestKit.tearDown();
    }

    /**
     * Joins the text of every view in the most recent dialog, so the callers can search it with
     * contains.
     */
    static String dialogText() {
        return ShadowView.innerText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Repeat row: toggles the days at the given rows (0 = Monday) and confirms, or cancels. */
    static String pickDays(Activity activity, boolean confirm, int... rows) {
        click(activity.findViewById(R.id.repeatRl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.repeatRv);
        for (int row : rows) {
            // findViewHolderForAdapterPosition only finds rows that are laid out, so each row must
            // be visible in the dialog list.
            click(list.findViewHolderForAdapterPosition(row).itemView);
        }
        click(dialog.findViewById(confirm ? R.id.confirmTv : R.id.cancelTv));
        // Returns the summary text whether the dialog was confirmed or cancelled, so a caller can
        // check that a cancel left it unchanged.
        return activity.<android.widget.TextView>findViewById(R.id.repeatTv).getText().toString();
    }

    static void pickTone(Activity activity) {
        click(activity.findViewById(R.id.ringtoneRl));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        // Answers the picker as the system would, returning TONE as the picked ringtone.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, TONE));
    }

    static void enterLabel(Activity activity, String label) {
        click(activity.findViewById(R.id.labelRl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.<EditText>findViewById(R.id.labelInputEt).setText(label);
        click(dialog.findViewById(R.id.confirmTv));
    }

    @Test public void addsAlarmFromTheAlarmTab() throws Exception {
        MainActivity main = AlarmTestKit.openAlarmTab();
        click(main.binding.bottomCenterIv);
        // Clears the dialogs recorded so far, so dialogText only sees dialogs from the new add
        // screen.
        ShadowDialog.reset();
        AlarmTestKit.clearOfMinuteChange();
        // Built from the intent that the center button started, as the system would launch it.
        AddAlarmActivity add = Robolectric.buildActivity(AddAlarmActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The default alarm sound cannot be played here, so the user is asked to choose one.
        assertTrue(dialogText().contains(add.getString(R.string.toast_no_ringtone)));
        Calendar now = Calendar.getInstance();

        // It is past noon: AM on the wheel means 12 hours earlier, tomorrow.
        AlarmTestKit.tapWheel(add.findViewById(R.id.wheel_picker_time_meridiem_wheel), -1);
        assertEquals("The alarm will ring in 12 h", add.binding.tipTv.getText().toString());
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and (d + 5) % 7 maps Monday to row 0
        // and Sunday to row 6. For example, on a Thursday, two days later is Saturday (7), which
        // gives row 5.
        int dayRow = (later.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        String dayName = pickDays(add, true, dayRow);
        pickTone(add);
        assertEquals("7", add.binding.ringtoneTv.getText().toString());
        // One tap turns vibration off, which the saved row stores as 0.
        click(add.binding.vibrateRl);
        enterLabel(add, "");
        // An empty label falls back to the alarm_clock string instead of staying blank.
        assertEquals(add.getString(R.string.alarm_clock), add.binding.labelTv.getText().toString());
        enterLabel(add, "Gym");

        // With overlay permission granted, Done saves and finishes; the second test shows it stops
        // otherwise.
        ShadowSettings.setCanDrawOverlays(true);
        click(add.binding.titleInclude.titleRightRl);
        assertTrue(add.isFinishing());
        // Choosing AM after noon stores the current hour minus 12. For example, 15:40 becomes 340.
        int time = (now.get(Calendar.HOUR_OF_DAY) - 12) * 100 + now.get(Calendar.MINUTE);
        Cursor row = new AlarmSettingDb(app()).query(1);
        assertEquals(time, row.getInt(AlarmSettingDb.DB_INDEX_TIME));
        // A single set row r becomes 10 raised to 6 − r. For example, Saturday is row 5, which
        // gives 10.
        assertEquals((int) Math.pow(10, 6 - dayRow), row.getInt(AlarmSettingDb.DB_INDEX_DAY));
        assertEquals(TONE.toString(), row.getString(AlarmSettingDb.DB_INDEX_SOUND));
        assertEquals(0, row.getInt(AlarmSettingDb.DB_INDEX_VIBRATION));
        assertEquals("Gym," + dayName, row.getString(AlarmSettingDb.DB_INDEX_LABEL) + "," + row.getString(AlarmSettingDb.DB_INDEX_REPEAT_DESC));
        // Not tomorrow: the only repeat day is the day after.
        row.close();
        assertEquals((Long) at(2, time / 100, time % 100), alarms().get("A1"));
        // The alarm tab list already holds the new row when this check runs.
        assertEquals(1, AlarmTestKit.alarmFragment(main).binding.alarmRv.getAdapter().getItemCount());
    }

    @Test public void saveNeedsRingtoneAndAsksForOverlayPermission() {
        // Built with no intent, so it starts without a chosen tone, which makes Done show the
        // no-ringtone dialog.
        AddAlarmActivity add = Robolectric.buildActivity(AddAlarmActivity.class).setup().get();
        ShadowDialog.reset();
        click(add.binding.titleInclude.titleRightRl);
        assertTrue(dialogText().contains(add.getString(R.string.toast_no_ringtone)));

        pickTone(add);
        ShadowSettings.setCanDrawOverlays(false);
        click(add.binding.titleInclude.titleRightRl);
        assertTrue(dialogText().contains(add.getString(R.string.overlays_dialog_message)));
        assertFalse(add.isFinishing());
        // With permission refused, no row is written and nothing is scheduled. Id 1 would be the
        // first row ever inserted.
        assertEquals(0, new AlarmSettingDb(app()).query(1).getCount());
        assertTrue(alarms().isEmpty());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent allow = shadowOf(add).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, allow.getAction());
        // The positive button opens the overlay settings screen for this package.
        assertEquals("package:" + add.getPackageName(), allow.getDataString());
    }

    /**
     * Each call toggles rows on the current selection, because the dialog reopens with the days
     * chosen before. Trace: Mon to Fri gives Weekdays. Toggling Sat and then cancelling keeps
     * Weekdays. Toggling Sat and Sun selects all seven, which gives Every day. Toggling Mon to Fri
     * off leaves Sat and Sun, which gives Weekends. Adding Mon and removing Sat leaves Mon and
     * Sun. Removing those leaves none, which gives Never.
     */
    @Test public void repeatSummaryNamesKnownDayGroups() {
        AddAlarmActivity add = Robolectric.buildActivity(AddAlarmActivity.class).setup().get();
        assertEquals("Never", add.binding.repeatTv.getText().toString());
        assertEquals("Weekdays", pickDays(add, true, 0, 1, 2, 3, 4));
        assertEquals("Weekdays", pickDays(add, false, 5));
        assertEquals("Every day", pickDays(add, true, 5, 6));
        assertEquals("Weekends", pickDays(add, true, 0, 1, 2, 3, 4));
        // A mix with no group name lists short day names joined by the ideographic comma.
        assertEquals("Mon、Sun", pickDays(add, true, 0, 5));
        assertEquals("Never", pickDays(add, true, 0, 6));
    }
}
