package app.clicks;

import app.fragments.AppsFragment;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.database.AppDatabase;
import com.alviza.rokuremote.model.RokuApp;

import dao.RokuAppDao;

/**
 * Taps on an app cell of AppsFragment. Mode 2 serves the all-apps list and mode 1 the favourites;
 * both launch the tapped app and flip its favourite flag in the table.
 */
public class AppClickHandler {
    public final AppsFragment fragment;
    public final int mode;

    public AppClickHandler(AppsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /** Asks the TV to launch the app. */
    public final void onAppClicked(RokuApp app) {
        ((MainActivity) fragment.getActivity()).sendEcpCommand("launch", app.id);
    }

    /** Flips the app's favourite flag; the lists follow the table. */
    public final void onFavoriteClicked(RokuApp app) {
        RokuAppDao dao = fragment.viewModel.repository.appDao;
        boolean favorite = !app.isFavorite;
        AppDatabase.databaseExecutor.execute(() -> dao.setFavorite(app.id, favorite));
    }
}
