/*
 * Implements the detail page for a DSP advertised game, where DSP stands for the ad network whose
 * promoted games this page shows. On first visibility it obtains an activity-scoped
 * DspGameDetailViewModel keyed by game id and observes its item list and one-shot navigation
 * events. It then fills a RecyclerView through a lazily built DspGameDetailAdapter and reports an
 * exposure event after a short delay. Scrolling drives a collapsing top game bar and pauses or
 * resumes the header video; playback positions are cached by the MD5 of the video URL. The
 * download button, the toolbar download counter and EventBus download and package events all feed
 * refreshBottomBar or updateDownloadCount, so the bottom bar follows download state.
 */
package welmerel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.VideoPlaybackHelper;
import viewholder.DetailViewHolder;
import app.analytics.DownloadButtonUtils;
import app.analytics.GameRouter;
import app.crash.GlobalActivityState;
import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import app.download4.DownloadManager;
import brataza.BrataZaHelper;
import app.event.EventObserver;
import app.exposure.ExposureHandler;
import app.exposure2.RecyclerViewExposureKt;
import app.fragment.tabs.LazyFragment;
import app.gamedetail.DspGameDetailViewModel;
import app.gamedetail.dspadapter.DspGameDetailAdapter;
import com.therouter.TheRouter;
import app.packagefilter.PackageFilterViewModel;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.Md5Utils;
import scroll.ScrollCalculatorHelper;


import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.ExposureEntity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.FragmentDspGameDetailBinding;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.HomeGameCollectionEntity;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.gamedetail.entity.DspGameDetailItem;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;
import com.gh.gamecenter.gamedetail.video.TopVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SpreadBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import settings.AppSettings;

public final class DspGameDetailFragment extends LazyFragment {
    /**
     * View binding set in onCreateView; every later access throws an uninitialized-property error
     * if the view has not been created yet.
     */
    public FragmentDspGameDetailBinding binding;

    /**
     * Created on first use and scoped to this fragment; it supplies the pending-update list that
     * drives the toolbar download badge.
     */
    @NotNull
    public final Lazy packageViewModel$delegate = LazyKt.lazy(new PackageViewModelInitializer());
    /**
     * Built lazily because the adapter needs viewModel; getAdapter() must therefore not be called
     * before onFirstVisible assigns viewModel, or AdapterInitializer throws.
     */
    @NotNull
    public final Lazy adapter$delegate = LazyKt.lazy(new AdapterInitializer());

    /**
     * Game shown by the page; it may be null, so every read below falls back to an empty string or
     * to -1 instead of failing.
     */
    @Nullable
    @JvmField
    public GameEntity gameEntity;
    @Nullable
    @JvmField
    public ExposureEvent exposureEvent;
    /**
     * Assigned in onFirstVisible and scoped to the host activity, so a fragment recreated in the
     * same activity gets the same instance for the same game id.
     */
    public DspGameDetailViewModel viewModel;

    /**
     * Toolbar download entry and its icon and badge views; all stay null when setupToolbar returns
     * early, which turns updateDownloadCount and onNightModeChanged into no-ops.
     */
    @Nullable
    public MenuItem downloadMenuItem;
    @Nullable
    public ImageView downloadIconView;
    @Nullable
    public TextView downloadCountView;

    /**
     * Tracks which side of the header threshold the list was on at the last scroll, so
     * animateHeader runs only when the side changes rather than on every scroll event.
     */
    public boolean isScrolledPastHeader;
    /**
     * Set when scrolling paused the header video; it keeps onVisible from resuming that video and
     * lets the scroll listener resume only what it paused itself.
     */
    public boolean isPausedByScroll;
    /**
     * Captured in onInvisible before pausing, so that onVisible resumes only a video that was
     * playing when the page was hidden.
     */
    public boolean wasVideoPlaying;

    /**
     * Registered in onVisible and unregistered in onInvisible; any download change or initial load
     * for any entry redraws the bottom download button.
     */
    @NotNull
    public final DataWatcher downloadListener = new DataWatcher() {
        @Override
        public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            refreshBottomBar();
        }

        @Override
        public void onDataInit(@NotNull DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            refreshBottomBar();
        }
    };

    /**
     * Lazy initializer that asks ViewModelProviders for a PackageFilterViewModel owned by this
     * fragment and built by its factory.
     */
    private final class PackageViewModelInitializer extends Lambda<PackageFilterViewModel> implements Function0<PackageFilterViewModel> {
        PackageViewModelInitializer() {
            super(0);
        }

        @Override
        @NotNull
        public final PackageFilterViewModel invoke() {
            return ViewModelProviders.of(DspGameDetailFragment.this, new PackageFilterViewModel.PackageFilterViewModelFactory()).get(PackageFilterViewModel.class);
        }
    }

    private final class AdapterInitializer extends Lambda<DspGameDetailAdapter> implements Function0<DspGameDetailAdapter> {
        AdapterInitializer() {
            super(0);
        }

        @Override
        @NotNull
        public final DspGameDetailAdapter invoke() {
            // Reads the fragment's viewModel at the moment the adapter is first requested; if it
            // is still unset this throws instead of building an adapter without a model.
            DspGameDetailViewModel detailViewModel = DspGameDetailFragment.this.viewModel;
            if (detailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                detailViewModel = null;
            }
            return new DspGameDetailAdapter(DspGameDetailFragment.this, detailViewModel);
        }
    }

    public DspGameDetailFragment() {
        super();
    }

    /**
     * Layout resource reported to the base fragment; the visible content is actually supplied by
     * onCreateView through view binding.
     */
    @Override
    public int getRealLayoutId2() {
        return R.layout.fragment_dsp_game_detail;
    }

    @Override
    @NotNull
    public View createContentView() {
        // Returns a bare placeholder view; onCreateView returns the inflated binding root instead.
        return new View(requireContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so fields filled by the router are already set
        // when the base class's onCreate runs.
        TheRouter.inject(this);
        super.onCreate(savedInstanceState);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        FragmentDspGameDetailBinding fragmentDspGameDetailBinding = FragmentDspGameDetailBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNull(fragmentDspGameDetailBinding);
        binding = fragmentDspGameDetailBinding;
        ConstraintLayout root = fragmentDspGameDetailBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View) root;
    }

    public final PackageFilterViewModel getPackageViewModel() {
        return (PackageFilterViewModel) packageViewModel$delegate.getValue();
    }

    public final DspGameDetailAdapter getAdapter() {
        return (DspGameDetailAdapter) adapter$delegate.getValue();
    }

    public final void setupToolbar() {
        // When the download menu is disabled in settings, nothing here runs: the back button gets
        // no listener, the badge views stay null and no update observer is registered.
        if (!AppSettings.showDownloadMenu()) {
            return;
        }

        FragmentDspGameDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The back view closes the whole host activity, not just this fragment.
        binding.vBack.setOnClickListener(view -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });

        // The download menu is inflated into the binding's ActionMenuView rather than the
        // activity's options menu, so the toolbar stays inside this fragment's layout.
        requireActivity().getMenuInflater().inflate(R.menu.menu_download, binding.actionMenuView.getMenu());

        MenuItem menuItem = binding.actionMenuView.getMenu().findItem(R.id.menu_download);
        this.downloadMenuItem = menuItem;
        View actionView;
        ImageView iconView;
        // Icon and badge views are looked up inside the menu item's custom action view; if the
        // item or its action view is missing, both stay null.
        if (menuItem != null && (actionView = menuItem.getActionView()) != null) {
            iconView = (ImageView) actionView.findViewById(R.id.menu_download_iv);
        } else {
            iconView = null;
        }

        this.downloadIconView = iconView;
        TextView countView = null;
        MenuItem countMenuItem = this.downloadMenuItem;
        if (countMenuItem != null) {
            View countActionView = countMenuItem.getActionView();
            if (countActionView != null) {
                countView = (TextView) countActionView.findViewById(R.id.menu_download_count_hint);
            }
        }

        this.downloadCountView = countView;
        if (countView != null) {
            // A numbers-only font asset is applied to the count badge.
            countView.setTypeface(Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/d_din_bold_only_number.ttf"));
        }

        MenuItem clickMenuItem = this.downloadMenuItem;
        if (clickMenuItem != null) {
            View clickActionView = clickMenuItem.getActionView();
            if (clickActionView != null) {
                clickActionView.setOnClickListener(view -> openDownloadManager());
            }
        }

        // The badge is redrawn whenever the package view model publishes a new update list, for as
        // long as the view lifecycle is active.
        PackageUpdateObserver updateObserver = new PackageUpdateObserver();
        getPackageViewModel().getUpdates().observe(getViewLifecycleOwner(), updates -> updateObserver.invoke(updates));
    }

    private void openDownloadManager() {
        GameEntity entity = gameEntity;
        String adId;
        // Each tracking field falls back to an empty string when the game or its value is null, so
        // the tracking call always gets non-null arguments.
        if (entity == null || (adId = entity.getDspAdId()) == null) {
            adId = "";
        }
        GameEntity nameEntity = gameEntity;
        String gameName;
        if (nameEntity == null || (gameName = nameEntity.getName()) == null) {
            gameName = "";
        }
        GameEntity sceneEntity = gameEntity;
        String sceneId;
        if (sceneEntity == null || (sceneId = sceneEntity.getSceneId()) == null) {
            sceneId = "";
        }
        // The fixed label "下载管理" is passed as both the click label and the target, with the scene
        // id set and the remaining optional slots left empty.
        SensorsBridge.trackDspAdDetailPageClick(adId, gameName, "下载管理", "下载管理", sceneId, "", "", "", "", "",
                "", "", "", "", "");
        // Opens the download manager, passing along the entrance this fragment received.
        startActivity(DownloadManagerActivity.newEntranceIntent(requireContext(), entrance));
    }

    /**
     * Redraws the toolbar badge from the hint that DownloadManager derives from the update list;
     * it does nothing visible when setupToolbar skipped creating the badge.
     */
    public final void updateDownloadCount(List<GameUpdateEntity> newUpdates) {
        CharSequence unreadCount = DownloadManager.getManager().getUpdateHint(newUpdates);
        TextView countView = this.downloadCountView;
        ViewGroup.MarginLayoutParams marginParams = null;
        ViewGroup.LayoutParams layoutParams;
        if (countView != null) {
            layoutParams = countView.getLayoutParams();
        } else {
            layoutParams = null;
        }
        // An empty or null hint turns the badge into a small dot; any text turns it into a pill.
        // For example, an empty hint gives a 6dp by 6dp view with no padding and an end margin of
        // -4dp. A hint of "3" gives wrap-content width, 14dp height, a minimum width of 14dp, 4dp
        // side padding, a -4dp top margin and a -8dp end margin.
        boolean isEmpty = unreadCount == null || unreadCount.length() == 0;

        if (layoutParams != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the pill grows with its text.
            layoutParams.width = isEmpty ? ExtensionsKt.dpToPxFloat(6.0F) : -2;
        }

        if (layoutParams != null) {
            layoutParams.height = isEmpty ? ExtensionsKt.dpToPxFloat(6.0F) : ExtensionsKt.dpToPxFloat(14.0F);
        }

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }

        // Negative margins shift the badge up and toward the end, so it overlaps the corner of the
        // download icon.
        if (marginParams != null) {
            marginParams.setMargins(0, isEmpty ? 0 : ExtensionsKt.dpToPxFloat(-4.0F),
                    ExtensionsKt.dpToPxFloat(isEmpty ? -4.0F : -8.0F), 0);
        }

        if (this.downloadCountView != null) {
            this.downloadCountView.setPadding(isEmpty ? 0 : ExtensionsKt.dpToPxFloat(4.0F), 0,
                    isEmpty ? 0 : ExtensionsKt.dpToPxFloat(4.0F), 0);
        }

        if (this.downloadCountView != null) {
            this.downloadCountView.setMinWidth(isEmpty ? 0 : ExtensionsKt.dpToPxFloat(14.0F));
        }

        if (this.downloadCountView != null) {
            // The layout params were changed in place; setting them again makes the view request a
            // new layout.
            this.downloadCountView.setLayoutParams(layoutParams);
        }

        if (this.downloadCountView != null) {
            // Only a null hint hides the badge; an empty hint keeps it visible as the dot sized
            // above.
            ExtensionsKt.goneIf(this.downloadCountView, unreadCount == null);
        }

        if (this.downloadCountView != null) {
            this.downloadCountView.setText(String.valueOf(unreadCount));
        }
    }

    /**
     * Rebuilds the bottom download button for the view model's current game; it returns without
     * change while the game is still null.
     */
    public final void refreshBottomBar() {
        DspGameDetailViewModel detailViewModel = viewModel;
        if (detailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            detailViewModel = null;
        }
        // The game is read from the view model rather than the gameEntity field, so the button
        // reflects the data the view model holds.
        GameEntity entity = detailViewModel.getGame();
        if (entity == null) return;
        FragmentDspGameDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ConstraintLayout container = binding.detailLlBottom;
        Intrinsics.checkNotNullExpressionValue(container, "detailLlBottom");
        DspGameDetailViewModel nameViewModel = viewModel;
        if (nameViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            nameViewModel = null;
        }
        GameEntity game = nameViewModel.getGame();
        String gameName;
        if (game == null || (gameName = game.getName()) == null) {
            gameName = "";
        }
        String entrance = "";
        // A new DetailViewHolder wraps the bottom container on every refresh, with an empty
        // entrance and "游戏详情" as the page label; showDefaultButton then sets the button state from
        // the game's download status.
        DetailViewHolder holder = new DetailViewHolder(
            container,
            null,
            entity,
            false,
            entrance,
            "游戏详情",
            gameName,
            exposureEvent,
            false,
            null,
            null
        );
        DownloadButtonUtils.showDefaultButton(holder);
    }

    /**
     * Handles download-status events on the main thread when they are delivered; only a deletion
     * that matches this game's download triggers a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        DspGameDetailViewModel detailViewModel = viewModel;
        if (detailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            detailViewModel = null;
        }

        GameEntity entity = detailViewModel.getGame();
        // Matches only games with exactly one APK. For example, a "delete" status whose URL equals
        // apkList[0]'s URL refreshes the bar; a game with two APKs is ignored here even if one
        // matches.
        if (Intrinsics.areEqual("delete", status.getStatus()) && entity != null && entity.getApkList().size() == 1) {
            String url = entity.getApkList().get(0).getUrlValue();
            if (Intrinsics.areEqual(status.getUrl(), url)) {
                this.refreshBottomBar();
            }
        }
    }

    /**
     * Package install or removal events refresh the bar when the package name matches any of this
     * game's APKs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        Intrinsics.checkNotNullParameter(busFour, "busFour");
        DspGameDetailViewModel detailViewModel = this.viewModel;
        if (detailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            detailViewModel = null;
        }

        GameEntity entity = detailViewModel.getGame();
        // One refresh runs for each APK whose package name matches, so duplicate package names
        // cause repeated refreshes.
        if (entity != null && entity.getApkList().size() > 0) {
            for (ApkEntity apkEntity : entity.getApkList()) {
                if (Intrinsics.areEqual(busFour.getPackageName(), apkEntity.getPackageNameText())) {
                    refreshBottomBar();
                }
            }
        }
    }

    /**
     * The same download-status event also arrives here; the badge is recomputed from the latest
     * update list, which may be null before the package view model has published one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.updateDownloadCount(this.getPackageViewModel().getUpdates().getValue());
    }

    /**
     * Runs once when the page first becomes visible: it tags the game for tracking, creates the
     * view model, fills the top bar, schedules the exposure report and wires every view-model
     * event to navigation.
     */
    @Override
    public void onFirstVisible() {
        GameEntity trackedEntity = gameEntity;
        String gameId = "";
        if (trackedEntity != null) {
            trackedEntity.setTrackingSource("");
        }
        GameEntity pageEntity = gameEntity;
        if (pageEntity != null) {
            pageEntity.setPageName("dsp广告游戏详情页");
        }
        String factoryEntrance = entrance;
        Intrinsics.checkNotNullExpressionValue(factoryEntrance, "mEntrance");
        // The factory receives the game and the entrance; the null and 4 arguments fill the
        // remaining optional constructor slots.
        DspGameDetailViewModel.ViewModelFactory viewModelFactory = new DspGameDetailViewModel.ViewModelFactory(gameEntity, factoryEntrance, null, 4, null);
        GameEntity idEntity = gameEntity;
        if (idEntity != null) {
            String id = idEntity.getId();
            if (id != null) {
                gameId = id;
            }
        }
        // A non-empty game id is used as the ViewModelProvider key, so two detail pages for
        // different games in one activity get separate models. With no id, the single
        // default-keyed instance is shared.
        viewModel = gameId.length() == 0
                ? ViewModelProviders.of(requireActivity(), viewModelFactory).get(DspGameDetailViewModel.class)
                : ViewModelProviders.of(requireActivity(), viewModelFactory).get(gameId, DspGameDetailViewModel.class);
        // viewModel is assigned before super.onFirstVisible() and before any observer below,
        // because the adapter initializer and the observers read it and throw while it is unset.
        super.onFirstVisible();
        FragmentDspGameDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        GameEntity entity = gameEntity;
        if (entity != null) {
            // The collapsed top bar gets the game's icon and name up front; it stays hidden
            // off-screen until animateHeader slides it in.
            binding.givTopIcon.displayGameIcon(entity);
            binding.tvTopGameName.setText(entity.getName());
        }

        // The exposure report is posted 120ms later instead of being sent immediately.
        this.postDelayed2(() -> reportAdExposure(), 120L);

        DspGameDetailViewModel detailViewModel = this.viewModel;
        if (detailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            detailViewModel = null;
        }
        // Each event stream below is observed with the view lifecycle; the event streams go
        // through EventObserver, each one mapped to a navigation or refresh action below.
        DetailItemsObserver itemsObserver = new DetailItemsObserver();
        detailViewModel.getItems().observe(
            this.getViewLifecycleOwner(),
            items -> itemsObserver.invoke(items)
        );
        detailViewModel.getGameEventLiveData().observe(
            this.getViewLifecycleOwner(),
            new EventObserver<>(new GameEntityObserver())
        );
        detailViewModel.getRefreshEventLiveData().observe(
            this.getViewLifecycleOwner(),
            new EventObserver<>(new PackageInstallObserver())
        );
        detailViewModel.getCollectionEventLiveData().observe(
            this.getViewLifecycleOwner(),
            new EventObserver<>(new CollectionObserver(detailViewModel))
        );
        detailViewModel.getUrlEventLiveData().observe(
            this.getViewLifecycleOwner(),
            new EventObserver<>(new WebLinkObserver())
        );
        detailViewModel.getLinkEventLiveData().observe(
            this.getViewLifecycleOwner(),
            new EventObserver<>(new LinkObserver(detailViewModel))
        );
        detailViewModel.getColumnEventLiveData().observe(
            this.getViewLifecycleOwner(),
            new EventObserver<>(new ColumnObserver())
        );
    }

    /**
     * Sets up the toolbar, the scroll behavior, the list and the bottom download area; it reads
     * viewModel and the adapter, so onFirstVisible must have already run.
     */
    @Override
    public void onLazyLoad() {
        this.setupToolbar();
        // Running scroll offset kept across callbacks, because RecyclerView reports only the
        // change per event.
        final Ref.IntRef totalDy = new Ref.IntRef();
        FragmentDspGameDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.rvContents.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // Scroll effects depend on the adapter's header, so nothing happens until the
                // header binding exists.
                if (!getAdapter().hasHeaderBinding()) {
                    return;
                }
                // Adds this event's dy to the running total and takes its absolute value. For
                // example, scrolls of 300 and then -120 leave a total of 180.
                int abs = Math.abs(totalDy.element += dy);
                int headerHeight = getAdapter().getHeaderBinding().clCoverContainer.getHeight();
                DspGameDetailViewModel detailViewModel = viewModel;
                if (detailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    detailViewModel = null;
                }
                boolean loading = detailViewModel.getLoading();
                boolean scrolledPastHeader = true;
                // Video pause and resume run only while the view model reports loading and the
                // header has a measured, non-zero height.
                if (loading && headerHeight != 0) {
                    GSYVideoView topVideoView = getAdapter().getTopVideoView();
                    // Pauses only a view in state code 2, once the whole header has scrolled away.
                    // The flag stops repeated pauses on later scroll events.
                    if (abs > headerHeight && !isPausedByScroll && topVideoView != null && topVideoView.getCurrentState() == 2) {
                        isPausedByScroll = true;
                        pauseVideo();
                    } else if (abs == 0 && isPausedByScroll && topVideoView != null && topVideoView.getCurrentState() == 5) {
                        isPausedByScroll = false;
                        resumeVideo();
                    }
                }
                // The threshold is the header height plus 16dp plus half the game-icon height. For
                // example, a 600px header, 16dp = 48px at 3x density and a 180px icon give 738px:
                // 739 counts as past the header, 738 does not.
                if (!(abs > headerHeight + ExtensionsKt.dpToPxFloat(16.0F) + getAdapter().getHeaderBinding().ivGameIcon.getHeight() / 2.0F)) {
                    scrolledPastHeader = false;
                }

                // The header animation starts only when the list crosses the threshold, not on
                // every scroll.
                if (isScrolledPastHeader != scrolledPastHeader) {
                    isScrolledPastHeader = scrolledPastHeader;
                    animateHeader(scrolledPastHeader);
                }
            }
        });

        // 1 is RecyclerView.VERTICAL; the list is not reversed.
        binding.rvContents.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
        binding.rvContents.setAdapter(this.getAdapter());

        RecyclerView contentsRecyclerView = binding.rvContents;
        Intrinsics.checkNotNullExpressionValue(contentsRecyclerView, "rvContents");
        // Item exposure tracking is bound to the view lifecycle of the list, with an
        // ExposureHandler receiving the results.
        RecyclerViewExposureKt.attachExposureHelper(contentsRecyclerView, this.getViewLifecycleOwner(), new ExposureHandler());

        DspGameDetailViewModel detailViewModel = this.viewModel;
        if (detailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            detailViewModel = null;
        }

        GameEntity entity = detailViewModel.getGame();
        ArrayList<ApkEntity> apkList;
        ApkEntity apkEntity;
        // The download area depends only on whether the game has at least one APK; a null game or
        // an empty list hides it.
        if (entity != null && (apkList = entity.getApkList()) != null) {
            apkEntity = CollectionsKt.firstOrNull(apkList);
        } else {
            apkEntity = null;
        }

        if (apkEntity == null) {
            Group downloadGroup = binding.gDownload;
            Intrinsics.checkNotNullExpressionValue(downloadGroup, "gDownload");
            ExtensionsKt.goneIf(downloadGroup, true);
        } else {
            Group downloadGroup = binding.gDownload;
            Intrinsics.checkNotNullExpressionValue(downloadGroup, "gDownload");
            ExtensionsKt.goneIf(downloadGroup, false);
            // The touch listener only reports a click and returns false, so the progress bar still
            // handles the press itself.
            binding.detailProgressbar.setOnTouchListener(this::onDownloadTouch);

            ConstraintLayout bottomLayout = binding.detailLlBottom;
            Intrinsics.checkNotNullExpressionValue(bottomLayout, "detailLlBottom");
            String entrance = this.entrance;
            String name = entity.getName();
            String gameName = name == null ? "" : name;

            // Same button setup as refreshBottomBar, but here the entrance is this fragment's
            // entrance instead of an empty string.
            DownloadButtonUtils.showDefaultButton(new DetailViewHolder(bottomLayout, null, entity, false, entrance, "游戏详情", gameName,
                    this.exposureEvent, false, null, null));
        }
    }

    /**
     * Resumes the header video only if it was playing when the page was hidden and scrolling had
     * not paused it; it also starts listening for download changes.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (!isPausedByScroll && wasVideoPlaying) {
            resumeVideo();
        }

        DownloadManager.getManager().registerCallback(downloadListener);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Reads the playing state from the player manager keyed by the view's key; with no top
        // video view this counts as not playing.
        boolean playing = !(getAdapter().getTopVideoView() != null) ? false :
                VideoPlaybackHelper.getCustomManager(getAdapter().getTopVideoView().getKey()).isPlaying();

        wasVideoPlaying = playing;
        // Called even when nothing is playing; pauseVideo itself returns when there is no top
        // video view.
        pauseVideo();
        DownloadManager.getManager().unregisterCallback(downloadListener);
    }

    /**
     * The download icon resource is set again so the image picks up resources for the new night
     * mode.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        if (downloadIconView != null) {
            downloadIconView.setImageResource(R.drawable.toolbar_download);
        }
    }

    /**
     * Pauses the header video and stores its current position under the MD5 of its URL in the
     * shared ScrollCalculatorHelper cache, so resumeVideo can seek back to it.
     */
    public final void pauseVideo() {
        final TopVideoView videoView = getAdapter().getTopVideoView();
        if (videoView != null) {
            videoView.onVideoPause();
            final long currentPosition = videoView.getCurrentPosition();
            final String url = videoView.getUrl();
            // Videos with an empty URL are paused but their position is not cached.
            if (url.length() > 0) {
                final ScrollCalculatorHelper.CacheStore positionCache = ScrollCalculatorHelper.cacheStore;
                final String stringMd5 = Md5Utils.stringMd5(url);
                Intrinsics.checkNotNullExpressionValue(stringMd5, "getContentMD5(...)");
                positionCache.save(stringMd5, currentPosition);
            }
        }
    }

    /**
     * Looks up the cached position for this URL and defers the seek by 50ms through uiHandler; the
     * actual seek and resume happen in seekVideoToPosition.
     */
    public final void resumeVideo() {
        final TopVideoView videoView = getAdapter().getTopVideoView();
        if (videoView != null) {
            final String url = videoView.getUrl();
            if (url.length() > 0) {
                final ScrollCalculatorHelper.CacheStore positionCache = ScrollCalculatorHelper.cacheStore;
                final String stringMd5 = Md5Utils.stringMd5(url);
                Intrinsics.checkNotNullExpressionValue(stringMd5, "getContentMD5(...)");
                final long position = positionCache.get(stringMd5);
                uiHandler.postDelayed(() -> seekVideoToPosition(position), 50L);
            }
        }
    }

    /**
     * When a top video view exists, the base handler is never consulted: back returns true only
     * when the video is fullscreen and backFromWindowFull handles it, otherwise false. Without a
     * video view the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        TopVideoView player = getAdapter().getTopVideoView();
        return player != null ? (player.isIfCurrentIsFullscreen() &&
                VideoPlaybackHelper.backFromWindowFull(this.requireActivity(), player.getKey())) : super.onBackPressed();
    }

    public final void animateHeader(boolean show) {
        // show=true moves the top game bar to translationY 0; false moves it 44dp up, out of view.
        final float translationY = show ? 0.0f : ExtensionsKt.dpToPxFloat(-44.0f);
        FragmentDspGameDetailBinding headerBinding = this.binding;
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            headerBinding = null;
        }

        // Animates over 200ms from wherever the bar currently sits, so a quick reversal starts
        // from the partly moved position.
        headerBinding.llTopGameInfo.animate().translationY(translationY).setDuration(200L).start();
        headerBinding = this.binding;
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            headerBinding = null;
        }

        headerBinding.llTopGameInfo.clearAnimation();
    }

    // Observers
    private final class PackageUpdateObserver extends Lambda<Unit> implements Function1<List<GameUpdateEntity>, Unit> {
        PackageUpdateObserver() {
            super(1);
        }

        @Override
        public Unit invoke(List<GameUpdateEntity> updates) {
            // Forwards each update list from the package view model to the badge renderer.
            updateDownloadCount(updates);
            return Unit.INSTANCE;
        }
    }

    private final class DetailItemsObserver extends Lambda<Unit> implements Function1<List<? extends DspGameDetailItem>, Unit> {
        DetailItemsObserver() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends DspGameDetailItem> items) {
            // Hands the new item list to the adapter; the cast only narrows the element type for
            // submitList.
            getAdapter().submitList((List<DspGameDetailItem>) items);
            return Unit.INSTANCE;
        }
    }

    private final class GameEntityObserver extends Lambda<Unit> implements Function1<GameEntity, Unit> {
        GameEntityObserver() {
            super(1);
        }

        @Override
        public Unit invoke(@NotNull GameEntity entity) {
            // Receives a game chosen on this page and opens a regular game detail page for it.
            Intrinsics.checkNotNullParameter(entity, "it");
            Context context = DspGameDetailFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // The new detail page is opened with this game's id and exposure event, under the title
            // "游戏详情".
            GameDetailActivity.startGameDetailActivity(context, entity.getId(), BaseActivity.combineTitles("", "游戏详情"), entity.getExposureEvent());
            return Unit.INSTANCE;
        }
    }

    private final class PackageInstallObserver extends Lambda<Unit> implements Function1<Unit, Unit> {
        PackageInstallObserver() {
            super(1);
        }

        @Override
        public Unit invoke(@NotNull Unit unit) {
            // A refresh event carries no data; it always leads to the download manager, opened
            // with the view model's entrance.
            Intrinsics.checkNotNullParameter(unit, "it");
            Context context = DspGameDetailFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            DspGameDetailViewModel detailViewModel = DspGameDetailFragment.this.viewModel;
            if (detailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                detailViewModel = null;
            }
            GameRouter.openDownloadManager(context, detailViewModel.getEntrance());
            return Unit.INSTANCE;
        }
    }

    private final class WebLinkObserver extends Lambda<Unit> implements Function1<Pair<String, String>, Unit> {
        WebLinkObserver() {
            super(1);
        }

        @Override
        public Unit invoke(@NotNull Pair<String, String> destructuringParameter0) {
            Intrinsics.checkNotNullParameter(destructuringParameter0, "<name for destructuring parameter 0>");
            // The pair holds the URL first and the page title second; both go to the web page
            // intent.
            String url = destructuringParameter0.component1();
            String name = destructuringParameter0.component2();
            Intent intent = WebActivity.buildWebIntent(DspGameDetailFragment.this.requireContext(), url, name,
                    false, false, null);
            DspGameDetailFragment.this.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    private final class LinkObserver extends Lambda<Unit> implements Function1<LinkEntity, Unit> {
        private final DspGameDetailViewModel viewModel;

        LinkObserver(DspGameDetailViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override
        public Unit invoke(@NotNull LinkEntity entity) {
            Intrinsics.checkNotNullParameter(entity, "it");
            Context context = DspGameDetailFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // The entrance comes from the model passed in the constructor, while the game name
            // comes from the fragment's viewModel field; onFirstVisible passes the same instance
            // for both.
            String entrance = viewModel.getEntrance();
            StringBuilder builder = new StringBuilder().append("dsp游戏详情[");
            DspGameDetailViewModel fragmentViewModel = DspGameDetailFragment.this.viewModel;
            if (fragmentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                fragmentViewModel = null;
            }
            GameEntity game = fragmentViewModel.getGame();
            String gameName;
            if (game == null || (gameName = game.getName()) == null) {
                gameName = "";
            }
            // The source label has the form "dsp游戏详情[<game name>]:专题推荐", with an empty name when
            // the game or its name is null.
            GameRouter.openLink(context, entity, entrance, builder.append(gameName).append("]:专题推荐").toString());
            return Unit.INSTANCE;
        }
    }

    private final class ColumnObserver extends Lambda<Unit> implements Function1<GameDetailRecommendColumn, Unit> {
        ColumnObserver() {
            super(1);
        }

        @Override
        public Unit invoke(@NotNull GameDetailRecommendColumn column) {
            Intrinsics.checkNotNullParameter(column, "it");
            String type = column.getType();
            // Maps the column type to a subject type: "dsp_game_column" becomes DSP_GAME,
            // "wechat_game_cpm_column_detail" becomes WECHAT_GAME_CPM, and any other value, null
            // included, becomes NORMAL.
            SubjectData.SubjectType subjectType = Intrinsics.areEqual(type, "dsp_game_column") ? SubjectData.SubjectType.DSP_GAME
                    : Intrinsics.areEqual(type, "wechat_game_cpm_column_detail") ? SubjectData.SubjectType.WECHAT_GAME_CPM
                    : SubjectData.SubjectType.NORMAL;
            Context context = DspGameDetailFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // Opens the subject page with the column's id and title, and "dsp游戏详情" as the source
            // label.
            GameRouter.openSubject(context, column.getColumnId(), column.getColumnTitle(), "dsp游戏详情", null, subjectType);
            return Unit.INSTANCE;
        }
    }

    private final class CollectionObserver extends Lambda<Unit> implements Function1<HomeGameCollectionEntity, Unit> {
        private final DspGameDetailViewModel viewModel;

        CollectionObserver(DspGameDetailViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override
        public Unit invoke(@NotNull HomeGameCollectionEntity collection) {
            Intrinsics.checkNotNullParameter(collection, "it");
            Context context = DspGameDetailFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            String collectionId = collection.getId();
            String entrance = viewModel.getEntrance();
            ExposureEvent.Companion companion = ExposureEvent.Companion;
            StringBuilder builder = new StringBuilder();
            GameEntity nameGame = viewModel.getGame();
            String gameName;
            if (nameGame == null || (gameName = nameGame.getName()) == null) {
                gameName = "";
            }
            // The page source value is the game name and ad id joined by '+'. For example, "Foo"
            // with ad id "42" gives "Foo+42", and a missing ad id gives "Foo+".
            StringBuilder sourceBuilder = builder.append(gameName).append('+');
            GameEntity adGame = viewModel.getGame();
            String adId;
            if (adGame == null || (adId = adGame.getDspAdId()) == null) {
                adId = "";
            }
            String sourceValue = sourceBuilder.append(adId).toString();
            List<ExposureSource> sources = CollectionsKt.listOf(new ExposureSource("dsp广告游戏详情", sourceValue));
            // The collection source value is the title and the id joined by '+', for example "Best
            // RPGs+17".
            String collectionValue = collection.getTitle() + "+" + collection.getId();
            // Opens the collection with an exposure event built from the page source and the
            // collection source; the detail-page argument is left empty.
            GameRouter.openGameCollectionDetail(
                context,
                collectionId,
                entrance,
                "",
                ExposureEvent.createEventWithSourceConcat(
                    null,
                    sources,
                    CollectionsKt.listOf(new ExposureSource("游戏单", collectionValue)),
                    null,
                    app.exposure2.ExposureAction.EXPOSURE
                )
            );
            return Unit.INSTANCE;
        }
    }

    // Event handlers
    private boolean onDownloadTouch(View view, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so each press reports once, at touch-down, however
        // long it lasts.
        if (event.getAction() == 0) {
            trackDownloadClick();
        }
        return false;
    }

    public final void trackDownloadClick() {
        GameEntity entity = gameEntity;
        if (entity != null) {
            // Sends the game's report URL through BrataZaHelper; nothing is sent while gameEntity
            // is null.
            BrataZaHelper.INSTANCE.report(entity.getReportUrl());
        }
    }

    private void seekVideoToPosition(long position) {
        // The delayed seek is skipped if the fragment has left the RESUMED state during the 50ms
        // delay, so a hidden page does not restart playback.
        boolean resumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (!resumed) return;

        // A cached position of 0 releases the player instead of seeking; any other position seeks
        // there and resumes playback.
        if (position != 0L) {
            GSYVideoView seekView = getAdapter().getTopVideoView();
            if (seekView != null) {
                seekView.seekTo(position);
            }
            // The top video view is fetched again before each action instead of being kept from
            // the first lookup.
            GSYVideoView resumeView = getAdapter().getTopVideoView();
            if (resumeView != null) {
                resumeView.onVideoResume(false);
            }
        } else {
            GSYVideoView releaseView = getAdapter().getTopVideoView();
            if (releaseView != null) {
                releaseView.release();
            }
        }
    }

    /**
     * Sends the "DspAdDetailPageShow" event with the exposure sources and a flat list of
     * alternating keys and values. Missing game fields become empty strings and a missing sequence
     * becomes -1.
     */
    private void reportAdExposure() {
        List<ExposureSource> exposureSources;
        ExposureEvent event = exposureEvent;
        // Falls back to a single source built from the entrance alone when there is no exposure
        // event or it has no source list.
        if (event == null || (exposureSources = event.getSource()) == null) {
            String sourceEntrance = entrance;
            Intrinsics.checkNotNullExpressionValue(sourceEntrance, "mEntrance");
            exposureSources = CollectionsKt.listOf(new ExposureSource(sourceEntrance, null));
        }

        // Capacity 29 holds 14 key/value pairs in 28 slots, plus one slot for the spread of
        // additional values.
        SpreadBuilder params = new SpreadBuilder(29);
        params.add("ad_id");
        GameEntity adEntity = gameEntity;
        String adId;
        if (adEntity == null || (adId = adEntity.getDspAdId()) == null) {
            adId = "";
        }
        params.add(adId);
        params.add("game_name");
        GameEntity nameEntity = gameEntity;
        String gameName;
        if (nameEntity == null || (gameName = nameEntity.getName()) == null) {
            gameName = "";
        }
        params.add(gameName);
        params.add("page_id");
        // Page ids come from the current top page and the previous page recorded by
        // GlobalActivityState at the moment the delayed report runs.
        params.add(GlobalActivityState.getTopPage().getPageId());
        params.add("page_business_id");
        params.add(GlobalActivityState.getTopPage().getPageBusinessId());
        params.add("last_page_name");
        params.add(GlobalActivityState.getPreviousPage().getPageName());
        params.add("last_page_id");
        params.add(GlobalActivityState.getPreviousPage().getPageId());
        params.add("last_page_business_id");
        params.add(GlobalActivityState.getPreviousPage().getPageBusinessId());
        params.add("source_entrance");
        String sourceEntrance = entrance;
        Intrinsics.checkNotNullExpressionValue(sourceEntrance, "mEntrance");
        params.add(sourceEntrance);
        params.add("sequence");
        GameEntity sequenceEntity = gameEntity;
        Integer sequence;
        int sequenceValue;
        if (sequenceEntity != null && (sequence = sequenceEntity.getSequence()) != null) {
            sequenceValue = sequence;
        } else {
            sequenceValue = -1;
        }
        params.add(sequenceValue);
        params.add("search_content");
        ExposureEvent payloadEvent = exposureEvent;
        ExposureEntity exposurePayload;
        String searchContent;
        if (payloadEvent == null || (exposurePayload = payloadEvent.getPayload()) == null
                || (searchContent = exposurePayload.getSearchContent()) == null) {
            searchContent = "";
        }
        params.add(searchContent);
        params.add("ad_space_id");
        GameEntity spaceIdEntity = gameEntity;
        String adSpaceId;
        if (spaceIdEntity == null || (adSpaceId = spaceIdEntity.getAdSpaceId()) == null) {
            adSpaceId = "";
        }
        params.add(adSpaceId);
        params.add("ad_space_name");
        GameEntity spaceNameEntity = gameEntity;
        String adSpaceName;
        if (spaceNameEntity == null || (adSpaceName = spaceNameEntity.getAdSpaceName()) == null) {
            adSpaceName = "";
        }
        params.add(adSpaceName);
        params.add("ad_format");
        GameEntity formatEntity = gameEntity;
        String adFormat;
        if (formatEntity == null || (adFormat = formatEntity.getAdFormat()) == null) {
            adFormat = "";
        }
        params.add(adFormat);
        params.add("scene_id");
        String sceneId = "";
        GameEntity sceneEntity = gameEntity;
        if (sceneEntity != null) {
            String id = sceneEntity.getSceneId();
            if (id != null) {
                sceneId = id;
            }
        }
        params.add(sceneId);
        ExposureEvent additionalEvent = exposureEvent;
        Object[] additional;
        // Extra values carried by the exposure event are appended after the fixed pairs; with
        // none, an empty array adds nothing.
        if (additionalEvent == null || (additional = additionalEvent.getAdditional()) == null) {
            additional = new Object[0];
        }
        params.addSpread(additional);

        // The builder is turned into a plain array sized to the final element count, so the
        // additional values appear inline after the fixed pairs.
        SensorsBridge.trackWithExposureSources("DspAdDetailPageShow", exposureSources, params.toArray(new Object[params.size()]));
    }
}
