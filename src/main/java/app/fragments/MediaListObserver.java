/*
 * Reacts to changes in an observed app list by updating the owning AppsFragment. Mode 0 refreshes
 * the full app list and other modes refresh the favorites adapter. With no saved connected device,
 * it shows the connection error text and leaves both lists untouched.
 */
package app.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alviza.rokuremote.helpers.DevicePrefs;

import java.util.List;

public final class MediaListObserver implements Observer
{
    public final int mode;
    public final AppsFragment owner;

    public MediaListObserver(AppsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value)
    {
        // In mode 0, the progress and error views are left alone while the owner is in favorite
        // mode, so the favorites path keeps control of them.
        if (this.mode == 0)
        {
            List items = (List)value;
            if (DevicePrefs.loadConnectedDevice() == null) {
                this.owner.connectionErrorText.setVisibility(View.VISIBLE);
            } else {
                if (!this.owner.favoriteMode)
                {
                    this.owner.progressIndicator.setVisibility(View.GONE);
                    this.owner.connectionErrorText.setVisibility(View.GONE);
                }

                // owner.apps is the same list object on every update, so it is refilled in place
                // and notifyDataSetChanged makes the adapter rebind every row.
                this.owner.apps.clear();
                this.owner.apps.addAll(items);
                this.owner.allAppsAdapter.submitList(this.owner.apps);
                this.owner.allAppsAdapter.notifyDataSetChanged();
            }
            return;
        }

        List items = (List)value;

        if (DevicePrefs.loadConnectedDevice() == null) {
            this.owner.connectionErrorText.setVisibility(View.VISIBLE);
        } else {
            this.owner.progressIndicator.setVisibility(View.GONE);
            this.owner.connectionErrorText.setVisibility(View.GONE);
            this.owner.favoriteAppsAdapter.submitList(items);
        }
        return;
    }
}
