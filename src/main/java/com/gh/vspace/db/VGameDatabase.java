/*
 * Declares the Room database holding the v_game and VArchiveEntity tables at schema version 3 and
 * exposes one shared instance of it. The lazy instance field calls InstanceProvider on first
 * access, which calls Companion.buildDatabase; later reads through Companion.getInstance() return
 * that same object. Upgrades run migration1To2 then migration2To3, so a file at version 1 reaches
 * 3 by chaining both, and callers reach the tables through gameDao() and archiveDao().
 */
package com.gh.vspace.db;

import android.content.Context;

import app.db.VArchiveDao;
import app.db.VGameConverter;
import app.db.VGameDao;

import androidx.room.Database;
import androidx.room.TypeConverters;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Database(entities = {VGameEntity.class, VArchiveEntity.class}, version = VGameDatabase.version, exportSchema = false)
@TypeConverters({VGameConverter.class})
public abstract class VGameDatabase extends RoomDatabase {
    // Must equal the version given to the open helper's delegate in VGameDatabase_Impl; raising it
    // without a migration from the old value makes Room drop and recreate the tables (see
    // buildDatabase).
    public static final int version = 3;
    @org.jetbrains.annotations.NotNull
    public static final String databaseName = "v_game_database.db";
    @org.jetbrains.annotations.NotNull
    public static final Companion companion = new Companion(null);

    // Creates the archive table
    @org.jetbrains.annotations.NotNull
    public static final androidx.room.migration.Migration migration1To2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(@org.jetbrains.annotations.NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("CREATE TABLE VArchiveEntity (id TEXT NOT NULL PRIMARY KEY,gameId TEXT NOT NULL,name TEXT NOT NULL,descContent TEXT NOT NULL,url TEXT NOT NULL,configUrl TEXT NOT NULL,md5 TEXT NOT NULL,time INTEGER NOT NULL,type INTEGER NOT NULL,filePath TEXT NOT NULL,gameVersion TEXT NOT NULL)");
        }
    };

    // Adds the isLocal column to the archive table
    @org.jetbrains.annotations.NotNull
    public static final androidx.room.migration.Migration migration2To3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(@org.jetbrains.annotations.NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("Alter TABLE VArchiveEntity add isLocal INTEGER NOT NULL DEFAULT 0");
        }
    };
    @org.jetbrains.annotations.NotNull
    public static final Lazy<VGameDatabase> instance = LazyKt.lazy(InstanceProvider.INSTANCE);

    public static final Lazy getInstanceLazy() {
        return instance;
    }

    public static final androidx.room.migration.Migration getMigration1To2() {
        return migration1To2;
    }

    public static final androidx.room.migration.Migration getMigration2To3() {
        return migration2To3;
    }

    @org.jetbrains.annotations.NotNull
    public abstract VGameDao gameDao();

    @org.jetbrains.annotations.NotNull
    public abstract VArchiveDao archiveDao();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final VGameDatabase buildDatabaseStatic(Companion companion, Context context) {
            return companion.buildDatabase(context);
        }

        public final VGameDatabase buildDatabase(Context context) {
            // Registers both migrations, then fallbackToDestructiveMigration: if an installed
            // file's version has no registered path to 3, Room deletes and recreates the tables,
            // losing their rows, instead of failing to open.
            return (VGameDatabase) Room.databaseBuilder(context, VGameDatabase.class, VGameDatabase.databaseName).addMigrations(VGameDatabase.getMigration1To2()).addMigrations(VGameDatabase.getMigration2To3()).fallbackToDestructiveMigration().build();
        }

        @org.jetbrains.annotations.NotNull
        public final VGameDatabase getInstance() {
            // The first call builds the database through InstanceProvider; every later call
            // returns that same object.
            return (VGameDatabase) VGameDatabase.getInstanceLazy().getValue();
        }
    }
}
