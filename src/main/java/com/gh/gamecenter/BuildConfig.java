package com.gh.gamecenter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.gh.gamecenter";
    public static final String BUILD_TYPE = "release";
    // Field from product flavor: GH_205
    public static final String FLAVOR = "GH_205";
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "2.2";
}
