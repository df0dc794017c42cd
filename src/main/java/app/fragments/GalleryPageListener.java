/*
 * Page-change listener that GalleryFragment attaches to its ViewPager. Its three callbacks are
 * empty, so page changes trigger nothing here.
 */
package app.fragments;

import androidx.viewpager.widget.ViewPager;

public final class GalleryPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Set by the constructor; none of the callbacks read it.
     */
    public final GalleryFragment fragment;

    public GalleryPageListener(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
