/*
 * Builds a SpecialTopicPresenter around the captured page view model when invoked.
 * CustomSingleGameCardViewHolder wraps it in a lazy, so the presenter is created only on the first
 * getEventHelper call.
 */
package app.home.viewholder;

import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.presenter.SpecialTopicPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LazyCardViewModel extends Lambda<SpecialTopicPresenter> implements Function0<SpecialTopicPresenter> {
    public final CustomPageViewModel viewModel;

    public LazyCardViewModel(CustomPageViewModel customPageViewModel) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.viewModel = customPageViewModel;
    }

    @Override
    @NotNull
    public final SpecialTopicPresenter invoke() {
        return new SpecialTopicPresenter(this.viewModel);
    }
}
