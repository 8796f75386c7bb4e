/*
 * Fills in what Room needs for GameConfigDB: the DAO, clearing both tables, change tracking and
 * the open helper for the game_config and game_params tables. The open helper's delegate runs
 * createAllTables on a new file and dropAllTables on a destructive migration. It runs
 * onValidateSchema to compare the stored tables with the expected columns, and onOpen to record
 * the handle and start invalidation tracking. The schema version and identity hash here have to
 * stay in step with the @Database annotation on GameConfigDB and with the row written into
 * room_master_table.
 */
package com.lg.vspace.common.db;

import androidx.room.InvalidationTracker;

import game.config.db.GameConfigDao;
import game.config.db.GameConfigDaoImpl;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

public final class GameConfigDB_Impl extends GameConfigDB {
    /**
     * Lazily filled by getGameDao; volatile so the unlocked first read sees a fully built DAO.
     */
    public volatile GameConfigDao gameDao;

    @Override
    public GameConfigDao getGameDao() {
        GameConfigDao gameDao;
        if (this.gameDao != null) {
            return this.gameDao;
        }
        // The field is checked again under the lock, so only one GameConfigDaoImpl is ever created per
        // database.
        synchronized (this) {
            if (this.gameDao == null) {
                this.gameDao = new GameConfigDaoImpl(this);
            }
            gameDao = this.gameDao;
        }
        return gameDao;
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so if either fails neither table is emptied.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `game_config`");
            writableDatabase.execSQL("DELETE FROM `game_params`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in the finally block, even after a failed delete;
            // VACUUM is skipped while an outer transaction is still open, because SQLite rejects
            // VACUUM inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // No shadow-table or view mappings are needed; the tracker watches only the two table
        // names, so observers of either table hear about writes to it.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "game_config", "game_params");
    }

    @Override
    @NonNull
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Delegate version 6 matches the @Database version. The first hash is the one written into
        // room_master_table on creation; the second is a legacy hash that Room also accepts when
        // it checks an existing file's identity.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Every column is NOT NULL and package_name is the primary key, so each table
                // holds at most one row per package; this column list must match the one in
                // onValidateSchema.
                database.execSQL("CREATE TABLE IF NOT EXISTS `game_config` (`package_name` TEXT NOT NULL, `game_id` TEXT NOT NULL, `game_name` TEXT NOT NULL, `game_icon` TEXT NOT NULL, `archive_config_url` TEXT NOT NULL, `accelerator_status` INTEGER NOT NULL, `google_status` INTEGER NOT NULL, `privacy_status` INTEGER NOT NULL, `va_64_version` TEXT NOT NULL, `dia` TEXT NOT NULL, `gid` TEXT NOT NULL, `oaid` TEXT NOT NULL, `host_version` TEXT NOT NULL, `host_channel` TEXT NOT NULL, `launch_id` TEXT NOT NULL, `run_in_ext` INTEGER NOT NULL, `lauch_timestamp` INTEGER NOT NULL, `entrance` TEXT NOT NULL, `is_first` INTEGER NOT NULL, `translate_status` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `game_params` (`package_name` TEXT NOT NULL, `total_play_time` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
                // Room reads the identity hash back from this table on open to confirm that the
                // file was built from this schema.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash literal must stay equal to the first hash passed to RoomOpenHelper below.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb1541d89ad06ca1a32e5dd473ba6525')");
            }

            @Override
            public void dropAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `game_config`");
                database.execSQL("DROP TABLE IF EXISTS `game_params`");
                // mCallbacks holds the callbacks added on the builder and is null when none were
                // added, hence the check.
                List<? extends RoomDatabase.Callback> callbacks = GameConfigDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator<? extends RoomDatabase.Callback> iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
                List<? extends RoomDatabase.Callback> callbacks = GameConfigDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator<? extends RoomDatabase.Callback> iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
                // The handle is stored before the tracker is initialised on it and before user
                // callbacks run, so those callbacks see a ready database.
                GameConfigDB_Impl.this.mDatabase = database;
                GameConfigDB_Impl.this.internalInitInvalidationTracker(database);
                List<? extends RoomDatabase.Callback> callbacks = GameConfigDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator<? extends RoomDatabase.Callback> iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Removes leftover FTS sync triggers after a migration; neither table here is an
                // FTS table.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(database);
            }

            // Checks that the stored tables match the expected schema.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Column arguments are name, type, not-null, primary-key position (1 for
                // package_name, 0 for the rest), default value, and origin; the map has one entry
                // for each of the 20 columns.
                HashMap<String, androidx.room.util.TableInfo.Column> hashMap = new HashMap<>(20);
                hashMap.put("package_name", new androidx.room.util.TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
                hashMap.put("game_id", new androidx.room.util.TableInfo.Column("game_id", "TEXT", true, 0, null, 1));
                hashMap.put("game_name", new androidx.room.util.TableInfo.Column("game_name", "TEXT", true, 0, null, 1));
                hashMap.put("game_icon", new androidx.room.util.TableInfo.Column("game_icon", "TEXT", true, 0, null, 1));
                hashMap.put("archive_config_url", new androidx.room.util.TableInfo.Column("archive_config_url", "TEXT", true, 0, null, 1));
                hashMap.put("accelerator_status", new androidx.room.util.TableInfo.Column("accelerator_status", "INTEGER", true, 0, null, 1));
                hashMap.put("google_status", new androidx.room.util.TableInfo.Column("google_status", "INTEGER", true, 0, null, 1));
                hashMap.put("privacy_status", new androidx.room.util.TableInfo.Column("privacy_status", "INTEGER", true, 0, null, 1));
                hashMap.put("va_64_version", new androidx.room.util.TableInfo.Column("va_64_version", "TEXT", true, 0, null, 1));
                hashMap.put("dia", new androidx.room.util.TableInfo.Column("dia", "TEXT", true, 0, null, 1));
                hashMap.put("gid", new androidx.room.util.TableInfo.Column("gid", "TEXT", true, 0, null, 1));
                hashMap.put("oaid", new androidx.room.util.TableInfo.Column("oaid", "TEXT", true, 0, null, 1));
                hashMap.put("host_version", new androidx.room.util.TableInfo.Column("host_version", "TEXT", true, 0, null, 1));
                hashMap.put("host_channel", new androidx.room.util.TableInfo.Column("host_channel", "TEXT", true, 0, null, 1));
                hashMap.put("launch_id", new androidx.room.util.TableInfo.Column("launch_id", "TEXT", true, 0, null, 1));
                hashMap.put("run_in_ext", new androidx.room.util.TableInfo.Column("run_in_ext", "INTEGER", true, 0, null, 1));
                hashMap.put("lauch_timestamp", new androidx.room.util.TableInfo.Column("lauch_timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("entrance", new androidx.room.util.TableInfo.Column("entrance", "TEXT", true, 0, null, 1));
                hashMap.put("is_first", new androidx.room.util.TableInfo.Column("is_first", "INTEGER", true, 0, null, 1));
                hashMap.put("translate_status", new androidx.room.util.TableInfo.Column("translate_status", "INTEGER", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeys = new HashSet(0);
                HashSet<androidx.room.util.TableInfo.Index> indices = new HashSet(0);
                // TableInfo.read gets the real columns, foreign keys and indices from the file,
                // and equals compares all three. For example, a stored game_config lacking
                // translate_status has 19 columns against the expected 20, so a false result comes
                // back and opening fails with both descriptions in the message.
                androidx.room.util.TableInfo _gfield = new androidx.room.util.TableInfo("game_config", hashMap, foreignKeys, indices);
                androidx.room.util.TableInfo _trySelf = androidx.room.util.TableInfo.read(database, "game_config");
                // A mismatch here returns at once, so game_params is not checked.
                if (!_gfield.equals(_trySelf)) {
                    return new RoomOpenHelper.ValidationResult(false, "game_config(com.elrozo.virtual.remote.GameConfigEntity).\n Expected:\n" + _gfield + "\n Found:\n" + _trySelf);
                }
                // The same check for game_params, which has three columns and package_name as its
                // primary key.
                HashMap<String, androidx.room.util.TableInfo.Column> hashMap2 = new HashMap<>(3);
                hashMap2.put("package_name", new androidx.room.util.TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
                hashMap2.put("total_play_time", new androidx.room.util.TableInfo.Column("total_play_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
                HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeys2 = new HashSet(0);
                HashSet<androidx.room.util.TableInfo.Index> indices2 = new HashSet(0);
                androidx.room.util.TableInfo _gfield2 = new androidx.room.util.TableInfo("game_params", hashMap2, foreignKeys2, indices2);
                androidx.room.util.TableInfo _trySelf2 = androidx.room.util.TableInfo.read(database, "game_params");
                if (!_gfield2.equals(_trySelf2)) {
                    return new RoomOpenHelper.ValidationResult(false, "game_params(com.elrozo.virtual.remote.GameParamsEntity).\n Expected:\n" + _gfield2 + "\n Found:\n" + _trySelf2);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPreMigrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
            }
        }, "cb1541d89ad06ca1a32e5dd473ba6525", "c3091780edf09f8bcba4f497d9894533");
        // The callback is the RoomOpenHelper, so SQLite create, upgrade and open events are routed
        // to the delegate above; the name comes from the builder's file name.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(builder);
    }

    @Override
    @NonNull
    public List<androidx.room.migration.Migration> getAutoMigrations(@NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        // There are no auto-migrations, and no manual ones are added, so a version change falls
        // back to the destructive path set in GameConfigDB.
        return new ArrayList<>();
    }

    @Override
    @NonNull
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Room checks this map to make sure that every converter class the DAO lists, here
        // whatever GameConfigDaoImpl.getEntityClasses returns, has been supplied.
        hashMap.put(GameConfigDao.class, GameConfigDaoImpl.getEntityClasses());
        return hashMap;
    }
}
