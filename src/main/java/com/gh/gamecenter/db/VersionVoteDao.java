/*
 * Stores VersionVoteInfo records by string id through an ORMLite DAO from DatabaseHelper; insert
 * adds one and exists tests an id, with SQLException printed, not thrown.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.VersionVoteInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class VersionVoteDao {

    private DatabaseHelper helper;
    private Dao<VersionVoteInfo, String> dao;


    public VersionVoteDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(VersionVoteInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(VersionVoteInfo newsVoteRecord) {
        try {
            dao.create(newsVoteRecord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed lookup is treated like a missing id and gives false.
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
