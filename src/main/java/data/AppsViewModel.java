/*
 * Builds an AppRepository from the Application context when created, so its DAO outlives the
 * fragment's configuration changes.
 */
package data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Holds the apps' repository for AppsFragment.
 */
public final class AppsViewModel extends AndroidViewModel {
    public final AppRepository repository;

    public AppsViewModel(@NonNull Application application) {
        super(application);
        this.repository = new AppRepository(application);
    }
}
