/*
 * Fills UserHomeActivity's public fields from route parameters, using every parser that
 * TheRouter.getParserList returns. For each parser it tries ten items in a fixed order: first one
 * item with an empty key per field, then the keyed items tab_index, community_type, game_type,
 * path and user_id. Each non-null result overwrites the field, so a later item or a later parser
 * wins over an earlier one. A null result leaves the field as it was, which keeps the defaults set
 * in UserHomeActivity. Only userId is marked required, and it is checked once after all parsers
 * have run.
 */
package com.gh.gamecenter.personalhome;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class UserHomeActivity__TheRouter__Autowired {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    @NotNull
    public static final UserHomeActivity__TheRouter__Autowired INSTANCE = new UserHomeActivity__TheRouter__Autowired();
    @NotNull
    private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private UserHomeActivity__TheRouter__Autowired() {
    }

    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (obj instanceof UserHomeActivity) {
            UserHomeActivity resolvedTarget = (UserHomeActivity) obj;
            for (AutowiredParser autowiredInjector : TheRouter.getParserList()) {
                try {
                    // The empty key is tried first. The tab_index item below runs later, so when
                    // both resolve, tab_index decides the value.
                    Object resolve = autowiredInjector.parse("kotlin.Int", resolvedTarget, new AutowiredItem("kotlin.Int", "", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "selectedTabIndex", false, ""));
                    if (resolve != null) {
                        // A result that is not an Integer throws ClassCastException here; the
                        // catch absorbs it and the previous value stays.
                        resolvedTarget.selectedTabIndex = ((Integer) resolve).intValue();
                    }
                } catch (Exception e) {
                    // Failures are swallowed silently unless TheRouter.isDebug() returns true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Example: with tab_index resolving to 1 and the empty-key item returning
                    // null, selectedTabIndex becomes 1; if neither resolves, it stays 0.
                    Object resolve2 = autowiredInjector.parse("kotlin.Int", resolvedTarget, new AutowiredItem("kotlin.Int", "tab_index", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "selectedTabIndex", false, "默认选中 tab 的序号，可选值 0 游戏，1 发布"));
                    if (resolve2 != null) {
                        resolvedTarget.selectedTabIndex = ((Integer) resolve2).intValue();
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Like the other empty-key items, this runs before its keyed counterpart, so a
                    // later path item can overwrite what it sets.
                    Object resolve3 = autowiredInjector.parse("kotlin.String", resolvedTarget, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "path", false, ""));
                    if (resolve3 != null) {
                        resolvedTarget.path = (String) resolve3;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object resolve4 = autowiredInjector.parse("kotlin.String", resolvedTarget, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "selectedCommunityType", false, ""));
                    if (resolve4 != null) {
                        resolvedTarget.selectedCommunityType = (String) resolve4;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object resolve5 = autowiredInjector.parse("kotlin.String", resolvedTarget, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "selectedGameType", false, ""));
                    if (resolve5 != null) {
                        resolvedTarget.selectedGameType = (String) resolve5;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object resolve6 = autowiredInjector.parse("kotlin.String", resolvedTarget, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "userId", false, ""));
                    if (resolve6 != null) {
                        resolvedTarget.userId = (String) resolve6;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Overrides whatever the empty-key item set for selectedCommunityType. The
                    // item's description text lists the accepted values.
                    Object resolve7 = autowiredInjector.parse("kotlin.String", resolvedTarget, new AutowiredItem("kotlin.String", "community_type", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "selectedCommunityType", false, "默认选中的社区内容 tab 类型，可选值 all: 全部, video: 视频, community_article: 帖子, answer: 回答, question: 问题"));
                    if (resolve7 != null) {
                        resolvedTarget.selectedCommunityType = (String) resolve7;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Same pattern for selectedGameType: the game_type key, tried after the
                    // empty-key item, has the final say.
                    Object resolve8 = autowiredInjector.parse("kotlin.String", resolvedTarget, new AutowiredItem("kotlin.String", "game_type", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "selectedGameType", false, "默认选中的游戏 tab 类型，可选值 game_collection: 游戏单, played_game: 玩过, comment: 评价"));
                    if (resolve8 != null) {
                        resolvedTarget.selectedGameType = (String) resolve8;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object resolve9 = autowiredInjector.parse("kotlin.String", resolvedTarget, new AutowiredItem("kotlin.String", "path", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "path", false, "页面路径 （历史代码用到的，传不传都行）"));
                    if (resolve9 != null) {
                        resolvedTarget.path = (String) resolve9;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The only item with required set to true, and the field that the null check
                    // after the loop inspects.
                    Object resolve10 = autowiredInjector.parse("kotlin.String", resolvedTarget, new AutowiredItem("kotlin.String", "user_id", 0, "", "com.gh.gamecenter.personalhome.UserHomeActivity", "userId", true, "用户 id （长 id 或短 id 均可）"));
                    if (resolve10 != null) {
                        resolvedTarget.userId = (String) resolve10;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            // The required check throws only when TheRouter.isDebug() returns true; otherwise userId may stay
            // null after injection.
            if (resolvedTarget.userId == null && TheRouter.isDebug()) {
                // Reached only after every parser has had its turn, so a value from any one of
                // them is enough to pass.
                throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.personalhome.UserHomeActivity.userId is null");
            }
        }
    }

    /**
     * Accessors for the two constants declared above.
     */
    @NotNull
    public static final String getTAG() {
        return TAG;
    }

    @NotNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }
}
