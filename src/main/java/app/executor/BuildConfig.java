package app.executor;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.common";
    public static final String BUILD_TYPE = "release";
}
