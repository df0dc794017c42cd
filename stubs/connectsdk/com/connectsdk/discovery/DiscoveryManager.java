/*
 * Stand-in for Connect SDK (not served by the registry): runs the search for TVs and tells its
 * listeners, on the main thread, about each new TV once per search (started by start(), ended by
 * stop()) and about each reported TV that stopped answering. Only the members the app calls.
 */
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {

    public enum PairingLevel {
        OFF,
        ON
    }

    private static DiscoveryManager instance;

    private final Context context;
    private final Map<Class<?>, Class<?>> deviceServices = new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private SSDPDiscoveryProvider provider;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager(context);
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    /** Notes which device service is found with which discovery provider (here SSDP for Roku). */
    public void registerDeviceService(Class<?> deviceClass, Class<?> discoveryClass) {
        deviceServices.put(deviceClass, discoveryClass);
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        if (provider != null) {
            return;
        }
        provider = new SSDPDiscoveryProvider(this);
        provider.start();
    }

    public synchronized void stop() {
        if (provider != null) {
            provider.stop();
            provider = null;
        }
    }

    /** Called by the provider for each new TV; listeners hear of it on the main thread. */
    public void reportDevice(ConnectableDevice device) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DiscoveryManagerListener listener : listeners) {
                listener.onDeviceAdded(this, device);
            }
        });
    }

    /** Called by the provider for a reported TV that stopped answering; listeners hear of it on the main thread. */
    public void reportRemoved(ConnectableDevice device) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DiscoveryManagerListener listener : listeners) {
                listener.onDeviceRemoved(this, device);
            }
        });
    }

    public void reportFailure(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DiscoveryManagerListener listener : listeners) {
                listener.onDiscoveryFailed(this, new ServiceCommandError(0, message));
            }
        });
    }
}
