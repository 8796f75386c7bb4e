/*
 * Shows a game's historical apk versions as a list of rows and keeps those rows in step with
 * download and package events. createViewModel builds the model from the "game_id" and "game"
 * arguments. getAdapter then builds the adapter from that model, and createContentView hands the
 * bound layout to the base list as its content. While resumed, the fragment forwards download
 * updates to the adapter. After the lazy load it attaches exposure tracking and schedules a view
 * log three seconds later. Loading starts at creation only when a game object came in the
 * arguments; otherwise the model fetches the game first.
 */
package com.gh.gamecenter.gamedetail.history;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.common.exposure.ExposureListener;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.databinding.FragmentHistoryApkListBinding;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


import app.utils.DensityUtils;

import app.download4.DownloadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;
import helper.AnalyticsTracker;

public final class HistoryApkListFragment extends ListFragment<GameEntity, HistoryApkListViewModel> {
    /**
     * Created in onLazyLoad and attached to the list as its scroll listener.
     */
    public ExposureListener exposureListener;
    @Nullable
    public HistoryApkListAdapter adapter;
    @Nullable
    public HistoryApkListViewModel viewModel;
    @NotNull
    public final Lazy<FragmentHistoryApkListBinding> binding;
    @NotNull
    public final Runnable shareTask;
    @NotNull
    public final DataWatcher downloadListener;

    public HistoryApkListFragment() {
        // Inflated on first getBinding call; createContentView hands its root to the base list, so
        // getLayoutRes can return 0.
        binding = LazyKt.lazy(() -> FragmentHistoryApkListBinding.inflate(getLayoutInflater()));
        shareTask = () -> shareGame(this);
        downloadListener = new DataWatcher() {
            @Override
            public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
                HistoryApkListAdapter currentAdapter = HistoryApkListFragment.this.adapter;
                if (currentAdapter != null) {
                    currentAdapter.onDownloadTaskUpdate(downloadEntity);
                }
            }
        };
    }

    /**
     * Reports the list view to analytics with the game's name and id. Each falls back to an empty
     * string when the model, its game or that field is null.
     */
    public static final void shareGame(HistoryApkListFragment fragment) {
        HistoryApkListViewModel model = fragment.viewModel;
        GameEntity game;
        String name;
        if (model == null || (game = model.getGame()) == null || (name = game.getName()) == null) {
            name = "";
        }
        String id = "";
        HistoryApkListViewModel model1 = fragment.viewModel;
        if (model1 != null) {
            GameEntity game1 = model1.getGame();
            if (game1 != null) {
                String gameId = game1.getId();
                if (gameId != null) {
                    id = gameId;
                }
            }
        }
        AnalyticsTracker.logHistoryApkListView(name, id);
    }

    @Override
    @NotNull
    public ListAdapter<?> getAdapter() {
        // Built once and reused afterwards. Creating it needs the view model, so createViewModel
        // must have run first, or checkNotNull throws a NullPointerException.
        if (this.adapter == null) {
            Context context = requireContext();
            HistoryApkListViewModel model = this.viewModel;
            Intrinsics.checkNotNull(model);
            this.adapter = new HistoryApkListAdapter(context, model, this.entrance);
        }
        HistoryApkListAdapter currentAdapter = this.adapter;
        Intrinsics.checkNotNull(currentAdapter);
        return currentAdapter;
    }

    @Override
    @NotNull
    public LinearLayout createContentView() {
        return getBinding().getRoot();
    }

    @NotNull
    public final FragmentHistoryApkListBinding getBinding() {
        return binding.getValue();
    }

    @Override
    @NotNull
    public HistoryApkListViewModel createViewModel() {
        // Cached in the field. ViewModelProviders also hands back the same instance for this
        // fragment across configuration changes, so the factory only runs when no model exists
        // yet.
        if (this.viewModel == null) {
            Application application = HaloApp.getInstance().getApplication();
            Bundle arguments = getArguments();
            String gameId;
            // A missing "game_id" argument becomes an empty id, and a missing "game" leaves the
            // model to fetch the game itself.
            if (arguments == null || (gameId = arguments.getString("game_id")) == null) {
                gameId = "";
            }
            Bundle arguments1 = getArguments();
            GameEntity game = arguments1 != null ? (GameEntity) arguments1.getParcelable("game") : null;
            this.viewModel = ViewModelProviders.of(this, new HistoryApkListViewModel.Factory(application, gameId, game))
                    .get(HistoryApkListViewModel.class);
        }
        HistoryApkListViewModel model = this.viewModel;
        Intrinsics.checkNotNull(model);
        return model;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        LinearLayout root = getBinding().getRoot();
        // background color resource
        ExtensionsKt.setBackgroundColorRes(root, 2131100687);
        // Recycled holders were styled for the old mode, so the pool is emptied and every current
        // row is rebound.
        recyclerView.getRecycledViewPool().clear();
        HistoryApkListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyItemRangeChanged(0, currentAdapter != null ? currentAdapter.getItemCount() : 0);
        }
        // The decoration at index 0 is swapped for a new one so its divider drawable is resolved
        // again; when none is attached, nothing is added.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(createItemDecoration());
        }
    }

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(),
                com.gh.gamecenter.R.drawable.divider_history_apks);
        // A 20 dp inset on each side keeps the divider off the list's left and right edges.
        int insetLeft = DensityUtils.dp2px(20.0F);
        int insetRight = DensityUtils.dp2px(20.0F);
        InsetDrawable insetDrawable = new InsetDrawable(drawable, insetLeft, 0, insetRight, 0);
        Context context = requireContext();
        DividerItemDecoration decoration = new CustomDividerItemDecoration(context, false, false, true, false, false,
                false, 118, null);
        decoration.setDrawable(insetDrawable);
        return decoration;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tips observer is attached only if the view model already exists when super.onCreate
        // returns; the container is hidden whenever the value is false.
        HistoryApkListViewModel model = this.viewModel;
        if (model != null) {
            MutableLiveData<Boolean> tipsVisible = model.getTipsVisible();
            if (tipsVisible != null) {
                ExtensionsKt.observeNonNull(tipsVisible, this, visible -> {
                    ExtensionsKt.goneIf(getBinding().tipsContainer, !visible);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        // Any EBPackage event rebinds every row on the main thread.
        HistoryApkListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getManager().unregisterCallback(downloadListener);
        // The delayed view log is cancelled here. onResume does not post it again, so pausing
        // within 3 s of the list first showing means this view is never logged.
        uiHandler.removeCallbacks(shareTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.getManager().registerCallback(downloadListener);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        HistoryApkListAdapter currentAdapter = this.adapter;
        // The lazy load has made the list and its adapter (getAdapter) by now.
        Intrinsics.checkNotNull(currentAdapter);
        exposureListener = new ExposureListener(this, currentAdapter);
        recyclerView.addOnScrollListener(exposureListener);
        // Logs the view 3000 ms after the list is first shown.
        uiHandler.postDelayed(shareTask, 3000L);
    }

    @Override
    public boolean shouldLoadOnCreate() {
        Bundle arguments = getArguments();
        // Loads at once only when a game came in the arguments. Otherwise the view model starts
        // the first load after its game request succeeds or fails.
        return (arguments != null ? (GameEntity) arguments.getParcelable("game") : null) != null;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
