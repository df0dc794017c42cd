package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.model.RokuApp;

import app.clicks.AppClickHandler;
import app.resources.IdResources;

/**
 * One cell of the apps lists (layout tv_cell): the app's name, icon and favourite button.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final ImageView iconView;
    public final MaterialButton favoriteButton;
    public AppClickHandler clickHandler;

    public AppViewHolder(View view) {
        super(view);
        this.titleText = view.findViewById(IdResources.nameTextView);
        this.iconView = view.findViewById(IdResources.iconImageView);
        this.favoriteButton = view.findViewById(IdResources.favotite_button);
    }

    /** A tap on the cell launches the app; the favourite button flips its flag. */
    public final void bindApp(RokuApp app, MainActivity activity) {
        itemView.setOnClickListener(v -> clickHandler.onAppClicked(app));
        favoriteButton.setOnClickListener(v -> clickHandler.onFavoriteClicked(app));
    }
}
