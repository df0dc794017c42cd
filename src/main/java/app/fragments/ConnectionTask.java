package app.fragments;

import android.widget.Toast;

import app.resources.StringIds;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.helpers.DevicePrefs;

/**
 * Mode 0 confirms registration and refreshes the device name. Any other mode opens the device
 * list.
 */
public final class ConnectionTask implements Runnable {
    public final RemoteControlFragment owner;
    public final int mode;

    public ConnectionTask(RemoteControlFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                handleRun(owner);
                break;
            default:
                handleRun2(owner);
                break;
        }
    }
    public  void handleRun(RemoteControlFragment rcf){
        // Must run on the main thread: it shows a Toast and calls into the activity.
        Toast.makeText(rcf.getHostActivity(), rcf.getString(StringIds.registration_completed), Toast.LENGTH_SHORT).show();
        DevicePrefs.prefs.getInt("X_LAYOUT_MODE", 2);
        ((MainActivity) rcf.getActivity()).updateDeviceName();
    }

    public  void handleRun2(RemoteControlFragment rcf){
        ((MainActivity) rcf.getActivity()).openDevices();
    }

}
