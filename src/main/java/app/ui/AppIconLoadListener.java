/*
 * Glide listener for one app-icon bitmap request. On success it writes the app name, rebinds the
 * holder to the app and activity, and sets the favorite icon from isFavorite. On failure it logs
 * the exception and redoes the name and binding, but leaves the favorite icon as it was.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.model.RokuApp;

import app.resources.DrawableResources;

/**
 * Refreshes an {@link AppViewHolder}'s title and state once its app icon has loaded or
 * failed to load.
 */
public final class AppIconLoadListener implements RequestListener<Bitmap> {

    public final AppViewHolder holder;

    public final RokuApp app;

    public final MainActivity activity;

    public AppIconLoadListener(AppViewHolder holder, RokuApp app, MainActivity activity) {
        this.holder = holder;
        this.app = app;
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        AppViewHolder viewHolder = this.holder;

        viewHolder.titleText.setText(this.app.name);
        viewHolder.bindApp(this.app, this.activity);
        if (this.app.isFavorite) {
            viewHolder.favoriteButton.setIconResource(DrawableResources.favorite_filled_48);
        } else {
            viewHolder.favoriteButton.setIconResource(DrawableResources.favorite_48);
        }
        // Returning false lets Glide go on and put the bitmap into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        String TAG = "AppViewHolder";
        String msg = "onLoadFailed: ";

        Log.d(TAG, msg + e);

        AppViewHolder viewHolder = this.holder;

        TextView textView = viewHolder.titleText;
        RokuApp rokuApp = this.app;
        textView.setText(rokuApp.name);
        viewHolder.bindApp(rokuApp, this.activity);
        // Returning false leaves the error case to Glide, which then applies the request's own
        // error or fallback handling to the target.
        return false;
    }
}
