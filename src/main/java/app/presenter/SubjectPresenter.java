package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.discover.CustomPageViewModel;

import home.custom.CardItem;
import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import tracking.page.GameTrackerHelper;

import nc0.f0_2;

import annotations3.l_2;
import annotations3.m_2;

import za0.m2_2;

public final class SubjectPresenter extends BasePresenter {
    @l_2
    public final GameTrackerHelper helper;

    public SubjectPresenter(@l_2 CustomPageViewModel viewModel) {
        super(viewModel);
        helper = new GameTrackerHelper(viewModel.getPageLocation());
    }

    // Bit 4 of the mask leaves the subject out.
    public static void navigateToGame$default(SubjectPresenter presenter, int position, GameEntity game, CustomPageModel.CollectionModel.CollectionContent subject, int mask, Object handler) {
        presenter.navigateToGame(position, game, (mask & 4) != 0 ? null : subject);
    }

    // Bit 4 of the mask leaves the subject out.
    public static void openGame$default(SubjectPresenter presenter, int position, GameEntity gameEntity, CustomPageModel.CollectionModel.CollectionContent subject, int mask, Object handler) {
        presenter.openGame(position, gameEntity, (mask & 4) != 0 ? null : subject);
    }

    // Runs the action only when the bound item is a subject collection.
    public final void withGameItem(yb0.l_2<? super CustomSubjectCollectionItem, m2_2> action) {
        CardItem item = getItem();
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
            GameTrackerHelper.reportItemClick$default(helper, it, "", null, 4, null);
            getViewModel().onItemSelected(it);
            return m2_2.a;
        });
    }

    public final void onChildItemClicked(int position, @l_2 CustomPageModel.CollectionModel.CollectionContent subject) {
        withGameItem(it -> {
            if (it.isColumnCollection()) {
                GameTrackerHelper.reportClick$default(helper, it, subject, null, "", null, 16, null);
                getViewModel().onItemAction(it, position, subject);
            } else {
                helper.reportContentClick(it, subject.getId(), subject.getName());
                getViewModel().onChildAction(it, position, subject);
            }
            return m2_2.a;
        });
    }

    public final void navigateToGame(int position, @l_2 GameEntity game, @m_2 CustomPageModel.CollectionModel.CollectionContent subject) {
        withGameItem(it -> {
            if (game.isSpecialGame()) {
                helper.reportSpecialGameClick(it, subject, game);
            } else if (it.isColumnCollection()) {
                GameTrackerHelper.reportClick$default(helper, it, subject, game, "", null, 16, null);
            } else {
                String id = game.getId();
                String name = game.getName();
                helper.reportGameClick(it, id, name == null ? "" : name);
            }
            GameDetailNavigator.NavigatorDefaults.navigateToGameDetailDefault(getViewModel(), it, position, game, null, 8, null);
            return m2_2.a;
        });
    }

    public final void onLinkClicked(@l_2 LinkEntity link) {
        withGameItem(it -> {
            helper.reportClick(it, null, null, "", link);
            getViewModel().navigateToLinkPage(it, link, "", null);
            return m2_2.a;
        });
    }

    public final void onRefreshClicked() {
        withGameItem(it -> {
            if (it.isColumnCollection()) {
                GameTrackerHelper.reportClick$default(helper, it, null, null, "", null, 16, null);
                if (f0_2.T2(it.getCollection().getType(), "refresh", false, 2, null)) {
                    CustomPageModel.CollectionModel.CollectionContent content = it.getSelectedContent();
                    if (content != null) {
                        getViewModel().onSubjectSelected(it, content);
                    }
                } else {
                    getViewModel().onItemAction(it, -1, null);
                }
            } else if (f0_2.T2(it.getCollection().getType(), "refresh", false, 2, null)) {
                CustomPageModel.CollectionModel.CollectionContent content = it.getSelectedContent();
                if (content != null) {
                    CustomPageModel.CollectionModel.CollectionContent idSource = it.getSelectedContent();
                    String name = "";
                    String id;
                    if (idSource == null || (id = idSource.getId()) == null) {
                        id = "";
                    }
                    CustomPageModel.CollectionModel.CollectionContent nameSource = it.getSelectedContent();
                    if (nameSource != null) {
                        String value = nameSource.getName();
                        if (value != null) {
                            name = value;
                        }
                    }
                    helper.reportContentClick(it, id, name);
                    getViewModel().onChildAction(it, -1, content);
                } else {
                    GameTrackerHelper.reportItemClick$default(helper, it, "", null, 4, null);
                    getViewModel().onErrorShown(it);
                }
            } else {
                GameTrackerHelper.reportItemClick$default(helper, it, "", null, 4, null);
                getViewModel().onErrorShown(it);
            }
            return m2_2.a;
        });
    }

    public final void onUserClicked(@l_2 String userId) {
        withGameItem(it -> {
            helper.reportUserClick(it, userId);
            getViewModel().navigateToUser(it, userId);
            return m2_2.a;
        });
    }

    public final void onPlaceholderClicked() {
        withGameItem(it -> {
            if (it.isColumnCollection()) {
                GameTrackerHelper.reportClick$default(helper, it, null, null, "", null, 16, null);
            } else {
                GameTrackerHelper.reportItemClick$default(helper, it, "", null, 4, null);
            }
            getViewModel().onActionDone(it);
            return m2_2.a;
        });
    }

    public final void openGame(int position, @l_2 GameEntity gameEntity, @m_2 CustomPageModel.CollectionModel.CollectionContent subject) {
        withGameItem(it -> {
            if (gameEntity.isSpecialGame()) {
                helper.reportSpecialGameClick(it, subject, gameEntity);
            } else if (it.isColumnCollection()) {
                GameTrackerHelper.reportClick$default(helper, it, subject, gameEntity, "", null, 16, null);
            } else {
                GameTrackerHelper.reportItemClick$default(helper, it, "", null, 4, null);
            }
            return m2_2.a;
        });
    }

    public final void onLinkTapped(@l_2 LinkEntity link) {
        withGameItem(it -> {
            if (it.isColumnCollection()) {
                helper.reportClick(it, null, null, "", link);
            } else {
                helper.reportLinkClick(it, link);
            }
            getViewModel().navigateToLinkPage(it, link, "", null);
            return m2_2.a;
        });
    }
}
