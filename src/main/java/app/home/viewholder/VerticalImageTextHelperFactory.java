/*
 * Zero-argument factory that builds a SpecialTopicPresenter for the captured page view model.
 * VerticalImageTextViewHolder wraps it in a default synchronized lazy, so invoke runs once, on the
 * first getEventHelper call, and the holder keeps that one presenter.
 */
package app.home.viewholder;

import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.presenter.SpecialTopicPresenter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VerticalImageTextHelperFactory extends Lambda<SpecialTopicPresenter> implements Function0<SpecialTopicPresenter> {
    public final CustomPageViewModel viewModel;

    public VerticalImageTextHelperFactory(CustomPageViewModel customPageViewModel) {
        super(0);
        this.viewModel = customPageViewModel;
    }

    @Override
    @NotNull
    public final SpecialTopicPresenter invoke() {
        return new SpecialTopicPresenter(this.viewModel);
    }
}
