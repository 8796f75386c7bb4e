/*
 * Builds a CommentPresenter around the captured page view model when invoked.
 * BravimexListViewHolder wraps it in a lazy, so the presenter is created on the first
 * getEventHelper call.
 */
package app.home.viewholder;

import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.presenter.CommentPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LazyBravimexViewModel extends Lambda<CommentPresenter> implements Function0<CommentPresenter> {
    public final CustomPageViewModel viewModel;

    public LazyBravimexViewModel(CustomPageViewModel customPageViewModel) {
        super(0);
        this.viewModel = customPageViewModel;
    }

    @Override
    @NotNull
    public final CommentPresenter invoke() {
        return new CommentPresenter(this.viewModel);
    }
}
