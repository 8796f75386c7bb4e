/*
 * Holds compile-time build constants: a debug flag, a build type and a payment package name.
 */
package app.config2;

public final class AppConfig {
    public static final boolean isDebug = false;
    public static final String buildType = "release";

    public static final String payPackageName = "com.gh.gamecenter.wechat.pay";
}
