package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.resources.IdResources;

/**
 * Puts a screen into activity_main's main_frame_container, over the tabs.
 */
public final class FragmentNavigator {

    private FragmentNavigator() {
    }

    /** Adds the fragment on top of what is shown, with a back-stack entry. */
    public static void navigate(FragmentActivity activity, Fragment fragment, String tag) {
        showFragment(activity, fragment, tag, true);
    }

    /** Replaces what the container shows, with a back-stack entry, so back shows it again. */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(IdResources.main_frame_container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public static void showFragment(FragmentActivity activity, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .add(IdResources.main_frame_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
