/*
 * Turns one page of the discovery-games response into its game list, inside the map step that
 * DiscoveryViewModel.fetchObservable builds. It keeps the requested page number and the owning
 * view model. On page 1 it also copies the response's game tag links and user tags into the view
 * model and regroups card labels, and on every page it clears the force-refresh flag.
 */
package discovery;

import com.gh.gamecenter.entity.DiscoveryGameCardEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import app.utils.SharedPrefsHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DiscoveryViewModel$DiscoveryPageLoader extends Lambda<List<GameEntity>> implements Function1<DiscoveryGameCardEntity, List<GameEntity>> {
    public final int page;
    public final DiscoveryViewModel viewModel;

    public DiscoveryViewModel$DiscoveryPageLoader(int i, DiscoveryViewModel discoveryViewModel) {
        super(1);
        this.page = i;
        this.viewModel = discoveryViewModel;
    }

    @Override
    public final List<GameEntity> invoke(@NotNull DiscoveryGameCardEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Cleared once a page arrives, so only requests made while the flag was still set send
        // refresh=true in fetchObservable.
        SharedPrefsHelper.putBoolean2("discover_force_refresh", false);
        // Only page 1 supplies the tags that fill card labels; groupCardLabels reads both fields,
        // so it must run after they are assigned.
        if (this.page == 1) {
            this.viewModel.linkEntities = it.getGameTags();
            this.viewModel.tags = it.getUserTags();
            this.viewModel.groupCardLabels();
        }
        return it.getGames();
    }
}
