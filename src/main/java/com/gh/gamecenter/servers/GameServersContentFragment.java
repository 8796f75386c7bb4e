/*
 * Shows a scrolling list of game server openings. Around the list it shows a sticky time header, a
 * header image, a skeleton, an empty view and a no-connection view, and it keeps each row's
 * download state up to date. onCreate ties the ViewModel's game-data and list-status LiveData to
 * onDataChanged and the state views, then installs the adapter, an exposure listener and a scroll
 * listener that asks for more data when either end of the list is reached. Adapter positions are
 * the ViewModel's game-list indices plus one, because position 0 holds a row placed before the
 * games; each conversion between the two adds or subtracts one. The download listener is
 * registered in onResume and removed in onPause, and reload puts every view back into its loading
 * state and starts loading again.
 */
package com.gh.gamecenter.servers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gh.common.exposure.ExposureListener;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentKaifuContentBinding;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;

import helper.DownloadHelper;
import com.gh.common.util.DialogUtils;

import manager.DownloadManager;

import status.ListStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameServersContentFragment extends BaseFragment<Object> {

    /**
     * Created in onCreate and null until then, so every callback checks it before use.
     */
    @Nullable
    public GameServersContentAdapter adapter;

    @Nullable
    public FragmentKaifuContentBinding binding;

    @Nullable
    public ExposureListener exposureListener;
    /**
     * True until showHeader first runs. scheduleHeaderShow posts the header animation only while
     * this is true, so the header image is animated in at most once. onDataChanged also reads it
     * to choose the hint flag it passes to the adapter.
     */
    public boolean headerVisible = true;

    /**
     * A single params object shared by the scroll listener and resetHeaderMargin. Its topMargin is
     * changed in place and the object is then set again on the time header container, which is
     * what moves the header on screen.
     */
    @Nullable
    public RelativeLayout.LayoutParams headerLayoutParams;
    /**
     * Cleared by the first hide animation and never set back to true in this class, so
     * hideHeaderAnimated runs its animation at most once.
     */
    public boolean headerHideAllowed = true;
    /**
     * Download progress is applied to rows only while this is true, so rows are not rebound in the
     * middle of a scroll.
     */
    public boolean scrollIdle = true;
    /**
     * Set by reload and used up by the next non-empty result in onDataChanged, which then calls
     * scrollToTime with the first game's server time.
     */
    public boolean pendingScrollToEntrance;

    @Nullable
    public LinearLayoutManager layoutManager;

    @Nullable
    public SkeletonScreen skeletonScreen;

    @Nullable
    public GameServersContentViewModel viewModel;
    /**
     * Registered in onResume and unregistered in onPause, so download updates reach this fragment
     * only while it is resumed.
     */
    @NotNull
    public final DownloadListener downloadListener;

    public GameServersContentFragment() {
        // For each download update, finds every row showing that package, updates those rows, and
        // on an unzip failure shows a dialog when one of those rows is visible.
        this.downloadListener = new DownloadListener() {
            @Override
            public void onDownloadUpdated(@NotNull DownloadEntity downloadEntity) {
                // The package map gives, for a package name, a list of indices into the game list;
                // the list may hold more than one index when the same package appears in several
                // rows.
                GameServersContentViewModel model = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
                SimpleArrayMap packageMap;
                ArrayList indexList;
                if (model != null && (packageMap = model.getPackageMap()) != null) {
                    indexList = (ArrayList) packageMap.get(downloadEntity.getPackageName());
                } else {
                    indexList = null;
                }

                // Nothing happens when the package is not in the map, and nothing happens while
                // the list is dragging or settling.
                if (indexList != null && GameServersContentFragment.isScrollIdle(GameServersContentFragment.this)) {
                    for (Integer index : (ArrayList<Integer>) indexList) {
                        GameServersContentViewModel currentModel = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
                        if (currentModel != null) {
                            LiveData gameData = currentModel.getGameData();
                            if (gameData != null) {
                                Triple value = (Triple) gameData.getValue();
                                if (value != null) {
                                    ArrayList games = (ArrayList) value.getSecond();
                                    if (games != null) {
                                        GameEntity item = (GameEntity) ExtensionsKt.getListItemSafely(games, index);
                                        if (item != null) {
                                            // The adapter position is the list index plus one. For
                                            // example, the game at list index 3 is updated at
                                            // adapter position 4.
                                            DownloadHelper.INSTANCE.handleDownload(item, downloadEntity,
                                                    GameServersContentFragment.getAdapter(GameServersContentFragment.this), index + 1);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // This check runs only after all affected rows have been updated. The dialog
                    // appears at most once per update, because the loop returns after the first
                    // visible row.
                    if ("FAILURE".equals(downloadEntity.getMeta().get("unzip_status"))) {
                        // Only show the dialog when one of the affected items is on screen
                        for (Integer index : (ArrayList<Integer>) indexList) {
                            LinearLayoutManager manager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                            if ((manager != null ? manager.findViewByPosition(index + 1) : null) != null) {
                                DialogUtils.showUnzipFailureDialog(GameServersContentFragment.this.requireContext(), downloadEntity);
                                return;
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Animates the header image in. It clears headerVisible so scheduleHeaderShow posts no further
     * runs, places the image 8dp above its resting place, makes it visible and slides it down over
     * 500ms. Nothing happens when the binding is null, and any exception thrown here is swallowed.
     */
    public static final void showHeader(GameServersContentFragment fragment) {
        try {
            FragmentKaifuContentBinding binding = fragment.binding;
            if (binding != null) {
                fragment.headerVisible = false;
                binding.headerImage.setTranslationY(-(float) ExtensionsKt.dpToPx(8.0F));
                binding.headerImage.setVisibility(0);
                binding.headerImage.animate().translationY(0.0F).setDuration(500L).start();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static accessors used by the anonymous listeners in this class and by HeaderLayoutListener
     * to read and write the fragment's state.
     */
    public static final GameServersContentAdapter getAdapter(GameServersContentFragment fragment) {
        return fragment.adapter;
    }

    public static final FragmentKaifuContentBinding getBinding(GameServersContentFragment fragment) {
        return fragment.binding;
    }

    public static final boolean isScrollIdle(GameServersContentFragment fragment) {
        return fragment.scrollIdle;
    }

    public static final LinearLayoutManager getLayoutManager(GameServersContentFragment fragment) {
        return fragment.layoutManager;
    }

    public static final RelativeLayout.LayoutParams getHeaderLayoutParams(GameServersContentFragment fragment) {
        return fragment.headerLayoutParams;
    }

    public static final GameServersContentViewModel getViewModel(GameServersContentFragment fragment) {
        return fragment.viewModel;
    }

    public static final void hideHeader(GameServersContentFragment fragment) {
        fragment.hideHeaderAnimated();
    }

    /**
     * Lets HeaderLayoutListener post work through this fragment's own postDelayed.
     */
    public static final void postDelayedTask(GameServersContentFragment fragment, Runnable runnable, long delay) {
        fragment.postDelayed(runnable, delay);
    }

    public static final void setScrollIdle(GameServersContentFragment fragment, boolean idle) {
        fragment.scrollIdle = idle;
    }

    /**
     * Runs as the end action of hideHeaderAnimated and sets the header image to GONE (8) once the
     * slide-up has finished.
     */
    public static final void showHeaderView(FragmentKaifuContentBinding binding) {
        binding.headerImage.setVisibility(8);
    }

    /**
     * Handles each game-data emission. The triple holds a direction string, the game list, and an
     * integer that is passed to updateData for "down" results.
     */
    public static final void onDataChanged(GameServersContentFragment fragment, Triple data) {
        // An empty list changes nothing: the adapter is not updated, the header animation is not
        // scheduled, and any pending scroll stays pending.
        if (((ArrayList) data.getSecond()).isEmpty()) {
            return;
        }

        // "down" results, which the scroll listener requests when the top of the list is reached,
        // are passed to the adapter with the hint off and the third value. They also reveal the
        // sticky time header.
        if ("down".equals(data.getFirst())) {
            GameServersContentAdapter currentAdapter = fragment.adapter;
            if (currentAdapter != null) {
                currentAdapter.updateData((ArrayList) data.getSecond(), false, true, ((Number) data.getThird()).intValue());
            }

            FragmentKaifuContentBinding binding = fragment.binding;
            LinearLayout timeContainer = binding != null && binding.timeHeader != null ? binding.timeHeader.container : null;
            if (timeContainer != null) {
                timeContainer.setVisibility(0);
            }
        } else {
            GameServersContentAdapter currentAdapter = fragment.adapter;
            if (currentAdapter != null) {
                ArrayList games = (ArrayList) data.getSecond();
                boolean showHint;
                // The hint flag is true while the header has not been shown yet, or while the
                // header image is still VISIBLE. For example, once hideHeaderAnimated has set the
                // image to GONE, every later load passes false.
                if (!fragment.headerVisible) {
                    FragmentKaifuContentBinding binding = fragment.binding;
                    ImageView headerImage = binding != null ? binding.headerImage : null;
                    showHint = headerImage != null && headerImage.getVisibility() == 0;
                } else {
                    showHint = true;
                }
                currentAdapter.updateData(games, showHint, false, 0);
            }
        }

        // Called after every non-empty update, but because showHeader clears headerVisible, only
        // the first call actually schedules the animation.
        fragment.scheduleHeaderShow();
        if (fragment.pendingScrollToEntrance) {
            fragment.pendingScrollToEntrance = false;
            GameEntity firstEntity = (GameEntity) CollectionsKt.firstOrNull((List) data.getSecond());
            Long time = firstEntity != null ? firstEntity.getServerTime() : null;
            // If there is no first game, or it has no server time, 0 is passed.
            fragment.scrollToTime(time != null ? time : 0L);
        }
    }

    /**
     * Passes a LiveData value to a Kotlin function value and discards the Unit it returns.
     */
    public static final void invokeObserver(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * The empty-state action resets the selection in the parent fragment. It does so only when the
     * parent is a GameServersPublishFragment; with any other parent the click does nothing.
     */
    public static final void onPublishClick(GameServersContentFragment fragment, View view) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof GameServersPublishFragment) {
            ((GameServersPublishFragment) parentFragment).resetSelection();
        }
    }

    public static final void onNoConnectionClick(GameServersContentFragment fragment, View view) {
        fragment.reload();
    }

    /**
     * Fallback removal, posted 2000ms after setup, of the layout listener that onCreate adds to
     * reach position 1. Any exception thrown here is ignored.
     */
    public static final void removeLayoutListener(GameServersContentFragment fragment, ViewTreeObserver.OnGlobalLayoutListener listener) {
        try {
            FragmentKaifuContentBinding binding = fragment.binding;
            if (binding != null) {
                RecyclerView listView = binding.recyclerView;
                if (listView != null) {
                    ViewTreeObserver observer = listView.getViewTreeObserver();
                    if (observer != null) {
                        observer.removeOnGlobalLayoutListener(listener);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Puts the sticky time header back at the top by setting the shared margin to zero and
     * applying the params again; the container only picks up the new margin through
     * setLayoutParams.
     */
    public static final void resetHeaderMargin(GameServersContentFragment fragment) {
        RelativeLayout.LayoutParams params = fragment.headerLayoutParams;
        if (params != null) {
            params.topMargin = 0;
        }

        FragmentKaifuContentBinding binding = fragment.binding;
        LinearLayout timeContainer = binding != null && binding.timeHeader != null ? binding.timeHeader.container : null;
        if (timeContainer != null) {
            timeContainer.setLayoutParams(params);
        }
    }

    public final void scheduleHeaderShow() {
        if (this.headerVisible) {
            this.postDelayed(() -> showHeader(this), 500L);
        }
    }

    @Override
    @NotNull
    public View createCustomView() {
        // The binding is created here, and its root becomes the fragment's view.
        this.binding = FragmentKaifuContentBinding.inflate(this.getLayoutInflater());
        RelativeLayout root = this.binding.getRoot();
        return root;
    }

    /**
     * Maps RecyclerView scroll states onto scrollIdle. State 0 (idle) sets it, state 1 (dragging)
     * clears it, and state 2 (settling) leaves it unchanged; for example, a fling keeps the false
     * value set when the drag began.
     */
    public final void updateScrollState(int state) {
        if (state != 0) {
            if (state == 1) {
                this.scrollIdle = false;
            }
        } else {
            this.scrollIdle = true;
        }
    }

    /**
     * Switches to the no-connection state, whose click calls reload. It hides the skeleton, list,
     * time header, empty view, loading view and header image. Nothing happens when the fragment is
     * not added.
     */
    @Override
    public void showError() {
        if (!this.isAdded()) {
            return;
        }
        super.showError();
        this.showToastRes(2131886661);
        FragmentKaifuContentBinding binding = this.binding;
        if (binding != null) {
            // Clears the background colour that onCreate and reload set while loading.
            binding.getRoot().setBackgroundColor(0);
            SkeletonScreen skeleton = this.skeletonScreen;
            if (skeleton != null) {
                skeleton.hide();
            }
            binding.recyclerView.setVisibility(8);
            binding.timeHeader.container.setVisibility(8);
            binding.noConnection.container.setVisibility(0);
            LinearLayout noDataContainer = binding.noData.container;
            if (noDataContainer != null) {
                noDataContainer.setVisibility(8);
            }
            binding.loading.container.setVisibility(8);
            binding.headerImage.setVisibility(8);
        }
    }

    @Override
    public void onNightModeChanged() {
        // Clearing the recycled pool stops cached views from being reused with the old theme, and
        // the range change rebinds every row the adapter reports.
        super.onNightModeChanged();
        FragmentKaifuContentBinding binding = this.binding;
        if (binding != null) {
            RecyclerView listView = binding.recyclerView;
            if (listView != null) {
                listView.getRecycledViewPool().clear();
                RecyclerView.Adapter listAdapter = listView.getAdapter();
                if (listAdapter != null) {
                    listAdapter.notifyItemRangeChanged(0, listAdapter.getItemCount());
                }
            }
        }
    }

    /**
     * Shows the list and hides the skeleton, loading, empty and no-connection views. The time
     * header and header image are left as they are.
     */
    @Override
    public void showContent() {
        super.showContent();
        SkeletonScreen skeleton = this.skeletonScreen;
        if (skeleton != null) {
            skeleton.hide();
        }

        FragmentKaifuContentBinding binding = this.binding;
        if (binding != null) {
            binding.getRoot().setBackgroundColor(0);
            binding.recyclerView.setVisibility(0);
            binding.noConnection.container.setVisibility(8);
            LinearLayout noDataContainer = binding.noData.container;
            if (noDataContainer != null) {
                noDataContainer.setVisibility(8);
            }
            binding.loading.container.setVisibility(8);
        }
    }

    /**
     * Builds the whole screen. Most of the view steps below read this.binding and are skipped when
     * it is null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // The exposure source list is passed unchanged to the adapter created below.
        ArrayList exposureSourceList = arguments != null ? arguments.getParcelableArrayList("exposure_source_list") : null;
        // Full width and wrap-content height; this object becomes the shared params of the time
        // header.
        this.headerLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        FragmentKaifuContentBinding animatorBinding = this.binding;
        RecyclerView.ItemAnimator itemAnimator = animatorBinding != null && animatorBinding.recyclerView != null
                ? animatorBinding.recyclerView.getItemAnimator() : null;
        SimpleItemAnimator anim = (DefaultItemAnimator) itemAnimator;
        if (anim != null) {
            // With change animations turned off, notifyItemChanged from download updates rebinds a
            // row in place without the crossfade.
            anim.setSupportsChangeAnimations(false);
        }

        FragmentKaifuContentBinding managerBinding = this.binding;
        RecyclerView managerList = managerBinding != null ? managerBinding.recyclerView : null;
        if (managerList != null) {
            Context context = this.requireContext();
            this.layoutManager = new LinearLayoutManager(context);
            managerList.setLayoutManager(this.layoutManager);
        }

        GameServersContentViewModel model = ViewModelProviders.of(this, null).get(GameServersContentViewModel.class);
        this.viewModel = model;
        if (model != null) {
            LiveData gameData = model.getGameData();
            if (gameData != null) {
                // Each game-data emission goes to onDataChanged, and values are delivered only
                // while this fragment's lifecycle is at least started.
                gameData.observe(this, (Observer<Triple>) triple -> onDataChanged(this, triple));
            }
        }

        GameServersContentViewModel statusModel = this.viewModel;
        if (statusModel != null) {
            LiveData listStatus = statusModel.getListStatus();
            if (listStatus != null) {
                // The initial statuses select a state view: INIT_LOADED and INIT_OVER show
                // content, INIT_EMPTY shows the empty view, and INIT_FAILED shows the error view.
                // Other statuses change no view. The adapter receives every pair whatever its
                // status.
                Function1<Pair<String, ? extends ListStatus>, Unit> onStatusChanged = pair -> {
                    ListStatus status = pair.getSecond();
                    switch (status) {
                        case INIT_LOADED:
                        case INIT_OVER:
                            this.showContent();
                            break;
                        case INIT_EMPTY:
                            this.showEmpty();
                            break;
                        case INIT_FAILED:
                            this.showError();
                            break;
                        default:
                            break;
                    }

                    GameServersContentAdapter currentAdapter = getAdapter(this);
                    if (currentAdapter != null) {
                        currentAdapter.updateStatus(pair);
                    }
                    return Unit.INSTANCE;
                };
                listStatus.observe(this, value -> invokeObserver(onStatusChanged, value));
            }
        }

        FragmentKaifuContentBinding rootBinding = this.binding;
        if (rootBinding != null) {
            RelativeLayout root = rootBinding.getRoot();
            if (root != null) {
                Context context = this.requireContext();
                // This background stays while loading and is cleared to transparent by
                // showContent, showEmpty and showError.
                root.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
            }
        }

        FragmentKaifuContentBinding skeletonBinding = this.binding;
        // The skeleton is shown at once over the skeleton container and hidden again by the first
        // content, empty or error state.
        this.skeletonScreen = Skeleton.bind(skeletonBinding != null ? skeletonBinding.skeletonContainer : null)
                .shimmer(true).angle(18).color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
                .duration(1200).n(0.8F).l(0.1F).load(com.gh.gamecenter.R.layout.fragment_game_servers_skeleton).show();
        Context context = this.requireContext();
        GameServersContentViewModel adapterModel = this.viewModel;
        String entrance = this.mEntrance;
        this.adapter = new GameServersContentAdapter(context, adapterModel, exposureSourceList, entrance);
        this.exposureListener = new ExposureListener(this, this.adapter);
        FragmentKaifuContentBinding exposureBinding = this.binding;
        if (exposureBinding != null) {
            RecyclerView exposureList = exposureBinding.recyclerView;
            if (exposureList != null) {
                // The exposure listener receives the same scroll events as the paging listener
                // added below.
                exposureList.addOnScrollListener(this.exposureListener);
            }
        }

        FragmentKaifuContentBinding adapterBinding = this.binding;
        RecyclerView adapterList = adapterBinding != null ? adapterBinding.recyclerView : null;
        if (adapterList != null) {
            adapterList.setAdapter(this.adapter);
        }

        FragmentKaifuContentBinding scrollBinding = this.binding;
        if (scrollBinding != null) {
            RecyclerView scrollList = scrollBinding.recyclerView;
            if (scrollList != null) {
                // Handles paging at both ends of the list and keeps the sticky time header in line
                // with the first visible game.
                scrollList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        FragmentKaifuContentBinding binding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                        if (binding != null) {
                            RecyclerView listView = binding.recyclerView;
                            if (listView != null) {
                                // A non-zero translation is left by HeaderLayoutListener. Any
                                // change of scroll state animates the list back to 0 over 200ms
                                // and hides both the header image and the time header.
                                if (listView.getTranslationY() != 0.0F) {
                                    listView.animate().translationY(0.0F).setDuration(200L).start();
                                    GameServersContentFragment.hideHeader(GameServersContentFragment.this);
                                    FragmentKaifuContentBinding timeBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                    LinearLayout timeContainer = timeBinding != null && timeBinding.timeHeader != null
                                            ? timeBinding.timeHeader.container : null;
                                    if (timeContainer != null) {
                                        timeContainer.setVisibility(8);
                                    }
                                }
                            }
                        }

                        // At the top of the list
                        LinearLayoutManager manager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                        // Reaching position 0 while idle requests the "down" page, unless the
                        // initial load is over or already loading. The status is set to ("down",
                        // INIT) before the request. The method then returns before the bottom
                        // check, so one state change never asks for both directions.
                        if (manager != null && manager.findFirstVisibleItemPosition() == 0 && newState == 0) {
                            GameServersContentAdapter topAdapter = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                            if (!topAdapter.isInitOver()) {
                                GameServersContentAdapter loadingAdapter = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                                if (!loadingAdapter.isInitLoading()) {
                                    GameServersContentViewModel model = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
                                    if (model != null) {
                                        GameServersContentAdapter statusAdapter = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                                        if (statusAdapter != null) {
                                            statusAdapter.updateStatus(new Pair<>("down", ListStatus.INIT));
                                        }
                                        GameServersContentViewModel.loadData$default(model, false, "down", 1, null);
                                    }
                                    // scrollIdle still has to be updated on this early-return
                                    // path.
                                    GameServersContentFragment.setScrollIdle(GameServersContentFragment.this, newState == 0);
                                    return;
                                }
                            }
                        }

                        // At the bottom of the list
                        LinearLayoutManager lastManager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                        boolean atBottom;
                        if (lastManager != null) {
                            int lastPosition = lastManager.findLastVisibleItemPosition();
                            GameServersContentAdapter countAdapter = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                            // The bottom is reached when the last visible position equals the
                            // adapter's last position. For example, with an item count of 21 this
                            // is position 20.
                            atBottom = lastPosition == countAdapter.getItemCount() - 1;
                        } else {
                            atBottom = false;
                        }

                        // At the bottom while idle, the "up" page is requested unless loading more
                        // is over or already in progress.
                        if (atBottom && newState == 0) {
                            GameServersContentAdapter bottomAdapter = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                            if (!bottomAdapter.isLoadMoreOver()) {
                                GameServersContentAdapter loadingAdapter = GameServersContentFragment.getAdapter(GameServersContentFragment.this);
                                if (!loadingAdapter.isLoadingMore()) {
                                    GameServersContentViewModel model = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
                                    if (model != null) {
                                        GameServersContentViewModel.loadData$default(model, false, "up", 1, null);
                                    }
                                }
                            }
                        }

                        // Unlike updateScrollState, this treats only state 0 as idle, so state 2
                        // (settling) also sets scrollIdle to false here.
                        GameServersContentFragment.setScrollIdle(GameServersContentFragment.this, newState == 0);
                    }

                    @Override
                    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Any vertical movement starts the single hide of the header image.
                        if (dy != 0) {
                            GameServersContentFragment.hideHeader(GameServersContentFragment.this);
                        }

                        LinearLayoutManager manager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                        // When position 0 is visible, the leading row is on screen and the sticky
                        // time header is hidden. Anywhere else, the header is shown on vertical
                        // scrolls and left as it is on scrolls with only horizontal movement.
                        if (manager != null && manager.findFirstVisibleItemPosition() == 0) {
                            FragmentKaifuContentBinding binding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                            LinearLayout timeContainer = binding != null && binding.timeHeader != null ? binding.timeHeader.container : null;
                            if (timeContainer != null) {
                                timeContainer.setVisibility(8);
                            }
                        } else if (dy != 0) {
                            FragmentKaifuContentBinding binding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                            LinearLayout timeContainer = binding != null && binding.timeHeader != null ? binding.timeHeader.container : null;
                            if (timeContainer != null) {
                                timeContainer.setVisibility(0);
                            }
                        }

                        LinearLayoutManager firstManager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                        // Without a layout manager the position defaults to 0, which skips the
                        // header update below.
                        int firstPosition = firstManager != null ? firstManager.findFirstVisibleItemPosition() : 0;
                        GameServersContentViewModel model = GameServersContentFragment.getViewModel(GameServersContentFragment.this);
                        LiveData gameData;
                        Triple value;
                        ArrayList games;
                        if (model != null && (gameData = model.getGameData()) != null && (value = (Triple) gameData.getValue()) != null) {
                            games = (ArrayList) value.getSecond();
                        } else {
                            games = null;
                        }

                        // A first visible row at position p shows game p - 1. Position -1 (no
                        // visible row), position 0 (the leading row) and an empty list skip the
                        // update. When games is null, no text changes, but the margin is still
                        // reset to 0 and applied.
                        if (firstPosition != -1 && firstPosition >= 1 && (games == null || !games.isEmpty())) {
                            GameEntity entity = games != null ? (GameEntity) games.get(firstPosition - 1) : null;
                            Long serverTime = entity != null ? entity.getServerTime() : null;
                            GameEntity currentEntity = games != null ? (GameEntity) games.get(firstPosition - 1) : null;
                            Boolean hot = currentEntity != null ? currentEntity.isHotServer() : null;
                            boolean isHot = hot != null ? hot : false;

                            // Hot rows show a fixed label and the hot icon in place of a date. The
                            // label's tag still receives the row's server time.
                            if (isHot) {
                                FragmentKaifuContentBinding textBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                TextView timeText = textBinding != null && textBinding.timeHeader != null ? textBinding.timeHeader.timeText : null;
                                if (timeText != null) {
                                    timeText.setText("热门开服");
                                }

                                FragmentKaifuContentBinding tagBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                TextView tagText = tagBinding != null && tagBinding.timeHeader != null ? tagBinding.timeHeader.timeText : null;
                                if (tagText != null) {
                                    tagText.setTag(currentEntity != null ? currentEntity.getServerTime() : null);
                                }

                                FragmentKaifuContentBinding iconBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                ImageView icon = iconBinding != null && iconBinding.timeHeader != null ? iconBinding.timeHeader.icon : null;
                                if (icon != null) {
                                    icon.setImageResource(com.gh.gamecenter.R.drawable.ic_kaifu_hot);
                                }
                            } else {
                                Long time = currentEntity != null ? currentEntity.getServerTime() : null;
                                // Server times are treated as seconds and multiplied by 1000 for
                                // the formatter. Locale.CHINA sets the language of the weekday
                                // name in the (EEEE) part.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm", Locale.CHINA);
                                // A null or zero server time falls back to the server calendar's
                                // time. If there is no calendar either, the header keeps whatever
                                // it showed before.
                                if (time != null && time != 0L) {
                                    FragmentKaifuContentBinding textBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                    TextView timeText = textBinding != null && textBinding.timeHeader != null ? textBinding.timeHeader.timeText : null;
                                    if (timeText != null) {
                                        timeText.setText(dateFormat.format(time * 1000));
                                    }

                                    FragmentKaifuContentBinding iconBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                    ImageView icon = iconBinding != null && iconBinding.timeHeader != null ? iconBinding.timeHeader.icon : null;
                                    if (icon != null) {
                                        icon.setImageResource(com.gh.gamecenter.R.drawable.kaifu_time_icon);
                                    }

                                    FragmentKaifuContentBinding tagBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                    TextView tagText = tagBinding != null && tagBinding.timeHeader != null ? tagBinding.timeHeader.timeText : null;
                                    if (tagText != null) {
                                        // The tag holds the raw seconds value behind the text now
                                        // shown.
                                        tagText.setTag(time);
                                    }
                                } else {
                                    ServerCalendarEntity calendar = currentEntity != null ? currentEntity.getServerCalendar() : null;
                                    if (calendar != null) {
                                        FragmentKaifuContentBinding textBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                        TextView timeText = textBinding != null && textBinding.timeHeader != null ? textBinding.timeHeader.timeText : null;
                                        if (timeText != null) {
                                            timeText.setText(dateFormat.format(calendar.getTime() * 1000));
                                        }

                                        FragmentKaifuContentBinding iconBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                        ImageView icon = iconBinding != null && iconBinding.timeHeader != null ? iconBinding.timeHeader.icon : null;
                                        if (icon != null) {
                                            icon.setImageResource(com.gh.gamecenter.R.drawable.kaifu_time_icon);
                                        }

                                        FragmentKaifuContentBinding tagBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                        TextView tagText = tagBinding != null && tagBinding.timeHeader != null ? tagBinding.timeHeader.timeText : null;
                                        if (tagText != null) {
                                            tagText.setTag(Long.valueOf(calendar.getTime()));
                                        }
                                    }
                                }
                            }

                            // Push-up effect: when the first visible row's bottom is at or above
                            // the header's height, the header is moved up by the overlap. For
                            // example, a header height of 40 and a row bottom of 25 give a
                            // topMargin of -15. Rows with no server time, including those shown
                            // from the calendar, keep a margin of 0.
                            if (serverTime != null && serverTime != 0L) {
                                LinearLayoutManager positionManager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                                View firstView = positionManager != null ? positionManager.findViewByPosition(firstPosition) : null;
                                int bottom = firstView != null ? firstView.getBottom() : 0;
                                FragmentKaifuContentBinding heightBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                LinearLayout heightContainer = heightBinding != null && heightBinding.timeHeader != null
                                        ? heightBinding.timeHeader.container : null;
                                int height = heightContainer != null ? heightContainer.getHeight() : 0;
                                if (bottom <= height) {
                                    RelativeLayout.LayoutParams params = GameServersContentFragment.getHeaderLayoutParams(GameServersContentFragment.this);
                                    if (params != null) {
                                        FragmentKaifuContentBinding marginBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                                        LinearLayout marginContainer = marginBinding != null && marginBinding.timeHeader != null
                                                ? marginBinding.timeHeader.container : null;
                                        int containerHeight = marginContainer != null ? marginContainer.getHeight() : 0;
                                        params.topMargin = bottom - containerHeight;
                                    }
                                } else {
                                    RelativeLayout.LayoutParams params = GameServersContentFragment.getHeaderLayoutParams(GameServersContentFragment.this);
                                    if (params != null) {
                                        params.topMargin = 0;
                                    }
                                }
                            } else {
                                RelativeLayout.LayoutParams params = GameServersContentFragment.getHeaderLayoutParams(GameServersContentFragment.this);
                                if (params != null) {
                                    params.topMargin = 0;
                                }
                            }

                            FragmentKaifuContentBinding layoutBinding = GameServersContentFragment.getBinding(GameServersContentFragment.this);
                            LinearLayout layoutContainer = layoutBinding != null && layoutBinding.timeHeader != null
                                    ? layoutBinding.timeHeader.container : null;
                            if (layoutContainer != null) {
                                // Setting the shared params again on each scroll callback is what
                                // applies the new margin.
                                layoutContainer.setLayoutParams(GameServersContentFragment.getHeaderLayoutParams(GameServersContentFragment.this));
                            }
                        }
                    }
                });
            }
        }

        FragmentKaifuContentBinding noDataBinding = this.binding;
        if (noDataBinding != null && noDataBinding.noData != null) {
            TextView actionText = noDataBinding.noData.actionText;
            if (actionText != null) {
                // The empty view's action text runs onPublishClick.
                actionText.setOnClickListener(view -> onPublishClick(this, view));
            }
        }

        FragmentKaifuContentBinding noConnectionBinding = this.binding;
        if (noConnectionBinding != null && noConnectionBinding.noConnection != null) {
            LinearLayout noConnectionRoot = noConnectionBinding.noConnection.getRoot();
            if (noConnectionRoot != null) {
                // A click anywhere on the no-connection view reloads.
                noConnectionRoot.setOnClickListener(view -> onNoConnectionClick(this, view));
            }
        }

        FragmentKaifuContentBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            RecyclerView listView = layoutBinding.recyclerView;
            if (listView != null) {
                // Until position 1 is the first visible row, every layout pass scrolls to position
                // 1, so the list starts on the first game rather than the leading row; once that
                // holds, the listener removes itself.
                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LinearLayoutManager manager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                        if (manager != null) {
                            manager.scrollToPosition(1);
                        }

                        LinearLayoutManager checkManager = GameServersContentFragment.getLayoutManager(GameServersContentFragment.this);
                        if (checkManager != null && checkManager.findFirstVisibleItemPosition() == 1) {
                            ViewTreeObserver observer = listView.getViewTreeObserver();
                            if (observer != null) {
                                observer.removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                };
                ViewTreeObserver observer = listView.getViewTreeObserver();
                if (observer != null) {
                    observer.addOnGlobalLayoutListener(listener);
                }

                // If position 1 never becomes the first visible row, for example because the list
                // stays empty, the listener is still removed after 2000ms.
                listView.postDelayed(() -> removeLayoutListener(this, listener), 2000L);
            }
        }
    }

    /**
     * Receives download status events on the main thread. Every event clears the manager's record
     * for that name and platform, and only "delete" events change rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        DownloadManager.getInstance().clearDownload(status.getName(), status.getPlatform());
        if ("delete".equals(status.getStatus())) {
            GameServersContentViewModel model = this.viewModel;
            if (model != null) {
                SimpleArrayMap packageMap = model.getPackageMap();
                if (packageMap != null) {
                    ArrayList indexList = (ArrayList) packageMap.get(status.getPackageName());
                    if (indexList != null) {
                        for (Integer index : (ArrayList<Integer>) indexList) {
                            GameServersContentViewModel currentModel = this.viewModel;
                            if (currentModel != null) {
                                LiveData gameData = currentModel.getGameData();
                                if (gameData != null) {
                                    Triple value = (Triple) gameData.getValue();
                                    if (value != null) {
                                        ArrayList games = (ArrayList) value.getSecond();
                                        if (games != null) {
                                            GameEntity entity = (GameEntity) ExtensionsKt.getListItemSafely(games, index);
                                            if (entity != null) {
                                                SimpleArrayMap entryMap = entity.getEntryMap();
                                                if (entryMap != null) {
                                                    // Dropping the platform entry makes the row render
                                                    // as not downloaded. Rows are notified at list
                                                    // index + 1.
                                                    entryMap.remove(status.getPlatform());
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Each index is notified even when its entity or entry map was
                            // missing.
                            RecyclerView.Adapter currentAdapter = this.adapter;
                            if (currentAdapter != null) {
                                currentAdapter.notifyItemChanged(index + 1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops download updates while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().unregisterListener(this.downloadListener);
    }

    /**
     * Rebinds all rows first so that changes made while the listener was off are shown. The
     * listener is registered only when the adapter exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }

            DownloadManager.getInstance().registerListener(this.downloadListener);
        }
    }

    /**
     * Stores type, sortOrder (as the filter category) and day in the ViewModel and then reloads.
     * Nothing happens before the ViewModel exists.
     */
    public final void applyFilter(@Nullable String type, @Nullable String sortOrder, @Nullable String filterPlatform, @Nullable String day) {
        GameServersContentViewModel model = this.viewModel;
        if (model != null) {
            model.setFilterType(type);
            model.setFilterCategory(sortOrder);
            model.setFilterDay(day);
            this.reload();
        }
    }

    /**
     * Hands the hint and translation work to HeaderLayoutListener on the list's next layout pass;
     * that listener removes itself after running once.
     */
    public final void scrollToTime(long time) {
        FragmentKaifuContentBinding binding = this.binding;
        if (binding != null) {
            binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(binding, this, time));
        }
    }

    /**
     * Slides the header image up 8dp over 500ms and then sets it to GONE. It starts only when the
     * image is VISIBLE and no hide has run before.
     */
    public final void hideHeaderAnimated() {
        FragmentKaifuContentBinding binding = this.binding;
        if (binding != null && binding.headerImage.getVisibility() == 0 && this.headerHideAllowed) {
            this.headerHideAllowed = false;
            binding.headerImage.animate().translationY(-(float) ExtensionsKt.dpToPx(8.0F)).setDuration(500L)
                    .withEndAction(() -> showHeaderView(binding)).start();
        }
    }

    /**
     * Jumps to position 0 and then, 10ms later through the fragment's handler, sets the sticky
     * header's margin back to zero.
     */
    public final void scrollToTop() {
        LinearLayoutManager manager = this.layoutManager;
        if (manager != null) {
            manager.scrollToPosition(0);
        }

        this.handler.postDelayed(() -> resetHeaderMargin(this), 10L);
    }

    /**
     * Shows the empty view with its action text made visible and labelled. Clicking the text calls
     * onPublishClick.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        FragmentKaifuContentBinding binding = this.binding;
        if (binding != null) {
            binding.getRoot().setBackgroundColor(0);
            SkeletonScreen skeleton = this.skeletonScreen;
            if (skeleton != null) {
                skeleton.hide();
            }

            binding.recyclerView.setVisibility(8);
            binding.timeHeader.container.setVisibility(8);
            binding.noConnection.container.setVisibility(8);
            LinearLayout noDataContainer = binding.noData.container;
            if (noDataContainer != null) {
                noDataContainer.setVisibility(0);
            }

            TextView actionText = binding.noData.actionText;
            if (actionText != null) {
                actionText.setVisibility(0);
            }

            TextView labelText = binding.noData.actionText;
            if (labelText != null) {
                labelText.setText("查看全部");
            }

            binding.loading.container.setVisibility(8);
            binding.headerImage.setVisibility(8);
        }
    }

    /**
     * Puts every view back into its loading state and asks the ViewModel for a fresh load. The
     * list-status observer later switches to content, empty or error.
     */
    public final void reload() {
        // The next non-empty result will call scrollToTime with its first game's time.
        this.pendingScrollToEntrance = true;
        GameServersContentAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.resetState();
        }

        FragmentKaifuContentBinding rootBinding = this.binding;
        if (rootBinding != null) {
            RelativeLayout root = rootBinding.getRoot();
            if (root != null) {
                Context context = this.requireContext();
                root.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
            }
        }

        SkeletonScreen skeleton = this.skeletonScreen;
        if (skeleton != null) {
            skeleton.show();
        }

        FragmentKaifuContentBinding loadingBinding = this.binding;
        LinearLayout loadingContainer = loadingBinding != null && loadingBinding.loading != null ? loadingBinding.loading.container : null;
        if (loadingContainer != null) {
            loadingContainer.setVisibility(0);
        }

        FragmentKaifuContentBinding noConnectionBinding = this.binding;
        LinearLayout noConnectionContainer = noConnectionBinding != null && noConnectionBinding.noConnection != null
                ? noConnectionBinding.noConnection.container : null;
        if (noConnectionContainer != null) {
            noConnectionContainer.setVisibility(8);
        }

        FragmentKaifuContentBinding noDataBinding = this.binding;
        LinearLayout noDataContainer = noDataBinding != null && noDataBinding.noData != null ? noDataBinding.noData.container : null;
        if (noDataContainer != null) {
            noDataContainer.setVisibility(8);
        }

        FragmentKaifuContentBinding timeBinding = this.binding;
        LinearLayout timeContainer = timeBinding != null && timeBinding.timeHeader != null ? timeBinding.timeHeader.container : null;
        if (timeContainer != null) {
            timeContainer.setVisibility(8);
        }

        FragmentKaifuContentBinding listBinding = this.binding;
        RecyclerView listView = listBinding != null ? listBinding.recyclerView : null;
        if (listView != null) {
            listView.setVisibility(8);
        }

        LinearLayoutManager manager = this.layoutManager;
        if (manager != null) {
            // Position 1 at offset 0 puts the first game at the top and keeps the leading row
            // above the visible area.
            manager.scrollToPositionWithOffset(1, 0);
        }

        GameServersContentViewModel model = this.viewModel;
        if (model != null) {
            // Called with true, whereas the paging calls in the scroll listener pass false
            // together with a direction.
            GameServersContentViewModel.loadData$default(model, true, null, 2, null);
        }
    }

    /**
     * The view is built from the binding in createCustomView rather than from a layout id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
