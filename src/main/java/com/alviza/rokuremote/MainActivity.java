/*
 * Main remote-control screen: it sends key presses and media-casting requests to the saved device
 * over a WebSocket ECP session, and hosts the tabbed pages, the gallery entry point and a
 * cast-settings shortcut. Volume-key input flows from onKeyDown through sendVoiceCommand and
 * sendKeyPress to sendEcpCommand, which opens the socket on first use and reuses it until onPause
 * closes and clears it. Casting builds a JSON input request in castMediaFile, stores it in
 * pendingInputJson and sends the "input" command, whose body buildRequestJson reads from that
 * field. requestCounter is shared state that numbers key-press and input request ids. Opening the
 * gallery depends on a permission check that differs by Android version and uses request code 333
 * both when asking and when handling the result.
 */
package com.alviza.rokuremote;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import tabs.TabTitleStrategy;

import callbacks.ImageLoadCallback;

import app.media.MediaItem;
import app.media.MediaType;

import viewmodel.SharedViewModel;

import navigation.FragmentNavigator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import app.fragments.ActionClickListener;
import app.fragments.GalleryFragment;
import app.fragments.LiveDataObserver;
import app.fragments.TaskRunnable;
import remote.AppState;
import remote.DialogClickListener;
import remote.IndicatorRunnable;
import app.resources.Poller;
import remote.SocketListener;
import remote.UiRunnable;
import remote.ViewClickListener;
import adapters.MainPagerAdapter;
import pager.PageChangeCallback;
import config.ConfigErrorListener;

import com.android.volley.Cache;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alviza.MyApplication;
import com.alviza.rokuremote.activities.DevicesActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.fragments.viewmodels.GalleryViewModel;
import com.alviza.rokuremote.helpers.DevicePrefs;
import com.alviza.rokuremote.helpers.RemoteConfig;

import rating.PollTask;
import ui.MessageBar;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import model.TertiaryViewModel;

/**
 * Besides being the activity, it receives device callbacks through ImageLoadCallback;
 * onDeviceChanged and onDeviceDisconnected hand their work to the UI thread with runOnUiThread, so
 * they can be called from any thread.
 */
public class MainActivity extends AppCompatActivity implements ImageLoadCallback {

    public TertiaryViewModel tertiaryViewModel;
    public TextView deviceNameView;
    public ImageView connectionIcon;
    public CardView currentTvCard;
    public GalleryViewModel galleryViewModel;
    public MediaItem mediaItem;
    public ConnectivityManager connectivityManager;
    /**
     * Started, stopped or replaced only by restartServer; null until that runs for the first time.
     */
    public Poller mediaServer;
    /**
     * Pre-incremented by buildRequestJson, so the first key press carries request-id "1".
     */
    public int requestCounter = 0;
    /**
     * Null means no ECP session is open; sendEcpCommand opens one when it finds null, and onPause
     * sets it back to null after closing it.
     */
    public WebSocket webSocket;

    /**
     * Counts how many Wi-Fi warnings sendKeyPress has shown; it is never reset here.
     */
    public int dialogShownCount = 0;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public MainPagerAdapter pagerAdapter;


    @Override
    public final void onDeviceChanged() {
        // Mode 0 selects what UiRunnable does; onDeviceDisconnected uses mode 1 for the other
        // case.
        runOnUiThread(new UiRunnable(this, 0));
    }


    public final boolean isWifiConnected() {
        // Below API 21 no check is made and the method reports Wi-Fi as connected.
        if (Build.VERSION.SDK_INT < 21) {
            // Assume connected on older versions
            return true;
        }

        if (connectivityManager == null) {
            // Fetched lazily and cached in the field so later calls skip the system-service
            // lookup.
            connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        }

        // Android 5.0+: Check using ConnectivityManager
        boolean wifiConnected = false;
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkInfo info = connectivityManager.getNetworkInfo(network);
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                // The result is an OR over every Wi-Fi network, so one connected Wi-Fi network
                // among several is enough for true.
                wifiConnected |= info.isConnected();
            }
        }
        return wifiConnected;
    }



    public final void checkGalleryPermissions() {
        // On API 33 and up, any one of the three media permissions is enough to open the gallery.
        if (Build.VERSION.SDK_INT >= 33) {
            // Android 13+
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                FragmentNavigator.navigate(this, GalleryFragment.newInstance(), "gallery_fragment");
            } else {
                String[] permissions = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO};
                // The request code 333 must match the check in onRequestPermissionsResult, which
                // opens the gallery when this request returns.
                ActivityCompat.requestPermissions(this, permissions, 333);
            }
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            // Android 6-12
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                FragmentNavigator.navigate(this, GalleryFragment.newInstance(), "gallery_fragment");
            } else {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, 333);
            }
        } else {
            // Older than Android 6
            FragmentNavigator.navigate(this, GalleryFragment.newInstance(), "gallery_fragment");
        }
    }


    public final void openCastSettings() {
        try {

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);


            // With Wi-Fi switched off, the user is told to connect and no settings screen is
            // opened.
            if (!wifiManager.isWifiEnabled()) {
                Toast.makeText(this, getString(R.string.connect_to_wifi_and_try_again), Toast.LENGTH_LONG).show();
                return;
            }
            // Any exception here, such as no activity handling the intent, falls through to the
            // next intent in the chain.
            startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Second attempt: the Wi-Fi display settings action, used when the standard cast
                // settings could not be opened.
                startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    // Last attempt is a vendor-specific picker; if that also fails, the user is
                    // told the feature is not available.
                    startActivity(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
                } catch (Exception e3) {
                    Toast.makeText(this, getString(R.string.sotty_feature_not_available_on_device), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Sends an ECP command over the WebSocket session; with no saved device or an empty host
     * address it opens DevicesActivity instead.
     */
    public final void sendEcpCommand(String request, String param) {

        if (DevicePrefs.loadConnectedDevice() != null && !DevicePrefs.loadConnectedDevice().getHostAddress().isEmpty()) {
            String rokuIpAddress = DevicePrefs.loadConnectedDevice().getHostAddress();

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(3000L, TimeUnit.MILLISECONDS);

            // Pings every 20 seconds keep the open session alive between key presses.
            clientBuilder.pingInterval(20L, TimeUnit.SECONDS);

            // build client
            OkHttpClient client = clientBuilder.build();

            if (webSocket == null) {
                Request.Builder builder = new Request.Builder();
                // The session endpoint is the device's host address on port 8060 at path
                // /ecp-session.
                builder.url("ws://" + rokuIpAddress + ":8060/ecp-session");
                builder.addHeader("Sec-WebSocket-Origin", "Android");
                builder.addHeader("Sec-WebSocket-Protocol", "ecp-2");

                Request sessionRequest = builder.build();

                // When the socket has to be opened, this command is not sent here: the request and
                // param go to the listener along with the new socket.
                SocketListener listener = new SocketListener(this, request, param);
                webSocket = client.newWebSocket(sessionRequest, listener);
            } else {
                // With a session already open, the command is serialized by buildRequestJson and
                // sent at once.
                String json = buildRequestJson(request, param);
                webSocket.send(json);
            }
        } else openDevices();
    }


    /**
     * Maps a spoken or configured command to an ECP key name; each command string matches at most
     * one line, and an unknown command leaves keyPress empty, which is still passed to
     * sendKeyPress.
     */
    public final void sendVoiceCommand(String command) {
        String keyPress = "";
        // For example "fast rewind" sets "Rev" here and every other line keeps that value.
        keyPress = TextUtils.equals(command, "volume up") ? "VolumeUp" : keyPress;
        keyPress = TextUtils.equals(command, "volume down") ? "VolumeDown" : keyPress;
        keyPress = TextUtils.equals(command, "next") ? "Right" : keyPress;
        keyPress = TextUtils.equals(command, "previous") ? "Left" : keyPress;
        keyPress = TextUtils.equals(command, "fast forward") ? "Fwd" : keyPress;
        keyPress = TextUtils.equals(command, "fast rewind") ? "Rev" : keyPress;
        keyPress = TextUtils.equals(command, "play") ? "Play" : keyPress;
        keyPress = TextUtils.equals(command, "pause") ? "Pause" : keyPress;
        keyPress = TextUtils.equals(command, "stop") ? "Stop" : keyPress;
        keyPress = TextUtils.equals(command, "back") ? "Back" : keyPress;
        keyPress = TextUtils.equals(command, "confirm") ? "Enter" : keyPress;
        keyPress = TextUtils.equals(command, "home") ? "Home" : keyPress;

        sendKeyPress(keyPress);

        // sendKeyPress also calls flashTopBar, so one command flashes the top bar twice.
        flashTopBar();
    }

    public final void sendKeyPress(String key) {


        // Without Wi-Fi a warning is shown, but the key is still sent once the warning count
        // passes 1.
        if (!isWifiConnected()) {

            View contentView = findViewById(android.R.id.content);
            if (contentView != null) {
                final MessageBar snackbar = MessageBar.make(
                        contentView,
                        getString(R.string.check_wifi),
                        0
                );

                snackbar.applyStyle();

                snackbar.applyTheme();

                snackbar.setAction(getString(R.string.ok_capital),
                        new ActionClickListener(snackbar,13));

                // The bar is shown while the count is 0 to 5, so at most six warnings appear.
                if (dialogShownCount <= 5) {
                    snackbar.show();
                    dialogShownCount++;
                }
            }
            // Tracing the count: the first press without Wi-Fi shows the bar, makes the count 1
            // and returns here; the second makes it 2 and goes on to send the key. If the content
            // view is null the count stays 0 and the method returns.
            if (dialogShownCount <= 1) {
                return;
            }
        }

        // Vibration defaults to on and the click sound to off when the preferences were never set.
        if (DevicePrefs.prefs.getBoolean("X_HAS_VIBRATION", true)) {
            findViewById(android.R.id.content).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (DevicePrefs.prefs.getBoolean("X_HAS_SOUND", false)) {
            // A new player is created for each press and released in its completion listener, so
            // players do not pile up.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.audio);
            if (mediaPlayer != null) {
                float volume = 0.03f;
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
        }

        flashTopBar();
        sendEcpCommand("key-press", key);
    }

    public final void setConnectionIndicator(boolean active) {
        // Does nothing before onCreate has bound the icon; the update itself runs on the UI
        // thread.
        if (connectionIcon == null) return;

        runOnUiThread(new IndicatorRunnable(this, active));
    }

    public final void updateDeviceName() {
        UPnPDevice connectedDevice = DevicePrefs.loadConnectedDevice();

        // The device is loaded before this check, but nothing is done with it when the view is not
        // bound yet.
        if (deviceNameView == null) return;

        if (connectedDevice == null) {
            // Make Current TV box fully clickable
            if (currentTvCard != null) {
                // With no saved device only the card's click listener is set, and the name text
                // keeps whatever it showed before.
                currentTvCard.setOnClickListener(new ViewClickListener(this,2));
            }
            return;
        }

        // Make Current TV box fully clickable
        if (currentTvCard != null) {
            currentTvCard.setOnClickListener(new ViewClickListener(this,2));
        }

        StringBuilder name = new StringBuilder();
        String friendlyName = connectedDevice.getFriendlyName();
        // The name is shown when friendlyName is non-empty or X_COOKIE is empty. A null
        // friendlyName shows as an empty name.
        if ((friendlyName != null && !friendlyName.isEmpty()) || DevicePrefs.prefs.getString("X_COOKIE", "").isEmpty()) {
            name.append(friendlyName == null ? "" : friendlyName);
            SpannableString spannableName = new SpannableString(name.toString());

            // Both branches apply the same white color, so the connection status does not change
            // how the name looks.
            boolean connected = DevicePrefs.prefs.getBoolean("X_CONNECTION_STATUS", false);
            if (connected) {
                spannableName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, spannableName.length(), 0);
            } else
                spannableName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, spannableName.length(), 0);
            deviceNameView.setText(spannableName);
        }
    }

    public final void flashTopBar() {
        AppBarLayout topAppBar = findViewById(R.id.topAppBar);
        // The Handler is created with the current thread's looper, so this method must run on a
        // thread that has one, such as the UI thread.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        Handler handler = new Handler();

        if (topAppBar == null) return;

        int grayColor = getResources().getColor(R.color.ios_system_gray_4_dark);
        int greenColor = getResources().getColor(R.color.ios_system_green_dark);

        // The one-shot animation goes green, gray, green, gray for 50, 25, 50 and 10 ms, 135 ms in
        // all.
        animationDrawable.addFrame(new ColorDrawable(greenColor), 50);
        animationDrawable.addFrame(new ColorDrawable(grayColor), 25);
        animationDrawable.addFrame(new ColorDrawable(greenColor), 50);
        animationDrawable.addFrame(new ColorDrawable(grayColor), 10);
        animationDrawable.setOneShot(true);
        topAppBar.setBackgroundDrawable(animationDrawable);
        animationDrawable.start();
        // TaskRunnable is posted 100 ms after the flash starts, while the last frames are still
        // playing.
        handler.postDelayed(new TaskRunnable(6), 100);
    }

    /**
     * Explains the media permission before the system prompt; when the permission is already held
     * it goes straight to checkGalleryPermissions, which opens the gallery.
     */
    public final void showMediaPermissionDialog() {
        if (Build.VERSION.SDK_INT >= 33 &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
            checkGalleryPermissions(); // Already granted
            return;
        }
        // Below API 23 neither early return applies, so the dialog is shown even though no runtime
        // permission is asked for.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            checkGalleryPermissions(); // Already granted
            return;
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialogStyle);
        builder.setTitle("This feature requires access to photo, video or music/audio files");
        builder.setMessage("For casting/sending photos, videos or music/audio files to your TV this app needs to have access to these files.\n\nThese media files will be ONLY used for sharing between this app and the connected TV over your home's WiFi network.\n\nYou will be asked for these permissions in the next step.\nYou can always manage these permissions by going to App Settings then Permissions");
        DialogClickListener okListener = new DialogClickListener(this,0);
        builder.setPositiveButton("OK", okListener);
        DialogClickListener settingsListener = new DialogClickListener(this,1);
        builder.setNegativeButton("App's Settings", settingsListener);
        SharedPreferences prefs = DevicePrefs.prefs;
        // The flag is set after the first showing, so the first dialog gives the intro text and
        // every later one gives the missing-permissions text.
        if (prefs.getBoolean("X_PERMISSIONS_DIALOG", false)) {
            builder.setTitle("Seems like there are Missing Permissions");
            builder.setMessage("There are missing permissions to access media files.\nFor casting/sending photos, videos or music/audio files to your TV this app needs to have access to these files.\n\nThese media files will be ONLY used for sharing between this app and the connected TV over your home's WiFi network.\n\nIf you want to be able to select images, videos or audio files please go to app settings and allow the permissions.");
        }
        builder.create().show();
        prefs.edit().putBoolean("X_PERMISSIONS_DIALOG", true).apply();
    }


    @Override
    public final void onDeviceDisconnected() {
        runOnUiThread(new UiRunnable(this, 1));
    }


    /**
     * Builds the JSON text for one ECP request. For "key-press" with param "Home" and
     * requestCounter 0 the result is {"request":"key-press","request-id":"1","param-key":"Home"}.
     */
    public final String buildRequestJson(String request, String param) {
        String json = "{\"request\":\"" + request + "\",\"request-id\":\"" + ++requestCounter + "\",\"param-key\":\"" + param + "\"}";

        // For "query-icon" and "launch" the param serves as both request id and channel id, but
        // the default string above has already been built, so requestCounter still goes up by one.
        if (request.equals("query-icon"))
            json = "{\"request\":\"" + request + "\",\"request-id\":\"" + param + "\",\"param-channel-id\":\"" + param + "\"}";

        if (request.equals("launch"))
            json = "{\"request\":\"" + request + "\",\"request-id\":\"" + param + "\",\"param-mode\":\"async\",\"param-channel-id\":\"" + param + "\"}";

        // For "input" the body is pendingInputJson, which castMediaFile must set before sending;
        // the counter goes up once in the default string and once more here, so each input request
        // uses two numbers.
        if (request.equals("input")) {
            try {
                pendingInputJson.put("request-id", String.valueOf(++requestCounter));
                json = pendingInputJson.toString();

            } catch (JSONException e) {
                json = pendingInputJson.toString();
            }
        }
        return json;
    }

    @Override
    public final void onBackPressed() {
        // The back stack, not the added fragments: the tab pages live in this manager too.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            // get the current tab
            if (viewPager.getCurrentItem() != 0) {
                // With no back-stack entries, Back first returns to the first tab and closes the
                // activity only from there.
                viewPager.setCurrentItem(0);
            } else
                finish();
        } else {
            // getFragmentManager is the platform manager, separate from the support manager
            // counted above; when it has no entries, super.onBackPressed runs the default
            // handling.
            if (getFragmentManager().getBackStackEntryCount() >= 1)
                getFragmentManager().popBackStack();
            else
                super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);

        tertiaryViewModel = new ViewModelProvider(this).get(TertiaryViewModel.class);

        setSupportActionBar(findViewById(R.id.toolbar));

        // Instantiate My View Model
        galleryViewModel = ViewModelProviders.of(this).get(GalleryViewModel.class);

        // Tie in my Observer with the Live Data
        galleryViewModel.getObservable().observe(this, new LiveDataObserver(this,2));

        deviceNameView = findViewById(R.id.current_device_text_view);
        connectionIcon = findViewById(R.id.connection_imageView);

        currentTvCard = findViewById(R.id.current_tv_cardView);

        Button moreFeaturesButton = findViewById(R.id.more_features);
        if (moreFeaturesButton != null) {
            moreFeaturesButton.setOnClickListener(new ViewClickListener(this,0));
        }

        Button keyboardButton = findViewById(R.id.keyboard_button);
        // Unlike more_features, keyboard_button is not null-checked, so the layout must contain
        // it.
        keyboardButton.setOnClickListener(new ViewClickListener(this,1));


        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new MainPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only through the tabs or from code.
        viewPager.setUserInputEnabled(false);
        SharedViewModel viewModel = new ViewModelProvider(this).get(SharedViewModel.class);

        /** Attaching the layout with the viewpager */
        TabTitleStrategy strategy = new TabTitleStrategy(11);
        // The mediator is attached after the adapter is set, since TabLayoutMediator needs the
        // ViewPager2 adapter when it attaches.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
        mediator.attach();


        PageChangeCallback pageChangeCallback = new PageChangeCallback(this,2);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        updateDeviceName();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        AppState appState = new AppState();
        // RemoteConfig handles the response and ConfigErrorListener the failure; both are given
        // the same AppState.
        RemoteConfig remoteConfig = new RemoteConfig(appState);

        // Fetches the configuration from the URL held in the connection_api string resource
        // through a new Volley queue.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(getString(R.string.connection_api), remoteConfig, new ConfigErrorListener(appState,22));
        Volley.newRequestQueue(this).add(jsonRequest);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // volume keys send the command configured for them, unless it is "none"
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // The stored command is lower-cased so it matches sendVoiceCommand's lower-case
            // strings whatever its stored case.
            String command = DevicePrefs.prefs.getString("X_VOLUME_UP_SHORT", "volume up").toLowerCase();
            if (TextUtils.equals(command, "none")) {
                return super.onKeyDown(keyCode, event);
            } else {
                sendVoiceCommand(command);
                // Returning true consumes the key, so the phone's own volume does not change; with
                // "none" the system handles the key as usual.
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            String command = DevicePrefs.prefs.getString("X_VOLUME_DOWN_SHORT", "volume down").toLowerCase();
            if (TextUtils.equals(command, "none")) {
                return super.onKeyDown(keyCode, event);
            } else {
                sendVoiceCommand(command);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Pending requests with these two tags are cancelled before the disk cache is cleared.
        MyApplication.requestQueue.cancelAll("rokuCommand");
        MyApplication.requestQueue.cancelAll("asdf");
        Cache diskCache = MyApplication.requestQueue.getCache();
        // The clear runs while holding the cache's monitor, so it does not overlap other code that
        // locks the same cache object.
        synchronized (diskCache) {
            diskCache.clear();
            VolleyLog.d("Cache cleared.");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (webSocket != null) {
                // Code 1000 is the normal WebSocket closure status.
                webSocket.close(1000, null);
            }
        } finally {
            // Set to null in finally so that, even if close throws, the next sendEcpCommand opens
            // a new session.
            webSocket = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 333 the gallery is opened without reading grantResults, so the result is the
        // same whether the permission was granted or denied.
        if (requestCode == 333) {
            // Returning from the media permission request, navigate to GalleryFragment
            FragmentNavigator.navigate(this, GalleryFragment.newInstance(), "gallery_fragment");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The name is refreshed on every return to the screen, since a device may have been picked
        // in DevicesActivity meanwhile.
        updateDeviceName();
        // A new PollTask is created on each resume and replaces the earlier reference in pollTask.
        pollTask = new PollTask(this, 25);
    }

    public final void openDevices() {
        startActivity(new Intent(this, DevicesActivity.class));
    }

    /**
     * Sends the selected mediaItem to the device as an ECP "input" request; nothing happens
     * without a selected item or a non-empty base URL from RemoteConfig.
     */
    public final void castMediaFile() {
        if (mediaItem == null) return;

        DevicePrefs.loadConnectedDevice();

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Formatter.formatIpAddress turns the Wi-Fi interface's int address into dotted form; the
        // media URLs below point at this address.
        int ipAddress = wifiInfo.getIpAddress();
        String localIpAddress = Formatter.formatIpAddress(ipAddress);

        if (RemoteConfig.buildBaseUrl() != null && !RemoteConfig.buildBaseUrl().isEmpty()) {
            String inputUrl = RemoteConfig.buildBaseUrl() + "/input/15985?";

            String inputQuery = "t=v&videoformat=";
            String mediaUrl = mediaItem.url;
            String fileExtension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(mediaUrl);
            if (fileExtension != null) {
                android.webkit.MimeTypeMap mimeTypeMap = android.webkit.MimeTypeMap.getSingleton();
                String mime = mimeTypeMap.getMimeTypeFromExtension(fileExtension);
            }
            // The title is the name after the last '/' without its extension. For example,
            // ".../Music/My Song.mp3" gives "My Song", and ".../Movies/clip" gives "clip".
            int titleEnd = mediaUrl.lastIndexOf(".") > mediaUrl.lastIndexOf("/") ? mediaUrl.lastIndexOf(".") : mediaUrl.length();
            String title = mediaUrl.substring(mediaUrl.lastIndexOf("/") + 1, titleEnd);
            String extension = "";
            try {
                extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(mediaUrl);
            } catch (Exception e) {
                int dotIndex = mediaUrl.lastIndexOf(".");
                extension = mediaUrl.substring(dotIndex);
                extension = extension.replace(".", "");
            }
            // When the extension from the URL is empty, it is taken from the item's path after its
            // last '.', if the file name has one.
            if (extension.isEmpty() && mediaItem.getPath().lastIndexOf(".") > mediaItem.getPath().lastIndexOf("/")) {
                extension = mediaItem.getPath().substring(mediaItem.getPath().lastIndexOf(".")).replace(".", "");
            }
            long timestamp = System.currentTimeMillis();

            if (mediaItem.type == MediaType.VIDEO) {

                String videoUrl = "http://" + localIpAddress + ":10055/video/" + title + "-" + timestamp + ".mp4";

                String encodedVideoUrl = RemoteConfig.encodeUrl(videoUrl);
                inputQuery += extension;

                inputQuery += "&videoname=";
                inputQuery += title;

                inputQuery += "&videoresolution=";
                // The resolution is truncated to an int before being put in the query and the
                // params.
                int resolution = (int) mediaItem.resolution;
                inputQuery += resolution;

                inputQuery += "&framerate=24&k=(null)&a=sta&h=" + localIpAddress + "%3A10077&u=";

                inputQuery += encodedVideoUrl;

                //request json

                JSONObject inputRequest = new JSONObject();
                JSONObject params = new JSONObject();

                try {

                    inputRequest.put("request", "input");
                    inputRequest.put("param-channel-id", "15985");

                    params.put("videoformat", "mp4");
                    params.put("t", "v");
                    params.put("a", "sta");
                    params.put("framerate", "24");
                    params.put("videoname", title);
                    params.put("k", "(null)");
                    params.put("u", videoUrl);
                    params.put("h", localIpAddress + ":10077");
                    params.put("videoresolution", String.valueOf(resolution));
                    // param-params holds the inner object as a JSON string, not as a nested
                    // object.
                    inputRequest.put("param-params", params.toString());


                    // pendingInputJson must be set before the send, because buildRequestJson reads
                    // it for the "input" request.
                    pendingInputJson = inputRequest;
                    sendEcpCommand("input", "");


                } catch (Exception e) {
                }

            }
            if (mediaItem.type == MediaType.IMAGE) {

                // Images use the same URL scheme as video, under /image/ and always ending in
                // .jpg.
                String imageUrl = "http://" + localIpAddress + ":10055/image/" + title + "-" + timestamp + ".jpg";

                RemoteConfig.encodeUrl(imageUrl);

                //request json
                JSONObject inputRequest = new JSONObject();
                JSONObject params = new JSONObject();

                try {

                    inputRequest.put("request", "input");
                    inputRequest.put("param-channel-id", "15985");
                    params.put("t", "p");
                    params.put("tr", "crossfade");
                    params.put("a", "sta");
                    params.put("k", "(null)");
                    params.put("u", imageUrl);
                    params.put("h", localIpAddress + ":10077");
                    inputRequest.put("param-params", params.toString());


                    pendingInputJson = inputRequest;
                    sendEcpCommand("input", "");


                } catch (Exception e) {

                }

            }


            if (mediaItem.type == MediaType.AUDIO) {
                // The song URL always ends in .mp3, while songFormat below reports the extension
                // taken from the media URL or path.
                String songUrl = "http://" + localIpAddress + ":10055/audio/" + title + "-" + timestamp + ".mp3";
                RemoteConfig.encodeUrl(songUrl);

                String albumArtUrl = "http://" + localIpAddress + ":10055/artwork/" + title + "-" + timestamp + ".jpg";

                RemoteConfig.encodeUrl(albumArtUrl);

                // These replacements percent-encode single characters of the title; for example
                // "My Song (Live)" becomes "My%20Song%20%28Live%29". A '%' already present is left
                // as it is.
                title = title.replaceAll(":", "%3A");
                title = title.replaceAll("/", "%2F");
                title = title.replaceAll(" ", "%20");
                title = title.replaceAll("\\(", "%28");
                title = title.replaceAll("\\)", "%29");
                title = title.replaceAll("&", "%26");
                title = title.replaceAll(",", "%2C");
                title = title.replaceAll("!", "%21");
                title = title.replaceAll("\\+", "%2B");

                title = title.replaceAll("×", "%C3%97");
                title = title.replaceAll("÷", "%C3%B7");


                title = title.replaceAll("=", "%3D");
                title = title.replaceAll("@", "%40");
                title = title.replaceAll("\\$", "%24");
                title = title.replaceAll("\\^", "%5E");
                title = title.replaceAll("'", "%27");
                title = title.replaceAll("`", "%60");
                title = title.replaceAll("~", "%7E");
                title = title.replaceAll("\\{", "%7B");
                title = title.replaceAll("\\}", "%7D");
                title = title.replaceAll("\\[", "%5B");
                title = title.replaceAll("\\]", "%5D");

                String artistName = mediaItem.artist;

                JSONObject inputRequest = new JSONObject();
                JSONObject params = new JSONObject();

                try {

                    inputRequest.put("request", "input");
                    inputRequest.put("param-channel-id", "15985");

                    params.put("t", "a");
                    params.put("songFormat", extension);
                    params.put("artistname", artistName);
                    params.put("albumarturl", albumArtUrl);
                    params.put("a", "sta");
                    params.put("k", "(null)");

                    params.put("u", songUrl);
                    params.put("h", localIpAddress + ":10077");

                    inputRequest.put("param-params", params.toString());


                    pendingInputJson = inputRequest;
                    sendEcpCommand("input", "");


                } catch (Exception e) {
                }

            }


        }
    }

    /**
     * Request body for the next "input" command, written by castMediaFile and read by
     * buildRequestJson.
     */
    public JSONObject pendingInputJson;

    /**
     * Stops the media server if one exists and starts the same instance again; only when there was
     * none, or restarting throws IOException, is a new Poller created and started.
     */
    public final void restartServer() {
        if (mediaServer != null) {
            try {
                // Stop failures are ignored so that the restart still goes ahead.
                mediaServer.stop();
            } catch (Exception ignored) {
            }
        }

        // Restart it
        if (mediaServer != null) {
            try {
                mediaServer.start();
                // Returning here keeps the restarted instance and skips creating a new one.
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mediaServer = new Poller(this);
        try {
            mediaServer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the PollTask created in onResume.
     */
    public PollTask pollTask;

}
