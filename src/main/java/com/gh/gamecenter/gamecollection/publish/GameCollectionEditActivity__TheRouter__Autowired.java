/*
 * Fills fields of a GameCollectionEditActivity with values produced by the router's parsers and
 * does nothing for any other object. For each parser in TheRouter.getParserList(), autowiredInject
 * makes fourteen attempts, two for each of seven fields. Each attempt describes its field with an
 * AutowiredItem and writes the parsed value only when it is not null. Every attempt has its own
 * try block, so one failure never stops the rest. Because attempts and parsers run in a fixed
 * order and each non-null result overwrites the field, the last value produced wins. The class
 * also exposes two constant strings and a single shared instance.
 */
package com.gh.gamecenter.gamecollection.publish;

import androidx.annotation.Keep;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public final class GameCollectionEditActivity__TheRouter__Autowired {
    /**
     * Fixed label string, returned by getTAG and not used by the injection logic.
     */
    @NotNull
    private static final String TAG = "Created by sample_dev, and KSP Version is 1.2.4.";
    /**
     * Constant string returned by getTHEROUTER_APT_VERSION; autowiredInject does not read it.
     */
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";
    /**
     * Single shared instance; the private constructor below keeps any other from being made.
     */
    @NotNull
    public static final GameCollectionEditActivity__TheRouter__Autowired INSTANCE = new GameCollectionEditActivity__TheRouter__Autowired();

    private GameCollectionEditActivity__TheRouter__Autowired() {
    }

    @JvmStatic
    public static void getTAG$annotations() {
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }

    @NotNull
    public static final String getTAG() {
        return TAG;
    }

    @NotNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    /**
     * Static entry point that takes the target as Object, so one signature serves any caller; only
     * GameCollectionEditActivity targets are changed.
     */
    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        // Throws on a null target before the type check.
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Any object of another type falls through and the method returns without effect.
        if (obj instanceof GameCollectionEditActivity) {
            GameCollectionEditActivity gameCollectionEditActivity = (GameCollectionEditActivity) obj;
            // Every parser is asked for every field, and a later non-null result overwrites an
            // earlier one. For example, if the first parser yields true for isCreateGameCollection
            // and the second yields false, the field ends false.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // Empty key: this item names only the field. The keyed item for the same field
                    // runs later in this pass, so when both yield values, the keyed one's value is
                    // kept.
                    AutowiredItem item = new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "isCreateGameCollection", false, "");
                    String type = "kotlin.Boolean";
                    // A result that is not a Boolean throws ClassCastException here, which the
                    // catch below absorbs, leaving the field unchanged.
                    Boolean value = (Boolean) parser.parse(type, gameCollectionEditActivity, item);
                    // Null means this parser has no value for the item, so the field keeps its
                    // current value, whether that is its default or a value an earlier attempt
                    // set.
                    if (value != null) {
                        gameCollectionEditActivity.isCreateGameCollection = value;
                    }
                } catch (Exception e) {
                    // Stack traces print only when TheRouter.isDebug() returns true; otherwise failures pass
                    // silently.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Empty-key item for isShowAddGamesDialog; it follows the same rule as the
                    // isCreateGameCollection pair above.
                    AutowiredItem item = new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "isShowAddGamesDialog", false, "");
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.isShowAddGamesDialog = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Keyed item "create_game_collection" for isCreateGameCollection. Running
                    // after the empty-key item, its non-null result overwrites that one's.
                    AutowiredItem item = new AutowiredItem("kotlin.Boolean", "create_game_collection", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "isCreateGameCollection", false, "是否是创建游戏单");
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.isCreateGameCollection = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Keyed item "show_add_games_dialog", which overrides the empty-key result for
                    // isShowAddGamesDialog.
                    AutowiredItem item = new AutowiredItem("kotlin.Boolean", "show_add_games_dialog", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "isShowAddGamesDialog", false, "是否显示添加游戏的dialog");
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.isShowAddGamesDialog = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The five string fields start here with empty-key items in the order
                    // activityId, activityName, entrance, gameId, path. The keyed items for the
                    // same fields follow in the same order.
                    AutowiredItem item = new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "activityId", false, "");
                    // A non-String result throws ClassCastException, which the catch below
                    // absorbs.
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.activityId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem item = new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "activityName", false, "");
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.activityName = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Empty-key item for entrance; its keyed counterpart "entrance" comes later
                    // and takes precedence when both yield values.
                    AutowiredItem item = new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "entrance", false, "");
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    AutowiredItem item = new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "gameId", false, "");
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.gameId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Last of the empty-key string items; path can still be overwritten by the
                    // keyed "path" item at the end of the pass.
                    AutowiredItem item = new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "path", false, "");
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.path = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Keyed item "activity_id" for activityId. Because it runs after the empty-key
                    // item, a value under this key replaces whatever that item produced.
                    AutowiredItem item = new AutowiredItem("kotlin.String", "activity_id", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "activityId", false, "活动标签id");
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.activityId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Keyed item "activity_name" for activityName, which overrides the empty-key
                    // result when non-null.
                    AutowiredItem item = new AutowiredItem("kotlin.String", "activity_name", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "activityName", false, "活动标签名称");
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.activityName = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Keyed item "entrance" for the entrance field, with the same override rule.
                    AutowiredItem item = new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "entrance", false, "入口埋点字段（开发内部使用）");
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Keyed item "game_id" for gameId. The description string is passed through as
                    // shown and does not affect which field is written.
                    AutowiredItem item = new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "gameId", false, "游戏名称");
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.gameId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Final attempt of each pass, so a non-null path from it survives this
                    // parser's pass. A later parser in the list can still replace it.
                    AutowiredItem item = new AutowiredItem("kotlin.String", "path", 0, "", "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity", "path", false, "页面路径（历史代码用到的，传不传都行）");
                    String value = (String) parser.parse("kotlin.String", gameCollectionEditActivity, item);
                    if (value != null) {
                        gameCollectionEditActivity.path = value;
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
