/*
 * Maps one row of table tb_concern through ORMLite, keyed by a string id, with a game's name,
 * icon, tag, timestamp, concern and install flags, count, weight and traffic. Each field is read
 * and written under the column named in its annotation, so changing a columnName changes the
 * schema. The class also supports Java serialization with a fixed serialVersionUID. ORMLite uses
 * the public no-argument constructor to create instances when reading rows.
 */
package com.gh.gamecenter.db.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;

@DatabaseTable(tableName = "tb_concern")
public class ConcernEntity implements Serializable {
	private static final long serialVersionUID = -7284046360961851205L;
	/**
	 * id = true makes this the primary key, which ORMLite's queryForId, update and deleteById
	 * match on.
	 */
	@DatabaseField(columnName = "id", id = true)
	private String id;
	@DatabaseField(columnName = "time")
	private long time;
	@DatabaseField(columnName = "gameName")
	private String gameName;
	@DatabaseField(columnName = "icon")
	private String icon;
	@DatabaseField(columnName = "tag")
	private String tag;
	@DatabaseField(columnName = "isConcern")
	private boolean isConcern;
	@DatabaseField(columnName = "isInstalled")
	private boolean isInstalled;
	@DatabaseField(columnName = "installedQuantity")
	private int installedQuantity;
	/**
	 * DataType.SERIALIZABLE stores the whole map as one Java-serialized blob, so its entries
	 * cannot be queried by column and the field type must stay Serializable.
	 */
	@DatabaseField(columnName = "packageNames", dataType = DataType.SERIALIZABLE)
	private HashMap<String, Boolean> packageNames;
	@DatabaseField(columnName = "weight")
	private int weight;
	@DatabaseField(columnName = "traffic")
	private long traffic;

	public ConcernEntity() {
		super();
	}

	/**
	 * Assigns every column; the map is kept by reference, not copied.
	 */
	public ConcernEntity(String id, long time, String gameName, String icon,
			String tag, boolean isConcern, boolean isInstalled,
			int installedQuantity, HashMap<String, Boolean> packageNames,
			int weight, long traffic) {
		super();
		this.id = id;
		this.time = time;
		this.gameName = gameName;
		this.icon = icon;
		this.tag = tag;
		this.isConcern = isConcern;
		this.isInstalled = isInstalled;
		this.installedQuantity = installedQuantity;
		this.packageNames = packageNames;
		this.weight = weight;
		this.traffic = traffic;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isConcern() {
		return isConcern;
	}

	public void setConcern(boolean isConcern) {
		this.isConcern = isConcern;
	}

	public boolean isInstalled() {
		return isInstalled;
	}

	public void setInstalled(boolean isInstalled) {
		this.isInstalled = isInstalled;
	}

	public int getInstalledQuantity() {
		return installedQuantity;
	}

	public void setInstalledQuantity(int installedQuantity) {
		this.installedQuantity = installedQuantity;
	}

	/**
	 * Returns the stored map itself, so changes made through it alter this entity.
	 */
	public HashMap<String, Boolean> getPackageNames() {
		return packageNames;
	}

	public void setPackageNames(HashMap<String, Boolean> packageNames) {
		this.packageNames = packageNames;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public long getTraffic() {
		return traffic;
	}

	public void setTraffic(long traffic) {
		this.traffic = traffic;
	}

	/**
	 * Lists every field, including the map's entries.
	 */
	@Override
	public String toString() {
		return "ConcernEntity [id=" + id + ", time=" + time + ", gameName="
				+ gameName + ", icon=" + icon + ", tag=" + tag
				+ ", isConcern=" + isConcern + ", isInstalled=" + isInstalled
				+ ", installedQuantity=" + installedQuantity + ", packageNames="
				+ packageNames + ", weight=" + weight + ", traffic=" + traffic
				+ "]";
	}

}
