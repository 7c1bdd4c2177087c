/*
 * Tests the settings screens reached from the Clock tab (clock style, default city, 12/24 hours,
 * About) together with their visible effects on the Clock tab and the Alarm list, and checks
 * TimeZoneManager.getDifHour arithmetic directly. setUp pins the JVM default zone to Asia/Tokyo
 * (raw +9), so every hour difference here is fixed, and it stores agreeFirstTip before any
 * activity is built. tearDown puts the saved zone back. The next helper follows the last intent
 * that was started by building that activity from it, because Robolectric records started
 * activities but does not launch them. The qualifiers fix the screen size the views are measured
 * at.
 */
package com.valrolin.clock.ui.activity;

import static com.valrolin.clock.ui.activity.CityListActivityTest.idle;
import static com.valrolin.clock.ui.activity.CityListActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.ui.fragment.AlarmFragment;
import com.valrolin.clock.ui.fragment.ClockFragment;
import com.valrolin.clock.utils.ConfigManager;
import com.valrolin.clock.utils.TimeZoneManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

/** Settings (clock style, default city, 12/24 hours, About) and the hour difference rule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingActivityTest {

    /**
     * TimeZone.setDefault is JVM-wide, so the original zone is kept here and restored after each
     * test; otherwise Tokyo would leak into later tests.
     */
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
     * Returns the first attached fragment of the type; if there is none, it throws an
     * AssertionError naming the type, which fails the test.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getName());
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each call takes the next one in
     * order. The intent is handed to buildActivity so the new activity receives its extras.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int hourOf(ClockFragment clock) {
        return clock.binding.clock.getCurCalendar().get(Calendar.HOUR_OF_DAY);
    }

    @Test public void settingsChangeStyleDefaultCityAndHourFormat() {
        // An alarm stored at 1640, which the Alarm list shows below as 04:40 PM or 16:40 depending
        // on the format.
        new AlarmSettingDb(RuntimeEnvironment.getApplication())
                .insert(false, 1640, 0, "", false, "Work", "Once");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClockFragment clock = tab(main, ClockFragment.class);
        // On the Clock tab, the centre button opens the city list, and pick adds Paris as a world
        // clock.
        main.binding.bottomCenterIv.performClick();
        pick(main, "Paris");
        clock.binding.settingIv.performClick();
        SettingActivity setting = next(main, SettingActivity.class);

        // Clock style: the mark follows the choice and the Clock tab's face takes its background.
        setting.binding.clockStyleRl.performClick();
        // Style one is marked at first. Choosing style three moves the mark, and after 1000 ms of
        // looper time the Clock tab's face uses bg_clock_three.
        ClockStyleActivity style = next(setting, ClockStyleActivity.class);
        assertEquals(View.VISIBLE, style.binding.styleOneSelIv.getVisibility());
        style.binding.styleThreeRl.performClick();
        assertEquals(View.INVISIBLE, style.binding.styleOneSelIv.getVisibility());
        assertEquals(View.VISIBLE, style.binding.styleThreeSelIv.getVisibility());
        idle(1000);
        assertEquals(R.mipmap.bg_clock_three, shadowOf(clock.binding.clockStyleIv.getDrawable()).getCreatedFromResId());

        // Default city New York (-5): the main clock goes 14 hours back, Paris is now 6 hours ahead.
        int tokyoHour = hourOf(clock);
        // Tokyo (+9) to New York (-5) is -14 h; for example, tokyoHour 3 gives (3 + 24 - 14) % 24
        // = 13, where adding 24 keeps the value non-negative. Paris at +1 is then 1 - (-5) = 6 h
        // ahead of the new default.
        setting.binding.timeZoneRl.performClick();
        CityListActivity list = pick(setting, "New York");
        assertEquals(setting.getString(R.string.title_select_city), list.binding.titleInclude.titleTv.getText().toString());
        assertEquals("New York", setting.binding.timeZoneTv.getText().toString());
        assertEquals("New York", clock.binding.cityTv.getText().toString());
        assertEquals((tokyoHour + 24 - 14) % 24, hourOf(clock));
        idle(100);
        View paris = clock.binding.clockRv.getChildAt(0);
        assertEquals("Ahead by 6 h", text(paris, R.id.tipTv));

        // 12/24 hours: the switch, the main clock, the city row and the alarm row.
        RecyclerView alarms = tab(main, AlarmFragment.class).binding.alarmRv;
        main.binding.alarmTv.performClick();
        idle(100);
        assertEquals("04:40 PM", text(alarms.getChildAt(0), R.id.timeTv) + text(alarms.getChildAt(0), R.id.timeUnitTv));
        main.binding.clockTv.performClick();
        assertTrue(clock.binding.timeTv.getText().toString().matches("\\d\\d:\\d\\d [AP]M"));
        // Tapping the row switches to 24 hours and changes the switch icon to ic_switch_open; the
        // Clock tab, the city row and the Alarm list all follow.
        setting.binding.timeFormatRl.performClick();
        idle(100);
        assertEquals(R.mipmap.ic_switch_open, shadowOf(setting.binding.timeFormatIv.getDrawable()).getCreatedFromResId());
        assertTrue(clock.binding.timeTv.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("", text(clock.binding.clockRv.getChildAt(0), R.id.timeUnitTv));
        main.binding.alarmTv.performClick();
        idle(100);
        assertEquals("16:40", text(alarms.getChildAt(0), R.id.timeTv) + text(alarms.getChildAt(0), R.id.timeUnitTv));

        // The About row opens AboutUsActivity.
        setting.binding.aboutUsRl.performClick();
        next(setting, AboutUsActivity.class);
    }

    @Test public void hourDifferenceIsTheOffsetOfTheCityMinusTheReference() {
        TimeZoneManager zones = TimeZoneManager.getInstance();
        // Each case is {reference, city, expected}, and the expected value is city minus
        // reference; for example, {8, -7} gives -7 - 8 = -15.
        int[][] cases = {{8, 16, 8}, {16, 8, -8}, {-8, -5, 3}, {-5, -8, -3}, {8, -7, -15}, {-7, 8, 15},
                {0, 5, 5}, {5, 0, -5}, {0, -3, -3}, {-3, 0, 3}, {4, 4, 0}};
        for (int[] c : cases) {
            assertEquals(c[0] + " to " + c[1], c[2], zones.getDifHour(c[0], c[1]));
        }
        // One argument: from the system zone (Tokyo, +9), as the default city is stored.
        assertEquals(-14, zones.getDifHour(-5));
        // The current raw offset starts out as the system zone's, 9 for Tokyo, which is why the
        // one-argument call above gives -5 - 9 = -14.
        assertEquals(9, ConfigManager.getInstance().getCurTimeZoneRawOffset());

        // A picked world city is measured from the default city, not from the system zone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClockFragment clock = tab(main, ClockFragment.class);
        main.binding.bottomCenterIv.performClick();
        pick(main, "Tokyo");
        // A city with no difference from the default city gets "Today" as its tip.
        assertEquals("Today", text(clock.binding.clockRv.getChildAt(0), R.id.tipTv));
        // The default city is set to raw -10, and its stored difference from Tokyo is set to
        // match: -10 - 9 = -19.
        ConfigManager.getInstance().setCurTimeZoneRawOffset(-10);
        ConfigManager.getInstance().setDefaultTimeZoneDifHour(-19);
        idle(1000);
        main.binding.bottomCenterIv.performClick();
        pick(main, "Sydney");
        // Sydney (+10) measured from the default city gives 10 - (-10) = 20 h ahead; measured from
        // Tokyo it would have been 1 h.
        assertEquals("Ahead by 20 h", text(clock.binding.clockRv.getChildAt(0), R.id.tipTv));
    }
}
