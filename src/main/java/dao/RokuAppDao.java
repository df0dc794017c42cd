/*
 * Maps roku_app_table rows to RokuApp objects through Room's low-level APIs. getApps turns the
 * cursor of any query into a list. saveApps rebuilds the table from a new app list, carrying over
 * per-app state it first reads with getApps. saveIcon and setFavorite share update, which binds
 * two strings into an UPDATE keyed by id, and bind turns null values into SQL NULL.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alviza.rokuremote.model.RokuApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes roku_app_table. The writes run on the caller's thread, which must not be the
 * main thread (callers use AppDatabase.databaseExecutor).
 */
public final class RokuAppDao {
    public final RoomDatabase database;

    public RokuAppDao(RoomDatabase database) {
        this.database = database;
    }

    /** Runs the query and returns its rows as RokuApps. */
    public List<RokuApp> getApps(SupportSQLiteQuery query) {
        List<RokuApp> apps = new ArrayList<>();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are found by name, so their order in the query does not matter. A query that
            // lacks any of these seven columns throws IllegalArgumentException from
            // getColumnIndexOrThrow.
            while (cursor.moveToNext()) {
                RokuApp app = new RokuApp(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("version")));
                app.base64Image = cursor.getString(cursor.getColumnIndexOrThrow("base64Image"));
                // The flags are read as integers, and any non-zero value counts as true.
                app.imageFetched = cursor.getInt(cursor.getColumnIndexOrThrow("imageFetched")) != 0;
                app.isFavorite = cursor.getInt(cursor.getColumnIndexOrThrow("isFavorite")) != 0;
                apps.add(app);
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup throws.
            cursor.close();
        }
        return apps;
    }

    /**
     * Replaces the table with the TV's app list. An app already stored under the same id keeps
     * its favourite flag and icon; apps no longer on the TV are removed.
     */
    public void saveApps(List<RokuApp> apps) {
        // The read, delete and reinsert run in one transaction, so an exception part way rolls
        // back and leaves the old table intact.
        database.runInTransaction(() -> {
            Map<String, RokuApp> stored = new HashMap<>();
            // The old rows must be read before the DELETE, since nothing would remain to copy from
            // afterwards. For example, if app "12" was a favourite and the new list still contains
            // "12", its new row is inserted with isFavorite 1.
            for (RokuApp app : getApps(RoomSQLiteQuery.acquire("SELECT * FROM roku_app_table", 0))) {
                stored.put(app.id, app);
            }
            database.compileStatement("DELETE FROM roku_app_table").executeUpdateDelete();
            SupportSQLiteStatement insert = database.compileStatement(
                    "INSERT OR REPLACE INTO roku_app_table (name,id,type,version,base64Image,imageFetched,isFavorite) VALUES (?,?,?,?,?,?,?)");
            for (RokuApp app : apps) {
                RokuApp old = stored.get(app.id);
                if (old != null) {
                    // This also overwrites fields of the caller's RokuApp objects, so the list
                    // passed in ends up matching what was stored.
                    app.isFavorite = old.isFavorite;
                    app.base64Image = old.base64Image;
                    app.imageFetched = old.imageFetched;
                }
                insert.clearBindings();
                bind(insert, 1, app.name);
                bind(insert, 2, app.id);
                bind(insert, 3, app.type);
                bind(insert, 4, app.version);
                bind(insert, 5, app.base64Image);
                insert.bindLong(6, app.imageFetched ? 1 : 0);
                insert.bindLong(7, app.isFavorite ? 1 : 0);
                insert.executeInsert();
            }
        });
    }

    /** Stores the icon of one app and marks it fetched. */
    public void saveIcon(String appId, String base64Image) {
        update("UPDATE roku_app_table SET base64Image = ?, imageFetched = 1 WHERE id = ?", base64Image, appId);
    }

    public void setFavorite(String appId, boolean favorite) {
        // The flag is passed as the text "1" or "0" because update binds only strings.
        update("UPDATE roku_app_table SET isFavorite = ? WHERE id = ?", favorite ? "1" : "0", appId);
    }

    private void update(String sql, String value, String appId) {
        database.runInTransaction(() -> {
            SupportSQLiteStatement statement = database.compileStatement(sql);
            bind(statement, 1, value);
            bind(statement, 2, appId);
            statement.executeUpdateDelete();
        });
    }

    private static void bind(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
