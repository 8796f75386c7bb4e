/*
 * Lazily loaded screen that lists games with available updates. onFirstVisible creates the
 * UpdatableGameViewModel from the activity intent's packageName and entrance extras. It then
 * forwards PackageViewModel's combined updates into that view model and observes the view model's
 * list to fill the adapter and toggle the empty view. onAfterLazyLoad builds the adapter and needs
 * viewModel to be set already. Download progress reaches the adapter only while the fragment is
 * shown, and event-bus events ask the view model to refresh. updateEmptyState chooses between a
 * no-data message and a prompt to grant the app-list permission.
 */
package com.gh.gamecenter.download;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import b40.Unit;

import b50.Intrinsics;

import com.gh.common.exposure.ExposureListener;
import com.gh.gamecenter.common.base.fragment.LazyFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.FragmentGameUpdatableBinding;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.packagehelper.PackageViewModel;

import app.analytics.GameRouter;
import com.gh.common.util.PackageHelper;

import java.util.ArrayList;
import java.util.List;

import m8.DownloadManager;

import app.utils.DensityUtils;

import org.greenrobot.eventbus.ThreadMode;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;

import y9.DialogHelper2;

import zc0.Subscribe;

public final class UpdatableGameFragment extends LazyFragment {

    /**
     * Assigned in onFirstVisible and null until then, which is why most uses check it first.
     */
    public UpdatableGameViewModel viewModel;

    public PackageViewModel packageViewModel;

    /**
     * Assigned in onViewInflated; while it is null, all UI work is skipped.
     */
    public FragmentGameUpdatableBinding binding;

    /**
     * Created in onAfterLazyLoad; download callbacks that arrive before then are dropped.
     */
    public UpdatableGameAdapter adapter;

    /**
     * Init and change events are forwarded the same way, so the adapter can update the matching
     * row's progress.
     */
    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDataInit(DownloadEntity downloadEntity) {
            UpdatableGameAdapter gameAdapter = adapter;
            if (gameAdapter != null) {
                gameAdapter.onDownloadProgressChanged(downloadEntity);
            }
        }

        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            UpdatableGameAdapter gameAdapter = adapter;
            if (gameAdapter != null) {
                gameAdapter.onDownloadProgressChanged(downloadEntity);
            }
        }
    };

    @Override
    public int getRealLayoutId2() {
        return com.gh.gamecenter.R.layout.fragment_game_updatable;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        this.binding = FragmentGameUpdatableBinding.bind(inflatedView);
    }

    @Override
    public void onAfterLazyLoad() {
        super.onAfterLazyLoad();
        FragmentGameUpdatableBinding binding = this.binding;
        if (binding != null) {
            UpdatableGameViewModel updatableGameViewModel = this.viewModel;
            // This throws if onFirstVisible has not assigned viewModel yet.
            Intrinsics.checkNotNull(updatableGameViewModel);
            this.adapter = new UpdatableGameAdapter(updatableGameViewModel);
            binding.recyclerView.setItemAnimator(null);
            binding.recyclerView.setLayoutManager(new FixLinearLayoutManager(requireContext()));
            RecyclerView recyclerView = binding.recyclerView;
            UpdatableGameAdapter gameAdapter = null;
            UpdatableGameAdapter updatableGameAdapter = this.adapter;
            if (updatableGameAdapter != null) {
                recyclerView.addOnScrollListener(new ExposureListener(this, updatableGameAdapter));
                gameAdapter = updatableGameAdapter;
            }
            recyclerView.setAdapter(gameAdapter);
            updateEmptyState();
        }
    }

    @Override
    public void onFirstVisible() {
        Activity activity = getActivity();
        // A missing activity, intent or extra leaves both the package name and the entrance as
        // empty strings for the Factory.
        String pkgTmp = null;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                pkgTmp = intent.getStringExtra("packageName");
            }
        }
        if (pkgTmp == null) {
            pkgTmp = "";
        }
        String entrance = "";
        Activity activityForEntrance = getActivity();
        if (activityForEntrance != null) {
            Intent activityIntent = activityForEntrance.getIntent();
            if (activityIntent != null) {
                String entranceExtra = activityIntent.getStringExtra("entrance");
                if (entranceExtra != null) {
                    entrance = entranceExtra;
                }
            }
        }
        // Assigned before the superclass call, because onAfterLazyLoad requires a non-null
        // viewModel.
        this.viewModel = ViewModelProviders.of(this, new UpdatableGameViewModel.Factory(pkgTmp, entrance))
                .get(UpdatableGameViewModel.class);
        super.onFirstVisible();
        PackageViewModel model = ViewModelProviders.of(this, new PackageViewModel.Factory()).get(PackageViewModel.class);
        this.packageViewModel = model;

        List updatableList = null;
        if (model != null) {
            LiveData combinedUpdates = model.getCombinedUpdates();
            if (combinedUpdates != null) {
                updatableList = (List) combinedUpdates.getValue();
            }
        }
        // When no combined updates are available yet, the view model gets an empty list at once;
        // later values arrive through the observer below.
        if (updatableList == null || updatableList.isEmpty()) {
            UpdatableGameViewModel updatableGameViewModel = this.viewModel;
            if (updatableGameViewModel != null) {
                updatableGameViewModel.postUpdatableGames(new ArrayList<>());
            }
        }

        PackageViewModel packageViewModel = this.packageViewModel;
        if (packageViewModel != null) {
            MutableLiveData combinedUpdates = packageViewModel.getCombinedUpdates();
            if (combinedUpdates != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // The observer is bound to the view lifecycle, and each non-null value replaces
                // the view model's list.
                ExtensionsKt.observeNonNull(combinedUpdates, viewLifecycleOwner, updates -> {
                    UpdatableGameViewModel gameViewModel = this.viewModel;
                    if (gameViewModel != null) {
                        gameViewModel.postUpdatableGames((List<GameUpdateEntity>) updates);
                    }
                    return Unit.INSTANCE;
                });
            }
        }

        UpdatableGameViewModel updatableGameViewModel = this.viewModel;
        if (updatableGameViewModel != null) {
            LiveData updatableLiveData = updatableGameViewModel.getUpdatableLiveData();
            if (updatableLiveData != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                // The empty-data view is toggled by passing true when the list has items and false
                // when it is empty.
                updatableLiveData.observe(lifecycleOwner, o -> {
                    ArrayList<UpdatableGameViewModel.UpdateItem> list = (ArrayList<UpdatableGameViewModel.UpdateItem>) o;
                    UpdatableGameAdapter gameAdapter = this.adapter;
                    if (gameAdapter != null) {
                        // A null list would throw here before the adapter receives it.
                        Intrinsics.checkNotNull(list);
                        gameAdapter.setData(list);
                    }
                    FragmentGameUpdatableBinding gameBinding = this.binding;
                    if (gameBinding != null && gameBinding.reuseNoneData != null) {
                        LinearLayout root = gameBinding.reuseNoneData.getRoot();
                        if (root != null) {
                            ExtensionsKt.setViewGoneOrVisible(root, !(list == null || list.isEmpty()));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        // The listener is registered here and removed in onHidden, so progress reaches the adapter
        // only while the fragment is shown. The empty state is recomputed on each show so that it
        // reflects a permission granted while the fragment was hidden.
        DownloadManager.getInstance().addObserver(this.downloadListener);
        updateEmptyState();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        DownloadManager.getInstance().removeObserver(this.downloadListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBDownloadStatus status) {
        // Only the delete, download and done statuses trigger a refresh; other statuses are
        // ignored.
        if (Intrinsics.areEqual("delete", status.getStatus()) || Intrinsics.areEqual("download", status.getStatus())
                || Intrinsics.areEqual("done", status.getStatus())) {
            UpdatableGameViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.refreshUpdatableGames();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBReuse reuse) {
        // The isAdded check means a platform change refreshes the list only while the fragment is
        // attached.
        if (Intrinsics.areEqual("PlatformChanged", reuse.getType()) && isAdded()) {
            UpdatableGameViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.refreshUpdatableGames();
            }
        }
    }

    /**
     * Example: permission agreed and isFull false gives the no-data text with a button to the home
     * page. Permission not agreed, or isFull true, gives the permission prompt instead.
     */
    public final void updateEmptyState() {
        final FragmentGameUpdatableBinding binding = this.binding;
        if (binding != null) {
            final ViewGroup.LayoutParams params = binding.reuseNoneData.actionTv.getLayoutParams();
            // The action button width is fixed at 150dp, converted to pixels.
            params.width = DensityUtils.dpToPx(150.0f);
            binding.reuseNoneData.actionTv.setLayoutParams(params);
            // 0 is View.VISIBLE and 8 is View.GONE.
            binding.reuseNoneData.actionTv.setVisibility(0);
            binding.reuseNoneData.descTv.setVisibility(0);
            final boolean notEnable = !PackageHelper.INSTANCE.isPackageListAgreed();

            final boolean isFull = DialogHelper2.isFull(requireContext());
            if (!notEnable && !isFull) {
                binding.reuseNoneData.emptyIv.setVisibility(0);
                binding.reuseNoneData.titleTv.setText(getString(com.gh.gamecenter.common.R.string.game_no_data));
                binding.reuseNoneData.descTv.setText(getString(com.gh.gamecenter.common.R.string.game_no_data_desc));
                binding.reuseNoneData.actionTv.setText("去首页看看");
                binding.reuseNoneData.actionTv.setOnClickListener(view -> GameRouter.openHome(requireContext()));
            }
            else {
                binding.reuseNoneData.emptyIv.setVisibility(8);
                binding.reuseNoneData.titleTv.setText("开启应用列表权限");
                binding.reuseNoneData.descTv.setText("及时获悉游戏最新的更新消息");
                binding.reuseNoneData.actionTv.setText("去开启");
                // PermissionResultCallback calls updateEmptyState again once access is granted.
                binding.reuseNoneData.actionTv.setOnClickListener(view -> PackageHelper.INSTANCE.requestPermission(
                        requireActivity(), true, new PermissionResultCallback(this)));
            }
        }
    }

    @Override
    public void onNightModeChanged() {
        // Colours are resolved again from resources for the current mode and applied to views
        // created earlier.
        super.onNightModeChanged();
        FragmentGameUpdatableBinding binding = this.binding;
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, requireContext()));
        }
        binding = this.binding;
        if (binding != null && binding.reuseNoneData != null && binding.reuseNoneData.titleTv != null) {
            binding.reuseNoneData.titleTv.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, requireContext()));
        }
        binding = this.binding;
        if (binding != null && binding.reuseNoneData != null && binding.reuseNoneData.descTv != null) {
            binding.reuseNoneData.descTv.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100642, requireContext()));
        }
        binding = this.binding;
        if (binding != null && binding.reuseNoneData != null && binding.reuseNoneData.emptyIv != null) {
            binding.reuseNoneData.emptyIv.setImageResource(com.gh.gamecenter.common.R.drawable.ic_empty_data);
        }
        UpdatableGameAdapter adapter = this.adapter;
        if (adapter != null) {
            // Every row is rebound so that item views also pick up the new mode.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

}
