/*
 * Handles the result of fetching one more page of games for an expandable recommendation column,
 * then writes the updated column back through the view model. On success it keeps a random
 * selection of the fetched games and moves the page counter forward. An empty page either marks a
 * first-page column as finished or restarts paging through expandColumn. A failure writes back the
 * column with a copied item state, so the list entry is refreshed with the same column data.
 */
package app.gamedetail;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.entity.DspRecommendColumnDto;
import com.gh.gamecenter.gamedetail.entity.DspRecommendColumns;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;

import androidx.annotation.NonNull;

import app.tracking.ExtensionsKt;

import app.utils.RandomUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDspGameDetailViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel$changeSubjectGames$3\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,336:1\n11095#2:337\n11430#2,3:338\n*S KotlinDebug\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel$changeSubjectGames$3\n*L\n269#1:337\n269#1:338,3\n*E\n")
public final class ColumnGamesCallback extends BiResponse<List<GameEntity>> {
    /**
     * The column entry that was expanded; every result is a copy of it, so the caller's instance
     * is only mutated by the page reset on an empty later page.
     */
    public final DspRecommendColumns item;
    /**
     * Receives the rebuilt column through replaceColumnInList, or a new expandColumn call when
     * paging restarts.
     */
    public final DspGameDetailViewModel viewModel;

    public ColumnGamesCallback(DspRecommendColumns item, DspGameDetailViewModel viewModel) {
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull List<GameEntity> data) {
        if (data.isEmpty()) {
            // Page 1 loaded with nothing: the column is written back with an item state copied
            // from the current one, and no further request is made.
            if (item.getItemState().getLoadedPage() == 1) {
                DspRecommendColumns columns = DspRecommendColumns.copyWithDefaults(item, null,
                        DspRecommendColumnDto.ItemState.copy$default(item.getItemState(), false, 0, 2, null), 1, null);
                viewModel.replaceColumnInList(columns);
            } else {
                // Start over from the first page when a later page comes back empty.
                item.getItemState().setLoadedPage(1);
                // With the page reset to 1, expandColumn asks for page loadedPage + 1, which is
                // page 2.
                viewModel.expandColumn(item);
            }
        } else {
            // The indexes come from RandomUtils.uniqueRandomInts, called with the column's game
            // count and the number of games fetched. The loop below then keeps the fetched games
            // at those positions, in the order the indexes were returned.
            int[] indexes = RandomUtils.uniqueRandomInts(item.getColumn().getGameCount(), data.size());
            ArrayList<GameEntity> src = new ArrayList<>(indexes.length);
            for (int index : indexes) {
                src.add(data.get(index));
            }
            ArrayList<GameEntity> arr = com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(src);
            GameDetailRecommendColumn column = GameDetailRecommendColumn.copy$default(item.getColumn(), null, null, null, 0, null, arr,
                    null, null, null, null, 991, null);
            // The loaded page is advanced by one, so the next expandColumn call requests the page
            // after this one. For example, loadedPage 2 becomes 3, and the next request asks for
            // page 4.
            DspRecommendColumnDto.ItemState state = item.getItemState().copy(false, item.getItemState().getLoadedPage() + 1);
            DspRecommendColumns columns = item.copy(column, state);
            viewModel.replaceColumnInList(columns);
        }
    }

    @Override
    public void onFailure(@NonNull Exception exception) throws IOException {
        // After the base class handles the exception, the column is still written back with a
        // copied item state, so the list entry is replaced and not left as it was.
        super.onFailure(exception);
        DspRecommendColumns columns = DspRecommendColumns.copyWithDefaults(item, null,
                DspRecommendColumnDto.ItemState.copy$default(item.getItemState(), false, 0, 2, null), 1, null);
        viewModel.replaceColumnInList(columns);
    }
}
