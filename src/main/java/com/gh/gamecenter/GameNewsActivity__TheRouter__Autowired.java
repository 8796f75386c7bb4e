/*
 * Copies routed values into a GameNewsActivity. For every parser in TheRouter.getParserList(), in
 * list order, it asks for entrance, gameId and gameName under the keys entrance, game_id and
 * game_name. A null result leaves the field alone, so a later parser overwrites an earlier one
 * only when it returns a value. Fields that no parser fills keep the activity's existing values.
 */
package com.gh.gamecenter;

import androidx.annotation.Keep;

import java.util.Iterator;

import kotlin.jvm.JvmStatic;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills entrance, gameId and gameName of a GameNewsActivity from each injector in TheRouter.getParserList(). Only
 * keyed lookups are made here.
 */
@Keep
public final class GameNewsActivity__TheRouter__Autowired {
    @NotNull
    public static final GameNewsActivity__TheRouter__Autowired INSTANCE = new GameNewsActivity__TheRouter__Autowired();
    @NotNull
    private static final String TAG = "Created by sample-dev, and KSP Version is 1.2.4.";
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private GameNewsActivity__TheRouter__Autowired() {
    }

    /**
     * Any argument that is not a GameNewsActivity, null included, is ignored without error.
     */
    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        if (obj instanceof GameNewsActivity) {
            GameNewsActivity activity = (GameNewsActivity) obj;
            // An empty parser list means no field is touched at all.
            Iterator<AutowiredParser> iterator = TheRouter.getParserList().iterator();
            while (iterator.hasNext()) {
                AutowiredParser autowiredInjector = iterator.next();
                // Each field has its own try block. A failing parse, or a result of the wrong type
                // that throws on the cast, skips just that field, and the loop goes on.
                try {
                    String value = (String) autowiredInjector.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.GameNewsActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if (value != null) {
                        activity.entrance = value;
                    }
                } catch (Exception e) {
                    // Errors are dropped silently unless TheRouter.isDebug() returns true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // For example, if the first parser gives game_id "12" and the second returns null,
                // gameId ends as "12"; if the second gives "34", gameId ends as "34".
                try {
                    String value = (String) autowiredInjector.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.GameNewsActivity", "gameId", false, "游戏Id"));
                    if (value != null) {
                        activity.gameId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) autowiredInjector.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "game_name", 0, "", "com.gh.gamecenter.GameNewsActivity", "gameName", false, "游戏名称"));
                    if (value != null) {
                        activity.gameName = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns the TAG constant unchanged.
     */
    @NotNull
    public static final String getTAG() {
        return TAG;
    }

    @NotNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    /**
     * Empty body; calling it does nothing.
     */
    @JvmStatic
    public static /* synthetic */ void getTAG$annotations() {
    }

    @JvmStatic
    public static /* synthetic */ void getTHEROUTER_APT_VERSION$annotations() {
    }
}
