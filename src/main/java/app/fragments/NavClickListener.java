/*
 * Click listener for GalleryFragment's two buttons. Mode 0, used for the connect button, opens the
 * device list through MainActivity. Any other mode, used for the cancel button, presses back on
 * the host activity when one is attached.
 */
package app.fragments;

import android.view.View;

import com.alviza.rokuremote.MainActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final GalleryFragment fragment;

    public NavClickListener(GalleryFragment galleryFragment, int mode) {
        this.mode = mode;
        this.fragment = galleryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((MainActivity) this.fragment.getActivity()).openDevices();
                return;

            default:
                // getHostActivity can return null once the fragment is detached, so the back press
                // is skipped then.
                if (this.fragment.getHostActivity() != null) {
                    this.fragment.getHostActivity().onBackPressed();
                }
        }
    }
}
