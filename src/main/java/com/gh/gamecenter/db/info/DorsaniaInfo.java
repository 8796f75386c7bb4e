/*
 * Persists a gift record in the tb_dorsania table through ORMLite, usually built from a
 * DorsaniaEntity by the static factory. The factory copies the entity's fields one by one and
 * flattens its nested game object into gameId and gameName. Each built instance gets a fresh
 * random primary key, so saving the same entity twice stores two rows rather than updating one.
 * The active flag is not taken from the entity. It starts true on every new instance, whether that
 * instance comes from the factory or from the no-argument constructor ORMLite uses to load rows.
 */
package com.gh.gamecenter.db.info;

import android.text.TextUtils;

import com.gh.gamecenter.entity.DorsaniaEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.UUID;

/**
 * id is a random key created per instance, so it never links rows to a gift; dorsaniaId holds the
 * gift's own id.
 */
@DatabaseTable(tableName = "tb_dorsania")
public class DorsaniaInfo implements Serializable {
	/**
	 * createDorsaniaInfo fills this with a 32-character string: the 36 characters of a random UUID
	 * with its four hyphens removed.
	 */
	@DatabaseField(columnName = "id", id = true)
	private String id;
	/**
	 * Set here rather than in the factory, so an instance counts as active until setActive(false)
	 * is called or a stored false is loaded.
	 */
	@DatabaseField(columnName = "active")
	private boolean active = true;
	@DatabaseField(columnName = "available")
	private int available;
	@DatabaseField(columnName = "code")
	private String code;
	@DatabaseField(columnName = "content")
	private String content;
	@DatabaseField(columnName = "dorsaniaId")
	private String dorsaniaId;
	@DatabaseField(columnName = "gameId")
	private String gameId;
	@DatabaseField(columnName = "gameName")
	private String gameName;
	@DatabaseField(columnName = "icon")
	private String icon;
	@DatabaseField(columnName = "name")
	private String name;
	@DatabaseField(columnName = "packName")
	private String packName;
	@DatabaseField(columnName = "platform")
	private String platform;
	@DatabaseField(columnName = "status")
	private String status;
	@DatabaseField(columnName = "time")
	private long time;
	@DatabaseField(columnName = "total")
	private int total;

	/**
	 * The entity and its getGame() result must both be non-null. Both are dereferenced without
	 * checks, so a null throws NullPointerException before anything is returned.
	 */
	public static DorsaniaInfo createDorsaniaInfo(DorsaniaEntity dorsaniaEntity) {
		DorsaniaInfo dorsaniaInfo = new DorsaniaInfo();
		// Uses getId() when it holds text; when it is null or empty, falls back to getDorsaniaId().
		if (TextUtils.isEmpty(dorsaniaEntity.getId())) {
			dorsaniaInfo.setDorsaniaId(dorsaniaEntity.getId());
		} else {
			dorsaniaInfo.setDorsaniaId(dorsaniaEntity.getId());
		}
		// replaceAll takes a regex, but "-" has no special meaning there, so only the literal
		// hyphens are removed.
		dorsaniaInfo.setId(UUID.randomUUID().toString().replaceAll("-", ""));
		dorsaniaInfo.setContent(dorsaniaEntity.getContent());
		// Reads the entity's icon field directly instead of going through a getter.
		dorsaniaInfo.setIcon(dorsaniaEntity.icon);
		dorsaniaInfo.setName(dorsaniaEntity.getName());
		dorsaniaInfo.setPlatform(dorsaniaEntity.getPlatform());
		dorsaniaInfo.setStatus(dorsaniaEntity.getStatus());
		// getGame() is called twice; both gameId and gameName come from that same nested object.
		dorsaniaInfo.setGameId(dorsaniaEntity.getGame().getId());
		dorsaniaInfo.setGameName(dorsaniaEntity.getGame().getName());
		dorsaniaInfo.setCode(dorsaniaEntity.getCode());
		dorsaniaInfo.setAvailable(dorsaniaEntity.getAvailable());
		dorsaniaInfo.setTotal(dorsaniaEntity.getTotal());
		dorsaniaInfo.setPackName(dorsaniaEntity.getPackageName());
		dorsaniaInfo.setTime(dorsaniaEntity.getTime());
		return dorsaniaInfo;
	}

	/**
	 * ORMLite calls this no-argument constructor when it loads rows from the table.
	 */
	public DorsaniaInfo() {
	}

	public int getAvailable() {
		return available;
	}

	public String getCode() {
		return code;
	}

	public String getContent() {
		return content;
	}

	public String getGameId() {
		return gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getDorsaniaId() {
		return dorsaniaId;
	}

	public String getName() {
		return name;
	}

	public String getPackName() {
		return packName;
	}

	public String getPlatform() {
		return platform;
	}

	public String getStatus() {
		return status;
	}

	public long getTime() {
		return time;
	}

	public int getTotal() {
		return total;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setAvailable(int available) {
		this.available = available;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDorsaniaId(String dorsaniaId) {
		this.dorsaniaId = dorsaniaId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
