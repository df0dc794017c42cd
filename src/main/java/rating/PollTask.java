package rating;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.tasks.ActionRunnable;
import holders.ActivityHolder;

/**
 * Made on each resume of MainActivity (mode 25). It posts the rating check, ActionRunnable's
 * default kind, so the check runs once the activity holds this task.
 */
public final class PollTask {
    public final Object host;
    public final int mode;

    public PollTask(Activity host, int mode) {
        this.host = host;
        this.mode = mode;
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(new ActivityHolder(host), mode));
    }
}
