/*
 * Tests MainActivity behaviour beyond the remote keys: remote flags read from a stub server into
 * DevicePrefs keys, a launch counter for the rating prompt kept in its own preferences file,
 * emptying the Volley disk cache on low memory, the help page opened from a card, and back
 * navigation from the apps tab. Each test begins from cleared DevicePrefs holding one stored TV.
 */
package com.alviza.rokuremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alviza.MyApplication;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;
import com.android.volley.Cache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.fragments.InformationFragment;
import app.resources.IdResources;
import stubs.FlagsServer;

/** Remote flags, rating counter, low memory, help card and back navigation. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Before
    public void setUp() {
        // Clears flags and settings left by earlier tests; commit writes synchronously before the
        // activity reads them.
        DevicePrefs.prefs.edit().clear().commit();
        DevicePrefs.saveConnectedDevice(new UPnPDevice("127.0.0.2", "Living Room"));
    }

    private static MainActivity start() {
        // Idling after setup runs work posted during creation before any assertion.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static SharedPreferences raterPrefs() {
        return MyApplication.instance.getSharedPreferences("app_rater_key_pref", 0);
    }

    @Test
    public void remoteFlagsAreStoredAndWrongTypeSkipped() throws Exception {
        // The JSON mixes types: the string "7" is still expected to become the int 7, while "soon"
        // for a flag is expected to be skipped.
        FlagsServer flags = new FlagsServer(
                "{\"bannerAdEnabled\":false,\"interstitialMinPresses\":\"7\",\"show-rating\":false,\"use-new-discovery\":\"soon\"}");
        flags.start();
        try {
            start();
            // Waits up to 100 rounds of 50 ms for the rating key, taken as the sign that the flags
            // were stored; a timeout leaves the assertions below to fail.
            for (int i = 0; i < 100 && !DevicePrefs.prefs.contains("X_SHOW_RATING"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Closes the stub server even if starting the activity throws.
            flags.close();
        }
        // Default true, so reading false proves the flag was stored.
        assertFalse(DevicePrefs.prefs.getBoolean("X_SHOW_BANNER_AD", true));
        assertEquals(7, DevicePrefs.prefs.getInt("X_MIN_PRESSES_INTERSTITIAL", 0));
        assertFalse(DevicePrefs.prefs.getBoolean("X_SHOW_RATING", true));
        // Absence of the key shows the wrong-typed value was dropped, not stored as a default.
        assertFalse(DevicePrefs.prefs.contains("X_NEW_DISCOVERY"));
    }

    @Test
    public void resumeCountsLaunchesForTheRating() {
        raterPrefs().edit().putInt("APP_RATER_KEY", 127).commit();
        start();
        // One start counts one launch: 127 becomes 128.
        assertEquals(128, raterPrefs().getInt("APP_RATER_KEY", 0));
    }

    @Test
    public void ratingOffStoresNothing() {
        DevicePrefs.prefs.edit().putBoolean("X_SHOW_RATING", false).commit();
        raterPrefs().edit().putInt("APP_RATER_KEY", 127).commit();
        start();
        // With the rating flag off the counter is left at 127.
        assertEquals(127, raterPrefs().getInt("APP_RATER_KEY", 0));
    }

    @Test
    public void lowMemoryEmptiesTheVolleyCache() {
        MainActivity main = start();
        Cache.Entry entry = new Cache.Entry();
        entry.data = new byte[64];
        MyApplication.requestQueue.getCache().put("http://127.0.0.1/x", entry);
        // Finding at least one file here first shows the put reached disk, so an empty folder
        // afterwards proves low memory removed it.
        File folder = new File(main.getCacheDir(), "volley");
        assertTrue(folder.listFiles().length > 0);

        main.onLowMemory();

        assertEquals(0, folder.listFiles().length);
    }

    @Test
    public void helpCardShowsHelpPageAndItsButtonClosesIt() {
        MainActivity main = start();
        main.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(IdResources.help_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InformationFragment help = (InformationFragment) main.getSupportFragmentManager().findFragmentByTag("informationFragment");
        assertNotNull(help);
        WebView webView = help.getView().findViewById(IdResources.webView);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The help page comes from the app's bundled assets.
        assertEquals("file:///android_asset/help.html", shadowOf(webView).getLastLoadedUrl());

        help.getView().findViewById(IdResources.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cancel button removes the fragment, so its tag no longer resolves.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("informationFragment"));
    }

    @Test
    public void backOnAppsTabReturnsToFirstTab() {
        MainActivity main = start();
        main.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        main.onBackPressed();

        assertEquals(0, main.viewPager.getCurrentItem());
        // Back moves to page 0 instead of closing the activity.
        assertFalse(main.isFinishing());
    }
}
