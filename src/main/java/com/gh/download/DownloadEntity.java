/*
 * Persistent record of one download, stored as a row of the download table and keyed by its url.
 * Plain fields map to their own columns, while most other attributes live as strings in the meta
 * map, which is saved in one serialized column. Every meta setter creates the map on first use.
 * The getters fall back to null, false or 0 when the map or the key is missing. Booleans are kept
 * as "true" or "false" and numbers as decimal text.
 */
package com.gh.download;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The url field is the id column, so DownloadDao's createOrUpdate and deleteById both match rows
 * by url; the same download under another url becomes a separate row.
 */
@DatabaseTable(tableName = "download")
public class DownloadEntity implements Serializable {

	/** 下载地址 **/
	@DatabaseField(id = true, columnName = "url")
	private String url;

	@DatabaseField(columnName = "name")
	private String name;

	/** 下载状态 **/
	@DatabaseField(columnName = "status")
	private DownloadStatus status;

	/** 本地存储地址 **/
	@DatabaseField(columnName = "path")
	private String path;

	/** 进度 **/
	@DatabaseField(columnName = "progress")
	private long progress;

	/** 总大小 **/
	@DatabaseField(columnName = "size")
	private long size;

	/** 百分比 **/
	@DatabaseField(columnName = "percent")
	private double percent;

	@DatabaseField(columnName = "speed")
	private long speed;

	/** 元数据 **/
	@DatabaseField(columnName = "meta", dataType = DataType.SERIALIZABLE)
	private HashMap<String, String> meta;

	/** Version name, file format (apk / xapk), tag names, exposure trace and custom page track data (JSON) of the download **/
	@DatabaseField(columnName = "version_name")
	private String versionName;

	@DatabaseField(columnName = "format")
	private String format;

	/**
	 * tags is stored as one serialized value, like meta, not as a child table.
	 */
	@DatabaseField(columnName = "tags", dataType = DataType.SERIALIZABLE)
	private ArrayList<String> tags;

	@DatabaseField(columnName = "exposure_trace")
	private String exposureTrace;

	@DatabaseField(columnName = "custom_page_track_data")
	private String customPageTrackData;

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public String getExposureTrace() {
		return exposureTrace;
	}

	public void setExposureTrace(String exposureTrace) {
		this.exposureTrace = exposureTrace;
	}

	public String getCustomPageTrackData() {
		return customPageTrackData;
	}

	public void setCustomPageTrackData(String customPageTrackData) {
		this.customPageTrackData = customPageTrackData;
	}

	/**
	 * The map is written whole into one column, so its keys cannot be queried in SQL;
	 * DownloadDao.findByGameId therefore loads every row and compares getGameId in memory.
	 */
	public HashMap<String, String> getMeta() {
		return meta;
	}

	public void setMeta(HashMap<String, String> meta) {
		this.meta = meta;
	}

	public String getPluginDesc() {
		return this.meta != null ? this.meta.get("pluginDesc") : null;
	}

	public void setPluginDesc(String pluginDesc) {
		// Creates meta on first use; every setter below repeats this, so any of them may be called
		// on a freshly built entity.
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		// A null pluginDesc is stored as a null value under the key, and getPluginDesc then
		// returns null, just as for a missing key.
		this.meta.put("pluginDesc", pluginDesc);
	}

	/** The redirect target the download engine fetches in place of url (the request's "download_redirected_url" from meta). */
	public String getFinalRedirectedUrl() {
		return this.meta != null ? this.meta.get("download_redirected_url") : null;
	}

	public void setFinalRedirectedUrl(String finalRedirectedUrl) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		// an empty target clears it: the engine then fetches url again
		if (finalRedirectedUrl == null || finalRedirectedUrl.isEmpty()) this.meta.remove("download_redirected_url");
		else this.meta.put("download_redirected_url", finalRedirectedUrl);
	}

	/**
	 * Changing url after a row is saved makes the next save write a new row instead of updating
	 * the old one.
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getProgress() {
		return progress;
	}

	public void setProgress(long progress) {
		this.progress = progress;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * DownloadDao.saveEntity checks status and deletes the row for a cancel status rather than
	 * saving it; NotificationUtils counts the unfinished states.
	 */
	public DownloadStatus getStatus() {
		return status;
	}

	public void setStatus(DownloadStatus status) {
		this.status = status;
	}

	/**
	 * path is the file location put into the install broadcast's "path" extra.
	 */
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * percent is stored as given, not computed here from progress and size.
	 */
	public double getPercent() {
		return percent;
	}

	public void setPercent(double percent) {
		this.percent = percent;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getSpeed() {
		return speed;
	}

	public void setSpeed(long speed) {
		this.speed = speed;
	}

	/**
	 * icon, gameId and the other string keys return null both when meta is null and when the key
	 * was never set.
	 */
	public String getIcon() {
		return this.meta != null ? this.meta.get("icon") : null;
	}

	public void setIcon(String icon) {
		if (this.meta == null)
			this.meta = new HashMap<String, String>();
		this.meta.put("icon", icon);
	}

	public String getGameId() {
		return this.meta != null ? this.meta.get("gameId") : null;
	}

	public void setGameId(String gameId) {
		if (this.meta == null)
			this.meta = new HashMap<String, String>();
		this.meta.put("gameId", gameId);
	}

	public boolean isUpdate() {
		// Only the exact text "true" counts; setUpdate(false) stores "false", and a missing key or
		// missing meta also reads as false.
		return this.meta != null && "true".equals(this.meta.get("isUpdate"));
	}

	public void setUpdate(boolean isUpdate) {
		if (this.meta == null)
			this.meta = new HashMap<String, String>();
		this.meta.put("isUpdate", String.valueOf(isUpdate));
	}

	public boolean isReset() {
		return this.meta != null && "true".equals(this.meta.get("isReset"));
	}

	public void setReset(boolean isReset) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("isReset", String.valueOf(isReset));
	}

	public String getError() {
		return this.meta != null ? this.meta.get("error") : null;
	}

	/**
	 * Unlike setFinalRedirectedUrl, passing null here keeps the key with a null value instead of
	 * removing it.
	 */
	public void setError(String error) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("error", error);
	}

	public boolean isChange() {
		return this.meta != null && "true".equals(this.meta.get("isChange"));
	}

	public void setChange(boolean isChange) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("isChange", String.valueOf(isChange));
	}

	/**
	 * NotificationUtils appends PlatformUtils.getPlatformName of this value to the text of plugin
	 * and pluggable notifications.
	 */
	public String getPlatform() {
		return this.meta != null ? this.meta.get("platform") : null;
	}

	public void setPlatform(String platform) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("platform", platform);
	}

	public boolean isPlugin() {
		return this.meta != null && "true".equals(this.meta.get("isPlugin"));
	}

	public void setPlugin(boolean isPlugin) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("isPlugin", String.valueOf(isPlugin));
	}

	public boolean isPluggable() {
		return this.meta != null && "true".equals(this.meta.get("isPluggable"));
	}

	public void setPluggable(boolean isPluggable) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("isPluggable", String.valueOf(isPluggable));
	}

	public String getEntrance() {
		return this.meta != null ? this.meta.get("entrance") : null;
	}

	public void setEntrance(String entrance) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("entrance", entrance);
	}

	public String getLocation() {
		return this.meta != null ? this.meta.get("location") : null;
	}

	public void setLocation(String location) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("location", location);
	}

	public String getPackageName() {
		return this.meta != null ? this.meta.get("packageName") : null;
	}

	public void setPackageName(String packageName) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("packageName", packageName);
	}

	/**
	 * ETag and HaloETag are separate keys, so setting one leaves the other untouched.
	 */
	public String getETag() {
		return this.meta != null ? this.meta.get("ETag") : null;
	}

	public void setETag(String eTag) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("ETag", eTag);
	}

	/** The download server's Halo-ETag header, kept in meta beside ETag. */
	public String getHaloEtag() {
		return this.meta != null ? this.meta.get("HaloETag") : null;
	}

	public void setHaloEtag(String haloEtag) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("HaloETag", haloEtag);
	}

	public long getStart() {
		if (this.meta != null) {
			String start = this.meta.get("start");
			// A missing key reads as 0. setStart(1500) stores "1500" and gives back 1500, while
			// text that is not a decimal long makes Long.valueOf throw NumberFormatException.
			return start == null ? 0 : Long.valueOf(start);
		}
		return 0;
	}

	public void setStart(long start) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("start", String.valueOf(start));
	}

	public long getEnd() {
		if (this.meta != null) {
			String end = this.meta.get("end");
			// Same parsing as getStart: an absent end reads as 0.
			return end == null ? 0 : Long.valueOf(end);
		}
		return 0;
	}

	public void setEnd(long end) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("end", String.valueOf(end));
	}

	public long getInstalled() {
		if (this.meta != null) {
			String installed = this.meta.get("installed");
			// The text is parsed as an int and widened to long; setInstalled only stores an int,
			// so 2 becomes "2" and reads back as 2.
			return installed == null ? 0 : Integer.valueOf(installed);
		}
		return 0;
	}

	public void setInstalled(int installed) {
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
		}
		this.meta.put("installed", String.valueOf(installed));
	}
}
