/*
 * Builds a CustomEventTracker bound to the page view model; CustomRefreshIconViewHolder uses it as
 * the initializer of helperLazy, so it runs on the first tracker access rather than on every call.
 */
package com.gh.gamecenter.home.custom.viewholder;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import tracker.CustomEventTracker;

public final class CustomRefreshIconViewHolder$HelperFactory extends Lambda<CustomEventTracker> implements Function0<CustomEventTracker> {
    public final CustomPageViewModel viewModel;

    public CustomRefreshIconViewHolder$HelperFactory(CustomPageViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final CustomEventTracker invoke() {
        return new CustomEventTracker(this.viewModel);
    }
}
