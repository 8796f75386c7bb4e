/*
 * Supplies the CommentPresenter for the placeholder view holder; each invoke builds a new
 * presenter over the held view model, and the Lazy around it keeps the first.
 */
package app.home.viewholder;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import app.presenter.CommentPresenter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InvalidPresenterLazy extends Lambda<CommentPresenter> implements Function0<CommentPresenter> {
    public final CustomPageViewModel viewModel;

    @Override
    public final @NotNull CommentPresenter invoke() {
        return new CommentPresenter(viewModel);
    }

    public InvalidPresenterLazy(CustomPageViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
