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
    public volatile AuthorizeDao _authorizeDao;

    @Override
    @NonNull
    public SupportSQLiteOpenHelper j(@NonNull DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.b_2(2) {
            @Override
            public void a(@NonNull final SupportSQLiteDatabase db) {
                db.f0("CREATE TABLE IF NOT EXISTS `AuthorizeEntity` (`userId` TEXT NOT NULL, `token` TEXT NOT NULL, `userName` TEXT NOT NULL, `userAvatar` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                db.f0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.f0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b43a5b4aa5c17c10f81e9eef53dc7e73')");
            }

            @Override
            public void b(@NonNull final SupportSQLiteDatabase db) {
                db.f0("DROP TABLE IF EXISTS `AuthorizeEntity`");
                final List<? extends RoomDatabase.b_2> _callbacks = AuthorizeDB_Impl.this.h;
                if (_callbacks != null) {
                    for (RoomDatabase.b_2 _callback : _callbacks) {
                        _callback.b(db);
                    }
                }
            }

            @Override
            public void c(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.b_2> _callbacks = AuthorizeDB_Impl.this.h;
                if (_callbacks != null) {
                    for (RoomDatabase.b_2 _callback : _callbacks) {
                        _callback.a(db);
                    }
                }
            }

            @Override
            public void d(@NonNull final SupportSQLiteDatabase db) {
                AuthorizeDB_Impl.this.a_5 =db;
                AuthorizeDB_Impl.this.D(db);
                final List<? extends RoomDatabase.b_2> _callbacks = AuthorizeDB_Impl.this.h;
                if (_callbacks != null) {
                    for (RoomDatabase.b_2 _callback : _callbacks) {
                        _callback.c(db);
                    }
                }
            }

            @Override
            public void e(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void f(@NonNull final SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.b(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.c_2 g(@NonNull final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.a_2> _columnsAuthorizeEntity = new HashMap<String, TableInfo.a_2>(4);
                _columnsAuthorizeEntity.put("userId", new TableInfo.a_2("userId", "TEXT", true, 1, null, 1));
                _columnsAuthorizeEntity.put("token", new TableInfo.a_2("token", "TEXT", true, 0, null, 1));
                _columnsAuthorizeEntity.put("userName", new TableInfo.a_2("userName", "TEXT", true, 0, null, 1));
                _columnsAuthorizeEntity.put("userAvatar", new TableInfo.a_2("userAvatar", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.d_2> _foreignKeysAuthorizeEntity = new HashSet<TableInfo.d_2>(0);
                final HashSet<TableInfo.f_2> _indicesAuthorizeEntity = new HashSet<TableInfo.f_2>(0);
                final TableInfo _infoAuthorizeEntity = new TableInfo("AuthorizeEntity", _columnsAuthorizeEntity, _foreignKeysAuthorizeEntity, _indicesAuthorizeEntity);
                final TableInfo _existingAuthorizeEntity = TableInfo.a(db, "AuthorizeEntity");
                if (!_infoAuthorizeEntity.equals(_existingAuthorizeEntity)) {
                    return new RoomOpenHelper.c_2(false, "AuthorizeEntity(com.lg.vspace.login.db.AuthorizeEntity).\n"
                            + " Expected:\n" + _infoAuthorizeEntity + "\n"
                            + " Found:\n" + _existingAuthorizeEntity);
                }
                return new RoomOpenHelper.c_2(true, null);
            }
        }, "b43a5b4aa5c17c10f81e9eef53dc7e73", "c639256861908bfd5b80d8476318c592");
        final SupportSQLiteOpenHelper.b_2 _sqliteConfig = SupportSQLiteOpenHelper.b_2.a(config.a).d(config.b).c(_openCallback).b();
        final SupportSQLiteOpenHelper _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker i() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AuthorizeEntity");
    }

    @Override
    public void f() {
        super.c();
        final SupportSQLiteDatabase _db = super.s().getWritableDatabase();
        try {
            super.e();
            _db.f0("DELETE FROM `AuthorizeEntity`");
            super.Q();
        } finally {
            super.k();
            _db.e5("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.Z5()) {
                _db.f0("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public List<androidx.room.migration.Migration> m(@NonNull final Map<Class<? extends q3.b_2>, q3.b_2> autoMigrationSpecs) {
        final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
        return _autoMigrations;
    }

    @Override
    @NonNull
    public Set<Class<? extends q3.b_2>> u() {
        final Set<Class<? extends q3.b_2>> _autoMigrationSpecs = new HashSet<Class<? extends q3.b_2>>();
        return _autoMigrationSpecs;
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> v() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AuthorizeDao.class, AuthorizeDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public AuthorizeDao getAuthorizeDao() {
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
