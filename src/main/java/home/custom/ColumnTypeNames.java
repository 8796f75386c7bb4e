/*
 * Builds the column label table, mapping a link type string to its display label. CardItem wraps
 * INSTANCE in LazyKt.lazy and reads the table in getLayoutLabel, so invoke runs on the first
 * lookup.
 */
package home.custom;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ColumnTypeNames extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
    public static final ColumnTypeNames INSTANCE = new ColumnTypeNames();

    public ColumnTypeNames() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<String, String> invoke() {
        // Many types share a label: column and game share one; article, community_article, video
        // and question share another; the three recently-played types share a third.
        // accelerator_recently_played, ranking-list and pk have no entry, so they give "".
        return MapsKt.hashMapOf(TuplesKt.to("column", "游戏专题"), TuplesKt.to("game", "游戏专题"), TuplesKt.to("dsp_game_column", "dsp广告专题"), TuplesKt.to("article", "内容卡片"), TuplesKt.to("community_article", "内容卡片"), TuplesKt.to("video", "内容卡片"), TuplesKt.to("question", "内容卡片"), TuplesKt.to("plugin_area", "插件化区域"), TuplesKt.to("cwzs_recently_played", "最近在玩"), TuplesKt.to("qq_game_recently_played", "最近在玩"), TuplesKt.to("wechat_game_recently_played", "最近在玩"), TuplesKt.to("qq_mini_game_column_detail", "QQ小游戏专题"), TuplesKt.to("wechat_game_column_detail", "微信小游戏专题"), TuplesKt.to("wechat_game_cpm_column_detail", "微信小游戏专题"), TuplesKt.to("halo_recommend", "光环推荐"), TuplesKt.to("column_collection", "专题合集"), TuplesKt.to("game_list_collection", "游戏单合集"), TuplesKt.to("column_test_v2", "新游开测"), TuplesKt.to("common_collection", "通用内容合集"), TuplesKt.to("top_game_comment", "安利墙"));
    }
}
