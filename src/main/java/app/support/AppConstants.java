/*
 * Compile-time build flags: debugging off, the application id and the release build type.
 */
package app.support;

/**
 * <p>
 * App 全局常量
 */
public final class AppConstants {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fenvifen";
    public static final String BUILD_TYPE = "release";
}
