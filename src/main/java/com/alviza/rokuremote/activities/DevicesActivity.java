/*
 * Shows the TVs that Connect SDK discovery finds, in a vertical RecyclerView whose adapter is
 * built on the shared devices list. onCreate sets up the views and the fullscreen flag, registers
 * the Roku service with SSDP, turns pairing off, adds this activity as listener and starts the
 * search. Each added device is wrapped in a DeviceItem and handed to a runnable on the main
 * thread. Each removal drops the first item with the same friendly name and refreshes the list and
 * status text. onStop ends the search and drops the listener, and onRestart starts both again;
 * onPause and onResume stop and start the wifi animation.
 */
package com.alviza.rokuremote.activities;

import tasks.CallbackRunnable;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.alviza.rokuremote.R;
import com.alviza.rokuremote.helpers.DevicePrefs;
import com.alviza.rokuremote.helpers.ItemClickSupport;

import base.BaseActivity;

import callbacks.ItemClickCallback;

import java.util.ArrayList;
import java.util.Iterator;

import app.fragments.ActionClickListener;

import devices.DeviceListener;

import devicelist.DeviceAdapter;
import devicelist.DeviceItem;

/**
 * Lists devices found by discovery. It registers itself as the DiscoveryManager listener in
 * onCreate and again in onRestart, and removes itself in stopDiscovery.
 */
public class DevicesActivity extends BaseActivity implements DiscoveryManagerListener {

    public TextView searchStatus;
    public RecyclerView recyclerView;
    public DeviceAdapter adapter;
    public AnimationDrawable wifiAnimation;
    public LinearProgressIndicator progressIndicator;
    public final DeviceListener deviceListener = new DeviceListener(this);
    /**
     * Raw list whose elements are read back as DeviceItem; the same object is given to the adapter
     * in onCreate, and its size drives the status text.
     */
    public final ArrayList devices = new ArrayList();

    /**
     * Discovery is stopped before finishing so the listener is dropped and the search ends with
     * the screen.
     */
    public void backClick(View view) {
        stopDiscovery();
        finish();
    }

    /**
     * With 0 devices the text is "Searching..." and the progress bar is shown; with 1 it uses the
     * singular message; with 3 it reads "Found (3) TV devices, still searching...". The progress
     * bar is not hidden in the non-empty branch.
     */
    public final void updateSearchStatus() {
        if (devices.size() == 0) {
            searchStatus.setText("Searching...");
            progressIndicator.show();
        } else {
            searchStatus.setText(devices.size() == 1 ? "Found (1) device, Still searching..." : "Found (" + devices.size() + ") TV devices, still searching...");

        }
    }

    public final void stopDiscovery() {
        // Stops the search first; a failure when removing the listener is swallowed, so the method
        // can run from both backClick and onStop.
        DiscoveryManager.getInstance().stop();
        try {
            DiscoveryManager.getInstance().removeListener(this);
        } catch (Exception ex) {
            //Do nothing
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_picker);
        RecyclerView recycler = findViewById(R.id.recycler_devices);

        // A stored true for X_STATUS_BAR keeps the status bar; false or no stored value makes the
        // window fullscreen.
        if (DevicePrefs.prefs.getBoolean("X_STATUS_BAR", false)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        recyclerView = recycler;
        recyclerView.setHasFixedSize(true);
        searchStatus = findViewById(R.id.search_status);
        adapter = new DeviceAdapter(devices);
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        progressIndicator = findViewById(R.id.progressBar);
        // Reuses the ItemClickSupport kept under the recycler's tag when one is there, else builds
        // one for this recycler; either way its item listener is replaced.
        ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.string.item_click_support);
        (support == null ? new ItemClickSupport(recyclerView) : support).itemListener = new ItemClickCallback(this, 14);
        ((MaterialButton) findViewById(R.id.cancel_button)).setOnClickListener(new ActionClickListener(this, 15));
        // init has to run before any getInstance call below.
        DiscoveryManager.init(getApplicationContext());
        // The list is empty at this point, so this shows "Searching..." and the progress bar.
        updateSearchStatus();
        try {
            // A failed registration is ignored so discovery still starts.
            DiscoveryManager.getInstance().registerDeviceService(RokuService.class, SSDPDiscoveryProvider.class);
        } catch (Exception ex) {
            //Do nothing
        }

        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.OFF);
        // The listener is added before start so devices reported from the first moment reach
        // onDeviceAdded.
        DiscoveryManager.getInstance().addListener(this);
        DiscoveryManager.getInstance().start();
        ImageView wifiImageView = findViewById(R.id.wifi_image_view);
        wifiImageView.setBackgroundResource(R.drawable.animated_wifi);
        wifiAnimation = (AnimationDrawable) wifiImageView.getBackground();
    }

    @Override
    public final void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Log.d("DevicesActivity", "onDeviceAdded ---> " + connectableDevice.getFriendlyName());
        DeviceItem deviceInfo = new DeviceItem();
        deviceInfo.name = connectableDevice.getFriendlyName();
        deviceInfo.modelName = connectableDevice.getModelName();
        deviceInfo.ipAddress = connectableDevice.getIpAddress();
        deviceInfo.device = connectableDevice;
        // Posting to the main looper runs the runnable on the UI thread 20 ms later, whatever
        // thread delivered this callback.
        new Handler(Looper.getMainLooper()).postDelayed(new CallbackRunnable(this, deviceInfo, 22, false), 20);
    }


    @Override
    public final void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
    }


    @Override
    public final void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        // Matches on friendly name and removes only the first match; the break right after
        // devices.remove keeps the iterator from calling next on a changed list, which would throw
        // ConcurrentModificationException.
        Iterator iterator = devices.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            DeviceItem device = (DeviceItem) iterator.next();
            if (device.name.equals(connectableDevice.getFriendlyName())) {
                devices.remove(device);
                adapter.notifyDataSetChanged();
                updateSearchStatus();
                break;
            }
        } while (true);
    }


    @Override
    public final void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError serviceCommandError) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (wifiAnimation != null) {
            wifiAnimation.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (wifiAnimation != null) {
            wifiAnimation.start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes the listener too, which is why onRestart adds it again.
        stopDiscovery();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Visible again after onStop: the search and this listener start again.
        DiscoveryManager.getInstance().addListener(this);
        DiscoveryManager.getInstance().start();
    }
}
