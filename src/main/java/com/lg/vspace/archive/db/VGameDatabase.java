/*
 * Declares the Room database with a single VArchiveEntity table at version 1, stored in the file
 * v_game_database_plugin.db. It holds one process-wide instance, built on the first getInstance
 * call through VGameDatabaseInitializer and then reused. getArchiveDao is where callers get their
 * data access object.
 */
package com.lg.vspace.archive.db;

import android.content.Context;

import dao.ArchiveDao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

@Database(entities = {VArchiveEntity.class}, version = VGameDatabase.DATABASE_VERSION, exportSchema = false)
public abstract class VGameDatabase extends RoomDatabase {
    public static final int DATABASE_VERSION = 1;
    @org.jetbrains.annotations.NotNull
    public static final String DATABASE_NAME = "v_game_database_plugin.db";

    @org.jetbrains.annotations.NotNull
    public static final VGameDatabaseCompanion Companion = new VGameDatabaseCompanion();
    @org.jetbrains.annotations.NotNull
    public static final Lazy<VGameDatabase> instanceLazy = LazyKt.lazy(VGameDatabaseInitializer.INSTANCE);

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    @org.jetbrains.annotations.NotNull
    public abstract ArchiveDao getArchiveDao();

    public static final class VGameDatabaseCompanion {
        public VGameDatabaseCompanion() {
        }


        @org.jetbrains.annotations.NotNull
        public final VGameDatabase getInstance() {
            // Each call returns the same instance once the lazy value has been built.
            return (VGameDatabase) getInstanceLazy().getValue();
        }

        public final VGameDatabase buildDatabase(Context context) {
            // Called by VGameDatabaseInitializer when the lazy instance is first read.
            return Room.a(context, VGameDatabase.class, DATABASE_NAME).n().f();
        }
    }
}
