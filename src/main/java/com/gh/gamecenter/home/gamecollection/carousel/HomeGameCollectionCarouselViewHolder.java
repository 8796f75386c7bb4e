/*
 * Shows a game collection as a stacked horizontal carousel that moves on by one item every five
 * seconds. On the first bind, bindCollection builds the adapter, the StackLayoutManager and the
 * scroll and touch listeners. Later binds with a different collection reuse that adapter and jump
 * back to the start. A CarouselHandler on the main looper keeps only a weak reference to the
 * holder. Each scroll message moves the list forward one item and posts the next message, so the
 * loop runs until cancelAutoScroll removes the pending message. Touching or dragging the list
 * cancels it, and other touch actions start it again.
 */
package com.gh.gamecenter.home.gamecollection.carousel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayoutManager;
import com.gh.gamecenter.databinding.HomeGameCollectionItemBinding;
import com.gh.gamecenter.entity.GameListCollection;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

@SourceDebugExtension({"SMAP\nHomeGameCollectionCarouselViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomeGameCollectionCarouselViewHolder.kt\ncom/gh/gamecenter/home/gamecollection/carousel/HomeGameCollectionCarouselViewHolder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,118:1\n1#2:119\n*E\n"})
public final class HomeGameCollectionCarouselViewHolder extends BaseRecyclerViewHolder<Object> {
    // Five seconds between automatic moves, the same delay that scheduleAutoScroll uses.
    public static final long AUTO_SCROLL_INTERVAL = 5000;

    @NotNull
    public static final Companion Companion = new Companion(null);

    // Null until the first bindCollection builds it; later binds only swap its collection.
    @Nullable
    public HomeGameCollectionCarouselAdapter adapter;

    @NotNull
    public final HomeGameCollectionItemBinding binding;

    // Delivers the delayed scroll messages on the main thread.
    @NotNull
    public final CarouselHandler handler;

    // Set on the first bind; until then scrollToNextItem does nothing.
    @Nullable
    public StackLayoutManager layoutManager;
    // The what code that marks scroll messages; sending, removing and matching them all use this
    // field.
    public final int scrollMessageWhat;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // The weak reference means a pending delayed message does not keep the holder reachable; once
    // the holder has been collected, incoming messages are ignored.
    public static final class CarouselHandler extends Handler {
        @NotNull
        public final WeakReference<HomeGameCollectionCarouselViewHolder> viewHolderRef;

        public CarouselHandler(@NotNull HomeGameCollectionCarouselViewHolder homeGameCollectionCarouselViewHolder) {
            super(Looper.getMainLooper());
            Intrinsics.checkNotNullParameter(homeGameCollectionCarouselViewHolder, "viewHolder");
            this.viewHolderRef = new WeakReference<>(homeGameCollectionCarouselViewHolder);
        }

        @Override
        public void handleMessage(@NotNull Message message) {
            Intrinsics.checkNotNullParameter(message, "msg");
            super.handleMessage(message);
            HomeGameCollectionCarouselViewHolder homeGameCollectionCarouselViewHolder = (HomeGameCollectionCarouselViewHolder) this.viewHolderRef.get();
            boolean matches = false;
            // Acts only while the holder is still reachable and the message carries its scroll
            // code.
            if (homeGameCollectionCarouselViewHolder != null && message.what == homeGameCollectionCarouselViewHolder.scrollMessageWhat) {
                matches = true;
            }
            if (matches) {
                // Scrolls and then queues the next message, which keeps the automatic loop going.
                homeGameCollectionCarouselViewHolder.scrollToNextItem();
                homeGameCollectionCarouselViewHolder.scheduleAutoScroll();
            }
        }
    }

    public HomeGameCollectionCarouselViewHolder(@NotNull HomeGameCollectionItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        this.handler = new CarouselHandler(this);
        // Assigned after the handler is created; the handler reads it only when a message arrives,
        // by which time it is set.
        this.scrollMessageWhat = 222;
    }

    // Bits 4 and 8 of mask replace blockId and blockName with "": mask 12 gives both as "", and
    // mask 4 gives only blockId as "". marker is not read.
    public static void bindCollection$default(HomeGameCollectionCarouselViewHolder holder, GameListCollection gameListCollection, String entrance, String blockId, String blockName, int mask, Object marker) {
        holder.bindCollection(gameListCollection, entrance, (mask & 4) != 0 ? "" : blockId, (mask & 8) != 0 ? "" : blockName);
    }

    public final void bindCollection(@NotNull GameListCollection gameListCollection, @NotNull String entrance, @NotNull String blockId, @NotNull String blockName) {
        Intrinsics.checkNotNullParameter(gameListCollection, "gameListCollection");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        HomeGameCollectionCarouselAdapter homeGameCollectionCarouselAdapter = this.adapter;
        // A collection equal to the current one returns at once, keeping the scroll position and
        // the pending timer.
        if (Intrinsics.areEqual(gameListCollection, homeGameCollectionCarouselAdapter != null ? homeGameCollectionCarouselAdapter.getGameListCollection() : null)) {
            return;
        }
        // If the carousel adapter is already attached, only the data is swapped, the list goes
        // back to item 0 and the timer restarts; entrance, blockId and blockName are not applied
        // on this path.
        if (this.binding.recyclerView.getAdapter() instanceof HomeGameCollectionCarouselAdapter) {
            HomeGameCollectionCarouselAdapter homeGameCollectionCarouselAdapter2 = this.adapter;
            if (homeGameCollectionCarouselAdapter2 != null) {
                homeGameCollectionCarouselAdapter2.setGameListCollection(gameListCollection);
            }
            RecyclerView.Adapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            this.binding.recyclerView.scrollToPosition(0);
            scheduleAutoScroll();
            return;
        }
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.adapter = new HomeGameCollectionCarouselAdapter(context, entrance, gameListCollection, blockId, blockName);
        // Builds a right-to-left stack layout with the collection animation and layout classes, an
        // item offset of half the screen width and 4dp spacing.
        StackLayoutManager stackLayoutManager = new StackLayoutManager(StackLayoutManager.Direction.RIGHT_TO_LEFT, 3, GameCollectionStackAnimation.class, GameCollectionStackLayout.class);
        stackLayoutManager.setItemOffset(DensityUtils.getScreenWidth() / 2);
        this.layoutManager = stackLayoutManager;
        stackLayoutManager.setItemSpacing(ExtensionsKt.dpToPx(4.0f));
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.adapter);
        // Nested scrolling is turned off for the carousel list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, lifting the layout suppression is posted to the list
                // rather than done inside the callback, so it runs after the callback has
                // returned.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ViewGroup list = HomeGameCollectionCarouselViewHolder.this.getBinding().recyclerView;
                    HomeGameCollectionCarouselViewHolder holder = HomeGameCollectionCarouselViewHolder.this;
                    list.post(() -> releaseLayout(holder));
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // keep layout live while the list settles, since suppressing it would stop the scroll
                    HomeGameCollectionCarouselViewHolder.this.getBinding().recyclerView.suppressLayout(false);
                }
            }

            public static final void releaseLayout(HomeGameCollectionCarouselViewHolder holder) {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.getBinding().recyclerView.suppressLayout(false);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NotNull RecyclerView recyclerView, @NotNull MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(recyclerView, "rv");
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                // pause auto scrolling while the user touches or drags the list
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // ACTION_DOWN and ACTION_MOVE remove any pending scroll message.
                    HomeGameCollectionCarouselViewHolder.this.cancelAutoScroll();
                } else {
                    // Any other action, such as up or cancel, restarts the five-second wait.
                    HomeGameCollectionCarouselViewHolder.this.scheduleAutoScroll();
                }
                // Always returns false, so the list never takes the touch stream away from its
                // children.
                return false;
            }
        });
        scheduleAutoScroll();
    }

    public final void cancelAutoScroll() {
        // Removes only the pending messages with the scroll code.
        this.handler.removeMessages(this.scrollMessageWhat);
    }

    @NotNull
    public final HomeGameCollectionItemBinding getBinding() {
        return this.binding;
    }

    public final void scheduleAutoScroll() {
        HomeGameCollectionCarouselAdapter homeGameCollectionCarouselAdapter = this.adapter;
        // Nothing is scheduled when there is no adapter or when the adapter has one item or none.
        if ((homeGameCollectionCarouselAdapter != null ? homeGameCollectionCarouselAdapter.getItemCount() : 0) > 1) {
            // Cancelling first keeps at most one scroll message pending, so repeated calls restart
            // the wait instead of adding more messages.
            cancelAutoScroll();
            this.handler.sendEmptyMessageDelayed(this.scrollMessageWhat, 5000L);
        }
    }

    public final void scrollToNextItem() {
        StackLayoutManager stackLayoutManager = this.layoutManager;
        if (stackLayoutManager != null) {
            // Moves from the first visible item to the next one; with item 2 first visible, it
            // smooth-scrolls to item 3.
            this.binding.recyclerView.smoothScrollToPosition(stackLayoutManager.getFirstVisibleItemPosition() + 1);
        }
    }
}
