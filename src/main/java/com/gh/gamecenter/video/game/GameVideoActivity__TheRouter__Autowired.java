/*
 * Copies values from the launch Intent into GameVideoActivity's entrance, gameId and path fields,
 * through every parser registered with TheRouter. For each parser it runs six lookups: three with
 * an empty key, then three keyed "entrance", "game_id" and "path". Any non-null result overwrites
 * the field, so within one parser the named-key lookup wins over the empty-key one, and a later
 * parser wins over an earlier one. A failing lookup is swallowed and printed only in debug mode,
 * and the remaining lookups still run. Once all parsers are done, the required gameId is checked.
 */
package com.gh.gamecenter.video.game;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

@Keep
public final class GameVideoActivity__TheRouter__Autowired {
    public static final GameVideoActivity__TheRouter__Autowired INSTANCE = new GameVideoActivity__TheRouter__Autowired();
    /**
     * Exposed through getTAG and getTHEROUTER_APT_VERSION; the injection logic never reads them.
     */
    private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    @JvmStatic
    public static void getTAG$annotations() {
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }

    private GameVideoActivity__TheRouter__Autowired() {
    }

    public static final String getTAG() {
        return TAG;
    }

    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    /**
     * Does nothing for objects that are not GameVideoActivity. Each parsed value is cast to
     * String, so a parser returning another type raises ClassCastException, which is caught like
     * any other lookup failure.
     */
    @JvmStatic
    public static final void autowiredInject(Object obj) {
        if (obj instanceof GameVideoActivity) {
            GameVideoActivity gameVideoActivity = (GameVideoActivity) obj;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The empty-key lookups run first, so the keyed lookups below can overwrite
                    // any value they set.
                    String value = (String) parser.parse("kotlin.String", gameVideoActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.game.GameVideoActivity", "entrance", false, ""));
                    if (value != null) {
                        gameVideoActivity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", gameVideoActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.game.GameVideoActivity", "gameId", false, ""));
                    if (value != null) {
                        gameVideoActivity.gameId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", gameVideoActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.game.GameVideoActivity", "path", false, ""));
                    if (value != null) {
                        gameVideoActivity.path = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", gameVideoActivity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.video.game.GameVideoActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if (value != null) {
                        gameVideoActivity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // gameId is the only item marked required (the true flag), and the check after
                    // the loop enforces it.
                    String value = (String) parser.parse("kotlin.String", gameVideoActivity, new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.video.game.GameVideoActivity", "gameId", true, "游戏ID"));
                    if (value != null) {
                        gameVideoActivity.gameId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", gameVideoActivity, new AutowiredItem("kotlin.String", "path", 0, "", "com.gh.gamecenter.video.game.GameVideoActivity", "path", false, "页面路径 （历史代码用到的，传不传都行）"));
                    if (value != null) {
                        gameVideoActivity.path = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            // A missing game id throws only when TheRouter.isDebug() is true; otherwise gameId stays null and
            // the activity substitutes "".
            if (gameVideoActivity.gameId == null && TheRouter.isDebug()) {
                throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.video.game.GameVideoActivity.gameId is null");
            }
        }
    }
}
