/*
 * Binds a collection card that shows a slide carousel with side cards. The carousel itself is
 * handed to a SlideCardsAdapter, and link and game clicks go to a LinkPresenter; both are built
 * lazily from the page view model. The holder keeps three pieces of state: cardVisible, expanded
 * and alpha. The scroll-position LiveData updates cardVisible, the alpha observer updates alpha,
 * and the adapter's onSlideChanged callback updates expanded, and each of these pushes the
 * combined state back into the adapter. onRecyclerAttached resets the state and registers the
 * scroll observer, onRecyclerDetached removes that observer, and bind posts the slide exposure
 * work and then gives the collection data to the adapter.
 */
package app.home.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.GameTrackUtils;
import core.ThreadUtils;
import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.exposure2.ExposureAction;
import app.exposure.ExposureManager;
import app.ui.widget.DrawableFactory;
import home.custom.CardItem;
import home.custom.CollectionItem;
import app.home.custom.SlideCardsAdapter;
import json.JsonBuilder;
import json.JsonObjectBuilder;
import app.presenter.LinkPresenter;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.HomeSlideWithCardsCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeSlideWithCardsViewHolder extends SubjectTitleViewHolder {

    /**
     * Forwards each alpha value to onAlphaChanged.
     */
    @NotNull
    public final Observer<Float> alphaObserver;

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    /**
     * The last alpha applied to the background view; it starts at 1 and is reset to 1 on each
     * attach.
     */
    public float alpha;

    /**
     * True when this holder's adapter position is at or before the latest scroll position. It
     * decides between the gradient and flat backgrounds, and whether onVisibilityChanged is
     * reported.
     */
    public boolean cardVisible;

    @NotNull
    public final HomeSlideWithCardsCustomBinding binding;

    /**
     * Holds the lazily built LinkPresenter that getEventHelper returns.
     */
    @NotNull
    public final Lazy cardViewModel;

    /**
     * The last expanded flag reported through onSlideChanged; it is passed on to the view model
     * and the adapter.
     */
    public boolean expanded;

    /**
     * Holds the lazily built SlideCardsAdapter that getPresenter returns. Unlike cardViewModel, it
     * uses the default synchronized lazy mode.
     */
    @NotNull
    public final Lazy presenter;

    /**
     * Forwards scroll positions to onVisiblePositionChanged. The same instance is passed to
     * observe and removeObserver, which lets the removal match the registration.
     */
    @NotNull
    public final Observer<Integer> visibleObserver;

    public HomeSlideWithCardsViewHolder(
            @NotNull final CustomPageViewModel viewModel,
            @NotNull LifecycleOwner lifecycleOwner,
            @NotNull HomeSlideWithCardsCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.lifecycleOwner = lifecycleOwner;
        this.binding = binding;

        this.alpha = 1f;

        this.cardViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<LinkPresenter>() {
            @Override
            @NotNull
            public final LinkPresenter invoke() {
                return new LinkPresenter(viewModel);
            }
        });

        // The adapter gets this holder's binding, the shared view pool, the slide position map,
        // the page id and the page name. It also gets a listener whose callbacks lead back into
        // this holder.
        this.presenter = LazyKt.lazy(new Function0<SlideCardsAdapter>() {
            @Override
            @NotNull
            public final SlideCardsAdapter invoke() {
                return new SlideCardsAdapter(viewModel.getSharedViewPool(), HomeSlideWithCardsViewHolder.this.lifecycleOwner, HomeSlideWithCardsViewHolder.this.getBinding(), viewModel.getSlidePositionMap(), viewModel.getPageConfigure().getPageId(), HomeSlideWithCardsViewHolder.this.getPageLocation().getPageName(), new SlideCardsAdapter.SlideCardsAdapterListener() {

                    @Override
                    public void onLinkClick(@NotNull LinkEntity linkEntity, @NotNull String text, @Nullable ExposureEvent exposureEvent) {
                        HomeSlideWithCardsViewHolder.this.getEventHelper().onLinkExposed(linkEntity, text, exposureEvent);
                    }

                    @Override
                    public void onGameClick(int index, @NotNull GameEntity gameEntity, @NotNull String text, @Nullable LinkEntity linkEntity) {
                        HomeSlideWithCardsViewHolder.this.getEventHelper().onGameSelected(index, gameEntity, text, linkEntity);
                    }

                    @Override
                    public void onSlideChanged(int color, boolean expanded) {
                        // A slide change feeds its color and expanded flag into updateCardState,
                        // which can redraw the background.
                        HomeSlideWithCardsViewHolder.this.updateCardState(color, expanded);
                    }

                    @Override
                    public void onCardClick(@NotNull GameEntity gameEntity, @NotNull final HomeSubSlide homeSubSlide, @NotNull String text) {
                        // Tracking and link handling run only while the bound item is a
                        // CollectionItem; for any other item a card click does nothing.
                        CardItem currentItem = HomeSlideWithCardsViewHolder.this.getCurrentItem();
                        CollectionItem collectionItem = currentItem instanceof CollectionItem ? (CollectionItem) currentItem : null;
                        if (collectionItem != null) {
                            // The collection source value joins id, name and layout with "+": id
                            // 12, name Top and layout 0 give "12+Top+0". The card id is
                            // added as a second source.
                            ExposureEvent exposureEvent = ExposureEvent.createEventWithSourceConcat(gameEntity, HomeSlideWithCardsViewHolder.this.getExposureSource().getExposureSources(), CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("\u901a\u7528\u5185\u5bb9\u5408\u96c6", collectionItem.getData().getId() + "+" + collectionItem.getData().getName() + "+" + collectionItem.getData().getLayout()), new ExposureSource("\u53f3\u4fa7\u5361\u7247", homeSubSlide.getCardId())}), null, ExposureAction.CLICK);
                            LinkEntity linkEntity = homeSubSlide.getLink();
                            // The click exposure is enqueued only for links whose type is not
                            // "game". The same event is still handed to onLinkExposed below in
                            // every case.
                            if (!"game".equals(linkEntity.getType())) {
                                ExposureManager.instance.enqueue(exposureEvent);
                            }
                            // Reports the sub slide's sequence, title and card id as one JSON
                            // analytics event.
                            SensorsBridge.trackJsonEvent("RightSideCardClick", JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
                                @Override
                                public Unit invoke(@NotNull JsonObjectBuilder json) {
                                    json.put("position", homeSubSlide.getSequence());
                                    json.put("title", homeSubSlide.getTitle());
                                    json.put("card_id", homeSubSlide.getCardId());
                                    return Unit.INSTANCE;
                                }
                            }));
                            HomeSlideWithCardsViewHolder.this.getEventHelper().onLinkExposed(linkEntity, "\u53f3\u4fa7\u5361\u7247-\u6e38\u620f", exposureEvent);
                        }
                    }
                });
            }
        });
        this.visibleObserver = integer -> onVisiblePositionChanged(this, integer);
        this.alphaObserver = alphaValue -> onAlphaChanged(this, alphaValue);
    }

    /**
     * Stores the new alpha, applies it to the background view, and pushes cardVisible, expanded
     * and alpha together into the adapter. The Float is unboxed, so a null value would throw.
     */
    public static final void onAlphaChanged(HomeSlideWithCardsViewHolder homeSlideWithCardsViewHolder, Float alpha) {
        homeSlideWithCardsViewHolder.alpha = alpha.floatValue();
        homeSlideWithCardsViewHolder.binding.backgroundView.setAlpha(homeSlideWithCardsViewHolder.alpha);
        homeSlideWithCardsViewHolder.getPresenter().updateState(homeSlideWithCardsViewHolder.cardVisible, homeSlideWithCardsViewHolder.expanded, homeSlideWithCardsViewHolder.alpha);
    }

    public final SlideCardsAdapter getPresenter() {
        return (SlideCardsAdapter) this.presenter.getValue();
    }

    public static final void onVisiblePositionChanged(HomeSlideWithCardsViewHolder homeSlideWithCardsViewHolder, Integer position) {
        // The card counts as visible once the scroll position reaches this holder's adapter
        // position. For a holder at position 3, a scroll position of 5 gives visible and 2 gives
        // hidden.
        homeSlideWithCardsViewHolder.cardVisible = homeSlideWithCardsViewHolder.getAdapterPosition() <= position.intValue();
        homeSlideWithCardsViewHolder.getPresenter().setCardVisible(homeSlideWithCardsViewHolder.cardVisible);
    }

    /**
     * Walks the slides with a zero-based index. For each slide that links a game, it sets a new
     * exposure event built from the collection source, the index and the card position, and tracks
     * that event at most once per game entity.
     */
    public final void exposeSlides(CollectionItem item) {
        int position = 0;
        for (HomeSlide homeSlide : item.getData().getSlides().getSlide()) {
            int nextPosition = position + 1;
            GameEntity gameEntity = homeSlide.getLinkGame();
            if (gameEntity != null) {
                // The exposure event is replaced on every call, so each bind sets a fresh event on
                // the game entity.
                gameEntity.setExposureEvent(CustomPageExposureExtKt.createExposureEvent(gameEntity, CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("\u901a\u7528\u5185\u5bb9\u5408\u96c6", item.getData().getId() + "+" + item.getData().getName() + "+" + item.getData().getLayout()), new ExposureSource("\u8f6e\u64ad\u56fe", "")}), getExposureSource().getExposureSources(), position, getCurrentItem().getPosition(), createTrackData(item)));
            }
            // Tracking needs a non-empty trackId, and the exposureTracked flag stays true on the
            // entity, so binding the same entity again does not track it a second time.
            if (gameEntity != null && gameEntity.getTrackId().length() != 0 && !gameEntity.isExposureTracked()) {
                GameTrackUtils gameTrackUtils = GameTrackUtils.INSTANCE;
                ExposureEvent exposureEvent = gameEntity.getExposureEvent();
                gameTrackUtils.trackExposure(exposureEvent);
                gameEntity.setExposureTracked(true);
            }
            // Slides whose link type is not "game" get control type, name, link name and link type
            // written into the payload, after the tracking call above.
            if (!"game".equals(homeSlide.getLinkType()) && gameEntity != null) {
                ExposureEvent slideEvent = gameEntity.getExposureEvent();
                if (slideEvent != null) {
                    slideEvent.getPayload().setControlType("\u8f6e\u64ad\u56fe");
                    slideEvent.getPayload().setControlName(homeSlide.getTitle());
                    slideEvent.getPayload().setControlLinkName(homeSlide.getLinkText());
                    slideEvent.getPayload().setControlLinkType(homeSlide.getLinkType());
                }
            }
            position = nextPosition;
        }
    }

    @NotNull
    public final HomeSlideWithCardsCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public LinkPresenter getEventHelper() {
        return (LinkPresenter) this.cardViewModel.getValue();
    }

    /**
     * When the cards are visible, the background becomes a top-to-bottom gradient from the slide
     * color into ui_surface; otherwise it becomes a flat ui_surface color.
     */
    public final void updateBackground(int color) {
        if (this.cardVisible) {
            Context context = this.binding.getRoot().getContext();
            Drawable drawable = DrawableFactory.createOrientedGradientDrawable(color, ExtensionsKt.toColor(R.color.ui_surface, context), GradientDrawable.Orientation.TOP_BOTTOM, 0.0f);
            this.binding.backgroundView.setBackground(drawable);
            return;
        }
        View backgroundView = this.binding.backgroundView;
        Context context = itemView.getContext();
        backgroundView.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_surface, context));
    }

    /**
     * Always records expanded and always updates the adapter state. The view model is told only
     * when exposure is enabled and the cards are visible. The background is redrawn only when
     * exposure is enabled.
     */
    public final void updateCardState(int color, boolean expanded) {
        this.expanded = expanded;
        if (getExposureSource().getEnableExposure()) {
            if (this.cardVisible) {
                getViewModel().onVisibilityChanged(color, this.expanded);
            }
            updateBackground(color);
        }
        getPresenter().updateState(this.cardVisible, this.expanded, this.alpha);
    }

    /**
     * Removal pairs with the observe calls in onRecyclerAttached. It keeps one registration
     * per attach, so scroll updates stop once the holder is detached.
     */
    @Override
    public void onRecyclerDetached(@Nullable RecyclerView recyclerView) {
        getViewModel().getScrollPositionLive().removeObserver(this.visibleObserver);
        getPresenter().onDetached(recyclerView);
    }

    @Override
    public void bind(@NotNull final CardItem item) {
        super.bind(item);
        if (item instanceof CollectionItem) {
            // The exposure work is posted as a task instead of running inline, so setData below
            // does not wait for exposeSlides.
            ThreadUtils.postTask$default(true, false, new Function0<Unit>() {
                @Override
                @NotNull
                public final Unit invoke() {
                    HomeSlideWithCardsViewHolder.this.exposeSlides((CollectionItem) item);
                    return Unit.INSTANCE;
                }
            }, 2, null);
            // When the item is not a collection, the adapter keeps whatever data it had before.
            getPresenter().setData(((CollectionItem) item).getData(), getAdapterPosition());
        }
    }

    @Override
    public void onRecyclerAttached(@Nullable RecyclerView recyclerView) {
        // Resetting on every attach makes a recycled holder start hidden and fully opaque until
        // the next scroll position and alpha arrive.
        this.cardVisible = false;
        this.alpha = 1.0f;
        // If the LiveData already holds a position, it is delivered to visibleObserver once the
        // owner is active, which sets cardVisible right away.
        getViewModel().getScrollPositionLive().observe(this.lifecycleOwner, this.visibleObserver);
        getPresenter().onAttached(recyclerView);
    }
}
