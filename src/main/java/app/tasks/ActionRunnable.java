/*
 * Runs one deferred action picked by an integer kind: kinds 3 and 4 stop a Service, and every
 * other kind runs an in-app review prompt check for the main activity. That check reads a launch
 * counter from private shared preferences. At certain counter values it starts a Play review
 * request, whose completion goes to a listener built from the poll task and review manager. It
 * then stores the counter plus one.
 */
package app.tasks;

import callbacks.KeyboardFragment;

import holders.ActivityHolder;

import rating.PollTask;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.helpers.DevicePrefs;

public final class ActionRunnable implements Runnable
{
    /**
     * Selects the branch in run; it is fixed at construction.
     */
    public final int kind;

    /**
     * Must be a Service for kinds 3 and 4 and an ActivityHolder otherwise, or the cast in run
     * throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 3:
                ((Service) this.target).stopSelf();
                break;
            case 4:
                ((Service) this.target).stopSelf();
                break;
            default:
                // Every kind other than 3 and 4 lands here. The target must be an ActivityHolder
                // whose activity is a MainActivity.
                PollTask pollTask = ((MainActivity) ((ActivityHolder) this.target).activity).pollTask;
                Activity activity = (Activity) pollTask.host;
                // With no host activity nothing happens, and the counter is not advanced.
                if (activity != null) {
                    SharedPreferences appPrefs = DevicePrefs.prefs;
                    // The flag defaults to true, so the check runs unless it was stored as false.
                    if (appPrefs.getBoolean("X_SHOW_RATING", true)) {
                        SharedPreferences raterPrefs = activity.getSharedPreferences("app_rater_key_pref", Context.MODE_PRIVATE);
                        appPrefs.getBoolean("X_PREMIUM_ENABLED", false);
                        // A missing counter reads as 0.
                        int launchCount = raterPrefs.getInt("APP_RATER_KEY", 0);
                        // Once the counter passes 503 it is never written again, so prompting
                        // stops for good: at 503 a request fires and 504 is stored, and after that
                        // this branch is skipped.
                        if (launchCount <= 503) {
                            // Ask for an in-app review only at these launch counts.
                            if (launchCount == 128 || launchCount == 192 || launchCount == 392 || launchCount >= 500) {
                                Task reviewRequest = null;
                                Context applicationContext = activity.getApplicationContext();
                                // Prefers the application context and falls back to the activity
                                // itself.
                                Context context = applicationContext != null ? applicationContext : activity;
                                ReviewManager reviewManager = ReviewManagerFactory.create(context);
                                // A failed request (no Play Store) still reaches the completion
                                // listener added below, with that failed task.
                                reviewRequest = reviewManager.requestReviewFlow();
                                reviewRequest.addOnCompleteListener(new KeyboardFragment(pollTask, reviewManager, 9));
                            }
                            // The increment happens whether or not a request fired, so each count
                            // value is checked once; apply writes asynchronously.
                            raterPrefs.edit().putInt("APP_RATER_KEY", launchCount + 1).apply();
                        }
                    }
                }
                break;
        }
    }
}
