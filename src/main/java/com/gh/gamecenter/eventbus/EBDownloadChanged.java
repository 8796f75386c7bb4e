package com.gh.gamecenter.eventbus;

/**
 * The download ("download") or update ("update") list changed: visibility of its badge and the
 * number of entries it now holds.
 */
public class EBDownloadChanged {

    private final String type;
    private final int visibility;
    private final int size;

    public EBDownloadChanged(String type, int visibility, int size) {
        this.type = type;
        this.visibility = visibility;
        this.size = size;
    }

    public String getType() {
        return type;
    }
}
