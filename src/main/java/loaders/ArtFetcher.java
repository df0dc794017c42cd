/*
 * Glide DataFetcher that loads a MediaArtModel synchronously. loadData asks the model for its
 * embedded picture and reports either a stream over those bytes or a failure. The two getters tell
 * Glide that the result is a local InputStream.
 */
package loaders;

import androidx.annotation.NonNull;

import app.imaging.MediaArtModel;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Reads the picture embedded in the model's file; a file without one fails the load.
 */
public final class ArtFetcher implements DataFetcher<InputStream> {
    public final MediaArtModel model;

    public ArtFetcher(MediaArtModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        byte[] picture = model.readPicture();
        if (picture == null) {
            // readPicture returns null both for a file without a picture and for a read error, so
            // both cases surface as this FileNotFoundException.
            callback.onLoadFailed(new FileNotFoundException("No embedded picture in " + model.path));
        } else {
            callback.onDataReady(new ByteArrayInputStream(picture));
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
