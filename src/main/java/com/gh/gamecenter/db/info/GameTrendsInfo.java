/*
 * Maps one row of an ORMLite table to a plain object. userId is the id column, so each user has at
 * most one row, which also holds two Long columns and an icon URL string.
 */
package com.gh.gamecenter.db.info;

import com.j256.ormlite.field.DatabaseField;

public class GameTrendsInfo {

    @DatabaseField(
            columnName = "userId",
            id = true
    )
    private String userId;

    /**
     * A boxed Long lets the column hold null, which is its value after the no-argument constructor
     * until it is set.
     */
    @DatabaseField(
            columnName = "internetPostTime"
    )
    private Long internetPostTime;

    @DatabaseField(
            columnName = "iconUrl"
    )
    private String iconUrl;

    @DatabaseField(
            columnName = "readPostTime"
    )
    private Long readPostTime;

    /**
     * Arguments come as userId, internetPostTime, readPostTime, iconUrl, which differs from the
     * field order. The primitive longs mean values built here are never null, but the setters
     * accept null.
     */
    public GameTrendsInfo(String userId, long internetPostTime,long readPostTime,
                          String iconUrl) {
        this.userId = userId;
        this.internetPostTime = internetPostTime;
        this.iconUrl = iconUrl;
        this.readPostTime = readPostTime;
    }

    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows.
     */
    public GameTrendsInfo() {
    }


    public String getIconUrl() {
        return iconUrl;
    }

    public Long getInternetPostTime() {
        return internetPostTime;
    }

    public Long getReadPostTime() {
        return readPostTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInternetPostTime(Long internetPostTime) {
        this.internetPostTime = internetPostTime;
    }

    public void setReadPostTime(Long readPostTime) {
        this.readPostTime = readPostTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
