/*
 * Shows a custom-page collection card as a slide carousel whose look depends on whether the card
 * is the one currently scrolled to. bind posts a task that builds and sends exposure events for
 * games linked from slides. It then hands the slides and adapter position to a lazily built
 * HomeSlideListUi. While attached, the holder observes the view model's scroll position. When that
 * position equals the holder's adapter position, the holder is selected, which changes padding and
 * lets colour changes reach the view model and the gradient background. Carousel clicks are
 * reported through a lazily built LinkPresenter.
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
import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.home.custom.HomeSlideListUi;
import app.presenter.LinkPresenter;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawableFactory;
import core.ThreadUtils;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.HomeSlideListCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import home.custom.CardItem;
import home.custom.CollectionItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class SlideListViewHolder extends SubjectTitleViewHolder {

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    @NotNull
    public final HomeSlideListCustomBinding binding;

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so this presenter is meant to be read from one
     * thread only.
     */
    @NotNull
    public final Lazy trackerLazy;

    /**
     * Built on the first getController call. It needs the binding, the lifecycle owner and an
     * event callback bound to this holder.
     */
    @NotNull
    public final Lazy controllerLazy;

    /**
     * Written by onPositionChanged and reset to false on attach. It gates both the view model
     * colour update and the gradient background.
     */
    public boolean selected;

    /**
     * Held in a field so that detach removes the very instance attach registered, since a fresh
     * lambda would not match it.
     */
    @NotNull
    public final Observer<Integer> positionObserver;

    public SlideListViewHolder(@NotNull final CustomPageViewModel viewModel,
                               @NotNull LifecycleOwner lifecycleOwner,
                               @NotNull HomeSlideListCustomBinding binding) {
        super(viewModel, binding.getRoot());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.lifecycleOwner = lifecycleOwner;
        this.binding = binding;
        this.trackerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SlideTrackerInit(viewModel));
        this.controllerLazy = LazyKt.lazy(new SlideControllerInit(viewModel));
        this.positionObserver = integer -> onPositionChanged(this, integer);
    }

    public final class SlideControllerInit extends Lambda<HomeSlideListUi> implements Function0<HomeSlideListUi> {
        public final CustomPageViewModel viewModel;

        public SlideControllerInit(CustomPageViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        @NotNull
        public final HomeSlideListUi invoke() {
            return new HomeSlideListUi(SlideListViewHolder.this.getBinding(), SlideListViewHolder.getLifecycleOwner(SlideListViewHolder.this), new SlideEventCallback(SlideListViewHolder.this, this.viewModel));
        }
    }

    /**
     * Forwards carousel events: clicks go to the presenter, and colour changes go to the view
     * model and the background.
     */
    public final class SlideEventCallback implements HomeSlideListUi.SlideListener {
        public final SlideListViewHolder holder;
        public final CustomPageViewModel viewModel;

        public SlideEventCallback(SlideListViewHolder holder, CustomPageViewModel viewModel) {
            this.holder = holder;
            this.viewModel = viewModel;
        }

        @Override
        public void onLinkClick(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent exposureEvent) {
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(text, "text");
            // A link click is reported through the presenter's onLinkExposed with the link, the
            // text and the optional exposure event.
            this.holder.getEventHelper().onLinkExposed(link, text, exposureEvent);
        }

        @Override
        public void onGameClick(int index, @NotNull GameEntity gameEntity, @NotNull String text, @Nullable LinkEntity linkEntity) {
            Intrinsics.checkNotNullParameter(gameEntity, "game");
            Intrinsics.checkNotNullParameter(text, "text");
            this.holder.getEventHelper().onGameSelected(index, gameEntity, text, linkEntity);
        }

        @Override
        public void onColorChanged(int backgroundColor, boolean usesDarkText) {
            // Colour changes are dropped while exposure is disabled. Otherwise the background is
            // updated for any holder, but only the selected holder passes the colour to the view
            // model.
            if (this.holder.getExposureSource().getEnableExposure()) {
                if (SlideListViewHolder.isSelected(this.holder)) {
                    this.viewModel.onVisibilityChanged(backgroundColor, usesDarkText);
                }
                SlideListViewHolder.applyBackground(this.holder, backgroundColor);
            }
        }
    }

    public final class SlideTrackerInit extends Lambda<LinkPresenter> implements Function0<LinkPresenter> {
        public final CustomPageViewModel viewModel;

        public SlideTrackerInit(CustomPageViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        @NotNull
        public final LinkPresenter invoke() {
            return new LinkPresenter(this.viewModel);
        }
    }

    /**
     * Task posted from bind that attaches an exposure event to each game linked from a slide,
     * tracks it once, and tags non-game slides with carousel control fields.
     */
    public static final class SlideExposure extends Lambda implements Function0 {
        public final CardItem item;
        public final SlideListViewHolder holder;
        public final List<HomeSlide> slideList;

        public SlideExposure(List<HomeSlide> slideList, CardItem item, SlideListViewHolder holder) {
            super(0);
            this.slideList = slideList;
            this.item = item;
            this.holder = holder;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            Iterator<HomeSlide> iterator = slideList.iterator();
            int index = 0;
            // index counts every slide, including slides without a game. Slides of a game, a
            // banner and a game therefore give indexes 0 and 2.
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                HomeSlide slide = iterator.next();
                GameEntity game = slide.getLinkGame();
                if (game != null) {
                    // item is always a CollectionItem here because bind only posts this task
                    // for one. The first source value joins id, name and type with "+": id 7, name
                    // "Hot" and type "game" give "7+Hot+game".
                    List<ExposureSource> source = CollectionsKt.listOf(new ExposureSource[]{
                            new ExposureSource("通用内容合集", ((CollectionItem) item).getData().getId() + "+" + ((CollectionItem) item).getData().getName() + "+" + ((CollectionItem) item).getData().getLayout()),
                            new ExposureSource("轮播图", "")});
                    // The event combines the two sources above, the holder's exposure sources, the
                    // slide index, the holder's current item position and its track data.
                    game.setExposureEvent(CustomPageExposureExtKt.createExposureEvent(game, source, holder.getExposureSource().getExposureSources(), index, holder.getCurrentItem().getPosition(), holder.createTrackData(item)));
                }
                // Games with an empty id are never tracked. The tracked flag keeps a game from
                // being sent twice when the holder is bound again.
                if (game != null && game.getId().length() != 0 && !game.isExposureTracked()) {
                    GameTrackUtils gameTrackUtils = GameTrackUtils.INSTANCE;
                    ExposureEvent event = game.getExposureEvent();
                    // The event was set a few lines earlier in this same pass.
                    Intrinsics.checkNotNull(event);
                    gameTrackUtils.trackExposure(event);
                    game.setExposureTracked(true);
                }
                // Only slides whose link type is not "game" get the carousel control fields copied
                // into the event payload.
                if (!Intrinsics.areEqual(slide.getLinkType(), "game") && game != null) {
                    ExposureEvent event = game.getExposureEvent();
                    if (event != null) {
                        event.getPayload().setControlType("轮播图");
                        event.getPayload().setControlName(slide.getTitle());
                        event.getPayload().setControlLinkName(slide.getLinkText());
                        event.getPayload().setControlLinkType(slide.getLinkType());
                    }
                }
                index = nextIndex;
            }
        }
    }

    /**
     * Accessor used by the controller factory to pass the lifecycle owner.
     */
    public static final LifecycleOwner getLifecycleOwner(SlideListViewHolder holder) {
        return holder.lifecycleOwner;
    }

    @NotNull
    public final HomeSlideListCustomBinding getBinding() {
        return this.binding;
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
    @NotNull
    public LinkPresenter getEventHelper() {
        return (LinkPresenter) this.trackerLazy.getValue();
    }

    public final HomeSlideListUi getController() {
        return (HomeSlideListUi) this.controllerLazy.getValue();
    }

    /**
     * Accessor used by the event callback to check selection.
     */
    public static final boolean isSelected(SlideListViewHolder holder) {
        return holder.selected;
    }

    // The holder counts as selected while the observed scroll position equals its own position.
    public static final void onPositionChanged(SlideListViewHolder slideListViewHolder, Integer position) {
        Intrinsics.checkNotNullParameter(slideListViewHolder, "this$0");
        int adapterPosition = slideListViewHolder.getAdapterPosition();
        boolean selected = false;
        // A null position never selects the holder. Position 3 with adapter position 3 does select
        // it.
        if (position != null && adapterPosition == position.intValue()) {
            selected = true;
        }
        slideListViewHolder.selected = selected;
        // Padding is refreshed on every emission, so a holder that stops being selected also goes
        // back to its plain padding.
        slideListViewHolder.getController().updatePadding(slideListViewHolder.selected);
    }

    /**
     * When selected, draws a top-to-bottom gradient from the given colour to the surface colour.
     * Otherwise it uses the plain surface colour and ignores the given one.
     */
    public final void updateBackground(int color) {
        if (this.selected) {
            Context context = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Drawable drawable = DrawableFactory.createOrientedGradientDrawable(color, ExtensionsKt.getColorWithContext(R.color.ui_surface, context), GradientDrawable.Orientation.TOP_BOTTOM, 0.0f);
            this.binding.backgroundView.setBackground(drawable);
            return;
        }
        View view = this.binding.backgroundView;
        Context itemContext = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(itemContext, "getContext(...)");
        view.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, itemContext));
    }

    /**
     * Accessor used by the event callback to repaint the background.
     */
    public static final void applyBackground(SlideListViewHolder holder, int color) {
        holder.updateBackground(color);
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
    public void onRecyclerAttached(@Nullable RecyclerView recyclerView) {
        getController().onAttachedToRecyclerView(recyclerView);
        // Selection starts cleared on attach and is recomputed once the observer gets a scroll
        // position.
        this.selected = false;
        // The observer is tied to lifecycleOwner, so LiveData delivers values only while that
        // owner is active.
        getViewModel().getScrollPositionLive().observe(this.lifecycleOwner, this.positionObserver);
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
    public void onRecyclerDetached(@Nullable RecyclerView recyclerView) {
        getController().onDetachedFromRecyclerView(recyclerView);
        // Removing the stored instance stops updates while the holder is detached.
        getViewModel().getScrollPositionLive().removeObserver(this.positionObserver);
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
    public void bind(@NotNull CardItem cardItem) {
        Intrinsics.checkNotNullParameter(cardItem, "item");
        super.bind(cardItem);
        // Items of any other type get only the base binding.
        if (cardItem instanceof CollectionItem) {
            List<HomeSlide> slides = ((CollectionItem) cardItem).getData().getSlides().getSlide();
            // The exposure task and the controller below share the same slide list, so exposure
            // indexes match slide positions.
            ThreadUtils.postTask$default(true, false, new SlideExposure(slides, cardItem, this), 2, null);
            // The adapter position read at bind time is what the controller receives.
            getController().bindSlides(slides, getAdapterPosition());
        }
    }
}
