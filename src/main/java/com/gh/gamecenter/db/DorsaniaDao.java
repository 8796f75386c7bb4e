/*
 * Tracks records per dorsaniaId through an ORMLite DAO, each with a time and a status. Besides
 * plain insert, update and reads, it counts rows by status and decides whether the newest record
 * for an id is outdated by comparing day of month against the server time. SQLException is caught
 * and printed everywhere, with each method returning its fallback value.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.common.util.Utils;
import com.gh.gamecenter.db.info.DorsaniaInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DorsaniaDao {

    private DatabaseHelper helper;
    private Dao<DorsaniaInfo, String> dao;


    public DorsaniaDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(DorsaniaInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * All rows with this dorsaniaId; the list is created first, so a failed query gives an empty
     * list rather than null.
     */
    public List<DorsaniaInfo> queryByDorsaniaId(String dorsaniaId) {
        List<DorsaniaInfo> dorsaniaInfos = new ArrayList<>();
        try {
            QueryBuilder<DorsaniaInfo, String> queryBuilder =
                    dao.queryBuilder();
            queryBuilder.where().eq("dorsaniaId", dorsaniaId);
            List<DorsaniaInfo> temp = queryBuilder.query();
            dorsaniaInfos.addAll(temp);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dorsaniaInfos;
    }

    /**
     * Deletes the rows that queryAll returns, as one batch for the whole table.
     */
    public void deleteAll() {
        try {
            dao.delete(queryAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void insert(DorsaniaInfo dorsaniaInfo) {
        try {
            dao.create(dorsaniaInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses only the newest record for this dorsaniaId, since rows are sorted by time descending.
     */
    public boolean isOutdated(String dorsaniaId, Context context) {
        boolean flag = false;
        try {
            QueryBuilder<DorsaniaInfo, String> queryBuilder =
                    dao.queryBuilder();
            queryBuilder.orderBy("time", false);
            queryBuilder.where().eq("dorsaniaId", dorsaniaId);
            List<DorsaniaInfo> temp = queryBuilder.query();
            // With no record for dorsaniaId the result is false.
            if (temp.size() > 0) {
                DorsaniaInfo dorsaniaInfo = temp.get(0);
                // Only the day of the month is compared, formatted in the default time zone.
                // Example: a record on the 10th and server time on the 12th give date1 = 10 and
                // date2 = 12, so it is outdated; a record on the 28th with now the 1st of the next
                // month hits the date2 == 1 branch and is not.
                SimpleDateFormat sdformat = new SimpleDateFormat("dd");
                // Both times are multiplied by 1000, treating them as seconds and giving the
                // milliseconds the formatter takes.
                long dorsaniaTime = dorsaniaInfo.getTime() * 1000l;
                long rightNow = Utils.getServerTime(context) * 1000l;
                int date1 = Integer.parseInt(sdformat.format(dorsaniaTime));
                int date2 = Integer.parseInt(sdformat.format(rightNow));
                // A record time at or after the server time is never outdated, whatever the two
                // days are.
                if (rightNow <= dorsaniaTime) {
                    // 不过期
                } else if (date2 != 1 && date2 > date1) {
                    // 过期
                    flag = true;
                } else if (date2 == 1 && date1 > date2) {
                    // 不过期
                } else {
                    //不过期
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return flag;
    }

    // 已领取的数量
    public int countLinged(String dorsaniaId) {
        // 100 is returned only when the query fails; otherwise the result is the count of rows for
        // dorsaniaId with status linged, such as 0 when none match.
        int counts = 100;
        try {
            QueryBuilder<DorsaniaInfo, String> queryBuilder =
                    dao.queryBuilder();
            queryBuilder.where().eq("dorsaniaId", dorsaniaId)
                    .and().eq("status", "linged");
            List<DorsaniaInfo> temp = queryBuilder.query();
            counts = temp.size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return counts;
    }


    /**
     * null when the query fails.
     */
    public List<DorsaniaInfo> queryAll() {
        List<DorsaniaInfo> dorsaniaInfoList = null;
        try {
            dorsaniaInfoList = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dorsaniaInfoList;
    }

    public void update(DorsaniaInfo dorsaniaInfo) {
        try {
            dao.update(dorsaniaInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public int countTaoed(String dorsaniaId) {
        // As in countLinged, 100 is the fallback on failure; success counts the rows with status
        // taoed.
        int counts = 100;
        try {
            QueryBuilder<DorsaniaInfo, String> queryBuilder =
                    dao.queryBuilder();
            queryBuilder.where().eq("dorsaniaId", dorsaniaId)
                    .and().eq("status", "taoed");
            List<DorsaniaInfo> temp = queryBuilder.query();
            counts = temp.size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return counts;
    }

}
