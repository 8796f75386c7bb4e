/*
 * Adds no bind logic of its own: it passes the binding root to the base holder and returns a
 * lazily built comment presenter as its event helper.
 */
package app.home.viewholder;

import com.gh.gamecenter.databinding.LayoutInvalidBinding;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import app.presenter.BasePresenter;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InvalidViewHolder extends SubjectTitleViewHolder {

    @NotNull
    public final Lazy presenterLazy;
    @NotNull
    public final LayoutInvalidBinding binding;

    public InvalidViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull LayoutInvalidBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        // Uses the default synchronized lazy mode rather than NONE.
        this.presenterLazy = LazyKt.lazy(new InvalidPresenterLazy(viewModel));
    }

    @Override
    @NotNull
    public BasePresenter getEventHelper() {
        return (BasePresenter) presenterLazy.getValue();
    }
}
