/*
 * Build-time constants for the app: a debug flag, related package names, version, revision, build
 * type, flavor and service endpoints. The class holds no state.
 */
package app.common;

/***
 * 配置管理器
 */
public final class AppConfig {
    public AppConfig() {
    }
    
    /**
     * Fixed at false, so any code branching on DEBUG takes its non-debug path.
     */
    public static final boolean DEBUG = false;
    public static final java.lang.String HOST_PACKAGE = "com.gh.gamecenter";
    public static final java.lang.String ADDON_PACKAGE = "com.gh.gamecenter.addon";
    public static final java.lang.String EXT_PACKAGE = "com.gh.gamecenter.ext";
    public static final java.lang.String VSPACE_PACKAGE = "com.lg.vspace.common";
    /**
     * XCrashReport.buildParams sends the same version text as a literal instead of reading this
     * constant.
     */
    public static final java.lang.String VERSION_NAME = "2.1.0";
    public static final java.lang.String MAIN_PACKAGE = "com.gh.gamecenter";
    public static final java.lang.String GAME_PACKAGE = "com.gh.gamecenter";
    public static final long REVISION = 0L;
    public static final java.lang.String BUILD_TYPE = "release";
    public static final java.lang.String API_BASE_URL = "https://app-api.host.example";
    public static final java.lang.String FLAVOR = "publish";
    public static final java.lang.String ANALYTICS_URL = "https://analytics.example/sa?project=produciton_2";
}
