/*
 * A Kotlin-style zero-argument function that builds a new CustomCardActionHandler each time invoke
 * is called. Every handler it creates wraps the same view model, the one captured at construction.
 */
package com.gh.gamecenter.home.custom.viewholder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import org.jetbrains.annotations.NotNull;

import handler.CustomCardActionHandler;

public final class ItemHandlerFactory extends Lambda<CustomCardActionHandler> implements Function0<CustomCardActionHandler> {

    public final CustomPageViewModel viewModel;

    public ItemHandlerFactory(CustomPageViewModel customPageViewModel) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.viewModel = customPageViewModel;
    }

    @Override
    @NotNull
    public final CustomCardActionHandler invoke() {
        return new CustomCardActionHandler(this.viewModel);
    }
}
