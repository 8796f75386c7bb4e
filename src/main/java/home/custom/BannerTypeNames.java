/*
 * Builds a map from integer banner codes 0 through 12 to their display labels. CardItem passes the
 * single INSTANCE to LazyKt.lazy, so invoke runs on the first getBannerLabels read and the map is
 * then cached and shared.
 */
package home.custom;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BannerTypeNames extends Lambda<HashMap<Integer, String>> implements Function0<HashMap<Integer, String>> {
    public static final BannerTypeNames INSTANCE = new BannerTypeNames();

    public BannerTypeNames() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<Integer, String> invoke() {
        // Each call builds a new mutable HashMap. Callers that go through CardItem all share one
        // cached copy, so a change made by one caller is seen by every later reader.
        return MapsKt.hashMapOf(TuplesKt.to(0, "轮播banner"), TuplesKt.to(1, "导航栏"), TuplesKt.to(2, "金刚区"), TuplesKt.to(3, "横向滑动banner"), TuplesKt.to(4, "双列banner"), TuplesKt.to(5, "横排竖式卡片"), TuplesKt.to(6, "双列竖式卡片"), TuplesKt.to(7, "竖式图文列表"), TuplesKt.to(8, "横排图文列表"), TuplesKt.to(9, "内容标签泳道"), TuplesKt.to(10, "通知栏目"), TuplesKt.to(11, "公告横幅"), TuplesKt.to(12, "推荐卡片"));
    }
}
