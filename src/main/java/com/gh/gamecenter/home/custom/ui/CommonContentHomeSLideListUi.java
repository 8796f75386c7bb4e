/*
 * Runs a horizontal, page-snapping RecyclerView of home slides. The first bind builds and wires a
 * layout manager, snap helper, scroll listener and adapter, all created lazily. Later binds diff a
 * list into the adapter only when it differs from the previous one. Scroll callbacks keep
 * currentIndex on the real slide index, shrink the neighbouring items and report a colour through
 * Listener.onColorChanged, blended between the current slide's colour and the next one's. A
 * lifecycle-observing BannerInRecyclerController auto-advances the adapter; it is paused while the
 * user touches or drags and resumed once scrolling settles.
 */
package com.gh.gamecenter.home.custom.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.ScrollEventListener;
import com.gh.gamecenter.common.view.TouchSlopRecyclerView;
import com.gh.gamecenter.databinding.HomeSlideListCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.BannerInRecyclerController;
import com.gh.gamecenter.home.custom.adapter.CustomHomeSlideListAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A custom ui to show home slide list
 */
public final class CommonContentHomeSLideListUi {
    /**
     * Last list passed to bindSlides, compared with the next list to skip needless diffs.
     */
    @Nullable
    public List<HomeSlide> slides;
    /**
     * Real slide index rather than adapter position; set by the scroll callbacks and used to
     * restore the shown slide when rebinding.
     */
    public int currentIndex;
    public int pendingIndex;
    /**
     * Touch-down coordinates, used by ACTION_MOVE to decide whether the drag is mostly horizontal.
     */
    public int downX;
    public int downY;
    @NotNull
    public final HomeSlideListCustomBinding binding;
    @NotNull
    public final Listener listener;
    /**
     * Each holder builds its object on first access; the adapter lazily pulls the same layout
     * manager and snap helper instances.
     */
    @NotNull
    public final Lazy<LinearLayoutManager> layoutManagerHolder;
    @NotNull
    public final Lazy<PagerSnapHelper> snapHelperHolder;
    @NotNull
    public final Lazy<ScrollEventListener> scrollListenerHolder;
    @NotNull
    public final Lazy<CustomHomeSlideListAdapter> adapterHolder;
    /**
     * Its callback advances the adapter by one slide each time auto scroll fires.
     */
    @NotNull
    public final BannerInRecyclerController bannerController;

    public CommonContentHomeSLideListUi(@NotNull HomeSlideListCustomBinding binding,
            @NotNull LifecycleOwner lifecycleOwner, @NotNull Listener listener) {
        this.binding = binding;
        this.listener = listener;
        layoutManagerHolder = LazyKt.lazy(() -> new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        snapHelperHolder = LazyKt.lazy(PagerSnapHelperFactory.INSTANCE);
        scrollListenerHolder = LazyKt.lazy(() -> new ScrollEventListener(this.binding.recyclerView));
        adapterHolder = LazyKt.lazy(() -> new CustomHomeSlideListAdapter(getContext(), getSnapHelper(),
                getLayoutManager(), false, new AdapterListenerBridge(this)));
        bannerController = new BannerInRecyclerController(() -> {
            getAdapter().scrollToNext();
            return Unit.INSTANCE;
        });
        // Removes item animations, so updates from diffAndNotify appear without change animations.
        binding.recyclerView.setItemAnimator(null);
        // Registered here so auto scroll follows the owner's lifecycle from construction on.
        lifecycleOwner.getLifecycle().addObserver(bannerController);
    }

    public final void bindSlides(@NotNull List<HomeSlide> slideList, int pendingIndex) {
        this.pendingIndex = pendingIndex;

        // A missing adapter marks the first bind; the setup below must run once only, or the
        // listeners would be added again.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setLayoutManager(getLayoutManager());
            binding.recyclerView.setAdapter(getAdapter());
            getSnapHelper().attachToRecyclerView(binding.recyclerView);

            binding.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
                    int x = (int) e.getX();
                    int y = (int) e.getY();

                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = (int) e.getX();
                            downY = (int) e.getY();
                            // The grandparent is the scrolling container, told not to intercept so
                            // it cannot take the gesture at touch-down.
                            rv.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_UP:
                            rv.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int deltaX = x - downX;
                            int deltaY = y - downY;
                            // The list claims the gesture only when horizontal travel beats
                            // vertical: a delta of (30, 10) keeps it, while (5, 20) lets the
                            // container scroll vertically.
                            boolean wantIt = Math.abs(deltaX) > Math.abs(deltaY);
                            rv.getParent().getParent().requestDisallowInterceptTouchEvent(wantIt);
                            break;
                        default:
                            break;
                    }

                    // Any other action, including UP and CANCEL, counts as released and resumes
                    // auto scroll.
                    boolean disallow = e.getAction() == MotionEvent.ACTION_DOWN
                            || e.getAction() == MotionEvent.ACTION_MOVE;
                    // Pause auto scroll while the user is touching the banner
                    if (disallow) {
                        bannerController.pauseAutoScroll();
                    } else {
                        bannerController.resumeAutoScroll();
                    }

                    ViewParent parent = binding.recyclerView.getParent().getParent();
                    if (parent instanceof TouchSlopRecyclerView) {
                        ((TouchSlopRecyclerView) parent).setTouchSlopEnabled(disallow);
                    } else {
                        ExtensionsKt.reportWarning("TouchSlopRecyclerView not found", false, 2, null);
                    }

                    // Returning false lets the RecyclerView handle the events itself; this
                    // listener only observes them.
                    return false;
                }
            });

            // New or re-laid-out children would keep a stale scale, so scaling is applied again
            // after each layout.
            binding.recyclerView.addOnLayoutChangeListener(
                    (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> syncScale());

            RecyclerView recyclerView = binding.recyclerView;
            ScrollEventListener scrollListener = getScrollListener();
            scrollListener.setPageCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);

                    // Auto scroll runs only while the list is idle, so it never fights a drag or
                    // fling.
                    if (state == RecyclerView.SCROLL_STATE_IDLE) {
                        bannerController.resumeAutoScroll();
                    } else {
                        bannerController.pauseAutoScroll();
                    }

                    if (scrollListener.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        View view = getSnapHelper().findSnapView(getLayoutManager());
                        int realPosition;
                        // If no view is snapped, the colour comes from slide 0 but currentIndex
                        // stays as it was.
                        if (view != null) {
                            realPosition = getAdapter().toRealPosition(getLayoutManager().getPosition(view));
                            currentIndex = realPosition;
                        } else {
                            realPosition = 0;
                        }

                        HomeSlide slide = ExtensionsKt.getListItemSafely(getAdapter().getSlides(), realPosition);
                        String color;
                        int slideColor;
                        // A slide without a colour falls back to the theme font colour.
                        if (slide != null && (color = slide.getColor()) != null) {
                            slideColor = ExtensionsKt.parseColor(color, 0, 1, null);
                        } else {
                            slideColor = ExtensionsKt.getColorByIdWithContext(R.color.theme_font,
                                    binding.getRoot().getContext());
                        }
                        listener.onColorChanged(slideColor);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int realPosition = getAdapter().toRealPosition(position);
                    // Next slide's real index, the target colour for the blend.
                    int nextRealPosition = getAdapter().toRealPosition(position + 1);

                    currentIndex = realPosition;
                    HomeSlide startSlide = CollectionsKt.getOrNull(getAdapter().getSlides(), realPosition);
                    String startColorString;
                    int startColor;
                    if (startSlide != null && (startColorString = startSlide.getColor()) != null) {
                        startColor = ExtensionsKt.parseColor(startColorString, 0, 1, null);
                    } else {
                        startColor = ExtensionsKt.getColorByIdWithContext(R.color.theme_font,
                                binding.getRoot().getContext());
                    }
                    HomeSlide endSlide = CollectionsKt.getOrNull(getAdapter().getSlides(), nextRealPosition);
                    String endColorString;
                    int endColor;
                    if (endSlide != null && (endColorString = endSlide.getColor()) != null) {
                        endColor = ExtensionsKt.parseColor(endColorString, 0, 1, null);
                    } else {
                        // With no next slide or no colour on it, the end colour equals the start
                        // colour, so nothing blends.
                        endColor = startColor;
                    }
                    // positionOffset weights the blend: at 0.25 the result is 75% start colour and
                    // 25% end colour.
                    int blendColor = ColorUtils.blendARGB(startColor, endColor, positionOffset);

                    scaleItems(position, positionOffset);

                    listener.onColorChanged(blendColor);
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentIndex on the real index as soon as a page is selected, before
                    // scrolling settles.
                    currentIndex = getAdapter().toRealPosition(position);
                }
            });
            recyclerView.addOnScrollListener(scrollListener);

            getAdapter().setSlides(slideList, true);
        } else if (!Objects.equals(slides, slideList)) {
            getAdapter().diffAndNotify(slideList);
        }

        // Stored after the adapter is updated, so the next call compares against what is shown.
        slides = slideList;

        // Restores the previous slide: if getStartPosition() returns 100 and currentIndex is 2,
        // the list jumps to position 102.
        int startPosition = getAdapter().getStartPosition() + currentIndex;
        getLayoutManager().scrollToPosition(startPosition);

        // Mapped back to a real index to pick the colour from slideList.
        int realPosition = getAdapter().toRealPosition(startPosition);

        HomeSlide slide = CollectionsKt.getOrNull(slideList, realPosition);
        String color;
        int slideColor;
        if (slide != null && (color = slide.getColor()) != null) {
            slideColor = ExtensionsKt.parseColor(color, 0, 1, null);
        } else {
            slideColor = ExtensionsKt.getColorByIdWithContext(R.color.theme_font, binding.getRoot().getContext());
        }
        listener.onColorChanged(slideColor);

        // Resumed at the end of every bind, because a new list or jump leaves the list idle.
        bannerController.resumeAutoScroll();
    }

    public final CustomHomeSlideListAdapter getAdapter() {
        // The first call creates the adapter, which in turn creates the layout manager and snap
        // helper.
        return adapterHolder.getValue();
    }

    public final Context getContext() {
        return binding.getRoot().getContext();
    }

    public final LinearLayoutManager getLayoutManager() {
        return layoutManagerHolder.getValue();
    }

    public final ScrollEventListener getScrollListener() {
        return scrollListenerHolder.getValue();
    }

    public final PagerSnapHelper getSnapHelper() {
        return snapHelperHolder.getValue();
    }

    public final void onViewAttached(@Nullable RecyclerView recyclerView) {
        bannerController.attachView(recyclerView);
    }

    public final void onViewDetached(@Nullable RecyclerView recyclerView) {
        bannerController.detachView(recyclerView);
    }

    /**
     * Splits the fractional scroll position: 3.4 becomes position 3 with offset 0.4.
     */
    public final void syncScale() {
        double position = getScrollListener().getRelativeScrollPosition();
        int intPosition = (int) position;
        scaleItems(intPosition, (float) (position - intPosition));
    }

    // Items next to the centered one shrink vertically down to 90% of their height
    public final void scaleItems(int position, float positionOffset) {
        // Negated so that items further along in the scroll direction get a larger relative
        // position.
        float realOffset = -positionOffset;

        int childCount = getLayoutManager().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getLayoutManager().getChildAt(i);
            if (child == null) {
                // A null child stops the loop, leaving any later children with their old scale.
                return;
            }
            int itemPosition = getLayoutManager().getPosition(child);
            // Distance in pages from the scroll position: 0 is centred, and at or beyond ±1 the
            // item is fully shrunk.
            float relativePos = itemPosition - position + realOffset;

            float scale = 0.9f;
            if (!(relativePos <= -1.0f)) {
                if (relativePos < 0.0f) {
                    // Scale rises linearly towards 1.0 at the centre: at position 3 with offset
                    // 0.4, item 3 gets 0.96, item 4 gets 0.94 and item 2 stays at 0.9.
                    scale = 0.9f + (1 + relativePos) * .1f;
                } else if (relativePos < 1.0f) {
                    scale = 0.9f + (1 - relativePos) * .1f;
                }
            }
            child.setScaleY(scale);
        }
    }

    public final void updatePadding(boolean isEBook) {
        int padding;
        if (isEBook) {
            padding = ExtensionsKt.ktxDp(8.0F);
        } else {
            padding = ExtensionsKt.ktxDp(16.0F);
        }
        View recyclerView = binding.recyclerView;
        // Only top and bottom padding change, 8dp for the e-book layout and 16dp otherwise; the
        // horizontal padding is kept.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), padding, recyclerView.getPaddingRight(), padding);

        List<HomeSlide> slideList = getAdapter().getSlides();
        int position = currentIndex;
        // A currentIndex of -1 falls back to the adapter start position; the chosen index is
        // mapped through toRealPosition before lookup.
        int index = position == -1 ? getAdapter().getStartPosition() : position;
        int currentPosition = getAdapter().toRealPosition(index);

        HomeSlide slide = CollectionsKt.getOrNull(slideList, currentPosition);
        String color;
        int slideColor;
        if (slide != null && (color = slide.getColor()) != null) {
            slideColor = ExtensionsKt.parseColor(color, 0, 1, null);
        } else {
            slideColor = ExtensionsKt.getColorByIdWithContext(R.color.theme_font, binding.getRoot().getContext());
        }
        // The colour is sent again so the listener stays in step after the layout change.
        listener.onColorChanged(slideColor);
    }

    public interface Listener {
        /**
         * Receives an ARGB colour on bind, on every scroll step, when scrolling settles and after
         * a padding update.
         */
        void onColorChanged(int color);

        /**
         * The click callbacks arrive from the adapter through AdapterListenerBridge.
         */
        void onLinkClick(@NotNull LinkEntity entity, @NotNull String pageLabel, @Nullable ExposureEvent exposureEvent);

        void onGameClick(int index, @NotNull GameEntity entity, @NotNull String pageLabel,
                @Nullable LinkEntity linkEntity);
    }
}
