/*
 * invoke builds a new LinkPresenter from the stored view model each time it runs.
 * CustomSolvaTiaViewHolder wraps it in an unsynchronized lazy, so it runs once per holder, on the
 * first getEventHelper call.
 */
package com.gh.gamecenter.home.custom.viewholder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import org.jetbrains.annotations.NotNull;

import app.presenter.LinkPresenter;

/**
 * Lazy factory for the holder's LinkPresenter, tied to the page view model passed
 * in.
 */
public final class CustomSolvaTiaViewHolder$ViewModelInitializer extends Lambda<LinkPresenter> implements Function0<LinkPresenter> {
    public CustomSolvaTiaViewHolder$ViewModelInitializer(CustomPageViewModel customPageViewModel) {
        super(0);
        this.viewModel = customPageViewModel;
    }

    @Override
    @NotNull
    public final LinkPresenter invoke() {
        return new LinkPresenter(this.viewModel);
    }

    public final CustomPageViewModel viewModel;
}
