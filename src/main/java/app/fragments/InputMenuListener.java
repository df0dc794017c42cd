/*
 * Turns a tapped input-source popup item into a key press named "Input" plus the item title; kind
 * 0 routes it through RemoteControlFragment.sendKeyPress with event kind 3, and any other kind
 * through the owner's MainActivity.
 */
package app.fragments;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.alviza.rokuremote.MainActivity;

public final class InputMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final HostedFragment owner;
    public final int kind;

    public InputMenuListener(HostedFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String action;
        switch (this.kind) {
            case 0:
                // A title of HDMI1 gives the key InputHDMI1; event kind 3 means key-press.
                action = "Input" + item.getTitle().toString();
                ((RemoteControlFragment) this.owner).sendKeyPress(3, action);
                return true;
            default:
                action = "Input" + item.getTitle().toString();
                MoreFeaturesFragment moreFeatures = (MoreFeaturesFragment) owner;
                MainActivity mainActivity = (MainActivity) moreFeatures.getActivity();
                mainActivity.sendKeyPress(action);
                return true;
        }
    }
}
