/*
 * Reads and writes GameInfo rows through an ORMLite Dao keyed by a String id, obtained once in the
 * constructor from DatabaseHelper.getInstance. Every method catches SQLException, prints the stack
 * trace and goes on. Failures reach callers only as a null result or a write that did not happen,
 * so a null list from queryByPackageNames is different from the empty list returned for empty
 * input.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.info.GameInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GameDao {
    private DatabaseHelper databaseHelper;
    private Dao<GameInfo,String> dao;

    public GameDao(Context context){
        try {
            this.databaseHelper=DatabaseHelper.getInstance(context);
            this.dao=databaseHelper.getDao(GameInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void saveGames(List<GameInfo> gameInfos){
        try {
            dao.create(gameInfos);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public GameInfo getGame(String packageName){
        try {
            return dao.queryForId(packageName);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<GameInfo> queryByPackageNames(List<String> packageNames){
        // A null list throws NullPointerException here. An empty list returns a new empty list
        // without querying.
        if (packageNames.isEmpty()) {
            return new ArrayList<GameInfo>();
        }
        try {
            QueryBuilder<GameInfo, String> queryBuilder = dao.queryBuilder();
            Where<GameInfo, String> where = queryBuilder.where();
            int size = packageNames.size();
            for (int i = 0; i < size; i++) {
                // The first term is added without or(), because or() joins onto a clause that is
                // already present. For [a, b, c] the filter reads packageName = a OR packageName =
                // b OR packageName = c.
                if(i==0){
                    where.eq("packageName",packageNames.get(i));
                }else{
                    where.or().eq("packageName",packageNames.get(i));
                }
            }
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
