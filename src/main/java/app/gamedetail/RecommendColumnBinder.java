/*
 * Tags every game in a list with the id and title of one captured recommend column and returns the
 * same list object, changed in place.
 */
package app.gamedetail;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nGameDetailViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/GameDetailViewModel$loadDspGames$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1341:1\n1855#2,2:1342\n*S KotlinDebug\n*F\n+ 1 GameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/GameDetailViewModel$loadDspGames$1\n*L\n486#1:1342,2\n*E\n")
public final class RecommendColumnBinder extends Lambda implements Function1 {
    public final GameDetailRecommendColumn $column;

    public RecommendColumnBinder(GameDetailRecommendColumn gameDetailRecommendColumn) {
        super(1);
        this.$column = gameDetailRecommendColumn;
    }

    @Override
    public Object invoke(Object gameList) {
        return invoke((List<GameEntity>) gameList);
    }

    public final List<GameEntity> invoke(@NotNull List<GameEntity> gameList) {
        // A null list throws here, before any game is touched.
        Intrinsics.checkNotNullParameter(gameList, "gameList");
        GameDetailRecommendColumn gameDetailRecommendColumn = this.$column;
        for (GameEntity gameEntity : gameList) {
            // Any column id or title a game already had is overwritten; an empty list comes back
            // unchanged.
            gameEntity.setColumnId(gameDetailRecommendColumn.getColumnId());
            gameEntity.setColumnTitle(gameDetailRecommendColumn.getColumnTitle());
        }
        // The argument itself is returned rather than a copy, so the caller's list already holds
        // the tags.
        return gameList;
    }
}
