package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.discover.CustomPageViewModel;

import tracking.page.GameCardTracker;

import annotations3.l_2;

public final class GameCardPresenter extends BasePresenter {
    @l_2
    public final GameCardTracker gameHelper;

    public GameCardPresenter(@l_2 CustomPageViewModel viewModel) {
        super(viewModel);
        this.gameHelper = new GameCardTracker(viewModel.getPageLocation());
    }

    public final void onGameAction(int position, @l_2 GameEntity gameEntity) {
        GameDetailNavigator.NavigatorDefaults.navigateToGameDetailDefault(getViewModel(), getItem(), position, gameEntity, null, 8, null);
        if (gameEntity.isPluginGame()) {
            this.gameHelper.reportGameCardEvent("", gameEntity);
        } else {
            this.gameHelper.reportGameCardClick(getItem(), gameEntity);
        }
    }

    public final void onLinkAction(@l_2 LinkEntity link) {
        this.gameHelper.reportGameCardEvent("", null);
        getViewModel().navigateToLinkPage(getItem(), link, "", null);
    }
}
