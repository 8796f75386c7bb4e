package app.quicklogin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gh.gamecenter.quicklogin";
  public static final String BUILD_TYPE = "release";
}
