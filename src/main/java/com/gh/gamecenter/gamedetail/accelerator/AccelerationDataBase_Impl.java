package com.gh.gamecenter.gamedetail.accelerator;

import account.dao.AccelerationDaoImpl;
import account.dao.AcctDao;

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

public final class AccelerationDataBase_Impl extends AccelerationDataBase {

    public volatile AcctDao _acctDao;

    @Override
    @m0_2
    public w3.f_2 j(@m0_2 m_2 config) {
        // The 2 here matches version = 2 on AccelerationDataBase.
        final z1_2 _openCallback = new z1_2(config, new z1_2.b_2(2) {
            @Override
            public void a(@m0_2 w3.e_2 db) {
                // The creation SQL must match the column checks in g(), or a freshly created
                // database would fail its own validation.
                db.f0("CREATE TABLE IF NOT EXISTS `AcctGameInfo` (`gameId` TEXT NOT NULL, `accGamePkgName` TEXT NOT NULL, `zoneInfo` TEXT NOT NULL, `notifyGameName` TEXT, `notifyGameTxtTitle` TEXT, `notifyGameSmallLogo` INTEGER, `notifyGameLargeLogo` INTEGER, `notifyClickParam` TEXT, PRIMARY KEY(`gameId`))");
                db.f0("CREATE TABLE IF NOT EXISTS `AcctRecord` (`gameId` TEXT NOT NULL, `game` TEXT NOT NULL, `zoneInfo` TEXT NOT NULL, `hasMultiZone` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
                db.f0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to z1_2 below. Both change
                // together whenever the schema changes.
                db.f0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a394979aa170d6a98b69127c53f089dd')");
            }

            @Override
            public void b(@m0_2 w3.e_2 db) {
                // Drops both entity tables before the registered callbacks run.
                db.f0("DROP TABLE IF EXISTS `AcctGameInfo`");
                db.f0("DROP TABLE IF EXISTS `AcctRecord`");
                final List<? extends x1_2.b_2> _callbacks = AccelerationDataBase_Impl.this.h;
                if (_callbacks != null) {
                    for (x1_2.b_2 _callback : _callbacks) {
                        _callback.b(db);
                    }
                }
            }

            @Override
            public void c(@m0_2 w3.e_2 db) {
                final List<? extends x1_2.b_2> _callbacks = AccelerationDataBase_Impl.this.h;
                if (_callbacks != null) {
                    for (x1_2.b_2 _callback : _callbacks) {
                        _callback.a(db);
                    }
                }
            }

            @Override
            public void d(@m0_2 w3.e_2 db) {
                // The database is stored before D and the callbacks run, so they see it as the
                // current handle.
                AccelerationDataBase_Impl.this.a_5 = db;
                AccelerationDataBase_Impl.this.D(db);
                final List<? extends x1_2.b_2> _callbacks = AccelerationDataBase_Impl.this.h;
                if (_callbacks != null) {
                    for (x1_2.b_2 _callback : _callbacks) {
                        _callback.c(db);
                    }
                }
            }

            @Override
            public void e(@m0_2 w3.e_2 db) {
            }

            @Override
            public void f(@m0_2 w3.e_2 db) {
                t3.b_2.b(db);
            }

            @Override
            @m0_2
            public z1_2.c_2 g(@m0_2 w3.e_2 db) {
                // Sized for the 8 AcctGameInfo columns. true marks NOT NULL, and 1 marks gameId as
                // primary-key position 1, while 0 means not part of the key.
                final HashMap<String, t3.g_2.a_2> _columnsAcctGameInfo = new HashMap<String, t3.g_2.a_2>(8);
                _columnsAcctGameInfo.put("gameId", new t3.g_2.a_2("gameId", "TEXT", true, 1, null, 1));
                _columnsAcctGameInfo.put("accGamePkgName", new t3.g_2.a_2("accGamePkgName", "TEXT", true, 0, null, 1));
                _columnsAcctGameInfo.put("zoneInfo", new t3.g_2.a_2("zoneInfo", "TEXT", true, 0, null, 1));
                _columnsAcctGameInfo.put("notifyGameName", new t3.g_2.a_2("notifyGameName", "TEXT", false, 0, null, 1));
                _columnsAcctGameInfo.put("notifyGameTxtTitle", new t3.g_2.a_2("notifyGameTxtTitle", "TEXT", false, 0, null, 1));
                _columnsAcctGameInfo.put("notifyGameSmallLogo", new t3.g_2.a_2("notifyGameSmallLogo", "INTEGER", false, 0, null, 1));
                _columnsAcctGameInfo.put("notifyGameLargeLogo", new t3.g_2.a_2("notifyGameLargeLogo", "INTEGER", false, 0, null, 1));
                _columnsAcctGameInfo.put("notifyClickParam", new t3.g_2.a_2("notifyClickParam", "TEXT", false, 0, null, 1));
                final HashSet<t3.g_2.d_2> _foreignKeysAcctGameInfo = new HashSet<t3.g_2.d_2>(0);
                final HashSet<t3.g_2.f_2> _indicesAcctGameInfo = new HashSet<t3.g_2.f_2>(0);
                final t3.g_2 _infoAcctGameInfo = new t3.g_2("AcctGameInfo", _columnsAcctGameInfo, _foreignKeysAcctGameInfo, _indicesAcctGameInfo);
                final t3.g_2 _existingAcctGameInfo = t3.g_2.a(db, "AcctGameInfo");
                // Stops at the first mismatching table, so AcctRecord is not checked when
                // AcctGameInfo already differs. The message shows both the expected and found
                // layouts.
                if (!_infoAcctGameInfo.equals(_existingAcctGameInfo)) {
                    return new z1_2.c_2(false, "AcctGameInfo(com.gh.gamecenter.feature.entity.AcctGameInfo).\n"
                            + " Expected:\n" + _infoAcctGameInfo + "\n"
                            + " Found:\n" + _existingAcctGameInfo);
                }
                // Sized for the 5 AcctRecord columns. Every column here is NOT NULL, matching the
                // creation SQL.
                final HashMap<String, t3.g_2.a_2> _columnsAcctRecord = new HashMap<String, t3.g_2.a_2>(5);
                _columnsAcctRecord.put("gameId", new t3.g_2.a_2("gameId", "TEXT", true, 1, null, 1));
                _columnsAcctRecord.put("game", new t3.g_2.a_2("game", "TEXT", true, 0, null, 1));
                _columnsAcctRecord.put("zoneInfo", new t3.g_2.a_2("zoneInfo", "TEXT", true, 0, null, 1));
                _columnsAcctRecord.put("hasMultiZone", new t3.g_2.a_2("hasMultiZone", "INTEGER", true, 0, null, 1));
                _columnsAcctRecord.put("createTime", new t3.g_2.a_2("createTime", "INTEGER", true, 0, null, 1));
                final HashSet<t3.g_2.d_2> _foreignKeysAcctRecord = new HashSet<t3.g_2.d_2>(0);
                final HashSet<t3.g_2.f_2> _indicesAcctRecord = new HashSet<t3.g_2.f_2>(0);
                final t3.g_2 _infoAcctRecord = new t3.g_2("AcctRecord", _columnsAcctRecord, _foreignKeysAcctRecord, _indicesAcctRecord);
                final t3.g_2 _existingAcctRecord = t3.g_2.a(db, "AcctRecord");
                if (!_infoAcctRecord.equals(_existingAcctRecord)) {
                    return new z1_2.c_2(false, "AcctRecord(com.gh.gamecenter.feature.entity.AcctRecord).\n"
                            + " Expected:\n" + _infoAcctRecord + "\n"
                            + " Found:\n" + _existingAcctRecord);
                }
                // Valid only when both tables match exactly, including their empty foreign-key and
                // index sets.
                return new z1_2.c_2(true, null);
            }
        }, "a394979aa170d6a98b69127c53f089dd", "47178109b6931873f54dc2982173bf5d");
        final w3.f_2.b_2 _sqliteConfig = w3.f_2.b_2.a(config.a)
                .d(config.b)
                .c(_openCallback)
                .b();
        final w3.f_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    @m0_2
    public androidx.room.d_2 i() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists every entity table. A new entity table needs adding here as well as in the schema
        // checks.
        return new androidx.room.d_2(this, _shadowTablesMap, _viewTables, "AcctGameInfo", "AcctRecord");
    }

    @Override
    public void f() {
        // Clears every row but keeps the tables.
        super.c();
        final w3.e_2 _db = super.s().getWritableDatabase();
        try {
            super.e();
            _db.f0("DELETE FROM `AcctGameInfo`");
            _db.f0("DELETE FROM `AcctRecord`");
            // Q is reached only when both DELETEs complete without throwing.
            super.Q();
        } finally {
            super.k();
            // The checkpoint and the conditional VACUUM run in finally, so they happen even when a
            // DELETE throws. The query result is closed at once.
            _db.e5("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.Z5()) {
                _db.f0("VACUUM");
            }
        }
    }

    @Override
    @m0_2
    public Map<Class<?>, List<Class<?>>> v() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // AcctDao takes its converter list from AccelerationDaoImpl.
        _typeConvertersMap.put(AcctDao.class, AccelerationDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @m0_2
    public Set<Class<? extends q3.b_2>> u() {
        final HashSet<Class<? extends q3.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends q3.b_2>>();
        // No auto-migration specs exist. MIGRATION_1_2 is the only migration defined in
        // AccelerationDataBase.
        return _autoMigrationSpecsSet;
    }

    @Override
    @m0_2
    public List<q3.c_2> m(
            @m0_2 final Map<Class<? extends q3.b_2>, q3.b_2> autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public AcctDao getAccelerationDao() {
        // Double-checked creation on the volatile field, so at most one AccelerationDaoImpl exists
        // per database instance.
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
