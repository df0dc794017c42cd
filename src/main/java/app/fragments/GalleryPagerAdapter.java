/*
 * Supplies GalleryFragment's ViewPager with picker pages for videos, photos and audio. Each page
 * is a GalleryFragment2 built from the matching list on the parent fragment. The tab titles are
 * three localized strings, and getCount follows their number.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.media.MediaType;
import app.resources.StringIds;

public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    public final GalleryFragment fragment;
    public final String[] tabTitles;

    public GalleryPagerAdapter(GalleryFragment galleryFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = galleryFragment;
        // Title order must match the case order in getItem: 0 videos, 1 photos, 2 audios.
        this.tabTitles =
                new String[]{
                        galleryFragment.getString(StringIds.videos),
                        galleryFragment.getString(StringIds.photos),
                        galleryFragment.getString(StringIds.audios)};
    }

    /** One picker page per list, in the order of the titles. */
    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Pages take the fragment's list fields when they are created, so they get the
                // lists GalleryResultHandler stored before it set this adapter.
                return GalleryFragment2.newInstance(this.fragment.videos, MediaType.VIDEO);
            case 1:
                return GalleryFragment2.newInstance(this.fragment.photos, MediaType.IMAGE);
            // Position 2, or any larger value, gives the audio page.
            default:
                return GalleryFragment2.newInstance(this.fragment.audios, MediaType.AUDIO);
        }
    }

    @Override
    public final int getCount() {
        return this.tabTitles.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return this.tabTitles[position];
    }
}
