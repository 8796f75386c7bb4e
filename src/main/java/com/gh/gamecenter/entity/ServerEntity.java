package com.gh.gamecenter.entity;

/**
 * One opening server of a game: its name, opening time in milliseconds and the day tag
 * ("昨天", "今天", "明天") it is shown under.
 */
public class ServerEntity {
    private String server;
    private long time;
    private String tag;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
