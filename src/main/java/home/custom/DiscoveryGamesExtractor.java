/*
 * Maps a discovery game card to its games list. CustomPageRemoteDataSource applies the shared
 * INSTANCE in loadDiscoverGames to each response.
 */
package home.custom;

import com.gh.gamecenter.entity.DiscoveryGameCardEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DiscoveryGamesExtractor extends Lambda<List<? extends GameEntity>>
        implements Function1<DiscoveryGameCardEntity, List<? extends GameEntity>> {

    public static final DiscoveryGamesExtractor INSTANCE = new DiscoveryGamesExtractor();

    @Override
    public final List<GameEntity> invoke(@NotNull DiscoveryGameCardEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns whatever getGames returns, without filtering.
        return it.getGames();
    }

    public DiscoveryGamesExtractor() {
        super(1);
    }
}
