/*
 * Declares the Room database that stores SimpleDownloadEntity rows and converts status values
 * through DownloadStatusMapper, and keeps one process-wide instance of it. Companion.initialize
 * builds the instance from a Context under the database name shown, and requireDatabase returns it
 * afterwards, so initialize must run first.
 */
package com.lg.download.simple;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.download5.DownloadDao;
import app.download5.DownloadStatusMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Database(entities = {SimpleDownloadEntity.class}, version = 1, exportSchema = false)
@TypeConverters({DownloadStatusMapper.class})
public abstract class SimpleDownloadDatabase extends RoomDatabase {

    // Volatile so that a thread reading it sees the instance set inside initialize's lock.
    @Nullable
    public static volatile SimpleDownloadDatabase INSTANCE;

    @NonNull
    public abstract DownloadDao simpleDownloadDao();

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public SimpleDownloadDatabase requireDatabase() {
            SimpleDownloadDatabase database = getInstance();
            Intrinsics.checkNotNull(database);
            return database;
        }

        /**
         * Builds only when no instance is stored yet; Room's build() returns its generated
         * subclass.
         */
        public void initialize(@NonNull Context context) {
            if (getInstance() == null) {
                synchronized (this) {
                    SimpleDownloadDatabase.setInstance((SimpleDownloadDatabase) Room.databaseBuilder(
                        context,
                        SimpleDownloadDatabase.class,
                        "SIMPLE_DOWNLOAD_DATABASE_CW"
                    ).build());
                }
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NonNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public static final SimpleDownloadDatabase getInstance() {
        return INSTANCE;
    }

    public static final void setInstance(@Nullable SimpleDownloadDatabase simpleDownloadDatabase) {
        INSTANCE = simpleDownloadDatabase;
    }
}
