package com.lg.vspace.archive.db;

import android.content.Context;

import dao.ArchiveDao;

import o3.l_2;
import o3.w1_2;
import o3.x1_2;

import za0.d0_2;
import za0.f0_2;

/**
 * One entity, schema version 1, no exported schema.
 */
@l_2(entities = {VArchiveEntity.class}, version = VGameDatabase.DATABASE_VERSION, exportSchema = false)
public abstract class VGameDatabase extends x1_2 {
    // Raise this when VArchiveEntity's columns change. The implementation checks the table against
    // a fixed column list when it opens.
    public static final int DATABASE_VERSION = 1;
    @sj0.l_2
    public static final String DATABASE_NAME = "v_game_database_plugin.db";

    @sj0.l_2
    public static final VGameDatabaseCompanion Companion = new VGameDatabaseCompanion();
    @sj0.l_2
    public static final d0_2<VGameDatabase> instanceLazy = f0_2.b(VGameDatabaseInitializer.INSTANCE);

    public static final d0_2 getInstanceLazy() {
        return instanceLazy;
    }

    @sj0.l_2
    public abstract ArchiveDao getArchiveDao();

    public static final class VGameDatabaseCompanion {
        public VGameDatabaseCompanion() {
        }


        @sj0.l_2
        public final VGameDatabase getInstance() {
            // Returns the shared lazily built instance. buildDatabase creates a new one on every
            // call.
            return (VGameDatabase) getInstanceLazy().getValue();
        }

        public final VGameDatabase buildDatabase(Context context) {
            return w1_2.a(context, VGameDatabase.class, DATABASE_NAME).n().f();
        }
    }
}
