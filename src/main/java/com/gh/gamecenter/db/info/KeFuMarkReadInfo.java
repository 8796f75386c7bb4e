/*
 * Keeps one kefuId per row of tb_kefu_markread; the id is the only column and the primary key, so
 * a given id can appear only once.
 */
package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_kefu_markread")
public class KeFuMarkReadInfo implements Serializable {
	@DatabaseField(id = true, columnName = "kefu_id")
	private String kefuId;

	/**
	 * ORMLite uses this no-argument constructor when it loads rows.
	 */
	public KeFuMarkReadInfo() {
	}

	public KeFuMarkReadInfo(String kefuId) {
		this.kefuId = kefuId;
	}

	public String getKefuId() {
		return kefuId;
	}

	public void setKefuId(String kefuId) {
		this.kefuId = kefuId;
	}

	@Override
	public String toString() {
		return "KeFuMarkReadInfo{" +
				"kefuId='" + kefuId + '\'' +
				'}';
	}
}
