/*
 * Records KeFuMarkReadInfo rows, one per string id, through an ORMLite DAO from DatabaseHelper;
 * insert adds a row and exists checks for one, both printing and swallowing SQLException.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.KeFuMarkReadInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class KeFuMarkReadDao {

    private DatabaseHelper helper;
    private Dao<KeFuMarkReadInfo, String> dao;


    public KeFuMarkReadDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(KeFuMarkReadInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(KeFuMarkReadInfo keFuMarkReadInfo) {
        try {
            dao.create(keFuMarkReadInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only if a row with this id is found; on a query failure it returns false.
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
