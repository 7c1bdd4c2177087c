/*
 * Tests CityListActivity: its sorted and grouped list, the letter index bar, and case-insensitive
 * search. A Chinese-locale run checks the pinyin index letters. The helpers idle, open and pick
 * are public or package-visible, so other activity tests can use them to advance the main looper
 * and to open or pick from a city list started for a result. open peeks at the started intent and
 * leaves it queued. pick consumes it and returns any result to the caller.
 */
package com.valrolin.clock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.bean.CityBean;
import com.valrolin.clock.ui.adapter.CityAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The city list (index bar, search) and the index letters and order of its data. */
@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

    /**
     * Runs the main looper forward by the given fake time, delivering posted and delayed work that
     * falls due.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the city list that caller just started for a result, once its data is in. */
    static CityListActivity open(Activity caller) {
        // Peeks without removing, so pick can still consume the same intent afterwards.
        ShadowActivity.IntentForResult started = shadowOf(caller).peekNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), started.intent.getComponent().getClassName());
        CityListActivity list = Robolectric.buildActivity(CityListActivity.class, started.intent).setup().get();
        // Waits 600 ms of looper time so the city data is in the adapter before callers read it.
        idle(600);
        return list;
    }

    /** Picks the first search match for query in the list caller started; a pick goes back to caller. */
    public static CityListActivity pick(Activity caller, String query) {
        CityListActivity list = open(caller);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        list.binding.searchCityEt.setText(query);
        idle(100);
        // Taps the first search result, so the query must match at least one city.
        list.binding.searchCityRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity shadow = shadowOf(list);
        // Only a pick that finishes the list returns a result. The result code and intent are
        // handed to the caller as the system would, followed by 100 ms of idle for the caller to
        // apply them.
        if (list.isFinishing()) {
            shadowOf(caller).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
            idle(100);
        }
        return list;
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (CityBean bean : ((CityAdapter) rv.getAdapter()).getData()) names.add(bean.getDisplayName());
        return names;
    }

    private static String firstVisible(CityListActivity list) {
        // Reads the adapter row at the first visible position, so it reflects how far the list has
        // scrolled.
        int pos = ((LinearLayoutManager) list.binding.cityRv.getLayoutManager()).findFirstVisibleItemPosition();
        return ((CityAdapter) list.binding.cityRv.getAdapter()).getData().get(pos).getDisplayName();
    }

    @Test public void listIsGroupedTheIndexBarJumpsAndSearchFilters() {
        MMKV.defaultMMKV().putBoolean("agreeFirstTip", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the first tab the center button opens the city list for a result.
        main.binding.bottomCenterIv.performClick();
        CityListActivity list = open(main);
        assertEquals(main.getString(R.string.title_add_city), list.binding.titleInclude.titleTv.getText().toString());

        // Sorted by name; the first row of each letter group has room for its header above it.
        List<String> all = names(list.binding.cityRv);
        // The list holds 53 cities, starting with Accra.
        assertEquals(53, all.size());
        assertEquals("Accra", all.get(0));
        RecyclerView rv = list.binding.cityRv;
        View accra = rv.getChildAt(0);
        // Accra's top offset equals the height of the header space above the first group.
        int header = accra.getTop();
        assertTrue(header > 0);
        // Child i matches adapter row i only while the list is unscrolled, and only rows that are
        // laid out are checked.
        for (int i = 1; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            boolean groupStart = all.get(i).charAt(0) != all.get(i - 1).charAt(0);
            int gap = row.getTop() - rv.getChildAt(i - 1).getBottom();
            // The first row of a letter group must sit farther below the previous row than the
            // header height. Any other row must sit closer than that.
            assertTrue(all.get(i), groupStart ? gap > header : gap < header);
        }

        // The bar holds only the letters that occur; touching "L" brings the L group to the top.
        List<String> letters = new ArrayList<>();
        for (String name : all) {
            // The letters come out in the same sorted order as the names, with each letter listed
            // once.
            if (!letters.contains(name.substring(0, 1))) letters.add(name.substring(0, 1));
        }
        View bar = list.binding.indexBar;
        // Aims at the middle of the L slot, assuming the letters share the bar height equally. For
        // example, if L is 8th of 20 letters on a 400 px bar, y = 400 × 7.5 / 20 = 150.
        float y = bar.getHeight() * (letters.indexOf("L") + 0.5f) / letters.size();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        idle(100);
        assertEquals("Lagos", firstVisible(list));

        // Search: substring in any case; empty text hides the results.
        list.binding.searchCityEt.setText("ON");
        idle(100);
        assertEquals(View.VISIBLE, list.binding.searchCityRv.getVisibility());
        List<String> found = names(list.binding.searchCityRv);
        // "ON" matches these four names whatever their case, and they stay in list order.
        assertEquals(List.of("Hong Kong", "Honolulu", "London", "Toronto"), found);
        list.binding.searchCityEt.setText("");
        // Clearing the text hides the results at once, with no idle needed.
        assertEquals(View.GONE, list.binding.searchCityRv.getVisibility());
    }

    /**
     * The zh-rCN qualifier loads the Chinese city names.
     */
    @Test @Config(qualifiers = "zh-rCN")
    public void chineseNamesAreIndexedByPinyinInitial() {
        MMKV.defaultMMKV().putBoolean("agreeFirstTip", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomCenterIv.performClick();
        CityListActivity list = open(main);
        List<CityBean> data = ((CityAdapter) list.binding.cityRv.getAdapter()).getData();
        List<String> tags = new ArrayList<>();
        String lastPinyin = "";
        for (CityBean bean : data) {
            // The data must be sorted by pinyin, so each pinyin compares equal to or after the one
            // before it.
            assertTrue(bean.getBaseIndexPinyin().compareTo(lastPinyin) >= 0);
            lastPinyin = bean.getBaseIndexPinyin();
            // The index tag is always the first letter of the pinyin.
            assertEquals(lastPinyin.substring(0, 1), bean.getBaseIndexTag());
            tags.add(bean.getDisplayName() + bean.getBaseIndexTag());
        }
        assertTrue(tags.containsAll(List.of("北京B", "东京D", "圣诞岛S", "伦敦L", "阿克拉A")));
        assertEquals("阿克拉", data.get(0).getDisplayName());
        TextView first = (TextView) list.binding.cityRv.getChildAt(0).findViewById(R.id.itemNameTv);
        // The first row on screen shows the first data entry, so the view and the adapter agree on
        // the order.
        assertEquals("阿克拉", first.getText().toString());
    }
}
