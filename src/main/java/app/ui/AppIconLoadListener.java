package app.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.load.engine.GlideException;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.model.RokuApp;

import app.imageload.ImageLoadListener;
import app.resources.DrawableResources;

/**
 * Refreshes an {@link AppViewHolder}'s title and state once its app icon has loaded or
 * failed to load.
 */
public final class AppIconLoadListener implements ImageLoadListener {

    public final AppViewHolder holder;

    public final RokuApp app;

    public final MainActivity activity;

    public AppIconLoadListener(AppViewHolder holder, RokuApp app, MainActivity activity) {
        this.holder = holder;
        this.app = app;
        this.activity = activity;
    }

    /**
     * Runs when the icon load succeeds. It rebinds the title, the app and the favorite icon the
     * same way MediaListAdapter does.
     */
    @Override
    public void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;

        AppViewHolder vh = this.holder;
        AppIconLoadListener lis = this;

        vh.titleText.setText(lis.app.name);
        vh.bindApp(lis.app, lis.activity);
        if (lis.app.isFavorite) {
            vh.favoriteButton.setIconResource(DrawableResources.favorite_filled_48);
        } else {
            vh.favoriteButton.setIconResource(DrawableResources.favorite_48);
        }
    }

    /**
     * On failure the error is only logged at debug level. Title and app are rebound, but the
     * favorite icon stays as last set.
     */
    @Override
    public void onLoadFailed(GlideException ge) {
        String TAG = "AppViewHolder";
        String msg = "onLoadFailed: ";

        Log.d(TAG, msg + ge);

        AppViewHolder viewHolder = this.holder;

        TextView textView = viewHolder.titleText;
        RokuApp rokuApp = this.app;
        textView.setText(rokuApp.name);
        viewHolder.bindApp(rokuApp, this.activity);
    }
}
