package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.discover.CustomPageViewModel;

import home.custom.CardItem;
import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import tracking.page.GameEntryTracker;

import com.gh.download.DownloadEntity;

import annotations3.l_2;
import annotations3.m_2;

public final class CommentPresenter extends BasePresenter {
    @l_2
    public final GameEntryTracker helper;

    public CommentPresenter(@l_2 CustomPageViewModel viewModel) {
        super(viewModel);
        this.helper = new GameEntryTracker(viewModel.getPageLocation());
    }

    // Fills in default arguments for the bits set in mask.
    public static void sendText$default(CommentPresenter presenter, String text, String buttonType, GameEntity game, LinkEntity link, int mask, Object handler) {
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
        sendText$default(this, "", null, null, null, 14, null);
        getViewModel().navigateToComments(getItem());
    }

    public final void onCommentClicked(@l_2 String gameId, @l_2 String commentId) {
        getViewModel().onCommentAction(getItem(), gameId, commentId);
    }

    public final void onGameClicked(int position, @l_2 GameEntity game) {
        GameDetailNavigator.NavigatorDefaults.navigateToGameDetailDefault(getViewModel(), getItem(), position, game, null, 8, null);
    }

    public final void onGameExposed(@l_2 String gameId, @m_2 String label, int position, @m_2 ExposureEvent event) {
        getViewModel().exposeGame(getItem(), gameId, label, position, event);
    }

    public final void onGameLongPressed(int position, @l_2 GameEntity game) {
        getViewModel().navigateToGameAt(getItem(), position, game);
    }

    public final void onLinkClicked(@l_2 LinkEntity linkEntity) {
        this.helper.reportLinkClick(getItem(), linkEntity);
        getViewModel().navigateToLinkPage(getItem(), linkEntity, "", null);
    }

    public final void onLinkOpened(@l_2 LinkEntity link) {
        getViewModel().navigateToLinkPage(getItem(), link, "", null);
    }

    public final void onRatingClicked(@l_2 RatingComment comment) {
        getViewModel().navigateToRating(getItem(), comment);
    }

    public final void onRetryClicked() {
        sendText$default(this, "", null, null, null, 14, null);
        getViewModel().navigateToRetry(getItem());
    }

    public final void onSubjectAction(int position, @l_2 CustomPageModel.CollectionModel.CollectionContent subjectEntity) {
        CardItem item = getItem();
        if ((item instanceof CustomSubjectCollectionItem) && ((CustomSubjectCollectionItem) item).isColumnCollection()) {
            getViewModel().onItemAction((CustomSubjectCollectionItem) item, position, subjectEntity);
        } else if (item instanceof CustomSubjectCollectionItem) {
            getViewModel().onChildAction((CustomSubjectCollectionItem) item, position, subjectEntity);
        }
    }

    public final void onTagClicked() {
        getViewModel().navigateToDetail(getItem());
    }

    public final void onTextClicked(@l_2 String text, @m_2 GameEntity game) {
        this.helper.reportGameEvent(text, game);
    }

    public final void onTextSubmitted(@l_2 String text, @m_2 DownloadEntity downloadEntity) {
        this.helper.reportGameEntry(text, downloadEntity);
    }

    public final void onUserFollowed(@l_2 String userId) {
        getViewModel().navigateToUser(getItem(), userId);
    }

    public final void onUserTapped(@l_2 String userId) {
        getViewModel().navigateToUser(getItem(), userId);
    }

    public final void sendText(@l_2 String text, @l_2 String buttonType, @m_2 GameEntity game, @m_2 LinkEntity link) {
        this.helper.reportHomeButtonClick(text, buttonType, game, link);
    }
}
