/*
 * Single LiveData observer whose behaviour depends on mode; the target is cast to the type that
 * mode expects. Mode 0 compares a new media list with the one held in the adapter's host field and
 * notifies the affected rows. Mode 1 only logs sizes. Any other mode takes the last selected media
 * on MainActivity, restarts its server and shows a new PlaybackFragment.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.ui.MediaListAdapter;
import app.media.MediaItem;
import navigation.FragmentNavigator;

import com.alviza.rokuremote.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 pushes list changes to GalleryFragment2's adapter. Mode 1 logs counts for
 * PlaybackFragment. Any other mode opens playback from MainActivity.
 */
public final class LiveDataObserver implements Observer {
    public final Object target;
    public final int mode;

    public LiveDataObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {

        // The value is cast to List before the switch; only mode 0 replaces null with an empty
        // list.
        List list = (List) value;
        switch (mode) {
            case 0:
                GalleryFragment2 fragment = (GalleryFragment2) this.target;
                if (list == null) {
                    list = new ArrayList();
                }

                MediaListAdapter adapter = fragment.adapter;
                // Compares by position: a new item is notified if its path differs from the old
                // item at the same index or if it lies past the end of the old list. The row index
                // is the item's indexOf in adapter.items, which is -1 if the item is absent. For
                // example, old [a,b] and new [a,c,d] notify c (differs at 1) and d (beyond old
                // size), and the loop below then notifies b.
                int i = 0;
                while (i < list.size()) {
                    MediaItem newItem = (MediaItem) list.get(i);
                    if (i < ((List) adapter.host).size()) {
                        MediaItem oldItem = (MediaItem) ((List) adapter.host).get(i);
                        if (!newItem.path.equals(oldItem.path)) {
                            adapter.notifyItemRangeChanged(((ArrayList) adapter.items).indexOf(newItem), 1);
                        }
                    }
                    else {
                        adapter.notifyItemRangeChanged(((ArrayList) adapter.items).indexOf(newItem), 1);
                    }
                    i++;
                }
                // Old items that the new list does not contain, by equals, are notified too, so
                // removed rows get redrawn.
                for (MediaItem oldItem : (List<MediaItem>) adapter.host) {
                    if (!list.contains(oldItem)) {
                        adapter.notifyItemRangeChanged(((ArrayList) adapter.items).indexOf(oldItem), 1);
                    }
                }
                // The new list becomes the baseline for the next comparison.
                adapter.host = list;
                // refresh runs only when the fragment reports that it is not user-visible.
                if (!fragment.getUserVisibleHint()) {
                    adapter.refresh();
                }
                return;

            case 1:
                PlaybackFragment playbackFragment = (PlaybackFragment) this.target;

                Log.d("PlaybackFragment", "mediaFiles count: " + list.size());
                Log.d("PlaybackFragment", "getSelectedMedias count: " + playbackFragment.galleryModel.getSelectedMedias().size());

                break;

            default:
                MainActivity mainActivity = (MainActivity) this.target;
                // Does nothing when no media is selected; otherwise it uses the last selected
                // item.
                if (!mainActivity.galleryViewModel.getSelectedMedias().isEmpty()) {
                    // With three selected items, index 2, the last in list order, is chosen.
                    int lastSelectedMediaIndex = mainActivity.galleryViewModel.getSelectedMedias().size() - 1;
                    mainActivity.mediaItem = (MediaItem) mainActivity.galleryViewModel.getSelectedMedias().get(lastSelectedMediaIndex);

                    Log.d("MainActivity", "mediaasset: " + mainActivity.mediaItem.toString());
                    // The order is: mediaItem is set, the server is restarted, and then
                    // PlaybackFragment replaces the current screen under the tag PlaybackFragment.
                    mainActivity.restartServer();
                    PlaybackFragment newPlaybackFragment = new PlaybackFragment();
                    newPlaybackFragment.setArguments(new Bundle());
                    FragmentNavigator.replaceFragment(mainActivity, newPlaybackFragment, "PlaybackFragment");
                }
        }
    }
}
