/*
 * Supplies the EventTracker for a slide-list holder, built over the page's view model, when the
 * holder's lazy delegate first asks.
 */
package com.gh.gamecenter.home.custom.viewholder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import org.jetbrains.annotations.NotNull;

import app.analytics.EventTracker;

public final class SlideHandlerProvider extends Lambda<EventTracker> implements Function0<EventTracker> {
    public final CustomPageViewModel $viewModel;

    public SlideHandlerProvider(CustomPageViewModel customPageViewModel) {
        super(0);
        this.$viewModel = customPageViewModel;
    }

    @Override
    @NotNull
    public final EventTracker invoke() {
        // Makes a new tracker on each call; the lazy delegate calls it at most once per holder.
        return new EventTracker(this.$viewModel);
    }
}
