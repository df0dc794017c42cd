/*
 * Dispatches clicks on the more-features screen by an action code fixed at construction: 0 goes
 * back, 1 sends FindRemote, 2 opens an input-source popup, 3 and 4 change channel, 5 switches the
 * host pager to page 2 and goes back, 6 opens the keyboard screen, 7 opens cast settings, and any
 * other value shows the media permission dialog. Key presses go through the host
 * MainActivity.sendKeyPress.
 */
package app.fragments;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.alviza.rokuremote.MainActivity;

import navigation.FragmentNavigator;
import app.resources.StyleIds;

public final class RemoteClickListener implements View.OnClickListener {
    public final MoreFeaturesFragment fragment;
    public final int action;

    public RemoteClickListener(MoreFeaturesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (this.fragment.getHostActivity() != null) {
                    this.fragment.getHostActivity().onBackPressed();
                }
                break;
            case 1:
                if (this.fragment.getActivity() != null) {
                    ((MainActivity) this.fragment.getActivity()).sendKeyPress("FindRemote");
                }
                break;
            case 2:
                // The popup is themed with the PopupMenuL style, and its items feed
                // InputMenuListener kind 1, which sends Input plus the chosen title, such as
                // InputAV1.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(((MainActivity) this.fragment.getActivity()), StyleIds.PopupMenuL);
                PopupMenu dropDownMenu = new PopupMenu(wrapper, view);
                dropDownMenu.getMenu().add("Tuner");
                dropDownMenu.getMenu().add("HDMI1");
                dropDownMenu.getMenu().add("HDMI2");
                dropDownMenu.getMenu().add("HDMI3");
                dropDownMenu.getMenu().add("HDMI4");
                dropDownMenu.getMenu().add("AV1");
                dropDownMenu.setOnMenuItemClickListener(new InputMenuListener(this.fragment, 1));
                dropDownMenu.show();
                break;
            case 3:
                if (this.fragment.getActivity() != null) {
                    ((MainActivity) this.fragment.getActivity()).sendKeyPress("ChannelUp");
                }
                break;
            case 4:
                if (this.fragment.getActivity() != null) {
                    ((MainActivity) this.fragment.getActivity()).sendKeyPress("ChannelDown");
                }
                break;
            // Selects pager page 2 without a smooth scroll, then pops back the same way action 0
            // does.
            case 5:
                ((MainActivity) this.fragment.getActivity()).viewPager.setCurrentItem(2, false);
                if (this.fragment.getHostActivity() != null) {
                    this.fragment.getHostActivity().onBackPressed();
                }
                break;
            case 6:
                // Opens KeyboardFragment under the tag KeyboardFragment, the same call
                // RemoteControlFragment makes for its keyboard button.
                FragmentNavigator.showFragment(((MainActivity) this.fragment.getActivity()), new KeyboardFragment(), "KeyboardFragment", true);
                break;
            case 7:
                ((MainActivity) this.fragment.getActivity()).openCastSettings();
                break;
            default:
                ((MainActivity) this.fragment.getActivity()).showMediaPermissionDialog();
                break;
        }
    }
}
