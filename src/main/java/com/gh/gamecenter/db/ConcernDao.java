/*
 * Keeps records of concerned games through an ORMLite DAO with string ids. Two queries filter on
 * the isInstalled and isConcern columns, and the other methods add, change, read or delete rows by
 * id. Each method catches SQLException and prints it; the reads then return null, while writes
 * simply do nothing further.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.ConcernInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ConcernDao {

    private DatabaseHelper helper;
    private Dao<ConcernInfo, String> dao;

    public ConcernDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(ConcernInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows whose isInstalled column is true, in the order the database returns them; null when the
     * query fails.
     */
    public List<ConcernInfo> queryInstalled() {
        List<ConcernInfo> installed = null;
        try {
            QueryBuilder<ConcernInfo, String> queryBuilder =
                    dao.queryBuilder();
            queryBuilder.where().eq("isInstalled", true);
            installed = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * 查找我关注的前几个游戏
     */
    public List<ConcernInfo> queryConcernedLimit(int first) {
        // Starts empty but is replaced on the paths below: by the full result when no cut is made,
        // or by null on failure.
        List<ConcernInfo> concernedLimit = new ArrayList<>();
        try {
            QueryBuilder<ConcernInfo, String> queryBuilder =
                    dao.queryBuilder();
            queryBuilder.where().eq("isConcern", true);
            List<ConcernInfo> temp = queryBuilder.query();
            // first of 0 means no limit. With 5 matching rows, first = 3 copies rows 0 to 2, while
            // first = 0, 5 or 8 returns all 5 rows; first = -1 passes this test but the loop runs
            // zero times, giving an empty list. No ordering is set, so the kept rows follow
            // database order.
            if (first != 0 && first < temp.size()) {
                for (int i = 0; i < first; i++) {
                    concernedLimit.add(temp.get(i));
                }
            } else {
                concernedLimit = temp;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            concernedLimit = null;
        }
        return concernedLimit;
    }


    public void insert(ConcernInfo concernInfo) {
        try {
            dao.create(concernInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(String id) {
        try {
            dao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates all given rows in one call; an SQLException is printed and swallowed.
     */
    public void insertAll(List<ConcernInfo> concernInfos) {
        try {
            dao.create(concernInfos);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * null when no row has the id or when the query fails.
     */
    public ConcernInfo queryById(String id) {
        ConcernInfo concernInfo = null;
        try {
            concernInfo = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return concernInfo;
    }

    public List<ConcernInfo> queryAll() {
        List<ConcernInfo> concernInfoList = null;
        try {
            concernInfoList = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return concernInfoList;
    }

    public void update(ConcernInfo concernInfo) {
        try {
            dao.update(concernInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row whose id is in the list.
     */
    public void deleteByIds(List<String> ids) {
        try {
            dao.deleteIds(ids);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
