/*
 * Copies routed arguments into a GameServersActivity's entrance and exposureSources fields by
 * asking each parser that TheRouter supplies. For every parser, autowiredInject tries four lookups
 * in order: entrance under an empty key, then under "entrance", then the source list under an
 * empty key, then under "exposure_source_list". A non-null result overwrites the field, so a later
 * lookup or a later parser wins over an earlier one. A null result leaves the field as it was.
 * Each lookup is wrapped on its own, so one failure does not stop the lookups after it.
 */
package com.gh.gamecenter.servers;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.therouter.TheRouter;

@Keep
public final class GameServersActivity__TheRouter__Autowired {
    @NonNull
    public static final GameServersActivity__TheRouter__Autowired INSTANCE = new GameServersActivity__TheRouter__Autowired();
    @NonNull
    private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";
    @NonNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private GameServersActivity__TheRouter__Autowired() {
    }

    @NonNull
    public static final String getTAG() {
        return TAG;
    }

    @NonNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    /**
     * Fills the fields of a GameServersActivity from every parser that TheRouter.getParserList() returns. Any other
     * object is ignored.
     */
    public static final void autowiredInject(@NonNull Object obj) {
        if (obj instanceof GameServersActivity) {
            GameServersActivity gameServersActivity = (GameServersActivity) obj;
            // The parser list is walked in its own order, so the last parser to return a non-null
            // value sets the field.
            for (com.therouter.router.interceptor.AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // This lookup uses an empty key and runs before the named-key lookup below, so
                    // a value found under "entrance" replaces it.
                    String entrance = (String) parser.parse("kotlin.String", gameServersActivity, new com.therouter.router.AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.servers.GameServersActivity", "entrance", false, ""));
                    if (entrance != null) {
                        gameServersActivity.entrance = entrance;
                    }
                } catch (Exception e) {
                    // Exceptions are printed only when TheRouter.isDebug() is true and are otherwise dropped.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String entrance = (String) parser.parse("kotlin.String", gameServersActivity, new com.therouter.router.AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.servers.GameServersActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if (entrance != null) {
                        gameServersActivity.entrance = entrance;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The result is cast to a raw ArrayList; a parser returning another type
                    // throws ClassCastException, which the catch below absorbs.
                    ArrayList sources = (ArrayList) parser.parse("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", gameServersActivity, new com.therouter.router.AutowiredItem("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", "", 0, "", "com.gh.gamecenter.servers.GameServersActivity", "exposureSourceList", false, ""));
                    if (sources != null) {
                        gameServersActivity.exposureSources = sources;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // "exposure_source_list" is the same key that
                    // GameServerTestActivity.Companion.newIntent writes the exposure sources
                    // under.
                    ArrayList sources = (ArrayList) parser.parse("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", gameServersActivity, new com.therouter.router.AutowiredItem("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", "exposure_source_list", 0, "", "com.gh.gamecenter.servers.GameServersActivity", "exposureSourceList", false, "供埋点使用，包含入口位置相关信息"));
                    if (sources != null) {
                        gameServersActivity.exposureSources = sources;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
