package app.xapk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gh.gamecenter.xapk";
  public static final String BUILD_TYPE = "release";
}
