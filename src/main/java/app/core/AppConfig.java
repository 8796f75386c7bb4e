/*
 * Compile-time constants for the package id, build type, debug flag and API base URL.
 */
package app.core;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.gh.gamecenter.jg.push";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String BASE_URL = "https://app-api.example/";
}
