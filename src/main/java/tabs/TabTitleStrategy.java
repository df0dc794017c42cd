/*
 * Names MainActivity's tabs by position: 0 is Remote, 1 Touchpad, 2 Apps and 3 More.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Mode 11: the titles of MainActivity's four tabs.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int mode;

    public TabTitleStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        String[] titles = {"Remote", "Touchpad", "Apps", "More"};
        // Any position of 4 or more throws ArrayIndexOutOfBoundsException, so the pager must have
        // at most four pages.
        tab.setText(titles[position]);
    }
}
