package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One collected event waiting for upload: its id, its event type and its data as a JSON string.
 */
@DatabaseTable(tableName = "tb_data_collection")
public class DataCollectionInfo implements Serializable {
	@DatabaseField(id = true, columnName = "id")
	private String id;
	@DatabaseField(columnName = "type")
	private String type;
	@DatabaseField(columnName = "data")
	private String data;

	/**
	 * Needed by ORMLite to build rows read from the table.
	 */
	public DataCollectionInfo() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
