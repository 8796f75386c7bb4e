/*
 * Concrete Room database for VGameDatabase. j builds the open helper. Its callback creates, drops,
 * opens and checks the VArchiveEntity table. i registers that table with the invalidation tracker,
 * f deletes all of its rows, and getArchiveDao hands out one lazily created ArchiveDao_Impl. The
 * identity hash string written into room_master_table must stay equal to the first hash passed to
 * RoomOpenHelper. The CREATE TABLE column list must stay equal to the expected table in g.
 */
package com.lg.vspace.archive.db;

import androidx.room.InvalidationTracker;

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
     * volatile so the double-checked read in getArchiveDao sees a fully built DAO.
     */
    public volatile dao.ArchiveDao archiveDao;

    public VGameDatabase_Impl() {
        super();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public androidx.sqlite.db.SupportSQLiteOpenHelper j(@NonNull DatabaseConfiguration config) {
        // The 1 here matches DATABASE_VERSION in VGameDatabase.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.b_2(1) {
            @Override
            public void a(@NonNull androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Every column is NOT NULL and id is the primary key. The check in g expects
                // exactly this shape.
                _db.f0("CREATE TABLE IF NOT EXISTS `VArchiveEntity` (`id` TEXT NOT NULL, `gameId` TEXT NOT NULL, `descContent` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `configUrl` TEXT NOT NULL, `md5` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `gameVersion` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.f0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash, which is the same string given as the first
                // hash after the callback below.
                _db.f0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b24fbf4ef4d5a7b0576c9eb7683f30c')");
            }

            @Override
            public void b(@NonNull androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Drops the table before each registered callback's b runs.
                _db.f0("DROP TABLE IF EXISTS `VArchiveEntity`");
                List _callbacks = VGameDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (RoomDatabase.b_2 _cb : (List<RoomDatabase.b_2>) _callbacks) {
                        _cb.b(_db);
                    }
                }
            }

            @Override
            public void c(@NonNull androidx.sqlite.db.SupportSQLiteDatabase _db) {
                List _callbacks = VGameDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (RoomDatabase.b_2 _cb : (List<RoomDatabase.b_2>) _callbacks) {
                        _cb.a(_db);
                    }
                }
            }

            @Override
            public void d(@NonNull androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Stores the opened database in a_5 and passes it to D before any callback's c
                // runs.
                VGameDatabase_Impl.this.a_5 = _db;
                VGameDatabase_Impl.this.D(_db);
                List _callbacks = VGameDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for (RoomDatabase.b_2 _cb : (List<RoomDatabase.b_2>) _callbacks) {
                        _cb.c(_db);
                    }
                }
            }

            @Override
            public void e(@NonNull androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void f(@NonNull androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.b(_db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.c_2 g(@NonNull androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Twelve expected columns, one for each column in the CREATE TABLE statement. id
                // alone has 1 in the fourth argument where the others have 0, mirroring PRIMARY
                // KEY(id). Every column has true in the third argument, mirroring NOT NULL.
                HashMap<String, androidx.room.util.TableInfo.a_2> _columnsVArchiveEntity = new HashMap<String, androidx.room.util.TableInfo.a_2>(12);
                _columnsVArchiveEntity.put("id", new androidx.room.util.TableInfo.a_2("id", "TEXT", true, 1, null, 1));
                _columnsVArchiveEntity.put("gameId", new androidx.room.util.TableInfo.a_2("gameId", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("descContent", new androidx.room.util.TableInfo.a_2("descContent", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("name", new androidx.room.util.TableInfo.a_2("name", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("url", new androidx.room.util.TableInfo.a_2("url", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("configUrl", new androidx.room.util.TableInfo.a_2("configUrl", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("md5", new androidx.room.util.TableInfo.a_2("md5", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("time", new androidx.room.util.TableInfo.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsVArchiveEntity.put("type", new androidx.room.util.TableInfo.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsVArchiveEntity.put("isLocal", new androidx.room.util.TableInfo.a_2("isLocal", "INTEGER", true, 0, null, 1));
                _columnsVArchiveEntity.put("filePath", new androidx.room.util.TableInfo.a_2("filePath", "TEXT", true, 0, null, 1));
                _columnsVArchiveEntity.put("gameVersion", new androidx.room.util.TableInfo.a_2("gameVersion", "TEXT", true, 0, null, 1));
                // The table has no foreign keys and no indices, so both expected sets are empty.
                HashSet<androidx.room.util.TableInfo.d_2> _foreignKeysVArchiveEntity = new HashSet<androidx.room.util.TableInfo.d_2>(0);
                HashSet<androidx.room.util.TableInfo.f_2> _indicesVArchiveEntity = new HashSet<androidx.room.util.TableInfo.f_2>(0);
                androidx.room.util.TableInfo _infoVArchiveEntity = new androidx.room.util.TableInfo("VArchiveEntity", _columnsVArchiveEntity, _foreignKeysVArchiveEntity, _indicesVArchiveEntity);
                androidx.room.util.TableInfo _existingVArchiveEntity = androidx.room.util.TableInfo.a(_db, "VArchiveEntity");
                // Any difference from the table read from disk yields false, with a message
                // listing the expected and found shapes. Only an exact match yields true.
                if (!_infoVArchiveEntity.equals(_existingVArchiveEntity)) {
                    return new RoomOpenHelper.c_2(false, "VArchiveEntity(com.lg.vspace.archive.db.VArchiveEntity).\n Expected:\n" + _infoVArchiveEntity + "\n Found:\n" + _existingVArchiveEntity);
                }
                return new RoomOpenHelper.c_2(true, null);
            }
        }, "9b24fbf4ef4d5a7b0576c9eb7683f30c", "993ef84b974b77e73d722ac144faabd3");
        // The SQLite configuration takes config.a, config.b and the open callback built above.
        androidx.sqlite.db.SupportSQLiteOpenHelper.b_2 _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.b_2.a(config.a).d(config.b).c(_openCallback).b();
        return config.c.a(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker i() {
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Only VArchiveEntity is tracked. There are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "VArchiveEntity");
    }

    @Override // androidx.room.RoomDatabase
    public void f() {
        // The DELETE runs between e() and Q() inside try, so k() in finally runs even when the
        // delete throws.
        super.c();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.s().getWritableDatabase();
        try {
            super.e();
            _db.f0("DELETE FROM `VArchiveEntity`");
            super.Q();
        } finally {
            super.k();
            // The cursor from the checkpoint statement is closed at once. VACUUM runs only when
            // Z5() returns false.
            _db.e5("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.Z5()) {
                _db.f0("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> v() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Converters are keyed by the DAO interface and come from ArchiveDao_Impl.
        _typeConvertersMap.put(dao.ArchiveDao.class, dao.ArchiveDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends q3.b_2>> u() {
        // No auto-migration specs are declared.
        return new HashSet<Class<? extends q3.b_2>>();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<androidx.room.migration.Migration> m(@NonNull Map<Class<? extends q3.b_2>, q3.b_2> autoMigrationSpecsMap) {
        // An empty list, so no automatic migrations are offered.
        List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
        return _autoMigrations;
    }

    @Override
    public dao.ArchiveDao getArchiveDao() {
        // Fast path without locking. The check is repeated inside the lock, so only one
        // ArchiveDao_Impl is created even when the first calls happen at the same time.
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
