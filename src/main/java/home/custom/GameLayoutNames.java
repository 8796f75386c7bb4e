/*
 * Builds a display label for each game style name. CardItem reads this table lazily through
 * getGameLayoutLabels and getStyleNameMap, so invoke runs once and the result is cached.
 */
package home.custom;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameLayoutNames extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
    public static final GameLayoutNames INSTANCE = new GameLayoutNames();

    public GameLayoutNames() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<String, String> invoke() {
        // Covers every key of typeCodeByName plus game_expand, which shares its label with "game".
        // The label for game_vertical_image_text is the same text as banner code 7 in
        // BannerTypeNames.
        return MapsKt.hashMapOf(TuplesKt.to("game_double_card", "双列卡片"), TuplesKt.to("game_video_horizontal_slide", "视频横屏滑动"), TuplesKt.to("game_vertical", "长列表式"), TuplesKt.to("game_vertical_slide", "滑动列表"), TuplesKt.to("game_horizontal", "图标矩阵"), TuplesKt.to("game_horizontal_slide", "图标泳道"), TuplesKt.to("game_timeline_horizontal_slide", "横向时间轴"), TuplesKt.to("gallery", "静态图集"), TuplesKt.to("gallery_slide", "横向滚动图集"), TuplesKt.to("game_fold_slide", "折叠滑动大图"), TuplesKt.to("game", "展开大图"), TuplesKt.to("game_expand", "展开大图"), TuplesKt.to("game_single_card", "单游戏卡片"), TuplesKt.to("game_double_welfare_card", "双列福利卡片"), TuplesKt.to("game_vertical_image_text", "竖式图文列表"));
    }
}
