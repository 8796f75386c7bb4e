package app.presenter;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.discover.CustomPageViewModel;

import home.custom.CardItem;
import home.custom.CustomSubjectItem;

import annotations3.l_2;

import tracking.page.PageStatsHelper;

import zb0.l0_2;

/**
 * 游戏专题卡片点击事件的分发方法
 */
public final class SpecialTopicPresenter extends BasePresenter {
    @l_2
    public final PageStatsHelper statsHelper;

    public SpecialTopicPresenter(@l_2 CustomPageViewModel viewModel) {
        super(viewModel);
        // Built once from the view model's stats params and reused for every click on this card.
        this.statsHelper = new PageStatsHelper(viewModel.getStatsParams());
    }

    // 打开卡片对应的游戏专题
    public final void openSpecialTopic() {
        // The click is tracked before the type check, so it is recorded even when the card is not
        // a subject card or carries no subject.
        PageStatsHelper.trackClickDefault(statsHelper, getItem(), null, "游戏专题", null, null, 24, null);

        CardItem item = getItem();
        // Only a CustomSubjectItem carries a subject. Any other card type stops here after
        // tracking, without opening anything.
        CustomSubjectItem subjectItem = (item instanceof CustomSubjectItem) ? ((CustomSubjectItem) item) : null;
        if (subjectItem != null) {
            SubjectEntity subjectEntity = subjectItem.getSubject();
            if (subjectEntity != null) {
                getViewModel().openSubject(getItem(), subjectEntity);
            }
        }
    }

    public final void onGameClick(int position, @l_2 GameEntity gameEntity) {
        l0_2.p(gameEntity, "gameEntity");
        // A special click replaces the default game click tracking. The ad event below is recorded
        // in addition on either branch.
        if (gameEntity.hasSpecialClick()) {
            statsHelper.trackSpecialClick(getItem(), gameEntity);
        } else {
            PageStatsHelper.trackClickDefault(statsHelper, getItem(), gameEntity, "游戏", null, null, 24, null);
        }

        if (gameEntity.isAd()) {
            statsHelper.trackAdEvent(getItem(), gameEntity, "广告");
        }
        // Navigation always follows tracking, whichever branch ran.
        GameDetailNavigator.NavigatorDefaults.navigateToGameDetailDefault(getViewModel(), getItem(), position, gameEntity, null, 8, null);
    }

    // 右上角“全部”按钮
    public final void onSubjectMoreClick(@l_2 SubjectEntity subject) {
        l0_2.p(subject, "subject");
        PageStatsHelper.trackClickDefault(statsHelper, getItem(), null, "右上角", "全部", null, 16, null);
        getViewModel().openSubject(getItem(), subject);
    }

    // 游戏专题-“换一批”按钮
    public final void onSubjectRefreshClick(@l_2 String componentId, @l_2 SubjectEntity subject) {
        l0_2.p(componentId, "componentId");
        l0_2.p(subject, "subject");
        PageStatsHelper.trackClickDefault(statsHelper, getItem(), null, "右上角", "换一批", null, 16, null);
        getViewModel().refreshSubject(componentId, subject);
    }

    public final void onGameButtonClick(int position, @l_2 GameEntity gameEntity) {
        l0_2.p(gameEntity, "gameEntity");
        // A button action takes precedence over a special click and records both the button action
        // and a default click. Unlike onGameClick, this method does not navigate.
        if (gameEntity.hasButtonAction()) {
            statsHelper.trackButtonAction(gameEntity);
            PageStatsHelper.trackClickDefault(statsHelper, getItem(), gameEntity, "按钮", null, null, 24, null);
        } else if (gameEntity.hasSpecialClick()) {
            statsHelper.trackSpecialClick(getItem(), gameEntity);
        } else {
            PageStatsHelper.trackClickDefault(statsHelper, getItem(), gameEntity, "按钮", null, null, 24, null);
        }

        if (gameEntity.isAd()) {
            statsHelper.trackAdEvent(getItem(), gameEntity, "广告");
        }
    }

    public final void onLinkMoreClick(@l_2 LinkEntity link) {
        l0_2.p(link, "link");
        statsHelper.trackClick(getItem(), null, "右上角", "更多", link);
        getViewModel().openLink(getItem(), link, "", null);
    }
}
