/*
 * Stamps every game in a fetched list with the id and title of the recommendation column it was
 * loaded for. It modifies the game objects in place and returns the same list, which lets it run
 * as a map step inside loadRecommendGames.
 */
package app.gamedetail;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDspGameDetailViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel$loadDspGameList$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,336:1\n1855#2,2:337\n*S KotlinDebug\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel$loadDspGameList$1\n*L\n163#1:337,2\n*E\n")
public final class RecommendGameTagger extends Lambda implements Function1 {
    /**
     * The column whose id and title are copied onto each game; it is captured once at
     * construction.
     */
    public final GameDetailRecommendColumn recommendColumn;

    @Override
    public Object invoke(Object gameList) {
        // Untyped entry for Function1 callers; it casts the argument to List and delegates to the
        // typed overload.
        return invoke((List) gameList);
    }

    public final List<GameEntity> invoke(@NonNull List<GameEntity> gameList) {
        GameDetailRecommendColumn column = this.recommendColumn;
        // The list is changed in place. An empty list passes through unchanged.
        for (GameEntity it : gameList) {
            it.setColumnId(column.getColumnId());
            it.setColumnTitle(column.getColumnTitle());
        }
        return gameList;
    }

    public RecommendGameTagger(GameDetailRecommendColumn recommendColumn) {
        super(1);
        this.recommendColumn = recommendColumn;
    }
}
