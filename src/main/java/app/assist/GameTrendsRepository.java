/*
 * Stores at most one game-trend record per user id in the shared database and reads its two
 * timestamps back. The DAO comes from the AssistDatabase singleton; if that lookup throws, the
 * error is printed and dao stays null. Each read is a primary-key query that falls back to null or
 * 0 when the row is absent or the query fails.
 */
package app.assist;

import android.content.Context;

import androidx.annotation.Nullable;

import com.gh.gamecenter.db.info.GameTrendsInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class GameTrendsRepository {
    public AssistDatabase database;
    public Dao<GameTrendsInfo, String> dao;

    public GameTrendsRepository(Context context) {
        try {
            database = AssistDatabase.getInstance(context);
            dao = database.getDao(GameTrendsInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveTrend(GameTrendsInfo info) {
        try {
            // Deleting by user id before create replaces any earlier row stored under that user.
            // The two calls are not in one transaction, so if create fails the old row is already
            // gone.
            dao.deleteById(info.getUserId());
            dao.create(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public GameTrendsInfo getTrend(String userId) {
        try {
            GameTrendsInfo info = dao.queryForId(userId);
            if (info != null) return info;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public long getInternetPostTime(String userId){
        try {
            GameTrendsInfo info = dao.queryForId(userId);
            // 0 stands for "no stored row for this user", and a query error also ends at the 0
            // below.
            return info != null ? info.getInternetPostTime() : 0 ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public long getReadPostTime(String userId){
        try {
            GameTrendsInfo info = dao.queryForId(userId);
            return info != null ? info.getReadPostTime() : 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
