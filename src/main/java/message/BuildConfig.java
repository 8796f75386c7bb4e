package message;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.gh.gamecenter.message";
  public static final String BUILD_TYPE = "release";
}
