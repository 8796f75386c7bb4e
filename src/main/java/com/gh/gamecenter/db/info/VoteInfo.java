package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One row per id that has been recorded; id is the primary key, so an id is stored at most once.
 */
@DatabaseTable(tableName = "tb_vote")
public class VoteInfo implements Serializable {
	@DatabaseField(id = true, columnName = "id")
	private String id;

	/**
	 * Needed by ORMLite to build rows read from the table.
	 */
	public VoteInfo() {
	}

	public VoteInfo(String id) {
		this.id = id;
	}
}
