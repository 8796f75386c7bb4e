/*
 * Enumerates login kinds, each carrying its own name as a status string.
 */
package com.gh.gamecenter.login;

public enum LoginTag {
    qq("qq"),
    wechat("wechat"),
    weibo("weibo"),
    phone("phone"),
    refresh("refresh"),
    oldUserPhone("oldUserPhone");

    private String mStatus;

    LoginTag(String status) {
        mStatus = status;
    }
}
