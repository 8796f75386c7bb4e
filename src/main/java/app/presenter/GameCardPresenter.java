package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import tracking.page.GameCardTracker;

import org.jetbrains.annotations.NotNull;

public final class GameCardPresenter extends BasePresenter {
    @NotNull
    public final GameCardTracker gameHelper;

    public GameCardPresenter(@NotNull CustomPageViewModel viewModel) {
        super(viewModel);
        this.gameHelper = new GameCardTracker(viewModel.getPageLocation());
    }

    public final void onGameAction(int position, @NotNull GameEntity gameEntity) {
        GameDetailNavigator.NavigatorDefaults.navigateToGameDetailDefault(getViewModel(), getItem(), position, gameEntity, null, 8, null);
        if (gameEntity.isPluginGame()) {
            this.gameHelper.reportGameCardEvent("", gameEntity);
        } else {
            this.gameHelper.reportGameCardClick(getItem(), gameEntity);
        }
    }

    public final void onLinkAction(@NotNull LinkEntity link) {
        this.gameHelper.reportGameCardEvent("", null);
        getViewModel().navigateToLinkPage(getItem(), link, "", null);
    }
}
