/*
 * Implements AccelerationDataBase for Room: it creates the SQLite open helper, describes the
 * expected tables and hands out the DAO. createOpenHelper wires a RoomOpenHelper delegate at
 * version 2. The delegate creates both tables on a fresh file, notifies the registered callbacks
 * and checks the real table layout against the expected one. The invalidation tracker watches
 * AcctGameInfo and AcctRecord so observers learn of writes. clearAllTables empties both tables,
 * and getAccelerationDao lazily creates one AccelerationDaoImpl per database instance.
 */
package com.gh.gamecenter.gamedetail.accelerator;

import account.dao.AccelerationDaoImpl;
import account.dao.AcctDao;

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
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AccelerationDataBase_Impl extends AccelerationDataBase {

    /**
     * Created on the first getAccelerationDao call; volatile so a thread that skips the lock still
     * sees a fully built DAO.
     */
    public volatile AcctDao _acctDao;

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 2 is the schema version. The two strings after the delegate are the current identity
        // hash and a legacy hash, which Room compares with the one stored in room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `AcctGameInfo` (`gameId` TEXT NOT NULL, `accGamePkgName` TEXT NOT NULL, `zoneInfo` TEXT NOT NULL, `notifyGameName` TEXT, `notifyGameTxtTitle` TEXT, `notifyGameSmallLogo` INTEGER, `notifyGameLargeLogo` INTEGER, `notifyClickParam` TEXT, PRIMARY KEY(`gameId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AcctRecord` (`gameId` TEXT NOT NULL, `game` TEXT NOT NULL, `zoneInfo` TEXT NOT NULL, `hasMultiZone` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
                // room_master_table keeps a single row, id 42, whose hash lets Room tell whether
                // an existing file matches this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to RoomOpenHelper below. Both change
                // together whenever the schema changes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a394979aa170d6a98b69127c53f089dd')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Drops only the two entity tables, then tells each callback that a destructive
                // migration happened.
                db.execSQL("DROP TABLE IF EXISTS `AcctGameInfo`");
                db.execSQL("DROP TABLE IF EXISTS `AcctRecord`");
                final List<? extends RoomDatabase.Callback> _callbacks = AccelerationDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = AccelerationDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so a
                // callback's onOpen already sees a usable database.
                AccelerationDataBase_Impl.this.mDatabase = db;
                AccelerationDataBase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = AccelerationDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before any migration; neither table here is an FTS
                // table, so this finds nothing to drop.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsAcctGameInfo = new HashMap<String, TableInfo.Column>(8);
                // Column arguments are name, type, not-null flag, position in the primary key (1
                // for gameId, 0 for the rest), default value and where the definition came from;
                // gameId alone forms the key.
                _columnsAcctGameInfo.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, 1));
                _columnsAcctGameInfo.put("accGamePkgName", new TableInfo.Column("accGamePkgName", "TEXT", true, 0, null, 1));
                _columnsAcctGameInfo.put("zoneInfo", new TableInfo.Column("zoneInfo", "TEXT", true, 0, null, 1));
                // Nullable columns use false here, matching the columns declared without NOT NULL
                // in createAllTables and in MIGRATION_1_2.
                _columnsAcctGameInfo.put("notifyGameName", new TableInfo.Column("notifyGameName", "TEXT", false, 0, null, 1));
                _columnsAcctGameInfo.put("notifyGameTxtTitle", new TableInfo.Column("notifyGameTxtTitle", "TEXT", false, 0, null, 1));
                _columnsAcctGameInfo.put("notifyGameSmallLogo", new TableInfo.Column("notifyGameSmallLogo", "INTEGER", false, 0, null, 1));
                _columnsAcctGameInfo.put("notifyGameLargeLogo", new TableInfo.Column("notifyGameLargeLogo", "INTEGER", false, 0, null, 1));
                _columnsAcctGameInfo.put("notifyClickParam", new TableInfo.Column("notifyClickParam", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAcctGameInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAcctGameInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAcctGameInfo = new TableInfo("AcctGameInfo", _columnsAcctGameInfo, _foreignKeysAcctGameInfo, _indicesAcctGameInfo);
                // Reads the live layout. equals compares columns, foreign keys and indices, so an
                // extra, missing or retyped column gives a mismatch.
                final TableInfo _existingAcctGameInfo = TableInfo.read(db, "AcctGameInfo");
                if (!_infoAcctGameInfo.equals(_existingAcctGameInfo)) {
                    // The first mismatching table stops the check. The message shows the expected
                    // and found layouts, and Room refuses to open the database with it.
                    return new RoomOpenHelper.ValidationResult(false, "AcctGameInfo(com.gh.gamecenter.feature.entity.AcctGameInfo).\n"
                            + " Expected:\n" + _infoAcctGameInfo + "\n"
                            + " Found:\n" + _existingAcctGameInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsAcctRecord = new HashMap<String, TableInfo.Column>(5);
                _columnsAcctRecord.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, 1));
                _columnsAcctRecord.put("game", new TableInfo.Column("game", "TEXT", true, 0, null, 1));
                _columnsAcctRecord.put("zoneInfo", new TableInfo.Column("zoneInfo", "TEXT", true, 0, null, 1));
                _columnsAcctRecord.put("hasMultiZone", new TableInfo.Column("hasMultiZone", "INTEGER", true, 0, null, 1));
                _columnsAcctRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAcctRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAcctRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAcctRecord = new TableInfo("AcctRecord", _columnsAcctRecord, _foreignKeysAcctRecord, _indicesAcctRecord);
                final TableInfo _existingAcctRecord = TableInfo.read(db, "AcctRecord");
                if (!_infoAcctRecord.equals(_existingAcctRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "AcctRecord(com.gh.gamecenter.feature.entity.AcctRecord).\n"
                            + " Expected:\n" + _infoAcctRecord + "\n"
                            + " Found:\n" + _existingAcctRecord);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a394979aa170d6a98b69127c53f089dd", "47178109b6931873f54dc2982173bf5d");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow or view tables, so only these two names can be observed for changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AcctGameInfo", "AcctRecord");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries are allowed, which openDatabase
        // does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or, if one
            // fails, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AcctGameInfo`");
            _db.execSQL("DELETE FROM `AcctRecord`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending changes into the
            // main file. VACUUM runs only outside any enclosing transaction, because SQLite
            // rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Tells Room which type converters the DAO implementation needs, keyed by the DAO
        // interface.
        _typeConvertersMap.put(AcctDao.class, AccelerationDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<androidx.room.migration.Migration> getAutoMigrations(
@NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations; upgrades rely only on MIGRATION_1_2, added in openDatabase.
        return new ArrayList<>();
    }

    @Override
    public AcctDao getAccelerationDao() {
        // Double-checked locking: the unlocked read serves later calls, and the second check under
        // the lock keeps two racing threads from building separate DAOs.
        if (_acctDao != null) {
            return _acctDao;
        } else {
            synchronized(this) {
                if(_acctDao == null) {
                    _acctDao = new AccelerationDaoImpl(this);
                }
                return _acctDao;
            }
        }
    }
}
