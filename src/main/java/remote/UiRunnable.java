package remote;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.helpers.DevicePrefs;

/**
 * Mode 0: the session to the TV opened. Any other mode (1): it was lost. Stores the state in
 * X_CONNECTION_STATUS and shows it on the indicator and the device name.
 */
public final class UiRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public UiRunnable(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        boolean connected = mode == 0;
        DevicePrefs.prefs.edit().putBoolean("X_CONNECTION_STATUS", connected).apply();
        activity.setConnectionIndicator(connected);
        activity.updateDeviceName();
    }
}
