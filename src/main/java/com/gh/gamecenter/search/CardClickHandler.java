/*
 * Handles a tap on one preview inside the card strip of the top search result. Its flow matches
 * the banner handler: it needs a game on the holder and a link on the preview, then logs the click
 * twice, records the holder's keyword in search history and opens the link. Only the event-log
 * call, the position handling and the source label passed to the router differ.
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

public final class CardClickHandler implements Function2<Integer, FirstSetting.Card.Preview, Unit> {
    public final FirstItemViewHolder holder;

    public CardClickHandler(FirstItemViewHolder firstItemViewHolder) {
        this.holder = firstItemViewHolder;
    }

    @Override
    public Unit invoke(Integer pos, FirstSetting.Card.Preview cardItem) {
        // Kotlin-side entry: unboxes the position and reuses the int overload, returning Unit as
        // Function2 requires.
        invoke(pos.intValue(), cardItem);
        return Unit.INSTANCE;
    }

    public final void invoke(int pos, @NotNull FirstSetting.Card.Preview cardItem) {
        GameEntity game = FirstItemViewHolder.getGame(holder);
        if (game != null) {
            FirstItemViewHolder firstItemViewHolder = holder;
            LinkEntity link = cardItem.getLink();
            // A preview with no link does nothing: no logging, no history and no navigation.
            if (link == null) {
                return;
            }

            EventLogUtils eventLogUtils = EventLogUtils.INSTANCE;
            String gameId = game.getId();
            String gameName = HtmlUtils.stripHtml(game.getName());
            // Unlike the banner handler, both logging calls receive pos unchanged (zero-based),
            // and this call also carries the card's name.
            eventLogUtils.logGameTitleEvent(gameId, gameName, cardItem.getCardName(), pos, link.getType(), link.getLink(), link.getText());
            SensorsBridge.trackGameSearchFirstGameCardClick(game.getId(), HtmlUtils.stripHtml(game.getName()), pos, link.getType(), link.getLink(), link.getText());

            // History is updated from the holder's stored keyword before the link opens, the same
            // order used for banners.
            FirstItemViewHolder.getDao(holder).addItem(FirstItemViewHolder.getKeyword(holder));

            // The literal source label passed here is different from the one the banner handler
            // passes.
            GameRouter.openLink(firstItemViewHolder.getBinding().getRoot().getContext(), link, "搜索卡片栏", "");
        }
    }

}
