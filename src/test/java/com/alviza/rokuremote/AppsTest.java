package com.alviza.rokuremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alviza.rokuremote.database.AppDatabase;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;
import com.alviza.rokuremote.model.RokuApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.fragments.AppsFragment;
import app.ui.AppViewHolder;
import stubs.RokuTv;

/** The apps tab lists the TV's apps, launches one and keeps favourites. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    private final RokuTv tv = new RokuTv("127.0.0.2", "Living Room");

    @Before
    public void setUp() throws Exception {
        // The singleton is cleared before and after each test, so one test's database is never
        // seen by the next.
        AppDatabase.instance = null;
        // commit writes synchronously, so the prefs are empty before the activity starts.
        DevicePrefs.prefs.edit().clear().commit();
        tv.addApp("12", "News");
        tv.addApp("837", "Movies");
        tv.addApp("2285", "Music");
        // The apps are added in this order, and the first test expects the listing
        // News,Movies,Music.
        tv.start();
    }

    @After
    public void tearDown() {
        tv.close();
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** Starts the app and opens the apps tab. */
    private static AppsFragment openApps(boolean storedTv) {
        // Storing the device tells the app which TV to address; the second test leaves it out on
        // purpose.
        if (storedTv) DevicePrefs.saveConnectedDevice(new UPnPDevice("127.0.0.2", "Living Room"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(2).select();
        // Runs the pending main-thread work so the selected tab's fragment is attached before the
        // search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppsFragment) return (AppsFragment) fragment;
        }
        throw new AssertionError("no apps fragment");
    }

    /**
     * Tries up to 100 rounds of 20 ms looper time plus 50 ms of real sleep, about 5 s of real
     * time, so that network and database threads can finish. It returns the final check instead of
     * failing.
     */
    private static boolean poll(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    private static AppViewHolder cell(RecyclerView list, int position) {
        // RecyclerView creates view holders only after measure and layout, so every lookup first
        // lays the list out at 1080x1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (AppViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            AppViewHolder cell = cell(list, i);
            // A position without a bound holder appears as null, so the compared string shows the
            // gap.
            names.append(i == 0 ? "" : ",").append(cell == null ? null : cell.titleText.getText());
        }
        return names.toString();
    }

    @Test
    public void listsLaunchesAndKeepsFavourites() throws Exception {
        AppsFragment apps = openApps(true);
        assertTrue(poll(() -> names(apps.allAppsList).equals("News,Movies,Music")));

        // Position 1 is Movies, so clicking it should reach the stub as launch 837.
        cell(apps.allAppsList, 1).itemView.performClick();
        assertTrue(tv.awaitLog("launch 837", 5000));

        // Marks Movies as a favourite, then switches to the favourites list, which should show
        // Movies alone.
        cell(apps.allAppsList, 1).favoriteButton.performClick();
        apps.getView().findViewById(R.id.favorites_apps_button).performClick();
        assertEquals(View.VISIBLE, apps.favoriteAppsList.getVisibility());
        assertTrue(poll(() -> names(apps.favoriteAppsList).equals("Movies")));

        // The TV lists one more app on the next query-apps; Movies stays a favourite.
        tv.addApp("99", "Weather");
        // Try again sends a new query-apps. A count of 4 shows that the list with Weather was
        // stored.
        apps.getView().findViewById(R.id.try_again_button).performClick();
        assertTrue(poll(() -> apps.allAppsList.getAdapter().getItemCount() == 4));
        assertEquals("Movies", names(apps.favoriteAppsList));
        // Movies is still at index 1 and keeps its favourite flag after the list is saved again.
        assertTrue(((RokuApp) apps.apps.get(1)).isFavorite);
    }

    @Test
    public void withoutStoredTvTheErrorShowsAndNothingIsSent() throws Exception {
        AppsFragment apps = openApps(false);
        // Ten rounds, about 0.5 s, give any send time to reach the stub before the empty log is
        // asserted.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, apps.connectionErrorText.getVisibility());
        assertEquals(0, apps.allAppsList.getAdapter().getItemCount());
        assertTrue(tv.log().isEmpty());
    }
}
