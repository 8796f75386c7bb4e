/*
 * Relays events from the slide-list UI back to its view holder and the page view model. Color
 * changes count only while the holder's exposure helper reports it visible. The page-wide slide
 * color is set only by the selected holder, while the holder's own background is redrawn either
 * way. Game and link clicks go straight to the holder's EventTracker.
 */
package com.gh.gamecenter.home.custom.viewholder;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.ui.CommonContentHomeSLideListUi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UiCallbackImpl implements CommonContentHomeSLideListUi.Listener {

    public final CustomHomeSlideListViewHolder this$0;
    public final CustomPageViewModel $viewModel;

    public UiCallbackImpl(CustomHomeSlideListViewHolder customHomeSlideListViewHolder, CustomPageViewModel customPageViewModel) {
        this.this$0 = customHomeSlideListViewHolder;
        this.$viewModel = customPageViewModel;
    }

    @Override
    public void onColorChanged(int i) {
        // Holders not visible drop color changes, so a carousel scrolled out of view changes
        // neither the page color nor its own background.
        if (this.this$0.getExposureHelper().isVisible()) {
            if (CustomHomeSlideListViewHolder.access$isSelected$p(this.this$0)) {
                // Selection needs the holder's position to equal the first non-empty position, so
                // only one holder at a time pushes its color to the page.
                this.$viewModel.setSlideColor(i);
            }
            CustomHomeSlideListViewHolder.access$updateBackground(this.this$0, i);
        }
    }

    @Override
    public void onGameClick(int i, @NotNull GameEntity gameEntity, @NotNull String str, @Nullable LinkEntity linkEntity) {
        this.this$0.getEventTracker().onGameClick(i, gameEntity, str, linkEntity);
    }

    @Override
    public void onLinkClick(@NotNull LinkEntity linkEntity, @NotNull String str, @Nullable ExposureEvent exposureEvent) {
        this.this$0.getEventTracker().onLinkClick(linkEntity, str, exposureEvent);
    }
}
