/*
 * Opens the SQLite database gh.db through ORMLite, creates one table per entity class in TABLES
 * and hands out cached DAOs. Callers share one process-wide helper from getHelper or getInstance,
 * which is built from the application context so it does not keep an Activity alive. onCreate
 * creates the tables that are missing, and onUpgrade drops every table and then calls onCreate, so
 * an upgrade erases all stored rows. SQL errors in both are printed and swallowed, which can leave
 * the schema partly built.
 */
package com.gh.gamecenter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.collection.ArrayMap;

import com.gh.gamecenter.db.entity.SuspectedGameEntity;
import com.gh.gamecenter.db.info.AppRunTimeInfo;
import com.gh.gamecenter.db.info.CommentInfo;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.db.info.DataCollectionInfo;
import com.gh.gamecenter.db.info.FilterInfo;
import com.gh.gamecenter.db.info.GameInfo;
import com.gh.gamecenter.db.info.InstallInfo;
import com.gh.gamecenter.db.info.KeFuMarkReadInfo;
import com.gh.gamecenter.db.info.MessageMarkReadInfo;
import com.gh.gamecenter.db.info.NoticeMarkReadInfo;
import com.gh.gamecenter.db.info.SearchHistoryInfo;
import com.gh.gamecenter.db.info.VersionVoteInfo;
import com.gh.gamecenter.db.info.VoteInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Single ORMLite helper for gh.db, holding the tables that the DAOs of this package read and write.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String DB_NAME = "gh.db";
    /**
     * Any change to this number triggers onUpgrade, which discards all stored rows.
     */
    public static final int DB_VERSION = 1;

    /**
     * An entity class gets a table on create, and is dropped on upgrade, only if it is listed
     * here.
     */
    private static final Class<?>[] TABLES = {AppRunTimeInfo.class, CommentInfo.class, ConcernInfo.class,
            DataCollectionInfo.class, FilterInfo.class, GameInfo.class, InstallInfo.class, KeFuMarkReadInfo.class,
            MessageMarkReadInfo.class, NoticeMarkReadInfo.class, SearchHistoryInfo.class, SuspectedGameEntity.class,
            VersionVoteInfo.class, VoteInfo.class};

    private static DatabaseHelper instance;

    /**
     * Keyed by class name; only touched inside the synchronized getDao.
     */
    private final ArrayMap<String, Dao> daoCache = new ArrayMap<>();

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that two threads making the first call at once still create a single helper.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static DatabaseHelper getInstance(Context context) {
        return getHelper(context);
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        // The first request for a class asks ORMLite for its DAO, and later requests return that
        // same cached object.
        Dao dao = daoCache.get(clazz.getName());
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(clazz.getName(), dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // ignoreErrors true keeps the loop going when a table does not exist, so the drop
                // does not stop partway.
                TableUtils.dropTable(connectionSource, table, true);
            }
            onCreate(db, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
