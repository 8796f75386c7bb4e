/*
 * Shows a scrollable list of game server openings that ServersViewModel delivers as a LiveData
 * Triple of (direction, entry list, count), and switches between a shimmer skeleton, a loading
 * view, the list, an empty view and a no-connection view as load states arrive. List entry i sits
 * at adapter position i + 1, so every lookup from a visible position subtracts one and every
 * adapter notification adds one. A sticky time container above the list shows the date or hot
 * label of the first visible entry and is pushed up as that entry scrolls out. Scrolling to the
 * top or bottom while idle asks the view model for a "down" or "up" page. Download callbacks and
 * EventBus events map a package name through the view model's position map to the rows they
 * rebind.
 */
package app.servers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.fragment.tabs.BaseListFragment;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.databinding.FragmentKaifuContentBinding;
import com.gh.gamecenter.databinding.KaifuItemTimeBinding;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import app.exposure.ExposureListener;

import app.analytics.DialogHelper;
import app.analytics.DownloadItemUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.download4.DownloadManager;

import org.greenrobot.eventbus.ThreadMode;

import app.paging.LoadState;

import app.tracking.ExtensionsKt;

import com.ethanhua.skeleton.Skeleton;

import kotlin.Unit;
import kotlin.Triple;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * List fragment whose mutable state lives in public fields shared with the static helpers, the
 * anonymous listeners and HeaderLayoutListener; most methods null-check binding, adapter and
 * viewModel because those stay null until createContentView and onCreate have run.
 */
public final class GameServersContentFragment extends BaseListFragment<Object> {
    /**
     * Built once in onCreate from the view model and the arguments; a null value means onCreate
     * has not yet reached that step, and callers such as onResume and onViewModelDataChanged then
     * skip their adapter work.
     */
    public GameServersContentAdapter adapter;
    /**
     * One-shot latch for hiding the pull-down tip: hideHeaderAnimated sets it to false when the
     * hide animation starts and no shown code sets it back, so the animated hide happens at most
     * once per fragment instance.
     */
    public boolean canHideHeader;
    /**
     * True while the list is idle and false while it is being dragged or settling; the download
     * watcher reads it and skips row refreshes while it is false, so rows are not rebound
     * mid-scroll.
     */
    public boolean canLoadMore;
    /**
     * One-shot latch for showing the pull-down tip; showHeaderAnimated clears it, after which
     * tryShowHeader posts nothing and onViewModelDataChanged bases its time-header flag on the
     * tip's visibility instead.
     */
    public boolean canShowHeader;
    /**
     * Set by createContentView and read everywhere else; every view of the screen is reached
     * through this binding.
     */
    public FragmentKaifuContentBinding binding;
    public ExposureListener exposureListener;
    /**
     * Raised by refreshContent and lowered by the next non-empty list delivery, which then
     * measures the new header through handleHeaderView; an empty delivery leaves it raised.
     */
    public boolean isRefreshing;
    /**
     * Created in onCreate only when the binding has a RecyclerView; scrolling helpers and the
     * scroll listener do nothing position-based while it is null.
     */
    public LinearLayoutManager layoutManager;
    /**
     * A single MATCH_PARENT by WRAP_CONTENT params object reused for the time container: the
     * scroll listener and resetHeaderMargin change its topMargin and then set it back on the
     * container so the new margin is applied.
     */
    public android.widget.RelativeLayout.LayoutParams headerLayoutParams;
    public ServersViewModel viewModel;

    /**
     * Shimmer placeholder shown at the end of onCreate setup; refreshContent, showContent,
     * showEmpty and showLoadFailed each hide it.
     */
    public com.ethanhua.skeleton.SkeletonScreen skeletonScreen;

    /**
     * All three flags start true: the tip may be shown once, hidden once, and download refreshes
     * are allowed until a scroll begins.
     */
    public GameServersContentFragment() {
        this.canShowHeader = true;
        this.canHideHeader = true;
        this.canLoadMore = true;
    }

    /**
     * Gives HeaderLayoutListener access to the fragment's uiHandler so its delayed animation runs
     * on the same handler as the fragment's other posted work.
     */
    public static final void postDelayedHelper(GameServersContentFragment gameServersContentFragment, Runnable runnable, long delay) {
        gameServersContentFragment.uiHandler.postDelayed(runnable, delay);
    }

    /**
     * Static accessors through which the anonymous listeners and HeaderLayoutListener read and
     * write the fragment's fields; they add no logic of their own.
     */
    public static final void setCanLoadMore(GameServersContentFragment gameServersContentFragment, boolean canLoadMore) {
        gameServersContentFragment.canLoadMore = canLoadMore;
    }

    public static final GameServersContentAdapter getAdapter(GameServersContentFragment gameServersContentFragment) {
        return gameServersContentFragment.adapter;
    }

    public static final FragmentKaifuContentBinding getBinding(GameServersContentFragment gameServersContentFragment) {
        return gameServersContentFragment.binding;
    }

    public static final boolean getCanLoadMore(GameServersContentFragment gameServersContentFragment) {
        return gameServersContentFragment.canLoadMore;
    }

    public static final LinearLayoutManager getLayoutManager(GameServersContentFragment gameServersContentFragment) {
        return gameServersContentFragment.layoutManager;
    }

    public static final android.widget.RelativeLayout.LayoutParams getHeaderLayoutParams(GameServersContentFragment gameServersContentFragment) {
        return gameServersContentFragment.headerLayoutParams;
    }

    public static final ServersViewModel getViewModel(GameServersContentFragment gameServersContentFragment) {
        return gameServersContentFragment.viewModel;
    }

    /**
     * Called from both scroll callbacks; hideHeaderAnimated itself enforces the visibility check
     * and the one-shot latch.
     */
    public static final void hideHeaderOnScroll(GameServersContentFragment gameServersContentFragment) {
        gameServersContentFragment.hideHeaderAnimated();
    }

    /**
     * End action of the hide animation: the tip is made GONE only after it has slid up, and it
     * keeps its -8dp translation, which is also where showHeaderAnimated starts it.
     */
    public static final void hideHeaderAfterAnimation(FragmentKaifuContentBinding fragmentKaifuContentBinding) {
        Intrinsics.checkNotNullParameter(fragmentKaifuContentBinding, "$this_run");
        fragmentKaifuContentBinding.pullDownTip.setVisibility(View.GONE);
    }

    /**
     * LiveData observer for the list. The Triple holds the direction string, the full entry list
     * and, for "down" loads, a count passed to the adapter. After updating the adapter it asks for
     * the tip to be shown and, on the first delivery after a refresh, schedules header measurement
     * using the first entry's server time.
     */
    public static final void onViewModelDataChanged(GameServersContentFragment gameServersContentFragment, Triple pair) {
        Intrinsics.checkNotNullParameter(gameServersContentFragment, "this$0");
        // An empty list returns before anything else, so the adapter is not cleared, the tip is
        // not requested and isRefreshing stays true until a later non-empty delivery.
        if (((ArrayList) pair.getSecond()).isEmpty()) {
            return;
        }
        // A "down" result comes from the top-of-list trigger in the scroll listener; the adapter
        // gets the list with its time flag false, its range flag true and the count from the
        // Triple, and the time container is made visible.
        if (Intrinsics.areEqual(pair.getFirst(), "down")) {
            GameServersContentAdapter gameServersContentAdapter = gameServersContentFragment.adapter;
            if (gameServersContentAdapter != null) {
                gameServersContentAdapter.updateData((ArrayList) pair.getSecond(), false, true, ((Number) pair.getThird()).intValue());
            }
            FragmentKaifuContentBinding fragmentKaifuContentBinding = gameServersContentFragment.binding;
            KaifuItemTimeBinding kaifuItemTimeBinding = fragmentKaifuContentBinding != null ? fragmentKaifuContentBinding.timeContainer : null;
            LinearLayout linearLayout = kaifuItemTimeBinding != null ? kaifuItemTimeBinding.container : null;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            GameServersContentAdapter gameServersContentAdapter2 = gameServersContentFragment.adapter;
            if (gameServersContentAdapter2 != null) {
                ArrayList arrayList = (ArrayList) pair.getSecond();
                boolean showKaifuTime;
                // The time flag for a normal update: while the tip has not been shown yet it is
                // true; once shown, it follows the tip's current visibility. For example, after
                // the tip has been shown and then hidden by scrolling, canShowHeader is false and
                // the tip is GONE, so the flag is false.
                if (!gameServersContentFragment.canShowHeader) {
                    FragmentKaifuContentBinding fragmentKaifuContentBinding2 = gameServersContentFragment.binding;
                    ImageView tipIv = fragmentKaifuContentBinding2 != null ? fragmentKaifuContentBinding2.pullDownTip : null;
                    showKaifuTime = tipIv != null && tipIv.getVisibility() == View.VISIBLE;
                } else {
                    showKaifuTime = true;
                }
                // The third and fourth parameters at their defaults (no range update, count 0).
                gameServersContentAdapter2.updateData(arrayList, showKaifuTime, false, 0);
            }
        }
        // Runs after every non-empty update; it only has an effect until the first
        // showHeaderAnimated run clears canShowHeader.
        gameServersContentFragment.tryShowHeader();
        // The flag is cleared before handleHeaderView runs, so only the first non-empty delivery
        // after each refresh registers a HeaderLayoutListener; a missing first entry or null
        // server time passes 0.
        if (gameServersContentFragment.isRefreshing) {
            gameServersContentFragment.isRefreshing = false;
            GameEntity gameEntity = (GameEntity) CollectionsKt.firstOrNull((List) pair.getSecond());
            Long serverTime = gameEntity == null ? null : gameEntity.getServerTime();
            gameServersContentFragment.handleHeaderView(serverTime == null ? 0L : serverTime.longValue());
        }
    }

    /**
     * Bridges a LiveData Observer to a Kotlin Function1 so the load-state callback object can be
     * observed.
     */
    public static final void dispatchObserve(kotlin.jvm.functions.Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * Click handler of the empty view's button: it only acts when the parent fragment is a
     * GameServersPublishFragment, asking it to reset its selection; under any other parent the
     * click does nothing.
     */
    public static final void onRetryClick(GameServersContentFragment gameServersContentFragment, View view) {
        Intrinsics.checkNotNullParameter(gameServersContentFragment, "this$0");
        Fragment parentFragment = gameServersContentFragment.getParentFragment();
        if (parentFragment instanceof GameServersPublishFragment) {
            ((GameServersPublishFragment) parentFragment).resetSelection();
        }
    }

    /**
     * Click handler of the no-connection view: it reruns the whole refresh sequence with the
     * current filters.
     */
    public static final void onNoConnectionClick(GameServersContentFragment gameServersContentFragment, View view) {
        Intrinsics.checkNotNullParameter(gameServersContentFragment, "this$0");
        gameServersContentFragment.refreshContent();
    }

    /**
     * Posted two seconds after the scroll-to-first-entry layout listener is added, so the listener
     * is removed even if position 1 never becomes the first visible item; any Throwable is
     * swallowed because the views may already be torn down.
     */
    public static final void removeLayoutListener(GameServersContentFragment gameServersContentFragment, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        Intrinsics.checkNotNullParameter(gameServersContentFragment, "this$0");
        Intrinsics.checkNotNullParameter(layoutListener, "$listener");
        try {
            FragmentKaifuContentBinding fragmentKaifuContentBinding = gameServersContentFragment.binding;
            if (fragmentKaifuContentBinding != null) {
                RecyclerView recyclerView = fragmentKaifuContentBinding.recyclerView;
                if (recyclerView != null) {
                    ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                    }
                }
            }
        } catch (Throwable th) {
            // the view may already be gone
        }
    }

    /**
     * Zeroes the shared header margin and reapplies it to the time container, undoing any push-up
     * left by the scroll listener once the list has been sent back to the top.
     */
    public static final void resetHeaderMargin(GameServersContentFragment gameServersContentFragment) {
        Intrinsics.checkNotNullParameter(gameServersContentFragment, "this$0");
        android.widget.RelativeLayout.LayoutParams layoutParams = gameServersContentFragment.headerLayoutParams;
        if (layoutParams != null) {
            layoutParams.topMargin = 0;
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding = gameServersContentFragment.binding;
        KaifuItemTimeBinding kaifuItemTimeBinding = fragmentKaifuContentBinding != null ? fragmentKaifuContentBinding.timeContainer : null;
        LinearLayout linearLayout = kaifuItemTimeBinding != null ? kaifuItemTimeBinding.container : null;
        if (linearLayout != null) {
            linearLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Posted by tryShowHeader. It clears canShowHeader before animating, but only when the binding
     * exists, so with no binding a later tryShowHeader can still post again. The tip starts 8dp
     * above its resting place, becomes visible and slides down to 0 over 500ms; any Throwable is
     * swallowed.
     */
    public static final void showHeaderAnimated(GameServersContentFragment gameServersContentFragment) {
        Intrinsics.checkNotNullParameter(gameServersContentFragment, "this$0");
        try {
            FragmentKaifuContentBinding fragmentKaifuContentBinding = gameServersContentFragment.binding;
            if (fragmentKaifuContentBinding != null) {
                gameServersContentFragment.canShowHeader = false;

                fragmentKaifuContentBinding.pullDownTip.setTranslationY(-((float) ExtensionsKt.dpToPxFloat(8.0f)));

                fragmentKaifuContentBinding.pullDownTip.setVisibility(View.VISIBLE);
                fragmentKaifuContentBinding.pullDownTip.animate().translationY(0.0f).setDuration(500L).start();
            }
        } catch (Throwable th) {
            // the view may already be gone
        }
    }

    /**
     * Stores the type, category and time filters on the view model and reloads from scratch; when
     * viewModel is still null, before onCreate, nothing is stored and nothing reloads.
     */
    public final void applyFilter(String type, String category, String extra, String time) {
        ServersViewModel serversViewModel = this.viewModel;
        if (serversViewModel != null) {
            serversViewModel.setType(type);
            serversViewModel.setCategory(category);
            serversViewModel.setTime(time);
            refreshContent();
        }
    }

    /**
     * Measures the header on the next layout pass rather than now, because the new rows must be
     * laid out before canScrollVertically in HeaderLayoutListener reflects them; the listener
     * removes itself after one pass.
     */
    public final void handleHeaderView(long time) {
        FragmentKaifuContentBinding fragmentKaifuContentBinding = this.binding;
        if (fragmentKaifuContentBinding != null) {
            fragmentKaifuContentBinding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(fragmentKaifuContentBinding, this, time));
        }
    }

    /**
     * Runs only when the tip is visible and the latch is still open; the tip slides up 8dp over
     * 500ms and its end action makes it GONE, so a second call during or after the animation does
     * nothing.
     */
    public final void hideHeaderAnimated() {
        FragmentKaifuContentBinding fragmentKaifuContentBinding = this.binding;
        if (fragmentKaifuContentBinding != null && fragmentKaifuContentBinding.pullDownTip.getVisibility() == View.VISIBLE && this.canHideHeader) {
            this.canHideHeader = false;
            ImageView imageView = fragmentKaifuContentBinding.pullDownTip;
            imageView.animate().translationY(-(float) ExtensionsKt.dpToPxFloat(8.0f)).setDuration(500L).withEndAction(() ->
                    GameServersContentFragment.hideHeaderAfterAnimation(fragmentKaifuContentBinding)).start();
        }
    }

    /**
     * Position 0 is the leading row before the first entry; the margin reset is posted 10ms later
     * on uiHandler instead of being run inline.
     */
    public final void scrollToTop() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(0);
        }
        uiHandler.postDelayed(() -> GameServersContentFragment.resetHeaderMargin(this), 10L);
    }

    /**
     * Returns early when the fragment is not attached, before the base call, the toast and any
     * view change, so a late failure callback does not touch a detached fragment.
     */
    @Override
    public void showLoadFailed() {
        if (!isAdded()) {
            return;
        }
        super.showLoadFailed();
        showToastRes(R.string.loading_failed_hint);
        FragmentKaifuContentBinding fragmentKaifuContentBinding = this.binding;
        if (fragmentKaifuContentBinding != null) {
            // Colour 0 is fully transparent, replacing the surface colour that refreshContent and
            // onCreate set for the loading phase.
            fragmentKaifuContentBinding.getRoot().setBackgroundColor(0);
            com.ethanhua.skeleton.SkeletonScreen loadingSkeleton = this.skeletonScreen;
            if (loadingSkeleton != null) {
                loadingSkeleton.hide();
            }
            fragmentKaifuContentBinding.recyclerView.setVisibility(View.GONE);
            // The time container and tip are hidden along with the list so no stale date or tip
            // remains over the error view; tapping the no-connection view calls refreshContent.
            fragmentKaifuContentBinding.timeContainer.container.setVisibility(View.GONE);
            fragmentKaifuContentBinding.noConnectionContainer.layoutNoConnectGame.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = fragmentKaifuContentBinding.noneDataContainer.layoutNoneMessage;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            fragmentKaifuContentBinding.loadingContainer.loadingLayout.setVisibility(View.GONE);
            fragmentKaifuContentBinding.pullDownTip.setVisibility(View.GONE);
        }
    }

    /**
     * Empty-result view: besides hiding the list, spinner, error view, time container and tip, it
     * shows the none-data layout with its button visible and relabelled; the button's click goes
     * to onRetryClick.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        FragmentKaifuContentBinding fragmentKaifuContentBinding = this.binding;
        if (fragmentKaifuContentBinding != null) {
            fragmentKaifuContentBinding.getRoot().setBackgroundColor(0);
            com.ethanhua.skeleton.SkeletonScreen loadingSkeleton = this.skeletonScreen;
            if (loadingSkeleton != null) {
                loadingSkeleton.hide();
            }
            fragmentKaifuContentBinding.recyclerView.setVisibility(View.GONE);
            fragmentKaifuContentBinding.timeContainer.container.setVisibility(View.GONE);
            fragmentKaifuContentBinding.noConnectionContainer.layoutNoConnectGame.setVisibility(View.GONE);
            LinearLayout linearLayout = fragmentKaifuContentBinding.noneDataContainer.layoutNoneMessage;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            // The button is looked up twice, once for visibility and once for its fixed label;
            // both steps are null-guarded.
            TextView textView2 = fragmentKaifuContentBinding.noneDataContainer.btnRefresh;
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
            TextView textView = fragmentKaifuContentBinding.noneDataContainer.btnRefresh;
            if (textView != null) {
                textView.setText("查看全部");
            }
            fragmentKaifuContentBinding.loadingContainer.loadingLayout.setVisibility(View.GONE);
            fragmentKaifuContentBinding.pullDownTip.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the screen to its loading state and reloads. It raises isRefreshing, clears the
     * adapter's load state, sets the surface background, hides the skeleton and shows the spinner,
     * hides the error, empty, time and list views, then scrolls and asks the view model for fresh
     * data.
     */
    public final void refreshContent() {
        this.isRefreshing = true;
        GameServersContentAdapter gameServersContentAdapter = this.adapter;
        if (gameServersContentAdapter != null) {
            gameServersContentAdapter.resetLoadState();
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding = this.binding;
        if (fragmentKaifuContentBinding != null) {
            RelativeLayout root = fragmentKaifuContentBinding.getRoot();
            if (root != null) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                root.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
            }
        }
        // The skeleton is hidden so only the plain loading spinner shows during a refresh; the
        // skeleton appears only once, at onCreate.
        com.ethanhua.skeleton.SkeletonScreen loadingSkeleton = this.skeletonScreen;
        if (loadingSkeleton != null) {
            loadingSkeleton.hide();
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding2 = this.binding;
        ReuseLoadingBinding reuseLoadingBinding = fragmentKaifuContentBinding2 == null ? null : fragmentKaifuContentBinding2.loadingContainer;
        LinearLayout linearLayout = reuseLoadingBinding == null ? null : reuseLoadingBinding.loadingLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }

        FragmentKaifuContentBinding fragmentKaifuContentBinding3 = this.binding;
        ReuseNoConnectionBinding reuseNoConnectionBinding = fragmentKaifuContentBinding3 == null ? null : fragmentKaifuContentBinding3.noConnectionContainer;
        LinearLayout linearLayout2 = reuseNoConnectionBinding == null ? null : reuseNoConnectionBinding.layoutNoConnectGame;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }

        FragmentKaifuContentBinding fragmentKaifuContentBinding4 = this.binding;
        ReuseNoneDataBinding reuseNoneDataBinding = fragmentKaifuContentBinding4 == null ? null : fragmentKaifuContentBinding4.noneDataContainer;
        LinearLayout linearLayout3 = reuseNoneDataBinding == null ? null : reuseNoneDataBinding.layoutNoneMessage;
        if (linearLayout3 != null) {
            linearLayout3.setVisibility(View.GONE);
        }

        FragmentKaifuContentBinding fragmentKaifuContentBinding5 = this.binding;
        KaifuItemTimeBinding kaifuItemTimeBinding = fragmentKaifuContentBinding5 == null ? null : fragmentKaifuContentBinding5.timeContainer;
        LinearLayout linearLayout4 = kaifuItemTimeBinding == null ? null : kaifuItemTimeBinding.container;
        if (linearLayout4 != null) {
            linearLayout4.setVisibility(View.GONE);
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding6 = this.binding;
        RecyclerView recyclerView = fragmentKaifuContentBinding6 == null ? null : fragmentKaifuContentBinding6.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            // Aligns position 1, the first entry, with the top edge so the leading row at position
            // 0 starts off-screen; the scroll listener asks for a "down" page only when position 0
            // is the first visible item while idle.
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        }
        ServersViewModel serversViewModel = this.viewModel;
        if (serversViewModel != null) {
            // The view model's load is asked for with the flag true and no direction string; it is
            // the only load call here not tied to a scroll edge.
            ServersViewModel.loadData$default(serversViewModel, true, null, 2, null);
        }
    }

    /**
     * The 500ms delay lets the list settle first; several calls before the first post runs can
     * queue several posts, but each later run also just replays the show animation.
     */
    public final void tryShowHeader() {
        if (this.canShowHeader) {
            uiHandler.postDelayed(() -> GameServersContentFragment.showHeaderAnimated(this), 500L);
        }
    }

    /**
     * Inflates the screen's binding and keeps it in the binding field before returning the root;
     * onCreate's view wiring depends on this field already being set.
     */
    @Override
    public View createContentView() {
        FragmentKaifuContentBinding inflated = FragmentKaifuContentBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        RelativeLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Maps RecyclerView scroll states: 0 (idle) sets canLoadMore true, 1 (dragging) sets it false,
     * and 2 (settling) or any other value leaves it unchanged.
     */
    public final void updateCanLoadMore(int scrollState) {
        if (scrollState != 0) {
            if (scrollState == 1) {
                this.canLoadMore = false;
            }
        } else {
            this.canLoadMore = true;
        }
    }

    /**
     * Shows the list and hides the spinner, empty and error views; it leaves the time container
     * and pull-down tip as they are, since onViewModelDataChanged and the scroll listener manage
     * those.
     */
    @Override
    public void showContent() {
        super.showContent();
        com.ethanhua.skeleton.SkeletonScreen loadingSkeleton = this.skeletonScreen;
        if (loadingSkeleton != null) {
            loadingSkeleton.hide();
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding = this.binding;
        if (fragmentKaifuContentBinding != null) {
            fragmentKaifuContentBinding.getRoot().setBackgroundColor(0);
            fragmentKaifuContentBinding.recyclerView.setVisibility(View.VISIBLE);
            fragmentKaifuContentBinding.noConnectionContainer.layoutNoConnectGame.setVisibility(View.GONE);
            LinearLayout linearLayout = fragmentKaifuContentBinding.noneDataContainer.layoutNoneMessage;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            fragmentKaifuContentBinding.loadingContainer.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        // Returns 0 here; the content view comes from createContentView.
        return 0;
    }

    /**
     * Clearing the recycled view pool stops holders inflated with the previous theme's colours
     * from being reused, and notifying the full range rebinds every current row with the new
     * theme.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        FragmentKaifuContentBinding fragmentKaifuContentBinding = this.binding;
        if (fragmentKaifuContentBinding != null) {
            RecyclerView recyclerView = fragmentKaifuContentBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.getRecycledViewPool().clear();

                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }
        }
    }

    /**
     * Wires the whole screen in one pass. It creates the header params and layout manager, gets
     * the view model and observes its list and load-state LiveData, shows the skeleton, builds the
     * adapter and exposure tracker, then attaches both scroll listeners, the click handlers and
     * the initial scroll-to-first-entry listener. View steps are skipped when the binding is null,
     * but the view model and entrance checks throw.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Source list read from the fragment arguments and handed to the adapter; it is null when
        // no arguments or no such entry exist.
        ArrayList parcelableArrayList = arguments == null ? null : arguments.getParcelableArrayList("exposure_source_list");
        this.headerLayoutParams = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FragmentKaifuContentBinding fragmentKaifuContentBinding = this.binding;
        RecyclerView recyclerView = fragmentKaifuContentBinding == null ? null : fragmentKaifuContentBinding.recyclerView;
        RecyclerView.ItemAnimator itemAnimator = recyclerView == null ? null : recyclerView.getItemAnimator();
        // With change animations off, notifyItemChanged from download progress rebinds a row in
        // place instead of cross-fading it.
        SimpleItemAnimator simpleItemAnimator = (androidx.recyclerview.widget.DefaultItemAnimator) itemAnimator;
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding2 = this.binding;
        RecyclerView listRv = fragmentKaifuContentBinding2 == null ? null : fragmentKaifuContentBinding2.recyclerView;
        if (listRv != null) {
            Context context = requireContext();
            // The manager is stored and attached in one step, so layoutManager is non-null exactly
            // when the list exists.
            listRv.setLayoutManager(this.layoutManager = new LinearLayoutManager(context));
        }
        // The view model is scoped to this fragment with the default factory, so filters and data
        // survive configuration changes with it.
        ServersViewModel serversViewModel = (ServersViewModel) ViewModelProviders.of(this, null).get(ServersViewModel.class);
        this.viewModel = serversViewModel;
        if (serversViewModel != null) {
            LiveData listLiveData = serversViewModel.getListLiveData();
            if (listLiveData != null) {
                listLiveData.observe(this, (Observer<Triple>) pair -> GameServersContentFragment.onViewModelDataChanged(GameServersContentFragment.this, pair));
            }
        }

        ServersViewModel serversViewModel2 = this.viewModel;
        if (serversViewModel2 != null) {
            LiveData liveData = serversViewModel2.getLoadStatusLiveData();
            if (liveData != null) {
                // Load-state callback: the Pair holds the direction string and a LoadState.
                // INIT_LOADED and INIT_OVER show the list, INIT_EMPTY the empty view and
                // INIT_FAILED the error view; every state, including the unmatched ones, is then
                // forwarded to the adapter.
                final class ServersObserverCallback extends Lambda implements kotlin.jvm.functions.Function1 {
                    @Override
                    public Object invoke(Object object) {
                        invoke((Pair<String, ? extends LoadState>) object);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Pair<String, ? extends LoadState> pair) {
                        LoadState loadState = pair.getSecond();
                        switch (loadState) {
                            case INIT_LOADED:
                            case INIT_OVER:
                                GameServersContentFragment.this.showContent();
                                break;
                            case INIT_EMPTY:
                                GameServersContentFragment.this.showEmpty();
                                break;
                            case INIT_FAILED:
                                GameServersContentFragment.this.showLoadFailed();
                                break;
                            default:
                                break;
                        }
                        GameServersContentAdapter gameServersContentAdapter = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                        if (gameServersContentAdapter != null) {
                            Intrinsics.checkNotNull(pair);
                            gameServersContentAdapter.onLoadStateChanged((Pair<String, LoadState>) pair);
                        }
                    }

                    public ServersObserverCallback() {
                        super(1);
                    }
                }

                kotlin.jvm.functions.Function1 function1 = new ServersObserverCallback();
                liveData.observe(this, o -> GameServersContentFragment.dispatchObserve(function1, o));
            }
        }

        FragmentKaifuContentBinding fragmentKaifuContentBinding4 = this.binding;
        if (fragmentKaifuContentBinding4 != null) {
            RelativeLayout relativeLayout = fragmentKaifuContentBinding4.getRoot();
            if (relativeLayout != null) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                relativeLayout.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
            }
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding5 = this.binding;
        // The shimmer runs at an 18 degree angle over a 1200ms cycle on the placeholder layout,
        // drawn over the skeleton view until a state method hides it.
        this.skeletonScreen = Skeleton.bind(fragmentKaifuContentBinding5 == null ? null : fragmentKaifuContentBinding5.skeleton).shimmer(true).angle(18).color(R.color.ui_skeleton_highlight).duration(1200).n(0.8f).l(0.1f).load(R.layout.fragment_game_servers_skeleton).show();
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        ServersViewModel serversViewModel3 = this.viewModel;
        // Throws if the view model is missing, since the adapter cannot be built without it.
        Intrinsics.checkNotNull(serversViewModel3);
        // Entrance comes from the base fragment and must be non-null for the adapter.
        String entrance = this.entrance;
        Intrinsics.checkNotNullExpressionValue(entrance, "mEntrance");
        GameServersContentAdapter gameServersContentAdapter = new GameServersContentAdapter(requireContext2, serversViewModel3, parcelableArrayList, entrance);
        this.adapter = gameServersContentAdapter;
        Intrinsics.checkNotNull(gameServersContentAdapter);
        // The exposure tracker gets both the fragment and the adapter and is added as a scroll
        // listener before the adapter is attached to the list.
        ExposureListener exposureListener = new ExposureListener(this, gameServersContentAdapter);
        this.exposureListener = exposureListener;
        FragmentKaifuContentBinding fragmentKaifuContentBinding6 = this.binding;
        RecyclerView recyclerView2 = fragmentKaifuContentBinding6 == null ? null : fragmentKaifuContentBinding6.recyclerView;
        if (recyclerView2 != null) {
            Intrinsics.checkNotNull(exposureListener);
            recyclerView2.addOnScrollListener(exposureListener);
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding7 = this.binding;
        RecyclerView recyclerView3 = fragmentKaifuContentBinding7 == null ? null : fragmentKaifuContentBinding7.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(this.adapter);
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding8 = this.binding;
        RecyclerView scrollingList = fragmentKaifuContentBinding8 == null ? null : fragmentKaifuContentBinding8.recyclerView;
        if (scrollingList != null) {
            scrollingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);
                    FragmentKaifuContentBinding binding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                    if (binding != null) {
                        ViewGroup viewGroup = binding.recyclerView;
                        if (viewGroup != null) {
                            GameServersContentFragment gameServersContentFragment = GameServersContentFragment.this;
                            // A non-zero translation means HeaderLayoutListener moved the list;
                            // the first state change snaps it back over 200ms and hides both the
                            // tip and the time container.
                            if (viewGroup.getTranslationY() != 0.0f) {
                                viewGroup.animate().translationY(0.0f).setDuration(200L).start();
                                GameServersContentFragment.hideHeaderOnScroll(gameServersContentFragment);
                                FragmentKaifuContentBinding binding2 = GameServersContentFragment.getBinding(gameServersContentFragment);
                                KaifuItemTimeBinding timeBinding = binding2 == null ? null : binding2.timeContainer;
                                LinearLayout linearLayout2 = timeBinding == null ? null : timeBinding.container;
                                if (linearLayout2 != null) {
                                    linearLayout2.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    LinearLayoutManager linearLayoutManager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                    // The top trigger fires only when idle with position 0 first, no refresh in
                    // flight and the adapter not reporting that earlier pages are exhausted; the
                    // adapter is told INIT for "down" before the load call.
                    if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0 && newState == 0) {
                        GameServersContentAdapter adapter = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                        Intrinsics.checkNotNull(adapter);
                        if (!adapter.isRefreshing()) {
                            GameServersContentAdapter adapter1 = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                            Intrinsics.checkNotNull(adapter1);
                            if (!adapter1.isRefreshOver()) {
                                ServersViewModel viewModel = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
                                if (viewModel != null) {
                                    GameServersContentAdapter adapter2 = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                                    if (adapter2 != null) {
                                        adapter2.onLoadStateChanged(new Pair<>("down", LoadState.INIT));
                                    }
                                    ServersViewModel.loadData$default(viewModel, false, "down", 1, null);
                                }
                                // Inside this branch newState is 0, so this always sets
                                // canLoadMore true before returning, skipping the bottom check.
                                GameServersContentFragment.setCanLoadMore(GameServersContentFragment.this, newState == 0);
                                return;
                            }
                        }
                    }
                    LinearLayoutManager linearLayoutManager2 = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                    boolean atBottom;
                    if (linearLayoutManager2 != null) {
                        int lastVisiblePosition = linearLayoutManager2.findLastVisibleItemPosition();
                        GameServersContentAdapter adapter = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                        Intrinsics.checkNotNull(adapter);
                        // The list counts as at its bottom only when the last visible position is
                        // exactly adapter.getItemCount() - 1.
                        atBottom = lastVisiblePosition == adapter.getItemCount() - 1;
                    } else {
                        atBottom = false;
                    }
                    // Same idle requirement at the bottom: an "up" load is requested only while
                    // the adapter is neither loading more nor reporting that later pages are
                    // exhausted.
                    if (atBottom && newState == 0) {
                        GameServersContentAdapter adapter2 = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                        Intrinsics.checkNotNull(adapter2);
                        if (!adapter2.isLoadingMore()) {
                            GameServersContentAdapter adapter3 = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                            Intrinsics.checkNotNull(adapter3);
                            if (!adapter3.isLoadMoreOver()) {
                                ServersViewModel viewModel2 = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
                                if (viewModel2 != null) {
                                    ServersViewModel.loadData$default(viewModel2, false, "up", 1, null);
                                }
                            }
                        }
                    }
                    GameServersContentFragment.setCanLoadMore(GameServersContentFragment.this, newState == 0);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy != 0) {
                        GameServersContentFragment.hideHeaderOnScroll(GameServersContentFragment.this);
                    }
                    LinearLayoutManager linearLayoutManager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                    int containerHeight = 0;
                    LinearLayout headerContainer = null;
                    // With the leading row showing, the sticky container is hidden because
                    // position 0 has no entry of its own; away from it, only vertical movement
                    // shows the container again, and a horizontal-only step leaves it as it was.
                    if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        FragmentKaifuContentBinding binding2 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                        KaifuItemTimeBinding timeBinding16 = binding2 == null ? null : binding2.timeContainer;
                        LinearLayout linearLayout8 = timeBinding16 == null ? null : timeBinding16.container;
                        if (linearLayout8 != null) {
                            linearLayout8.setVisibility(View.GONE);
                        }
                    } else if (dy != 0) {
                        FragmentKaifuContentBinding binding3 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                        KaifuItemTimeBinding timeBinding17 = binding3 == null ? null : binding3.timeContainer;
                        LinearLayout linearLayout9 = timeBinding17 == null ? null : timeBinding17.container;
                        if (linearLayout9 != null) {
                            linearLayout9.setVisibility(View.VISIBLE);
                        }
                    }
                    LinearLayoutManager linearLayoutManager2 = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                    int firstVisiblePosition = linearLayoutManager2 == null ? 0 : linearLayoutManager2.findFirstVisibleItemPosition();
                    ServersViewModel viewModel = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
                    LiveData listLiveData = viewModel == null ? null : viewModel.getListLiveData();
                    Triple triple = listLiveData == null ? null : (Triple) listLiveData.getValue();
                    ArrayList second = triple == null ? null : (ArrayList) triple.getSecond();
                    // -1 means no visible row and 0 the leading row, so header work runs only for
                    // positions of 1 and up; for example, a first visible position of 3 reads list
                    // index 2. A null list passes the check, and then every lookup below yields
                    // null.
                    if (firstVisiblePosition != -1 && firstVisiblePosition >= 1 && (second == null || !second.isEmpty())) {
                        // This server time, not the display value chosen below, decides the
                        // push-up effect after the header is filled.
                        GameEntity gameEntity = second == null ? null : (GameEntity) second.get(firstVisiblePosition - 1);
                        Long serverTime = gameEntity == null ? null : gameEntity.getServerTime();
                        GameEntity gameEntity2 = second == null ? null : (GameEntity) second.get(firstVisiblePosition - 1);
                        Boolean hotServer = gameEntity2 == null ? null : gameEntity2.isHotServer();
                        boolean isHot = hotServer != null ? hotServer.booleanValue() : false;
                        // A hot entry gets the fixed hot label and hot icon, and its server time,
                        // possibly null, is kept as the text view's tag.
                        if (isHot) {
                            FragmentKaifuContentBinding binding4 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                            if (binding4 != null) {
                                KaifuItemTimeBinding unusedTimeBinding = binding4.timeContainer;
                            }
                            FragmentKaifuContentBinding binding5 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                            KaifuItemTimeBinding timeBinding15 = binding5 == null ? null : binding5.timeContainer;
                            TextView textView3 = timeBinding15 == null ? null : timeBinding15.timeText;
                            if (textView3 != null) {
                                textView3.setText("热门开服");
                            }
                            FragmentKaifuContentBinding binding6 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                            KaifuItemTimeBinding timeBinding14 = binding6 == null ? null : binding6.timeContainer;
                            TextView textView4 = timeBinding14 == null ? null : timeBinding14.timeText;
                            if (textView4 != null) {
                                textView4.setTag(gameEntity2 != null ? gameEntity2.getServerTime() : null);
                            }
                            FragmentKaifuContentBinding binding7 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                            if (binding7 != null) {
                                KaifuItemTimeBinding timeBinding13 = binding7.timeContainer;
                                if (timeBinding13 != null) {
                                    ImageView imageView = timeBinding13.header;
                                    if (imageView != null) {
                                        imageView.setImageResource(R.drawable.ic_kaifu_hot);
                                    }
                                }
                            }
                        } else {
                            Long serverTime2 = gameEntity2 == null ? null : gameEntity2.getServerTime();
                            // The pattern writes date, weekday name and 24-hour time with the
                            // China locale; both time sources are multiplied by 1000, so they are
                            // treated as seconds, for example 1,700,000,000 becomes
                            // 1,700,000,000,000 milliseconds.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm", Locale.CHINA);
                            // A missing or zero server time falls back to the entry's server
                            // calendar time; when that is also absent the header keeps whatever it
                            // last showed.
                            if (serverTime2 != null && serverTime2.longValue() != 0L) {
                                FragmentKaifuContentBinding binding7 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                KaifuItemTimeBinding timeBinding11 = binding7 == null ? null : binding7.timeContainer;
                                TextView textView7 = timeBinding11 == null ? null : timeBinding11.timeText;
                                if (textView7 != null) {
                                    textView7.setText(simpleDateFormat.format(Long.valueOf(serverTime2.longValue() * 1000)));
                                }
                                FragmentKaifuContentBinding binding8 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                if (binding8 != null) {
                                    KaifuItemTimeBinding timeBinding12 = binding8.timeContainer;
                                    if (timeBinding12 != null) {
                                        ImageView imageView = timeBinding12.header;
                                        if (imageView != null) {
                                            imageView.setImageResource(R.drawable.kaifu_time_icon);
                                        }
                                    }
                                }
                                FragmentKaifuContentBinding binding9 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                KaifuItemTimeBinding timeBinding10 = binding9 == null ? null : binding9.timeContainer;
                                TextView textView8 = timeBinding10 == null ? null : timeBinding10.timeText;
                                if (textView8 != null) {
                                    textView8.setTag(serverTime2);
                                }
                            } else {
                                ServerCalendarEntity serverCalendarEntity = gameEntity2 == null ? null : gameEntity2.getServerEntity();
                                if (serverCalendarEntity != null) {
                                    FragmentKaifuContentBinding binding7 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                    KaifuItemTimeBinding timeBinding9 = binding7 == null ? null : binding7.timeContainer;
                                    TextView textView5 = timeBinding9 == null ? null : timeBinding9.timeText;
                                    if (textView5 != null) {
                                        textView5.setText(simpleDateFormat.format(Long.valueOf(serverCalendarEntity.getTime() * 1000)));
                                    }
                                    FragmentKaifuContentBinding binding8 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                    if (binding8 != null) {
                                        KaifuItemTimeBinding timeBinding3 = binding8.timeContainer;
                                        if (timeBinding3 != null) {
                                            ImageView imageView = timeBinding3.header;
                                            if (imageView != null) {
                                                imageView.setImageResource(R.drawable.kaifu_time_icon);
                                            }
                                        }
                                    }
                                    FragmentKaifuContentBinding binding9 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                    KaifuItemTimeBinding timeBinding2 = binding9 == null ? null : binding9.timeContainer;
                                    TextView textView6 = timeBinding2 == null ? null : timeBinding2.timeText;
                                    if (textView6 != null) {
                                        textView6.setTag(Long.valueOf(serverCalendarEntity.getTime()));
                                    }
                                }
                            }
                        }
                        // Push the sticky time header up while the first visible item scrolls out
                        if (serverTime != null && serverTime.longValue() != 0L) {
                            // The bottom edge is in list coordinates; a view not found gives 0, so
                            // the margin below becomes minus the container height and hides the
                            // header fully. For example, a 40px header over a row whose bottom is
                            // at 25 gets a topMargin of -15.
                            LinearLayoutManager linearLayoutManager3 = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                            View findViewByPosition = linearLayoutManager3 == null ? null : linearLayoutManager3.findViewByPosition(firstVisiblePosition);
                            int bottom = findViewByPosition == null ? 0 : findViewByPosition.getBottom();
                            FragmentKaifuContentBinding binding10 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                            KaifuItemTimeBinding timeBinding8 = binding10 == null ? null : binding10.timeContainer;
                            LinearLayout linearLayout2 = timeBinding8 == null ? null : timeBinding8.container;
                            int height = linearLayout2 == null ? 0 : linearLayout2.getHeight();
                            if (bottom <= height) {
                                android.widget.RelativeLayout.LayoutParams layoutParams3 = GameServersContentFragment.getHeaderLayoutParams(GameServersContentFragment.this);
                                if (layoutParams3 != null) {
                                    FragmentKaifuContentBinding binding11 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                    if (binding11 != null) {
                                        KaifuItemTimeBinding timeBinding7 = binding11.timeContainer;
                                        if (timeBinding7 != null) {
                                            LinearLayout linearLayout = timeBinding7.container;
                                            if (linearLayout != null) {
                                                containerHeight = linearLayout.getHeight();
                                            }
                                        }
                                    }
                                    layoutParams3.topMargin = bottom - containerHeight;
                                }
                            } else {
                                android.widget.RelativeLayout.LayoutParams layoutParams2 = GameServersContentFragment.getHeaderLayoutParams(GameServersContentFragment.this);
                                if (layoutParams2 != null) {
                                    layoutParams2.topMargin = 0;
                                }
                            }
                        } else {
                            // Entries without a usable server time never push the header, so any
                            // earlier negative margin is cleared.
                            android.widget.RelativeLayout.LayoutParams layoutParams = GameServersContentFragment.getHeaderLayoutParams(GameServersContentFragment.this);
                            if (layoutParams != null) {
                                layoutParams.topMargin = 0;
                            }
                        }
                        FragmentKaifuContentBinding binding12 = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                        if (binding12 != null) {
                            KaifuItemTimeBinding timeBinding6 = binding12.timeContainer;
                            if (timeBinding6 != null) {
                                headerContainer = timeBinding6.container;
                            }
                        }
                        // Setting the same params object again makes the container pick up the
                        // changed topMargin.
                        if (headerContainer != null) {
                            headerContainer.setLayoutParams(GameServersContentFragment.getHeaderLayoutParams(GameServersContentFragment.this));
                        }
                    }
                }
            });
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding9 = this.binding;
        if (fragmentKaifuContentBinding9 != null) {
            ReuseNoneDataBinding reuseNoneDataBinding2 = fragmentKaifuContentBinding9.noneDataContainer;
            if (reuseNoneDataBinding2 != null) {
                TextView textView = reuseNoneDataBinding2.btnRefresh;
                if (textView != null) {
                    // The empty view's button hands the click to onRetryClick, which acts only
                    // through a GameServersPublishFragment parent.
                    textView.setOnClickListener(view -> GameServersContentFragment.onRetryClick(GameServersContentFragment.this, view));
                }
            }
        }

        FragmentKaifuContentBinding fragmentKaifuContentBinding10 = this.binding;
        if (fragmentKaifuContentBinding10 != null) {
            ReuseNoConnectionBinding reuseNoConnectionBinding3 = fragmentKaifuContentBinding10.noConnectionContainer;
            if (reuseNoConnectionBinding3 != null) {
                LinearLayout linearLayout = reuseNoConnectionBinding3.getRoot();
                if (linearLayout != null) {
                    // Tapping anywhere on the no-connection view starts a full refresh.
                    linearLayout.setOnClickListener(view -> GameServersContentFragment.onNoConnectionClick(GameServersContentFragment.this, view));
                }
            }
        }
        FragmentKaifuContentBinding fragmentKaifuContentBinding11 = this.binding;
        if (fragmentKaifuContentBinding11 != null) {
            RecyclerView recyclerView4 = fragmentKaifuContentBinding11.recyclerView;
            if (recyclerView4 != null) {
                // Keeps the list scrolled past the leading item until the layout settles there
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Each layout pass requests position 1 and checks whether it became the
                        // first visible item; the listener removes itself only once it has, and
                        // the two-second post below covers the case where it never does.
                        LinearLayoutManager manager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                        if (manager != null) {
                            manager.scrollToPosition(1);
                        }
                        LinearLayoutManager manager1 = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                        if (manager1 != null && manager1.findFirstVisibleItemPosition() == 1) {
                            ViewTreeObserver viewTreeObserver1 = recyclerView4.getViewTreeObserver();
                            if (viewTreeObserver1 != null) {
                                viewTreeObserver1.removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                };
                ViewTreeObserver viewTreeObserver = recyclerView4.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                }
                // The delayed removal runs on the RecyclerView's own queue, not on uiHandler.
                recyclerView4.postDelayed(() -> GameServersContentFragment.removeLayoutListener(GameServersContentFragment.this, layoutListener), 2000L);
            }
        }
    }

    /**
     * Download watcher registered in onResume and removed in onPause. The view model's position
     * map turns a package name into list indices; while the list is idle each matching entry is
     * refreshed at adapter position index + 1, and an unzip failure shows the permission dialog
     * once if any matching row is on screen.
     */
    public final DataWatcher downloadStatusListener = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            ServersViewModel viewModel = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
            ArrayMap positionMap = viewModel == null ? null : viewModel.getPositionMap();
            ArrayList list = positionMap == null ? null : (ArrayList) positionMap.get(downloadEntity.getPackageName());
            // Nothing happens for packages not in the map or while the list is scrolling, so
            // progress updates never rebind rows mid-scroll.
            if (list != null && GameServersContentFragment.getCanLoadMore(GameServersContentFragment.this)) {
                for (Integer index : (ArrayList<Integer>) list) {
                    ServersViewModel viewModel2 = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
                    if (viewModel2 != null) {
                        LiveData listLiveData = viewModel2.getListLiveData();
                        if (listLiveData != null) {
                            Triple triple = (Triple) listLiveData.getValue();
                            if (triple != null) {
                                ArrayList arrayList = (ArrayList) triple.getSecond();
                                if (arrayList != null) {
                                    Intrinsics.checkNotNull(index);
                                    // Indices come from the position map and may not fit the
                                    // current list; entries for which safelyGet returns null are
                                    // skipped.
                                    GameEntity gameEntity = (GameEntity) com.gh.gamecenter.common.utils.ExtensionsKt.safelyGet(arrayList, index);
                                    if (gameEntity != null) {
                                        DownloadItemUtils.INSTANCE.refreshDownloadEntity(gameEntity, downloadEntity, GameServersContentFragment.getAdapter(GameServersContentFragment.this), index.intValue() + 1);
                                    }
                                }
                            }
                        }
                    }
                }
                // The check reads the download's unzip_status meta value; the return after the
                // first on-screen match keeps the dialog to one per callback even when several
                // rows share the package.
                if (Intrinsics.areEqual("FAILURE", downloadEntity.getMeta().get("unzip_status"))) {
                    for (Integer index : (ArrayList<Integer>) list) {
                        LinearLayoutManager layoutManager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                        // Only rows with a laid-out view count, so a failure for a package whose
                        // rows are all off-screen shows no dialog.
                        if ((layoutManager == null ? null : layoutManager.findViewByPosition(index.intValue() + 1)) != null) {
                            DialogHelper.showPermissionDialog(GameServersContentFragment.this.requireContext(), downloadEntity);
                            return;
                        }
                    }
                }
            }
        }
    };

    /**
     * Rebinds every row to pick up download changes made while paused, then registers the watcher;
     * both steps are skipped when the adapter was never created.
     */
    @Override
    public void onResume() {
        super.onResume();
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            DownloadManager.getManager().registerCallback(this.downloadStatusListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters unconditionally, including when onResume skipped registration because no
        // adapter existed.
        DownloadManager.getManager().unregisterCallback(this.downloadStatusListener);
    }

    /**
     * EventBus handler on the main thread: it always removes the named platform download from the
     * manager's queue, and for a "delete" status it drops that platform from the entry map of
     * every listed entry with the package and rebinds their rows.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBDownloadStatus eBDownloadStatus) {
        Intrinsics.checkNotNullParameter(eBDownloadStatus, "status");
        DownloadManager.getManager().removeFromQueue(eBDownloadStatus.getName(), eBDownloadStatus.getPlatform());
        if (Intrinsics.areEqual("delete", eBDownloadStatus.getStatus())) {
            ServersViewModel serversViewModel = this.viewModel;
            if (serversViewModel != null) {
                ArrayMap positionMap = serversViewModel.getPositionMap();
                if (positionMap != null) {
                    ArrayList arrayList = (ArrayList) positionMap.get(eBDownloadStatus.getPackageName());
                    if (arrayList != null) {
                        for (Integer num : (ArrayList<Integer>) arrayList) {
                            ServersViewModel serversViewModel3 = this.viewModel;
                            if (serversViewModel3 != null) {
                                LiveData listLiveData = serversViewModel3.getListLiveData();
                                if (listLiveData != null) {
                                    Triple triple = (Triple) listLiveData.getValue();
                                    if (triple != null) {
                                        ArrayList arrayList2 = (ArrayList) triple.getSecond();
                                        if (arrayList2 != null) {
                                            Intrinsics.checkNotNull(num);
                                            GameEntity gameEntity = (GameEntity) com.gh.gamecenter.common.utils.ExtensionsKt.safelyGet(arrayList2, num);
                                            if (gameEntity != null) {
                                                // Removing the platform from the entry map before
                                                // the rebind lets the row draw without that
                                                // platform's download entry.
                                                ArrayMap entryMap = gameEntity.getEntryMap();
                                                if (entryMap != null) {
                                                    entryMap.remove(eBDownloadStatus.getPlatform());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            RecyclerView.Adapter adapter = this.adapter;
                            if (adapter != null) {
                                Intrinsics.checkNotNull(num);
                                // Adds the +1 adapter offset, as the download listener does.
                                adapter.notifyItemChanged(num.intValue() + 1);
                            }
                        }
                    }
                }
            }
        }
    }
}
