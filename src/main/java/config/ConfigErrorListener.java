package config;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import app.resources.RemoteConfigOwner;

/**
 * Mode 22: a failed remote-config request keeps the stored flags as they are and only logs.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final RemoteConfigOwner owner;
    public final int mode;

    public ConfigErrorListener(RemoteConfigOwner owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e(error, "remote config request failed");
    }
}
