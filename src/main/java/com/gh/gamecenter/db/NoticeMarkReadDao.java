/*
 * Records NoticeMarkReadInfo rows keyed by string id through an ORMLite DAO; insert adds a row and
 * exists checks for one, and both print and swallow SQLException.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.NoticeMarkReadInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class NoticeMarkReadDao {

    private DatabaseHelper helper;
    private Dao<NoticeMarkReadInfo, String> dao;


    public NoticeMarkReadDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(NoticeMarkReadInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(NoticeMarkReadInfo noticeMarkReadInfo) {
        try {
            dao.create(noticeMarkReadInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * False when the id is missing and also when the query throws.
     */
    public boolean exists(String id) {
        boolean flag = false;
        try {
            if (dao.queryForId(id) != null) {
                flag = true;
            }
        } catch (SQLException e) {
            e.printStackTrace();;
        }
        return flag;
    }

}
