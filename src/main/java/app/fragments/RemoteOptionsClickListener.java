/*
 * Handles three option buttons on the remote screen, by mode. Mode 0 shows a bar pointing to where
 * devices are connected, with a Connect action handled by ActionClickListener mode 3 over this
 * listener. Mode 1 opens a themed popup of TV input names, handled by InputMenuListener mode 0.
 * Any other mode opens the system Wi-Fi settings.
 */
package app.fragments;

import android.content.Intent;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import app.resources.StyleIds;
import ui.MessageBar;

import com.alviza.rokuremote.MainActivity;

public final class RemoteOptionsClickListener implements View.OnClickListener {

    public final int mode;
    public final RemoteControlFragment owner;

    public RemoteOptionsClickListener(RemoteControlFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                showConnectHint(owner);
                break;
            case 1:
                showInputMenu(owner, view);
                break;
            default:
                openWifiSettings(owner);
                break;
        }
    }

    public void showConnectHint(RemoteControlFragment fragment){

        MessageBar bar = MessageBar.make(((MainActivity) fragment.getActivity()).findViewById(android.R.id.content), "You can reconnect or connect new devices here!",
                0);
        bar.setAction("Connect", new ActionClickListener(this, 3));
        bar.show();
    }


    public void showInputMenu(RemoteControlFragment fragment, View view){

        PopupMenu popupMenu;

        // The popup takes its look from the PopupMenuL style through the wrapped context, and
        // anchors to the clicked view.
        popupMenu = new PopupMenu(new ContextThemeWrapper(((MainActivity) fragment.getActivity()), StyleIds.PopupMenuL), view);
        popupMenu.getMenu().add("Tuner");
        popupMenu.getMenu().add("HDMI1");
        popupMenu.getMenu().add("HDMI2");
        popupMenu.getMenu().add("HDMI3");
        popupMenu.getMenu().add("HDMI4");
        popupMenu.getMenu().add("AV1");

        popupMenu.setOnMenuItemClickListener(new InputMenuListener(fragment, 0));
        popupMenu.show();
    }

    public void openWifiSettings(RemoteControlFragment fragment){
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        fragment.startActivity(intent);
    }


}
