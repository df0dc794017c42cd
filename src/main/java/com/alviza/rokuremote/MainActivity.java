package com.alviza.rokuremote;

import A4.m_2;
import A4.s_2;
import A4.t_2;
import A4.u_2;
import A4.w_2;
import A4.x_2;
import A4.y_2;

import tabs.TabTitleStrategy;

import callbacks.ImageLoadCallback;

import media.MediaItem;
import media.MediaType;

import viewmodel.SharedViewModel;

import navigation.FragmentNavigator;

import M0.i_2;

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

import androidx.cardview.widget.CardView;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alviza.MyApplication;
import com.alviza.rokuremote.activities.DevicesActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.fragments.viewmodels.GalleryViewModel;
import com.alviza.rokuremote.helpers.DevicePrefs;
import com.alviza.rokuremote.helpers.RemoteConfig;

import d3.c_2;

import e.f;
import e.k_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import model.TertiaryViewModel;

import K4.d_2;

public class MainActivity extends k_2 implements ImageLoadCallback {

    public TertiaryViewModel tertiaryviewModel;
    public TextView deviceNameView;
    public ImageView connectionIcon;
    public CardView currentTvCard;
    public GalleryViewModel galleryViewModel;
    public MediaItem mediaItem;
    public ConnectivityManager connectivityManager;
    public Poller mediaServer;
    public int requestCounter = 0;
    public static final int ZERO_VALUE = 0;
    public d_2 webSocket;

    public int dialogShownCount = ZERO_VALUE;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public MainPagerAdapter pagerAdapter;


    @Override
    public final void onRegistrationCompleted() {
       // runOnUiThread runs at once when already on the UI thread and otherwise posts to it.
       runOnUiThread(new UiRunnable(this,  0));
    }


    /**
     * Returns true when any Wi-Fi network reports connected, and false when there is no Wi-Fi
     * network at all. Below API 21 it always returns true.
     */
    public final boolean isWifiConnected() {
        if (Build.VERSION.SDK_INT < 21) {
            // Assume connected on older versions
            return true;
        }

        // The manager is fetched lazily on first use and kept in the field.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        }

        // Android 5.0+: Check using ConnectivityManager
        boolean wifiConnected = false;
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkInfo info = connectivityManager.getNetworkInfo(network);
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                wifiConnected |= info.isConnected();
            }
        }
        return wifiConnected;
    }



    /**
     * On API 33+ any one of the three media permissions opens the gallery, while a request always
     * asks for all three. On API 23 to 32 only READ_EXTERNAL_STORAGE counts. Below 23 the gallery
     * opens with no check.
     */
    public final void checkGalleryPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            // Android 13+
            if (D.k_2.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    || D.k_2.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                    || D.k_2.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                FragmentNavigator.navigate(this, GalleryFragment.newInstance(), "gallery_fragment");
            } else {
                String[] permissions = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO};
                l.Q_2.f(this, permissions);
            }
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            // Android 6-12
            if (D.k_2.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                FragmentNavigator.navigate(this, GalleryFragment.newInstance(), "gallery_fragment");
            } else {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                l.Q_2.f(this, permissions);
            }
        } else {
            // Older than Android 6
            FragmentNavigator.navigate(this, GalleryFragment.newInstance(), "gallery_fragment");
        }
    }


    public final void openCastSettings() {
        // Each failing startActivity falls through to the next intent, including when no activity
        // handles it. The toast appears only after all three fail.
        try {

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);


            // A disabled Wi-Fi radio stops here with a toast and never reaches the fallbacks.
            if (!wifiManager.isWifiEnabled()) {
                Toast.makeText(this, getString(R.string.connect_to_wifi_and_try_again), Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    startActivity(new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
                } catch (Exception e3) {
                    Toast.makeText(this, getString(R.string.sotty_feature_not_available_on_device), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Commands are sent over one session that stays open until onPause. With no saved device, or
     * one whose host address is empty, nothing is sent and the device list opens instead.
     */
    public final void sendEcpCommand(String request, String param) {

        if (DevicePrefs.loadConnectedDevice() != null && !DevicePrefs.loadConnectedDevice().getHostAddress().isEmpty()) {
            String roku_ip_address = DevicePrefs.loadConnectedDevice().getHostAddress();

            s_2 clientBuilder = new s_2();
            clientBuilder.w = B4.c_2.d("timeout", 3000L, TimeUnit.MILLISECONDS);

            clientBuilder.z = B4.c_2.d("interval", 20L, TimeUnit.SECONDS);

            // build client
            t_2 client = new t_2(clientBuilder);

            // The first command opens the session and passes request and param to the
            // SocketListener. Later commands reuse the open socket and send JSON from
            // buildRequestJson.
            if (webSocket == null) {
                i_2 builder = new i_2(2);
                builder.r("ws://" + roku_ip_address + ":8060/ecp-session");
                m_2 headers = (m_2) builder.h;
                A4.n_2.a("Sec-WebSocket-Origin");
                A4.n_2.b("Android", "Sec-WebSocket-Origin");
                headers.c("Sec-WebSocket-Origin", "Android");
                m_2 headers2 = (m_2) builder.h;
                A4.n_2.a("Sec-WebSocket-Protocol");
                A4.n_2.b("ecp-2", "Sec-WebSocket-Protocol");
                headers2.c("Sec-WebSocket-Protocol", "ecp-2");

                y_2 request1 = builder.a();

                SocketListener listener = new SocketListener(this, request, param);
                d_2 webSocket1 = new d_2(request1, listener, new Random(), client.E);

                s_2 newBuilder = new s_2(client);
                newBuilder.g = new c_2(1);
                List<u_2> protocols = d_2.u;

                // The list is copied before validation so that removing SPDY_3 below changes only
                // this copy, never the shared d_2.u list.
                protocols = new ArrayList<>(protocols);

                // Accepted lists contain HTTP_1_1, or H2_PRIOR_KNOWLEDGE on its own. HTTP_1_0 and
                // null entries are rejected. Each failure throws before webSocket is assigned.
                if (!protocols.contains(u_2.H2_PRIOR_KNOWLEDGE) && !protocols
                        .contains(u_2.HTTP_1_1)) {
                    throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocols);
                }
                if (protocols.contains(u_2.H2_PRIOR_KNOWLEDGE) && protocols.size() > 1) {
                    throw new IllegalArgumentException(
                            "protocols containing h2_prior_knowledge cannot use other protocols: "
                                    + protocols);
                }
                if (protocols.contains(u_2.HTTP_1_0)) {
                    throw new IllegalArgumentException(
                            "protocols must not contain http/1.0: " + protocols);
                }
                if (protocols.contains(null)) {
                    throw new IllegalArgumentException("protocols must not contain null");
                }
                protocols.remove(u_2.SPDY_3);

                newBuilder.c = Collections.unmodifiableList(protocols);
                t_2 client1 = new t_2(newBuilder);

                y_2 request2 = webSocket1.a;
                // The upgrade headers go on the request taken from webSocket1, so the
                // Sec-WebSocket-Key sent is the one webSocket1 holds.
                i_2 builder2 = new i_2(request2);
                ((m_2) builder2.h).i("Upgrade", "websocket");
                ((m_2) builder2.h).i("Connection", "Upgrade");
                ((m_2) builder2.h).i("Sec-WebSocket-Key", webSocket1.e);
                ((m_2) builder2.h).i("Sec-WebSocket-Version", "13");
                y_2 request3 = builder2.a();

                x_2 call = new x_2(client1, request3, true);
                call.i = (A4.b_2) client1.l.g;
                webSocket1.f = call;

                call.h.c = 0L;
                C.k_2 callback = new C.k_2(webSocket1, request3, 15, false);

                // The flag is tested and set under the call's lock, so a call can be handed off
                // only once. A second attempt throws "Already Executed".
                synchronized (call) {
                    if (call.l) {
                        throw new IllegalStateException("Already Executed");
                    }
                   call.l = true;
                }

                Object callStackTrace = H4.i_2.a.j();
                call.g.c = callStackTrace;

                client1.a.a(new w_2(call, callback));
                // webSocket is assigned only after the call is handed off. If anything above
                // throws, the field stays null and the next command starts a fresh session.
                webSocket = webSocket1;
            } else {
                String json = buildRequestJson(request, param);
                webSocket.h(json);
            }
        } else openDevices();
    }


    public final void sendVoiceCommand(String command) {
        // Phrases must match exactly and case-sensitively. onKeyDown lower-cases preference values
        // first. An unmatched phrase leaves keyPress empty, and the empty key is still passed on.
        String keyPress = "";
        keyPress = TextUtils.equals(command, "volume up") ? "VolumeUp" : keyPress;
        keyPress = TextUtils.equals(command, "volume down") ? "VolumeDown" : keyPress;
        keyPress = TextUtils.equals(command, "next") ? "Right" : keyPress;
        keyPress = TextUtils.equals(command, "previous") ? "Left" : keyPress;
        keyPress = TextUtils.equals(command, "fast forward") ? "Fwd" : keyPress;
        keyPress = TextUtils.equals(command, "fast rewind") ? "Fwd" : keyPress;
        keyPress = TextUtils.equals(command, "play") ? "Play" : keyPress;
        keyPress = TextUtils.equals(command, "pause") ? "Pause" : keyPress;
        keyPress = TextUtils.equals(command, "stop") ? "Stop" : keyPress;
        keyPress = TextUtils.equals(command, "back") ? "Back" : keyPress;
        keyPress = TextUtils.equals(command, "confirm") ? "Enter" : keyPress;
        keyPress = TextUtils.equals(command, "home") ? "Home" : keyPress;

        sendKeyPress(keyPress);

        // The top bar is flashed here and again inside sendKeyPress.
        flashTopBar();
    }

    public final void sendKeyPress(String key) {


        if (!isWifiConnected()) {

            View contentView = findViewById(android.R.id.content);
            if (contentView != null) {
                final m2.j_2 snackbar = m2.j_2.f(
                        contentView,
                        getString(R.string.check_wifi),
                        0
                );

                snackbar.i();

                snackbar.h();

                snackbar.g(getString(R.string.ok_capital),
                        new ActionClickListener(snackbar,13));

                // The snackbar shows on at most six offline presses (count 0 to 5). Only the first
                // press returns without sending. From the second press on, count is above 1 and
                // the key is sent anyway.
                if (dialogShownCount <= 5) {
                    snackbar.j();
                    dialogShownCount++;
                }
            }
            // If the content view is missing, the count never rises, so every offline press
            // returns here.
            if (dialogShownCount <= 1) {
                return;
            }
        }

        // Vibration defaults to on and sound to off when these preferences were never written.
        if (DevicePrefs.prefs.getBoolean("X_HAS_VIBRATION", true)) {
            findViewById(android.R.id.content).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (DevicePrefs.prefs.getBoolean("X_HAS_SOUND", false)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.audio);
            if (mediaPlayer != null) {
                // The click plays at 3% on both channels. MediaPlayer.create returns null when the
                // resource cannot be prepared, hence the check.
                float volume = (float) .03;
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.start();
            }
        }

        flashTopBar();
        sendEcpCommand("key-press", key);



        if (DevicePrefs.prefs.getBoolean("X_HAS_VIBRATION", true)) {
            findViewById(android.R.id.content).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (DevicePrefs.prefs.getBoolean("X_HAS_SOUND", false)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.audio);
            if (mediaPlayer != null) {
                float volume = (float) .03;
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.start();
            }
        }
    }

    public final void setConnectionIndicator(boolean active) {
        // Before onCreate binds the view, calls are ignored.
        if (connectionIcon == null) return;

        runOnUiThread(new IndicatorRunnable(this, active));
    }

    public final void updateDeviceName() {
        UPnPDevice connectedDevice = DevicePrefs.loadConnectedDevice();

        if (deviceNameView == null) return;

        if (connectedDevice == null) {
            // Make Current TV box fully clickable
            if (currentTvCard != null) {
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
        // The name is shown when friendlyName is non-empty or X_COOKIE is empty. If friendlyName
        // is null while X_COOKIE is empty, StringBuilder appends the text "null".
        if ((friendlyName != null && !friendlyName.isEmpty()) || DevicePrefs.prefs.getString("X_COOKIE", "").isEmpty()) {
            name.append(friendlyName);
            SpannableString spannableName = new SpannableString(name.toString());

            boolean status = DevicePrefs.prefs.getBoolean("X_CONNECTION_STATUS", false);
            if (status) {
                spannableName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, spannableName.length(), 0);
            } else
                spannableName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, spannableName.length(), 0);
            deviceNameView.setText(spannableName);
        }
    }

    /**
     * The one-shot flash runs 50 + 25 + 50 + 10 = 135 ms, and TaskRunnable(6) is posted 100 ms in.
     */
    public final void flashTopBar() {
        AppBarLayout topAppBar = findViewById(R.id.topAppBar);
        AnimationDrawable animationDrawable = new AnimationDrawable();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread.
        Handler handler = new Handler();

        if (topAppBar == null) return;

        int grayColor = getResources().getColor(R.color.ios_system_gray_4_dark);
        int greenColor = getResources().getColor(R.color.ios_system_green_dark);

        animationDrawable.addFrame(new ColorDrawable(greenColor), 50);
        animationDrawable.addFrame(new ColorDrawable(grayColor), 25);
        animationDrawable.addFrame(new ColorDrawable(greenColor), 50);
        animationDrawable.addFrame(new ColorDrawable(grayColor), 10);
        animationDrawable.setOneShot(true);
        topAppBar.setBackgroundDrawable(animationDrawable);
        animationDrawable.start();
        handler.postDelayed(new TaskRunnable(6), 100);
    }

    /**
     * Already granted access skips the dialog. Below API 23 neither shortcut applies, so the
     * dialog is still shown.
     */
    public final void showMediaPermissionDialog() {
        if (Build.VERSION.SDK_INT >= 33 &&
                (D.k_2.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        || D.k_2.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                        || D.k_2.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
            checkGalleryPermissions(); // Already granted
            return;
        }
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33 &&
                D.k_2.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            checkGalleryPermissions(); // Already granted
            return;
        }

        c2.b_2 builder = new c2.b_2(this, R.style.MaterialAlertDialogStyle);
        ((f) builder.g).d = "This feature requires access to photo, video or music/audio files";
        ((f) builder.g).f = "For casting/sending photos, videos or music/audio files to your TV this app needs to have access to these files.\n\nThese media files will be ONLY used for sharing between this app and the connected TV over your home's WiFi network.\n\nYou will be asked for these permissions in the next step.\nYou can always manage these permissions by going to App Settings then Permissions";
        DialogClickListener listenerOK = new DialogClickListener(this,0);
        ((f) builder.g).g = "OK";
        ((f) builder.g).h = listenerOK;
        DialogClickListener listenerSettings = new DialogClickListener(this,1);
        ((f) builder.g).i = "App's Settings";
        ((f) builder.g).j = listenerSettings;
        SharedPreferences prefs = DevicePrefs.prefs;
        // X_PERMISSIONS_DIALOG is written after the first showing, so every later showing uses the
        // missing-permissions wording.
        if (prefs.getBoolean("X_PERMISSIONS_DIALOG", false)) {
            ((f) builder.g).d = "Seems like there are Missing Permissions";
            ((f) builder.g).f = "There are missing permissions to access media files.\nFor casting/sending photos, videos or music/audio files to your TV this app needs to have access to these files.\n\nThese media files will be ONLY used for sharing between this app and the connected TV over your home's WiFi network.\n\nIf you want to be able to select images, videos or audio files please go to app settings and allow the permissions.";
        }
        builder.e().show();
        prefs.edit().putBoolean("X_PERMISSIONS_DIALOG", true).apply();
    }


    @Override
    public final void onConnectionFailed() {
       runOnUiThread(new UiRunnable(this, 1));
    }


    /**
     * The counter is pre-incremented on every call, so the first request carries request-id "1".
     * For "input" it is incremented again, e.g. counter 4 gives 5 in the discarded default string
     * and 6 in the object that is sent.
     */
    public final String buildRequestJson(String request, String param) {
        String request_json = "{\"request\":\"" + request + "\",\"request-id\":\"" + String.valueOf(++requestCounter) + "\",\"param-key\":\"" + param + "\"}";

        // query-icon and launch use param itself as the request-id, but the counter has still
        // advanced.
        if (request.equals("query-icon"))
            request_json = "{\"request\":\"" + request + "\",\"request-id\":\"" + param + "\",\"param-channel-id\":\"" + param + "\"}";

        if (request.equals("launch"))
            request_json = "{\"request\":\"" + request + "\",\"request-id\":\"" + param + "\",\"param-mode\":\"async\",\"param-channel-id\":\"" + param + "\"}";

        if (request.equals("input")) {
            try {
                // pendingInputJson must be set before an "input" request is built; castMediaFile
                // stores it just before sending. put replaces the id inside that same object.
                pendingInputJson.put("request-id", String.valueOf(++requestCounter));
                request_json = pendingInputJson.toString();

            } catch (JSONException e) {
                // If put fails, the object goes out with whatever request-id it already had, or
                // none.
                request_json = pendingInputJson.toString();
            }
        }
        return request_json;
    }

    @Override
    public final void onBackPressed() {
        ArrayList fragments = getSupportFragmentManager().d;

        int count = fragments != null ? fragments.size() : 0;
        // With no fragments listed, back first returns to the first tab. Only from the first tab
        // does it finish the activity.
        if (count == 0) {
            // get the current tab
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            } else
                finish();
        } else {
            if (getFragmentManager().getBackStackEntryCount() >= 1)
                getFragmentManager().popBackStack();
            else
                super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);

        tertiaryviewModel = new ViewModelProvider(this).get(TertiaryViewModel.class);

        setSupportActionBar(findViewById((R.id.toolbar)));

        // Instantiate My View Model
        galleryViewModel =  ViewModelProviders.of(this).get(GalleryViewModel.class);

        // Tie in my Observer with the Live Data
        galleryViewModel.getObservable().observe(this, new LiveDataObserver(this,2));

        deviceNameView = findViewById(R.id.current_device_text_view);
        connectionIcon = findViewById(R.id.connection_imageView);

        currentTvCard = findViewById(R.id.current_tv_cardView);

        Button more_features = findViewById(R.id.more_features);
        if (more_features != null) {
            more_features.setOnClickListener(new ViewClickListener(this,0));
        }

        Button keyboardBtn = (Button) findViewById(R.id.keyboard_button);
        keyboardBtn.setOnClickListener(new ViewClickListener(this,1));


        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new MainPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        viewPager.setUserInputEnabled(false);
        SharedViewModel viewModel = new ViewModelProvider(this).get(SharedViewModel.class);

        /** Attaching the layout with the viewpager */
        TabTitleStrategy strategy = new TabTitleStrategy(11);
        n2.o_2 mediator = new n2.o_2(tabLayout, viewPager, strategy);
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // setAdapter must run before this point. The adapter is read into mediator.d and a null
        // adapter throws.
        if ((mediator.d = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        n2.m_2 tabPageCallback = new n2.m_2(tabLayout);
        ((ArrayList) viewPager.h.b).add(tabPageCallback);
        n2.n_2 tabSelectedListener = new n2.n_2(viewPager);
        ArrayList tabSelectedListeners = tabLayout.M;
        // The listener is added only once, even if onCreate runs again on the same TabLayout.
        if (!tabSelectedListeners.contains(tabSelectedListener)) {
            tabSelectedListeners.add(tabSelectedListener);
        }
        mediator.a();
        tabLayout.m(viewPager.getCurrentItem(), 0f, true, true);


        PageChangeCallback pageChangeCallback = new PageChangeCallback(this,2);
        ((ArrayList) viewPager.h.b).add(pageChangeCallback);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        updateDeviceName();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        AppState appState = new AppState();
        RemoteConfig remoteConfig = new RemoteConfig(appState);

        U0.g_2 jsonRequest = new U0.g_2(remoteConfig, new ConfigErrorListener(appState,22));
        U0.k_2.a(this).a(jsonRequest);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // volume keys send the command configured for them, unless it is "none"
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // A stored value of "none", in any case, returns the key to the system so the device
            // volume changes as usual. Any other value is consumed and routed through
            // sendVoiceCommand.
            String command = DevicePrefs.prefs.getString("X_VOLUME_UP_SHORT", "volume up").toLowerCase();
            if (TextUtils.equals(command, "none")) {
                return super.onKeyDown(keyCode, event);
            } else {
                sendVoiceCommand(command);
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
        MyApplication.cache.b("rokuCommand");
        MyApplication.cache.b("asdf");
        U0.e_2 diskCache = MyApplication.cache.e;
        synchronized (diskCache) {
            // Files are deleted under the disk cache's own lock. listFiles returns null when the
            // directory is missing or unreadable, hence the check.
            File[] files = diskCache.c.get().listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            diskCache.a.clear();
            diskCache.b = 0L;
            T0.m_2.b("Cache cleared.");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (webSocket != null) {
                // 1000 is the WebSocket normal-closure code. The field is cleared in finally even
                // if closing throws, so the next sendEcpCommand reconnects.
                webSocket.b(1000);
            }
        } finally {
            webSocket = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code is checked. grantResults are not read, so the gallery opens
        // whatever the user chose.
        if (requestCode == 333) {
            // Returning from the media permission request, navigate to GalleryFragment
            FragmentNavigator.navigate(this, GalleryFragment.newInstance(), "gallery_fragment");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateDeviceName();
        pollTask = new c_2(this, 25);
    }

    public final void openDevices() {
        startActivity(new Intent(this, DevicesActivity.class));
    }

    public final void castMediaFile() {
        // Nothing happens until a media item is selected or when no server URL is configured.
        if (mediaItem == null) return;

        DevicePrefs.loadConnectedDevice();

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String mIpAddress = Formatter.formatIpAddress(ipAddress);

        if (RemoteConfig.getServerUrl() != null && !RemoteConfig.getServerUrl().isEmpty()) {
            String input_json = String.valueOf(RemoteConfig.getServerUrl()) + "/input/15985?";

            String firstAPIParam = "t=v&videoformat=";
            String songType = mediaItem.url;
            String fileExtension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(songType);
            if (fileExtension != null) {
                android.webkit.MimeTypeMap mime2 = android.webkit.MimeTypeMap.getSingleton();
                String mime = mime2.getMimeTypeFromExtension(fileExtension);
            }
            // The URL must have a '.' after its last '/', otherwise substring throws. For example,
            // ".../Music/My Song.mp3" gives "My Song".
            String title2 = songType.substring(songType.lastIndexOf("/") + 1, songType.lastIndexOf("."));
            String fileExtension2 = "";
            try {
                fileExtension2 = android.webkit.MimeTypeMap.getFileExtensionFromUrl(songType);
            } catch (Exception e1) {
                int positionToDelete = songType.lastIndexOf(".");
                fileExtension2 = songType.substring(positionToDelete);
                fileExtension2 = fileExtension2.replace(".", "");
            }
            // When the extension from the URL is empty, it is taken from the item's path after its
            // last '.'.
            if (fileExtension2.isEmpty()) {
                fileExtension2 = mediaItem.getPath().substring(mediaItem.getPath().lastIndexOf(".")).replace(".", "");
            }
            // Appending the millisecond clock to the title gives each cast its own URL, even when
            // the same file is sent again.
            long timestamp = System.currentTimeMillis();

            if (mediaItem.type == MediaType.VIDEO) {

                String videoURLLocal = "http://" + mIpAddress + ":10055/video/" + title2 + "-" + timestamp + ".mp4";

                String encodedVideoURL = RemoteConfig.encodeUrl(videoURLLocal);
                firstAPIParam += fileExtension2;

                firstAPIParam += "&videoname=";
                firstAPIParam += title2;

                firstAPIParam += "&videoresolution=";
                // The cast truncates any fractional part of the resolution.
                int resolution = (int) mediaItem.resolution;
                firstAPIParam += resolution;

                firstAPIParam += "&framerate=24&k=(null)&a=sta&h=" + mIpAddress + "%3A10077&u=";

                firstAPIParam += encodedVideoURL;

                //request json

                JSONObject request_json = new JSONObject();
                JSONObject param_params = new JSONObject();

                try {

                    request_json.put("request", "input");
                    request_json.put("param-channel-id", "15985");

                    param_params.put("videoformat", "mp4");
                    param_params.put("t", "v");
                    param_params.put("a", "sta");
                    param_params.put("framerate", "24");
                    param_params.put("videoname", title2);
                    param_params.put("k", "(null)");
                    param_params.put("u", videoURLLocal);
                    param_params.put("h", mIpAddress + ":10077");
                    param_params.put("videoresolution", String.valueOf(resolution));
                    // param-params carries the inner object serialized to a string, not as a
                    // nested object. request-id is added later by buildRequestJson.
                    request_json.put("param-params", param_params.toString());


                    pendingInputJson = request_json;
                    sendEcpCommand("input", "");


                } catch (Exception e) {
                }

            }
            if (mediaItem.type == MediaType.IMAGE) {

                String videoURLLocal = "http://" + mIpAddress + ":10055/image/" + title2 + "-" + timestamp + ".jpg";

                RemoteConfig.encodeUrl(videoURLLocal);

                //request json
                JSONObject request_json = new JSONObject();
                JSONObject param_params = new JSONObject();

                try {

                    request_json.put("request", "input");
                    request_json.put("param-channel-id", "15985");
                    param_params.put("t", "p");
                    param_params.put("tr", "crossfade");
                    param_params.put("a", "sta");
                    param_params.put("k", "(null)");
                    param_params.put("u", videoURLLocal);
                    param_params.put("h", mIpAddress + ":10077");
                    request_json.put("param-params", param_params.toString());


                    pendingInputJson = request_json;
                    sendEcpCommand("input", "");


                } catch (Exception e) {

                }

            }


            if (mediaItem.type == MediaType.AUDIO) {
                String songURLLocalOne = "http://" + mIpAddress + ":10055/audio/" + title2 + "-" + timestamp + ".mp3";
                RemoteConfig.encodeUrl(songURLLocalOne);
                String songURL = songURLLocalOne;

                String albumArt = "http://" + mIpAddress + ":10055/artwork/" + title2 + "-" + timestamp + ".jpg";

                String albumArtURL1 = "http://" + mIpAddress + ":10055/artwork/" + title2 + "-" + timestamp + ".jpg";
                RemoteConfig.encodeUrl(albumArtURL1);

                // This encoding runs after the URLs above are built, so they contain the raw
                // title.
                title2 = title2.replaceAll(":", "%3A");
                title2 = title2.replaceAll("/", "%2F");
                title2 = title2.replaceAll(" ", "%20");
                title2 = title2.replaceAll("\\(", "%28");
                title2 = title2.replaceAll("\\)", "%29");
                title2 = title2.replaceAll("&", "%26");
                title2 = title2.replaceAll(",", "%2C");
                title2 = title2.replaceAll("!", "%21");
                title2 = title2.replaceAll("\\+", "%2B");

                title2 = title2.replaceAll("×", "%C3%97");
                title2 = title2.replaceAll("÷", "%C3%B7");


                title2 = title2.replaceAll("=", "%3D");
                title2 = title2.replaceAll("@", "%40");
                title2 = title2.replaceAll("\\$", "%24");
                title2 = title2.replaceAll("\\^", "%5E");
                title2 = title2.replaceAll("'", "%27");
                title2 = title2.replaceAll("`", "%60");
                title2 = title2.replaceAll("~", "%7E");
                title2 = title2.replaceAll("\\{", "%7B");
                title2 = title2.replaceAll("\\}", "%7D");
                title2 = title2.replaceAll("\\[", "%5B");
                title2 = title2.replaceAll("\\]", "%5D");

                String artistName = mediaItem.artist;

                JSONObject request_json = new JSONObject();
                JSONObject param_params = new JSONObject();

                try {

                    request_json.put("request", "input");
                    request_json.put("param-channel-id", "15985");

                    param_params.put("t", "a");
                    param_params.put("songFormat", fileExtension2);
                    param_params.put("artistname", artistName);
                    param_params.put("albumarturl", albumArt);
                    param_params.put("a", "sta");
                    param_params.put("k", "(null)");

                    param_params.put("u", songURL);
                    param_params.put("h", mIpAddress + ":10077");

                    request_json.put("param-params", param_params.toString());


                    pendingInputJson = request_json;
                    sendEcpCommand("input", "");


                } catch (Exception e) {
                }

            }


        }
    }

    public JSONObject pendingInputJson;

    /**
     * An existing server is stopped with errors ignored and then restarted. A new Poller is
     * created only when there was none or when the restart throws IOException.
     */
    public final void restartServer() {
        if (mediaServer != null) {
            try {
                mediaServer.stop();
            } catch (Exception ignored) {
            }
        }

        // Restart it
        if (mediaServer != null) {
            try {
                mediaServer.start();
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

    public c_2 pollTask;

}
