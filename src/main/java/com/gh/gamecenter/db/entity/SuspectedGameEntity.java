package com.gh.gamecenter.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One row per package name of an installed app that may be a known game, kept until it is checked.
 */
@DatabaseTable(tableName = "tb_suspected_game")
public class SuspectedGameEntity implements Serializable {
	@DatabaseField(id = true, columnName = "packageName")
	private String packageName;

	/**
	 * Needed by ORMLite to build rows read from the table.
	 */
	public SuspectedGameEntity() {
	}

	public String getPackageName() {
		return packageName;
	}
}
