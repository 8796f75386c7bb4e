package app;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.gh.gamecenter.setting";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
}
