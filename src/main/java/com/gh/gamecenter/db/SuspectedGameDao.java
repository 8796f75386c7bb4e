/*
 * Wraps an ORMLite DAO for SuspectedGameEntity rows whose primary key is the package name. Each
 * method catches SQLException and only prints it, so a failure looks like a no-op or a null
 * result. If the constructor's lookup fails, dao stays null.
 */
package com.gh.gamecenter.db;

import android.content.Context;

import com.gh.gamecenter.db.entity.SuspectedGameEntity;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class SuspectedGameDao {
	private DatabaseHelper helper;
	private Context context;
	private Dao<SuspectedGameEntity, String> dao;

	public SuspectedGameDao(Context context) {
		this.context = context;
		try {
			helper = DatabaseHelper.getHelper(context);
			dao = helper.getDao(SuspectedGameEntity.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加数据
	 * 
	 * @param entity
	 */
	public void add(SuspectedGameEntity entity) {
		try {
			dao.create(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param packageName
	 */
	public void delete(String packageName) {
		try {
			dao.deleteById(packageName);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查找数据
	 * 
	 * @param packageName
	 */
	public SuspectedGameEntity find(String packageName) {
		// Null both when no row has this package name and when the query fails.
		SuspectedGameEntity entity = null;
		try {
			entity = dao.queryForId(packageName);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entity;
	}

	public List<SuspectedGameEntity> getAll() {
		// Null if the query fails; an empty list when the table has no rows.
		List<SuspectedGameEntity> entities = null;
		try {
			entities = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entities;
	}

	public void update(SuspectedGameEntity entity) {
		try {
			dao.update(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes one row at a time by package name; an exception partway through stops the loop and
	 * leaves the remaining rows in place.
	 */
	public void deleteAll() {
		try {
			List<SuspectedGameEntity> entities = dao.queryForAll();
			int size = entities.size();
			for (int i = 0; i < size; i++) {
				SuspectedGameEntity entity = entities.get(i);
				dao.deleteById(entity.getPackageName());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
