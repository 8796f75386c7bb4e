package tracking.page;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;

import app.tracking.SensorsBridge;

import download.DownloadEntity;

import home.custom.CardItem;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;

/**
 * Every event here carries the same seven page-location values read from this tracker's
 * PageLocation.
 */
public final class GameEntryTracker {

    @l_2
    public final PageLocation pageLocation;

    public GameEntryTracker(@l_2 PageLocation pageLocation) {
        l0_2.p(pageLocation, "pageLocation");
        this.pageLocation = pageLocation;
    }

    // 默认参数入口：mask 第 2/3/4 位分别让 buttonType 取 ""、gameEntity 与 linkEntity 取 null
    public static void reportHomeButtonClick$default(GameEntryTracker tracker, String text, String buttonType, GameEntity gameEntity, LinkEntity linkEntity, int mask, Object marker) {
        // Each bit is tested on its own: mask 6 blanks buttonType and drops gameEntity but keeps
        // linkEntity.
        tracker.reportHomeButtonClick(text, (mask & 2) != 0 ? "" : buttonType, (mask & 4) != 0 ? null : gameEntity, (mask & 8) != 0 ? null : linkEntity);
    }

    public final void reportGameEntry(@l_2 String text, @m_2 DownloadEntity download) {
        l0_2.p(text, "text");

        // A null download, or null fields on it, reports an empty game id and name.
        SensorsBridge.INSTANCE.trackCWRecentlyPlayedClick(text, pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(), download != null && download.getGameId() != null ? download.getGameId() : "", download != null && download.getName() != null ? download.getName() : "");
    }

    public final void reportLinkClick(@l_2 CardItem item, @l_2 LinkEntity link) {
        l0_2.p(item, "item");
        l0_2.p(link, "link");

        // This call passes link, type, then text. reportHomeButtonClick passes type, link, then
        // text.
        SensorsBridge.INSTANCE.reportContentCardClick(pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(), link.getLink() == null ? "" : link.getLink(), link.getType() == null ? "" : link.getType(), link.getText() == null ? "" : link.getText());
    }

    public final void reportHomeButtonClick(@l_2 String text, @l_2 String buttonType, @m_2 GameEntity gameEntity, @m_2 LinkEntity linkEntity) {
        l0_2.p(text, "text");
        l0_2.p(buttonType, "buttonType");

        // The source is always 首页, whatever page the tracker is built for. buttonType goes in the
        // last slot.
        SensorsBridge.INSTANCE.reportGameExploreClick(text, "首页", pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(), gameEntity == null || gameEntity.getId() == null ? "" : gameEntity.getId(), gameEntity == null || gameEntity.getName() == null ? "" : gameEntity.getName(), linkEntity != null && linkEntity.getType() != null ? linkEntity.getType() : "", linkEntity != null && linkEntity.getLink() != null ? linkEntity.getLink() : "", linkEntity != null && linkEntity.getText() != null ? linkEntity.getText() : "", buttonType);
    }

    public final void reportGameEvent(@l_2 String text, @m_2 GameEntity game) {
        l0_2.p(text, "text");

        // A null game reports an empty id and name instead of failing.
        SensorsBridge.INSTANCE.trackPluginAreaClick(text, pageLocation.getBottomTabValue(), pageLocation.getSeveralTabPageIdValue(), pageLocation.getSeveralTabPageNameValue(), pageLocation.getTabPositionValue(), pageLocation.getTabContentValue(), pageLocation.getPageIdValue(), pageLocation.getPageNameValue(), game == null || game.getId() == null ? "" : game.getId(), game == null || game.getName() == null ? "" : game.getName());
    }
}
