/*
 * Reports how much of each on-screen item is visible, for a RecyclerView using a
 * LinearLayoutManager and only for holders of exactly the given class. A single scroll listener
 * holds the logic. Its reportVisibleItems walks the visible positions, measures each matching item
 * view and calls the callback. The same method runs on every scroll and on every global layout
 * pass, so reports also arrive after layout or data changes that involve no scrolling.
 */
package com.gh.gamecenter.home.test_v2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import home.testv2.OnViewHolderVisibleChangeListener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ranges.IntRange;

public final class RecyclerViewHolderWatcherKt {

    /**
     * Holders are matched by exact class equality, so holders of a subclass of T are skipped.
     */
    public static final <T extends RecyclerView.ViewHolder, C extends Class<T>> void watchViewHolderVisibility(
            RecyclerView recyclerView,
            C viewHolderClass,
            OnViewHolderVisibleChangeListener<T> onViewHolderVisibleChangeListener) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(viewHolderClass, "viewHolderClass");
        Intrinsics.checkNotNullParameter(onViewHolderVisibleChangeListener, "onViewHolderVisibleChangeListener");
        final var scrollListener = new RecyclerView.OnScrollListener() {
            // The ratio is the locally visible area over the full view area. For example, a
            // 100x200 view with a 100x50 visible rect gives 5000 / 20000 = 0.25. It is 0 when the
            // view or an ancestor is not shown, or when no part of the view is visible.
            public final float computeVisibleRatio(View view) {
                if (!view.isShown()) return 0;
                Rect rect = new Rect();
                if (!view.getLocalVisibleRect(rect)) return 0;
                float visible = rect.width() * rect.height();
                float total = view.getWidth() * view.getHeight();
                return (visible * 1.0f) / total;
            }

            public final void reportVisibleItems(@NotNull RecyclerView recyclerView) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if ((layoutManager == null)) return;
                // GridLayoutManager subclasses LinearLayoutManager and is handled; any other
                // layout manager makes this pass a no-op.
                if (!(layoutManager instanceof LinearLayoutManager)) return;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // When no item is visible, both calls return RecyclerView.NO_POSITION, so the
                // range holds just that one position.
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                Iterable<Integer> positions = new IntRange(first, last);
                int defaultCapacity = 10;
                // Pairs each position with its holder; the holder is null for a position that has
                // no bound view.
                ArrayList visibleItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, defaultCapacity));
                Iterator<Integer> iterator = positions.iterator();
                while (iterator.hasNext()) {
                    int it = ((IntIterator) iterator).nextInt();
                    int position = it;
                    visibleItems.add(new Pair<>(position, recyclerView.findViewHolderForAdapterPosition(position)));
                }
                Iterable pairs = visibleItems;
                for (Object element : pairs) {
                    Pair pair = (Pair) element;
                    int itemPosition = ((Number) pair.getFirst()).intValue();
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) pair.getSecond();
                    if ((holder != null && Intrinsics.areEqual(holder.getClass(), viewHolderClass))) {
                        View view = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        // The visible flag is just ratio > 0, so a partly visible item counts as
                        // visible. The callback fires for each matching holder on every pass,
                        // whether or not its ratio changed.
                        float visibleRatio = computeVisibleRatio(view);
                        ((OnViewHolderVisibleChangeListener) onViewHolderVisibleChangeListener).onViewHolderVisibleChanged(itemPosition, holder, visibleRatio > 0, visibleRatio);
                    }
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                reportVisibleItems(recyclerView);
            }
        };
        // Catches the first layout and adapter updates that trigger no onScrolled, so items are
        // reported without any scrolling.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                scrollListener.reportVisibleItems(recyclerView);
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
    }
}
