/*
 * Adapts the carousel adapter's slide-action callbacks to the owning UI, passing link and game
 * clicks unchanged to its CardEventListener. It holds only the UI reference and adds no state or
 * filtering.
 */
package com.gh.gamecenter.home.custom.ui;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.adapter.CustomHomeSlideListAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListEventForwarder implements CustomHomeSlideListAdapter.OnSlideActionListener {
    public final CommonContentHomeSlideWithCardsUi ui;

    public ListEventForwarder(CommonContentHomeSlideWithCardsUi cardsUi) {
        this.ui = cardsUi;
    }

    @Override
    public void onLinkClicked(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent event) {
        CommonContentHomeSlideWithCardsUi cardsUi = this.ui;
        cardsUi.listener.onLinkClicked(link, text, event);
    }

    @Override
    public void onGameClicked(int position, @NotNull GameEntity game, @NotNull String text, @Nullable LinkEntity link) {
        // Carousel game clicks keep the adapter's own position and text. Side-card game clicks, by
        // contrast, use the fixed text "右侧卡片-游戏".
        this.ui.listener.onGameClicked(position, game, text, link);
    }
}
