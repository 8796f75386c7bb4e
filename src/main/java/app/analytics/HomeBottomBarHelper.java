/*
 * Supplies the home screen's bottom navigation tabs and the game bar recommendation. Each getter
 * prefers JSON cached in shared preferences and falls back to built-in defaults. The two default
 * tabs load their Lottie animation JSON from assets as tab content. saveBottomTabs writes the list
 * that getBottomTabs later reads back under the same key.
 */
package app.analytics;

import android.content.res.AssetManager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.core.utils.PluginRedirectHelper;
import com.gh.gamecenter.entity.BottomTab;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.google.gson.reflect.TypeToken;
import com.fenrovio.assistant.HaloApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.Charsets;

/**
 * Covers the unchecked casts of the Gson list result and inside sneakyThrow.
 */
@SuppressWarnings("unchecked")
public final class HomeBottomBarHelper {

    public final static String GAME_BAR_KEY = "game_bar_key";
    public final static String HOME_BOTTOM_TAB_KEY = "home_bottom_tab";

    public final static HomeBottomBarHelper INSTANCE = new HomeBottomBarHelper();

    // 首页
    @JvmStatic
    @NotNull
    public static BottomTab getHomeTab() {
        try {
            AssetManager assets = HaloApp.getInstance().asApplication().getAssets();
            InputStream stream = PluginRedirectHelper.openAsset(assets, "lottie/tab_home.json");

            String content;
            // The whole asset is read as UTF-8 text through an 8 KB buffer. try-with-resources
            // closes the reader, and with it the asset stream, even if reading fails.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192)) {
                content = TextStreamsKt.readText(reader);
            }
            // 首页
            return new BottomTab("", "首页", "", "",
                    R.drawable.selector_ic_home, content, null, new BottomTab.SearchStyle(),
                    true, null, null, false);
        } catch (IOException e) {
            // An asset that cannot be opened or read propagates as the original IOException,
            // unchecked, so getBottomTabs gets no fallback list in that case.
            throw HomeBottomBarHelper.<RuntimeException>sneakyThrow(e);
        }
    }

    // 我的光环
    @JvmStatic
    @NotNull
    public static BottomTab getMineTab() {
        try {
            AssetManager assets = HaloApp.getInstance().asApplication().getAssets();
            InputStream stream = PluginRedirectHelper.openAsset(assets, "lottie/tab_mine.json");
            String content;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192)) {
                content = TextStreamsKt.readText(reader);
            }

            // 我的光环跳转
            LinkEntity linkEntity = new LinkEntity();
            // Unlike the home tab, the mine tab carries a link of type my_halo and passes false
            // where the home tab passes true.
            linkEntity.setType("my_halo");
            // 我的光环
            return new BottomTab("", "我的光环", "", "",
                    R.drawable.selector_ic_user, content, linkEntity, new BottomTab.SearchStyle(),
                    false, null, null, false);
        } catch (IOException e) {
            throw HomeBottomBarHelper.<RuntimeException>sneakyThrow(e);
        }
    }

    @JvmStatic
    @NotNull
    public static SubjectRecommendEntity getGameBarRecommend() {
        try {
            String gameBarStr = SharedPrefsHelper.getString2(GAME_BAR_KEY);
            // An empty stored string means nothing is cached. Any exception while reading or
            // parsing is swallowed, and the built-in recommendation below is returned instead.
            if (!gameBarStr.isEmpty()) {
                return JsonUtils.fromJson(gameBarStr, SubjectRecommendEntity.class);
            }
        } catch (Exception ignore) {

        }

        Display display = new Display();
        return new SubjectRecommendEntity(
                "5de21b5d75e6fa054f784882", null, "游戏库", null, "游戏库",
                "block", false, false, null, null, null, display, null,
                null, 2, false, 0, 0.0f, 0, false, false,
                null, 4175690, null);
    }

    @JvmStatic
    @NotNull
    public static List<BottomTab> getBottomTabs() {
        try {
            String string = SharedPrefsHelper.getString2(HOME_BOTTOM_TAB_KEY);
            if (!string.isEmpty()) {
                // The TypeToken keeps the List element type at run time, so Gson builds BottomTab
                // objects rather than maps.
                Type type = new TypeToken<List<? extends BottomTab>>() {
                }.getType();
                return (List<BottomTab>) JsonUtils.INSTANCE.getGson().fromJson(string, type);
            }
        } catch (Exception ignore) {
        }

        // Used when nothing is cached or parsing fails; it builds the two default tabs, home
        // first.
        return CollectionsKt.listOf(getHomeTab(), getMineTab());
    }

    @JvmStatic
    public static void saveBottomTabs(@NotNull List<BottomTab> data) {
        // The list is serialized with JsonUtils.toJson and stored under HOME_BOTTOM_TAB_KEY, the
        // key getBottomTabs reads.
        SharedPrefsHelper.putString2(HOME_BOTTOM_TAB_KEY, JsonUtils.toJson(data));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
