/*
 * Opens game detail and other detail pages from a context, by entity, by id or with the full set
 * of options, and passes an optional location exposure event along. DefaultArgs fills in omitted
 * arguments. Each of its methods reads a bit mask in which 1 shifted left by a parameter's
 * position marks that parameter as omitted. It substitutes the default value and forwards the call
 * to the navigator.
 */
package app.navigation;

import android.content.Context;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

/**
 * GameDetailNavigator - 游戏详情页导航服务接口
 */
public interface GameDetailNavigator {

    /**
     * 打开游戏详情页
     */
    void openGameDetail(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable GameEntity game, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.Nullable ExposureEvent locationExposure);

    /**
     * 通过游戏ID打开游戏详情页
     */
    void openGameDetailById(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String gameId, @org.jetbrains.annotations.Nullable String entrance, boolean isAd, boolean showCollection, boolean scrollToComment, boolean useRefs, @org.jetbrains.annotations.Nullable ExposureEvent locationExposure);

    /**
     * 打开游戏详情页（完整参数版本）
     */
    void openGameDetailFull(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable GameEntity game, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.NotNull String entranceDetail, boolean refresh, boolean showCollection, boolean scrollToComment, @org.jetbrains.annotations.Nullable ExposureEvent locationExposure);

    /**
     * 打开详情页面
     */
    void openDetailPage(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String link, @org.jetbrains.annotations.Nullable String path, @org.jetbrains.annotations.Nullable ExposureEvent locationExposure);

    /**
     * Static helpers whose trailing marker must be null; any non-null marker throws
     * UnsupportedOperationException before the navigator is called.
     */
    final class DefaultArgs {
        public static void openGameDetailFull(GameDetailNavigator navigator, Context context, GameEntity game, String entrance, String entranceDetail, boolean refresh, boolean showCollection, boolean scrollToComment, ExposureEvent locationExposure, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startGameDetailActivity");
            }
            // Bits 8, 16, 32, 64 and 128 default entranceDetail to "", the three flags to false
            // and the exposure to null. For example, mask 136 (8 + 128) forwards "" and null and
            // keeps refresh, showCollection and scrollToComment as passed.
            String detailArg = (mask & 8) != 0 ? "" : entranceDetail;
            boolean refreshArg = (mask & 16) != 0 ? false : refresh;
            boolean showCollectionArg = (mask & 32) != 0 ? false : showCollection;
            boolean scrollArg = (mask & 64) != 0 ? false : scrollToComment;
            if ((mask & 128) != 0) {
                locationExposure = null;
            }
            navigator.openGameDetailFull(context, game, entrance, detailArg, refreshArg, showCollectionArg, scrollArg, locationExposure);
        }

        public static void openGameDetailById(GameDetailNavigator navigator, Context context, String gameId, String entrance, boolean isAd, boolean showCollection, boolean scrollToComment, boolean useRefs, ExposureEvent locationExposure, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startGameDetailActivity");
            }
            // Bit 4 is not consulted, so entrance is always forwarded as given. Bits 8 to 64
            // default isAd, showCollection, scrollToComment and useRefs to false, and bit 128
            // drops the exposure.
            boolean isAdArg = (mask & 8) != 0 ? false : isAd;
            boolean showCollectionArg = (mask & 16) != 0 ? false : showCollection;
            boolean scrollArg = (mask & 32) != 0 ? false : scrollToComment;
            boolean useRefsArg = (mask & 64) != 0 ? false : useRefs;
            if ((mask & 128) != 0) {
                locationExposure = null;
            }
            navigator.openGameDetailById(context, gameId, entrance, isAdArg, showCollectionArg, scrollArg, useRefsArg, locationExposure);
        }
    }
}
