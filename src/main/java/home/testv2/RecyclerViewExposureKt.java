/*
 * Reports the visibility of RecyclerView items of one exact holder class to a listener.
 * observeViewHolderVisibility registers one scroll listener and one global-layout listener, and
 * both run checkVisibleItems. That method walks the positions from first to last visible in a
 * LinearLayoutManager and measures each matching holder's visible area fraction. It then calls the
 * listener with the position, the holder, whether any part is visible, and the ratio. The listener
 * is called on every scroll event and every layout pass, not only on changes, so it must cope with
 * repeated identical calls.
 */
package home.testv2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * {@link RecyclerView} 曝光监听的内部辅助函数
 */
public final class RecyclerViewExposureKt {
    /**
     * 给定范围内的 RecycleView 可见性变化的监听
     */
    public static final <T extends RecyclerView.ViewHolder, C extends Class<T>> void observeViewHolderVisibility(RecyclerView view, C viewHolderClass, OnViewHolderVisibleChangeListener<T> onViewHolderVisibleChangeListener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(viewHolderClass, "viewHolderClass");
        Intrinsics.checkNotNullParameter(onViewHolderVisibleChangeListener, "onViewHolderVisibleChangeListener");
        final class VisibilityScrollListener extends RecyclerView.OnScrollListener {

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                checkVisibleItems(recyclerView);
            }

            /**
             * Fraction of the item's area inside its visible rect, from 0 to 1: a 100x200 view
             * showing 100x50 gives 5000 / 20000 = 0.25.
             */
            public final float getVisibleRatio(View view) {
                // 快速失败：view 在 viewGroup 中没有显示
                if (!view.isShown()) {
                    return 0f;
                }

                Rect localRect = new Rect();
                // 快速失败：view 的绘图坐标中没有可见的矩形
                if (!view.getLocalVisibleRect(localRect)) {
                    return 0f;
                }

                float area = localRect.width() * localRect.height() * 1.0F;
                return area / (view.getWidth() * view.getHeight());
            }


            public final void checkVisibleItems(@NotNull RecyclerView recyclerView) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                RecyclerView.LayoutManager current = manager;
                // Only LinearLayoutManager and its subclasses are handled; any other layout
                // manager produces no callbacks.
                if (!(current instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) current;

                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                // IntRange includes both ends, so the last visible position is checked too.
                Iterable<Integer> positions = new IntRange(first, last);

                Collection<Pair<Integer, RecyclerView.ViewHolder>> holders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
                Iterator<Integer> positionIterator = positions.iterator();

                while (positionIterator.hasNext()) {
                    int position = ((IntIterator) positionIterator).nextInt();
                    // A position without a laid-out holder gives null here, and such entries are
                    // skipped below.
                    holders.add(new Pair<>(position, recyclerView.findViewHolderForAdapterPosition(position)));
                }

                Iterator<Pair<Integer, RecyclerView.ViewHolder>> holderIterator = holders.iterator();

                while (holderIterator.hasNext()) {
                    Pair<Integer, RecyclerView.ViewHolder> pair = holderIterator.next();
                    int position = pair.getFirst();
                    RecyclerView.ViewHolder holder = pair.getSecond();
                    T it = (T) holder;
                    // The class must match exactly, so subclasses of viewHolderClass are ignored.
                    if (it != null && Intrinsics.areEqual(it.getClass(), viewHolderClass)) {
                        View itemView = it.itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                        float visibleRatio = this.getVisibleRatio(itemView);
                        // isVisible is true for any ratio above zero, so a partly shown item
                        // reports true with a ratio below 1.
                        onViewHolderVisibleChangeListener.onViewHolderVisibleChanged(position, it, visibleRatio > 0.0F, visibleRatio);
                    }
                }
            }
        }
        final VisibilityScrollListener scrollListener = new VisibilityScrollListener();



        // 布局完成时检查一次可见性
        ViewTreeObserver.OnGlobalLayoutListener initialCheck = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public final void onGlobalLayout() {
                scrollListener.checkVisibleItems(view);
            }
        };

        // Stays registered, so checkVisibleItems runs on every global layout of the view, not just
        // the first, as well as on each scroll.
        view.getViewTreeObserver().addOnGlobalLayoutListener(initialCheck);
        view.addOnScrollListener(scrollListener);
    }
}
