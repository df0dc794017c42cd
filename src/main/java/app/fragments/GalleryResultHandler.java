package app.fragments;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.helpers.ItemLists;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Mode 0 takes the loaded ItemLists. Any other mode takes the Throwable from a failed load. Both
 * hide the progress bar.
 */
public final class GalleryResultHandler implements Consumer<Object> {
    public final int mode;
    public final GalleryFragment fragment;

    public GalleryResultHandler(GalleryFragment galleryFragment, int mode) {
        this.mode = mode;
        this.fragment = galleryFragment;
    }

    @Override
    public final void accept(Object postVal) {
        switch (this.mode) {
            case 0:
                ItemLists itemLists = (ItemLists) postVal;
                GalleryFragment galleryFragment = this.fragment;
                galleryFragment.progressBar.setVisibility(View.GONE);
                // The lists are set before the adapter, so the pager stays empty until the load
                // ends and then builds its pages from these lists.
                galleryFragment.videos = itemLists.videos;
                galleryFragment.photos = itemLists.photos;
                galleryFragment.audios = itemLists.audios;
                galleryFragment.viewPager.setAdapter(galleryFragment.pagerAdapter);
                return;

            default:
                Throwable th = (Throwable) postVal;
                GalleryFragment galleryFragment2 = this.fragment;
                galleryFragment2.progressBar.setVisibility(View.GONE);
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText((MainActivity) galleryFragment2.getActivity(), "Error loading media", 0).show();
                Log.e("GalleryFragment", "accept: ", th);
        }
    }
}
