/*
 * Builds the connected device's base URL and percent-encodes strings. As a Volley response
 * listener, it also copies flags from a JSON config response into shared preferences. Each key is
 * read in its own try block, so a missing or mistyped key leaves only that preference unchanged
 * while the others are still stored. The Task completion callback does nothing.
 */
package com.alviza.rokuremote.helpers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.alviza.rokuremote.discovery.UPnPDevice;

import app.resources.RemoteConfigOwner;

import org.json.JSONObject;

public final class RemoteConfig implements OnCompleteListener, Response.Listener {

    public RemoteConfig() {
    }

    @Nullable
    public static String buildBaseUrl() {
        final UPnPDevice device = DevicePrefs.loadConnectedDevice();
        if (device == null || device.getHostAddress() == null || device.getHostAddress().isEmpty()) {
            return null;
        }
        return "http://" + DevicePrefs.loadConnectedDevice().getHostAddress() + ":" + "8060";
    }

    /**
     * Replaces characters one at a time with their escapes. '%' is not in the set, so existing
     * escapes pass through unchanged and a literal '%' is left as is. For example, "a b/c" becomes
     * "a%2520b%2Fc".
     */
    public static String encodeUrl(@NonNull final String url) {
        String encoded = url.replaceAll(":", "%3A");
        encoded = encoded.replaceAll("/", "%2F");
        // A space becomes %2520, which is %20 with its '%' encoded again, so one decode yields %20
        // rather than a space.
        encoded = encoded.replaceAll(" ", "%2520");
        // Parentheses and the other regex metacharacters are escaped here because replaceAll takes
        // a regex.
        encoded = encoded.replaceAll("\\(", "%28");
        encoded = encoded.replaceAll("\\)", "%29");
        encoded = encoded.replaceAll("&", "%26");
        encoded = encoded.replaceAll(",", "%2C");
        encoded = encoded.replaceAll("!", "%21");
        encoded = encoded.replaceAll("\\+", "%2B");
        // The multiplication and division signs become their two-byte UTF-8 escapes.
        encoded = encoded.replaceAll("\u00D7", "%C3%97");
        encoded = encoded.replaceAll("\u00F7", "%C3%B7");
        encoded = encoded.replaceAll("=", "%3D");
        encoded = encoded.replaceAll("@", "%40");
        encoded = encoded.replaceAll("\\$", "%24");
        encoded = encoded.replaceAll("\\^", "%5E");
        encoded = encoded.replaceAll("'", "%27");
        encoded = encoded.replaceAll("`", "%60");
        encoded = encoded.replaceAll("~", "%7E");
        encoded = encoded.replaceAll("\\{", "%7B");
        encoded = encoded.replaceAll("\\}", "%7D");
        encoded = encoded.replaceAll("\\[", "%5B");
        return encoded.replaceAll("\\]", "%5D");
    }

    @Override
    public void onComplete(@NonNull Task task) {

    }

    @Override
    public void onResponse(@NonNull Object result) {
        // The cast assumes the response is a JSONObject. Anything else throws ClassCastException
        // out of the method before any flag is stored.
        JSONObject jsonObject = (JSONObject) result;
        try {
            // getBoolean also accepts the strings "true" and "false" in any case. It throws
            // JSONException if the key is absent or holds another type.
            boolean bannerEnabled = jsonObject.getBoolean("bannerAdEnabled");
            // Each key gets its own editor and apply(), so the flags are written one at a time
            // rather than as a single batch.
            DevicePrefs.prefs.edit().putBoolean("X_SHOW_BANNER_AD", bannerEnabled).apply();
        } catch (Exception ignored) {
        }
        try {
            boolean interstitialEnabled = jsonObject.getBoolean("interstitialAdEnabled");
            DevicePrefs.prefs.edit().putBoolean("X_INTERSTITIAL_AD_ENABLED", interstitialEnabled).apply();
        } catch (Exception ignored) {
        }
        try {
            boolean appOpenAdEnabled = jsonObject.getBoolean("appOpenAdEnabled");
            DevicePrefs.prefs.edit().putBoolean("X_SHOW_APP_OPEN_AD", appOpenAdEnabled).apply();
        } catch (Exception ignored) {
        }
        try {
            // getInt coerces numbers and numeric strings, truncating toward zero. For example, 3.7
            // is stored as 3.
            int interstitialMinPresses = jsonObject.getInt("interstitialMinPresses");
            DevicePrefs.prefs.edit().putInt("X_MIN_PRESSES_INTERSTITIAL", interstitialMinPresses).apply();
        } catch (Exception ignored) {
        }
        try {
            boolean useNewDiscovery = jsonObject.getBoolean("use-new-discovery");
            DevicePrefs.prefs.edit().putBoolean("X_NEW_DISCOVERY", useNewDiscovery).apply();
        } catch (Exception ignored) {
        }
        try {
            boolean useOkApi = jsonObject.getBoolean("use-ok-api");
            DevicePrefs.prefs.edit().putBoolean("X_USE_API", useOkApi).apply();
        } catch (Exception ignored) {
        }
        try {
            boolean showNewLike = jsonObject.getBoolean("show-new-like");
            DevicePrefs.prefs.edit().putBoolean("X_SHOW_NEW_LIKE", showNewLike).apply();
        } catch (Exception ignored) {
        }
        try {
            boolean showRating = jsonObject.getBoolean("show-rating");
            DevicePrefs.prefs.edit().putBoolean("X_SHOW_RATING", showRating).apply();
        } catch (Exception ignored) {
        }
    }

    public RemoteConfig(RemoteConfigOwner owner) {
    }
}
