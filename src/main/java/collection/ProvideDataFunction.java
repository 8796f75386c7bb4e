/*
 * Serves as the flatMap step for every page in GamesCollectionViewModel.fetchFlowable through one
 * shared INSTANCE that holds no state. invoke mutates each entity in the incoming list, replacing
 * its games with the result of RegionSettingHelper.filterSimpleGames. It then wraps that same list
 * in a Single.
 */
package collection;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.entity.GamesCollectionEntity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Filters each collection's games by region before emitting the list.
public final class ProvideDataFunction extends Lambda<SingleSource<? extends List<GamesCollectionEntity>>>
        implements Function1<List<GamesCollectionEntity>, SingleSource<? extends List<GamesCollectionEntity>>> {
    public static final ProvideDataFunction INSTANCE = new ProvideDataFunction();

    public ProvideDataFunction() {
        super(1);
    }

    @Override
    @NotNull
    public final SingleSource<? extends List<GamesCollectionEntity>> invoke(@NotNull final List<GamesCollectionEntity> data) {
        // Filtering runs eagerly on whichever thread delivers the upstream value, before anyone
        // subscribes to the returned Single. An empty list is emitted as is.
        for (GamesCollectionEntity gamesCollectionEntity : data) {
            gamesCollectionEntity.setGames(RegionSettingHelper.filterSimpleGames(gamesCollectionEntity.getGames()));
        }
        return Single.create(emitter -> emitData(data, emitter));
    }

    /**
     * Emits the already filtered list unchanged, so subscribers get the same list object that was
     * passed to invoke.
     */
    private static final void emitData(List data, SingleEmitter emitter) {
        emitter.onSuccess(data);
    }
}
