/*
 * Walks from the clock tab through settings into the about page. There it checks the version,
 * clears the cache twice, tries an update, and opens both web pages. It also traces how
 * CacheDataManager formats the combined size of the internal and external cache folders. The
 * helpers write files of a given size, click a dialog button by its exact label, and wait for a
 * loading popup to close. They also open whichever activity the previous one started.
 */
package com.valrolin.clock.ui.activity;

import static com.valrolin.clock.ui.activity.CityListActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.ui.fragment.ClockFragment;
import com.valrolin.clock.utils.CacheDataManager;
import com.valrolin.clock.utils.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** About (version, clear cache, no update, the two pages) and the cache size text. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * Creates the missing folders first, then writes the given number of zero bytes. A count of 0
     * leaves an empty file.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so the
     * loop clicks only a view whose text equals the label exactly. If no view matches, it throws
     * an AssertionError.
     */
    private static void tap(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (label.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * Requires the popup to be showing on entry. It then polls at most 100 times: each pass sleeps
     * 50 ms of wall-clock time and runs 10 ms of main-looper time. That allows about five seconds
     * in total before the final assertion fails.
     */
    private static void waitUntilClosed(Dialog loading) throws InterruptedException {
        assertTrue(loading.isShowing());
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertFalse(loading.isShowing());
    }

    /**
     * Takes and consumes the next intent that from started, checks its target class, and builds
     * that activity with the same intent, so its extras reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test public void aboutShowsVersionClearsCacheAndOpensPages() throws Exception {
        MMKV.defaultMMKV().putBoolean("agreeFirstTip", true);
        Context app = RuntimeEnvironment.getApplication();
        // A 2048-byte file in the cache folder is what later shows as "2.0KB".
        write(new File(app.getCacheDir(), "img/a.bin"), 2048);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ClockFragment) main.getSupportFragmentManager().getFragments().get(0)).binding.settingIv.performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        setting.binding.aboutUsRl.performClick();
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        assertEquals("v 1.0.0", about.binding.updateVersionTv.getText().toString());
        assertEquals("2.0KB", about.binding.clearCacheTv.getText().toString());

        // The clear row opens a confirm dialog, and its Clear button shows a loading popup. After
        // that popup closes, the size text is read again.
        about.binding.clearCacheRl.performClick();
        tap(ShadowDialog.getLatestDialog(), about.getString(R.string.clear));
        waitUntilClosed(ShadowDialog.getLatestDialog());
        // An empty cache shows "0K", the same text the size test expects before any file exists.
        assertEquals("0K", about.binding.clearCacheTv.getText().toString());

        // Something writes to the cache while it is cleared: the popup still closes, on the size left.
        idle(1100);
        about.binding.clearCacheRl.performClick();
        tap(ShadowDialog.getLatestDialog(), about.getString(R.string.clear));
        // The popup is captured before the file is written, so the wait below follows this popup
        // and not a later dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        Thread.sleep(300);
        // Written 300 ms after clearing starts. The 1024 bytes that remain then show as "1.0KB".
        write(new File(app.getCacheDir(), "web/b.bin"), 1024);
        waitUntilClosed(loading);
        assertEquals("1.0KB", about.binding.clearCacheTv.getText().toString());

        about.binding.updateVersionRl.performClick();
        assertEquals(about.getString(R.string.not_need_update), ShadowToast.getTextOfLatestToast());

        about.binding.serviceRl.performClick();
        WebActivity page = next(about, WebActivity.class);
        assertEquals(about.getString(R.string.user_protocol), page.binding.titleInclude.titleTv.getText().toString());
        // The web view loads exactly the URL that ConfigManager returns for each page.
        assertEquals(ConfigManager.getInstance().getServiceUrl(), shadowOf(page.binding.web).getLastLoadedUrl());
        about.binding.privateRl.performClick();
        page = next(about, WebActivity.class);
        assertEquals(about.getString(R.string.privacy_policy), page.binding.titleInclude.titleTv.getText().toString());
        assertEquals(ConfigManager.getInstance().getPrivateUrl(), shadowOf(page.binding.web).getLastLoadedUrl());
        for (String url : new String[]{ConfigManager.getInstance().getServiceUrl(), ConfigManager.getInstance().getPrivateUrl()}) {
            app.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
    }

    /**
     * Size trace across both folders: 0 bytes gives "0K". 1 byte gives "1B". 1 + 1023 = 1024 gives
     * "1.0KB". Adding 512 gives 1536, which is "1.5KB". Topping up to 3 × 1024 × 1024 gives
     * "3.0MB".
     */
    @Test public void cacheSizeTextCountsBothCacheFoldersAndStartsWithZeroOnlyWhenEmpty() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("0K", CacheDataManager.getTotalCacheSize(app));
        write(new File(app.getCacheDir(), "empty.bin"), 0);
        // An empty file still counts as zero, so the text stays "0K".
        assertEquals("0K", CacheDataManager.getTotalCacheSize(app));
        write(new File(app.getCacheDir(), "a/b/small.bin"), 1);
        assertEquals("1B", CacheDataManager.getTotalCacheSize(app));
        write(new File(app.getExternalCacheDir(), "ext.bin"), 1023);
        assertEquals("1.0KB", CacheDataManager.getTotalCacheSize(app));
        write(new File(app.getCacheDir(), "kb.bin"), 1536 - 1024);
        assertEquals("1.5KB", CacheDataManager.getTotalCacheSize(app));
        write(new File(app.getExternalCacheDir(), "mb.bin"), 3 * 1024 * 1024 - 1536);
        assertEquals("3.0MB", CacheDataManager.getTotalCacheSize(app));

        CacheDataManager.clearAllCache(app);
        assertEquals("0K", CacheDataManager.getTotalCacheSize(app));
        // Clearing empties both folders but keeps the internal cache folder itself.
        assertTrue(app.getCacheDir().isDirectory());
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals(0, app.getExternalCacheDir().list().length);
    }
}
