/*
 * Wraps an ORMLite Dao for InstallInfo rows keyed by their String id, with insert, delete, single
 * and full reads, and update. Like the constructor, every method catches SQLException and only
 * prints it, so reads return null on failure and writes are skipped without notice.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.InstallInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class InstallDao {
    private DatabaseHelper databaseHelper;
    private Dao<InstallInfo,String> dao;

    public InstallDao(Context context){
        try {
            this.databaseHelper= DatabaseHelper.getInstance(context);
            this.dao=databaseHelper.getDao(InstallInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void insert(InstallInfo info){
        try {
            dao.create(info);
        } catch (SQLException e) {e.printStackTrace();}
    }

    public void delete(String id){
        try {
            dao.deleteById(id);
        } catch (SQLException e) {e.printStackTrace();}
    }

    public InstallInfo get(String id){
        try {
            return dao.queryForId(id);
        } catch (SQLException e) {e.printStackTrace();}
        return null;
    }

    public List<InstallInfo> getAll(){
        try {
            return dao.queryForAll();
        } catch (SQLException e) {e.printStackTrace();}
        return null;
    }


    public void update(InstallInfo info){
        try {
            // ORMLite finds the row to change by the object's id, so info must carry the id of a
            // stored row.
            dao.update(info);
        } catch (SQLException e) {e.printStackTrace();}
    }
}
