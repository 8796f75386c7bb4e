/*
 * Shows a paged list of games collections in one of three modes (browsing history, favourites, a
 * user's personal page), taken from the fragment arguments. onCreate reads the user id, type and
 * insert flag before super.onCreate, and the view model factory and the background and spacing
 * choices depend on them. The adapter is built lazily in getAdapter from the view model, and
 * createAdapter only hands back that cached field. After the view is created, two live data
 * streams drive the list: a deleted collection is removed from the adapter in place, and a
 * submitted one triggers a refresh plus an analytics event. A creation event on the event bus also
 * refreshes the list.
 */
package com.gh.gamecenter.collection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.gh.common.exposure.ExposureListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.SpacingItemDecoration;
import com.gh.gamecenter.entity.GamesCollectionEntity;

import app.paging.LoadType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import option.ManageOptionHost;
import history.ManageOption;

import helper.AnalyticsTracker;

import json.JsonBuilder;

public final class GamesCollectionFragment extends ListFragment<GamesCollectionEntity, GamesCollectionViewModel> implements ManageOptionHost {
    public static final String TYPE_HISTORY = "history";    // 浏览记录
    public static final String TYPE_COLLECT = "collect";    // 我的收藏
    public static final String TYPE_USER = "user";    // 个人主页

    private GamesCollectionAdapter mAdapter;
    private String mUserId = "";
    private String mType = "";
    private boolean mInsertGameCollection;

    @Override
    @NonNull
    public SpacingItemDecoration createItemDecoration() {
        // The second flag is true only on the personal page when no collection is being inserted.
        // The last argument is 16dp.
        return new SpacingItemDecoration(false,
                !mInsertGameCollection && TYPE_USER.equals(mType),
                false, false, 0, ExtensionsKt.dpToPx(16.0f));
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if (recyclerView != null) {
            // Repeats the colour choice from onCreate so the colour resource is resolved again for
            // the new mode.
            if (!mInsertGameCollection && TYPE_USER.equals(mType)) {
                recyclerView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(R.color.white, requireContext()));
            } else {
                recyclerView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(R.color.background_space, requireContext()));
            }
            // The decoration at index 0 is swapped for a freshly built one. If the list has none,
            // nothing is added.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
                recyclerView.addItemDecoration(createItemDecoration());
            }
        }
    }

    @NonNull
    @Override
    public GamesCollectionAdapter getAdapter() {
        // Casts viewModel, so the view model must exist before the first call.
        if (mAdapter == null) {
            mAdapter = new GamesCollectionAdapter(requireContext(), ((GamesCollectionViewModel)viewModel));
        }
        return mAdapter;
    }

    @NonNull
    @Override
    public GamesCollectionViewModel createViewModel() {
        // The factory carries the argument values, so they must already be set, as onCreate does
        // before calling super.
        return ViewModelProviders.of(this, new GamesCollectionViewModel.Factory(mUserId, mType, mInsertGameCollection)).get(GamesCollectionViewModel.class);
    }

    @Override
    public boolean shouldSubscribeSync() {
        return true;
    }

    @Nullable
    @Override
    public GamesCollectionAdapter createAdapter() {
        // Stays null until getAdapter has run once.
        return mAdapter;
    }

    @Override
    public void onOptionSelected(@NonNull ManageOption option) {
        // A selected option is dropped if the adapter has not been created yet.
        if (mAdapter != null) {
            mAdapter.setOptionMode(option);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no bundle, both strings fall back to "" and the flag to false. For example, an
        // empty bundle gives mType "" and the background_space colour.
        String userId = arguments != null ? arguments.getString("user_id", "") : null;
        mUserId = userId == null ? "" : userId;
        String type = arguments != null ? arguments.getString("type", "") : null;
        mType = type == null ? "" : type;
        mInsertGameCollection = arguments != null && arguments.getBoolean("insert_game_collection", false);
        // Called only after the fields are set, so anything it triggers that reads them sees the
        // argument values.
        super.onCreate(savedInstanceState);

        if (recyclerView != null) {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            if (!mInsertGameCollection && TYPE_USER.equals(mType)) {
                recyclerView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(
                        R.color.white, requireContext()));
            } else {
                recyclerView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(
                        R.color.background_space, requireContext()));
            }
        }
    }

    // 新建游戏单成功后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NonNull EBReuse changed) {
        // Other EBReuse types are ignored.
        if ("createGameCollectionSuccess".equals(changed.getType())) {
            viewModel.loadData(LoadType.REFRESH);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((GamesCollectionViewModel)viewModel).getDeletedLiveData()
                .observe(getViewLifecycleOwner(), gamesCollectionEntity -> {
                    // The index stays -1 when the adapter or list is missing or the entity is not
                    // found. Nothing is then removed or notified, but the toast still shows.
                    int index = -1;
                    if (mAdapter != null && mAdapter.getEntityList() != null) {
                        index = mAdapter.getEntityList().indexOf(gamesCollectionEntity);
                    }
                    if (mAdapter != null && mAdapter.getEntityList() != null && index >= 0) {
                        mAdapter.getEntityList().remove(index);
                    }
                    // An emptied list switches to the empty state instead of animating the single
                    // removal.
                    if (mAdapter != null && mAdapter.getEntityList() != null && mAdapter.getEntityList().isEmpty()) {
                        showEmpty();
                    } else if (mAdapter != null && index >= 0) {
                        mAdapter.notifyItemRemoved(index);
                    }
                    showToast("删除成功");
                });

        ((GamesCollectionViewModel)viewModel).getSubmittedLiveData()
                .observe(getViewLifecycleOwner(), gamesCollectionEntity -> {
                    viewModel.loadData(LoadType.REFRESH);
                    // The path stays empty when mType matches none of the three modes.
                    String path = "";
                    switch (mType) {
                        case TYPE_USER: {
                            path = "个人主页";
                            break;
                        }
                        case TYPE_COLLECT: {
                            path = "我的收藏";
                            break;
                        }
                        case TYPE_HISTORY: {
                            path = "浏览记录";
                        }
                    }

                    // The event payload carries the fields that ContributeJsonBuilder writes.
                    AnalyticsTracker.trackEvent("GameCollectContributeSuccess",
                            JsonBuilder.json(new ContributeJsonBuilder(path, gamesCollectionEntity)));
                });

        // getAdapter creates the adapter here if no earlier call has built it.
        recyclerView.addOnScrollListener(new ExposureListener(this, getAdapter()));
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // On the personal page, the list is made visible again after the base empty state is
        // shown.
        if (TYPE_USER.equals(mType)) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailed() {
        super.showFailed();
        if (TYPE_USER.equals(mType)) {
            recyclerView.setVisibility(View.VISIBLE);
            // Only a non-null failed layout gets the background colour.
            if (failedLayout != null) {
                failedLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_space));
            }
        }
    }
}
