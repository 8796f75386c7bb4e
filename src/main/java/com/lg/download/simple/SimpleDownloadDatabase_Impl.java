/*
 * Room's generated implementation of SimpleDownloadDatabase for schema version 1. createOpenHelper
 * supplies a delegate that creates, drops, validates and opens the single SimpleDownloadEntity
 * table and notifies registered callbacks. createInvalidationTracker lets Room watch that table
 * for changes, and simpleDownloadDao hands out one DownloadDaoImpl per database. The identity hash
 * that createAllTables writes is the one passed to RoomOpenHelper, which compares the two on open
 * to catch a stored schema that does not match this code.
 */
package com.lg.download.simple;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.download5.DownloadDao;
import app.download5.DownloadDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SimpleDownloadDatabase_Impl extends SimpleDownloadDatabase {

    /**
     * Volatile so that the unlocked null check in simpleDownloadDao sees a fully built DAO once
     * another thread has set it.
     */
    public volatile DownloadDao simpleDownloadDao;

    @Override
    public void clearAllTables() {
        // Room refuses this call on the main thread, so callers must clear tables from a
        // background thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Running the delete inside a transaction makes it all-or-nothing; if it throws,
            // endTransaction in the finally block rolls it back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `SimpleDownloadEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint moves write-ahead log content into the main file before VACUUM
            // compacts it. The cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped when an outer
            // transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public @NonNull InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the database has no FTS shadow tables and no views, so only
        // the one table name is tracked.
        final Map<String, String> shadowTablesMap = new HashMap<>(0);
        final Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "SimpleDownloadEntity"
        );
    }

    @Override
    public @NonNull SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // The 1 is the schema version and matches the @Database version; a stored database at
        // another version would need a migration.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
                @Override
                public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                    // Column names, types and NOT NULL flags here must match onValidateSchema
                    // exactly; status is stored as INTEGER through the type converter.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `SimpleDownloadEntity` (`id` TEXT NOT NULL, `desc` TEXT NOT NULL, `url` TEXT NOT NULL, `dirPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `progress` REAL NOT NULL, `status` INTEGER NOT NULL, `speed` REAL NOT NULL, `version` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`))");
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // Records this schema's identity hash in a fixed row with id 42, replacing any
                    // older value, so the next open can compare against it.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad65f0fc4a33a658dca935b6b9f80847')");
                }

                @Override
                public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                    // Runs when Room drops the schema instead of migrating it; callbacks hear of
                    // the destructive migration only after the table is gone.
                    db.execSQL("DROP TABLE IF EXISTS `SimpleDownloadEntity`");
                    final List<? extends RoomDatabase.Callback> callbacks = SimpleDownloadDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        for (final RoomDatabase.Callback callback : callbacks) {
                            callback.onDestructiveMigration(db);
                        }
                    }
                }

                @Override
                public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                    final List<? extends RoomDatabase.Callback> callbacks = SimpleDownloadDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        for (final RoomDatabase.Callback callback : callbacks) {
                            callback.onCreate(db);
                        }
                    }
                }

                @Override
                public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                    // The database reference and the invalidation tracker are set before the
                    // callbacks run, so a callback that queries through Room finds both ready.
                    SimpleDownloadDatabase_Impl.this.mDatabase = db;
                    SimpleDownloadDatabase_Impl.this.internalInitInvalidationTracker(db);
                    final List<? extends RoomDatabase.Callback> callbacks = SimpleDownloadDatabase_Impl.this.mCallbacks;
                    if (callbacks != null) {
                        for (final RoomDatabase.Callback callback : callbacks) {
                            callback.onOpen(db);
                        }
                    }
                }

                @Override
                public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
                    // no-op
                }

                @Override
                public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                    // Clears any FTS content-sync triggers before a migration runs.
                    DBUtil.dropFtsSyncTriggers(db);
                }

                @Override
                public @NonNull RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                    final Map<String, TableInfo.Column> columnsSimpleDownloadEntity = new HashMap<>(14);
                    // Column arguments are name, type, not-null, primary-key position (1 only for
                    // id, 0 for every other column) and default value (none).
                    columnsSimpleDownloadEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    columnsSimpleDownloadEntity.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("dirPath", new TableInfo.Column("dirPath", "TEXT", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("downloadedBytes", new TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                    columnsSimpleDownloadEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                    final Set<TableInfo.ForeignKey> foreignKeysSimpleDownloadEntity = new HashSet<>(0);
                    final Set<TableInfo.Index> indicesSimpleDownloadEntity = new HashSet<>(0);
                    final TableInfo infoSimpleDownloadEntity = new TableInfo("SimpleDownloadEntity", columnsSimpleDownloadEntity, foreignKeysSimpleDownloadEntity, indicesSimpleDownloadEntity);
                    // Reads the table as it exists on disk so it can be compared with the expected
                    // shape.
                    final TableInfo existingSimpleDownloadEntity = TableInfo.read(db, "SimpleDownloadEntity");
                    // Any difference in columns, types, nullability, keys or indices fails
                    // validation, and the message lists both shapes so the mismatch can be found.
                    if (!infoSimpleDownloadEntity.equals(existingSimpleDownloadEntity)) {
                        return new RoomOpenHelper.ValidationResult(false, "SimpleDownloadEntity(com.lg.download.simple.SimpleDownloadEntity).\n Expected:\n" + infoSimpleDownloadEntity + "\n Found:\n" + existingSimpleDownloadEntity);
                    }
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }, "ad65f0fc4a33a658dca935b6b9f80847", "47b14b4603cdf0e1b1ea2d3f930704a0");
        // The RoomOpenHelper acts as the SQLite callback, so table creation, migration and
        // validation happen when the factory's helper first opens the database file named in the
        // configuration.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public @NonNull List<Migration> getAutoMigrations(@NonNull final java.util.Map<java.lang.Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so Room gets an empty list here and an empty spec set
        // below.
        return new ArrayList<>();
    }

    @Override
    public @NonNull Set<java.lang.Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public @NonNull Map<java.lang.Class<?>, List<java.lang.Class<?>>> getRequiredTypeConverters() {
        final Map<java.lang.Class<?>, List<java.lang.Class<?>>> map = new HashMap<>();
        // Tells Room which type converters DownloadDaoImpl needs, so Room can supply them when the
        // DAO is built.
        map.put(DownloadDao.class, DownloadDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public DownloadDao simpleDownloadDao() {
        // Double-checked creation: the fast path skips the lock once the DAO is set, and the
        // second check under the lock keeps two threads from each building one.
        if (simpleDownloadDao != null) {
            return simpleDownloadDao;
        } else {
            synchronized (this) {
                if(simpleDownloadDao == null) {
                    simpleDownloadDao = new DownloadDaoImpl(this);
                }
                return simpleDownloadDao;
            }
        }
    }
}
