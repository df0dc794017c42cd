package app.fragments;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.alviza.rokuremote.MainActivity;

import navigation.FragmentNavigator;
import app.resources.StyleIds;

/**
 * Click handler for MoreFeaturesFragment buttons, chosen by action. Cases 0, 1, 3 and 4 check for
 * a missing activity. Cases 2, 5, 6, 7 and the default cast getActivity() straight to
 * MainActivity, so they need an attached MainActivity.
 */
public final class RemoteClickListener implements View.OnClickListener {
    public final MoreFeaturesFragment fragment;
    public final int action;

    public RemoteClickListener(MoreFeaturesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                if (this.fragment.hostActivity() != null) {
                    this.fragment.hostActivity().onBackPressed();
                }
                break;
            case 1:
                    MoreFeaturesFragment mf =  this.fragment;
                    if (((MainActivity) mf.getActivity()) != null) {
                        ((MainActivity) mf.getActivity()).sendKeyPress("FindRemote");
                    }
                    break;

                        case 2:
                MoreFeaturesFragment owner =  this.fragment;
                // Lists the inputs. The picked title is sent as "Input" plus the title, so "AV1"
                // becomes "InputAV1".
                ContextThemeWrapper wrapper = new ContextThemeWrapper(((MainActivity) owner.getActivity()), StyleIds.PopupMenuL);
                PopupMenu dropDownMenu = new PopupMenu(wrapper,  v);
                dropDownMenu.getMenu().add("Tuner");
                dropDownMenu.getMenu().add("HDMI1");
                dropDownMenu.getMenu().add("HDMI2");
                dropDownMenu.getMenu().add("HDMI3");
                dropDownMenu.getMenu().add("HDMI4");
                dropDownMenu.getMenu().add("AV1");
                dropDownMenu.setOnMenuItemClickListener(new InputMenuListener(owner, 1));
                dropDownMenu.show();
                break;
            case 3:
                MoreFeaturesFragment mf1 =  this.fragment;
                if (((MainActivity) mf1.getActivity()) != null) {
                    ((MainActivity) mf1.getActivity()).sendKeyPress("ChannelUp");
                }
                break;
            case 4:
                MoreFeaturesFragment mf2 =  this.fragment;
                if (((MainActivity) mf2.getActivity()) != null) {
                    ((MainActivity) mf2.getActivity()).sendKeyPress("ChannelDown");
                }
                break;
            case 5:
                MoreFeaturesFragment mf3 =  this.fragment;
                ((MainActivity) mf3.getActivity()).viewPager.setCurrentItem(2, false);
                if (mf3.hostActivity() != null) {
                    mf3.hostActivity().onBackPressed();
                }
                break;
            case 6:
                FragmentNavigator.showFragment(((MainActivity) this.fragment.getActivity()), new KeyboardFragment(), "KeyboardFragment", true);
                break;
            case 7:
                ((MainActivity) this.fragment.getActivity()).openCastSettings();
                break;
            // Any action not listed above, including negative values, opens the media permission
            // dialog.
            default:
                ((MainActivity) this.fragment.getActivity()).showMediaPermissionDialog();
                break;
        }
    }
}
