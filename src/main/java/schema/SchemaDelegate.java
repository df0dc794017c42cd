/*
 * Room's open-helper delegate for AppDatabase at schema version 1. It creates the app table and
 * Room's master table, then writes the identity hash that Room compares when it opens the
 * database. It drops the app table when Room asks and forwards each open to AppDatabase_Impl.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alviza.rokuremote.database.AppDatabase_Impl;

/**
 * Room's open-helper delegate for AppDatabase: creates roku_app_table with RokuApp's columns
 * (imageFetched and isFavorite are stored as 0/1) and records the schema's identity hash.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public SchemaDelegate(AppDatabase_Impl database) {
        // Passes schema version 1 to Room.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // id is the NOT NULL primary key. The two flags are INTEGER NOT NULL, so every row must
        // carry 0 or 1 in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `roku_app_table` (`name` TEXT, `id` TEXT NOT NULL, `type` TEXT, `version` TEXT, `base64Image` TEXT, `imageFetched` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single master row, so running this again never
        // adds a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '510aacd48abc4a6c38a5308aaa406135')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `roku_app_table`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands the opened database to AppDatabase_Impl so that its own open handling runs.
        database.onDatabaseOpened(db);
    }
}
