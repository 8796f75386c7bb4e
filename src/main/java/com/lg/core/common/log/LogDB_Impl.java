/*
 * Concrete Room database for LogDB: it supplies the SQLite open helper, schema creation and
 * validation, invalidation tracking and DAO creation. createOpenHelper wraps a RoomOpenHelper
 * delegate in the configured helper factory. On open, the delegate stores the database, starts
 * invalidation tracking and runs the registered callbacks. The static accessors at the end let
 * that anonymous delegate reach the inherited mCallbacks and mDatabase fields.
 */
package com.lg.core.common.log;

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

import app.log.CrashLogDao;
import app.log.CrashLogDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LogDB_Impl extends LogDB {

    /**
     * Volatile to support the double-checked creation in getLogDao.
     */
    public volatile CrashLogDao logDao;

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate version 1 matches LogDB's @Database version. The two hash strings after it are
        // the identity hash written into room_master_table and a legacy hash that RoomOpenHelper
        // also accepts.
        RoomOpenHelper openDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // launchId is the primary key, so there is one row per launch id; both columns
                // reject null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `crash_server_dead` (`launchId` TEXT NOT NULL, `logJson` TEXT NOT NULL, PRIMARY KEY(`launchId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that Room compares on later opens to detect a changed
                // schema; INSERT OR REPLACE keeps a single row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2702ce401d0131dcd4d22d8960e3fe2b')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `crash_server_dead`");
                // Callbacks are told only after the drop; a null list means none were registered.
                List list = LogDB_Impl.getDropCallbacks(LogDB_Impl.this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                List list = LogDB_Impl.getCreateCallbacks(LogDB_Impl.this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The database reference is stored first, so invalidation tracking and the open
                // callbacks that follow all find it set.
                LogDB_Impl.setDatabase(LogDB_Impl.this, db);
                LogDB_Impl.callOnCreate(LogDB_Impl.this, db);
                List list = LogDB_Impl.getOpenCallbacks(LogDB_Impl.this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Expected shape: launchId TEXT NOT NULL at primary key position 1, and logJson
                // TEXT NOT NULL outside the key, with no foreign keys or indices.
                HashMap _columnsCrashLog = new HashMap(2);
                _columnsCrashLog.put("launchId", new TableInfo.Column("launchId", "TEXT", true, 1, null, 1));
                _columnsCrashLog.put("logJson", new TableInfo.Column("logJson", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysCrashLog = new HashSet(0);
                HashSet _indicesCrashLog = new HashSet(0);
                TableInfo _infoCrashLog = new TableInfo("crash_server_dead", _columnsCrashLog, _foreignKeysCrashLog, _indicesCrashLog);
                TableInfo _existingCrashLog = TableInfo.read(db, "crash_server_dead");
                // Any difference from the table read off disk gives an invalid result whose
                // message prints both layouts, and RoomOpenHelper then refuses the open.
                if (!_infoCrashLog.equals(_existingCrashLog)) {
                    return new RoomOpenHelper.ValidationResult(false, "crash_server_dead(com.lg.core.common.log.LogEntity).\n Expected:\n" + _infoCrashLog + "\n Found:\n" + _existingCrashLog);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "2702ce401d0131dcd4d22d8960e3fe2b", "fcb92fcbcad68e34d6d4c768a0165bdf");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openDelegate).build();
        SupportSQLiteOpenHelper sqliteOpenHelper = config.sqliteOpenHelperFactory.create(configuration);
        return sqliteOpenHelper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        Map emptyMap = new HashMap(0);
        Map emptyMap2 = new HashMap(0);
        // There are no shadow or view tables, so only crash_server_dead is observed for changes.
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, emptyMap, emptyMap2, "crash_server_dead");
        return invalidationTracker;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations or specs are declared, so version changes rely on LogDB's destructive
        // fallback.
        return new ArrayList();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map map = new HashMap();
        // Lists the converters CrashLogDaoImpl needs, so Room can check that they were supplied.
        map.put(CrashLogDao.class, CrashLogDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public CrashLogDao getLogDao() {
        // Fast path without locking; the synchronized block re-checks, so only one CrashLogDaoImpl
        // is created per database.
        if (this.logDao != null) {
            return this.logDao;
        }
        synchronized (this) {
            if (this.logDao == null) {
                this.logDao = new CrashLogDaoImpl(this);
            }
            return this.logDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Applies Room's main-thread check, then deletes inside a transaction, so a failure leaves
        // the rows in place.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `crash_server_dead`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint copies WAL content into the main file, and its cursor is closed at
            // once. VACUUM runs only outside an enclosing transaction, where SQLite allows it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Static bridges for the anonymous delegate; the three callback getters all return the same
     * mCallbacks list.
     */
    public static void callOnCreate(LogDB_Impl logDbImpl, SupportSQLiteDatabase db) {
        logDbImpl.internalInitInvalidationTracker(db);
    }

    public static List getCreateCallbacks(LogDB_Impl logDbImpl) {
        return logDbImpl.mCallbacks;
    }

    public static List getDropCallbacks(LogDB_Impl logDbImpl) {
        return logDbImpl.mCallbacks;
    }

    public static List getOpenCallbacks(LogDB_Impl logDbImpl) {
        return logDbImpl.mCallbacks;
    }

    public static SupportSQLiteDatabase setDatabase(LogDB_Impl logDbImpl, SupportSQLiteDatabase db) {
        logDbImpl.mDatabase = db;
        return db;
    }
}
