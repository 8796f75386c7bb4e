package app.core3;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.gh.gamecenter.common";
    public static final long BUILD_NUMBER = 0;
}
