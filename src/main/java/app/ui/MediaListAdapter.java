/*
 * Drives a RecyclerView in one of two fixed modes chosen by the constructor and stored in
 * viewType: mode 0 lists RokuApp rows from an AsyncListDiffer, and mode 1 lists MediaItem cells
 * from an ArrayList, marking those found in a second list of selected items. The untyped fields
 * items, host and selectionListener change meaning with the mode, and every method casts them to
 * match. In mode 0 a row either asks the activity to query its icon or decodes the stored base64
 * image through Glide; in mode 1 a cell gets a thumbnail, selection number, duration, name and
 * extension.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;
import com.alviza.rokuremote.model.RokuApp;

import java.util.ArrayList;
import java.util.List;

import app.imaging.MediaArtModel;
import app.clicks.AppClickHandler;
import app.util.DurationFormatter;
import app.media.MediaItem;
import app.media.MediaType;
import app.resources.DrawableResources;
import app.resources.LayoutIds;

/**
 * Adapter serving two lists: with {@code viewType} 0 it shows Roku apps held by a
 * {@link AsyncListDiffer}, with {@code viewType} 1 it shows local media items held in an
 * {@link ArrayList} together with the list of selected items.
 */
public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once per instance; 0 selects the app branches and any other value falls to the default
     * (media) branches.
     */
    public final int viewType;

    /**
     * Mode 0: items is the AsyncListDiffer, host the MainActivity, selectionListener the
     * AppClickHandler. Mode 1: items is the media ArrayList and host the selected-items list. A
     * mismatch shows up as a ClassCastException in the casts below.
     */
    public Object items;
    public Object host;
    public Object selectionListener;

    public MediaListAdapter(ArrayList list) {
        this.viewType = 1;
        this.items = list;
        // The selection list starts empty, so no cell shows a badge until entries are added to it;
        // selectionListener stays null in this mode.
        this.host = new ArrayList();
    }

    public MediaListAdapter(ScalarReducer diffCallback, MainActivity activity, AppClickHandler clickHandler) {
        this.viewType = 0;
        // The differ reports its computed inserts, removals, moves and changes through this
        // callback as notifyItem calls on this adapter.
        AdapterListUpdateCallback listCallback = new AdapterListUpdateCallback(this);
        // ScalarReducer decides which rows count as the same app and which need rebinding; the
        // builder's default runs the diff off the main thread.
        AsyncDifferConfig config = new AsyncDifferConfig.Builder(diffCallback).build();
        AsyncListDiffer differ = new AsyncListDiffer(listCallback, config);
        this.items = differ;

        this.host = activity;
        this.selectionListener = clickHandler;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return ((AsyncListDiffer) items).getCurrentList().size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                AppViewHolder cell = (AppViewHolder) holder;
                // A null app or an app without an id leaves the cell with whatever it showed from
                // its previous binding.
                RokuApp app = (RokuApp) (((AsyncListDiffer) items).getCurrentList()).get(position);
                if (app != null && app.id != null) {
                    cell.clickHandler = (AppClickHandler) selectionListener;
                    cell.titleText.setText(app.name);
                    MainActivity activity = (MainActivity) host;
                    cell.bindApp(app, activity);
                    if (app.isFavorite) {
                        cell.favoriteButton.setIconResource(DrawableResources.favorite_filled_48);
                    } else {
                        cell.favoriteButton.setIconResource(DrawableResources.favorite_48);
                    }

                    ImageView imageView = cell.iconView;
                    // Cleared first so a recycled cell does not keep another app's icon while this
                    // one loads.
                    imageView.setImageDrawable(null);
                    RequestOptions iconPlaceholder = new RequestOptions();
                    // Placeholder spinner: stroke width 5, center radius 40, one accent color;
                    // each setter is followed by invalidateSelf so the drawable redraws with the
                    // new value.
                    CircularProgressDrawable spinner = new CircularProgressDrawable(activity);
                    spinner.setStrokeWidth(5.0f);
                    spinner.invalidateSelf();
                    float spinnerSize = 40.0f;
                    spinner.setCenterRadius(spinnerSize);
                    spinner.invalidateSelf();
                    int accentArgb = Color.parseColor("#FF9F0A");
                    int[] colors = new int[]{accentArgb};
                    spinner.setColorSchemeColors(colors);
                    spinner.invalidateSelf();
                    spinner.start();
                    iconPlaceholder.placeholder(spinner);
                    iconPlaceholder.fallback(DrawableResources.ic_round_help_outline_24);

                    UPnPDevice connected = DevicePrefs.loadConnectedDevice();
                    String hostAddress = connected != null && connected.getHostAddress() != null && !connected.getHostAddress().isEmpty()
                            ? "http://" + DevicePrefs.loadConnectedDevice().getHostAddress() + ":" + 8060
                            : null;
                    TextUtils.isEmpty(hostAddress);

                    // Until imageFetched is true no image is loaded: the activity is asked to send
                    // a query-icon command for this id, and the case ends at the break. Because
                    // areContentsTheSame compares imageFetched and base64Image, a later submitted
                    // list with those changed makes the differ rebind this row and reach the Glide
                    // branch.
                    if (!app.imageFetched) {
                        activity.sendEcpCommand("query-icon", app.id);
                        cell.titleText.setText(app.name);
                        break;
                    }

                    RequestManager requestManager = Glide.with(activity);
                    // Cancels any earlier request aimed at this ImageView, so a slow load from the
                    // cell's previous binding cannot land on it.
                    requestManager.clear(imageView);
                    // The image bytes travel in the data URI itself, loaded with disk caching off
                    // and no animation.
                    RequestBuilder<Bitmap> builder = Glide.with(activity).applyDefaultRequestOptions(iconPlaceholder).asBitmap()
                            .load("data:image/png;base64," + app.base64Image).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
                    // The listener repeats the title, binding and favorite icon once the bitmap
                    // loads or fails.
                    builder.listener(new AppIconLoadListener(cell, app, activity)).into(imageView);
                }
                break;
            }
            default:
                if (holder instanceof MediaViewHolder) {
                    MediaItem item = (MediaItem) ((ArrayList) items).get(position);
                    MediaViewHolder cell = (MediaViewHolder) holder;
                    MediaType type = item.type;
                    ImageView thumbnail = cell.thumbnail;
                    View itemView = cell.itemView;
                    if (type == MediaType.AUDIO) {
                        Context context = itemView.getContext().getApplicationContext();
                        // Throws with this message when the view yields no application context,
                        // instead of starting a load.
                        Preconditions.checkNotNull(context,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        // Audio art comes from the item's source through MediaArtModel; other
                        // types load from path, and an empty or null path leaves the thumbnail as
                        // previously bound.
                        Glide.with(context).load(new MediaArtModel(item.source)).centerCrop().into(thumbnail);
                    } else {
                        String path = item.path;
                        if (path != null && !path.equals("")) {
                            Context context = itemView.getContext().getApplicationContext();
                            Preconditions.checkNotNull(context,
                                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                            Glide.with(context).load(path).centerCrop().into(thumbnail);
                        }
                    }

                    // Position of this item among the selected items, or -1.
                    MediaListAdapter adapter = cell.adapter;
                    // indexOf uses equals and returns the first match, and the badge shows it
                    // one-based: the first selected item shows 1, the third shows 3.
                    int selectionIndex = ((List) adapter.host).indexOf(((ArrayList) adapter.items).get(position));
                    View badge = cell.selectionBadge;
                    if (selectionIndex >= 0) {
                        badge.setVisibility(View.VISIBLE);
                        cell.selectionIndexText.setText(String.valueOf(selectionIndex + 1));
                    } else {
                        badge.setVisibility(View.INVISIBLE);
                    }

                    TextView durationText = cell.durationText;
                    // Only IMAGE hides the duration; every other type shows item.duration through
                    // DurationFormatter.
                    if (type == MediaType.IMAGE) {
                        durationText.setVisibility(View.GONE);
                    } else {
                        durationText.setVisibility(View.VISIBLE);
                        durationText.setText(DurationFormatter.formatDuration(item.duration));
                    }

                    TextView nameText = cell.nameText;
                    if (type != MediaType.AUDIO && type != MediaType.VIDEO) {
                        nameText.setVisibility(View.GONE);
                    } else {
                        nameText.setVisibility(View.VISIBLE);
                        int dot = item.getFileName().lastIndexOf(".");
                        // The extension is stripped when a name comes before the last dot.
                        // "song.mp3" shows "song" and "a.mp3" shows "a", but ".mp3" is shown whole.
                        if (dot > 0) {
                            nameText.setText(item.getFileName().substring(0, item.getFileName().lastIndexOf(".")));
                        } else {
                            nameText.setText(item.getFileName());
                        }
                    }

                    // The extension is the text after the last dot, upper-cased: song.mp3 gives
                    // MP3 and clip.tar.gz gives GZ. A name with no dot leaves extensionText as the
                    // previous binding set it.
                    if (item.getFileName().contains(".")) {
                        String extension = item.getFileName().substring(
                                item.getFileName().lastIndexOf(".")).replace(".", "").toUpperCase();
                        cell.extensionText.setText(extension);
                    }
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chooses the layout from the adapter's own mode, not from the viewType argument.
        switch (this.viewType) {
            case 0:
                return new AppViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.tv_cell, parent, false));
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.audio_cell, parent, false);
                // The holder receives this adapter so binding can reach the selection list through
                // its host field.
                return new MediaViewHolder(this, view);
        }
    }

    /** Redraws every row. */
    public final void refresh() {
        // Mode 1 needs this after its ArrayList or selection list changes, since neither is
        // observed by the adapter.
        notifyDataSetChanged();
    }

    /**
     * Valid only for viewType 0, since items is cast to AsyncListDiffer.
     */
    public final void submitList(List list) {
        // The differ diffs the new list against the current one and applies the result through the
        // list callback; passing the list instance it already holds does nothing.
        AsyncListDiffer differ = (AsyncListDiffer) items;
        differ.submitList(list);
    }
}
