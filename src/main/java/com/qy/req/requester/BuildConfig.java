package com.qy.req.requester;

/**
 * BuildConfig，存放编译变量
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.qy.req.requester";
    public static final String BUILD_TYPE = "release";
}
