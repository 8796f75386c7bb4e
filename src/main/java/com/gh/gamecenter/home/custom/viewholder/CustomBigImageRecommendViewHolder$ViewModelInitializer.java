/*
 * Zero-argument factory that builds a ChildEventHelper from the page view model it was given.
 * CustomBigImageRecommendViewHolder passes it to an unsynchronized lazy, so the helper is created
 * on the first getEventTracker call and reused after that.
 */
package com.gh.gamecenter.home.custom.viewholder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import org.jetbrains.annotations.NotNull;

import helper.ChildEventHelper;

public final class CustomBigImageRecommendViewHolder$ViewModelInitializer extends Lambda<ChildEventHelper> implements Function0<ChildEventHelper> {
    public final CustomPageViewModel viewModel;
    public CustomBigImageRecommendViewHolder$ViewModelInitializer(CustomPageViewModel customPageViewModel) {
        super(0);
        this.viewModel = customPageViewModel;
    }
    @Override
    @NotNull
    public final ChildEventHelper invoke() {
        return new ChildEventHelper(this.viewModel);
    }
}
