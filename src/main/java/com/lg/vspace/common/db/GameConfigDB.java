/*
 * Declares a Room database over the game_config and game_params tables and hands out one shared
 * instance per process. The static getDatabase forwards to Companion.getDatabase, which returns
 * the cached instance field if set and otherwise builds the database under a lock and stores it
 * through setInstance. Callers reach the tables through getGameDao, which the concrete subclass
 * supplies.
 */
package com.lg.vspace.common.db;

import android.content.Context;

import com.elrozo.virtual.remote.GameConfigEntity;
import com.elrozo.virtual.remote.GameParamsEntity;

import game.config.db.GameConfigDao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * No migrations are added in getDatabase, so with fallbackToDestructiveMigration a version change
 * drops both tables and their rows.
 */
@Database(entities = {GameConfigEntity.class, GameParamsEntity.class}, version = 6, exportSchema = false)
public abstract class GameConfigDB extends RoomDatabase {
    // Volatile so a thread reading it outside the lock sees a fully built database; setInstance is
    // public, so getDatabase returns whatever was stored last.
    public static volatile GameConfigDB instance;

    public static final GameConfigDB getInstance() {
        return instance;
    }

    public static final void setInstance(GameConfigDB db) {
        GameConfigDB.instance = db;
    }

    public static final Companion Companion = new Companion();

    /** The static form of Companion.getDatabase, for Kotlin callers. */
    public static GameConfigDB getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public abstract GameConfigDao getGameDao();

    public static final class Companion {
        public Companion() {
        }

        // Builds the database on first use and caches it.
        public final GameConfigDB getDatabase(Context context) {
            GameConfigDB currentInstance = getInstance();
            if (currentInstance != null) {
                return currentInstance;
            }
            // The field is read again under the lock, so two threads that both pass the first
            // check still build only one database.
            synchronized (this) {
                GameConfigDB existing = getInstance();
                if (existing != null) {
                    return existing;
                }
                GameConfigDB db = (GameConfigDB) Room.databaseBuilder(context, GameConfigDB.class, "CwGameConfig.db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
                GameConfigDB second = db;
                GameConfigDB.setInstance(db);
                return second;
            }
        }
    }
}
