/*
 * Room database base with a DAO accessor, a static instance slot and a one-thread executor that
 * runs queued database tasks one at a time.
 */
package com.alviza.rokuremote.database;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.RoomDatabase;

import dao.RokuAppDao;

public abstract class AppDatabase extends RoomDatabase {

    public static final ExecutorService databaseExecutor = Executors.newFixedThreadPool(1);
    public static AppDatabase instance;

    public abstract RokuAppDao getDao();
}
