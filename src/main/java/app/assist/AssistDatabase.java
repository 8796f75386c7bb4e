/*
 * Provides one process-wide ORMLite SQLite helper for the search history and game trend tables,
 * created from the application context so callers may pass any Context. getDao keeps one DAO per
 * entity simple name, so repositories built at different times share the same DAO object. On any
 * version change, onUpgrade drops both tables and rebuilds them through onCreate, so stored rows
 * are discarded rather than migrated. SQL errors during create or upgrade are printed and
 * swallowed.
 */
package app.assist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.collection.ArrayMap;

import com.gh.gamecenter.db.info.GameTrendsInfo;
import com.gh.gamecenter.db.info.SearchHistoryInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AssistDatabase extends OrmLiteSqliteOpenHelper {
    public static final String DB_NAME = "gh_assist.db";
    /**
     * Changing this number runs onUpgrade on existing installs, which empties both tables.
     */
    public static final int DB_VERSION = 13;

    public AssistDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static AssistDatabase instance;

    public static synchronized AssistDatabase getInstance(Context context) {
        // Converting to the application context before the instance is stored means the shared
        // helper never keeps an Activity alive.
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (AssistDatabase.class) {
                if (instance == null) {
                    instance = new AssistDatabase(context);
                }
            }
        }
        return instance;
    }

    public ArrayMap<String, Dao> daoCache = new ArrayMap<>();

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        // Keyed by simple class name, so after the first call every request for GameTrendsInfo
        // returns the same DAO.
        String className = clazz.getSimpleName();
        Dao dao = null;
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        // Both a missing key and a stored null fall through to creating the DAO from the
        // superclass and caching it.
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        super.close();
        for (String key : daoCache.keySet()) {
            Dao val = daoCache.get(key);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionPool) {
        try {
            // createTableIfNotExists tolerates tables that already exist and lets onUpgrade reuse
            // this method after dropping them.
            TableUtils.createTableIfNotExists(connectionPool, SearchHistoryInfo.class);
            TableUtils.createTableIfNotExists(connectionPool, GameTrendsInfo.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionPool, int oldVersion, int newVersion) {
        try {
            // The true flag tells ORMLite to ignore errors, so a table that does not exist yet
            // does not stop the rebuild.
            TableUtils.dropTable(connectionPool, SearchHistoryInfo.class, true);
            TableUtils.dropTable(connectionPool, GameTrendsInfo.class, true);
            onCreate(db, connectionPool);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
