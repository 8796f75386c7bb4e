package app.config3;

public final class BuildConfig {
    /**
     * The application ID of the project.
     */
    public static final String APPLICATION_ID = "com.gh.gamecenter.feedback";

    /**
     * The name of the build type used to produce this build.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Whether this build is a debug build.
     */
    public static final boolean DEBUG = false;

}
