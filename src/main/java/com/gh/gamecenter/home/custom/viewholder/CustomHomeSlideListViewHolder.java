/*
 * Binds a slide-list card on a custom home page and keeps its background and padding in step with
 * whether it sits at the adapter's first non-empty position. The binding, lifecycle owner and view
 * model feed a lazily built CommonContentHomeSLideListUi, whose callbacks return through
 * UiCallbackImpl into this holder. A LiveData of that first non-empty position drives
 * positionObserver, which sets the shared selected flag. That flag picks a gradient or flat
 * background in updateBackground and decides whether slide colors reach the view model. bind hands
 * the slide exposure work to TaskRunner and the slide list to the UI.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.HomeSlideListCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.adapter.CustomPageAdapter;
import com.gh.gamecenter.home.custom.ui.CommonContentHomeSLideListUi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import task.TaskRunner;

import java.util.List;

import exposure.ExposureHolder;

import app.analytics.EventTracker;

import home.custom.CardItem;
import items.SlideItem;

import app.ui.widget.DrawableFactory;

public final class CustomHomeSlideListViewHolder extends BaseCustomViewHolder implements ExposureHolder {

    @NotNull
    public final HomeSlideListCustomBinding binding;

    /**
     * Built on first use with LazyThreadSafetyMode.NONE, so there is no locking if getEventTracker
     * is called from several threads; each holder gets its own EventTracker over the shared view
     * model.
     */
    @NotNull
    public final Lazy<EventTracker> handler$delegate;

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    /**
     * Kept as a field so every observe call passes the same instance; LiveData ignores a second
     * observe of one observer with the same owner, so repeated registrations do not stack.
     */
    @NotNull
    public final Observer<Integer> positionObserver;
    /**
     * Written only by positionObserver; read by updateBackground and, through access$isSelected$p,
     * by UiCallbackImpl.
     */
    public boolean selected;

    @NotNull
    public final Lazy<CommonContentHomeSLideListUi> ui$delegate;

    public CustomHomeSlideListViewHolder(@NotNull CustomPageViewModel customPageViewModel, @NotNull LifecycleOwner lifecycleOwner, @NotNull HomeSlideListCustomBinding homeSlideListCustomBinding) {
        super(customPageViewModel, homeSlideListCustomBinding.getRoot());
        this.lifecycleOwner = lifecycleOwner;
        this.binding = homeSlideListCustomBinding;
        this.handler$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SlideHandlerProvider(customPageViewModel));
        // The factory reads binding and lifecycleOwner, which are assigned above, so the UI must
        // not be built before they are set.
        this.ui$delegate = LazyKt.lazy(() -> ui_delegate$lambda$0(this, customPageViewModel));
        this.positionObserver = num -> positionObserver$lambda$7$lambda$6(this, num);
    }

    /**
     * Static accessors used by the UI factory and UiCallbackImpl to reach private-state reads and
     * updateBackground.
     */
    public static final LifecycleOwner access$getLifecycleOwner$p(CustomHomeSlideListViewHolder customHomeSlideListViewHolder) {
        return customHomeSlideListViewHolder.lifecycleOwner;
    }

    public static final boolean access$isSelected$p(CustomHomeSlideListViewHolder customHomeSlideListViewHolder) {
        return customHomeSlideListViewHolder.selected;
    }

    public static final void access$updateBackground(CustomHomeSlideListViewHolder customHomeSlideListViewHolder, int i) {
        customHomeSlideListViewHolder.updateBackground(i);
    }

    public final CommonContentHomeSLideListUi getUi() {
        return this.ui$delegate.getValue();
    }

    public static final CommonContentHomeSLideListUi ui_delegate$lambda$0(CustomHomeSlideListViewHolder customHomeSlideListViewHolder, CustomPageViewModel customPageViewModel) {
        HomeSlideListCustomBinding homeSlideListCustomBinding = customHomeSlideListViewHolder.getBinding();
        LifecycleOwner lifecycleOwner = access$getLifecycleOwner$p(customHomeSlideListViewHolder);
        CommonContentHomeSLideListUi.Listener uiCallbackImpl = new UiCallbackImpl(customHomeSlideListViewHolder, customPageViewModel);
        return new CommonContentHomeSLideListUi(homeSlideListCustomBinding, lifecycleOwner, uiCallbackImpl);
    }

    // The holder counts as selected while its position equals the observed one
    public static final void positionObserver$lambda$7$lambda$6(CustomHomeSlideListViewHolder customHomeSlideListViewHolder, Integer num) {
        customHomeSlideListViewHolder.selected = num != null && customHomeSlideListViewHolder.getBindingAdapterPosition() == num.intValue();
        // Padding follows the flag at once, while the background changes only when
        // updateBackground is next called.
        customHomeSlideListViewHolder.getUi().updatePadding(customHomeSlideListViewHolder.selected);
    }

    /**
     * When selected, paints a top-to-bottom gradient from slide color i into a fixed resource
     * color, with the last argument 0. Otherwise it paints that resource color flat and ignores i,
     * so a slide turning red colors only the selected holder.
     */
    public final void updateBackground(int i) {
        if (this.selected) {
            Context context = this.binding.getRoot().getContext();
            this.binding.backgroundView.setBackground(DrawableFactory.createOrientedGradientDrawable(i, ExtensionsKt.toColor(2131100687, context), GradientDrawable.Orientation.TOP_BOTTOM, 0.0f));
            return;
        }
        View view = this.binding.backgroundView;
        Context context2 = this.itemView.getContext();
        view.setBackgroundColor(ExtensionsKt.toColor(2131100687, context2));
    }

    @NotNull
    public final HomeSlideListCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public EventTracker getEventTracker() {
        return this.handler$delegate.getValue();
    }

    /**
     * Subscribes positionObserver to the adapter's first non-empty position LiveData under
     * lifecycleOwner, but only when the binding adapter is a CustomPageAdapter and that data is
     * non-null; otherwise selected keeps its last value.
     */
    @Override
    public void onAttachedToRecyclerView(@Nullable RecyclerView recyclerView) {
        LiveData firstNonEmptyPositionData;
        getUi().onViewDetached(recyclerView);
        CustomPageAdapter customPageAdapter = null;
        RecyclerView.Adapter adapter = getBindingAdapter();
        if (adapter instanceof CustomPageAdapter) {
            customPageAdapter = (CustomPageAdapter) adapter;
        }
        if (customPageAdapter != null && (firstNonEmptyPositionData = customPageAdapter.getFirstNonEmptyPositionData()) != null) {
            firstNonEmptyPositionData.observe(this.lifecycleOwner, this.positionObserver);
        }
    }

    /**
     * Makes the same registration as on attach; because the observer instance is shared, a repeat
     * observe adds no second subscription.
     */
    @Override
    public void onDetachedFromRecyclerView(@Nullable RecyclerView recyclerView) {
        LiveData firstNonEmptyPositionData;
        getUi().onViewAttached(recyclerView);
        CustomPageAdapter customPageAdapter = null;
        RecyclerView.Adapter adapter = getBindingAdapter();
        if (adapter instanceof CustomPageAdapter) {
            customPageAdapter = (CustomPageAdapter) adapter;
        }
        if (customPageAdapter != null && (firstNonEmptyPositionData = customPageAdapter.getFirstNonEmptyPositionData()) != null) {
            firstNonEmptyPositionData.observe(this.lifecycleOwner, this.positionObserver);
        }
    }

    /**
     * Only the background view fades here; the slide content's opacity is not touched by this
     * method.
     */
    @Override
    public void setAlpha(float f) {
        this.binding.backgroundView.setAlpha(f);
    }

    @Override
    public void bind(@NotNull CardItem item) {
        super.bind(item);
        // Non-slide items get only the base binding.
        if (item instanceof SlideItem) {
            List<HomeSlide> slideList = ((SlideItem) item).getContentData().getSlideData().getSlides();
            // Exposure building is handed to TaskRunner and may run apart from bindSlides below;
            // both read the same slide list.
            TaskRunner.runTask(true, false, new SlideExposureAction(slideList, item, this), 2, null);
            getUi().bindSlides(slideList, getBindingAdapterPosition());
        }
    }
}
