/*
 * Tests the Clock tab: the default city's time and face, the world clock list (add, refuse a
 * duplicate, delete, keep across launches) and the digital text in 12 and 24 hours. setUp pins the
 * JVM zone to Asia/Tokyo and stores agreeFirstTip, and tearDown restores the zone. startMain,
 * clockTab and text are package-visible so other tests in this package can reuse them. The last
 * test moves the system zone case by case and posts ChangeDefaultTimeZoneEvent, so that the clock
 * shows a chosen local time.
 */
package com.valrolin.clock.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.valrolin.clock.AlarmTestKit;
import com.valrolin.clock.R;
import com.valrolin.clock.event.ChangeDefaultTimeZoneEvent;
import com.valrolin.clock.ui.activity.CityListActivity;
import com.valrolin.clock.ui.activity.CityListActivityTest;
import com.valrolin.clock.ui.activity.MainActivity;
import com.valrolin.clock.utils.ConfigManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** The Clock tab, its world clocks and the digital time text in 12 and 24 hours. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ClockFragmentTest {

    private TimeZone savedZone;

    @Before public void setUp() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        MMKV.defaultMMKV().putBoolean("agreeFirstTip", true);
    }

    @After public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Each call builds and fully sets up a new MainActivity; a second call in the same test sees
     * what the first one stored.
     */
    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ClockFragment clockTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClockFragment) return (ClockFragment) fragment;
        }
        throw new AssertionError("no Clock tab");
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String twelveHour(Calendar calendar) {
        // Calendar.HOUR runs from 0 to 11, so noon reads 0 with AM_PM 1 and is shown as 12.
        // Midnight keeps 0 and gives "00:mm AM".
        int hour = calendar.get(Calendar.HOUR) == 0 && calendar.get(Calendar.AM_PM) == 1 ? 12 : calendar.get(Calendar.HOUR);
        return String.format(Locale.US, "%02d:%02d %s", hour, calendar.get(Calendar.MINUTE), calendar.get(Calendar.AM_PM) == 0 ? "AM" : "PM");
    }

    @Test public void clockTabShowsTheDefaultCityTimeAndFace() throws InterruptedException {
        // The expected time is taken before and after startup, so a minute rollover during setup
        // still matches one of the two.
        String before = twelveHour(Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo")));
        ClockFragment clock = clockTab(startMain());
        String after = twelveHour(Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo")));
        String shown = clock.binding.timeTv.getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        assertEquals("Tokyo", clock.binding.cityTv.getText().toString());
        // The default face is bg_clock_one.
        assertEquals(R.mipmap.bg_clock_one, shadowOf(clock.binding.clockStyleIv.getDrawable()).getCreatedFromResId());

        // Ticks that come late (the phone slept) do not hold the clock back: the next one shows the
        // system time again, one second ahead as ever.
        Thread.sleep(2000);
        CityListActivityTest.idle(1000);
        // The delta is a double, so the long arguments widen and the three-double assertEquals is
        // used; the 300 ms allows for time spent inside idle.
        assertEquals(Calendar.getInstance().getTimeInMillis() + 1000, clock.binding.clock.getCurCalendar().getTimeInMillis(), 300.0);
    }

    @Test public void worldClocksAreAddedRefusedDeletedAndKept() {
        MainActivity main = startMain();
        ClockFragment clock = clockTab(main);
        main.binding.bottomCenterIv.performClick();
        // Lower-case and partial names ("paris", "york") are enough for pick to find Paris and New
        // York.
        CityListActivityTest.pick(main, "paris");
        CityListActivityTest.idle(1000);
        main.binding.bottomCenterIv.performClick();
        CityListActivityTest.pick(main, "york");
        RecyclerView rows = clock.binding.clockRv;
        // The city added last is listed first. From Tokyo (+9), New York at -5 is 14 h behind and
        // Paris at +1 is 8 h behind.
        assertEquals(2, rows.getChildCount());
        assertEquals("New York", text(rows.getChildAt(0), R.id.cityTv));
        assertEquals("Behind by 14 h", text(rows.getChildAt(0), R.id.tipTv));
        assertEquals("Paris", text(rows.getChildAt(1), R.id.cityTv));
        assertEquals("Behind by 8 h", text(rows.getChildAt(1), R.id.tipTv));

        CityListActivityTest.idle(1000);
        main.binding.bottomCenterIv.performClick();
        // Picking a city that is already listed leaves the city list open and shows the has_city
        // toast.
        CityListActivity refused = CityListActivityTest.pick(main, "Paris");
        assertFalse(refused.isFinishing());
        assertEquals(main.getString(R.string.has_city), ShadowToast.getTextOfLatestToast());

        // Slide the first row left (on its card: the next row covers its bottom padding), then tap Delete.
        View row = rows.getChildAt(0);
        // For example, a row 200 px high with 20 px of bottom padding is touched at top + 90.
        float y = row.getTop() + (row.getHeight() - row.getPaddingBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        int width = rows.getWidth();
        // All the events share one timestamp; the moves go from 80% down to 20% of the width in
        // 10% steps, after a DOWN at 90%.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        for (int step = 8; step >= 2; step--) {
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, width * step / 10f, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width * 0.2f, y, 0));
        CityListActivityTest.idle(500);
        View delete = row.findViewById(R.id.deleteLl);
        assertEquals(delete.getWidth(), row.getScrollX());
        // With the row scrolled left by Delete's width, Delete sits at the right edge, so the tap
        // lands on its centre and goes through the list's touch handling.
        float x = width - delete.getWidth() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        CityListActivityTest.idle(100);
        assertEquals(1, rows.getChildCount());

        // A fresh launch shows only Paris, so the deletion was stored and not just removed from
        // the view.
        RecyclerView again = clockTab(startMain()).binding.clockRv;
        assertEquals(1, again.getChildCount());
        assertEquals("Paris", text(again.getChildAt(0), R.id.cityTv));
    }

    @Test public void digitalTimeFollowsTheTwelveOrTwentyFourHourSetting() throws InterruptedException {
        MainActivity main = startMain();
        ClockFragment clock = clockTab(main);
        main.binding.bottomCenterIv.performClick();
        CityListActivityTest.pick(main, "London");
        // Each case moves the system zone to one where it is now that time (London stays 9 h behind).
        ConfigManager.getInstance().setCurTimeZoneRawOffset(9);
        // {hour, minute, 24-hour?, main clock, London row (9 h behind)}
        Object[][] cases = {
                {12, 5, false, "12:05 PM", "03:05", " AM"},
                {10, 7, false, "10:07 AM", "01:07", " AM"},
                {23, 59, false, "11:59 PM", "02:59", " PM"},
                {23, 58, true, "23:58", "14:58", ""},
                {0, 30, true, "00:30", "15:30", ""},
        };
        for (Object[] c : cases) {
            // changeTimeFormat toggles the setting, so it is called only when the current format
            // differs from the case.
            if ((boolean) c[2] != ConfigManager.getInstance().getTimeFormat()) {
                ConfigManager.getInstance().changeTimeFormat();
            }
            AlarmTestKit.clearOfMinuteChange();
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Minutes from UTC now to the target time, moved into -720..719; adding 36*60 keeps
            // the left side positive before %. Example: target 12:05 at UTC 03:00 gives (725 - 180
            // + 2160) % 1440 - 720 = 545, that is GMT+09:05.
            int offset = ((int) c[0] * 60 + (int) c[1] - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE) + 36 * 60) % (24 * 60) - 12 * 60;
            String zone = String.format(Locale.US, "GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60);
            TimeZone.setDefault(TimeZone.getTimeZone(zone));
            // The new zone is also stored under systemTimeZoneId, and the event tells the fragment
            // to read it again; the idle lets the view update.
            MMKV.defaultMMKV().putString("systemTimeZoneId", zone);
            EventBus.getDefault().post(new ChangeDefaultTimeZoneEvent());
            CityListActivityTest.idle(100);
            assertEquals(c[3], clock.binding.timeTv.getText().toString());
            View row = clock.binding.clockRv.getChildAt(0);
            // London at raw 0 against the current offset of 9 is 9 h behind; for example, 12:05 PM
            // gives 03:05 with " AM" in the unit view.
            assertEquals(c[4], text(row, R.id.timeTv));
            assertEquals(c[5], text(row, R.id.timeUnitTv));
        }
    }
}
