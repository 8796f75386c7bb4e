/*
 * Keeps a set of package names as FilterInfo rows, using the package name as the id. isFilter
 * answers membership by looking up that id. add, addAll and delete change the set, and getAll and
 * getCount read it. SQL errors are printed and turn into false, null or 0.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.FilterInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class FilterDao {

    private DatabaseHelper helper;
    private Dao<FilterInfo, String> dao;

    public FilterDao(Context context) {
        try {
            helper = DatabaseHelper.getHelper(context);
            dao = helper.getDao(FilterInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a row exists under this package name. A query error also yields false, so the
     * package is then treated as not filtered.
     */
    public boolean isFilter(String packageName) {
        try {
            FilterInfo filterEntity = dao.queryForId(packageName);
            if (filterEntity != null) {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void add(FilterInfo entity) {
        try {
            dao.create(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the whole list through one create call. Any SQLException, such as one from a package
     * name already stored, is only printed.
     */
    public void addAll(List<FilterInfo> list) {
        try {
            dao.create(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(String packageName) {
        try {
            dao.deleteById(packageName);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<FilterInfo> getAll() {
        List<FilterInfo> filterEntities = null;
        try {
            filterEntities = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return filterEntities;
    }

    /**
     * Returns 0 on failure, which looks the same as an empty table.
     */
    public long getCount() {
        long count = 0;
        try {
            count = dao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }
}
