/*
 * Shows a game's zone contents as a lazily loaded tab. onLazyLoad shows a skeleton placeholder and
 * builds the adapter, the list's layout manager and a scroll listener; onFirstVisible reads the
 * game from the arguments, gets an activity-scoped game detail view model and a fragment-scoped
 * list view model, then observes zone contents to fill the list or show an empty view. Zone
 * selections from the game view model are handed on to the list view model. The canScroll flag,
 * toggled by calendar EventBus events, gates vertical scrolling, and onVisible/onInvisible time
 * the stay for tracking.
 */
package com.gh.gamecenter.gamedetail.fuli;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.GameBbsTracker;
import app.fragment.tabs.LazyFragment;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.FragmentFuliBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ZoneContentEntity;
import com.gh.gamecenter.feature.entity.ZoneEntity;
import com.fenrovio.assistant.HaloApp;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gh.common.iinterface.IScrollable;

import resource.Resource;
import resource.Status;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import gamedetail.fuli.FuLiAdapter;
import com.gh.gamecenter.gamedetail.fuli.FuLiViewModel;

public final class FuLiFragment extends LazyFragment implements IScrollable {
    /**
     * Activity-scoped, so the list can follow the zone selected in the game view model.
     */
    @Nullable
    private GameDetailViewModel gameViewModel;

    @Nullable
    private FuLiViewModel fuliViewModel;

    /**
     * Read by the layout manager's canScrollVertically; set false by a "CalenderDown" event and
     * true by "CalenderCancel".
     */
    private boolean canScroll = true;

    /**
     * onActivityResult redraws every adapter row only when the result carries this code.
     */
    public final int requestCode = 23;

    @Nullable
    private FuLiAdapter adapter;

    @Nullable
    private FragmentFuliBinding binding;

    /**
     * Created in onLazyLoad and hidden by the zone contents observer, which does not null-check
     * it, so it must be set before the first emission.
     */
    private SkeletonScreen skeletonScreen;

    @Nullable
    private LinearLayoutManager layoutManager;

    @Override
    public boolean shouldSubscribeSync() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        FragmentFuliBinding binding = this.binding;
        // Shimmer is off, and the placeholder stays up until the first zone contents result
        // arrives, whatever its status.
        skeletonScreen = Skeleton.bind(binding != null ? binding.gameDetailSkeleton : null)
                .shimmer(false)
                .load(R.layout.fragment_gamedongtai_skeleton)
                .show();

        // The adapter gets fuliViewModel as it stands at this moment, plus the inherited entrance
        // value.
        adapter = new FuLiAdapter(requireContext(), fuliViewModel, entrance);

        FragmentFuliBinding binding1 = this.binding;
        RecyclerView rightRecycleView = null;
        if (binding1 != null) {
            rightRecycleView = binding1.fmFuliRv;
        }

        if (rightRecycleView != null) {
            rightRecycleView.setAdapter(adapter);
        }

        // Vertical scrolling is switched off and on by calendar events
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                // While this is false, the list ignores vertical scroll gestures.
                return canScroll;
            }
        };

        FragmentFuliBinding binding2 = this.binding;
        RecyclerView recycleView = null;
        if (binding2 != null) {
            recycleView = binding2.fmFuliRv;
        }
        if (recycleView != null) {
            recycleView.setLayoutManager(layoutManager);
        }

        FragmentFuliBinding binding3 = this.binding;
        if (binding3 != null) {
            RecyclerView recyclerViewRight = binding3.fmFuliRv;
            // The listener posts an EventBus event each time the user starts dragging this list.
            if (recyclerViewRight != null) recyclerViewRight.addOnScrollListener(new ScrollStateListener());
        }
    }

    @Override
    public int getRealLayoutId2() {
        // The base class inflates this layout, and onViewInflated binds it.
        return R.layout.fragment_fuli;
    }

    @Override
    public void scrollToTop() {
        FragmentFuliBinding binding = this.binding;
        if (binding != null) {
            RecyclerView rightRecycleView = binding.fmFuliRv;
            if (rightRecycleView != null) {
                rightRecycleView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onViewInflated(@NonNull View inflatedView) {
        super.onViewInflated(inflatedView);
        // binding stays null until this point, which is why every other method null-checks it.
        binding = FragmentFuliBinding.bind(inflatedView);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        FragmentFuliBinding binding = this.binding;
        if (binding != null && binding.container != null) {
            // Recolors the container with the current theme's background color.
            binding.container.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_background, requireContext()));
        }

        FragmentFuliBinding binding1 = this.binding;
        // Clearing the pool makes the list create fresh views in the new theme instead of reusing
        // views styled for the old one.
        if (binding1 != null && binding1.fmFuliRv != null) binding1.fmFuliRv.getRecycledViewPool().clear();

        if (adapter != null) {
            // Rebinds every current row so visible items pick up the new colors.
            adapter.notifyItemRangeChanged(0, adapter != null ?  adapter.getItemCount() : 0);
        }
    }

    @Override
    @Nullable
    public RecyclerView.Adapter<?> createAdapter() {
        // Returns the adapter's inner answer adapter, or null before onLazyLoad has built the
        // adapter.
        return adapter != null ? adapter.getAnswerAdapter() : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            // requireNonNull throws if a matching result arrives before onLazyLoad has created the
            // adapter.
            Objects.requireNonNull(adapter).notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NonNull EBReuse reuse) {
        // Any other event type leaves canScroll unchanged.
        if (Intrinsics.areEqual("CalenderDown", reuse.getType())) {
            canScroll = false;
        } else if (Intrinsics.areEqual("CalenderCancel", reuse.getType())) {
            canScroll = true;
        }
    }

    @Override
    public void onFirstVisible() {
        Bundle arguments = getArguments();
        GameEntity gameEntity = arguments != null ? (GameEntity) arguments.getParcelable("game_entity") : null;
        // A null or missing argument also fails this test, so gameEntity ends up null.
        if (!(gameEntity instanceof GameEntity)) {
            gameEntity = null;
        }

        Application application = HaloApp.getInstance().asApplication();
        GameDetailViewModel.Factory factory = new GameDetailViewModel.Factory(application, gameEntity != null ? gameEntity.getId() : null, gameEntity);
        String id = gameEntity != null ? gameEntity.getId() : null;
        if (id == null) id = "";
        // The view model is shared per game id when one is known
        if (true ^ (id.length() == 0)) {
            gameViewModel = ViewModelProviders
                    .of(requireActivity(), factory)
                    .get(id, GameDetailViewModel.class);
        } else {
            gameViewModel = ViewModelProviders
                    .of(requireActivity(), factory)
                    .get(GameDetailViewModel.class);
        }

        // Scoped to this fragment with a null factory, so each fragment gets its own list view
        // model.
        fuliViewModel = ViewModelProviders
                .of(this, null)
                .get(FuLiViewModel.class);

        // Both view models are assigned before the base class's onFirstVisible runs.
        super.onFirstVisible();

        if (gameEntity != null) {
            if (fuliViewModel != null) {
                fuliViewModel.setGameEntity(gameEntity);
            }
        }

        if (fuliViewModel != null) {
            LiveData<Resource<List<ZoneContentEntity>>> loadState = fuliViewModel.getZoneContents();
            if (loadState != null)
                loadState.observe(this, it -> {
                    // Any result, success or not, removes the skeleton and the loading layout.
                    skeletonScreen.hide();

                    FragmentFuliBinding binding = this.binding;
                    LinearLayout loadingBinding = null;
                    if (binding != null && binding.loadingContainer != null) {
                        loadingBinding = binding.loadingContainer.loadingLayout;
                    }
                    if (loadingBinding != null) {
                        loadingBinding.setVisibility(View.GONE);
                    }

                    // On success the adapter gets the new zone contents and redraws all rows; any
                    // other status switches the background to the surface color and shows the
                    // empty-data view.
                    if (it.status == Status.SUCCESS) {
                        if (adapter != null) {
                            adapter.setZoneContents(it.data);
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        FragmentFuliBinding binding1 = this.binding;
                        if (binding1 != null && binding1.container != null) {
                            binding1.container.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext()));
                        }

                        FragmentFuliBinding binding2 = this.binding;
                        if (binding2 != null && binding2.reuseNoneData != null) {
                            binding2.reuseNoneData.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                });
        }

        if (gameViewModel != null) {
            MutableLiveData<ZoneEntity> selectedZone = gameViewModel.getZoneLive();
            if (selectedZone != null) {
                // Each zone emitted on the game view model's zone LiveData is passed to the list
                // view model through postZoneContents.
                ExtensionsKt.observeLiveData(selectedZone, this, (ZoneEntity it) -> {
                    if (fuliViewModel != null) {
                        fuliViewModel.postZoneContents(it);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        // Whole seconds since onVisible set lastResumeTime, truncated. For example, 2500 ms becomes 2.
        long stayTime = (System.currentTimeMillis() - lastResumeTime) / 1000;
        GameBbsTracker tracker = GameBbsTracker.INSTANCE;

        GameEntity game = gameViewModel != null ? gameViewModel.getGameEntity() : null;
        String gameId = game != null ? game.getId() : null;
        if (gameId == null) gameId = "";
        GameEntity game1 = gameViewModel != null ? gameViewModel.getGameEntity() : null;
        String gameName = game1 != null ? game1.getName() : null;
        if (gameName == null) gameName = "";

        // The tab's stay time is reported with the game's id and name, sent as empty strings when
        // no game is known.
        tracker.trackGameTimedEvent("jump_game_detail_special_area_tab", stayTime, gameId, gameName);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // onInvisible measures the stay from this inherited timestamp, so it is reset on each
        // return to view.
        lastResumeTime = System.currentTimeMillis();
    }
}
