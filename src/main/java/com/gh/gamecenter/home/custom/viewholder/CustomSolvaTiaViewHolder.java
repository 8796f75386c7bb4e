/*
 * Binds a common content collection row. bind runs the SubjectTitleViewHolder binding first, then
 * passes the collection data to SolvaTiaListUi for CollectionItem cards. SolvaTiaListUi reports
 * back through CustomSolvaTiaViewHolder$HorizontalSlideListener, which reads the holder's current
 * item and its LinkPresenter. Each lazy is therefore created on its first use, from bind or from a
 * callback. A nested TitleBinder fills the title row for a collection.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.SolvaTiaListCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.home.custom.SolvaTiaListUi;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import app.presenter.LinkPresenter;

import home.custom.CustomPageModel;
import home.custom.CollectionItem;
import home.custom.CardItem;

/**
 * Holder for a common content collection row. All binding is passed to
 * SolvaTiaListUi, created once per holder.
 */
public final class CustomSolvaTiaViewHolder extends SubjectTitleViewHolder {
    /**
     * Unsynchronized lazy for the LinkPresenter, built on the first getEventHelper call and reused
     * after that.
     */
    public final Lazy viewModelLazy;

    /**
     * Synchronized lazy, so the list UI and its listener are created once and repeated binds reuse
     * them.
     */
    public final Lazy horizontalSlideUiLazy;

    @NotNull
    public final SolvaTiaListCustomBinding binding;

    /**
     * Stateless title helper built in the static block below.
     */
    public static final CustomSolvaTiaViewHolder.TitleBinder Companion;

    static {
        Companion = new TitleBinder(null);
    }

    public CustomSolvaTiaViewHolder(@NotNull CustomPageViewModel customPageViewModel, @NotNull SolvaTiaListCustomBinding binding) {
        super(customPageViewModel, binding.getRoot());
        Intrinsics.checkNotNullParameter(customPageViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(binding, "binding");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = binding;
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CustomSolvaTiaViewHolder$ViewModelInitializer(customPageViewModel));
        // The list UI and its listener capture this holder and are built on the first
        // getHorizontalSlideUi call.
        this.horizontalSlideUiLazy = LazyKt.lazy(new HorizontalSlideUiInit());
    }

    @NotNull
    public final SolvaTiaListCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public LinkPresenter getEventHelper() {
        return (LinkPresenter) this.viewModelLazy.getValue();
    }

    private final class HorizontalSlideUiInit extends Lambda<SolvaTiaListUi> implements Function0<SolvaTiaListUi> {
        public HorizontalSlideUiInit() {
            super(0);
        }

        @Override
        @NotNull
        public final SolvaTiaListUi invoke() {
            // The list UI shares this holder's binding, so it draws into the same views, and its
            // listener keeps a reference back to the holder.
            return new SolvaTiaListUi(CustomSolvaTiaViewHolder.this.getBinding(), new CustomSolvaTiaViewHolder$HorizontalSlideListener(CustomSolvaTiaViewHolder.this));
        }
    }

    public final SolvaTiaListUi getHorizontalSlideUi() {
        return (SolvaTiaListUi) this.horizontalSlideUiLazy.getValue();
    }

    @Override
    public void bind(@NotNull CardItem customItem) {
        Intrinsics.checkNotNullParameter(customItem, "item");
        super.bind(customItem);
        // Non-collection items get only the base binding and leave the list untouched.
        if (customItem instanceof CollectionItem) {
            getHorizontalSlideUi().bind(((CollectionItem) customItem).getData());
        }
    }

    public static final class TitleBinder {
        public TitleBinder() {}

        /**
         * Follows the same rules as the other title binder but reads topRightText. The refresh
         * animation and user group are passed true every time. The right text is shown with a
         * click handler only when it is non-empty; for example, "" passes true and attaches
         * nothing.
         */
        public final void bindTitle(@NotNull CustomPageModel.CollectionData contentLabelGroup, @NotNull LayoutTitleCustomBinding layoutTitleCustomBinding, @NotNull Function0<Unit> function0) {
            Intrinsics.checkNotNullParameter(contentLabelGroup, "data");
            Intrinsics.checkNotNullParameter(layoutTitleCustomBinding, "layoutTitle");
            Intrinsics.checkNotNullParameter(function0, "trackInvoke");
            LottieAnimationView lavRefresh = layoutTitleCustomBinding.refreshAnim;
            Intrinsics.checkNotNullExpressionValue(lavRefresh, "lavRefresh");
            ExtensionsKt.setViewGoneOrVisible(lavRefresh, true);
            ConstraintLayout gUser = layoutTitleCustomBinding.userGroup;
            Intrinsics.checkNotNullExpressionValue(gUser, "gUser");
            ExtensionsKt.setViewGoneOrVisible(gUser, true);
            layoutTitleCustomBinding.tvTitle.setText(contentLabelGroup.getName());
            if (contentLabelGroup.getTopRightText().length() == 0) {
                TextView textView = layoutTitleCustomBinding.tvRight;
                Intrinsics.checkNotNullExpressionValue(textView, "tvRight");
                ExtensionsKt.setViewGoneOrVisible(textView, true);
            } else {
                TextView textView2 = layoutTitleCustomBinding.tvRight;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvRight");
                ExtensionsKt.setViewGoneOrVisible(textView2, false);
                layoutTitleCustomBinding.tvRight.setText(contentLabelGroup.getTopRightText());
                layoutTitleCustomBinding.tvRight.setOnClickListener((v) -> onTitleClick(function0, v));
            }
        }

        /**
         * Click target for the right text; it ignores the view and runs the captured callback once
         * per tap.
         */
        public static final void onTitleClick(Function0 function0, View view) {
            Intrinsics.checkNotNullParameter(function0, "$trackInvoke");
            function0.invoke();
        }

        /**
         * Marker-taking constructor that the static block uses; it delegates to the no-argument
         * constructor.
         */
        public TitleBinder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
