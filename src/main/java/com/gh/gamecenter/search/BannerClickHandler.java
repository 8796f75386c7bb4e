/*
 * Handles a tap on a banner in the top search result. When the holder has a game and the banner
 * has a link, it logs the click to two analytics calls, adds the holder's keyword to search
 * history, and opens the link from the holder's view context. The Kotlin Function2 entry unboxes
 * the position and delegates to the int overload, so both entry points behave the same.
 */
package com.gh.gamecenter.search;

import app.tracking.SensorsBridge;
import app.analytics.EventLogUtils;
import app.analytics.GameRouter;
import app.utils.HtmlUtils;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.FirstSetting;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerClickHandler implements Function2<Integer, FirstSetting.Banner, Unit> {
    public final FirstItemViewHolder holder;

    public BannerClickHandler(FirstItemViewHolder firstItemViewHolder) {
        this.holder = firstItemViewHolder;
    }

    @Override
    public Unit invoke(Integer pos, FirstSetting.Banner bannerItem) {
        // Unboxing fails if a caller passes a null Integer.
        invoke(pos.intValue(), bannerItem);
        return Unit.INSTANCE;
    }

    public final void invoke(int pos, @NotNull FirstSetting.Banner bannerItem) {
        GameEntity game = FirstItemViewHolder.getGame(holder);
        if (game != null) {
            FirstItemViewHolder firstItemViewHolder = holder;
            LinkEntity link = bannerItem.getLink();
            // A banner without a link is ignored entirely: nothing is logged, no history entry is
            // written and no navigation happens.
            if (link == null) {
                return;
            }

            String gameId = game.getId();
            String gameName = HtmlUtils.stripHtml(game.getName());
            // This log gets a one-based position (pos 0 is logged as 1), while the Sensors call on
            // the next line gets the raw zero-based pos.
            EventLogUtils.logSearchFirstGameBannerClick(gameId, gameName, pos + 1, link.getType(), link.getLink(), link.getText());
            SensorsBridge.trackGameSearchFirstGameBannerClick(game.getId(), HtmlUtils.stripHtml(game.getName()), pos, link.getType(), link.getLink(), link.getText());

            // The keyword is written to history before navigation starts, using the keyword stored
            // by the holder's latest bind.
            FirstItemViewHolder.getDao(holder).addItem(FirstItemViewHolder.getKeyword(holder));

            GameRouter.openLink(firstItemViewHolder.getBinding().getRoot().getContext(), link, "搜索banner", "");
        }
    }

}
