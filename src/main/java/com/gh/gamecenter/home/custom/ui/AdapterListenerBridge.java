/*
 * Passes the slide adapter's link and game click callbacks, unchanged, to the Listener held by a
 * CommonContentHomeSLideListUi.
 */
package com.gh.gamecenter.home.custom.ui;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.adapter.CustomHomeSlideListAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards adapter click events to the listener of the owning ui.
 */
public final class AdapterListenerBridge implements CustomHomeSlideListAdapter.OnSlideActionListener {
    /**
     * Owning ui, whose listener is looked up again on every click.
     */
    public final CommonContentHomeSLideListUi ui;

    public AdapterListenerBridge(CommonContentHomeSLideListUi ui) {
        this.ui = ui;
    }

    @Override
    public void onLinkClicked(@NotNull LinkEntity entity, @NotNull String pageLabel,
            @Nullable ExposureEvent exposureEvent) {
        // Click handlers run only through this bridge, so any ui-level handling added before the
        // listener call applies to every link click.
        ui.listener.onLinkClick(entity, pageLabel, exposureEvent);
    }

    @Override
    public void onGameClicked(int index, @NotNull GameEntity entity, @NotNull String pageLabel,
            @Nullable LinkEntity linkEntity) {
        ui.listener.onGameClick(index, entity, pageLabel, linkEntity);
    }
}
