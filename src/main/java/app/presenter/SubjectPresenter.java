/*
 * Handles taps on subject-collection cards, choosing a tracking call and a view-model callback
 * from the collection kind and its style. Every handler goes through withGameItem, so nothing
 * happens, not even tracking, when the bound item is not a CustomSubjectCollectionItem. Within a
 * handler the report runs first, then the view-model call; openGame only reports. Column
 * collections mostly use the item-event report, while other collections use the game-click,
 * collect-click or more-click reports.
 */
package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import home.custom.CardItem;
import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import tracking.page.GameTrackerHelper;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class SubjectPresenter extends BasePresenter {
    @NotNull
    public final GameTrackerHelper helper;

    public SubjectPresenter(@NotNull CustomPageViewModel viewModel) {
        super(viewModel);
        helper = new GameTrackerHelper(viewModel.getPageLocation());
    }

    // Bit 4 of the mask leaves the subject out.
    public static void navigateToGame$default(SubjectPresenter presenter, int position, GameEntity game, CustomPageModel.CollectionModel.CollectionContent subject, int mask, Object handler) {
        // Example: mask 4 passes null as the subject, while mask 0 passes the given subject. No
        // other bit is tested.
        presenter.navigateToGame(position, game, (mask & 4) != 0 ? null : subject);
    }

    // Bit 4 of the mask leaves the subject out.
    public static void openGame$default(SubjectPresenter presenter, int position, GameEntity gameEntity, CustomPageModel.CollectionModel.CollectionContent subject, int mask, Object handler) {
        presenter.openGame(position, gameEntity, (mask & 4) != 0 ? null : subject);
    }

    // Runs the action only when the bound item is a subject collection.
    public final void withGameItem(kotlin.jvm.functions.Function1<? super CustomSubjectCollectionItem, Unit> action) {
        CardItem item = getItem();
        // Any other card type, and a null item, becomes null here, so the action is skipped
        // without effect.
        if (!(item instanceof CustomSubjectCollectionItem)) {
            item = null;
        }
        CustomSubjectCollectionItem customSubjectCollectionItem = (CustomSubjectCollectionItem) item;
        if (customSubjectCollectionItem != null) {
            action.invoke(customSubjectCollectionItem);
        }
    }

    public final void onItemClicked() {
        withGameItem(it -> {
            GameTrackerHelper.reportWithParams$default(helper, it, "", null, 4, null);
            getViewModel().onCollectionTitleClick(it);
            return Unit.INSTANCE;
        });
    }

    public final void onChildItemClicked(int position, @NotNull CustomPageModel.CollectionModel.CollectionContent subject) {
        withGameItem(it -> {
            // Column collections report the subject as an item event. Other collections report a
            // collect click with the subject's id and title.
            if (it.isColumnCollection()) {
                GameTrackerHelper.reportItemEvent$default(helper, it, subject, null, "", null, 16, null);
                getViewModel().onCollectionSubjectClick(it, position, subject);
            } else {
                helper.reportGameCollectClick(it, subject.getId(), subject.getTitle());
                getViewModel().onCollectionGameClick(it, position, subject);
            }
            return Unit.INSTANCE;
        });
    }

    public final void navigateToGame(int position, @NotNull GameEntity game, @Nullable CustomPageModel.CollectionModel.CollectionContent subject) {
        withGameItem(it -> {
            // Special games always use the full item-event report, whatever the collection kind.
            if (game.isSpecialGame()) {
                helper.reportItemEvent(it, subject, game, "", null);
            } else if (it.isColumnCollection()) {
                GameTrackerHelper.reportItemEvent$default(helper, it, subject, game, "", null, 16, null);
            } else {
                String id = game.getId();
                String name = game.getName();
                // A null game name is reported as "".
                helper.reportGameClick(it, id, name == null ? "" : name);
            }
            // Runs after whichever report was chosen, in all three branches.
            getViewModel().onGameClick(it, position, game, "");
            return Unit.INSTANCE;
        });
    }

    public final void onLinkClicked(@NotNull LinkEntity link) {
        withGameItem(it -> {
            helper.reportItemEvent(it, null, null, "", link);
            getViewModel().onLinkClick(it, link, "", null);
            return Unit.INSTANCE;
        });
    }

    public final void onRefreshClicked() {
        withGameItem(it -> {
            if (it.isColumnCollection()) {
                GameTrackerHelper.reportItemEvent$default(helper, it, null, null, "", null, 16, null);
                // The style check is case-sensitive: a style containing "refresh" anywhere
                // matches, but "Refresh" does not.
                if (StringsKt.contains(it.getData().getStyle(), "refresh", false)) {
                    CustomPageModel.CollectionModel.CollectionContent content = it.getCurrentItem();
                    // With no current item, a refresh-style column card does nothing after its
                    // report.
                    if (content != null) {
                        getViewModel().onSubjectTypeClick(it, content);
                    }
                } else {
                    // Column cards without the refresh style pass position -1 and null content.
                    getViewModel().onCollectionSubjectClick(it, -1, null);
                }
            } else if (StringsKt.contains(it.getData().getStyle(), "refresh", false)) {
                CustomPageModel.CollectionModel.CollectionContent content = it.getCurrentItem();
                if (content != null) {
                    // Id and title are read from the current item again, and each falls back to ""
                    // when missing. For example, a current item with a null title is reported with
                    // name "".
                    CustomPageModel.CollectionModel.CollectionContent idSource = it.getCurrentItem();
                    String name = "";
                    String id;
                    if (idSource == null || (id = idSource.getId()) == null) {
                        id = "";
                    }
                    CustomPageModel.CollectionModel.CollectionContent nameSource = it.getCurrentItem();
                    if (nameSource != null) {
                        String value = nameSource.getTitle();
                        if (value != null) {
                            name = value;
                        }
                    }
                    helper.reportGameCollectClick(it, id, name);
                    // Passes position -1 with the current item as the content.
                    getViewModel().onCollectionGameClick(it, -1, content);
                } else {
                    // A refresh-style card with no current item takes the same more-click path as
                    // cards without the refresh style.
                    GameTrackerHelper.reportWithParams$default(helper, it, "", null, 4, null);
                    getViewModel().onCollectionMoreClick(it);
                }
            } else {
                GameTrackerHelper.reportWithParams$default(helper, it, "", null, 4, null);
                getViewModel().onCollectionMoreClick(it);
            }
            return Unit.INSTANCE;
        });
    }

    public final void onUserClicked(@NotNull String userId) {
        withGameItem(it -> {
            helper.reportProfileClick(it, userId);
            getViewModel().onUserClick(it, userId);
            return Unit.INSTANCE;
        });
    }

    public final void onPlaceholderClicked() {
        withGameItem(it -> {
            // Column cards report as an item event and others with plain params; both then request
            // a rotate refresh.
            if (it.isColumnCollection()) {
                GameTrackerHelper.reportItemEvent$default(helper, it, null, null, "", null, 16, null);
            } else {
                GameTrackerHelper.reportWithParams$default(helper, it, "", null, 4, null);
            }
            getViewModel().onRotateRefresh(it);
            return Unit.INSTANCE;
        });
    }

    public final void openGame(int position, @NotNull GameEntity gameEntity, @Nullable CustomPageModel.CollectionModel.CollectionContent subject) {
        withGameItem(it -> {
            if (gameEntity.isSpecialGame()) {
                helper.reportItemEvent(it, subject, gameEntity, "", null);
            } else if (it.isColumnCollection()) {
                GameTrackerHelper.reportItemEvent$default(helper, it, subject, gameEntity, "", null, 16, null);
            } else {
                // Non-special games in non-column collections get only the plain params report,
                // not a game-click report as in navigateToGame. No view-model call follows in any
                // branch.
                GameTrackerHelper.reportWithParams$default(helper, it, "", null, 4, null);
            }
            return Unit.INSTANCE;
        });
    }

    public final void onLinkTapped(@NotNull LinkEntity link) {
        withGameItem(it -> {
            if (it.isColumnCollection()) {
                // Column cards report the link as an item event; other cards report a more click.
                helper.reportItemEvent(it, null, null, "", link);
            } else {
                helper.reportMoreClick(it, link);
            }
            getViewModel().onLinkClick(it, link, "", null);
            return Unit.INSTANCE;
        });
    }
}
