/*
 * Copies routed values into nine fields of a GameDetailActivity: gameEntity, commentAsDefaultTab,
 * openPlatformWindow, openVideoStreaming, scrollToDorsania, scrollToServer, defaultTab, entrance
 * and gameId. It visits each parser in TheRouter.getParserList() in list order. For each parser it
 * runs one guarded parse per lookup and assigns the field only when the result is non-null. Within
 * one parser, the empty-key lookups of each group run before the keyed ones, and parsers later in
 * the list overwrite earlier ones. Any field that no lookup fills keeps whatever value the
 * activity already held.
 */
package com.gh.gamecenter;

import androidx.annotation.Keep;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Iterator;

import kotlin.jvm.JvmStatic;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills the routed fields of a GameDetailActivity from every injector in TheRouter.getParserList(). Each field may
 * be looked up twice, first with an empty key and then with its named key, so the last non-null
 * value wins.
 */
@Keep
public final class GameDetailActivity__TheRouter__Autowired {
    /**
     * Single shared instance. autowiredInject is static and the class holds no per-instance state,
     * so this object carries no data of its own.
     */
    @NotNull
    public static final GameDetailActivity__TheRouter__Autowired INSTANCE = new GameDetailActivity__TheRouter__Autowired();
    @NotNull
    private static final String TAG = "Created by sample-dev, and KSP Version is 1.2.4.";
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    /**
     * Private, so INSTANCE is the only instance that can exist.
     */
    private GameDetailActivity__TheRouter__Autowired() {
    }

    /**
     * Each parser is visited once, and every field lookup inside one visit stands alone, so no
     * lookup depends on another having succeeded.
     */
    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        // instanceof is false for null and for any other type, so such arguments leave the method
        // without doing anything.
        if (obj instanceof GameDetailActivity) {
            GameDetailActivity activity = (GameDetailActivity) obj;
            // The parser list is read once per call; an empty list leaves every field untouched.
            Iterator<AutowiredParser> iterator = TheRouter.getParserList().iterator();
            while (iterator.hasNext()) {
                AutowiredParser autowiredInjector = iterator.next();
                try {
                    // The AutowiredItem here has an empty key and the field name gameEntity. The
                    // result is cast to GameEntity, and a result of another type throws
                    // ClassCastException, which the catch below absorbs, leaving the field
                    // unchanged.
                    GameEntity gameEntity = (GameEntity) autowiredInjector.parse("com.gh.gamecenter.feature.entity.GameEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "", 0, "", "com.gh.gamecenter.GameDetailActivity", "gameEntity", false, ""));
                    if (gameEntity != null) {
                        activity.gameEntity = gameEntity;
                    }
                } catch (Exception e) {
                    // Failures are swallowed; the stack trace is printed only when TheRouter.isDebug() returns
                    // true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // Same field, now under the key game_entity with a description string. Because it
                // runs after the empty-key lookup, a non-null result here replaces the one
                // assigned above.
                try {
                    GameEntity gameEntity = (GameEntity) autowiredInjector.parse("com.gh.gamecenter.feature.entity.GameEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "game_entity", 0, "", "com.gh.gamecenter.GameDetailActivity", "gameEntity", false, "游戏摘要实体，如果你不懂这个是什么，那么不要用它，直接传入游戏 id 即可"));
                    if (gameEntity != null) {
                        activity.gameEntity = gameEntity;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // The four empty-key boolean lookups run before all four keyed ones. For example,
                // a parser returning true here and false for comment_as_default_tab leaves
                // commentAsDefaultTab false.
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.GameDetailActivity", "commentAsDefaultTab", false, ""));
                    if (value != null) {
                        activity.commentAsDefaultTab = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // The boolean blocks differ only in field name; an exception thrown in one does
                // not stop the next from running.
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.GameDetailActivity", "openPlatformWindow", false, ""));
                    if (value != null) {
                        activity.openPlatformWindow = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.GameDetailActivity", "openVideoStreaming", false, ""));
                    if (value != null) {
                        activity.openVideoStreaming = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.GameDetailActivity", "scrollToDorsania", false, ""));
                    if (value != null) {
                        activity.scrollToDorsania = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.GameDetailActivity", "scrollToServer", false, ""));
                    if (value != null) {
                        activity.scrollToServer = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // Keyed boolean lookups follow in the same field order as above:
                // comment_as_default_tab, open_platform_window, open_video_streaming,
                // scroll_to_dorsania, scroll_to_server.
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "comment_as_default_tab", 0, "", "com.gh.gamecenter.GameDetailActivity", "commentAsDefaultTab", false, "跳转到评论 tab，首次进入直接跳转到评论 tab"));
                    if (value != null) {
                        activity.commentAsDefaultTab = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "open_platform_window", 0, "", "com.gh.gamecenter.GameDetailActivity", "openPlatformWindow", false, "打开多版本窗口，首次进入打开多版本窗口"));
                    if (value != null) {
                        activity.openPlatformWindow = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "open_video_streaming", 0, "", "com.gh.gamecenter.GameDetailActivity", "openVideoStreaming", false, "打开视频流，首次进入打开视频流"));
                    if (value != null) {
                        activity.openVideoStreaming = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "scroll_to_dorsania", 0, "", "com.gh.gamecenter.GameDetailActivity", "scrollToDorsania", false, "滚动到礼包区域，首次进入详情tab滚动到礼包区域"));
                    if (value != null) {
                        activity.scrollToDorsania = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) autowiredInjector.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "scroll_to_server", 0, "", "com.gh.gamecenter.GameDetailActivity", "scrollToServer", false, "滚动到开服表区域，首次进入详情tab滚动到开服表区域"));
                    if (value != null) {
                        activity.scrollToServer = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // The string lookups follow the same pattern: empty keys for defaultTab, entrance
                // and gameId first, then the keys entrance, game_id and target.
                try {
                    String value = (String) autowiredInjector.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.GameDetailActivity", "defaultTab", false, ""));
                    if (value != null) {
                        activity.defaultTab = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This empty-key entrance value survives only when the keyed entrance lookup
                    // below returns null or throws.
                    String value = (String) autowiredInjector.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.GameDetailActivity", "entrance", false, ""));
                    if (value != null) {
                        activity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // Like entrance, this empty-key gameId value is kept only if the later game_id
                // lookup yields nothing.
                try {
                    String value = (String) autowiredInjector.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.GameDetailActivity", "gameId", false, ""));
                    if (value != null) {
                        activity.gameId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // A keyed entrance overrides the empty-key entrance from this same parser. For
                // example, an empty-key "home" followed by a keyed "push" leaves entrance as
                // "push".
                try {
                    String value = (String) autowiredInjector.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.GameDetailActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if (value != null) {
                        activity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // Across parsers the rule is the same: if the first parser gives game_id "100" and
                // the second returns null or throws, gameId stays "100".
                try {
                    String value = (String) autowiredInjector.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.GameDetailActivity", "gameId", false, "游戏 id"));
                    if (value != null) {
                        activity.gameId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // defaultTab is read from the key target, not from a key named after the field.
                try {
                    String value = (String) autowiredInjector.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "target", 0, "", "com.gh.gamecenter.GameDetailActivity", "defaultTab", false, "默认选中 tab 的类型（详情：game_detail, 评论：comment, 云存档：archive，论坛：bbs，专区：zone，礼包：dorsania），首次进入匹配并切换至对应 tab，无对应Tab则触发点击对应类型的内容卡片"));
                    if (value != null) {
                        activity.defaultTab = value;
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
     * Empty body; calling it has no effect.
     */
    @JvmStatic
    public static /* synthetic */ void getTAG$annotations() {
    }

    @JvmStatic
    public static /* synthetic */ void getTHEROUTER_APT_VERSION$annotations() {
    }
}
