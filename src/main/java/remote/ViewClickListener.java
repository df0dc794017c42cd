/*
 * Click handler for MainActivity's buttons, choosing by the mode given at construction. Modes 0
 * and 1 put the more-features screen or the keyboard screen over the tabs, each with a back-stack
 * entry named by its tag. Any other mode calls openDevices.
 */
package remote;

import android.view.View;

import com.alviza.rokuremote.MainActivity;

import app.fragments.KeyboardFragment;
import app.fragments.MoreFeaturesFragment;
import navigation.FragmentNavigator;

/**
 * MainActivity's buttons: mode 0 opens the more-features screen, 1 the keyboard screen, 2 the
 * device list.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ViewClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Each click builds a new fragment and adds it on top with a back-stack entry, so
                // pressing back removes it and the tabs show again.
                FragmentNavigator.navigate(activity, new MoreFeaturesFragment(), "MoreFeaturesFragment");
                break;
            case 1:
                FragmentNavigator.navigate(activity, new KeyboardFragment(), "KeyboardFragment");
                break;
            default:
                activity.openDevices();
                break;
        }
    }
}
