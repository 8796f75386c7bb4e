/*
 * Implements the abstract download database on Room's runtime API. It creates, validates and drops
 * the single SimpleDownloadEntity table, and hands out one lazily created DownloadDaoImpl.
 * createOpenHelper wraps a RoomOpenHelper delegate, and SQLite open events flow through that
 * delegate. On open, the delegate stores the connection, starts invalidation tracking and then
 * runs registered callbacks, in that order. Static helper methods give the delegate access to the
 * protected mCallbacks and mDatabase fields.
 */
package com.gh.download.simple;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.download7.SimpleDownloadDao;
import app.download7.DownloadDaoImpl;

public final class SimpleDownloadDatabase_Impl extends SimpleDownloadDatabase {

    /**
     * Volatile so the unlocked read in simpleDownloadDao sees a fully constructed DAO that another
     * thread published.
     */
    public volatile SimpleDownloadDao daoInstance;

    @Override
    public SimpleDownloadDao simpleDownloadDao() {
        SimpleDownloadDao downloadDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each creating a DownloadDaoImpl.
        if (this.daoInstance != null) {
            downloadDao = this.daoInstance;
        } else {
            synchronized (this) {
                if (this.daoInstance == null) {
                    this.daoInstance = new DownloadDaoImpl(this);
                }
                downloadDao = this.daoInstance;
            }
        }
        return downloadDao;
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when called on the main thread, unless main-thread queries were
        // allowed when the database was built.
        this.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = this.getOpenHelper().getWritableDatabase();
        try {
            this.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `SimpleDownloadEntity`");
            this.setTransactionSuccessful();
        } finally {
            this.endTransaction();
            // Runs after endTransaction so the deletion is committed first; the checkpoint moves
            // write-ahead-log pages into the main file before VACUUM reclaims space.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped if an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow tables or views exist here, so the tracker watches only SimpleDownloadEntity
        // for changes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"SimpleDownloadEntity"});
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // Delegate version 1 must match the @Database version. The first hash passed after the
        // delegate must equal the one written into room_master_table, or Room treats the schema as
        // changed when it opens the database.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // The column names, types and NOT NULL flags here must match the expected columns
                // in onValidateSchema exactly, or validation fails on the next open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SimpleDownloadEntity` (`id` TEXT NOT NULL, `desc` TEXT NOT NULL, `url` TEXT NOT NULL, `dirPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `progress` REAL NOT NULL, `status` INTEGER NOT NULL, `speed` REAL NOT NULL, `version` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity hash in the fixed row with id 42, so Room can
                // compare it on later opens.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad65f0fc4a33a658dca935b6b9f80847')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs during destructive migration; registered callbacks are told after the table
                // is gone.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SimpleDownloadEntity`");
                List list = SimpleDownloadDatabase_Impl.getCallbacksOnDrop(SimpleDownloadDatabase_Impl.this);
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback)iterator.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = SimpleDownloadDatabase_Impl.getCallbacksOnCreate(SimpleDownloadDatabase_Impl.this);
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback)iterator.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored before the tracker is initialized and before callbacks
                // run, so both see an open database.
                SimpleDownloadDatabase_Impl.setDatabase(SimpleDownloadDatabase_Impl.this, supportSQLiteDatabase);
                SimpleDownloadDatabase_Impl.initInvalidationTracker(SimpleDownloadDatabase_Impl.this, supportSQLiteDatabase);
                List list = SimpleDownloadDatabase_Impl.getCallbacksOnOpen(SimpleDownloadDatabase_Impl.this);
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback)iterator.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Clears FTS sync triggers before a migration; this schema declares no FTS table.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // The fourth argument is the primary-key position: 1 for id, the table's sole key,
                // and 0 for every other column.
                HashMap<String, TableInfo.Column> column_db = new HashMap<>(14);
                column_db.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                column_db.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                column_db.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                column_db.put("dirPath", new TableInfo.Column("dirPath", "TEXT", true, 0, null, 1));
                column_db.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                column_db.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
                column_db.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                column_db.put("downloadedBytes", new TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, 1));
                column_db.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, 1));
                column_db.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
                column_db.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                column_db.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
                column_db.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                column_db.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKey_db = new HashSet<>(0);
                HashSet<TableInfo.Index> index_db = new HashSet<>(0);
                TableInfo table_db = new TableInfo("SimpleDownloadEntity", column_db, foreignKey_db, index_db);
                // Reads the table as it actually exists on disk. equals compares columns, foreign
                // keys and indices, so any drift from the expected definition fails validation.
                TableInfo table_entity = TableInfo.read(supportSQLiteDatabase, "SimpleDownloadEntity");
                if (!table_db.equals(table_entity)) {
                    // A failed result makes Room stop opening the database and report the expected
                    // and found table descriptions.
                    return new RoomOpenHelper.ValidationResult(false, "SimpleDownloadEntity(com.va.host.download.SimpleDownloadEntity).\n Expected:\n" + table_db
                            + "\n" + " Found:\n" + table_entity);
                }
                return new RoomOpenHelper.ValidationResult(true, (String)null);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "ad65f0fc4a33a658dca935b6b9f80847", "47b14b4603cdf0e1b1ea2d3f930704a0");
        // The file name comes from the configuration that the builder in SimpleDownloadDatabase
        // filled in.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(openHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The database declares no auto-migrations, so this list and the required spec set below
        // are both empty.
        return new ArrayList<>();
    }

    /**
     * Accessor for the protected callback list; the create, drop and open getters all return the
     * same list.
     */
    public static List getCallbacksOnCreate(SimpleDownloadDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCallbacksOnDrop(SimpleDownloadDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static SupportSQLiteDatabase setDatabase(SimpleDownloadDatabase_Impl database, SupportSQLiteDatabase supportSQLiteDatabase) {
        // Stores the opened connection in Room's protected field and returns it unchanged.
        database.mDatabase = supportSQLiteDatabase;
        return supportSQLiteDatabase;
    }

    public static void initInvalidationTracker(SimpleDownloadDatabase_Impl database, SupportSQLiteDatabase supportSQLiteDatabase) {
        database.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    public static List getCallbacksOnOpen(SimpleDownloadDatabase_Impl database) {
        return database.mCallbacks;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Room uses this map to check that the type converters the DAO needs were supplied when
        // the database was built.
        hashMap.put(SimpleDownloadDao.class, DownloadDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
