/*
 * Shows a home-page list of game collections in a stacked, right-to-left RecyclerView that
 * advances on its own. bindGameCollectionList builds the adapter and StackLayoutManager once, and
 * later binds only swap the data. Auto play runs as a loop through LooperHandle: startAutoPlay
 * posts a delayed message, handleMessage scrolls one page and posts the next, and stopAutoPlay
 * removes the pending message. Pressing or dragging stops the loop and any other touch action
 * restarts it, while scroll-state changes freeze and release layout as the list settles.
 */
package com.gh.gamecenter.home.gamecollection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayoutManager;

import data.GameCollectionItemData;

import databinding.ItemHomeGameCollectionBinding;

import app.extensions.ExtensionsKt;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import utils.DimenUtils;

import com.gh.base.BaseViewHolder;

public final class HomeGameCollectionViewHolder extends BaseViewHolder<Object> {
    public static final Companion Companion = new Companion(null);
    private final ItemHomeGameCollectionBinding binding;
    /**
     * Created in the constructor, so each holder has its own handler, and only this holder's
     * messages are added or removed through it.
     */
    private final LooperHandle mLooperHandle;
    private HomeGameCollectionAdapter mAdapter;
    private StackLayoutManager mLayoutManager;
    /**
     * Message code 222 identifies this holder's auto-play messages to the handler.
     */
    public final int mSlideLooperKey;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class LooperHandle extends Handler {
        /**
         * The weak reference lets the holder be collected while a delayed message is still queued.
         * If the reference has been cleared, the message does nothing.
         */
        private final WeakReference<HomeGameCollectionViewHolder> mWeakReference;

        public LooperHandle(HomeGameCollectionViewHolder viewHolder) {
            super(Looper.getMainLooper());
            this.mWeakReference = new WeakReference<>(viewHolder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeGameCollectionViewHolder homeGameCollectionViewHolder = this.mWeakReference.get();
            // Scrolling and then re-arming gives one page step every 5000 ms until the loop is
            // stopped.
            if (homeGameCollectionViewHolder != null && msg.what == homeGameCollectionViewHolder.mSlideLooperKey) {
                homeGameCollectionViewHolder.scrollToNextPage();
                homeGameCollectionViewHolder.startAutoPlay();
            }
        }
    }

    public HomeGameCollectionViewHolder(ItemHomeGameCollectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.mLooperHandle = new LooperHandle(this);
        this.mSlideLooperKey = 222;
    }

    public final ItemHomeGameCollectionBinding getBinding() {
        return this.binding;
    }

    public final void bindGameCollectionList(List<GameCollectionItemData> gameCollectionItemDataList, String entrance) {
        // Setup runs once per holder. After the adapter is attached, later calls only apply the
        // new list to it and return here.
        if (this.binding.recyclerView.getAdapter() instanceof HomeGameCollectionAdapter) {
            if (this.mAdapter != null) {
                this.mAdapter.setGameCollectionList(gameCollectionItemDataList);
            }
            startAutoPlay();
            return;
        }
        Context context = this.binding.getRoot().getContext();
        this.mAdapter = new HomeGameCollectionAdapter(context, entrance);
        StackLayoutManager.Direction direction = StackLayoutManager.Direction.RIGHT_TO_LEFT;
        this.mLayoutManager = new StackLayoutManager(direction, 3, GameCollectionStackAnimation.class, GameCollectionStackLayout.class);
        StackLayoutManager stackLayoutManager = this.mLayoutManager;
        if (stackLayoutManager != null) {
            // Items are offset by half the screen width, for example 540 pixels on a screen 1080
            // pixels wide.
            stackLayoutManager.setItemOffset(DimenUtils.getScreenWidth() / 2);
        }
        StackLayoutManager stackLayoutManager2 = this.mLayoutManager;
        if (stackLayoutManager2 != null) {
            stackLayoutManager2.setItemSpacing(ExtensionsKt.dp(4.0F));
        }
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setLayoutManager(this.mLayoutManager);
        recyclerView.setAdapter(this.mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.m(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Layout is frozen while settling and released once the list is idle
                if (newState != 0) {
                    if (newState == 2) {
                        HomeGameCollectionViewHolder.this.getBinding().recyclerView.suppressLayout(true);
                    }
                    return;
                }
                HomeGameCollectionViewHolder.this.getBinding().recyclerView.post(() -> HomeGameCollectionViewHolder.this.getBinding().recyclerView.suppressLayout(false));
            }
        });
        recyclerView.l(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Auto play pauses while the list is pressed or dragged
                boolean pressed = true;
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; up, cancel and any other action
                // restart auto play.
                if (!(e.getAction() == 0 || e.getAction() == 2)) {
                    pressed = false;
                }
                if (pressed) {
                    HomeGameCollectionViewHolder.this.stopAutoPlay();
                } else {
                    HomeGameCollectionViewHolder.this.startAutoPlay();
                }
                // Returning false never claims the gesture, so the list still receives and scrolls
                // with the touch.
                return false;
            }
        });
        HomeGameCollectionAdapter homeGameCollectionAdapter = this.mAdapter;
        if (homeGameCollectionAdapter != null) {
            homeGameCollectionAdapter.setGameCollectionList(gameCollectionItemDataList);
        }
        startAutoPlay();
    }

    public final void scrollToNextPage() {
        StackLayoutManager stackLayoutManager = this.mLayoutManager;
        if (stackLayoutManager != null) {
            // The target is the position just after the first visible one. When no layout manager
            // exists yet, nothing happens.
            this.binding.recyclerView.z1(stackLayoutManager.getFirstVisibleItemPosition() + 1);
        }
    }

    public final void startAutoPlay() {
        HomeGameCollectionAdapter homeGameCollectionAdapter = this.mAdapter;
        // An adapter with zero or one item never starts the loop. Stopping first keeps at most one
        // message pending, so repeated calls from binds and touches do not speed up paging.
        if ((homeGameCollectionAdapter != null ? homeGameCollectionAdapter.getItemCount() : 0) > 1) {
            stopAutoPlay();
            this.mLooperHandle.sendEmptyMessageDelayed(this.mSlideLooperKey, 5000);
        }
    }

    public final void stopAutoPlay() {
        // Removes only messages carrying this holder's code and has no effect when none is
        // pending.
        this.mLooperHandle.removeMessages(this.mSlideLooperKey);
    }
}
