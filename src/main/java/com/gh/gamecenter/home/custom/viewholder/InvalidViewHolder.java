/*
 * Holder for cards shown with the invalid layout. It draws no data of its own and only keeps its
 * binding and a ChildEventHelper, built lazily from the view model, which it returns as the event
 * tracker.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.view.View;

import app.presenter.BasePresenter;
import cardevents.ChildEventHelper;

import com.gh.gamecenter.databinding.LayoutInvalidBinding;
import com.gh.gamecenter.home.custom.CustomPageViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class InvalidViewHolder extends BaseCustomViewHolder {

    @NotNull
    public final LayoutInvalidBinding binding;

    @NotNull
    public final Lazy actions;

    /**
     * Supplier for the lazy actions field; invoke runs at most once, on the first getEventTracker
     * call.
     */
    public static final class InvalidCardActionsFactory extends Lambda<ChildEventHelper> implements Function0<ChildEventHelper> {
        public final CustomPageViewModel $viewModel;

        public InvalidCardActionsFactory(CustomPageViewModel customPageViewModel) {
            super(0);
            this.$viewModel = customPageViewModel;
        }

        @Override
        @NotNull
        public final ChildEventHelper invoke() {
            return new ChildEventHelper(this.$viewModel);
        }
    }

    public InvalidViewHolder(@NotNull CustomPageViewModel customPageViewModel, @NotNull LayoutInvalidBinding layoutInvalidBinding) {
        super(customPageViewModel, layoutInvalidBinding.getRoot());
        Intrinsics.checkNotNullParameter(customPageViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(layoutInvalidBinding, "binding");
        View root = layoutInvalidBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = layoutInvalidBinding;
        this.actions = LazyKt.lazy(new InvalidCardActionsFactory(customPageViewModel));
    }

    @Override
    @NotNull
    public BasePresenter getEventTracker() {
        // Returns the ChildEventHelper held by actions, typed as BasePresenter; the first call
        // creates it.
        return (BasePresenter) this.actions.getValue();
    }
}
