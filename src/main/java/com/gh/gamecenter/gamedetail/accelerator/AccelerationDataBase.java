package com.gh.gamecenter.gamedetail.accelerator;

import android.content.Context;

import account.dao.AcctDao;

import app.room.converter.AcctGameInfoConverter;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AcctRecord;

import o3.l_2;
import o3.m2_2;
import o3.w1_2;
import o3.x1_2;

import za0.d0_2;
import za0.f0_2;

import zb0.w_2;

/**
 * Version 2 must stay in step with MIGRATION_1_2. Raising it needs a migration from 2 onward.
 */
@l_2(entities = {AcctGameInfo.class, AcctRecord.class}, version = 2, exportSchema = false)
@m2_2(AcctGameInfoConverter.class)
public abstract class AccelerationDataBase extends x1_2 {

    @sj0.l_2
    public static final String DATABASE_NAME = "acceleration_db";

    @sj0.l_2
    public static final q3.c_2 MIGRATION_1_2 = new q3.c_2(1, 2) {
        @Override
        public void a(@sj0.l_2 w3.e_2 database) {
            // 1.删除 AcctZoneListBean 表
            database.f0("DROP TABLE IF EXISTS AcctZoneListBean");

            // 2.创建 AcctRecord 表
            createRecordTable(database);

            // 3.重建 AcctGameInfo 表
            recreateGameInfoTable(database);
        }

        public final void createRecordTable(w3.e_2 database) {
            database.f0(
                    "\n                CREATE TABLE IF NOT EXISTS AcctRecord (\n" +
                            "                    gameId TEXT PRIMARY KEY NOT NULL,\n" +
                            "                    game TEXT NOT NULL,\n" +
                            "                    zoneInfo TEXT NOT NULL,\n" +
                            "                    hasMultiZone INTEGER NOT NULL,\n" +
                            "                    createTime INTEGER NOT NULL\n" +
                            "                )\n" +
                            "            ");
        }

        public final void recreateGameInfoTable(w3.e_2 database) {
            /** 0.创建副本 AcctGameInfo_temp 表 */
            database.f0(
                    "\n                    CREATE TABLE IF NOT EXISTS AcctGameInfo_temp (\n" +
                            "                        gameId TEXT PRIMARY KEY NOT NULL,\n" +
                            "                        accGamePkgName TEXT NOT NULL,\n" +
                            "                        zoneInfo TEXT NOT NULL,\n" +
                            "                        notifyGameName TEXT,\n" +
                            "                        notifyGameTxtTitle TEXT,\n" +
                            "                        notifyGameSmallLogo INTEGER,\n" +
                            "                        notifyGameLargeLogo INTEGER,\n" +
                            "                        notifyClickParam TEXT\n" +
                            "                    )\n" +
                            "                ");

            /** 1.删除表 AcctGameInfo */
            database.f0("DROP TABLE AcctGameInfo");

            /** 2.重命名 AcctGameInfo_temp 为表 AcctGameInfo */
            database.f0("ALTER TABLE AcctGameInfo_temp RENAME TO AcctGameInfo");
        }
    };

    @sj0.l_2
    public static final AccelerationDataBase.Factory Companion = new AccelerationDataBase.Factory(null);

    public static final class Factory {

        public Factory() {}

        @sj0.l_2
        public final AccelerationDataBase getInstance() {
            // Every caller gets the value held by instanceLazy, whose provider is
            // InstanceProvider.
            return AccelerationDataBase.getInstanceLazy().getValue();
        }

        public final AccelerationDataBase openDatabase(Context context) {
            // Opens the file named by DATABASE_NAME and passes MIGRATION_1_2 to the builder.
            return (AccelerationDataBase) w1_2.a(context,
                            AccelerationDataBase.class,
                            AccelerationDataBase.DATABASE_NAME)
                    .c(AccelerationDataBase.getMigration())
                    .e()
                    .f();
        }

        public static final AccelerationDataBase buildDatabase(AccelerationDataBase.Factory factory,
                                                               Context context) {
            return factory.openDatabase(context);
        }

        public Factory(w_2 marker) {
            this();
        }
    }

    public static final d0_2<AccelerationDataBase> getInstanceLazy() {
        return instanceLazy;
    }

    @sj0.l_2
    public static final d0_2<AccelerationDataBase> instanceLazy = f0_2.b(InstanceProvider.INSTANCE);

    @sj0.l_2
    public abstract AcctDao getAccelerationDao();

    public static final q3.c_2 getMigration() {
        return MIGRATION_1_2;
    }
}
