package com.gh.vspace.db;

import android.content.Context;

import app.db.VArchiveDao;
import app.db.VGameConverter;
import app.db.VGameDao;

import o3.l_2;
import o3.m2_2;
import o3.w1_2;
import o3.x1_2;

import za0.d0_2;
import za0.f0_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * Both entity tables belong to schema version 3, which must equal the target of the last migration
 * registered in buildDatabase.
 */
@l_2(entities = {VGameEntity.class, VArchiveEntity.class}, version = VGameDatabase.version, exportSchema = false)
@m2_2({VGameConverter.class})
public abstract class VGameDatabase extends x1_2 {
    // Raising this needs a matching migration added to the chain in buildDatabase, and matching
    // changes to the create and check code in VGameDatabase_Impl.
    public static final int version = 3;
    @sj0.l_2
    public static final String databaseName = "v_game_database.db";
    @sj0.l_2
    public static final Companion companion = new Companion(null);

    // Creates the archive table
    @sj0.l_2
    public static final q3.c_2 migration1To2 = new q3.c_2(1, 2) {
        @Override
        public void a(@sj0.l_2 w3.e_2 database) {
            l0_2.p(database, "database");
            // Column order differs from the fresh-install table, but the open-time check compares
            // columns by name, so this is harmless.
            database.f0("CREATE TABLE VArchiveEntity (id TEXT NOT NULL PRIMARY KEY,gameId TEXT NOT NULL,name TEXT NOT NULL,descContent TEXT NOT NULL,url TEXT NOT NULL,configUrl TEXT NOT NULL,md5 TEXT NOT NULL,time INTEGER NOT NULL,type INTEGER NOT NULL,filePath TEXT NOT NULL,gameVersion TEXT NOT NULL)");
        }
    };

    // Adds the isLocal column to the archive table
    @sj0.l_2
    public static final q3.c_2 migration2To3 = new q3.c_2(2, 3) {
        @Override
        public void a(@sj0.l_2 w3.e_2 database) {
            l0_2.p(database, "database");
            // SQLite cannot add a NOT NULL column to existing rows without a default, so the
            // DEFAULT 0 is required.
            database.f0("Alter TABLE VArchiveEntity add isLocal INTEGER NOT NULL DEFAULT 0");
        }
    };
    @sj0.l_2
    public static final d0_2<VGameDatabase> instance = f0_2.b(InstanceProvider.INSTANCE);

    public static final d0_2 getInstanceLazy() {
        return instance;
    }

    public static final q3.c_2 getMigration1To2() {
        return migration1To2;
    }

    public static final q3.c_2 getMigration2To3() {
        return migration2To3;
    }

    @sj0.l_2
    public abstract VGameDao gameDao();

    @sj0.l_2
    public abstract VArchiveDao archiveDao();

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
            this();
        }

        public static final VGameDatabase buildDatabaseStatic(Companion companion, Context context) {
            return companion.buildDatabase(context);
        }

        public final VGameDatabase buildDatabase(Context context) {
            // Upgrading from version 1 runs both migrations in turn: 1→2 creates the table and 2→3
            // adds isLocal.
            return (VGameDatabase) w1_2.a(context, VGameDatabase.class, VGameDatabase.databaseName).c(VGameDatabase.getMigration1To2()).c(VGameDatabase.getMigration2To3()).n().f();
        }

        @sj0.l_2
        public final VGameDatabase getInstance() {
            // The database is built on first call and then shared.
            return (VGameDatabase) VGameDatabase.getInstanceLazy().getValue();
        }
    }
}
