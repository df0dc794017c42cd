package holders;

import android.app.Activity;

/**
 * Holds the activity that ActionRunnable's rating check runs for.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
