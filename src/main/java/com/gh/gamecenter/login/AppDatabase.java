/*
 * Room database for the user-info and login-token tables, shared through one lazily built
 * process-wide instance whose abstract accessors hand out the DAOs.
 */
package com.gh.gamecenter.login;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import android.content.Context;

public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;
    private static final byte[] lock = new byte[0];

    // Lazily creates the single shared database instance
    public static AppDatabase getInstance(Context context) {
        // The unlocked check skips locking once built; the second check inside the lock stops two
        // threads from both building one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static AppDatabase buildDatabase(Context context) {
        // fallbackToDestructiveMigration drops and recreates tables when the version changes,
        // losing stored rows.
        return Room.databaseBuilder(context, AppDatabase.class, "gh-db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    public abstract UserInfoDao getUserInfoDao();

    public abstract LoginTokenDao getLoginTokenDao();

}
