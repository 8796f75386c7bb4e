package com.gh.gamecenter.common.eventbus;

import com.gh.download.DownloadEntity;

/**
 * Asks the current activity to show the dialog of the given type ("hijack", "plugin",
 * "loginException", ...); path carries the file or data the dialog needs, downloadEntity the
 * download it is about. The first activity that handles it marks it used.
 */
public class EBShowDialog {

    private String type;
    private String path;
    private DownloadEntity downloadEntity;
    private boolean used;

    public EBShowDialog(String type) {
        this.type = type;
    }

    public EBShowDialog(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public EBShowDialog(String type, String path, DownloadEntity downloadEntity) {
        this.type = type;
        this.path = path;
        this.downloadEntity = downloadEntity;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public DownloadEntity getDownloadEntity() {
        return downloadEntity;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
