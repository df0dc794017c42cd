/*
 * Glide transformation that softens a bitmap by shrinking it and stretching it back. The fixed ID
 * feeds both the disk-cache key and hashCode, and equals treats every instance as the same, so
 * Glide keeps one cached result per source and size whichever instance was used.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs the playback background by scaling the picture down to a sixteenth and back up.
 */
public final class BackgroundTransformation extends BitmapTransformation {
    private static final String ID = "app.imaging.BackgroundTransformation";

    public BackgroundTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Dividing by 16 with Math.max(1, ...) keeps each side at least one pixel; for example, a
        // 100 by 8 target gives a 6 by 1 intermediate bitmap.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, outWidth / 16), Math.max(1, outHeight / 16), true);
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BackgroundTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
