package com.lg.vspace.login.db;

import app.meta.m0_2;

import androidx.room.InvalidationTracker;

import app.authorize.AuthorizeDao;
import app.authorize.AuthorizeDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o3.m_2;
import o3.x1_2;
import o3.z1_2;

import t3.g_2;

import w3.e_2;
import w3.f_2;

public final class AuthorizeDB_Impl extends AuthorizeDB {
    public volatile AuthorizeDao _authorizeDao;

    @Override
    @m0_2
    public f_2 j(@m0_2 m_2 config) {
        final z1_2 _openCallback = new z1_2(config, new z1_2.b_2(2) {
            @Override
            public void a(@m0_2 final e_2 db) {
                db.f0("CREATE TABLE IF NOT EXISTS `AuthorizeEntity` (`userId` TEXT NOT NULL, `token` TEXT NOT NULL, `userName` TEXT NOT NULL, `userAvatar` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                db.f0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.f0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b43a5b4aa5c17c10f81e9eef53dc7e73')");
            }

            @Override
            public void b(@m0_2 final e_2 db) {
                db.f0("DROP TABLE IF EXISTS `AuthorizeEntity`");
                final List<? extends x1_2.b_2> _callbacks = AuthorizeDB_Impl.this.h;
                if (_callbacks != null) {
                    for (x1_2.b_2 _callback : _callbacks) {
                        _callback.b(db);
                    }
                }
            }

            @Override
            public void c(@m0_2 final e_2 db) {
                final List<? extends x1_2.b_2> _callbacks = AuthorizeDB_Impl.this.h;
                if (_callbacks != null) {
                    for (x1_2.b_2 _callback : _callbacks) {
                        _callback.a(db);
                    }
                }
            }

            @Override
            public void d(@m0_2 final e_2 db) {
                AuthorizeDB_Impl.this.a_5 =db;
                AuthorizeDB_Impl.this.D(db);
                final List<? extends x1_2.b_2> _callbacks = AuthorizeDB_Impl.this.h;
                if (_callbacks != null) {
                    for (x1_2.b_2 _callback : _callbacks) {
                        _callback.c(db);
                    }
                }
            }

            @Override
            public void e(@m0_2 final e_2 db) {
            }

            @Override
            public void f(@m0_2 final e_2 db) {
                t3.b_2.b(db);
            }

            @Override
            @m0_2
            public z1_2.c_2 g(@m0_2 final e_2 db) {
                final HashMap<String, g_2.a_2> _columnsAuthorizeEntity = new HashMap<String, g_2.a_2>(4);
                _columnsAuthorizeEntity.put("userId", new g_2.a_2("userId", "TEXT", true, 1, null, 1));
                _columnsAuthorizeEntity.put("token", new g_2.a_2("token", "TEXT", true, 0, null, 1));
                _columnsAuthorizeEntity.put("userName", new g_2.a_2("userName", "TEXT", true, 0, null, 1));
                _columnsAuthorizeEntity.put("userAvatar", new g_2.a_2("userAvatar", "TEXT", true, 0, null, 1));
                final HashSet<g_2.d_2> _foreignKeysAuthorizeEntity = new HashSet<g_2.d_2>(0);
                final HashSet<g_2.f_2> _indicesAuthorizeEntity = new HashSet<g_2.f_2>(0);
                final g_2 _infoAuthorizeEntity = new g_2("AuthorizeEntity", _columnsAuthorizeEntity, _foreignKeysAuthorizeEntity, _indicesAuthorizeEntity);
                final g_2 _existingAuthorizeEntity = g_2.a(db, "AuthorizeEntity");
                if (!_infoAuthorizeEntity.equals(_existingAuthorizeEntity)) {
                    return new z1_2.c_2(false, "AuthorizeEntity(com.lg.vspace.login.db.AuthorizeEntity).\n"
                            + " Expected:\n" + _infoAuthorizeEntity + "\n"
                            + " Found:\n" + _existingAuthorizeEntity);
                }
                return new z1_2.c_2(true, null);
            }
        }, "b43a5b4aa5c17c10f81e9eef53dc7e73", "c639256861908bfd5b80d8476318c592");
        final f_2.b_2 _sqliteConfig = f_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
        final f_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    @m0_2
    public InvalidationTracker i() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AuthorizeEntity");
    }

    @Override
    public void f() {
        super.c();
        final e_2 _db = super.s().getWritableDatabase();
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
    @m0_2
    public List<q3.c_2> m(@m0_2 final Map<Class<? extends q3.b_2>, q3.b_2> autoMigrationSpecs) {
        final List<q3.c_2> _autoMigrations = new ArrayList<q3.c_2>();
        return _autoMigrations;
    }

    @Override
    @m0_2
    public Set<Class<? extends q3.b_2>> u() {
        final Set<Class<? extends q3.b_2>> _autoMigrationSpecs = new HashSet<Class<? extends q3.b_2>>();
        return _autoMigrationSpecs;
    }

    @Override
    @m0_2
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
