/*
 * Stores VoteInfo records by string id through an ORMLite DAO from DatabaseHelper; insert adds one
 * and exists tests an id, with SQLException printed, not thrown.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.VoteInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class VoteDao {

    private DatabaseHelper helper;
    private Dao<VoteInfo, String> dao;


    public VoteDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(VoteInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(VoteInfo newsVoteRecord) {
        try {
            dao.create(newsVoteRecord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed lookup gives false, the same as a missing id.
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
