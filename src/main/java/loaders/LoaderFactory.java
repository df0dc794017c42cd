/*
 * Serves a song's embedded picture to Glide as an InputStream. Glide calls build to get the
 * loader, which is this same object, and then calls buildLoadData for each request. Each request
 * is keyed by the model's path, and the bytes are read by an ArtFetcher built from that model.
 */
package loaders;

import androidx.annotation.NonNull;

import app.imaging.MediaArtModel;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Glide loader for a song's embedded picture: a MediaArtModel is read as an InputStream by
 * ArtFetcher.
 */
public final class LoaderFactory implements ModelLoaderFactory<MediaArtModel, InputStream>, ModelLoader<MediaArtModel, InputStream> {
    public final int mode;

    public LoaderFactory(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    public ModelLoader<MediaArtModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        // The factory and the loader are one object that holds no resources, so build hands back
        // itself and teardown has nothing to release.
        return this;
    }

    @Override
    public void teardown() {
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull MediaArtModel model, int width, int height, @NonNull Options options) {
        // Only the path goes into the key, so width, height and options never reach the fetcher.
        return new LoadData<>(new ObjectKey(model.path), new ArtFetcher(model));
    }

    @Override
    public boolean handles(@NonNull MediaArtModel model) {
        // Accepts every MediaArtModel and never declines one.
        return true;
    }
}
