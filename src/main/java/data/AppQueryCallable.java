package data;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.alviza.rokuremote.model.RokuApp;

import java.util.List;
import java.util.concurrent.Callable;

import dao.RokuAppDao;

/**
 * Runs one query on roku_app_table for a LiveData. Mode 0 serves the all-apps list, mode 1 the
 * favourites; both return the rows as RokuApps.
 */
public final class AppQueryCallable implements Callable<List<RokuApp>> {
    public final RokuAppDao dao;
    public final SupportSQLiteQuery query;
    public final int mode;

    public AppQueryCallable(RokuAppDao dao, SupportSQLiteQuery query, int mode) {
        this.dao = dao;
        this.query = query;
        this.mode = mode;
    }

    @Override
    public List<RokuApp> call() {
        return dao.getApps(query);
    }
}
