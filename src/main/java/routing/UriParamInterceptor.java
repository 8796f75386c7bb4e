/*
 * Normalizes the extras of routes opened from URIs before they continue. It reads shared flags
 * from the bundle, then edits the bundle in place for five known paths, turning string parameters
 * into typed values or entity objects, and leaves other paths untouched. For the feedback screens
 * buildShareText writes a content string describing the game. Every route ends with an entrance
 * string stored and onContinue called, so no route is blocked here.
 */
package routing;

import android.os.Bundle;

import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.fenrovio.assistant.HaloApp;
import com.therouter.router.RouteItem;

import gamehelper.PlatformManager;

import kotlin.text.StringsKt;

import suggest.SuggestRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.interceptor.InterceptorCallback;
import com.therouter.router.interceptor.RouterInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class UriParamInterceptor implements RouterInterceptor {
    @Override
    public void process(@NotNull RouteItem routeItem, @NotNull InterceptorCallback callback) {
        String path = routeItem.getPath();
        Bundle extras = routeItem.getExtras();
        // An explicit entrance extra wins; otherwise the default depends on whether is_from_push
        // is the string "true". The help screen branch below may overwrite this value.
        String entrance = extras.getString("entrance", Intrinsics.areEqual("true", extras.getString("is_from_push")) ? "通知推送" : "(浏览器)");
        // is_qa_feedback is read as a string, so only the exact text "true" counts; "TRUE" or "1"
        // give false.
        boolean isQaFeedback = Intrinsics.areEqual("true", extras.getString("is_qa_feedback"));
        String qaContentId = extras.getString("qaContentId");
        boolean isExternal = extras.getBoolean("external");
        // Switches on String.hashCode of the path; each case still compares the full path with
        // equals, so another path with the same hash reaches a break untouched.
        switch (path.hashCode()) {
            case -750615655:
                if (!path.equals("/activity/suggestion_activity")) {
                    break;
                } else {
                    String position = extras.getString("position");
                    // The suggestion screen is always marked as a plugin report with the fixed
                    // hint text, whatever the position.
                    extras.putBoolean("plugin", true);
                    extras.putString("hide_suggest_hint", "【插件问题】");
                    // QA feedback forwards its content id; other reports get the game description
                    // from buildShareText, which may be empty.
                    if (isQaFeedback) {
                        extras.putBoolean("is_qa_feedback", true);
                        extras.putString("qaContentId", qaContentId);
                    } else {
                        extras.putString("content", buildShareText(extras));
                    }
                    // position is mapped through SuggestType.fromPosition to the fragment key
                    // stored under normalFragmentName.
                    extras.putString("normalFragmentName", SuggestRouter.getSuggestKey(SuggestType.fromPosition(position)));
                    break;
                }
            case -233400206:
                if (path.equals("/activity/block_activity")) {
                    String link = extras.getString("link");
                    String name = extras.getString("name");
                    // Packs link and name into the SubjectRecommendEntity stored as blockData;
                    // name fills two of its fields.
                    extras.putParcelable("blockData", new SubjectRecommendEntity(link, null, name, null, name, null, false, false, null, null, null, null, null, null, 0, false, 0, 0.0f, 0, false, false, null, 4194282, null));
                    break;
                }
                break;
            case 499839856:
                if (path.equals("/activity/servers_calendar_activity")) {
                    String gameId = extras.getString("game_id");
                    // Only game_id comes from the URI; the server and me entities are built with
                    // no data.
                    extras.putParcelable("game_entity", new GameEntity(gameId));
                    extras.putParcelable("game_Server", new GameDetailServer(null, null, null, null, null, 31, null));
                    extras.putParcelable("me_entity", new MeEntity());
                    break;
                }
                break;
            case 983157826:
                if (path.equals("/activity/user_home")) {
                    String tabIndex = extras.getString("tab_index");
                    // A missing tab_index is left as is. A present one is replaced by an int, 0
                    // when StringsKt.toIntOrNull returns null.
                    if (tabIndex != null) {
                        // For example "2" becomes 2 and "abc" becomes 0.
                        Integer tabIndexValue = StringsKt.toIntOrNull(tabIndex);
                        extras.putInt("tab_index", tabIndexValue != null ? tabIndexValue.intValue() : 0);
                        break;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            case 1506827284:
                // Only external launches are rewritten; a non-external request keeps its extras
                // and entrance as they are.
                if (path.equals("/activity/help_and_feedback_activity") && isExternal) {
                    // The type "vgame" marks the smooth-game window, and any other type or none
                    // marks the plugin window; both flags are written so earlier values are
                    // overridden.
                    if (Intrinsics.areEqual("vgame", extras.getString("type"))) {
                        extras.putBoolean("plugin", false);
                        extras.putBoolean("smooth_game", true);
                        entrance = "畅玩游戏悬浮窗";
                    } else {
                        extras.putBoolean("plugin", true);
                        extras.putBoolean("smooth_game", false);
                        entrance = "插件端悬浮窗";
                    }
                    if (isQaFeedback) {
                        extras.putBoolean("is_qa_feedback", true);
                        extras.putString("qaContentId", qaContentId);
                    } else {
                        extras.putString("content", buildShareText(extras));
                    }
                    break;
                }
                break;
        }
        // Written for every path, including unmatched ones, so the target always finds an entrance
        // extra.
        extras.putString("entrance", entrance);
        callback.onContinue(routeItem);
    }

    // Builds the feedback content describing the game; the detailed form is used when both id and package MD5 are known.
    public final String buildShareText(Bundle bundle) {
        String gameId = bundle.getString("game_id");
        String packageMd5 = bundle.getString("package_md5");
        String gameName = bundle.getString("game_name");
        String version = bundle.getString("version");
        String platform = bundle.getString("platform");
        // Falls back to the raw platform extra when the resolved name is missing or blank.
        String platformName = PlatformManager.getInstance(HaloApp.getInstance()).getPlatformName(platform);
        if (platformName == null) {
            platformName = "";
        }
        String platformVersion = bundle.getString("platform_version");
        // Only game_name is required; a null or blank name returns an empty string before any
        // formatting.
        if (gameName == null || StringsKt.isBlank(gameName)) {
            return "";
        }
        // Uses the short form when the game id or package MD5 is null or StringsKt.isBlank is true for it; the
        // longer form also lists the id and MD5 on their own lines.
        return (gameId == null || StringsKt.isBlank(gameId) || packageMd5 == null || StringsKt.isBlank(packageMd5)) ? gameName + (char) 8212 + 'V' + version + (char) 8212 + (!StringsKt.isBlank(platformName) ? platformName : platform) + "（V" + platformVersion + "），" : '%' + gameName + (char) 45 + (!StringsKt.isBlank(platformName) ? platformName : platform) + "-V" + version + "\n游戏ID：" + gameId + "\n游戏包MD5：" + packageMd5 + '\n';
    }
}
