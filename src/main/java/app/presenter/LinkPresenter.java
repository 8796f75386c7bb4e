/*
 * Reports link and game selections on a link card through a CustomPageTracker tied to the view
 * model's page location, then forwards each selection to the view model. Every handler sends its
 * report before forwarding.
 */
package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import tracking.page.CustomPageTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LinkPresenter extends BasePresenter {
    @NotNull
    public final CustomPageTracker linkHelper;

    public LinkPresenter(@NotNull CustomPageViewModel viewModel) {
        super(viewModel);
        linkHelper = new CustomPageTracker(viewModel.getPageLocation());
    }

    public final void onLinkSelected(@NotNull LinkEntity link) {
        // Passes no game and mask 8 to the tracker's default-argument helper. The view model then
        // gets a link-column click rather than a plain link click.
        CustomPageTracker.reportItemEvent$default(linkHelper, getItem(), link, "", null, 8, null);
        getViewModel().onLinkColumnClick(getItem(), link);
    }

    public final void onGameSelected(int position, @NotNull GameEntity game, @NotNull String text, @Nullable LinkEntity link) {
        linkHelper.reportItemEvent(getItem(), link, text, game);
        // The same text reaches both the tracker and the view model's game click.
        getViewModel().onGameClick(getItem(), position, game, text);
    }

    public final void onLinkExposed(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent event) {
        CustomPageTracker.reportItemEvent$default(linkHelper, getItem(), link, text, null, 8, null);
        // Unlike onLinkSelected, this forwards the text and exposure event to the view model's
        // ordinary link click.
        getViewModel().onLinkClick(getItem(), link, text, event);
    }
}
