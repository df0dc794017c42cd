/*
 * Persists the currently connected UPnPDevice as a JSON string in shared preferences and reads it
 * back. Other helpers also use the shared prefs handle directly for their own flags.
 */
package com.alviza.rokuremote.helpers;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonIOException;
import com.alviza.MyApplication;
import com.alviza.rokuremote.discovery.UPnPDevice;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.StringWriter;

public abstract class DevicePrefs {

    /**
     * This is opened once, when the class loads, so MyApplication.instance must already be set.
     * Mode 0 is private.
     */
    public final static SharedPreferences prefs = MyApplication.instance.getSharedPreferences("com.alviza.rokuremote_preferences", 0);

    @Nullable
    public static UPnPDevice loadConnectedDevice() {
        final String json = prefs.getString("current_connected_device", "");
        // An empty string covers both a missing key and a device that was never saved, and callers
        // get null for either.
        if (json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UPnPDevice.class);
        } catch (@NonNull final Exception ignored) {
            return null;
        }
    }

    public static void saveConnectedDevice(@NonNull final UPnPDevice device) {
        final Gson gson = new Gson();
        String json;
        // Serializing with the runtime class keeps the fields of any UPnPDevice subclass.
        Class deviceClass = device.getClass();
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(device, deviceClass, gson.newJsonWriter(writer));
        } catch (IOException e) {
            // An IOException from the writer is rethrown unchecked as Gson's JsonIOException.
            throw new JsonIOException(e);
        }
        json = writer.toString();
        final SharedPreferences.Editor editor = prefs.edit().putString("current_connected_device", json);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate loadConnectedDevice sees the new value.
        editor.apply();
    }


}
