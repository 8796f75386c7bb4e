/*
 * Reads and writes per-id run time records through an ORMLite DAO keyed by a string id, taken from
 * DatabaseHelper in the constructor. Every method catches SQLException, prints it and returns a
 * fallback instead of throwing.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.AppRunTimeInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class AppRunTimeDao {

    private DatabaseHelper helper;
    private Dao<AppRunTimeInfo, String> dao;

    public AppRunTimeDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(AppRunTimeInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the stored run time for id, or 0 when no row has that id or the query fails, so a
     * result of 0 does not tell which case happened.
     */
    public int queryRunTime(String id) {
        int runTime = 0;
        try {
            AppRunTimeInfo appRunTimeInfo = dao.queryForId(id);
            if (appRunTimeInfo != null) {
                runTime = appRunTimeInfo.getRunTime();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return runTime;
    }

    /**
     * create adds a new row; a failure, such as an id already in the table, is printed and not
     * reported to the caller.
     */
    public void insert(AppRunTimeInfo appRunTimeInfo) {
        try {
            dao.create(appRunTimeInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(AppRunTimeInfo appRunTimeInfo) {
        try {
            dao.update(appRunTimeInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a row with this id is found; a failed query also gives false.
     */
    public boolean exists(String id) {
        boolean flag = false;
        try {
            if (dao.queryForId(id) != null) {
                flag = true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
