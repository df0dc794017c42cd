package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.R;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;

/**
 * The More tab's IP setup: the user types the TV's address and it becomes the stored TV, named by
 * that address. An empty field stores nothing.
 */
public class IpSetupDialog extends Dialog {
    public final MainActivity activity;

    public IpSetupDialog(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipsetup_dialog);
        EditText ipField = findViewById(R.id.ip_setup_edit_text);
        findViewById(R.id.connect_ip_setup_button).setOnClickListener(v -> {
            String ip = ipField.getText().toString().trim();
            if (ip.isEmpty()) {
                return;
            }
            DevicePrefs.saveConnectedDevice(new UPnPDevice(ip, ip));
            // As when leaving for the device list: the open session closes, so the next command
            // connects to the new address.
            if (activity.webSocket != null) {
                activity.webSocket.close(1000, null);
                activity.webSocket = null;
            }
            activity.updateDeviceName();
            dismiss();
        });
    }
}
