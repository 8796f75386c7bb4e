/*
 * Shows the games that have updates in a lazily loaded tab and can add an ad subject to them.
 * onFirstVisible creates the UpdatableGameViewModel from intent extras, wires the package filter's
 * merged updates into it and feeds its item list to the adapter; onLazyLoad builds that adapter on
 * the inflated binding. Download progress reaches the adapter through a DataWatcher that is
 * registered only while the tab is visible. Download-status and platform events ask the view model
 * to refresh. When the ad helper allows it, an activity-scoped AdGameViewModel supplies a subject
 * that is passed on to the view model.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.ad.AdDelegateHelper;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.FragmentGameUpdatableBinding;
import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;

import java.util.ArrayList;
import java.util.List;

import app.download4.DownloadManager;
import app.exposure.ExposureHandler;
import app.exposure2.RecyclerViewExposureKt;
import app.fragment.tabs.LazyFragment;
import app.packagefilter.PackageFilterViewModel;
import app.tracking.ExtensionsKt;

import org.greenrobot.eventbus.Subscribe;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import com.gh.gamecenter.download.UpdatableGameAdapter;
import com.gh.gamecenter.download.UpdatableGameViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdatableGameFragment extends LazyFragment {
    /**
     * Null until onLazyLoad runs; every callback that uses it checks for null, so events that
     * arrive earlier are dropped.
     */
    @Nullable
    public UpdatableGameAdapter adapter;

    /**
     * Set in onViewInflated; onLazyLoad does nothing while it is still null.
     */
    @Nullable
    public FragmentGameUpdatableBinding binding;

    /**
     * Forwards both the first report and later changes of a download to the adapter.
     */
    @NonNull
    public final DataWatcher downloadListener;

    @Nullable
    public AdGameViewModel adConfigViewModel;

    @Nullable
    public PackageFilterViewModel updatableViewModel;

    /**
     * Created in onFirstVisible; onLazyLoad asserts it is non-null.
     */
    @Nullable
    public UpdatableGameViewModel viewModel;

    public UpdatableGameFragment() {
        this.downloadListener = new DataWatcher() {
            @Override
            public void onDataInit(@NonNull DownloadEntity downloadEntity) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");

                UpdatableGameAdapter adapter = UpdatableGameFragment.adapterOf(UpdatableGameFragment.this);

                if (adapter != null) {
                    adapter.onDownloadProgressChanged(downloadEntity);
                }
            }

            @Override
            public void onDataChanged(@NonNull DownloadEntity downloadEntity) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");

                UpdatableGameAdapter adapter = UpdatableGameFragment.adapterOf(UpdatableGameFragment.this);

                if (adapter != null) {
                    adapter.onDownloadProgressChanged(downloadEntity);
                }
            }
        };
    }

    /**
     * Static accessors that the local observer classes use to read the current adapter and view
     * model at call time, instead of capturing them.
     */
    public static final UpdatableGameAdapter adapterOf(UpdatableGameFragment fragment) {
        return fragment.adapter;
    }

    public static final UpdatableGameViewModel viewModelOf(UpdatableGameFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Bridges a LiveData Observer lambda to a Function1 and discards its result.
     */
    public static void invokeListener(Function1 tmp0, Object o) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(o);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // Skips all setup if the view has not been bound yet.
        FragmentGameUpdatableBinding binding = this.binding;
        if (binding != null) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

            RecyclerView recyclerView = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");

            // onFirstVisible assigns this before it calls super.onFirstVisible(); the assertion
            // below throws if it is still null.
            UpdatableGameViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNull(viewModel);
            this.adapter = new UpdatableGameAdapter(requireActivity,
                    recyclerView,
                    viewModel);

            // Item animations are turned off, so rows are redrawn on progress updates without
            // animating.
            binding.recyclerView.setItemAnimator(null);
            RecyclerView recyclerView2 = binding.recyclerView;

            Context context = requireContext();
            recyclerView2.setLayoutManager(new FixLinearLayoutManager(context));

            binding.recyclerView.setAdapter(this.adapter);

            RecyclerView recyclerView3 = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "recyclerView");
            RecyclerViewExposureKt.attachExposureHelper(recyclerView3, this, new ExposureHandler());
        }
    }

    @Override
    public void onViewInflated(@NonNull View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        // Only binds the view; list setup waits for onLazyLoad.
        binding = FragmentGameUpdatableBinding.bind(inflatedView);
    }

    /**
     * Only observes and never starts an ad request itself; nothing happens when the helper
     * declines or returns no download-manager config.
     */
    public final void observeAdGames() {
        AdDelegateHelper adDelegateHelper = AdDelegateHelper.instance;
        if (adDelegateHelper.shouldShowDownloadManagerAd()) {
            AdConfig ad = adDelegateHelper.getDownloadManagerConfig();
            if (ad == null) {
                return;
            }

            AdGameViewModel.AdGameViewModelFactory viewModelFactory = new AdGameViewModel.AdGameViewModelFactory(ad);

            AdGameViewModel viewModel;

            // Scoped to the host activity, so the fragments of that activity share one
            // AdGameViewModel, and the factory's config is used only when it is first created.
            ViewModelProvider provider = "".length() == 0 ?
                ViewModelProviders.of(requireActivity(), viewModelFactory) :
                ViewModelProviders.of(requireActivity(), viewModelFactory);

            if ("".length() == 0) {
                viewModel = provider.get(AdGameViewModel.class);
            } else {
                viewModel = provider.get("", AdGameViewModel.class);
            }

            this.adConfigViewModel = viewModel;

            AdGameViewModel adGameViewModel = this.adConfigViewModel;
            if (adGameViewModel != null) {
                MutableLiveData subjectLiveData = adGameViewModel.getSubjectLiveData();
                if (subjectLiveData != null) {
                    // The view's lifecycle owner, not the fragment's, bounds this observation.
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

                    final class SubjectObserver extends Lambda<Unit> implements Function1<SubjectEntity, Unit> {
                        @Override
                        @NonNull
                        public final Unit invoke(@NonNull SubjectEntity subject) {
                            Intrinsics.checkNotNullParameter(subject, "it");
                            // Reads the view model at delivery time; a subject that arrives before
                            // the view model exists is dropped.
                            UpdatableGameViewModel viewModel = UpdatableGameFragment.viewModelOf(UpdatableGameFragment.this);
                            if (viewModel != null) {
                                viewModel.setSubject(subject);
                            }

                            return Unit.INSTANCE;
                        }

                        public SubjectObserver() {
                            super(1);
                        }
                    }

                    Function1 subjectObserver = new SubjectObserver();
                    ExtensionsKt.observeLiveData(subjectLiveData, viewLifecycleOwner, subjectObserver);
                }
            }
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        UpdatableGameAdapter adapter = this.adapter;
        if (adapter != null) {
            // Rebinds every row so they are redrawn for the new mode; a null adapter means there
            // is nothing to redraw yet.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NonNull EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");

        // Only the delete, download and done statuses trigger a refresh; all other statuses are
        // ignored.
        if (Intrinsics.areEqual("delete", status.getStatus()) || Intrinsics.areEqual("download", status.getStatus()) || Intrinsics.areEqual("done", status.getStatus())) {
            UpdatableGameViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.refreshUpdatableGames();
            }
        }
    }

    @Override
    public void onFirstVisible() {
        // Both extras default to an empty string when the activity, its intent or the extra is
        // missing.
        String packageName = "";

        Activity activity = getActivity();
        String stringExtra;

        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                stringExtra = intent.getStringExtra("packageName");
                packageName = stringExtra != null ? stringExtra : "";
            }
        }

        String entrance = "";

        Activity activity2 = getActivity();
        if (activity2 != null) {
            Intent intent2 = activity2.getIntent();
            if (intent2 != null) {
                stringExtra = intent2.getStringExtra("entrance");
                entrance = stringExtra != null ? stringExtra : "";
            }
        }

        // Assigned before super.onFirstVisible() runs, so it is already set for anything that call
        // triggers.
        this.viewModel = ViewModelProviders.of(this, 
            new UpdatableGameViewModel.Factory(packageName, entrance)
        ).get(UpdatableGameViewModel.class);

        super.onFirstVisible();

        this.updatableViewModel = ViewModelProviders.of(this, 
            new PackageFilterViewModel.PackageFilterViewModelFactory()
        ).get(PackageFilterViewModel.class);

        PackageFilterViewModel pViewModel = updatableViewModel;
        // Counts as empty when the filter model, its LiveData or the current value is missing. In
        // that case an empty list is posted, so the view model starts with no updates instead of
        // waiting for the first emission.
        boolean isEmpty = true;

        if (pViewModel != null) {
            LiveData updates = pViewModel.getMergedUpdates();
            List list = updates != null ? (List) updates.getValue() : null;

            isEmpty = (list == null || list.isEmpty());
        }

        if (isEmpty) {
            UpdatableGameViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.postUpdatableGames(new ArrayList());
            }
        }

        PackageFilterViewModel updatableViewModel = this.updatableViewModel;
        if (updatableViewModel != null) {
            LiveData mergedUpdates = updatableViewModel.getMergedUpdates();
            if (mergedUpdates != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

                final class UpdatesObserver extends Lambda<Unit> implements Function1<List<GameUpdateEntity>, Unit> {
                    @Override
                    @NonNull
                    public final Unit invoke(@NonNull List<GameUpdateEntity> updatableList) {
                        Intrinsics.checkNotNullParameter(updatableList, "updatableList");
                        UpdatableGameViewModel viewModel2 = UpdatableGameFragment.viewModelOf(UpdatableGameFragment.this);
                        if (viewModel2 != null) {
                            viewModel2.postUpdatableGames(updatableList);
                        }
                        return Unit.INSTANCE;
                    }

                    public UpdatesObserver() {
                        super(1);
                    }
                }

                // Every later merged-update emission replaces the view model's list.
                Function1 updatesObserver = new UpdatesObserver();
                ExtensionsKt.observeLiveData(mergedUpdates, viewLifecycleOwner, updatesObserver);
            }
        }

        UpdatableGameViewModel gameViewModel = this.viewModel;
        if (gameViewModel != null) {
            LiveData gameItems = gameViewModel.getUpdatableLiveData();
            if (gameItems != null) {
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();

                final class ItemsObserver extends Lambda implements Function1 {
                    public final void invoke(ArrayList<UpdatableGameViewModel.UpdateItem> updatableGameItems) {
                        UpdatableGameAdapter adapter = UpdatableGameFragment.adapterOf(UpdatableGameFragment.this);
                        if (adapter != null) {
                            // Asserts that the delivered list is non-null; a null value throws
                            // here.
                            Intrinsics.checkNotNull(updatableGameItems);
                            adapter.setData(updatableGameItems);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((ArrayList<UpdatableGameViewModel.UpdateItem>) o);
                        return Unit.INSTANCE;
                    }

                    public ItemsObserver() {
                        super(1);
                    }
                }

                Function1 itemsObserver = new ItemsObserver();
                // Uses a plain LiveData observe, bound to the view's lifecycle and wrapped through
                // invokeListener.
                gameItems.observe(viewLifecycleOwner2, o -> {
                    invokeListener(itemsObserver, o);
                });
            }
        }

        // Ad wiring runs last, after the update-list observers are in place.
        observeAdGames();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Unregistering while hidden stops progress callbacks from reaching the adapter; onVisible
        // registers the listener again.
        DownloadManager.getManager().unregisterCallback(this.downloadListener);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        DownloadManager.getManager().registerCallback(this.downloadListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NonNull EBReuse reuse) {
        Intrinsics.checkNotNullParameter(reuse, "reuse");
        // Refreshes on a platform change, and only while the fragment is attached to an activity.
        if (Intrinsics.areEqual("PlatformChanged", reuse.getType()) && isAdded()) {
            UpdatableGameViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.refreshUpdatableGames();
            }
        }
    }

    @Override
    public int getRealLayoutId2() {
        return com.gh.gamecenter.R.layout.fragment_game_updatable;
    }
}
