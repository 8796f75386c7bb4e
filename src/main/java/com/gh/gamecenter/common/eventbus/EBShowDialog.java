package com.gh.gamecenter.common.eventbus;

/**
 * Asks the current activity to show the dialog of the given type ("hijack", "plugin",
 * "loginException", ...); path carries the file or data the dialog needs.
 */
public class EBShowDialog {

    private String type;
    private String path;

    public EBShowDialog(String type) {
        this.type = type;
    }

    public EBShowDialog(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
