package com.gh.gamecenter.common.eventbus;

/**
 * A push message handed on inside the app: where it comes from and what it carries.
 */
public class EBMiPush {

    private String from;
    private Object obj;

    public EBMiPush(String from, Object obj) {
        this.from = from;
        this.obj = obj;
    }

    public String getFrom() {
        return from;
    }

    public Object getObj() {
        return obj;
    }
}
