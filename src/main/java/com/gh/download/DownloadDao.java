package com.gh.download;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The DAO and helper are static and shared by every caller.
 */
public class DownloadDao {
	private static DownloadDao instance;
	private static Dao<DownloadEntity, String> dao;
	private static DBHelper dbHelper;

	private DownloadDao(Context context) throws SQLException {
		try {
			dbHelper = DBHelper.getInstance(context);
			dao = dbHelper.getDownloadDao();
		} catch (android.database.SQLException se) {
			se.printStackTrace();
		}
	}

	public static DownloadDao getInstance(Context context) {
		// The helper is refreshed on every call, but the DAO is fetched only once, in the
		// constructor.
		dbHelper = DBHelper.getInstance(context);
		try {
			if (instance == null) {
				synchronized (DownloadDao.class) {
					if (instance == null) {
						instance = new DownloadDao(context);
					}
				}
			}
		} catch (SQLException se) {
			se.printStackTrace();
		}
		return instance;
	}

	public DownloadEntity getEntityById(String id) {
		DownloadEntity entity = null;
		try {
			// Returns null if the query fails or no row has this url.
			entity = dao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entity;
	}

	public List<DownloadEntity> getAllEntities() {
		List<DownloadEntity> entities = null;
		try {
			// Returns null, not an empty list, when the query fails.
			entities = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return entities;
	}

	/**
	 * Every stored row, in store order; empty (never null) when the query fails.
	 */
	public ArrayList<DownloadEntity> getPersisted() {
		List<DownloadEntity> entities = getAllEntities();
		return entities != null ? new ArrayList<>(entities) : new ArrayList<>();
	}

	/**
	 * The first stored row whose meta gameId is this id, or null.
	 */
	public DownloadEntity findByGameId(String gameId) {
		for (DownloadEntity entity : getPersisted()) {
			if (gameId.equals(entity.getGameId())) {
				return entity;
			}
		}
		return null;
	}

	public void saveEntity(DownloadEntity entity) {
		try {
			// A cancelled entity is deleted rather than saved. Any other status inserts or updates
			// the row matched by url.
			if (DownloadStatus.cancel.equals(entity.getStatus())) {
				dao.delete(entity);
			} else {
				dao.createOrUpdate(entity);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the row as saveEntity does (a cancelled entity is deleted). The flag its callers pass
	 * switches nothing this DAO keeps.
	 */
	public void update(DownloadEntity entity, boolean flag) {
		saveEntity(entity);
	}

	public void deleteEntity(String url) {
		try {
			// url is the primary key.
			dao.deleteById(url);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
