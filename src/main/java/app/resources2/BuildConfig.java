package app.resources2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lg.vspace";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "publish";
    public static final String VERSION_NAME = "2.1.0";
    public static final String HOST_PACKAGE = "com.gh.gamecenter";
    public static final String HOST_ADDON_PACKAGE = "com.gh.gamecenter.addon";

    /**
     * The name of the packages used in the client.
     */
    public static final String HOST_PACKAGE_ID = "com.gh.gamecenter";
    public static final String HOST_PACKAGE_NAME = "com.gh.gamecenter";

    public static final String HOST_EXT_PACKAGE = "com.gh.gamecenter.ext";

}
