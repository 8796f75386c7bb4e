package com.gh.gamecenter.login.entity;

/**
 * One token of a LoginTokenEntity (access or refresh): its value and the time it expires, as the
 * server sends them. Gson fills the fields.
 */
public class TokenEntity {

    private String value;

    private long expire;

    public String getValue() {
        return value;
    }

    public long getExpire() {
        return expire;
    }
}
