/*
 * Manages MessageMarkReadInfo rows through an ORMLite DAO with string ids. The two clear methods
 * work only on the first row from queryForAll, emptying one of its id collections and writing the
 * row back with update. Every method prints and swallows SQLException.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.MessageMarkReadInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class MessageMarkReadDao {

    private DatabaseHelper helper;
    private Dao<MessageMarkReadInfo, String> dao;


    public MessageMarkReadDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(MessageMarkReadInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * null when the query fails.
     */
    public List<MessageMarkReadInfo> queryAll() {
        List<MessageMarkReadInfo> list = null;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void update(MessageMarkReadInfo messageMarkReadInfo) {
        try {
            dao.update(messageMarkReadInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing on an empty table; with several rows, only the first one returned is changed.
     * The collection is emptied in memory before update stores the row.
     */
    public void clearKefuIds() {
        try {
            List<MessageMarkReadInfo> list = dao.queryForAll();
            if (list != null && list.size() > 0) {
                MessageMarkReadInfo messageMarkReadInfo = list.get(0);
                messageMarkReadInfo.getKefuIds().clear();
                dao.update(messageMarkReadInfo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(MessageMarkReadInfo messageMarkReadInfo) {
        try {
            dao.create(messageMarkReadInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as clearKefuIds, applied to the notice ids of the first row.
     */
    public void clearNoticeIds() {
        try {
            List<MessageMarkReadInfo> list = dao.queryForAll();
            if (list != null && list.size() > 0) {
                MessageMarkReadInfo messageMarkReadInfo = list.get(0);
                messageMarkReadInfo.getNoticeIds().clear();
                dao.update(messageMarkReadInfo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
