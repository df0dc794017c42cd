/*
 * Recycler cell for a gallery item. The constructor looks up the cell's views once and registers
 * the holder as its own click listener. onClick maps the tapped position back to the adapter's
 * item list and hands that item to the GalleryViewModel held by the adapter's selection listener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.fragments.GalleryFragment2;
import app.media.MediaItem;
import app.resources.IdResources;

import com.alviza.rokuremote.fragments.viewmodels.GalleryViewModel;

/**
 * One cell of the media gallery (layout audio_cell). A tap selects the item, or unselects it
 * when it is already selected.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final ImageView thumbnail;
    public final View selectionBadge;
    public final TextView selectionIndexText;
    public final TextView durationText;
    public final TextView nameText;
    public final TextView extensionText;

    public MediaViewHolder(MediaListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.thumbnail = view.findViewById(IdResources.gallery_image);
        this.selectionBadge = view.findViewById(IdResources.selected_overlay);
        this.selectionIndexText = view.findViewById(IdResources.gallery_image_number);
        this.durationText = view.findViewById(IdResources.video_duration);
        this.nameText = view.findViewById(IdResources.video_name);
        this.extensionText = view.findViewById(IdResources.format_text_view);
        view.setOnClickListener(this);
    }

    /** Publishes the new selection through the gallery's view model, which redraws the badges. */
    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // A tap that arrives while the holder has no adapter position, such as during a pending
        // removal, is ignored rather than indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) return;
        // The casts require adapter.items to be an ArrayList of MediaItem and
        // adapter.selectionListener to be a GalleryFragment2; any other type throws
        // ClassCastException here.
        MediaItem item = (MediaItem) ((ArrayList) adapter.items).get(position);
        GalleryViewModel model = ((GalleryFragment2) adapter.selectionListener).viewModel;
        model.toggleMedia(item);
    }
}
