/*
 * Build-time flags: debugging off, a login package name, and the release channel name.
 */
package app.core2;

public final class AppConstants {

    public static final boolean DEBUG = false;
    public static final String LOGIN_PACKAGE = "com.gh.gamecenter.login";
    public static final String CHANNEL = "release";

}
