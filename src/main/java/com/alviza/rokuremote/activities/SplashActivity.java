/*
 * Shows the splash layout and, through a Handler on the current thread's looper, runs a
 * SimpleRunnable 250 ms later; if posting throws, MainActivity is started at once instead.
 */
package com.alviza.rokuremote.activities;

import tasks.SimpleRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.R;

import base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            new Handler()
                    .postDelayed(new SimpleRunnable(this, 26), 250);
        } catch (Exception e) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
