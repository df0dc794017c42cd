/*
 * Builds the main screen's pages for a ViewPager2. createFragment makes a new fragment for each
 * position it is asked for, and getItemCount fixes the count at four, so only positions 0 to 3 are
 * requested.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.AppsFragment;
import app.fragments.MoreFragment;
import app.fragments.RemoteControlFragment;

/**
 * The main tabs: 0 the remote, 1 the remote with the navigation pad, 2 the TV apps, 3 more.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 1 and 0 both get a RemoteControlFragment; only the "arg_nav_enabled" argument
        // set to true tells them apart.
        if (position == 1) {
            RemoteControlFragment fragment = new RemoteControlFragment();
            Bundle args = new Bundle();
            args.putBoolean("arg_nav_enabled", true);
            fragment.setArguments(args);
            return fragment;
        }
        if (position == 2) return new AppsFragment();
        if (position == 3) return new MoreFragment();
        // Reached for position 0 and for any position not matched above; no arguments are set.
        return new RemoteControlFragment();
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
