package devices;

import com.alviza.rokuremote.R;
import com.alviza.rokuremote.activities.DevicesActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.snackbar.Snackbar;

import ui.MessageBar;

/**
 * Told when the TV tapped in DevicesActivity is connected: a ready TV becomes the stored TV and the
 * list closes; a failed connection is shown to the user.
 */
public final class DeviceListener implements ConnectableDeviceListener {
    public final DevicesActivity activity;

    public DeviceListener(DevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceReady(ConnectableDevice device) {
        DevicePrefs.saveConnectedDevice(new UPnPDevice(device.getIpAddress(), device.getFriendlyName()));
        activity.stopDiscovery();
        activity.finish();
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        MessageBar bar = MessageBar.make(activity.findViewById(android.R.id.content),
                activity.getString(R.string.no_response_make_sure_device_same_wifi), Snackbar.LENGTH_LONG);
        bar.applyStyle();
        bar.show();
    }
}
