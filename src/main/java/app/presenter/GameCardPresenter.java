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
        getViewModel().onGameClick(getItem(), position, gameEntity, "");
        if (gameEntity.isPluginGame()) {
            this.gameHelper.reportGameCardEvent("", gameEntity);
        } else {
            this.gameHelper.reportGameCardClick(getItem(), gameEntity);
        }
    }

    public final void onLinkAction(@NotNull LinkEntity link) {
        this.gameHelper.reportGameCardEvent("", null);
        getViewModel().onLinkClick(getItem(), link, "", null);
    }
}
