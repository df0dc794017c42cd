/*
 * Base fragment that remembers the activity it is attached to. Both onAttach overloads store the
 * host when it is a FragmentActivity, and onDetach clears it. getHostActivity returns the stored
 * host and falls back to getActivity otherwise.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class HostedFragment extends Fragment {
    public FragmentActivity host;

    public final FragmentActivity getHostActivity() {
        FragmentActivity activity = this.host;
        // Returns null when neither is set, so callers check the result, as the back-press
        // handlers do.
        return activity != null ? activity : getActivity();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            this.host = (FragmentActivity) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.host = null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FragmentActivity) {
            this.host = (FragmentActivity) activity;
        }
    }
}
