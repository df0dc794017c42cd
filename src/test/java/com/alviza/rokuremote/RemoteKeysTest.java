package com.alviza.rokuremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.alviza.rokuremote.activities.DevicesActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.RokuTv;

/** The remote's keys reach the stand-in TV over the ECP session. */
@RunWith(RobolectricTestRunner.class)
public class RemoteKeysTest {
    private final RokuTv tv = new RokuTv("127.0.0.2", "Living Room");

    @Before
    public void setUp() throws Exception {
        tv.start();
        DevicePrefs.prefs.edit().clear().commit();
        onWifi();
    }

    /** The phone is on Wi-Fi, so keys go out without the Wi-Fi warning. */
    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(7), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        leave();
        tv.dropSession();
        tv.close();
    }

    /** The activity that start() made last. */
    private static ActivityController<MainActivity> started;

    /**
     * Leaves the app as a user does: onPause closes the ECP session, and a session the app closed
     * is not reported lost. A session that the TV drops instead is reported from OkHttp's thread,
     * and that post can land in the next test, opening the device list there.
     */
    static void leave() {
        if (started != null) started.pause();
        started = null;
    }

    /**
     * Runs the main looper until the bar that the activity shows has closed by itself (LENGTH_LONG
     * and its slides in and out fit in 4 s). Material's SnackbarManager outlives the test, and the
     * bar's timeout is dropped with the looper's queue between tests: a bar left open would make the
     * next test's bar wait behind it, held only by a weak reference, and a garbage collection then
     * loses it.
     */
    static void awaitBarClosed(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    static MainActivity start(boolean storedTv) {
        if (storedTv) DevicePrefs.saveConnectedDevice(new UPnPDevice("127.0.0.2", "Living Room"));
        started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Waits for the TV to log the line, running the main looper meanwhile. */
    static boolean await(RokuTv tv, String line) throws InterruptedException {
        for (int i = 0; i < 100 && !tv.log().contains(line); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return tv.log().contains(line);
    }

    static void touch(View view, int action, long time, float x) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void keysReachTheTv() throws Exception {
        MainActivity main = start(true);

        main.findViewById(R.id.Up).performClick();
        assertTrue(await(tv, "key-press Up"));

        View volumeUp = main.findViewById(R.id.VolumeUp);
        volumeUp.performLongClick();
        touch(volumeUp, MotionEvent.ACTION_UP, SystemClock.uptimeMillis(), 5);
        assertTrue(await(tv, "key-up VolumeUp"));
        List<String> log = tv.log();
        assertTrue(log.indexOf("key-down VolumeUp") >= 0 && log.indexOf("key-down VolumeUp") < log.indexOf("key-up VolumeUp"));

        main.findViewById(R.id.arrows_to_numbers_button).performClick();
        View pad = main.findViewById(R.id.gestures_cardview);
        touch(pad, MotionEvent.ACTION_DOWN, 0, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 20, 120);
        touch(pad, MotionEvent.ACTION_MOVE, 40, 220);
        touch(pad, MotionEvent.ACTION_UP, 50, 300);
        assertTrue(await(tv, "key-press Left"));

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(await(tv, "key-press VolumeDown"));
        DevicePrefs.prefs.edit().putString("X_VOLUME_DOWN_SHORT", "Fast Rewind").commit();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(await(tv, "key-press Rev"));

        DevicePrefs.prefs.edit().putString("X_VOLUME_DOWN_SHORT", "none").commit();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        main.findViewById(R.id.Down).performClick();
        assertTrue(await(tv, "key-press Down"));
        assertEquals(1, tv.log().stream().filter("key-press VolumeDown"::equals).count());
    }

    /** Turns the key sound on; the list gets each player made from then on. */
    static List<MediaPlayer> soundOn() {
        DevicePrefs.prefs.edit().putBoolean("X_HAS_SOUND", true).commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    /** Each sound has played out and its player was released. */
    static void assertReleased(List<MediaPlayer> players, int count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(count, players.size());
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void keySoundPlaysOncePerKeyAndIsReleased() throws Exception {
        List<MediaPlayer> players = soundOn();
        MainActivity main = start(true);
        main.findViewById(R.id.Up).performClick();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(await(tv, "key-press VolumeUp"));
        assertReleased(players, 2);
    }

    @Test
    public void keyWithoutStoredTvOpensDevices() {
        MainActivity main = start(false);
        shadowOf(main).clearNextStartedActivities();

        main.findViewById(R.id.Up).performClick();

        assertEquals(DevicesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextKeyAfterDroppedSessionOpensNewOne() throws Exception {
        MainActivity main = start(true);
        // The Touchpad tab was visited, so both remote tabs follow the session.
        main.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        main.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.Up).performClick();
        assertTrue(await(tv, "key-press Up"));
        Object first = main.webSocket;

        tv.dropSession();
        for (int i = 0; i < 100 && main.webSocket != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One loss opens the device list once.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        int opened = 0;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (DevicesActivity.class.getName().equals(next.getComponent().getClassName())) opened++;
        }
        assertEquals(1, opened);
        main.findViewById(R.id.Home).performClick();

        assertTrue(await(tv, "key-press Home"));
        assertNotSame(first, main.webSocket);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("one toast a session", 2, ShadowToast.shownToastCount());
    }

    @Test
    public void appsButtonOpensAppsAndTouchpadToggleSwitchesAtFirstTap() {
        MainActivity main = start(true);
        main.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View touchpad = main.getSupportFragmentManager().findFragmentByTag("f1").getView();

        touchpad.findViewById(R.id.arrows_to_numbers_button).performClick();
        assertEquals(View.VISIBLE, touchpad.findViewById(R.id.arrows_container_view).getVisibility());
        assertEquals(View.INVISIBLE, touchpad.findViewById(R.id.gestures_cardview).getVisibility());

        touchpad.findViewById(R.id.more_apps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("AppsFragment"));
    }
}
