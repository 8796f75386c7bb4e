/*
 * Handles clicks on a game topic card. Each handler first records statistics through a
 * PageStatsHelper tied to the view model's page location. Then every handler except
 * onGameButtonClick passes the click to the view model together with the current card item. Game
 * clicks and button clicks choose one tracking path from the entity's flags and add an ad event
 * for ad entries. getItem and getViewModel come from BasePresenter.
 */
package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import home.custom.CardItem;
import home.custom.CustomSubjectItem;

import org.jetbrains.annotations.NotNull;

import tracking.page.PageStatsHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏专题卡片点击事件的分发方法
 */
public final class SpecialTopicPresenter extends BasePresenter {
    /**
     * Created once per presenter from the page location, so all clicks on this card are logged
     * against that page.
     */
    @NotNull
    public final PageStatsHelper statsHelper;

    public SpecialTopicPresenter(@NotNull CustomPageViewModel viewModel) {
        super(viewModel);
        this.statsHelper = new PageStatsHelper(viewModel.getPageLocation());
    }

    // 打开卡片对应的游戏专题
    public final void openSpecialTopic() {
        // Tracking runs before the item is checked, so the click is recorded even when the card
        // holds no subject.
        PageStatsHelper.trackClickDefault(statsHelper, getItem(), null, "游戏专题", null, null, 24, null);

        CardItem item = getItem();
        // Only a subject card with non-null data opens a topic; any other item type stops after
        // tracking.
        CustomSubjectItem subjectItem = (item instanceof CustomSubjectItem) ? ((CustomSubjectItem) item) : null;
        if (subjectItem != null) {
            SubjectEntity subjectEntity = subjectItem.getData();
            if (subjectEntity != null) {
                getViewModel().onSubjectClick(getItem(), subjectEntity);
            }
        }
    }

    public final void onGameClick(int position, @NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        // A game with a special click is logged only through trackSpecialClick, which takes the
        // place of the default 游戏 click record.
        if (gameEntity.hasSpecialClick()) {
            statsHelper.trackSpecialClick(getItem(), gameEntity);
        } else {
            PageStatsHelper.trackClickDefault(statsHelper, getItem(), gameEntity, "游戏", null, null, 24, null);
        }

        // Ad entries get an extra ad event on top of whichever click record was made.
        if (gameEntity.isAdData()) {
            statsHelper.trackAdEvent(getItem(), gameEntity, "广告");
        }
        getViewModel().onGameClick(getItem(), position, gameEntity, "");
    }

    // 右上角“全部”按钮
    public final void onSubjectMoreClick(@NotNull SubjectEntity subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        PageStatsHelper.trackClickDefault(statsHelper, getItem(), null, "右上角", "全部", null, 16, null);
        getViewModel().onSubjectClick(getItem(), subject);
    }

    // 游戏专题-“换一批”按钮
    public final void onSubjectRefreshClick(@NotNull String componentId, @NotNull SubjectEntity subject) {
        Intrinsics.checkNotNullParameter(componentId, "componentId");
        Intrinsics.checkNotNullParameter(subject, "subject");
        PageStatsHelper.trackClickDefault(statsHelper, getItem(), null, "右上角", "换一批", null, 16, null);
        getViewModel().onChangeBatch(subject);
    }

    public final void onGameButtonClick(int position, @NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        // A button action takes precedence over a special click, and only that branch records both
        // the action and a default 按钮 click. This handler only records statistics; nothing is
        // forwarded to the view model.
        if (gameEntity.hasButtonAction()) {
            statsHelper.trackButtonAction(gameEntity);
            PageStatsHelper.trackClickDefault(statsHelper, getItem(), gameEntity, "按钮", null, null, 24, null);
        } else if (gameEntity.hasSpecialClick()) {
            statsHelper.trackSpecialClick(getItem(), gameEntity);
        } else {
            PageStatsHelper.trackClickDefault(statsHelper, getItem(), gameEntity, "按钮", null, null, 24, null);
        }

        if (gameEntity.isAdData()) {
            statsHelper.trackAdEvent(getItem(), gameEntity, "广告");
        }
    }

    public final void onLinkMoreClick(@NotNull LinkEntity link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // Unlike the other handlers, this one passes the link itself to tracking along with the 更多
        // label.
        statsHelper.trackClick(getItem(), null, "右上角", "更多", link);
        getViewModel().onLinkClick(getItem(), link, "", null);
    }
}
