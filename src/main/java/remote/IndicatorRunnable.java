package remote;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.R;

/**
 * Shows the session state on MainActivity's connection icon: green while open, red otherwise.
 */
public final class IndicatorRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean active;

    public IndicatorRunnable(MainActivity activity, boolean active) {
        this.activity = activity;
        this.active = active;
    }

    @Override
    public void run() {
        activity.connectionIcon.setImageResource(active ? R.drawable.radio_button_green : R.drawable.radio_button_red);
    }
}
