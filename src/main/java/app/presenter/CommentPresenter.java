/*
 * Turns user actions on a comment-style card into view-model callbacks and tracking reports. Each
 * handler reads the item bound through BasePresenter, so binding must happen first. Most handlers
 * forward straight to one view-model method. Text and submit events go only to the
 * GameEntryTracker, which is built from the view model's page location. onCommentsOpened and
 * onRetryClicked first send an empty-text button report through sendText$default, then forward to
 * the view model.
 */
package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import home.custom.CardItem;
import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import tracking.page.GameEntryTracker;

import com.gh.download.DownloadEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentPresenter extends BasePresenter {
    @NotNull
    public final GameEntryTracker helper;

    public CommentPresenter(@NotNull CustomPageViewModel viewModel) {
        super(viewModel);
        this.helper = new GameEntryTracker(viewModel.getPageLocation());
    }

    // Fills in default arguments for the bits set in mask.
    public static void sendText$default(CommentPresenter presenter, String text, String buttonType, GameEntity game, LinkEntity link, int mask, Object handler) {
        // Bits 2, 4 and 8 reset buttonType, game and link. No bit is tested for text, so text
        // always passes through unchanged.
        if ((mask & 2) != 0) {
            buttonType = "";
        }
        if ((mask & 4) != 0) {
            game = null;
        }
        if ((mask & 8) != 0) {
            link = null;
        }
        presenter.sendText(text, buttonType, game, link);
    }

    public final void onCommentsOpened() {
        // Mask 14 is 2+4+8, so this reports text "", buttonType "", and a null game and link
        // before the view model's manage handler runs.
        sendText$default(this, "", null, null, null, 14, null);
        getViewModel().onManageClick(getItem());
    }

    public final void onCommentClicked(@NotNull String gameId, @NotNull String commentId) {
        getViewModel().onCommentClick(getItem(), gameId, commentId);
    }

    public final void onGameClicked(int position, @NotNull GameEntity game) {
        getViewModel().onGameClick(getItem(), position, game, "");
    }

    public final void onGameExposed(@NotNull String gameId, @Nullable String label, int position, @Nullable ExposureEvent event) {
        getViewModel().onGameIconClick(getItem(), gameId, label, position);
    }

    public final void onGameLongPressed(int position, @NotNull GameEntity game) {
        getViewModel().onGameExposure(getItem(), position, game);
    }

    public final void onLinkClicked(@NotNull LinkEntity linkEntity) {
        // Reports the click to the tracker first, then forwards the same item and link.
        // onLinkOpened does the forward without the report.
        this.helper.reportLinkClick(getItem(), linkEntity);
        getViewModel().onLinkClick(getItem(), linkEntity, "", null);
    }

    public final void onLinkOpened(@NotNull LinkEntity link) {
        getViewModel().onLinkClick(getItem(), link, "", null);
    }

    public final void onRatingClicked(@NotNull RatingComment comment) {
        getViewModel().onRatingCommentClick(getItem(), comment);
    }

    public final void onRetryClicked() {
        // Same empty report as onCommentsOpened, followed by the entrance handler instead of the
        // manage handler.
        sendText$default(this, "", null, null, null, 14, null);
        getViewModel().onEntranceClick(getItem());
    }

    public final void onSubjectAction(int position, @NotNull CustomPageModel.CollectionModel.CollectionContent subjectEntity) {
        CardItem item = getItem();
        // Column collections go to the subject handler and other subject collections go to the
        // game handler. Any other item type falls through both checks and nothing happens.
        if ((item instanceof CustomSubjectCollectionItem) && ((CustomSubjectCollectionItem) item).isColumnCollection()) {
            getViewModel().onCollectionSubjectClick((CustomSubjectCollectionItem) item, position, subjectEntity);
        } else if (item instanceof CustomSubjectCollectionItem) {
            getViewModel().onCollectionGameClick((CustomSubjectCollectionItem) item, position, subjectEntity);
        }
    }

    public final void onTagClicked() {
        // Uses the bound item's own link rather than one passed in by the caller.
        getViewModel().onLinkClick(getItem(), getItem().getLink(), "", null);
    }

    public final void onTextClicked(@NotNull String text, @Nullable GameEntity game) {
        // This handler and onTextSubmitted only report to the tracker and never reach the view
        // model.
        this.helper.reportGameEvent(text, game);
    }

    public final void onTextSubmitted(@NotNull String text, @Nullable DownloadEntity downloadEntity) {
        this.helper.reportGameEntry(text, downloadEntity);
    }

    public final void onUserFollowed(@NotNull String userId) {
        getViewModel().onUserClick(getItem(), userId);
    }

    public final void onUserTapped(@NotNull String userId) {
        getViewModel().onUserClick(getItem(), userId);
    }

    public final void sendText(@NotNull String text, @NotNull String buttonType, @Nullable GameEntity game, @Nullable LinkEntity link) {
        this.helper.reportHomeButtonClick(text, buttonType, game, link);
    }
}
