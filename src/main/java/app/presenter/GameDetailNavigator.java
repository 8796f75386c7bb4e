/*
 * Declares callbacks for card navigation, game exposure and subject-collection events; each
 * callback takes the card item or collection item it concerns. The nested NavigatorDefaults class
 * supplies default text for the two methods that take a text argument. It rejects any call that
 * passes a non-null handler.
 */
package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import home.custom.CardItem;
import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GameDetailNavigator {

    // Helpers that fill in default arguments for the bits set in mask.
    public final class NavigatorDefaults {
        public static void navigateToGameDetailDefault(GameDetailNavigator navigator, CardItem item, int position, GameEntity game, String text, int mask, Object handler) {
            // A non-null handler always throws UnsupportedOperationException before any default is
            // applied, so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToGameDetailPageByGame");
            } else if ((mask & 8) != 0) {
                // Only bit 8 is tested and it replaces text with "". For example, mask 8 with text
                // null calls through with "". Item, position and game always pass through as
                // given.
                text = "";
            }
            navigator.navigateToGameDetailPageByGame(item, position, game, text);
        }

        public static void navigateToLinkDefault(GameDetailNavigator navigator, CardItem item, LinkEntity link, String text, ExposureEvent event, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToLinkPage");
            } else if ((mask & 4) != 0) {
                // Here bit 4 selects text, the third argument. Item, link and event always pass
                // through unchanged.
                text = "";
            }
            navigator.navigateToLinkPage(item, link, text, event);
        }
    }

    /**
     * Label and event may be null; item and gameId may not.
     */
    void exposeGame(@NotNull CardItem item, @NotNull String gameId, @Nullable String label, int position, @Nullable ExposureEvent event);

    void navigateToComments(@NotNull CardItem item);

    void navigateToDetail(@NotNull CardItem item);

    void navigateToGameAt(@NotNull CardItem item, int position, @NotNull GameEntity game);

    /**
     * Unlike navigateToGameAt, this method carries a text argument. NavigatorDefaults fills it
     * with "" when bit 8 is set.
     */
    void navigateToGameDetailPageByGame(@NotNull CardItem item, int position, @NotNull GameEntity game, @NotNull String text);

    void navigateToLink(@NotNull CardItem item, @NotNull LinkEntity link);

    /**
     * Event may be null. Text is filled with "" by NavigatorDefaults when bit 4 is set.
     */
    void navigateToLinkPage(@NotNull CardItem item, @NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent event);

    void navigateToRating(@NotNull CardItem item, @NotNull RatingComment comment);

    void navigateToRetry(@NotNull CardItem item);

    void navigateToSubject(@NotNull CardItem item, @NotNull SubjectEntity subject);

    void navigateToUser(@NotNull CardItem item, @NotNull String userId);

    void onActionDone(@NotNull CustomSubjectCollectionItem item);

    void onChildAction(@NotNull CustomSubjectCollectionItem item, int position, @NotNull CustomPageModel.CollectionModel.CollectionContent content);

    void onClose();

    void onCommentAction(@NotNull CardItem item, @NotNull String gameId, @NotNull String commentId);

    void onErrorShown(@NotNull CustomSubjectCollectionItem item);

    /**
     * Content may be null here, unlike onChildAction and onSubjectSelected, which require it.
     */
    void onItemAction(@NotNull CustomSubjectCollectionItem item, int position, @Nullable CustomPageModel.CollectionModel.CollectionContent content);

    void onItemSelected(@NotNull CustomSubjectCollectionItem item);

    void onReload();

    void onRetry();

    void onSubjectLoaded(@NotNull String text, @NotNull SubjectEntity subject);

    void onSubjectSelected(@NotNull CustomSubjectCollectionItem item, @NotNull CustomPageModel.CollectionModel.CollectionContent content);

    void onVisibilityChanged(int position, boolean visible);
}
