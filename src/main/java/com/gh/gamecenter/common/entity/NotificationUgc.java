package com.gh.gamecenter.common.entity;

/**
 * The kind of user activity after which the app may ask for notification permission. value is the
 * key of that kind's entry in the notification style settings.
 */
public enum NotificationUgc {
    LOGIN("login"),
    QUESTION("question"),
    ANSWER("answer"),
    ARTICLE("article"),
    VIDEO("video"),
    GIFT("gift"),
    FEEDBACK("feedback"),
    RATING("rating"),
    RESERVE_GAME("reserve_game");

    private final String value;

    NotificationUgc(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
