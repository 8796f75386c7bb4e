/*
 * ORMLite open helper for the gh_download.db file at schema version 3, holding one table mapped
 * from DownloadEntity. A single instance bound to the application context serves the whole
 * process, and the DAO it hands out is cached until close. Any version change drops and recreates
 * the table, so stored download rows do not survive an upgrade.
 */
package com.gh.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gh.common.util.Utils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {
	private static DBHelper instance;
	private Dao<DownloadEntity, String> dao;

	private DBHelper(Context context) {
		super(context, "gh_download.db", null,
				3);

	}

	public static synchronized DBHelper getInstance(Context context) {
		context = context.getApplicationContext();
		if (instance == null) {
			synchronized (DBHelper.class) {
				if (instance == null) {
					instance = new DBHelper(context);
				}
			}
		}

		return instance;
	}

	public Dao<DownloadEntity, String> getDownloadDao() {
		try {
			// dao stays null when getDao throws, and then null is returned.
			if (dao == null) {
				dao = getDao(DownloadEntity.class);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return dao;
	}

	@Override
	public void close() {
		super.close();
		dao = null;
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		try {
			Utils.logError("ormlite_test", "onCreate ====================");
			TableUtils.createTable(connectionSource, DownloadEntity.class);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// The true flag ignores errors, so a missing table does not stop the recreate.
			TableUtils.dropTable(connectionSource, DownloadEntity.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
