package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.discover.CustomPageViewModel;

import tracking.page.CustomPageTracker;

import annotations3.l_2;
import annotations3.m_2;

public final class LinkPresenter extends BasePresenter {
    @l_2
    public final CustomPageTracker linkHelper;

    public LinkPresenter(@l_2 CustomPageViewModel viewModel) {
        super(viewModel);
        linkHelper = new CustomPageTracker(viewModel.getPageLocation());
    }

    public final void onLinkSelected(@l_2 LinkEntity link) {
        CustomPageTracker.reportItemEvent$default(linkHelper, getItem(), link, "", null, 8, null);
        getViewModel().navigateToLink(getItem(), link);
    }

    public final void onGameSelected(int position, @l_2 GameEntity game, @l_2 String text, @m_2 LinkEntity link) {
        linkHelper.reportItemEvent(getItem(), link, text, game);
        getViewModel().navigateToGameDetailPageByGame(getItem(), position, game, text);
    }

    public final void onLinkExposed(@l_2 LinkEntity link, @l_2 String text, @m_2 ExposureEvent event) {
        CustomPageTracker.reportItemEvent$default(linkHelper, getItem(), link, text, null, 8, null);
        getViewModel().navigateToLinkPage(getItem(), link, text, event);
    }
}
