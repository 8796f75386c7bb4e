/*
 * Holds one row of tb_message_markread: a readId primary key, stored under the column name
 * commentId, plus two maps of ids to flags that ORMLite writes as Java-serialized blobs. The class
 * declares no constructor, so Java supplies the no-argument one that ORMLite uses to load rows.
 * The maps are passed and returned by reference, and edits to them reach the table only when the
 * object is saved again.
 */
package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;

@DatabaseTable(tableName = "tb_message_markread")
public class MessageMarkReadInfo implements Serializable {
	@DatabaseField(id = true, columnName = "commentId")
	private String readId;
	@DatabaseField(columnName = "kefuIds", dataType = DataType.SERIALIZABLE)
	private HashMap<String, Boolean> kefuIds;
	@DatabaseField(columnName = "noticeIds", dataType = DataType.SERIALIZABLE)
	private HashMap<String, Boolean> noticeIds;

	public HashMap<String, Boolean> getKefuIds() {
		return kefuIds;
	}

	public HashMap<String, Boolean> getNoticeIds() {
		return noticeIds;
	}

	public String getReadId() {
		return readId;
	}

	public void setKefuIds(HashMap<String, Boolean> kefuIds) {
		this.kefuIds = kefuIds;
	}

	public void setNoticeIds(HashMap<String, Boolean> noticeIds) {
		this.noticeIds = noticeIds;
	}

	public void setReadId(String readId) {
		this.readId = readId;
	}
}
