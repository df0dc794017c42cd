package com.alviza.rokuremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;

import app.fragments.GalleryFragment;
import app.imaging.MediaArtModel;
import app.fragments.GalleryFragment2;
import app.fragments.PlaybackFragment;
import loaders.LoaderFactory;
import navigation.FragmentNavigator;

import com.alviza.rokuremote.discovery.UPnPDevice;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.ModelLoader;
import com.alviza.rokuremote.helpers.DevicePrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import stubs.RokuTv;

/** A picked phone file is cast to the stand-in TV, which fetches it from the app's server. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /** The phone's MediaStore: one video and one image, both files in a temp folder. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * The fields are static because Robolectric creates the provider itself; tests set the
         * paths before any query runs.
         */
        static String video;
        static String image;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns follow the caller's projection, so the cursor fits whatever
            // MediaLoaderTask asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Audio and any other URI get an empty cursor.
            String path = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? video
                    : uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? image : null;
            if (path != null) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    // DATA gets the path and every other column gets "1". The video projection
                    // _id, _data, duration, height therefore gives the row 1, path, 1, 1.
                    row[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? path : "1";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final RokuTv tv = new RokuTv("127.0.0.2", "Living Room");
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        tv.start();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(7), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // Granting the permissions up front lets the gallery load without the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        // The sizes differ, so the fetch log line shows which file the TV got: 150000 bytes for
        // the video and 20000 for the photo.
        FakeMediaStore.video = file("clip.mp4", 150_000);
        FakeMediaStore.image = file("photo.jpg", 20_000);
        // Registers the provider under MediaStore's authority, so the app's content resolver
        // queries it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        DevicePrefs.saveConnectedDevice(new UPnPDevice("127.0.0.2", "Living Room"));
        startApp();
    }

    /**
     * Kept separate so a test can destroy the activity and start a fresh one.
     */
    private void startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // Stops the media server of the last activity so it does not outlive the test.
        if (main != null && main.mediaServer != null) main.mediaServer.stop();
        tv.dropSession();
        tv.close();
    }

    private String file(String name, int size) throws Exception {
        File file = folder.newFile(name);
        byte[] bytes = new byte[size];
        // Seeding with the size makes each file's bytes the same on every run.
        new Random(size).nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file.getPath();
    }

    /**
     * Tries up to 200 rounds of 50 ms looper time plus 50 ms of sleep, about 10 s of real time,
     * then fails the test if the condition is still false.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the gallery from the remote's cast button and returns the loaded page of the given tab. */
    private GalleryFragment2 openGalleryTab(int tab) throws InterruptedException {
        // Waits until the remote tab's view exists and shows the cast button.
        await(() -> main.findViewById(R.id.CastView) != null);
        main.findViewById(R.id.CastView).performClick();
        return galleryTab(tab);
    }

    /** The loaded page of the given tab of the gallery shown. */
    private GalleryFragment2 galleryTab(int tab) throws InterruptedException {
        await(() -> main.getSupportFragmentManager().findFragmentByTag("gallery_fragment") != null);
        GalleryFragment gallery = (GalleryFragment) main.getSupportFragmentManager().findFragmentByTag("gallery_fragment");
        await(() -> gallery.viewPager.getAdapter() != null);
        // Switches tab without animation so the page becomes current at once.
        gallery.viewPager.setCurrentItem(tab, false);
        GalleryFragment2[] page = new GalleryFragment2[1];
        await(() -> {
            for (Fragment f : gallery.getChildFragmentManager().getFragments()) {
                // The loaded page is the visible child that has at least one row.
                if (f.getUserVisibleHint() && ((GalleryFragment2) f).recyclerView.getChildCount() > 0) page[0] = (GalleryFragment2) f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    private void pickAndAwaitFetch(GalleryFragment2 page, String input, String path) throws InterruptedException {
        // The first row is the only item, so this picks the file that the provider listed.
        page.recyclerView.getChildAt(0).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("PlaybackFragment") != null);
        // The stub first logs the input command and then a fetch of the file's length, for example
        // "fetched 150000 bytes" for the video.
        await(() -> tv.log().contains(input));
        assertTrue(tv.log().toString(), tv.awaitLog("fetched " + new File(path).length() + " bytes", 10000));
    }

    @Test
    public void pickedVideoIsFetchedByTheTv() throws Exception {
        // The observer count before anything opens is compared at the end, to show that closed
        // screens removed their lifecycle observers.
        int activityObservers = ((LifecycleRegistry) main.getLifecycle()).getObserverCount();
        GalleryFragment2 videos = openGalleryTab(0);
        assertEquals(1, videos.recyclerView.getChildCount());
        // The title shows the file name without its extension, so clip.mp4 is listed as clip.
        assertEquals("clip", ((TextView) videos.recyclerView.getChildAt(0).findViewById(R.id.video_name)).getText().toString());

        pickAndAwaitFetch(videos, "input t=v", FakeMediaStore.video);
        assertEquals(FakeMediaStore.video, main.mediaItem.getPath());
        PlaybackFragment playback = (PlaybackFragment) main.getSupportFragmentManager().findFragmentByTag("PlaybackFragment");
        // The RemoteKeysTest helpers watch the MediaPlayers while Play is pressed once, and the
        // stub must log key-press Play.
        List<MediaPlayer> players = RemoteKeysTest.soundOn();
        playback.getView().findViewById(R.id.Play).performClick();
        await(() -> tv.log().contains("key-press Play"));
        RemoteKeysTest.assertReleased(players, 1);

        // "Pick media" and "Close" undo the replace: the gallery shows again, the app stays.
        for (int button : new int[] {R.id.pick_media, R.id.cancel_button}) {
            // Each button pops the playback entry pushed by the replace, which shows the gallery
            // again. The same item is then picked again for the next round.
            main.findViewById(button).performClick();
            await(() -> main.getSupportFragmentManager().findFragmentByTag("PlaybackFragment") == null);
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("gallery_fragment").isVisible());
            assertFalse(main.isFinishing());
            galleryTab(0).recyclerView.getChildAt(0).performClick();
            await(() -> main.getSupportFragmentManager().findFragmentByTag("PlaybackFragment") != null);
            // Lets the new playback screen settle before the next button is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        // After the loop playback is open again, so this Close removes it first.
        main.findViewById(R.id.cancel_button).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("PlaybackFragment") == null);
        // The gallery's own Close then returns to the tabs.
        main.findViewById(R.id.cancel_button).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("gallery_fragment") == null);
        assertFalse(main.isFinishing());
        // Screens that are gone no longer follow the media lists.
        assertFalse(playback.galleryModel.getObservable().hasObservers());
        assertEquals(activityObservers, ((LifecycleRegistry) main.getLifecycle()).getObserverCount());
    }

    @Test
    public void videoWithoutExtensionIsFetchedByTheTv() throws Exception {
        // Replaces the setUp path with a file named clip that has no extension; the provider reads
        // the static field at query time.
        FakeMediaStore.video = file("clip", 150_000);
        pickAndAwaitFetch(openGalleryTab(0), "input t=v", FakeMediaStore.video);
    }

    /** A new activity's server takes over port 10055 from the destroyed one's, so the new pick is served. */
    @Test
    public void photoPickedAfterRestartIsFetchedWithItsOwnSize() throws Exception {
        pickAndAwaitFetch(openGalleryTab(0), "input t=v", FakeMediaStore.video);
        // Fully tears down the first activity before the second starts, and the second pick must
        // still be fetched.
        controller.pause().stop().destroy();
        startApp();
        // Tab 1 lists photos, which are sent as input t=p and fetched as 20000 bytes.
        pickAndAwaitFetch(openGalleryTab(1), "input t=p", FakeMediaStore.image);
    }

    @Test
    public void playbackWithNothingPickedShowsNoMedia() throws Exception {
        // Opens playback directly without a pick, so there is no media item to send.
        FragmentNavigator.replaceFragment(main, new PlaybackFragment(), "PlaybackFragment");
        String message = main.getString(R.string.no_media_selected_to_show);
        await(() -> hasText(main.getWindow().getDecorView(), message));
        // No input command may reach the stub.
        assertFalse(tv.log().stream().anyMatch(line -> line.startsWith("input")));
        RemoteKeysTest.awaitBarClosed(main);
    }

    /** The Glide module is generated and registered, so a song's art is read by LoaderFactory. */
    @Test
    public void songArtGoesThroughLoaderFactory() {
        // Asks Glide's registry for every loader that handles a MediaArtModel built from the video
        // path.
        List<ModelLoader<MediaArtModel, ?>> loaders = Glide.get(main).getRegistry().getModelLoaders(new MediaArtModel(FakeMediaStore.video));
        assertTrue(loaders.stream().anyMatch(loader -> loader instanceof LoaderFactory));
    }

    private static boolean hasText(View view, String text) {
        // A depth-first search of the view tree for a TextView whose text matches exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
