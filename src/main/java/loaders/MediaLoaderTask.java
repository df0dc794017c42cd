/*
 * Queries MediaStore for videos, images and audio, newest added first, and turns each row into a
 * MediaItem. Each item is appended to the matching list of one ItemLists, which call then returns.
 * The three queries run one after another on the calling thread, as a Callable handed to an
 * executor would run them. load builds the projection for each type and relies on a fixed column
 * order: 0 is the row id, 1 the file path, 2 the duration and 3 the extra column.
 */
package loaders;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.MediaItem;
import app.media.MediaType;

import com.alviza.rokuremote.helpers.ItemLists;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the phone's videos, images and audio from MediaStore, newest first, into ItemLists.
 */
public final class MediaLoaderTask implements Callable<ItemLists> {
    public final Context context;
    public final int mode;

    public MediaLoaderTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public ItemLists call() {
        ItemLists lists = new ItemLists();
        load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.VIDEO, MediaStore.MediaColumns.HEIGHT, lists.videos);
        load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.IMAGE, null, lists.photos);
        load(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaType.AUDIO, MediaStore.Audio.AudioColumns.ARTIST, lists.audios);
        return lists;
    }

    /** extra is the column read besides id, path and duration: a video's height, a song's artist; images read id and path only. */
    private void load(Uri collection, MediaType type, String extra, ArrayList into) {
        // Images leave out duration and the extra column, so indexes 2 and 3 are read only for
        // videos and audio.
        String[] columns = type == MediaType.IMAGE
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION, extra};
        // Try-with-resources closes the cursor. If the resolver returns null, the loop is skipped
        // and the list stays as it was.
        try (Cursor cursor = context.getContentResolver().query(collection, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.type = type;
                item.path = cursor.getString(1);
                item.source = item.path;
                // url is a file: URI built from the path. uri is a content URI built from the row
                // id, so row id 7 in the video collection gives that collection's URI followed by
                // /7.
                item.url = Uri.fromFile(new File(item.path)).toString();
                item.uri = ContentUris.withAppendedId(collection, cursor.getLong(0)).toString();
                if (type == MediaType.VIDEO) {
                    // Column 3 of the video projection is the height, and it is stored as the
                    // resolution.
                    item.resolution = cursor.getInt(3);
                } else if (type == MediaType.AUDIO) {
                    item.artist = cursor.getString(3);
                }
                if (type != MediaType.IMAGE) {
                    item.duration = cursor.getLong(2);
                }
                into.add(item);
            }
        }
    }
}
