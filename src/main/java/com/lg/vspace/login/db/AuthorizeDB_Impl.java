/*
 * Room's concrete form of AuthorizeDB. It supplies the open helper that creates, validates and
 * migrates the AuthorizeEntity table, plus an invalidation tracker that watches that table, a
 * routine that empties it, and a lazily built DAO. When the database opens, the delegate stores
 * the handle and starts invalidation tracking before user callbacks run, and DAO queries then go
 * through that handle. The identity hash written into room_master_table must equal the first hash
 * given to RoomOpenHelper, or Room rejects the on-disk schema.
 */
package com.lg.vspace.login.db;

import androidx.annotation.NonNull;

import androidx.room.InvalidationTracker;

import app.authorize.AuthorizeDao;
import app.authorize.AuthorizeDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AuthorizeDB_Impl extends AuthorizeDB {
    /**
     * Volatile so the double-checked locking in getAuthorizeDao publishes a fully built DAO to
     * other threads.
     */
    public volatile AuthorizeDao _authorizeDao;

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The delegate's version 2 matches the @Database version. When the stored version differs,
        // RoomOpenHelper applies migrations from the configuration, or drops and recreates the
        // tables if destructive migration is allowed.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Every column is TEXT NOT NULL and userId is the primary key, so there is at most
                // one row per user id; this must stay in step with onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AuthorizeEntity` (`userId` TEXT NOT NULL, `token` TEXT NOT NULL, `userName` TEXT NOT NULL, `userAvatar` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the schema identity hash, which RoomOpenHelper compares on each
                // open against the hashes passed at construction.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b43a5b4aa5c17c10f81e9eef53dc7e73')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only the entity table is dropped; room_master_table survives, and each
                // registered callback is told of the destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `AuthorizeEntity`");
                final List<? extends RoomDatabase.Callback> _callbacks = AuthorizeDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = AuthorizeDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The handle is stored and the tracker initialized before user callbacks run, so
                // any query they make sees a ready database.
                AuthorizeDB_Impl.this.mDatabase =db;
                AuthorizeDB_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = AuthorizeDB_Impl.this.mCallbacks;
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
                // Removes Room's FTS sync triggers before migrating; no FTS table is declared
                // here.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each Column gives name, type, not-null, primary key position (1 for userId, 0
                // otherwise), default value and creation source. The expected table is compared
                // with what TableInfo.read finds on disk, so a nullable token there, for example,
                // fails validation with an Expected/Found message.
                final HashMap<String, TableInfo.Column> _columnsAuthorizeEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsAuthorizeEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsAuthorizeEntity.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                _columnsAuthorizeEntity.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsAuthorizeEntity.put("userAvatar", new TableInfo.Column("userAvatar", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorizeEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAuthorizeEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAuthorizeEntity = new TableInfo("AuthorizeEntity", _columnsAuthorizeEntity, _foreignKeysAuthorizeEntity, _indicesAuthorizeEntity);
                final TableInfo _existingAuthorizeEntity = TableInfo.read(db, "AuthorizeEntity");
                if (!_infoAuthorizeEntity.equals(_existingAuthorizeEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "AuthorizeEntity(com.lg.vspace.login.db.AuthorizeEntity).\n"
                            + " Expected:\n" + _infoAuthorizeEntity + "\n"
                            + " Found:\n" + _existingAuthorizeEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b43a5b4aa5c17c10f81e9eef53dc7e73", "c639256861908bfd5b80d8476318c592");
        // The file name and SQLite factory come from the configuration that Room's builder
        // assembled.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only AuthorizeEntity is observed; there are no shadow or view tables to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AuthorizeEntity");
    }

    @Override
    public void clearAllTables() {
        // Asserts it is not on the main thread, since the work below hits disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AuthorizeEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint runs, then VACUUM only when no outer
            // transaction is open, because SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public List<androidx.room.migration.Migration> getAutoMigrations(@NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the list is empty.
        final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
        return _autoMigrations;
    }

    @Override
    @NonNull
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Reports the type converters the generated DAO needs so Room can verify they were
        // supplied.
        _typeConvertersMap.put(AuthorizeDao.class, AuthorizeDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public AuthorizeDao getAuthorizeDao() {
        // A lock-free fast path; inside the lock the field is checked again, so two racing threads
        // still create only one AuthorizeDaoImpl.
        if (_authorizeDao != null) {
            return _authorizeDao;
        } else {
            synchronized(this) {
                if(_authorizeDao == null) {
                    _authorizeDao = new AuthorizeDaoImpl(this);
                }
                return _authorizeDao;
            }
        }
    }
}
