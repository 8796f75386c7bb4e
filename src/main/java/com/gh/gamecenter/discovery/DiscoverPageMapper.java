/*
 * Turns one discovery page response into its list of games for the view model's pager. On the
 * first page it also stores the response's links and tags in the view model and regroups the card
 * labels, so labels without a type can be filled from them.
 */
package com.gh.gamecenter.discovery;

import com.gh.gamecenter.entity.DiscoveryGameCardEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import utils.PreferenceHelper;

public final class DiscoverPageMapper extends Lambda<List<GameEntity>> implements Function1<DiscoveryGameCardEntity, List<GameEntity>> {

    public final int page;
    public final DiscoveryViewModel viewModel;

    public DiscoverPageMapper(int page, DiscoveryViewModel viewModel) {
        super(1);
        this.page = page;
        this.viewModel = viewModel;
    }

    @Override
    public final List<GameEntity> invoke(DiscoveryGameCardEntity discoveryGameCardEntity) {
        // The flag is cleared once a response is mapped, so only requests made while it was set
        // carry the refresh parameter that getBiPageData adds.
        PreferenceHelper.setBoolean("discover_force_refresh", false);
        if (this.page == 1) {
            DiscoveryViewModel.setLinks(this.viewModel, discoveryGameCardEntity.getLinks());
            DiscoveryViewModel.setTags(this.viewModel, discoveryGameCardEntity.getTags());
            DiscoveryViewModel.refreshCardLabels(this.viewModel);
        }
        return discoveryGameCardEntity.getGames();
    }
}
