/*
 * Drives MainActivity under Robolectric to check tab switching, the centre button, exit on a
 * second Back, recreation, and the first-run notice dialog. startAndGetNotice returns the dialog
 * shown by one launch, or null if that launch showed none. shown reports whether a tab fragment is
 * attached and not hidden. The notice test builds three activities in a row and relies on the
 * choice made in one launch carrying over to the next: declining finishes the activity, and
 * accepting means the third launch shows no notice at all.
 */
package com.valrolin.clock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valrolin.clock.R;
import com.valrolin.clock.ui.fragment.AlarmFragment;
import com.valrolin.clock.ui.fragment.ClockFragment;
import com.valrolin.clock.utils.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tabs, double Back and the first-run notice through the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Dialog startAndGetNotice(ActivityController<MainActivity> controller) {
        // Clearing the shadow's record first means a null result below belongs to this launch, not
        // to a dialog left from an earlier controller in the same test.
        ShadowDialog.reset();
        controller.setup();
        return ShadowDialog.getLatestDialog();
    }

    private static boolean shown(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the first fragment of the given type is checked; if no fragment of that type is
            // attached, the method falls through and returns false.
            if (type.isInstance(fragment)) {
                return !fragment.isHidden();
            }
        }
        return false;
    }

    @Test public void tabsShowTheirScreensAndDoubleBackLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity, ClockFragment.class));
        assertFalse(shown(activity, AlarmFragment.class));

        // Selecting the Alarm tab must both hide the Clock fragment and give the tab label the
        // cl_main_sel colour.
        activity.binding.alarmTv.performClick();
        assertTrue(shown(activity, AlarmFragment.class));
        assertFalse(shown(activity, ClockFragment.class));
        assertEquals(activity.getColor(R.color.cl_main_sel), activity.binding.alarmTv.getCurrentTextColor());

        // With the Alarm tab selected, the centre button starts AddAlarmActivity; Robolectric only
        // records the intent, so the test reads it back rather than seeing a new screen.
        activity.binding.bottomCenterIv.performClick();
        assertEquals(AddAlarmActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first Back only shows the exit_tip toast. No looper time is advanced between the two
        // calls, so the second Back falls inside any time window the activity allows.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test public void recreateKeepsFourTabsWithOneShown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().binding.alarmTv.performClick();
        // recreate destroys and rebuilds the activity from saved state; the checks below expect no
        // duplicate tabs and the Clock tab shown again, even though Alarm was selected before.
        MainActivity activity = controller.recreate().get();
        int tabs = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Counting by the container id leaves out any fragment hosted outside contentFl.
            tabs += fragment.getId() == R.id.contentFl ? 1 : 0;
        }
        assertEquals(4, tabs);
        assertTrue(shown(activity, ClockFragment.class));
        assertFalse(shown(activity, AlarmFragment.class));
        assertEquals(activity.getColor(R.color.cl_main_sel), activity.binding.clockTv.getCurrentTextColor());
    }

    @Test public void firstRunNoticeOpensPagesAndIsRemembered() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class);
        Dialog notice = startAndGetNotice(first);
        assertNotNull(notice);
        TextView content = notice.findViewById(R.id.contentTv);
        Spanned text = (Spanned) content.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // The notice text must carry exactly two link spans; clicking the second one opens
        // WebActivity.
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent page = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Matching against the Bundle's string form checks that the ConfigManager.getPrivateUrl
        // value is passed without depending on the extra's key name.
        assertTrue(page.getExtras().toString().contains(ConfigManager.getInstance().getPrivateUrl()));

        // Declining the notice finishes the activity.
        notice.findViewById(R.id.cancelTv).performClick();
        assertTrue(first.get().isFinishing());

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class);
        notice = startAndGetNotice(second);
        // Accepting keeps this activity open, and the acceptance is stored, so the third launch
        // below shows no dialog.
        notice.findViewById(R.id.submitTv).performClick();
        assertFalse(second.get().isFinishing());

        assertNull(startAndGetNotice(Robolectric.buildActivity(MainActivity.class)));
    }
}
