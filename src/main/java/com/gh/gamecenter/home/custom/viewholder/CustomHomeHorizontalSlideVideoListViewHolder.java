/*
 * Binds a horizontally paging list of game videos inside a custom home feed and keeps a shared
 * scroll helper informed of scrolling. On each bind the card's children are cleared and its title
 * bound. The first bind of a holder also wires the inner list with a horizontal layout,
 * left-aligned snapping and a listener that forwards every scroll state and scroll to the helper.
 * Game entries are filled through the ad manager's ready callback, and the adapter receives the
 * item. When the outer feed is idle, the helper is told to prepare a snap and, one frame later, is
 * reset to idle if both lists are still.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import callback.ParentCallback;

import com.gh.gamecenter.common.utils.LeftPagerSnapHelper;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.HomeHorizontalSlideVideoListCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.adapter.CustomHomeHorizontalSlideVideoAdapter;

import handler.CustomCardActionHandler;

import home.custom.CardItem;
import items.SingleGameItem;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import scroll.ScrollCalculatorHelper;

public final class CustomHomeHorizontalSlideVideoListViewHolder extends BaseCustomViewHolder {
    @NotNull
    public final Lazy adapter$delegate;
    @NotNull
    public final HomeHorizontalSlideVideoListCustomBinding binding;
    @NotNull
    public final Lazy helper$delegate;
    @NotNull
    public final ScrollCalculatorHelper scrollHelper;

    public CustomHomeHorizontalSlideVideoListViewHolder(@NotNull CustomPageViewModel customPageViewModel, @NotNull ScrollCalculatorHelper scrollCalculatorHelper, @NotNull HomeHorizontalSlideVideoListCustomBinding homeHorizontalSlideVideoListCustomBinding) {
        super(customPageViewModel, homeHorizontalSlideVideoListCustomBinding.getRoot());
        this.scrollHelper = scrollCalculatorHelper;
        this.binding = homeHorizontalSlideVideoListCustomBinding;
        // The card action handler is created on first use and also serves as this holder's event
        // tracker, given to the title binding and the adapter.
        this.helper$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new CustomCardActionHandler(customPageViewModel));
        this.adapter$delegate = LazyKt.lazy(() -> {
            Context context = this.itemView.getContext();
            // Calling getEventTracker() here forces the handler to be created before the adapter.
            return new CustomHomeHorizontalSlideVideoAdapter(context, getExposureHelper(), getEventTracker());
        });
    }

    /**
     * Passes each game with its zero-based position, so the third game gets index 2; a null game
     * list leaves the item untouched.
     */
    public final void bindItemGames(SingleGameItem singleGameItem) {
        if (singleGameItem.getEntity().getGames() != null) {
            List<GameEntity> games = singleGameItem.getEntity().getGames();
            int index = 0;
            for (GameEntity game : games) {
                fillGameEntity(game, index, singleGameItem);
                index++;
            }
        }
    }

    public final CustomHomeHorizontalSlideVideoAdapter getAdapter() {
        return (CustomHomeHorizontalSlideVideoAdapter) this.adapter$delegate.getValue();
    }

    private final boolean isFeedScrolling() {
        // The helper's RecyclerView is the outer feed; state 0 is SCROLL_STATE_IDLE, so any
        // dragging or settling counts as scrolling.
        return this.scrollHelper.getRecyclerView().getScrollState() != 0;
    }

    private final boolean isListScrolling() {
        return this.binding.recyclerView.getScrollState() != 0;
    }

    // Settles the scroll helper once neither the feed nor the horizontal list is moving
    public static final void resetScroll(CustomHomeHorizontalSlideVideoListViewHolder customHomeHorizontalSlideVideoListViewHolder) {
        if (!customHomeHorizontalSlideVideoListViewHolder.isFeedScrolling() && !customHomeHorizontalSlideVideoListViewHolder.isListScrolling()) {
            customHomeHorizontalSlideVideoListViewHolder.scrollHelper.handleScrollState(0);
        }
    }

    @NotNull
    public final HomeHorizontalSlideVideoListCustomBinding getBinding() {
        return this.binding;
    }

    @NotNull
    public ScrollCalculatorHelper getScrollHelper() {
        return this.scrollHelper;
    }

    @Override
    @NotNull
    public CustomCardActionHandler getEventTracker() {
        return (CustomCardActionHandler) this.helper$delegate.getValue();
    }

    @Override
    public void bind(@NotNull CardItem customItem) {
        super.bind(customItem);
        if (customItem instanceof SingleGameItem) {
            // Cleared on every bind so children added by earlier binds do not remain.
            customItem.getChildren().clear();
            LayoutTitleCustomBinding layoutTitleCustomBinding = this.binding.layoutTitle;
            SingleGameItem singleGameItem = (SingleGameItem) customItem;
            BaseCustomViewHolder.bindSubjectTitleWithDefaults$default(this, layoutTitleCustomBinding, singleGameItem, getEventTracker(), null, 8, null);
            // An existing adapter means this holder was already set up, so the layout manager,
            // snapping and listener are attached only once per holder.
            if (this.binding.recyclerView.getAdapter() == null) {
                this.binding.recyclerView.setLayoutManager(new FixLinearLayoutManager(this.itemView.getContext(), 0, false));
                this.binding.recyclerView.setAdapter(getAdapter());
                new LeftPagerSnapHelper().attachToRecyclerView(this.binding.recyclerView);
                this.binding.recyclerView.setItemAnimator(null);
                // Listeners already on the inner list are removed, so after this block only the
                // forwarding listener below is registered.
                this.binding.recyclerView.clearOnScrollListeners();
                this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        getScrollHelper().handleScrollState(newState);
                    }

                    @Override
                    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        getScrollHelper().handleScroll();
                    }
                });
            }
            AdManager.invokeWhenReady$default(true, false, () -> {
                bindItemGames((SingleGameItem) customItem);
                return Unit.INSTANCE;
            }, 2, null);
            getAdapter().setItem(singleGameItem);
            // While the outer feed scrolls the helper is left alone; the deferred resetScroll
            // re-checks both lists on the next animation frame because either may have started
            // moving since this bind.
            if (!isFeedScrolling()) {
                this.scrollHelper.prepareSnap();
                this.itemView.postOnAnimation(() -> resetScroll(this));
            }
        }
    }

    @Override
    @NotNull
    public ParentCallback getParentCallback() {
        // The adapter acts as this holder's parent callback.
        return getAdapter();
    }
}
