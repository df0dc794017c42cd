/*
 * Tests the TV discovery screen under Robolectric, using stub TVs that answer searches from
 * loopback addresses. Each test starts its TVs, builds the activity and then polls with await,
 * which runs the main looper while background threads work, until rows appear, vanish or the
 * activity finishes. DevicePrefs holds the chosen device, so each test checks what a tap or the IP
 * dialog left stored there. The tvs list and the devices field are shared with the @After method,
 * which stops discovery and then closes every TV.
 */
package com.alviza.rokuremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alviza.rokuremote.activities.DevicesActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.RokuTv;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * Every started TV is kept here so teardown closes it, even when an assertion fails part way.
     */
    private final List<RokuTv> tvs = new ArrayList<>();
    /**
     * Set only by tests that build DevicesActivity, so teardown can stop its discovery before the
     * TVs close.
     */
    private DevicesActivity devices;

    @After
    public void closeTvs() {
        // Stays null in the IP setup test, which builds MainActivity instead.
        if (devices != null) {
            devices.stopDiscovery();
        }
        tvs.forEach(RokuTv::close);
    }

    private void startTv(String address, String name) throws Exception {
        RokuTv tv = new RokuTv(address, name);
        // Added before start, so a TV whose start throws is still closed in teardown.
        tvs.add(tv);
        tv.start();
    }

    /**
     * Polls for up to 15 s. Each round sleeps 50 ms of real time for network threads and advances
     * the main looper 50 ms so posted UI work and delayed tasks run; about 300 rounds fit before
     * the final assertion fails.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Checks only the rows attached as children, reading each row's device_name text; returns null
     * when no row matches.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.device_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void listsFoundTvsDropsOneThatStopsAnsweringAndTapStoresOne() throws Exception {
        startTv("127.0.0.2", "Living Room");
        startTv("127.0.0.3", "Bedroom");
        // The chained assignment keeps a local for the lambdas and sets the field that teardown
        // uses.
        DevicesActivity activity = devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_devices);

        await(() -> rowNamed(list, "Living Room") != null && rowNamed(list, "Bedroom") != null);
        // Status text is checked only once both rows show, so the count must read 2.
        assertEquals("Found (2) TV devices, still searching...",
                ((TextView) activity.findViewById(R.id.search_status)).getText().toString());
        View bedroom = rowNamed(list, "Bedroom");
        assertEquals("127.0.0.3", ((TextView) bedroom.findViewById(R.id.device_ip)).getText().toString());

        // A TV switched off answers no more searches: after two silent rounds its row goes.
        tvs.get(0).close();
        await(() -> rowNamed(list, "Living Room") == null);
        assertEquals("Found (1) device, Still searching...",
                ((TextView) activity.findViewById(R.id.search_status)).getText().toString());
        // Looked up again, since the list may have rebound its row views after Living Room went.
        bedroom = rowNamed(list, "Bedroom");

        bedroom.performClick();
        // Choosing a row finishes the activity; only after that is the stored device read.
        await(activity::isFinishing);
        UPnPDevice stored = DevicePrefs.loadConnectedDevice();
        assertEquals("127.0.0.3", stored.getHostAddress());
        assertEquals("Bedroom", stored.getFriendlyName());
    }

    @Test
    public void searchStartsAgainWhenTheListShowsAgain() throws Exception {
        ActivityController<DevicesActivity> controller = Robolectric.buildActivity(DevicesActivity.class).setup();
        devices = controller.get();
        // The activity is stopped before any TV exists, so a row can only come from a search begun
        // again on restart and resume.
        controller.pause().stop();
        startTv("127.0.0.2", "Living Room");
        controller.restart().resume();
        RecyclerView list = devices.findViewById(R.id.recycler_devices);
        await(() -> rowNamed(list, "Living Room") != null);
    }

    @Test
    public void tapOnTvThatWentAwayTellsUserAndStoresNothing() throws Exception {
        // A device is stored first, so the test can show that a failed tap leaves it unchanged.
        DevicePrefs.saveConnectedDevice(new UPnPDevice("127.0.0.2", "Living Room"));
        startTv("127.0.0.3", "Bedroom");
        DevicesActivity activity = devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_devices);
        await(() -> rowNamed(list, "Bedroom") != null);

        // Here tvs.get(0) is Bedroom, the only TV started, closed after its row showed so the tap
        // picks a TV that no longer answers.
        tvs.get(0).close();
        rowNamed(list, "Bedroom").performClick();
        await(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertTrue(!activity.isFinishing());
        assertEquals("127.0.0.2", DevicePrefs.loadConnectedDevice().getHostAddress());
        // Lets the snackbar close so it cannot hold up a later test's bar.
        RemoteKeysTest.awaitBarClosed(activity);
    }

    @Test
    public void ipSetupWithEmptyFieldStoresNothing() throws Exception {
        DevicePrefs.saveConnectedDevice(new UPnPDevice("127.0.0.2", "Living Room"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 3 without smooth scrolling; the card is awaited since it may appear only after the
        // looper runs.
        activity.viewPager.setCurrentItem(3, false);
        await(() -> activity.findViewById(R.id.ip_setup_card) != null);

        activity.findViewById(R.id.ip_setup_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ip_setup_edit_text)).setText("  ");
        dialog.findViewById(R.id.connect_ip_setup_button).performClick();
        // Runs any posted work so a save, had one happened, would be seen below.
        shadowOf(Looper.getMainLooper()).idle();

        UPnPDevice stored = DevicePrefs.loadConnectedDevice();
        assertEquals("127.0.0.2", stored.getHostAddress());
        assertEquals("Living Room", stored.getFriendlyName());
    }
}
