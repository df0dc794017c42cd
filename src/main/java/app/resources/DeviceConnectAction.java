package app.resources;

import com.alviza.rokuremote.MainActivity;

/**
 * What ActionClickListener mode 14 is handed: the activity whose device list it opens.
 */
public final class DeviceConnectAction {
    public final MainActivity activity;

    public DeviceConnectAction(MainActivity activity) {
        this.activity = activity;
    }
}
