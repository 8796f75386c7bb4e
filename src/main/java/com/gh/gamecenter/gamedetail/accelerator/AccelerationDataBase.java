/*
 * Declares the Room database that stores two entity tables, AcctGameInfo and AcctRecord, at schema
 * version 2, with a hand-written step that upgrades version-1 files. The process shares one
 * instance. Companion.getInstance reads the static instanceLazy, and its first access runs
 * InstanceProvider, which calls Factory.buildDatabase and then openDatabase with MIGRATION_1_2
 * registered. The DAO comes from the abstract getAccelerationDao, implemented in
 * AccelerationDataBase_Impl.
 */
package com.gh.gamecenter.gamedetail.accelerator;

import android.content.Context;

import account.dao.AcctDao;

import app.room.converter.AcctGameInfoConverter;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AcctRecord;

import androidx.room.Database;
import androidx.room.TypeConverters;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Database(entities = {AcctGameInfo.class, AcctRecord.class}, version = 2, exportSchema = false)
@TypeConverters(AcctGameInfoConverter.class)
public abstract class AccelerationDataBase extends RoomDatabase {

    @org.jetbrains.annotations.NotNull
    public static final String DATABASE_NAME = "acceleration_db";

    // Upgrades a version-1 file in three steps. The SQL it runs must leave both tables exactly as
    // onValidateSchema in AccelerationDataBase_Impl expects, or Room rejects the database after
    // migrating.
    @org.jetbrains.annotations.NotNull
    public static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(@org.jetbrains.annotations.NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
            // 1.删除 AcctZoneListBean 表
            database.execSQL("DROP TABLE IF EXISTS AcctZoneListBean");

            // 2.创建 AcctRecord 表
            createRecordTable(database);

            // 3.重建 AcctGameInfo 表
            recreateGameInfoTable(database);
        }

        public final void createRecordTable(androidx.sqlite.db.SupportSQLiteDatabase database) {
            // IF NOT EXISTS leaves an existing AcctRecord table untouched, whatever its columns.
            database.execSQL(
                    "\n                CREATE TABLE IF NOT EXISTS AcctRecord (\n" +
                            "                    gameId TEXT PRIMARY KEY NOT NULL,\n" +
                            "                    game TEXT NOT NULL,\n" +
                            "                    zoneInfo TEXT NOT NULL,\n" +
                            "                    hasMultiZone INTEGER NOT NULL,\n" +
                            "                    createTime INTEGER NOT NULL\n" +
                            "                )\n" +
                            "            ");
        }

        // Rebuilds AcctGameInfo in three steps: it creates an empty copy with the version-2
        // columns, drops the old table and renames the copy. No rows are copied, so the table is
        // empty afterwards. The plain DROP TABLE assumes the version-1 file has AcctGameInfo and
        // throws if it does not.
        public final void recreateGameInfoTable(androidx.sqlite.db.SupportSQLiteDatabase database) {
            /** 0.创建副本 AcctGameInfo_temp 表 */
            database.execSQL(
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
            database.execSQL("DROP TABLE AcctGameInfo");

            /** 2.重命名 AcctGameInfo_temp 为表 AcctGameInfo */
            database.execSQL("ALTER TABLE AcctGameInfo_temp RENAME TO AcctGameInfo");
        }
    };

    // Holds the factory methods; the null argument goes to the marker constructor, which just runs
    // the no-argument one.
    @org.jetbrains.annotations.NotNull
    public static final AccelerationDataBase.Factory Companion = new AccelerationDataBase.Factory(null);

    public static final class Factory {

        public Factory() {}

        @org.jetbrains.annotations.NotNull
        public final AccelerationDataBase getInstance() {
            // Kotlin's lazy in its default mode synchronizes the first access, so concurrent
            // callers share the single database it builds.
            return AccelerationDataBase.getInstanceLazy().getValue();
        }

        public final AccelerationDataBase openDatabase(Context context) {
            // allowMainThreadQueries lets the DAO be called on the UI thread. Without
            // addMigrations, opening a version-1 file would fail, because Room would find no path
            // to version 2.
            return (AccelerationDataBase) Room.databaseBuilder(context,
                            AccelerationDataBase.class,
                            AccelerationDataBase.DATABASE_NAME)
                    .addMigrations(AccelerationDataBase.getMigration())
                    .allowMainThreadQueries()
                    .build();
        }

        /**
         * Static entry point used by InstanceProvider; it only forwards to openDatabase on the
         * given factory.
         */
        public static final AccelerationDataBase buildDatabase(AccelerationDataBase.Factory factory,
                                                               Context context) {
            return factory.openDatabase(context);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Lazy<AccelerationDataBase> getInstanceLazy() {
        return instanceLazy;
    }

    @org.jetbrains.annotations.NotNull
    public static final Lazy<AccelerationDataBase> instanceLazy = LazyKt.lazy(InstanceProvider.INSTANCE);

    @org.jetbrains.annotations.NotNull
    public abstract AcctDao getAccelerationDao();

    public static final androidx.room.migration.Migration getMigration() {
        return MIGRATION_1_2;
    }
}
