/*
 * Fills four fields of a ServersCalendarActivity (gameServer, game, meEntity, kaifuTime) by asking
 * every parser from TheRouter.getParserList() to resolve them. For each field two lookups run in a
 * fixed order: first with an empty key, then with a named key (game_Server, game_entity,
 * me_entity, kaifuTime). Because of that order, a non-null result from the named key replaces one
 * from the empty key for the same parser. When the parsers are done, debug builds require
 * gameServer and game to be non-null. The TAG and version getters only return constants.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import androidx.annotation.Keep;

import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import kotlin.jvm.JvmStatic;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ServersCalendarActivity__TheRouter__Autowired {

    /**
     * Shared singleton; the private constructor below keeps this the only instance.
     */
    @NotNull
    public static final ServersCalendarActivity__TheRouter__Autowired INSTANCE = new ServersCalendarActivity__TheRouter__Autowired();
    @NotNull
    private static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private ServersCalendarActivity__TheRouter__Autowired() {
    }


    /**
     * Static entry point that takes any object. Objects other than ServersCalendarActivity fall
     * through the instanceof test untouched, with no error.
     */
    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        // Throws before any lookup if obj is null, so no parser is ever called with a null target.
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (obj instanceof ServersCalendarActivity) {
            ServersCalendarActivity serversCalendarActivity = (ServersCalendarActivity) obj;
            // Every registered parser gets a chance to supply each field; a later non-null value wins
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // Each lookup has its own try, so one parser failing on one field does not stop
                // the other fields or parsers. Stack traces are printed only when TheRouter.isDebug() is
                // true.
                try {
                    // Empty-key lookup for gameServer, with the required flag false. If a parser
                    // returns another type, the cast throws ClassCastException, which the catch
                    // below swallows.
                    GameDetailServer gameDetailServer = (GameDetailServer) parser.parse("com.gh.gamecenter.feature.entity.GameDetailServer", serversCalendarActivity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameDetailServer", "", 0, "", "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity", "gameServer", false, ""));
                    if (gameDetailServer != null) {
                        // Null results are skipped, so a value set by an earlier lookup or parser,
                        // or the field's initial value, is kept. Example: parser A yields X for
                        // the empty key and parser B yields Y for game_Server, so the sequence
                        // A-empty, A-named, B-empty, B-named leaves gameServer = Y.
                        serversCalendarActivity.gameServer = gameDetailServer;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Named-key lookup for gameServer under game_Server with required true. This
                    // flag matches the debug null check after the loop.
                    GameDetailServer gameDetailServer2 = (GameDetailServer) parser.parse("com.gh.gamecenter.feature.entity.GameDetailServer", serversCalendarActivity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameDetailServer", "game_Server", 0, "", "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity", "gameServer", true, "游戏开服信息实体"));
                    if (gameDetailServer2 != null) {
                        serversCalendarActivity.gameServer = gameDetailServer2;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The item names the field gameEntity, but the value is stored in the
                    // activity's game field. The debug error message below uses gameEntity as
                    // well.
                    GameEntity gameEntity = (GameEntity) parser.parse("com.gh.gamecenter.feature.entity.GameEntity", serversCalendarActivity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "", 0, "", "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity", "gameEntity", false, ""));
                    if (gameEntity != null) {
                        serversCalendarActivity.game = gameEntity;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Named-key lookup under game_entity with required true, which matches the
                    // second debug check after the loop.
                    GameEntity gameEntity2 = (GameEntity) parser.parse("com.gh.gamecenter.feature.entity.GameEntity", serversCalendarActivity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "game_entity", 0, "", "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity", "gameEntity", true, "游戏摘要实体"));
                    if (gameEntity2 != null) {
                        serversCalendarActivity.game = gameEntity2;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    MeEntity meEntity = (MeEntity) parser.parse("com.gh.gamecenter.feature.entity.MeEntity", serversCalendarActivity, new AutowiredItem("com.gh.gamecenter.feature.entity.MeEntity", "", 0, "", "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity", "meEntity", false, ""));
                    if (meEntity != null) {
                        serversCalendarActivity.meEntity = meEntity;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Lookup under me_entity with required false, so a missing meEntity is never
                    // reported.
                    MeEntity meEntity2 = (MeEntity) parser.parse("com.gh.gamecenter.feature.entity.MeEntity", serversCalendarActivity, new AutowiredItem("com.gh.gamecenter.feature.entity.MeEntity", "me_entity", 0, "", "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity", "meEntity", false, "用户个人信息，这里只有于判断是否需要调用接口:users/{user_id}/me"));
                    if (meEntity2 != null) {
                        serversCalendarActivity.meEntity = meEntity2;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // kaifuTime is held as a boxed Long. Any non-Long result fails the cast and is
                    // dropped by the catch.
                    Long l = (Long) parser.parse("kotlin.Long", serversCalendarActivity, new AutowiredItem("kotlin.Long", "", 0, "", "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity", "kaifuTime", false, ""));
                    if (l != null) {
                        serversCalendarActivity.kaifuTime = l;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Named lookup whose key kaifuTime equals the field name. A non-null result
                    // overrides the empty-key value from the same parser.
                    Long l2 = (Long) parser.parse("kotlin.Long", serversCalendarActivity, new AutowiredItem("kotlin.Long", "kaifuTime", 0, "", "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity", "kaifuTime", false, "开服表选中日期的时间戳"));
                    if (l2 != null) {
                        serversCalendarActivity.kaifuTime = l2;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            // Required fields are only enforced in debug mode
            if (serversCalendarActivity.gameServer == null && TheRouter.isDebug()) {
                // Because of the else-if, when gameServer and game are both null only the
                // gameServer error is thrown. Outside debug mode both nulls pass through silently.
                throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity.gameServer is null");
            } else if (serversCalendarActivity.game == null && TheRouter.isDebug()) {
                throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity.gameEntity is null");
            }
        }
    }

    @JvmStatic
    public static void getTAG$annotations() {
    }

    /**
     * Returns the fixed TAG constant; the value never changes at run time.
     */
    @NotNull
    public static final String getTAG() {
        return TAG;
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }

    /**
     * Returns the fixed version constant.
     */
    @NotNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }
}
