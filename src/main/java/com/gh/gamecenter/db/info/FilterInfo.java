package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One row per filtered package name; the package name is the primary key.
 */
@DatabaseTable(tableName = "tb_filter")
public class FilterInfo implements Serializable {
	@DatabaseField(id = true, columnName = "packageName")
	private String packageName;

	/**
	 * Needed by ORMLite to build rows read from the table.
	 */
	public FilterInfo() {
	}

	public FilterInfo(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}
}
