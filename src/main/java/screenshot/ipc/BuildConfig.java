package screenshot.ipc;

/**
 * 构建配置
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.gh.gamecenter";
    public static final String BUILD_TYPE = "release";
    public static final String ADDON_PACKAGE_NAME="com.gh.gamecenter.addon";
    public static final String LIBRARY_PACKAGE_NAME="com.lg.core";
    public static final long BUILD_TIME = 0L;
}
