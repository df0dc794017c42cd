package app.fragments;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.W_2;

import app.resources.StringIds;

/**
 * Tab titles are resolved once, in the order videos, photos, audios. getString needs the fragment
 * to be attached at construction.
 */
public final class GalleryPagerAdapter extends W_2 {
    public final GalleryFragment fragment;
    public final String[] tabTitles;

    public GalleryPagerAdapter(GalleryFragment galleryFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = galleryFragment;
        this.tabTitles =
                new String[]{
                        galleryFragment.getString(StringIds.videos),
                        galleryFragment.getString(StringIds.photos),
                        galleryFragment.getString(StringIds.audios)};
    }
}
