package com.gh.gamecenter.common.eventbus;

/**
 * General purpose event named by its type string (for example "openAppBar").
 */
public class EBReuse {

    private String type;

    public EBReuse(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
