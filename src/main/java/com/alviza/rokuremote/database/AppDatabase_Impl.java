/*
 * Concrete Room database for the one table roku_app_table. createOpenHelper wraps SchemaDelegate
 * in a RoomOpenHelper and builds the SQLite helper from the configuration's factory.
 * SchemaDelegate calls onDatabaseOpened, which stores the database and starts the invalidation
 * tracker. There are no auto-migrations, views or type converters, and getDao lazily creates one
 * shared DAO.
 */
package com.alviza.rokuremote.database;

import androidx.room.DatabaseConfiguration;

import schema.SchemaDelegate;

import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.RokuAppDao;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile RokuAppDao _rokuAppDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new SchemaDelegate(this), "510aacd48abc4a6c38a5308aaa406135", "75d4ef2a3b9ec1d02359626e79092a19");
        Context context = (Context) config.context;
        // noBackupDirectory(false) keeps the file in the normal database directory under the
        // configured name.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name((String) config.name).callback(openCallback).noBackupDirectory(false).build();
        return ((SupportSQLiteOpenHelper.Factory) config.sqliteOpenHelperFactory).create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables or views, so only roku_app_table is tracked.
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "roku_app_table");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(RokuAppDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Runs the delete through runInTransaction so it commits or rolls back as a whole.
        runInTransaction(() -> db.execSQL("DELETE FROM `roku_app_table`"));
    }

    /**
     * Called by SchemaDelegate once the database is open, so the tracker can watch the table.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialized with the same database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final RokuAppDao getDao() {
        RokuAppDao result;
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check under the lock keeps two threads from each creating one.
        if (this._rokuAppDao != null) {
            return this._rokuAppDao;
        }
        synchronized (this) {
            if (this._rokuAppDao == null) {
                this._rokuAppDao = new RokuAppDao(this);
            }
            result = this._rokuAppDao;
        }
        return result;
    }
}
