package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.alviza.rokuremote.MainActivity;

/**
 * Mode 2: on each tab change MainActivity shows the stored device's name again.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final int mode;

    public PageChangeCallback(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateDeviceName();
    }
}
