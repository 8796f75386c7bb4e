/*
 * Concrete Room database behind VGameDatabase: it creates, validates and clears the v_game and
 * VArchiveEntity tables and hands out one DAO of each kind. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates tables on a fresh file, runs the registered callbacks on
 * create, open and destructive migration, and compares the live schema with the expected one.
 * onOpen stores the database and starts the invalidation tracker, which createInvalidationTracker
 * set to watch both tables. The DAO getters use this object as their lock, and clearAllTables must
 * run off the main thread.
 */
package com.gh.vspace.db;

import app.db.VArchiveDao;
import app.db.VArchiveDaoImpl;
import app.db.VGameDao;
import app.db.VGameDaoImpl;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

public final class VGameDatabase_Impl extends VGameDatabase {
    /**
     * Created on first use by archiveDao(); volatile so a thread that reads it as non-null also
     * sees a fully built DAO.
     */
    public volatile VArchiveDao archiveDaoImpl;
    /**
     * Same lazy, volatile scheme as archiveDaoImpl, filled by gameDao().
     */
    public volatile VGameDao gameDaoImpl;

    /**
     * All three callback accessors return the same mCallbacks list, so drop, create and open
     * notifications all reach the same registered callbacks.
     */
    public static List getDropCallbacks(VGameDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacks(VGameDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Used by onOpen so the base class holds the opened database before the invalidation tracker
     * is set up on it.
     */
    public static androidx.sqlite.db.SupportSQLiteDatabase setDatabase(VGameDatabase_Impl impl, androidx.sqlite.db.SupportSQLiteDatabase database) {
        impl.mDatabase = database;
        return database;
    }

    public static void initInternal(VGameDatabase_Impl impl, androidx.sqlite.db.SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getCreateCallbacks(VGameDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public VGameDao gameDao() {
        VGameDao vGameDao;
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two racing threads from each creating one.
        if (this.gameDaoImpl != null) {
            return this.gameDaoImpl;
        }
        synchronized (this) {
            if (this.gameDaoImpl == null) {
                this.gameDaoImpl = new VGameDaoImpl(this);
            }
            vGameDao = this.gameDaoImpl;
        }
        return vGameDao;
    }

    @Override
    public VArchiveDao archiveDao() {
        VArchiveDao vArchiveDao;
        if (this.archiveDaoImpl != null) {
            return this.archiveDaoImpl;
        }
        synchronized (this) {
            if (this.archiveDaoImpl == null) {
                this.archiveDaoImpl = new VArchiveDaoImpl(this);
            }
            vArchiveDao = this.archiveDaoImpl;
        }
        return vArchiveDao;
    }

    // Deletes all rows, then checkpoints the WAL and vacuums when no transaction is open
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed on the builder, which
        // buildDatabase does not do.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in either rolls back both tables.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `v_game`");
            writableDatabase.execSQL("DELETE FROM `VArchiveEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction ends, so the checkpoint happens even when a
            // delete threw; it copies the write-ahead log into the main file before VACUUM
            // rebuilds it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; writes to either named table
        // notify observers of that table.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), "v_game", "VArchiveEntity");
    }

    @Override
    @NonNull
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The delegate's version 3 must equal VGameDatabase.version; the first string is the
        // identity hash that createAllTables stores, and RoomOpenHelper compares the stored hash
        // with these on open.
        return configuration.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
                // These column lists must agree with onValidateSchema and with what the migrations
                // produce, or opening an upgraded file fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `v_game` (`packageName` TEXT NOT NULL, `downloadEntity` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VArchiveEntity` (`id` TEXT NOT NULL, `gameId` TEXT NOT NULL, `descContent` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `configUrl` TEXT NOT NULL, `md5` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `gameVersion` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keeps the schema identity hash in a single fixed row, replaced rather than
                // duplicated if the row already exists.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a211f8c6e8e700ff264f670bf05fe4b3')");
            }

            @Override
            public void dropAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Runs when Room falls back to a destructive migration; the rows are already gone
                // when callbacks get onDestructiveMigration, and createAllTables then rebuilds
                // empty tables.
                db.execSQL("DROP TABLE IF EXISTS `v_game`");
                db.execSQL("DROP TABLE IF EXISTS `VArchiveEntity`");
                List<RoomDatabase.Callback> drops = VGameDatabase_Impl.getDropCallbacks(VGameDatabase_Impl.this);
                if (drops != null) {
                    for (RoomDatabase.Callback callback : drops) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> opens = VGameDatabase_Impl.getOpenCallbacks(VGameDatabase_Impl.this);
                if (opens != null) {
                    for (RoomDatabase.Callback callback : opens) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker initialised before the
                // callbacks run, so any query a callback makes goes through a ready tracker.
                VGameDatabase_Impl.setDatabase(VGameDatabase_Impl.this, db);
                VGameDatabase_Impl.initInternal(VGameDatabase_Impl.this, db);
                List<RoomDatabase.Callback> creates = VGameDatabase_Impl.getCreateCallbacks(VGameDatabase_Impl.this);
                if (creates != null) {
                    for (RoomDatabase.Callback callback : creates) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers once migrations finish.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Builds the expected TableInfo for each table and compares it with what is read
                // from the file; the first mismatch returns a failure naming the entity with both
                // descriptions, which makes Room throw on open.
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsVGame = new HashMap<>(2);
                // Arguments are name, SQL type, not-null, position in the primary key (1 for the
                // only key column, 0 for others) and default value, here none.
                _columnsVGame.put("packageName", new androidx.room.util.TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsVGame.put("downloadEntity", new androidx.room.util.TableInfo.Column("downloadEntity", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysVGame = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesVGame = new HashSet<>(0);
                androidx.room.util.TableInfo _infoVGame = new androidx.room.util.TableInfo("v_game", _columnsVGame, _foreignKeysVGame, _indicesVGame);
                androidx.room.util.TableInfo _existingVGame = androidx.room.util.TableInfo.read(db, "v_game");
                if (!_infoVGame.equals(_existingVGame)) {
                    return new RoomOpenHelper.ValidationResult(false, "v_game(com.gh.vspace.db.VGameEntity).\n Expected:\n" + _infoVGame + "\n Found:\n" + _existingVGame);
                }
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsVArchiveEntity = new HashMap<>(12);
                _columnsVArchiveEntity.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVArchiveEntity.put("gameId", new androidx.room.util.TableInfo.Column("gameId", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("descContent", new androidx.room.util.TableInfo.Column("descContent", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("configUrl", new androidx.room.util.TableInfo.Column("configUrl", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("md5", new androidx.room.util.TableInfo.Column("md5", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsVArchiveEntity.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsVArchiveEntity.put("isLocal", new androidx.room.util.TableInfo.Column("isLocal", "INTEGER", true, 0, null, 1));
                _columnsVArchiveEntity.put("filePath", new androidx.room.util.TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("gameVersion", new androidx.room.util.TableInfo.Column("gameVersion", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysVArchiveEntity = new HashSet<>(0);
                HashSet<androidx.room.util.TableInfo.Index> _indicesVArchiveEntity = new HashSet<>(0);
                androidx.room.util.TableInfo _infoVArchiveEntity = new androidx.room.util.TableInfo("VArchiveEntity", _columnsVArchiveEntity, _foreignKeysVArchiveEntity, _indicesVArchiveEntity);
                androidx.room.util.TableInfo _existingVArchiveEntity = androidx.room.util.TableInfo.read(db, "VArchiveEntity");
                if (!_infoVArchiveEntity.equals(_existingVArchiveEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "VArchiveEntity(com.gh.vspace.db.VArchiveEntity).\n Expected:\n" + _infoVArchiveEntity + "\n Found:\n" + _existingVArchiveEntity);
                }
                // Both tables matched, so opening proceeds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPreMigrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
            }
        }, "a211f8c6e8e700ff264f670bf05fe4b3", "b3b48ea35ef1877f6eb88dad27252542")).build());
    }

    @Override
    @NonNull
    public List<androidx.room.migration.Migration> getAutoMigrations(@NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        // No auto-migrations; upgrades come only from the migrations registered in
        // VGameDatabase.buildDatabase.
        return new ArrayList();
    }

    @Override
    @NonNull
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs, letting Room
        // check when the database is built that they were supplied.
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(VGameDao.class, VGameDaoImpl.getRequiredConverters());
        typeConvertersMap.put(VArchiveDao.class, VArchiveDaoImpl.getRequiredConverters());
        return typeConvertersMap;
    }
}
