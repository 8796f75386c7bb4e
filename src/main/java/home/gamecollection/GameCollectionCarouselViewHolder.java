/*
 * Shows a game list collection as a horizontally stacked carousel and turns it one page every five
 * seconds while it has more than one item. bindCollection builds the adapter, stack layout manager
 * and listeners on first use, and on later binds swaps new data into the existing adapter. Auto
 * scrolling is a self-renewing loop: scheduleAutoScroll queues one delayed message on a
 * main-thread handler, and handling that message scrolls to the next page and queues the next one.
 * Touch down and move cancel the pending message, other touch events such as lifting the finger
 * queue it again, and the scroll listener keeps the list's layout unsuppressed.
 */
package home.gamecollection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.crash.ItemViewHolder;
import app.tracking.ExtensionsKt;
import app.utils.DensityUtils;

import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayoutManager;
import com.gh.gamecenter.databinding.HomeGameCollectionItemBinding;
import com.gh.gamecenter.entity.GameListCollection;
import com.gh.gamecenter.home.gamecollection.carousel.GameCollectionStackAnimation;
import com.gh.gamecenter.home.gamecollection.carousel.GameCollectionStackLayout;
import com.gh.gamecenter.home.gamecollection.carousel.HomeGameCollectionCarouselAdapter;

import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nHomeGameCollectionCarouselViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomeGameCollectionCarouselViewHolder.kt\ncom/gh/gamecenter/home/gamecollection/carousel/HomeGameCollectionCarouselViewHolder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,118:1\n1#2:119\n*E\n"})
public final class GameCollectionCarouselViewHolder extends ItemViewHolder<Object> {

    @NonNull
    public static final Companion Companion = new Companion(null);

    // Delay between automatic page turns; scheduleAutoScroll passes the same value as a literal.
    public static final long AUTO_SCROLL_DELAY_MS = 5000;

    // Its root view goes to the superclass in the constructor, and its recycler view hosts the
    // carousel.
    @NonNull
    public final HomeGameCollectionItemBinding binding;
    // Null until the first bindCollection call builds it; while null, scheduleAutoScroll treats
    // the item count as 0 and queues nothing.
    @Nullable
    public HomeGameCollectionCarouselAdapter adapter;
    // Also null until the first bind; scrollToNextPage does nothing while it is null.
    @Nullable
    public StackLayoutManager layoutManager;
    // Created once in the constructor, so every schedule and cancel call works on the same message
    // queue.
    @NonNull
    public final AutoScrollHandler autoScrollHandler;

    // Message code used to queue, remove and recognise auto-scroll messages, so any other message
    // arriving on the handler is ignored.
    public final int scrollMessageWhat;

    // Bound to the main looper, so page turns run on the UI thread whichever thread queued the
    // message.
    public static final class AutoScrollHandler extends Handler {
        /**
         * Weak so that a queued message does not keep the holder alive; once the holder is
         * collected, handleMessage finds null and the loop stops.
         */
        @NonNull
        public final WeakReference<GameCollectionCarouselViewHolder> viewHolderRef;

        public AutoScrollHandler(@NonNull GameCollectionCarouselViewHolder viewHolder) {
            super(Looper.getMainLooper());
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            this.viewHolderRef = new WeakReference<>(viewHolder);
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            Intrinsics.checkNotNullParameter(message, "msg");
            super.handleMessage(message);
            GameCollectionCarouselViewHolder viewHolder = this.viewHolderRef.get();
            // Rescheduling right after each page turn is what keeps the five-second loop going;
            // stopping it needs cancelAutoScroll.
            if (viewHolder != null && message.what == GameCollectionCarouselViewHolder.accessScrollMessageWhat(viewHolder)) {
                GameCollectionCarouselViewHolder.accessScrollToNextPage(viewHolder);
                GameCollectionCarouselViewHolder.accessScheduleAutoScroll(viewHolder);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public GameCollectionCarouselViewHolder(@NonNull HomeGameCollectionItemBinding homeGameCollectionItemBinding) {
        super(homeGameCollectionItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(homeGameCollectionItemBinding, "binding");
        this.binding = homeGameCollectionItemBinding;
        this.autoScrollHandler = new AutoScrollHandler(this);
        this.scrollMessageWhat = 222;
    }

    // Static helpers through which the handler and the touch listener reach this holder's members.
    public static final int accessScrollMessageWhat(GameCollectionCarouselViewHolder viewHolder) {
        return viewHolder.scrollMessageWhat;
    }

    public static final void accessScrollToNextPage(GameCollectionCarouselViewHolder viewHolder) {
        viewHolder.scrollToNextPage();
    }

    public static final void accessScheduleAutoScroll(GameCollectionCarouselViewHolder viewHolder) {
        viewHolder.scheduleAutoScroll();
    }

    public static final void accessCancelAutoScroll(GameCollectionCarouselViewHolder viewHolder) {
        viewHolder.cancelAutoScroll();
    }

    // Moves one page by smooth scrolling to the item after the first visible one, e.g. from first
    // visible position 2 to position 3; before the first bind the layout manager is null and
    // nothing happens.
    public final void scrollToNextPage() {
        StackLayoutManager stackLayoutManager = this.layoutManager;
        if (stackLayoutManager != null) {
            this.binding.recyclerView.smoothScrollToPosition(stackLayoutManager.getFirstVisibleItemPosition() + 1);
        }
    }

    // Queues the next page turn only when the adapter exists and holds more than one item; with a
    // single item nothing is queued and any pending message is left alone. Cancelling first keeps
    // at most one message pending, so repeated calls restart the five-second countdown instead of
    // stacking page turns.
    public final void scheduleAutoScroll() {
        HomeGameCollectionCarouselAdapter homeGameCollectionCarouselAdapter = this.adapter;
        boolean hasMultiplePages = false;
        if ((homeGameCollectionCarouselAdapter == null ? 0 : homeGameCollectionCarouselAdapter.getItemCount()) > 1) {
            hasMultiplePages = true;
        }
        if (hasMultiplePages) {
            cancelAutoScroll();
            this.autoScrollHandler.sendEmptyMessageDelayed(this.scrollMessageWhat, 5000L);
        }
    }

    // Removes every queued message with this holder's code; the loop stays stopped until
    // scheduleAutoScroll runs again.
    public final void cancelAutoScroll() {
        this.autoScrollHandler.removeMessages(this.scrollMessageWhat);
    }

    /**
     * Keeps the layout live while the list is settling and releases it once scrolling is idle.
     */
    public static final class ScrollStateListener extends RecyclerView.OnScrollListener {

        /**
         * The holder whose recycler view this listener adjusts; bindCollection adds the listener
         * only in its first-time setup branch.
         */
        public final GameCollectionCarouselViewHolder viewHolder;

        public ScrollStateListener(GameCollectionCarouselViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        /**
         * Turns layout suppression off; the idle case posts this so it runs after the current
         * scroll callback has returned.
         */
        public static final void releaseLayout(GameCollectionCarouselViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            viewHolder.getBinding().recyclerView.suppressLayout(false);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            // State 2 is SCROLL_STATE_SETTLING; layout stays live while the list settles, since
            // suppressing it would stop the scroll. Dragging (1) leaves layout as it is.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    this.viewHolder.getBinding().recyclerView.suppressLayout(false);
                }
            } else {
                // When scrolling stops, layout is released on a later main-thread pass rather than
                // inside this callback.
                final GameCollectionCarouselViewHolder holder = this.viewHolder;
                holder.getBinding().recyclerView.post(new Runnable() {
                    public final void run() {
                        ScrollStateListener.releaseLayout(holder);
                    }
                });
            }
        }
    }

    @NonNull
    public final HomeGameCollectionItemBinding getBinding() {
        return this.binding;
    }

    // Returns at once when the collection equals the one the adapter already shows, so rebinding
    // the same data neither resets the position nor restarts the timer; when no adapter exists
    // yet, the comparison is against null and setup proceeds.
    public final void bindCollection(@NonNull GameListCollection gameListCollection, @NonNull String entrance, @NonNull String blockId, @NonNull String blockName) {
        Intrinsics.checkNotNullParameter(gameListCollection, "gameListCollection");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        HomeGameCollectionCarouselAdapter currentAdapter = this.adapter;
        if (!Intrinsics.areEqual(gameListCollection, currentAdapter != null ? currentAdapter.getGameListCollection() : null)) {
            // Later binds reuse the adapter, layout manager and listeners, so no listener is added
            // twice; the data is swapped and fully redrawn, and the carousel returns to its first
            // item before the timer restarts.
            if (this.binding.recyclerView.getAdapter() instanceof HomeGameCollectionCarouselAdapter) {
                HomeGameCollectionCarouselAdapter adapterToUpdate = this.adapter;
                if (adapterToUpdate != null) {
                    adapterToUpdate.setGameListCollection(gameListCollection);
                }
                HomeGameCollectionCarouselAdapter adapterToRefresh = this.adapter;
                if (adapterToRefresh != null) {
                    adapterToRefresh.notifyDataSetChanged();
                }
                this.binding.recyclerView.scrollToPosition(0);
                scheduleAutoScroll();
                return;
            }
            // First bind: builds the adapter and layout manager and wires the listeners; this runs
            // again only if the recycler view's adapter is not a carousel adapter.
            Context context = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            this.adapter = new HomeGameCollectionCarouselAdapter(context, entrance, gameListCollection, blockId, blockName);
            StackLayoutManager stackLayoutManager = new StackLayoutManager(StackLayoutManager.Direction.RIGHT_TO_LEFT, 3, GameCollectionStackAnimation.class, GameCollectionStackLayout.class);
            // Items are offset by half the screen width, e.g. 540 px on a 1080 px wide screen.
            stackLayoutManager.setItemOffset(DensityUtils.getScreenWidth() / 2);
            // Stored in the field because scrollToNextPage reads it to find the first visible
            // item.
            this.layoutManager = stackLayoutManager;
            stackLayoutManager.setItemSpacing(ExtensionsKt.dpToPxFloat(4.0F));
            RecyclerView recyclerView = this.binding.recyclerView;
            recyclerView.setLayoutManager(this.layoutManager);
            recyclerView.setAdapter(this.adapter);
            // Nested scrolling is off so the carousel's scrolling is not passed on to an enclosing
            // scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addOnScrollListener(new ScrollStateListener(this));
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                    Intrinsics.checkNotNullParameter(recyclerView, "rv");
                    Intrinsics.checkNotNullParameter(motionEvent, "e");
                    // Pause auto scrolling while the user touches or drags the list
                    if (motionEvent.getAction() == 0 || motionEvent.getAction() == 2) {
                        GameCollectionCarouselViewHolder.accessCancelAutoScroll(GameCollectionCarouselViewHolder.this);
                        return false;
                    }
                    // Any other intercepted event, such as the finger lifting, restarts the
                    // countdown; both paths return false so the list still handles the touch
                    // itself.
                    GameCollectionCarouselViewHolder.accessScheduleAutoScroll(GameCollectionCarouselViewHolder.this);
                    return false;
                }
            });
            // Runs after the adapter field is set, since scheduling depends on its item count
            // being above one.
            scheduleAutoScroll();
        }
    }

    // Fills in defaults before delegating: mask bit 4 empties blockId and bit 8 empties blockName,
    // e.g. mask 12 replaces both; the other arguments pass through unchanged.
    public static void bindCollection$default(GameCollectionCarouselViewHolder viewHolder, GameListCollection gameListCollection, String entrance, String blockId, String blockName, int mask, Object marker) {
        if ((mask & 4) != 0) {
            blockId = "";
        }
        if ((mask & 8) != 0) {
            blockName = "";
        }
        viewHolder.bindCollection(gameListCollection, entrance, blockId, blockName);
    }
}
