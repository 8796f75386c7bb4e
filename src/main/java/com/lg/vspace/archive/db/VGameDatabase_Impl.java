package com.lg.vspace.archive.db;

import androidx.room.InvalidationTracker;

import app.meta.m0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o3.m_2;
import o3.x1_2;
import o3.z1_2;

/**
 * Opens VArchiveEntity through a callback that creates, validates and clears the table.
 */
public final class VGameDatabase_Impl extends VGameDatabase {
    public volatile dao.ArchiveDao archiveDao;

    public VGameDatabase_Impl() {
        super();
    }

    @Override // o3.x1_2
    @m0_2
    public w3.f_2 j(@m0_2 m_2 config) {
        // The first hash must equal the identity hash that a() stores in room_master_table.
        z1_2 _openCallback = new z1_2(config, new z1_2.b_2(1) {
            @Override
            public void a(@m0_2 w3.e_2 _db) {
                // The columns, types and NOT NULL flags here must match the expected map in g(),
                // or validation fails.
                _db.f0("CREATE TABLE IF NOT EXISTS `VArchiveEntity` (`id` TEXT NOT NULL, `gameId` TEXT NOT NULL, `descContent` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `configUrl` TEXT NOT NULL, `md5` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `gameVersion` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.f0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.f0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b24fbf4ef4d5a7b0576c9eb7683f30c')");
            }

            @Override
            public void b(@m0_2 w3.e_2 _db) {
                // Drops VArchiveEntity and all its rows, then forwards to the registered
                // callbacks.
                _db.f0("DROP TABLE IF EXISTS `VArchiveEntity`");
                List _callbacks = VGameDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (x1_2.b_2 _cb : (List<x1_2.b_2>) _callbacks) {
                        _cb.b(_db);
                    }
                }
            }

            @Override
            public void c(@m0_2 w3.e_2 _db) {
                List _callbacks = VGameDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (x1_2.b_2 _cb : (List<x1_2.b_2>) _callbacks) {
                        _cb.a(_db);
                    }
                }
            }

            @Override
            public void d(@m0_2 w3.e_2 _db) {
                // The database is stored before D and the callbacks run, so they see it already
                // set.
                VGameDatabase_Impl.this.a_5 = _db;
                VGameDatabase_Impl.this.D(_db);
                List _callbacks = VGameDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (x1_2.b_2 _cb : (List<x1_2.b_2>) _callbacks) {
                        _cb.c(_db);
                    }
                }
            }

            @Override
            public void e(@m0_2 w3.e_2 _db) {
            }

            @Override
            public void f(@m0_2 w3.e_2 _db) {
                t3.b_2.b(_db);
            }

            @Override
            @m0_2
            public z1_2.c_2 g(@m0_2 w3.e_2 _db) {
                HashMap<String, t3.g_2.a_2> _columnsVArchiveEntity = new HashMap<String, t3.g_2.a_2>(12);
                // A fourth argument of 1 marks id as the first primary-key column, matching
                // PRIMARY KEY(`id`). The other columns use 0.
                _columnsVArchiveEntity.put("id", new t3.g_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsVArchiveEntity.put("gameId", new t3.g_2.a_2("gameId", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("descContent", new t3.g_2.a_2("descContent", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("name", new t3.g_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("url", new t3.g_2.a_2("url", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("configUrl", new t3.g_2.a_2("configUrl", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("md5", new t3.g_2.a_2("md5", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("time", new t3.g_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsVArchiveEntity.put("type", new t3.g_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsVArchiveEntity.put("isLocal", new t3.g_2.a_2("isLocal", "INTEGER", true, 0, null, 1));
                _columnsVArchiveEntity.put("filePath", new t3.g_2.a_2("filePath", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("gameVersion", new t3.g_2.a_2("gameVersion", "TEXT", true, 0, null, 1));
                HashSet<t3.g_2.d_2> _foreignKeysVArchiveEntity = new HashSet<t3.g_2.d_2>(0);
                HashSet<t3.g_2.f_2> _indicesVArchiveEntity = new HashSet<t3.g_2.f_2>(0);
                t3.g_2 _infoVArchiveEntity = new t3.g_2("VArchiveEntity", _columnsVArchiveEntity, _foreignKeysVArchiveEntity, _indicesVArchiveEntity);
                t3.g_2 _existingVArchiveEntity = t3.g_2.a(_db, "VArchiveEntity");
                // Any difference in columns, types, nullability or keys yields a failure result
                // that carries both descriptions.
                if (!_infoVArchiveEntity.equals(_existingVArchiveEntity)) {
                    return new z1_2.c_2(false, "VArchiveEntity(com.lg.vspace.archive.db.VArchiveEntity).\n Expected:\n" + _infoVArchiveEntity + "\n Found:\n" + _existingVArchiveEntity);
                }
                return new z1_2.c_2(true, null);
            }
        }, "9b24fbf4ef4d5a7b0576c9eb7683f30c", "993ef84b974b77e73d722ac144faabd3");
        w3.f_2.b_2 _sqliteConfig = w3.f_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
        return config.c.a(_sqliteConfig);
    }

    @Override // o3.x1_2
    @m0_2
    public InvalidationTracker i() {
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Invalidation tracks only this one table.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "VArchiveEntity");
    }

    @Override // o3.x1_2
    public void f() {
        super.c();
        w3.e_2 _db = super.s().getWritableDatabase();
        // Deletes all rows between e() and Q(). The finally block makes k() and the checkpoint
        // follow even if the delete throws.
        try {
            super.e();
            _db.f0("DELETE FROM `VArchiveEntity`");
            super.Q();
        } finally {
            super.k();
            _db.e5("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.Z5()) {
                // VACUUM after the mass delete shrinks the file, but only when Z5() returns false.
                _db.f0("VACUUM");
            }
        }
    }

    @Override // o3.x1_2
    @m0_2
    public Map<Class<?>, List<Class<?>>> v() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ArchiveDao_Impl declares the converters it needs.
        _typeConvertersMap.put(dao.ArchiveDao.class, dao.ArchiveDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // o3.x1_2
    @m0_2
    public Set<Class<? extends q3.b_2>> u() {
        return new HashSet<Class<? extends q3.b_2>>();
    }

    @Override // o3.x1_2
    @m0_2
    public List<q3.c_2> m(@m0_2 Map<Class<? extends q3.b_2>, q3.b_2> autoMigrationSpecsMap) {
        List<q3.c_2> _autoMigrations = new ArrayList<q3.c_2>();
        return _autoMigrations;
    }

    /**
     * Double-checked creation. The volatile field lets the unlocked read see a fully built DAO, so
     * at most one ArchiveDao_Impl is created per database.
     */
    @Override
    public dao.ArchiveDao getArchiveDao() {
        if (this.archiveDao != null) {
            return this.archiveDao;
        } else {
            synchronized (this) {
                if (this.archiveDao == null) {
                    this.archiveDao = new dao.ArchiveDao_Impl(this);
                }
                return this.archiveDao;
            }
        }
    }
}
