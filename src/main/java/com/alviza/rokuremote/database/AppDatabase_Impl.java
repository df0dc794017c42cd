package com.alviza.rokuremote.database;

import config.DatabaseConfig;

import schema.SchemaDelegate;

import dbconfig.HelperConfiguration;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.ChangeTracker;
import persistence.DatabaseOpenCallback;

import dbhelper.HelperFactory;
import dbhelper.OpenHelper;

import dao.RokuAppDao;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Volatile so the unlocked read in getDao sees a fully built DAO.
     */
    public volatile RokuAppDao _rokuRepo;

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig config) {
        DatabaseOpenCallback openCallback = new DatabaseOpenCallback(config, new SchemaDelegate(this), "510aacd48abc4a6c38a5308aaa406135", "75d4ef2a3b9ec1d02359626e79092a19");
        Context context = (Context) config.context;
        HelperConfiguration configuration = new HelperConfiguration(context, (String) config.name, openCallback, false);
        return ((HelperFactory) config.helperFactory).create(configuration);
    }

    @Override
    public final ChangeTracker createChangeTracker() {
        // Both maps are empty. The tracker is given only the table "roku_app_table".
        HashMap _columnsRokuTable = new HashMap<>(0);
        HashMap _foreignKeysRokuTable = new HashMap<>(0);
        return new ChangeTracker(this, _columnsRokuTable, _foreignKeysRokuTable, "roku_app_table");
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap lnkdMap) {
        // There are no auto-migrations, so a new empty list is returned on each call.
        return new ArrayList();
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getTypeConverters() {
        HashMap map = new HashMap();
        // RokuAppDao is mapped to an empty list, meaning it needs no type converters.
        map.put(RokuAppDao.class, Collections.emptyList());
        return map;
    }

    /**
     * Created lazily, once. The first check skips the lock after creation. The second check,
     * inside the lock, stops two racing threads from building two DAOs.
     */
    @Override
    public final RokuAppDao getDao() {
        RokuAppDao result;
        if (this._rokuRepo != null) {
            return this._rokuRepo;
        }
        synchronized (this) {
            if (this._rokuRepo == null) {
                this._rokuRepo = new RokuAppDao(this);
            }
            result = this._rokuRepo;
        }
        return result;
    }
}
