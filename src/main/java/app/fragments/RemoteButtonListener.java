/*
 * Click handler for PlaybackFragment's buttons, where the number given at construction picks the
 * action. Numbers 0–4 and 9–12 send a key-press through sendKey. Numbers 5 and 6 go back in the
 * host. Number 7 restarts the host's server and then casts again. Number 8 stops playback on the
 * host's media server.
 */
package app.fragments;

import android.view.View;

import com.alviza.rokuremote.MainActivity;

public final class RemoteButtonListener implements View.OnClickListener
{
    public final int action;
    public final PlaybackFragment owner;

    public RemoteButtonListener(PlaybackFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            // eventKind 3 matches neither 1 nor 2 in sendKey, so these send key-press events.
            case 0:
                this.owner.sendKey(3, "Home");
                return;
            case 1:
                this.owner.sendKey(3, "Back");
                return;
            case 2:
                this.owner.sendKey(3, "VolumeDown");
                return;
            case 3:
                this.owner.sendKey(3, "VolumeUp");
                return;
            case 4:
                this.owner.sendKey(3, "VolumeMute");
                return;
            case 5:
                // Action 5 checks for a host before going back. Action 6 calls it directly and
                // needs the fragment to be attached.
                if (this.owner.getHostActivity() != null) {
                    this.owner.getHostActivity().onBackPressed();
                    return;
                }
                return;
            case 6:
                this.owner.getHostActivity().onBackPressed();
                return;
            // The server is restarted before casting, so the cast is issued after the restart call
            // returns.
            case 7:
                ((MainActivity)this.owner.getActivity()).restartServer();
                ((MainActivity)this.owner.getActivity()).castMediaFile();
                return;
            case 8:
                if (((MainActivity)this.owner.getActivity()).mediaServer != null) {
                    // Any failure while stopping is swallowed, so this button never raises an
                    // error to the user.
                    try {
                        ((MainActivity)this.owner.getActivity()).mediaServer.stopPlayback();
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 9:
                this.owner.sendKey(3, "Play");
                return;
            case 10:
                this.owner.sendKey(3, "Rev");
                return;
            case 11:
                this.owner.sendKey(3, "Fwd");
                return;
        }
        // Action 12, and any number not matched above, sends Stop.
        this.owner.sendKey(3, "Stop");
    }
}
