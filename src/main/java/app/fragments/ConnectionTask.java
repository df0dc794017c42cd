/*
 * Runs one of two follow-ups on a RemoteControlFragment, picked by mode. Mode 0 reports a finished
 * registration with a short toast and has MainActivity refresh the shown device name. Any other
 * mode asks MainActivity to open the device list. The fragment's activity must be a MainActivity
 * for the casts to succeed.
 */
package app.fragments;

import android.widget.Toast;

import app.resources.StringIds;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.helpers.DevicePrefs;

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
                confirmRegistration(owner);
                break;
            default:
                openDevices(owner);
                break;
        }
    }
    public void confirmRegistration(RemoteControlFragment fragment){
        Toast.makeText(fragment.getHostActivity(), fragment.getString(StringIds.registration_completed), Toast.LENGTH_SHORT).show();
        DevicePrefs.prefs.getInt("X_LAYOUT_MODE", 2);
        ((MainActivity) fragment.getActivity()).updateDeviceName();
    }

    public void openDevices(RemoteControlFragment fragment){
        ((MainActivity) fragment.getActivity()).openDevices();
    }

}
