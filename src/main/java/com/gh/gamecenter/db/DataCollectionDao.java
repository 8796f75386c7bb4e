/*
 * Wraps an ORMLite Dao for DataCollectionInfo rows with String ids, fetched once from the shared
 * DatabaseHelper in the constructor. Each method catches SQLException and only prints it. Queries
 * then return null and writes leave the table unchanged, so callers must treat a null result as
 * either "nothing found" or "query failed".
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.DataCollectionInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DataCollectionDao {

    private DatabaseHelper helper;
    private Dao<DataCollectionInfo, String> dao;

    public DataCollectionDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(DataCollectionInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs an equality match on the "type" column. A failed query returns null, not an empty list.
     */
    public List<DataCollectionInfo> findByType(String type) {
        List<DataCollectionInfo> list = null;
        try {
            list = dao.queryForEq("type", type);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Inserts a new row. If the id already exists, create fails and the error is only printed, so
     * the row is not replaced; use update for existing ids.
     */
    public void add(DataCollectionInfo trafficEntity) {
        try {
            dao.create(trafficEntity);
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
     * Removes every row whose id appears in the list, in one call, rather than calling
     * delete(String) once per id.
     */
    public void delete(List<String> ids) {
        try {
            dao.deleteIds(ids);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when no row has this id and when the lookup throws.
     */
    public DataCollectionInfo find(String id) {
        DataCollectionInfo trafficEntity = null;
        try {
            trafficEntity = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return trafficEntity;
    }

    public List<DataCollectionInfo> getAll() {
        List<DataCollectionInfo> trafficEntities = null;
        try {
            trafficEntities = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return trafficEntities;
    }

    /**
     * Same query as findByType("click-item").
     */
    public List<DataCollectionInfo> getClickData() {
        List<DataCollectionInfo> clickData = null;
        try {
            clickData = dao.queryForEq("type", "click-item");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return clickData;
    }

    /**
     * Overwrites the stored row that has this entity's id. If no row matches, nothing is written.
     */
    public void update(DataCollectionInfo trafficEntity) {
        try {
            dao.update(trafficEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
