/*
 * Handles game and link taps on a game card. Each tap is forwarded to the view model and also
 * reported through one of two trackers that share the view model's page location.
 */
package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import tracking.page.CustomPageTracker;
import tracking.page.GameEntryTracker;

import org.jetbrains.annotations.NotNull;

public final class GameCardPresenter extends BasePresenter {
    @NotNull
    public final GameEntryTracker gameHelper;
    @NotNull
    public final CustomPageTracker cardHelper;

    public GameCardPresenter(@NotNull CustomPageViewModel viewModel) {
        super(viewModel);
        this.gameHelper = new GameEntryTracker(viewModel.getPageLocation());
        this.cardHelper = new CustomPageTracker(viewModel.getPageLocation());
    }

    public final void onGameAction(int position, @NotNull GameEntity gameEntity) {
        getViewModel().onGameClick(getItem(), position, gameEntity, "");
        // Plugin games are reported through the game-entry tracker with empty text, after the view
        // model has been told. Other games go to the page tracker with no link.
        if (gameEntity.isPluginGame()) {
            this.gameHelper.reportGameEvent("", gameEntity);
        } else {
            this.cardHelper.reportItemEvent(getItem(), null, "", gameEntity);
        }
    }

    public final void onLinkAction(@NotNull LinkEntity link) {
        // Reports with empty text and no game before the link navigation.
        this.gameHelper.reportGameEvent("", null);
        getViewModel().onLinkClick(getItem(), link, "", null);
    }
}
