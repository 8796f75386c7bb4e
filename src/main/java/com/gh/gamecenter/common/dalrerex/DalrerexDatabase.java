/*
 * Defines a Room database with one DAO, a schema migration from version 1 to 2, and a shared
 * builder. The builder's create opens the file gh_dalrerex_database with that migration
 * registered. Room runs the migration when an existing version 1 file is opened at version 2.
 */
package com.gh.gamecenter.common.dalrerex;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dalrerex.DalrerexDao;

public abstract class DalrerexDatabase extends RoomDatabase {
    /**
     * Shared builder; each create call builds a new database object.
     */
    public static final DalrerexDatabase.Builder FACTORY = new DalrerexDatabase.Builder(null);
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        @Override // androidx.room.migration.Migration
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Adds isFlat as NOT NULL with default 0. Rows written under version 1 get 0, and the
            // column then matches the version 2 schema check.
            database.execSQL("Alter TABLE dalrerexEvent add isFlat INTEGER NOT NULL DEFAULT 0");
        }
    };

    public abstract DalrerexDao dalrerexDao();

    public static final class Builder {
        public Builder() {
        }

        // Synthetic constructor used by the static instance
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public final DalrerexDatabase create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The migration is needed so an existing version 1 file can be upgraded to version 2.
            // Main-thread queries are not enabled for this database.
            RoomDatabase build = Room.databaseBuilder(context, DalrerexDatabase.class, "gh_dalrerex_database").addMigrations(DalrerexDatabase.MIGRATION_1_2).build();
            Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(context,\u2026\n                .build()");
            return (DalrerexDatabase) build;
        }
    }
}
