/*
 * Consumer for both outcomes of GalleryFragment's media load, chosen by mode: mode 0 receives the
 * loaded ItemLists and any other mode receives a Throwable. Both paths hide the progress bar.
 */
package app.fragments;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alviza.rokuremote.helpers.ItemLists;

import io.reactivex.rxjava3.functions.Consumer;

public final class GalleryResultHandler implements Consumer<Object> {
    public final int mode;
    public final GalleryFragment fragment;

    public GalleryResultHandler(GalleryFragment galleryFragment, int mode) {
        this.mode = mode;
        this.fragment = galleryFragment;
    }

    @Override
    public final void accept(Object result) {
        switch (this.mode) {
            case 0:
                // The three lists are stored before the adapter is set, because the pager asks the
                // adapter for pages right away and those pages read these fields.
                ItemLists itemLists = (ItemLists) result;
                this.fragment.progressBar.setVisibility(View.GONE);
                this.fragment.videos = itemLists.videos;
                this.fragment.photos = itemLists.photos;
                this.fragment.audios = itemLists.audios;
                this.fragment.viewPager.setAdapter(this.fragment.pagerAdapter);
                return;

            default:
                // The error is shown as a short toast and logged with its stack trace.
                Throwable error = (Throwable) result;
                this.fragment.progressBar.setVisibility(View.GONE);
                Toast.makeText(this.fragment.getActivity(), "Error loading media", Toast.LENGTH_SHORT).show();
                Log.e("GalleryFragment", "accept: ", error);
        }
    }
}
