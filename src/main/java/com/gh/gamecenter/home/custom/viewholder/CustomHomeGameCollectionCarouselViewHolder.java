/*
 * Shows a game collection as a stacked carousel that moves to the next card on a timer. bind
 * dispatches the exposure event, binds the title, sets the layout manager, adapter, spacing and
 * scroll listener on the first bind only, hands the item to the adapter and resumes the timer. The
 * BannerInRecyclerController observes the lifecycle owner, is attached and detached with the
 * window, is paused while the list scrolls and resumed when scrolling stops. Each tick scrolls one
 * card past the first visible position.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayoutManager;
import com.gh.gamecenter.databinding.HomeGameCollectionItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.home.custom.BannerInRecyclerController;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.adapter.CustomHomeGameCollectionCarouselAdapter;
import com.gh.gamecenter.home.gamecollection.carousel.GameCollectionStackAnimation;
import com.gh.gamecenter.home.gamecollection.carousel.GameCollectionStackLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

import exposureevent.ExposureEventFactory;

import eventhelper.CarouselEventHelper;

import customitem.CustomGameCollectionItem;
import home.custom.CardItem;

public final class CustomHomeGameCollectionCarouselViewHolder extends BaseCustomViewHolder {
    @NotNull
    public final HomeGameCollectionItemCustomBinding binding;

    /**
     * Registered as a lifecycle observer in the constructor, attached to the RecyclerView when the
     * holder enters the window and detached when it leaves.
     */
    @NotNull
    public final BannerInRecyclerController bannerController;

    @NotNull
    public final Lazy helper$delegate;

    @NotNull
    public final Lazy adapter$delegate;

    /**
     * Created on the first getLayoutManager call. The item offset is half the screen width, so a
     * 1080 px wide screen gives 540 px.
     */
    @NotNull
    public final Lazy layoutManager$delegate;

    public final CustomHomeGameCollectionCarouselAdapter getAdapter() {
        return (CustomHomeGameCollectionCarouselAdapter) this.adapter$delegate.getValue();
    }

    public final StackLayoutManager getLayoutManager() {
        return (StackLayoutManager) this.layoutManager$delegate.getValue();
    }

    public CustomHomeGameCollectionCarouselViewHolder(@NotNull final CustomPageViewModel viewModel, @NotNull LifecycleOwner licOwner, @NotNull HomeGameCollectionItemCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        // Auto-scrolls the carousel to the next collection
        this.bannerController = new BannerInRecyclerController(new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                // Does nothing while the adapter is empty. Otherwise it targets the first visible
                // position plus one: with card 4 first visible, it scrolls to 5.
                if (getAdapter().getItemCount() > 0) {
                    getBinding().recyclerView.smoothScrollToPosition(getLayoutManager().getFirstVisibleItemPosition() + 1);
                }
                return Unit.INSTANCE;
            }
        });
        // The CarouselEventHelper is created on first access, without synchronization
        // (LazyThreadSafetyMode.NONE).
        this.helper$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<CarouselEventHelper>() {
            @Override // kotlin.jvm.functions.Function0
            @NotNull
            public final CarouselEventHelper invoke() {
                return new CarouselEventHelper(viewModel);
            }
        });
        // Creating the adapter reads the exposure helper and the event tracker, so both must be
        // available by the first getAdapter call.
        this.adapter$delegate = LazyKt.lazy(new Function0<CustomHomeGameCollectionCarouselAdapter>() {
            @Override // kotlin.jvm.functions.Function0
            @NotNull
            public final CustomHomeGameCollectionCarouselAdapter invoke() {
                Context context = CustomHomeGameCollectionCarouselViewHolder.this.itemView.getContext();
                return new CustomHomeGameCollectionCarouselAdapter(context, CustomHomeGameCollectionCarouselViewHolder.this.getExposureHelper(), CustomHomeGameCollectionCarouselViewHolder.this.getEventTracker());
            }
        });
        this.layoutManager$delegate = LazyKt.lazy(new Function0<StackLayoutManager>() {
            @Override // kotlin.jvm.functions.Function0
            @NotNull
            public final StackLayoutManager invoke() {
                StackLayoutManager manager = new StackLayoutManager(StackLayoutManager.Direction.RIGHT_TO_LEFT, 3,
                        GameCollectionStackAnimation.class, GameCollectionStackLayout.class);
                manager.setItemOffset(DensityUtils.getScreenWidth() / 2);
                return manager;
            }
        });
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        // Ties the auto-scroll controller to the owner's lifecycle, so the controller can respond
        // to the owner's lifecycle changes.
        licOwner.getLifecycle().addObserver(this.bannerController);
    }

    @NotNull
    public final HomeGameCollectionItemCustomBinding getBinding() {
        return this.binding;
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.BaseCustomViewHolder
    @NotNull
    public CarouselEventHelper getEventTracker() {
        return (CarouselEventHelper) this.helper$delegate.getValue();
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.BaseCustomViewHolder
    public void onAttachedToWindow(@Nullable RecyclerView recyclerView) {
        this.bannerController.attach(recyclerView);
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.BaseCustomViewHolder
    public void onDetachedFromWindow(@Nullable RecyclerView recyclerView) {
        this.bannerController.detach(recyclerView);
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.BaseCustomViewHolder
    public void bind(@NotNull CardItem item) {
        super.bind(item);
        if (item instanceof CustomGameCollectionItem) {
            CustomGameCollectionItem customGameCollectionItem = (CustomGameCollectionItem) item;
            // An exposure event is dispatched on every bind, including rebinds of the same item.
            ExposureEventFactory.dispatch(customGameCollectionItem, getExposureHelper().getExposureSource(), createTrackData(item));
            LayoutTitleCustomBinding layoutTitleCustomBinding = this.binding.layoutTitle;
            BaseCustomViewHolder.bindSubjectCollectionTitle$default(this, customGameCollectionItem, layoutTitleCustomBinding, getEventTracker(), false, null, null, 56, null);
            // Setup runs only while the RecyclerView has no adapter. This also keeps the scroll
            // listener from being added more than once, which would call pause and resume several
            // times per state change.
            if (this.binding.recyclerView.getAdapter() == null) {
                this.binding.recyclerView.setLayoutManager(getLayoutManager());
                this.binding.recyclerView.setAdapter(getAdapter());
                getLayoutManager().setItemSpacing(ExtensionsKt.dpToPx(4.0f));
                this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
                    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // State 0 is RecyclerView.SCROLL_STATE_IDLE: auto-scrolling resumes only
                        // when the list is at rest and pauses while it is being dragged or is
                        // settling.
                        if (newState == 0) {
                            CustomHomeGameCollectionCarouselViewHolder.this.bannerController.resume();
                        } else {
                            CustomHomeGameCollectionCarouselViewHolder.this.bannerController.pause();
                        }
                    }
                });
            }
            getAdapter().bind(customGameCollectionItem);
            // Resumed after the adapter has the new item, so the first auto-scroll tick acts on
            // the current data.
            this.bannerController.resume();
        }
    }
}
