package app.generated;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "splitties.views.dsl.core";

  public static final String BUILD_TYPE = "release";
}
