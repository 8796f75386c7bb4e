package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import home.custom.CardItem;
import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import annotations3.l_2;
import annotations3.m_2;

public interface GameDetailNavigator {

    // Helpers that fill in default arguments for the bits set in mask.
    public final class NavigatorDefaults {
        public static void navigateToGameDetailDefault(GameDetailNavigator navigator, CardItem item, int position, GameEntity game, String text, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToGameDetailPageByGame");
            } else if ((mask & 8) != 0) {
                text = "";
            }
            navigator.navigateToGameDetailPageByGame(item, position, game, text);
        }

        public static void navigateToLinkDefault(GameDetailNavigator navigator, CardItem item, LinkEntity link, String text, ExposureEvent event, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToLinkPage");
            } else if ((mask & 4) != 0) {
                text = "";
            }
            navigator.navigateToLinkPage(item, link, text, event);
        }
    }

    void exposeGame(@l_2 CardItem item, @l_2 String gameId, @m_2 String label, int position, @m_2 ExposureEvent event);

    void navigateToComments(@l_2 CardItem item);

    void navigateToDetail(@l_2 CardItem item);

    void navigateToGameAt(@l_2 CardItem item, int position, @l_2 GameEntity game);

    void navigateToGameDetailPageByGame(@l_2 CardItem item, int position, @l_2 GameEntity game, @l_2 String text);

    void navigateToLink(@l_2 CardItem item, @l_2 LinkEntity link);

    void navigateToLinkPage(@l_2 CardItem item, @l_2 LinkEntity link, @l_2 String text, @m_2 ExposureEvent event);

    void navigateToRating(@l_2 CardItem item, @l_2 RatingComment comment);

    void navigateToRetry(@l_2 CardItem item);

    void navigateToSubject(@l_2 CardItem item, @l_2 SubjectEntity subject);

    void navigateToUser(@l_2 CardItem item, @l_2 String userId);

    void onActionDone(@l_2 CustomSubjectCollectionItem item);

    void onChildAction(@l_2 CustomSubjectCollectionItem item, int position, @l_2 CustomPageModel.CollectionModel.CollectionContent content);

    void onClose();

    void onCommentAction(@l_2 CardItem item, @l_2 String gameId, @l_2 String commentId);

    void onErrorShown(@l_2 CustomSubjectCollectionItem item);

    void onItemAction(@l_2 CustomSubjectCollectionItem item, int position, @m_2 CustomPageModel.CollectionModel.CollectionContent content);

    void onItemSelected(@l_2 CustomSubjectCollectionItem item);

    void onReload();

    void onRetry();

    void onSubjectLoaded(@l_2 String text, @l_2 SubjectEntity subject);

    void onSubjectSelected(@l_2 CustomSubjectCollectionItem item, @l_2 CustomPageModel.CollectionModel.CollectionContent content);

    void onVisibilityChanged(int position, boolean visible);
}
