package com.alviza;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Keeps the running application and its Volley request queue, which MainActivity clears on low
 * memory.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
    }
}
