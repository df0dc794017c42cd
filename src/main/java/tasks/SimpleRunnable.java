package tasks;

import android.app.Activity;
import android.content.Intent;

import com.alviza.rokuremote.MainActivity;

/**
 * Kind 26: opens MainActivity and ends the splash screen that posted it.
 */
public final class SimpleRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public SimpleRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
