package callbacks;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import rating.PollTask;

/**
 * Mode 9: when Play's review request succeeds, launches the review flow over the poll task's
 * activity. A failed request shows nothing.
 */
public final class KeyboardFragment implements OnCompleteListener {
    public final PollTask pollTask;
    public final ReviewManager manager;
    public final int mode;

    public KeyboardFragment(PollTask pollTask, ReviewManager manager, int mode) {
        this.pollTask = pollTask;
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            manager.launchReviewFlow((Activity) pollTask.host, (ReviewInfo) task.getResult());
        }
    }
}
