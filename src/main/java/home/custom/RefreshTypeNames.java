/*
 * Builds display labels for refresh and ranking style names. CardItem reads this table lazily
 * through getRankingLabels, so it is built on first use and then shared.
 */
package home.custom;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RefreshTypeNames extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
    public static final RefreshTypeNames INSTANCE = new RefreshTypeNames();

    public RefreshTypeNames() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<String, String> invoke() {
        // The "top" key has no code in refreshTypeCodes, yet it shares its label with
        // ranking-list. refresh-x shares a label with refresh-slide-icon, and refresh-y with
        // refresh-slide-list; each pair also shares a code, 29 and 30.
        return MapsKt.hashMapOf(TuplesKt.to("ranking-list", "排行榜"), TuplesKt.to("top", "排行榜"), TuplesKt.to("x-slide-card", "横排滑动大卡片"), TuplesKt.to("x-slide-card-small", "横排滑动小卡片"), TuplesKt.to("refresh-slide-list", "轮换刷新-滑动列表"), TuplesKt.to("refresh-slide-icon", "轮换刷新-图标泳道"), TuplesKt.to("refresh-icons-4x2", "轮换刷新-图标矩阵"), TuplesKt.to("refresh-x", "轮换刷新-图标泳道"), TuplesKt.to("refresh-y", "轮换刷新-滑动列表"), TuplesKt.to("carousel", "轮播图"));
    }
}
