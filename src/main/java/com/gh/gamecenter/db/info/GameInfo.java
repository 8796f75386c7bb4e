package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One row per package name of a known game, with the game's id, name and icon.
 */
@DatabaseTable(tableName = "tb_game")
public class GameInfo implements Serializable {
	@DatabaseField(id = true, columnName = "packageName")
	private String packageName;
	@DatabaseField(columnName = "id")
	private String id;
	@DatabaseField(columnName = "gameName")
	private String gameName;
	@DatabaseField(columnName = "gameIcon")
	private String gameIcon;

	/**
	 * Needed by ORMLite to build rows read from the table.
	 */
	public GameInfo() {
	}

	public GameInfo(String packageName, String id, String gameName, String gameIcon) {
		this.packageName = packageName;
		this.id = id;
		this.gameName = gameName;
		this.gameIcon = gameIcon;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getId() {
		return id;
	}

	public String getGameName() {
		return gameName;
	}

	public String getGameIcon() {
		return gameIcon;
	}
}
