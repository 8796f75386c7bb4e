/*
 * Extracts the linked recommend columns from a game detail response, returning an empty list when
 * the response has none. Before returning, it region-filters the games of every column whose type
 * is "column" and writes them back onto the column. It mutates the response's own column objects
 * and returns that same list.
 */
package app.gamedetail;

import kotlin.collections.CollectionsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDspGameDetailViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel$loadRecommendData$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,336:1\n1855#2,2:337\n*S KotlinDebug\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel$loadRecommendData$1\n*L\n82#1:337,2\n*E\n")
public final class RecommendColumnMapper extends Lambda<List<? extends GameDetailRecommendColumn>>
        implements Function1<GameDetailData, List<? extends GameDetailRecommendColumn>> {

    public static final RecommendColumnMapper INSTANCE = new RecommendColumnMapper();

    public RecommendColumnMapper() {
        super(1);
    }

    @Override
    public final List<GameDetailRecommendColumn> invoke(@NonNull GameDetailData it) {
        List<GameDetailRecommendColumn> columnsResponse = it.getLinkColumnRecommend();
        if (columnsResponse != null) {
            for (GameDetailRecommendColumn column : columnsResponse) {
                // Only plain columns are filtered here. CPM and DSP columns get their games from
                // later requests, so their games are left untouched at this stage.
                if (Intrinsics.areEqual(column.getType(), "column")) {
                    column.setColumnGames(RegionSettingHelper.filterGameEntities(column.getColumnGames()));
                }
            }
        }
        // The getter is read again after the loop. A null result becomes
        // CollectionsKt.emptyList(), so the zip in loadRecommendData always receives a list.
        List<GameDetailRecommendColumn> columnsResponse2 = it.getLinkColumnRecommend();
        return columnsResponse2 == null ? CollectionsKt.emptyList() : columnsResponse2;
    }
}
