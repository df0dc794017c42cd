/*
 * Stand-in for Connect SDK (not served by the registry): a TV that discovery found, with its name,
 * model and address. connect() on a Roku needs no pairing: once the TV answers at its description
 * address, the listeners are told it is ready (or that the connection failed), on the main thread.
 */
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String ipAddress;
    private final String friendlyName;
    private final String modelName;
    private final String location;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType;

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String location) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.location = location;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * This stub only stores the type and nothing here reads it, unlike Connect SDK, where the
     * device passes the pairing type on to each of its services.
     */
    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public void connect() {
        new Thread(() -> {
            ServiceCommandError error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                int code = connection.getResponseCode();
                connection.disconnect();
                if (code != HttpURLConnection.HTTP_OK) {
                    error = new ServiceCommandError(code, "The TV answered " + code);
                }
            } catch (IOException e) {
                error = new ServiceCommandError(0, "The TV did not answer: " + e.getMessage());
            }
            final ServiceCommandError result = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (ConnectableDeviceListener listener : listeners) {
                    if (result == null) {
                        listener.onDeviceReady(this);
                    } else {
                        listener.onConnectionFailed(this, result);
                    }
                }
            });
        }, "ConnectableDevice-connect").start();
    }
}
