/*
 * Stores search terms as SearchHistoryInfo rows, with the term itself as the id. Because add uses
 * createOrUpdate, repeating a term updates its row instead of adding a duplicate. getAll reads the
 * rows back newest-first as plain strings. deleteAll clears them one row at a time.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.SearchHistoryInfo;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchHistoryDao {

    private DatabaseHelper helper;
    private Dao<SearchHistoryInfo, String> dao;

    public SearchHistoryDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(SearchHistoryInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Because the term is the id, adding "abc" twice leaves one row for "abc", holding whatever
     * the newer SearchHistoryInfo carries.
     */
    public void add(String item) {
        try {
            dao.createOrUpdate(new SearchHistoryInfo(item));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(String item) {
        try {
            dao.deleteById(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * dao.iterator() declares no SQLException, so it sits outside the try. Each row is deleted on
     * its own, and if one delete fails the loop still moves on to the next row.
     */
    public void deleteAll() {
        CloseableIterator<SearchHistoryInfo> iterator = dao.iterator();
        while (iterator.hasNext()) {
            try {
                dao.delete(iterator.next());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other DAOs' list methods, this returns an empty list rather than null when the
     * query fails.
     */
    public List<String> getAll() {
        List<String> history = new ArrayList<>();

        try {
            // 按时间倒序，最新的在前
            QueryBuilder<SearchHistoryInfo, String> queryBuilder = dao.queryBuilder();
            List<SearchHistoryInfo> his = queryBuilder.orderBy("time", false).query();
            Iterator<SearchHistoryInfo> iterator = his.iterator();
            while (iterator.hasNext()) {
                // Only the item text is kept; the time column is used for ordering alone.
                history.add(iterator.next().getItem());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return history;
    }
}
