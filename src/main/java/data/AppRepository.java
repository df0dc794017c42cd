package data;

import android.content.Context;

import androidx.room.Room;

import com.alviza.rokuremote.database.AppDatabase;

import dao.RokuAppDao;

/**
 * Opens AppDatabase.instance the first time it is needed and hands out its DAO.
 */
public final class AppRepository {
    public final RokuAppDao appDao;

    public AppRepository(Context context) {
        synchronized (AppDatabase.class) {
            if (AppDatabase.instance == null) {
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "roku_app_database").build();
            }
        }
        this.appDao = AppDatabase.instance.getDao();
    }
}
