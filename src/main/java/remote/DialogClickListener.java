/*
 * Handles the buttons of the media-permission dialog, choosing by the mode given at construction.
 * Mode 0 asks MainActivity to run the gallery permission check again. Any other mode opens the
 * system settings page for this app's package.
 */
package remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.alviza.rokuremote.MainActivity;

/**
 * The media permission dialog's buttons: mode 0 goes on to the permission check, mode 1 opens this
 * app's settings page.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public DialogClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.checkGalleryPermissions();
                return;
            default:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI carrying this app's package name makes the settings screen open
                // on this app's details.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
        }
    }
}
