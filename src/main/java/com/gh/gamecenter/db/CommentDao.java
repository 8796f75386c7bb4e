/*
 * Stores comment records through an ORMLite DAO with string ids, taken from DatabaseHelper in the
 * constructor; insert adds a row and exists checks an id, and both print and swallow SQLException.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.CommentInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class CommentDao {

    private DatabaseHelper helper;
    private Dao<CommentInfo, String> dao;


    public CommentDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(CommentInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(CommentInfo commentInfo) {
        try {
            dao.create(commentInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when the id is absent and when the query throws.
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
