package com.gh.gamecenter.eventbus;

/**
 * 下载状态事件
 */
public class EBDownloadStatus {

    private String status;
    private String name;
    private String platform;
    private String url;
    private String packageName;
    private String gameId;
    /**
     * Neither constructor sets this flag, so it stays false until setPluggable is called.
     */
    private boolean isPluggable;

    /**
     * @param status 下载状态
     */
    public EBDownloadStatus(String status) {
        // Only status is set here. Name, platform, url, packageName and gameId stay null, so a "delete"
        // event needs the five-argument constructor.
        this.status = status;
    }

    /**
     * @param status 下载状态
     * @param name 下载标识
     * @param platform 平台
     * @param url 下载链接
     * @param packageName 包名
     */
    public EBDownloadStatus(String status, String name, String platform, String url, String packageName) {
        this.status = status;
        this.name = name;
        this.platform = platform;
        this.url = url;
        this.packageName = packageName;
    }

    /**
     * @param status 下载状态
     * @param name 下载标识
     * @param platform 平台
     * @param url 下载链接
     * @param packageName 包名
     * @param gameId 游戏 id (rows holding several games of one package match on it too)
     */
    public EBDownloadStatus(String status, String name, String platform, String url, String packageName, String gameId) {
        this(status, name, platform, url, packageName);
        this.gameId = gameId;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Null unless the six-argument constructor or setGameId gave it.
     */
    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public boolean isPluggable() {
        return isPluggable;
    }

    public void setPluggable(boolean pluggable) {
        isPluggable = pluggable;
    }
}
