package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One row per searched text; the text is the primary key and time is when it was last searched.
 */
@DatabaseTable(tableName = "tb_search_history")
public class SearchHistoryInfo implements Serializable {
	@DatabaseField(id = true, columnName = "item")
	private String item;
	@DatabaseField(columnName = "time")
	private long time;

	/**
	 * Needed by ORMLite to build rows read from the table.
	 */
	public SearchHistoryInfo() {
	}

	public SearchHistoryInfo(String item) {
		this.item = item;
		this.time = System.currentTimeMillis();
	}

	public String getItem() {
		return item;
	}
}
