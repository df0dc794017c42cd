/*
 * Runs PlaybackFragment's UI-thread follow-ups, chosen by number. Action 0 confirms registration
 * and refreshes the device name. Action 1 opens the device list. Any other number casts the
 * current media, which is what PlaybackFragment.onStart posts with action 2.
 */
package app.fragments;

import android.widget.Toast;

import app.resources.StringIds;

import com.alviza.rokuremote.MainActivity;

public final class UiTask implements Runnable
{
    public final int action;
    public final PlaybackFragment owner;

    public UiTask(PlaybackFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (this.action)
        {
            case 0:
                // The toast needs the fragment to be attached, because getString and the host
                // activity both depend on it.
                Toast.makeText(this.owner.getHostActivity(), this.owner.getString(StringIds.registration_completed), Toast.LENGTH_SHORT).show();
                ((MainActivity)this.owner.getActivity()).updateDeviceName();
                return;
            case 1:
                ((MainActivity)this.owner.getActivity()).openDevices();
                return;
        }
        ((MainActivity)this.owner.getActivity()).castMediaFile();
    }
}
