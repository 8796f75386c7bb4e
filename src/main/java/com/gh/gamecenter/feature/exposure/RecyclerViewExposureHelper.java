/*
 * Reports each exposure event in a RecyclerView to the ExposureStateChangeListener when its item
 * becomes visible enough, and again when it leaves. Scrolls of the bound list or of nested lists,
 * adapter changes and lifecycle resume all feed requestRefresh. requestRefresh pushes into a
 * BehaviorSubject that is debounced and observed on the main thread, and checkExposure runs only
 * while resumed. checkExposure finds the visible position range, collects events from the provider
 * views or view holders in each item, and diffs them against exposedDataList, the state shared by
 * every path. Pausing reports everything gone, and lifecycle destroy disposes the subscription.
 */
package com.gh.gamecenter.feature.exposure;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.collections.ArraysKt;

import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayoutManager;
import com.gh.gamecenter.common.view.stacklayoutmanager2.StackLayoutManagerV2;
import com.gh.gamecenter.feature.exposure.model.InExposureData;

import com.gh.gamecenter.R;

import app.exposure2.ExposureEventListProvider;
import app.exposure2.ExposureEventProvider;
import app.exposure2.ExposureStateChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.BehaviorSubject;

import range.PositionRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 监听 RecyclerView 中条目的曝光状态变化，并通知给 {@link #exposureStateListener}
 */
public final class RecyclerViewExposureHelper extends RecyclerView.OnScrollListener {
    @NotNull
    public static final String TAG = "RecyclerViewExposureHelper";

    /**
     * The ratio passed to isViewVisibleEnough for every candidate provider view in
     * findExposableViews.
     */
    public static final float VISIBLE_RATIO = 0.7f;

    /**
     * Requests closer together than this are merged. For example, requests at 0, 30 and 60 ms
     * produce one check about 100 ms after the last one.
     */
    public static final long DEBOUNCE_MS = 100L;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * A view tag key that marks a nested RecyclerView once this helper has been added as its
     * scroll listener, so the listener is added only once. It is static and can be changed through
     * Companion.
     */
    public static int exposureTagKey = R.id.exposure_tag_key;

    @NotNull
    public final RecyclerView recyclerView;

    @Nullable
    public final LifecycleOwner lifecycleOwner;

    @NotNull
    public final ExposureStateChangeListener exposureStateListener;

    /**
     * Events currently reported as visible, each with the position where it first appeared.
     * Membership uses contains and removeAll, so matching depends on InExposureData equality.
     */
    @NotNull
    public final ArrayList<InExposureData<ExposureEvent>> exposedDataList = new ArrayList<>();

    /**
     * Gates scroll-driven refreshes and the debounced check. It starts true, so a helper without a
     * lifecycle owner is always active.
     */
    public boolean resumed = true;

    /**
     * Each emitted value is only a signal; its content is ignored.
     */
    @NotNull
    public final BehaviorSubject<Object> triggerSubject;

    @NotNull
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public RecyclerViewExposureHelper(@NotNull final RecyclerView boundedRecyclerView,
                                      @Nullable final LifecycleOwner lifecycleOwner,
                                      @NotNull final ExposureStateChangeListener exposureStateChangeListener) {
        super();
        this.recyclerView = boundedRecyclerView;
        this.lifecycleOwner = lifecycleOwner;
        this.exposureStateListener = exposureStateChangeListener;
        BehaviorSubject<Object> subject = BehaviorSubject.create();
        this.triggerSubject = subject;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        kotlin.jvm.functions.Function1 onError = ErrorIgnoringConsumer.INSTANCE;
        // debounce runs on a timer thread, so observeOn brings the check back to the main thread
        // before it touches views.
        disposables.add(subject.debounce(DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trigger -> checkOnDebounce(this), error -> onError.invoke(error)));


        // This inner listener watches the bound RecyclerView. The helper itself is attached only
        // to nested RecyclerViews in findExposableViews.
        boundedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (resumed) {
                    recyclerView.post(() -> requestRefreshOf(RecyclerViewExposureHelper.this));
                }
            }
        });

        RecyclerView.Adapter<?> adapter = boundedRecyclerView.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("在初始化 RecyclerViewExposureHelper 之前，RecyclerView 必须已经设置好了 adapter ");
        }

        // Adapter changes reach the helper through this observer, which either clears exposures or
        // schedules a refresh after layout.
        adapter.registerAdapterDataObserver(new ExposureAdapterObserver(adapter, this));


        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                // Pause reports all exposures gone, and resume checks again. Destroy disposes the
                // debounced subscription, so queued requests no longer lead to checks.
                lifecycle.addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onPause(@NotNull LifecycleOwner owner) {
                        pauseExposure();
                    }

                    @Override
                    public void onResume(@NotNull LifecycleOwner owner) {
                        resumeExposure();
                    }

                    @Override
                    public void onDestroy(@NotNull LifecycleOwner owner) {
                        disposables.dispose();
                    }
                });
            }
        }
    }

    /**
     * A request that was debounced before a pause is dropped here instead of re-exposing items.
     */
    public static void checkOnDebounce(RecyclerViewExposureHelper helper) {
        if (helper.resumed) {
            helper.checkExposure();
        }
    }

    public static void clearExposureOf(RecyclerViewExposureHelper helper) {
        helper.clearAllExposure();
    }

    /**
     * The observer and layout listener reach the bound RecyclerView only through this static
     * accessor.
     */
    public static RecyclerView getRecyclerView(RecyclerViewExposureHelper helper) {
        return helper.recyclerView;
    }

    /**
     * Checks are never run here; every request goes through the debounce, so a burst of scroll
     * callbacks yields one check.
     */
    public void requestRefresh() {
        triggerSubject.onNext(new Object());
    }

    public static void requestRefreshOf(RecyclerViewExposureHelper helper) {
        helper.requestRefresh();
    }

    /**
     * This is called only for nested RecyclerViews that findExposableViews has added the helper
     * to.
     */
    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        postRefreshIfResumed();
    }


    public void checkExposure() {
        System.currentTimeMillis();
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }

        // Edge items are trimmed with a looser 0.2 ratio, and each provider view inside must still
        // pass VISIBLE_RATIO. A null range ends the check without reporting anything gone.
        PositionRange range = getVisibleRange(lm, 0.2f);

        if (range == null) {
            return;
        }
        // The range includes both ends, so the range 3..6 visits positions 3, 4, 5 and 6.
        kotlin.ranges.IntProgression intRange = new kotlin.ranges.IntRange(range.getStart(), range.getEnd());
        final ArrayList<InExposureData<ExposureEvent>> visibleData = new ArrayList<>();

        int startIndex = intRange.getFirst();
        int endIndex = intRange.getLast();

        // 寻找所有可见范围内的 provider
        for (int i = startIndex; i <= endIndex; i++) {
            final List<InExposureData<ExposureEvent>> exposureDataAt = getExposureDataAt(i);

            if (exposureDataAt == null) {
                continue;
            }
            visibleData.addAll(exposureDataAt);
            // Only data not already exposed gets refreshTime and a visible notification. An item
            // that stays on screen across checks is therefore reported once.
            for (InExposureData<ExposureEvent> data : exposureDataAt) {
                if (!exposedDataList.contains(data)) {
                    data.getData().refreshTime();
                    exposedDataList.add(data);
                    notifyExposure(data.getData(), i, true);
                }
            }
        }

        // 在已曝光列表中找到已经不在可见列表中的数据
        final ArrayList<InExposureData<ExposureEvent>> goneList = new ArrayList<>();
        // Gone items are collected first and removed afterwards, because removing from
        // exposedDataList while iterating it would throw ConcurrentModificationException.
        for (InExposureData<ExposureEvent> data : exposedDataList) {
            if (!visibleData.contains(data)) {
                goneList.add(data);
            }
        }

        // 通知所有不可见的曝光项
        for (InExposureData<ExposureEvent> data : goneList) {
            // The stored position is reported, because the item may no longer be laid out at all.
            notifyExposure(data.getData(), data.getPosition(), false);
        }


        // 从已曝光列表中移除不可见数据
        exposedDataList.removeAll(goneList);
    }

    /**
     * This reports each exposed event as invisible at its stored position and then empties the
     * list. The next check therefore reports every visible event as newly exposed. It is used for
     * pause and for an empty adapter.
     */
    public void clearAllExposure() {
        for (InExposureData<ExposureEvent> data : exposedDataList) {
            notifyExposure(data.getData(), data.getPosition(), false);
        }
        exposedDataList.clear();
    }

    public void notifyExposure(ExposureEvent event, int position, boolean visible) {
        exposureStateListener.onExposureStateChanged(event, position, visible);
    }

    public void pauseExposure() {
        // resumed is cleared before clearing so that a check arriving later does not immediately
        // re-add items.
        resumed = false;
        clearAllExposure();
    }

    public void postRefreshIfResumed() {
        if (resumed) {
            // The refresh is posted so that it runs after the current scroll callback has
            // finished.
            recyclerView.post(() -> refreshOnPost(this));
        }
    }

    public static void refreshOnPost(RecyclerViewExposureHelper helper) {
        helper.requestRefresh();
    }

    public void resumeExposure() {
        resumed = true;
        // checkExposure is posted directly, skipping both the debounce and the resumed gate, so
        // visible items are reported soon after resume.
        recyclerView.post(() -> checkExposureOf(this));
    }

    public static void checkExposureOf(RecyclerViewExposureHelper helper) {
        helper.checkExposure();
    }

    /**
     * 在所有可见范围内搜索所有已经被包含的可见的 ExposableView
     *
     * @return 所有符合条件的曝光项 provider
     */
    public List<ExposureEventProvider> findExposableViews(@Nullable View root) {

        final ArrayList<ExposureEventProvider> exposureDataList = new ArrayList<>();

        if (root == null) {
            return exposureDataList;
        }

        // Items whose parent RecyclerView uses a stack layout manager are skipped further down
        // when their scaleX is below 0.95. For example, a card scaled to 0.9 behind the front card
        // is not exposed.
        final boolean nestedRV;
        {
            final ViewParent parent = root.getParent();
            final RecyclerView parentRecycler;
            if (parent instanceof RecyclerView) {
                parentRecycler = (RecyclerView) parent;
            } else {
                parentRecycler = null;
            }
            nestedRV = parentRecycler != null && (
                    parentRecycler.getLayoutManager() instanceof StackLayoutManagerV2 ||
                            parentRecycler.getLayoutManager() instanceof StackLayoutManager);

        }

        final RecyclerView recycler;
        final RecyclerView.ViewHolder viewHolder;

        // 如果该item的parent的class不是RecyclerView,或者其持有的ViewHolder不是ExposableViewHolder，重新其children查找
        {
            final ViewParent parent = root.getParent();
            final RecyclerView parentRecycler;
            if (parent instanceof RecyclerView) {
                parentRecycler = (RecyclerView) parent;
            } else {
                parentRecycler = null;
            }

            recycler = parentRecycler;

            if (recycler != null) {

                // 如果是嵌套滚动，则为其设置监听
                if (!Intrinsics.areEqual(root.getParent(), recyclerView) &&
                        recycler.getTag(exposureTagKey) == null) {
                    recycler.addOnScrollListener(this);
                    recycler.setTag(exposureTagKey, true);
                }
                viewHolder = recycler.getChildViewHolder(root);
            } else {
                viewHolder = null;
            }


        }
        // Precedence is the view holder first, then the view itself, then a recursion into
        // children. A match stops the descent, so providers inside a matched view are not
        // collected. A provider that fails the visibility test still has its children searched.
        if (viewHolder instanceof  ExposureEventProvider && ExtensionsKt.isViewVisibleEnough(root,
                VISIBLE_RATIO)) {
            if (nestedRV && root.getScaleX() < 0.95) {
                return exposureDataList;
            }

            exposureDataList.add((ExposureEventProvider) viewHolder);
            return exposureDataList;
        } else if (root instanceof ExposureEventProvider && ExtensionsKt.isViewVisibleEnough(root,
                VISIBLE_RATIO)) {
            exposureDataList.add((ExposureEventProvider) root);
            return exposureDataList;
        } else {
            if (root instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) root;
                for (int i = 0, count = vg.getChildCount(); i < count; i++) {
                    View child = vg.getChildAt(i);
                    exposureDataList.addAll(findExposableViews(child));
                }
            }
        }

        return exposureDataList;
    }

    @Nullable
    public List<InExposureData<ExposureEvent>> getExposureDataAt(int position) {
        // A position with no laid-out view gives an empty search and so returns null, which
        // checkExposure skips.
        final List<ExposureEventProvider> exposureEventProviderList = findExposableViews(recyclerView.getLayoutManager() != null ?
                recyclerView.getLayoutManager().findViewByPosition(position) : null);

        if (exposureEventProviderList.isEmpty()) {
            return null;
        }

        final ArrayList<InExposureData<ExposureEvent>> result = new ArrayList<>();

        // 遍历所有可见曝光项
        for (ExposureEventProvider provider : exposureEventProviderList) {
            // A list provider contributes all its events and is never asked for getExposureEvent.
            // Every event is tagged with the adapter position being checked.
            if (provider instanceof ExposureEventListProvider) {
                final List<ExposureEvent> onlyTrackEventList =
                        ((ExposureEventListProvider) provider).getExposureEvents();
                if (onlyTrackEventList != null) {
                    for (ExposureEvent e : onlyTrackEventList) {
                        result.add(new InExposureData<>(e, position));
                    }
                }


            } else {
                final ExposureEvent e = provider.getExposureEvent();
                if (e != null) {
                    result.add(new InExposureData<>(e, position));
                }
            }
        }
        return result;
    }

    @Nullable
    public PositionRange getVisibleRange(RecyclerView.LayoutManager lm, float percent) {

        PositionRange range = null;

        // GridLayoutManager is a LinearLayoutManager, so grids take this branch too. Any layout
        // manager other than these two yields null.
        if (lm instanceof LinearLayoutManager) {
            final LinearLayoutManager llm = (LinearLayoutManager) lm;
            int start = llm.findFirstVisibleItemPosition();
            int end = llm.findLastVisibleItemPosition();

            // Trimming happens only when at least three items are visible. For example, with start
            // 2 and end 6, if item 2 is less than 20% visible, the range becomes 3..6. With one or
            // two items, nothing is trimmed.
            if (end - start > 1) {
                final View startItem = lm.findViewByPosition(start);
                if (startItem != null && !ExtensionsKt.isViewVisibleEnough(startItem,
                        percent)) {
                    start++;
                }

                final View endItem = lm.findViewByPosition(end);
                if (endItem != null && !ExtensionsKt.isViewVisibleEnough(endItem,
                        percent)) {
                    end--;
                }
            }

            range = new PositionRange(start, end);

        } else if (lm instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager sgm = (StaggeredGridLayoutManager) lm;

            final int[] starts = new int[sgm.getSpanCount()];
            sgm.findFirstVisibleItemPositions(starts);

            // The staggered range spans the minimum first position to the maximum last position
            // across spans, with no trimming. For example, firsts [4, 5] and lasts [9, 8] give
            // 4..9.
            final int start = ArraysKt.minOrThrow(starts);

            final int[] ends = new int[sgm.getSpanCount()];
            sgm.findLastVisibleItemPositions(ends);

            final int end = ArraysKt.maxOrThrow(ends);

            range = new PositionRange(start, end);
        }

        // A negative bound, such as the -1 that RecyclerView returns when nothing is visible,
        // counts as no range.
        if (range == null || range.getStart() < 0 || range.getEnd() < 0) {
            return null;
        }
        return range;
    }

    /**
     * Static accessors for exposureTagKey. A change applies to every helper, including the tags
     * checked on nested lists afterwards.
     */
    public static final class Companion {

        public final int getExposureTagKey() {
            return exposureTagKey;
        }

        public final void setExposureTagKey(int exposureTagKey) {
            RecyclerViewExposureHelper.exposureTagKey = exposureTagKey;
        }

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
