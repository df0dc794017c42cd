/*
 * Shows the apps of the connected device in two RecyclerViews, one for all apps and one for
 * favorites, with a toggle group switching between them. onCreateView subscribes to two Room
 * LiveData queries over roku_app_table and delivers their results to MediaListObserver, mode 0 for
 * all apps and mode 1 for favorites. The list contents therefore follow table changes rather than
 * direct calls. onViewCreated wires the views, adapters and FavoriteToggleListener, restores the
 * saved favorite mode, and then calls loadApps and updateVisibility. favoriteMode is the shared
 * state: updateVisibility and loadApps read it, and the toggle listener writes it.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.clicks.AppClickHandler;
import app.resources.IdResources;
import app.resources.LayoutIds;
import app.ui.MediaListAdapter;
import app.ui.ScalarReducer;
import data.AppQueryCallable;
import data.AppsViewModel;
import dao.RokuAppDao;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.helpers.DevicePrefs;

import java.util.ArrayList;

public class AppsFragment extends HostedFragment {
    /**
     * True when the favorites list is shown. It is restored from the X_FAVORITE_MODE preference in
     * onViewCreated and changed by FavoriteToggleListener.
     */
    public boolean favoriteMode = false;
    /**
     * updateVisibility calls loadApps whenever this list is empty.
     */
    public final ArrayList apps = new ArrayList();
    public MediaListAdapter allAppsAdapter;
    public MediaListAdapter favoriteAppsAdapter;
    public LinearProgressIndicator progressIndicator;
    public TextView connectionErrorText;
    public RecyclerView allAppsList;
    public RecyclerView favoriteAppsList;
    public AppsViewModel viewModel;
    public MaterialButtonToggleGroup toggleGroup;

    public AppsFragment() {
        this.favoriteMode = false;
    }

    /**
     * Only the favorites branch checks the connection itself; with no connected device it shows
     * the error text and leaves the list visibility unchanged. The all-apps branch shows its list
     * and leaves the connection check and progress indicator to loadApps.
     */
    public final void updateVisibility() {
        if (favoriteMode) {
            if (DevicePrefs.loadConnectedDevice() == null) {
                connectionErrorText.setVisibility(View.VISIBLE);
            } else {
                // With a device connected in favorites mode the progress indicator is hidden,
                // because loadApps only shows it in all-apps mode.
                progressIndicator.setVisibility(View.GONE);
                connectionErrorText.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the hidden list laid out while the other one
                // shows.
                allAppsList.setVisibility(View.INVISIBLE);
                favoriteAppsList.setVisibility(View.VISIBLE);
            }
        } else {
            allAppsList.setVisibility(View.VISIBLE);
            favoriteAppsList.setVisibility(View.INVISIBLE);
            if (this.apps.isEmpty()) {
                loadApps();
            }
        }
    }

    /**
     * Returns early and shows the error text when no device is saved as connected. Otherwise, in
     * all-apps mode only, it shows the progress indicator and hides the error. It then asks
     * MainActivity to send the query-apps ECP command with an empty argument.
     */
    public final void loadApps() {
        if (DevicePrefs.loadConnectedDevice() == null) {
            connectionErrorText.setVisibility(View.VISIBLE);
            return;
        }
        if (!this.favoriteMode) {
            this.progressIndicator.setVisibility(View.VISIBLE);
            this.connectionErrorText.setVisibility(View.GONE);
        }
        ((MainActivity) getActivity()).sendEcpCommand("query-apps", "");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_apps, container, false);
        // Scoped to the activity, so the view model and its repository outlive this fragment's
        // view.
        this.viewModel = new ViewModelProvider(requireActivity()).get(AppsViewModel.class);
        RokuAppDao appDao = this.viewModel.repository.appDao;
        // Zero bind arguments, because the query has no placeholders. createLiveData reruns the
        // callable whenever roku_app_table is invalidated. Observing with getViewLifecycleOwner
        // stops delivery once the view is destroyed.
        RoomSQLiteQuery allAppsQuery = RoomSQLiteQuery.acquire("SELECT * FROM roku_app_table", 0);

        ((RoomDatabase) appDao.database).getInvalidationTracker().createLiveData(new String[]{"roku_app_table"}, new AppQueryCallable(appDao, allAppsQuery, 0)).observe(getViewLifecycleOwner(), new MediaListObserver(this, 0));

        // Watches the same table, so any change to it also reruns this query. isFavorite = 1 keeps
        // only favorites, and the results go to MediaListObserver mode 1.
        RoomSQLiteQuery favoritesQuery = RoomSQLiteQuery.acquire("SELECT * FROM roku_app_table WHERE isFavorite = 1", 0);
        ((RoomDatabase) appDao.database).getInvalidationTracker().createLiveData(new String[]{"roku_app_table"}, new AppQueryCallable(appDao, favoritesQuery, 1)).observe(getViewLifecycleOwner(), new MediaListObserver(this, 1));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.progressIndicator = (LinearProgressIndicator) view.findViewById(IdResources.circularProgressIndicator);
        this.connectionErrorText = (TextView) view.findViewById(IdResources.connectionErrorTextView);
        ((MaterialButton) view.findViewById(IdResources.try_again_button)).setOnClickListener(new ActionClickListener(this, 0));
        this.toggleGroup = view.findViewById(IdResources.toggle_button_group);
        this.allAppsList = view.findViewById(IdResources.apps_recycler_view);
        this.favoriteAppsList = view.findViewById(IdResources.favorite_apps_recycler_view);
        MaterialButton allAppsButton = view.findViewById(IdResources.all_apps_button);
        MaterialButton favoritesButton = view.findViewById(IdResources.favorites_apps_button);
        LinearLayoutManager allAppsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        this.allAppsList.setLayoutManager(allAppsLayoutManager);
        LinearLayoutManager favoritesLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        this.favoriteAppsList.setLayoutManager(favoritesLayoutManager);
        ScalarReducer allAppsReducer = new ScalarReducer();
        MainActivity activity = (MainActivity) getActivity();
        // AppClickHandler mode 2 for the all-apps list and mode 1 for favorites give the two lists
        // different item click handling.
        AppClickHandler selectCallback = new AppClickHandler(this, 2);
        MediaListAdapter allAdapter = new MediaListAdapter(allAppsReducer, activity, selectCallback);
        this.allAppsAdapter = allAdapter;
        this.allAppsList.setAdapter(allAdapter);
        ScalarReducer favoritesReducer = new ScalarReducer();
        AppClickHandler actionCallback = new AppClickHandler(this, 1);

        MediaListAdapter favoritesAdapter = new MediaListAdapter(favoritesReducer, activity, actionCallback);
        this.favoriteAppsAdapter = favoritesAdapter;
        this.favoriteAppsList.setAdapter(favoritesAdapter);

        // Registered before the saved mode is restored below, so toggling the favorites button
        // there reaches this listener as well.
        MaterialButtonToggleGroup.OnButtonCheckedListener toggleListener = new FavoriteToggleListener(this);
        this.toggleGroup.addOnButtonCheckedListener(toggleListener);

        // Defaults to false, so the all-apps view shows when nothing has been saved yet.
        boolean savedFavoriteMode = DevicePrefs.prefs.getBoolean("X_FAVORITE_MODE", false);
        this.favoriteMode = savedFavoriteMode;
        if (savedFavoriteMode) {
            favoritesButton.toggle();
        }

        // Requests the app list right away, then sets which list and status views show for the
        // restored mode.
        loadApps();
        updateVisibility();
    }
}
