package app.imaging;

import android.media.MediaMetadataRetriever;

/**
 * Glide model for the picture embedded in a song file (see LoaderFactory).
 */
public final class MediaArtModel {
    public final String path;

    public MediaArtModel(String path) {
        this.path = path;
    }

    /** The embedded picture's bytes, or null when the file has none. */
    public byte[] readPicture() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getEmbeddedPicture();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
