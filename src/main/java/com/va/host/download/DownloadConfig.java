/*
 * Carries the parameters of one download request as a mutable bean that DownloadService.download
 * reads. Fields stay null or zero until their setters run, and no setter checks its input.
 */
package com.va.host.download;

import java.util.HashMap;

public class DownloadConfig {
    private String url;
    private int downloadThreadSize;
    private String fileName;
    private String pathToStore;
    private String packageName;
    /**
     * The same id is what DownloadService.cancel and the listener methods take to address this
     * download.
     */
    private String uniqueId;
    /**
     * getMeta and setMeta pass this map by reference, so changes made on either side are shared.
     */
    private HashMap<String, String> meta;

    /**
     * Headers sent with every download request (version, channel, device, user, token, ...);
     * refilled by app.download4.DownloadManager.initDownloadHeaders.
     */
    public static HashMap<String, String> headers = new HashMap<>();

    /**
     * Leaves every field at its default; callers fill it through setters.
     */
    public DownloadConfig() {

    }

    public int getDownloadThreadSize() {
        return downloadThreadSize;
    }

    public String getFileName() {
        return fileName;
    }

    public HashMap<String, String> getMeta() {
        return meta;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPathToStore() {
        return pathToStore;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadThreadSize(int downloadThreadSize) {
        this.downloadThreadSize = downloadThreadSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMeta(HashMap<String, String> meta) {
        this.meta = meta;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPathToStore(String pathToStore) {
        this.pathToStore = pathToStore;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
