/*
 * Room database with one entity table; Companion.getDatabase creates a single process-wide
 * instance on demand, and getLogDao exposes its DAO.
 */
package com.lg.core.common.log;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.log.CrashLogDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Database(entities = {LogEntity.class}, version = 1, exportSchema = false)
public abstract class LogDB extends RoomDatabase {

    @NotNull
    public static final String DB_NAME = "crash_server_dead.db";

    @NotNull
    public static final String TABLE_NAME = "crash_server_dead";

    // Volatile so the double-checked locking in getDatabase sees a fully built instance from other
    // threads.
    @Nullable
    public static volatile LogDB INSTANCE;

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    @NotNull
    public abstract CrashLogDao getLogDao();

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final LogDB getDatabase(@NotNull Context context) {
            LogDB instance = LogDB.INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    // Re-read under the lock so two threads that pass the first null check build
                    // only one database; the first caller's context is used and later ones are
                    // ignored.
                    instance = LogDB.INSTANCE;
                    if (instance == null) {
                        // Main-thread queries are allowed, and a version change with no migration
                        // drops and recreates the table instead of failing.
                        instance = Room.databaseBuilder(context, LogDB.class, DB_NAME)
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .build();
                        LogDB.INSTANCE = instance;
                    }
                }
            }
            return instance;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
