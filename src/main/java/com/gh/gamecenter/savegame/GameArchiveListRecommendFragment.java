/*
 * Fragment for the recommend tab. It holds a GameArchiveListViewModel created with the "recommend"
 * argument and a GameArchiveListRecommendAdapter that getAdapter builds once from it. A download
 * watcher is registered in onResume and unregistered in onPause, so download changes reach the
 * adapter only while the fragment is resumed, and changed entries can also raise the unzip-failure
 * dialog and add tracking. Two main-thread event handlers pass delete statuses to the adapter and
 * redraw the list for package events of either listed type. onRefresh clears the adapter's
 * positions before the base refresh, and a shimmer skeleton is shown while the view starts up.
 */
package com.gh.gamecenter.savegame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import core.ApplicationDelegate;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.gh.gamecenter.common.baselist.LazyListFragment;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.common.util.DialogUtils;

import java.util.Map;

import app.download4.DownloadManager;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.text.StringsKt;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadStatus;

import org.greenrobot.eventbus.Subscribe;
import helper.AnalyticsTracker;

@SourceDebugExtension({"SMAP\nGameArchiveListRecommendFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameArchiveListRecommendFragment.kt\ncom/gh/gamecenter/savegame/GameArchiveListRecommendFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,132:1\n127#2:133\n*S KotlinDebug\n*F\n+ 1 GameArchiveListRecommendFragment.kt\ncom/gh/gamecenter/savegame/GameArchiveListRecommendFragment\n*L\n123#1:133\n*E\n"})
public final class GameArchiveListRecommendFragment extends LazyListFragment<GameEntity, GameArchiveListViewModel> {

    // Inflated on the first getBinding call and reused after that, so createCustomView always
    // returns the same root.
    @NotNull
    public final Lazy binding$delegate;

    @Nullable
    public GameArchiveListRecommendAdapter mAdapter;

    // Built once in the constructor; onResume and onPause pass this same instance, so registering
    // and unregistering pair up.
    @NotNull
    public final DataWatcher mDownloadListener;
    // Set only by createViewModel and read by getAdapter.
    public GameArchiveListViewModel mViewModel;

    public GameArchiveListRecommendFragment() {
        this.binding$delegate = LazyKt.lazy(() -> FragmentListBaseBinding.inflate(getLayoutInflater()));
        this.mDownloadListener = new DataWatcher() {
            @Override
            public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
                GameArchiveListRecommendAdapter gameArchiveListRecommendAdapter = GameArchiveListRecommendFragment.access$getMAdapter$p(GameArchiveListRecommendFragment.this);
                if (gameArchiveListRecommendAdapter != null) {
                    gameArchiveListRecommendAdapter.updateDownload(downloadEntity);
                }
                // The meta value is compared with "FAILURE"; a missing key gives null, which does
                // not match, so no dialog is shown.
                if (Intrinsics.areEqual(downloadEntity.getMeta().get("unzip_status"), "FAILURE")) {
                    GameArchiveListRecommendFragment.this.showUnzipFailure(downloadEntity);
                }
                if (downloadEntity.getStatus() == DownloadStatus.add) {
                    AnalyticsTracker eventTracker = AnalyticsTracker.INSTANCE;
                    String gameId = downloadEntity.getGameId();
                    Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
                    String name = downloadEntity.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    eventTracker.trackDownloadAdded(gameId, name);
                }
            }

            @Override
            public void onDataInit(@NotNull DownloadEntity downloadEntity) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
                GameArchiveListRecommendAdapter gameArchiveListRecommendAdapter = GameArchiveListRecommendFragment.access$getMAdapter$p(GameArchiveListRecommendFragment.this);
                if (gameArchiveListRecommendAdapter != null) {
                    gameArchiveListRecommendAdapter.updateDownload(downloadEntity);
                }
            }
        };
    }

    // Static accessor that the anonymous watcher uses to read mAdapter.
    public static final GameArchiveListRecommendAdapter access$getMAdapter$p(GameArchiveListRecommendFragment gameArchiveListRecommendFragment) {
        return gameArchiveListRecommendFragment.mAdapter;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }


    public final FragmentListBaseBinding getBinding() {
        return (FragmentListBaseBinding) this.binding$delegate.getValue();
    }

    @Override
    @NotNull
    public RelativeLayout createCustomView() {
        RelativeLayout relativeLayout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
        return relativeLayout;
    }

    @Override
    @NotNull
    public ListAdapter<GameEntity> getAdapter() {
        // Creates the adapter once and caches it; mViewModel must already have been set by
        // createViewModel.
        GameArchiveListRecommendAdapter gameArchiveListRecommendAdapter = this.mAdapter;
        if (gameArchiveListRecommendAdapter == null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            GameArchiveListViewModel gameArchiveListViewModel = this.mViewModel;
            if (gameArchiveListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                gameArchiveListViewModel = null;
            }
            gameArchiveListRecommendAdapter = new GameArchiveListRecommendAdapter(context, gameArchiveListViewModel);
            this.mAdapter = gameArchiveListRecommendAdapter;
        }
        return gameArchiveListRecommendAdapter;
    }

    @Override
    @NotNull
    public GameArchiveListViewModel createViewModel() {
        // Scoped to this fragment; the "recommend" argument sets it apart from the installed tab's
        // view model.
        GameArchiveListViewModel gameArchiveListViewModel = ViewModelProviders.of(this, new GameArchiveListViewModel.Factory(ApplicationDelegate.getApplication(), "recommend")).get(GameArchiveListViewModel.class);
        this.mViewModel = gameArchiveListViewModel;
        if (gameArchiveListViewModel != null) {
            return gameArchiveListViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public void onAfterLazyLoad() {
        super.onAfterLazyLoad();
        View rootView = this.rootView;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Sets the root background from a colour resource after the lazy load has run.
        rootView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
    }
    @Override
    public void onInitView() {
        // Without a skeleton container, no skeleton is shown.
        FrameLayout frameLayout = this.skeletonView;
        if (frameLayout == null) {
            return;
        }
        ViewSkeletonScreen.Builder builder = Skeleton.bind(frameLayout).shimmer(true).angle(18)
                .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight).duration(1200).n(0.8f).l(0.1f);
        builder.load(com.gh.gamecenter.R.layout.fragment_tags_skeleton);
        // The skeleton screen that was shown is kept as loadingDialog.
        this.loadingDialog = builder.show();
    }

    // Shows the unzip-failure dialog when a listed row whose key contains the download's package
    // name is currently laid out. The game id is not checked here, at most one dialog is shown per
    // call, and the method returns quietly if no adapter exists yet.
    public final void showUnzipFailure(@NotNull DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        GameArchiveListRecommendAdapter gameArchiveListRecommendAdapter = this.mAdapter;
        if (gameArchiveListRecommendAdapter == null) {
            return;
        }
        Map<String, Integer> positions = gameArchiveListRecommendAdapter != null ? gameArchiveListRecommendAdapter.getPositions() : null;
        if (positions == null) {
            return;
        }
        // Only show the dialog for an item that is currently on screen
        for (Map.Entry<String, Integer> entry : positions.entrySet()) {
            String key = entry.getKey();
            String packageName = downloadEntity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            // findViewByPosition returns null for rows that are not laid out, so matches that are
            // off screen are skipped and the loop goes on.
            if (StringsKt.contains(key, packageName, false) && this.layoutManager.findViewByPosition(entry.getValue().intValue()) != null) {
                DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (Intrinsics.areEqual("delete", status.getStatus())) {
            GameArchiveListRecommendAdapter gameArchiveListRecommendAdapter = this.mAdapter;
            if (gameArchiveListRecommendAdapter != null) {
                gameArchiveListRecommendAdapter.removeDownloadedPlatform(status);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so no download callbacks reach this fragment while it is paused.
        DownloadManager.getManager().unregisterCallback(this.mDownloadListener);
    }

    @Override
    public void onRefresh() {
        // Positions are cleared before the base refresh, so download updates cannot reach rows of
        // the old list until submitList rebuilds the map.
        GameArchiveListRecommendAdapter gameArchiveListRecommendAdapter = this.mAdapter;
        if (gameArchiveListRecommendAdapter != null) {
            gameArchiveListRecommendAdapter.clearPositions();
        }
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume, which turns the download callbacks back on after
        // onPause.
        DownloadManager.getManager().registerCallback(this.mDownloadListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        Intrinsics.checkNotNullParameter(busFour, "busFour");
        // A package event of either listed type redraws every row instead of looking for a
        // matching one.
        if (Intrinsics.areEqual("安装", busFour.getType()) || Intrinsics.areEqual("卸载", busFour.getType())) {
            RecyclerView.Adapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
