/*
 * Maps one row of the tb_concern table to an object through ORMLite annotations, with the string
 * id as primary key and every other field as its own column, read and written through paired
 * getters and setters. The packageNames map is stored differently: ORMLite writes it as a
 * Java-serialized blob, so the whole map goes into one column. The class is Serializable as well,
 * so an instance and its map can also be serialized as one object.
 */
package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;

@DatabaseTable(tableName = "tb_concern")
public class ConcernInfo implements Serializable {
	/**
	 * Fixed explicitly, so Java does not compute the version from the class shape, and serialized
	 * copies stay readable across compatible field changes.
	 */
	private static final long serialVersionUID = -7284046360961851205L;

	/**
	 * Primary key column, so each id names at most one row in the table.
	 */
	@DatabaseField(id = true, columnName = "id")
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
	 * Stored whole as serialized bytes, so queries can't match single entries, and editing the map
	 * in memory changes nothing in the table until the object is saved again.
	 */
	@DatabaseField(columnName = "packageNames", dataType = DataType.SERIALIZABLE)
	private HashMap<String, Boolean> packageNames;
	@DatabaseField(columnName = "weight")
	private int weight;
	@DatabaseField(columnName = "traffic")
	private long traffic;

	/**
	 * ORMLite needs this no-argument constructor to create an instance before filling its fields
	 * from a query row.
	 */
	public ConcernInfo() {
	}

	/**
	 * The map is kept by reference, so later changes to the caller's map show up in this object.
	 */
	public ConcernInfo(String id, long time, String gameName, String icon,
			String tag, boolean isConcern, boolean isInstalled,
			int installedQuantity, HashMap<String, Boolean> packageNames,
			int weight, long traffic) {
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

	public String getGameName() {
		return gameName;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public int getInstalledQuantity() {
		return installedQuantity;
	}

	/**
	 * Returns the held map itself, not a copy, so edits through it change this object's state.
	 */
	public HashMap<String, Boolean> getPackageNames() {
		return packageNames;
	}

	public String getTag() {
		return tag;
	}

	public long getTime() {
		return time;
	}

	public long getTraffic() {
		return traffic;
	}

	public int getWeight() {
		return weight;
	}

	/**
	 * ORMLite reads and writes the annotated fields directly by default, so the names of this
	 * accessor pair and of isInstalled don't affect the column names.
	 */
	public boolean isConcern() {
		return isConcern;
	}

	public boolean isInstalled() {
		return isInstalled;
	}

	public void setConcern(boolean isConcern) {
		this.isConcern = isConcern;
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

	public void setInstalled(boolean isInstalled) {
		this.isInstalled = isInstalled;
	}

	public void setInstalledQuantity(int installedQuantity) {
		this.installedQuantity = installedQuantity;
	}

	public void setPackageNames(HashMap<String, Boolean> packageNames) {
		this.packageNames = packageNames;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTraffic(long traffic) {
		this.traffic = traffic;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * Lists all eleven persisted fields in declaration order; the map prints through HashMap's own
	 * toString.
	 */
	@Override
	public String toString() {
		return "ConcernEntity [id=" + id + ", time=" + time + ", gameName="
				+ gameName + ", icon=" + icon + ", tag=" + tag + ", isConcern="
				+ isConcern + ", isInstalled=" + isInstalled
				+ ", installedQuantity=" + installedQuantity
				+ ", packageNames=" + packageNames + ", weight=" + weight
				+ ", traffic=" + traffic + "]";
	}
}
