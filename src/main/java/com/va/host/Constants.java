/*
 * Collects the string keys used for intents, extras and user data, plus the name of the
 * authorization database file. The only logic picks which authorization content URI applies to the
 * current process.
 */
package com.va.host;

import runtime.AppRuntime;

import androidx.annotation.NonNull;

public final class Constants {

    @NonNull
    public static final String KEY_URL = "key_url";

    @NonNull
    public static final String HOST_JUMP_TO_WEB = "jump_to_web";

    @NonNull
    public static final String INTENT_DATA_TYPE = "type";

    @NonNull
    public static final String INTENT_DATA_TITLE = "data_plain_title";

    @NonNull
    public static final String INTENT_WEB = "intent_web";

    @NonNull
    public static final String INTENT_TYPE = "intent_type";

    @NonNull
    public static final String INTENT_HOME = "intent_home";

    @NonNull
    public static final String INTENT_ABOUT = "intent_about";

    @NonNull
    public static final String INTENT_SETTINGS = "intent_settings";

    @NonNull
    public static final String INTENT_USE_DEFAULT_TOOLBAR = "intent_use_default_toolbar";

    @NonNull
    public static final String KEY_USER_NAME = "user_name";

    @NonNull
    public static final String KEY_USER_AVATAR = "user_avatar";

    @NonNull
    public static final String KEY_GAME_PACKAGE_NAME = "game_package_name";

    @NonNull
    public static final String KEY_USER_ID = "user_id";

    @NonNull
    public static final String KEY_TOKEN = "token";

    /**
     * A database file name rather than a lookup key, despite the KEY_ prefix.
     */
    @NonNull
    public static final String KEY_AUTHORIZE_DB_NAME = "authorize.db";

    @NonNull
    public static final Constants INSTANCE = new Constants();

    private Constants() { }

    /**
     * The choice is made fresh on each call from AppRuntime's current state: when this process is
     * the main provider it returns the main authorization URI, otherwise the ext variant, so the
     * two must not be mixed within one process.
     */
    @NonNull
    public final String getUriAuthorizationString() {
        return AppRuntime.getInstance().isMainProvider()
                ? "content://com.gh.gamecenter.AuthorizationProvider"
                : "content://com.gh.gamecenter.ext.AuthorizationProvider";
    }
}
