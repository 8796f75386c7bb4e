/*
 * Supplies the SubjectPresenter for the horizontally sliding collection holder; invoke builds a
 * new one over the held view model each call, and the owning Lazy keeps the first.
 */
package app.home.viewholder;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import app.presenter.SubjectPresenter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SlidePresenterLazy extends Lambda<SubjectPresenter> implements Function0<SubjectPresenter> {
    public final CustomPageViewModel viewModel;

    @Override
    public final @NotNull SubjectPresenter invoke() {
        return new SubjectPresenter(viewModel);
    }

    public SlidePresenterLazy(CustomPageViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
