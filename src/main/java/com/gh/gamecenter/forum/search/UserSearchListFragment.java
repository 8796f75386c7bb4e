/*
 * Shows user search results in a lazily loaded list. It runs searches either from its own stored
 * key or from search metadata that a SearchTabViewModel delivers. That SearchTabViewModel is
 * shared through the parent fragment's store when there is one. Row clicks are reported to two
 * trackers. Follow and unfollow are sent by the view model, and their results come back as
 * EBUserFollow events that change the followed flag of the matching row in place.
 */
package com.gh.gamecenter.forum.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.common.baselist.LazyListFragment;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.search.viewmodel.SearchTabViewModel;

import app.crash.GlobalActivityState;

import app.analytics.EventTracker;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import y9.TrackHelper;
import helper.AnalyticsTracker;

@SourceDebugExtension({"SMAP\nUserSearchListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UserSearchListFragment.kt\ncom/gh/gamecenter/forum/search/UserSearchListFragment\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 5 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,110:1\n57#2,2:111\n1#3:113\n124#4,4:114\n350#5,7:118\n*S KotlinDebug\n*F\n+ 1 UserSearchListFragment.kt\ncom/gh/gamecenter/forum/search/UserSearchListFragment\n*L\n25#1:111,2\n59#1:114,4\n100#1:118,7\n*E\n"})
public final class UserSearchListFragment extends LazyListFragment<FollowersOrFansEntity, UserSearchListViewModel> {
    // Created on the first getAdapter call and reused afterwards; onEventMainThread reads its data
    // to find the row to refresh.
    @Nullable
    public UserSearchListAdapter adapter;
    // Read from the arguments in onCreate. When true, onAfterLazyLoad runs a search with the
    // current key as soon as lazy loading finishes.
    public boolean isAutoLoad;
    @NotNull
    public final Lazy<SearchTabViewModel> searchTabViewModelDelegate;
    // Last key passed to applySearch, kept for the initial auto search and for click tracking; it
    // stays empty until applySearch runs.
    @NotNull
    public String searchKey = "";
    @NotNull
    public String searchType = SearchType.DEFAULT.getValue();

    public UserSearchListFragment() {
        // The search tab ViewModel lives in the parent fragment when there is one
        Function0<ViewModelStoreOwner> ownerProducer = () -> {
            Fragment parentFragment = getParentFragment();
            return parentFragment == null ? this : parentFragment;
        };
        // Each time the lazy value is first read, ViewModelStoreProvider calls ownerProducer, so
        // the instance comes from the parent's store. Other fragments using that same store
        // therefore get the same SearchTabViewModel.
        this.searchTabViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTabViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
        this.isAutoLoad = true;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ViewGroup recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Colors are read from resources again here so the backgrounds follow the new night
            // mode; onFirstVisible applies the same resource.
            recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        }
        LinearLayout linearLayout = this.noDataView;
        if (linearLayout != null) {
            linearLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        }
    }

    @Override
    @NotNull
    public ListAdapter<?> getAdapter() {
        UserSearchListAdapter userSearchListAdapter = this.adapter;
        if (userSearchListAdapter != null) {
            // Returning the cached adapter keeps the rows already loaded; building a new one on
            // every call would drop them.
            return userSearchListAdapter;
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        String str = this.mEntrance;
        Intrinsics.checkNotNullExpressionValue(str, "mEntrance");
        BaseListViewModel baseListViewModel = this.mListViewModel;
        Intrinsics.checkNotNullExpressionValue(baseListViewModel, "mListViewModel");
        // The click handler sends the zero-based position to TrackHelper and position + 1 to
        // AnalyticsTracker, so a tap on the first row reports 0 and 1 respectively.
        UserSearchListAdapter userSearchListAdapter2 = new UserSearchListAdapter(requireContext, str, (UserSearchListViewModel) baseListViewModel, (userId, name, position) -> {
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(name, "name");
            TrackHelper.INSTANCE.trackSearchUserClick(GlobalActivityState.getInstance().getPageName(), GlobalActivityState.getInstance().getPageId(),
                    ((UserSearchListViewModel) this.mListViewModel).getEntrance(), this.searchKey,
                    SearchActivity.Companion.getSearchTypeName(this.searchType), userId, position);
            AnalyticsTracker.logUserSearchClick(SearchType.Companion.fromValue(this.searchType).toChinese(), this.searchKey, userId, name,
                    position + 1, ((UserSearchListViewModel) this.mListViewModel).getEntrance());
            return Unit.INSTANCE;
        });
        this.adapter = userSearchListAdapter2;
        return userSearchListAdapter2;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    // Stores the key and type even before the view model exists; in that case only the fields
    // change, and onAfterLazyLoad uses them later when isAutoLoad is true.
    public final void applySearch(@NotNull String searchKey, @NotNull String searchType) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.searchKey = searchKey;
        this.searchType = searchType;
        UserSearchListViewModel listViewModel = this.mListViewModel;
        if (listViewModel != null) {
            listViewModel.search(searchKey, searchType);
        }
    }

    @Override
    @NotNull
    public UserSearchListViewModel createViewModel() {
        Intent intent;
        String stringExtra;
        Activity activity = getActivity();
        // The entrance is the host activity's "source_entrance" extra; it falls back to an empty
        // string when there is no activity, no intent or no such extra.
        if (activity == null || (intent = activity.getIntent()) == null || (stringExtra = intent.getStringExtra("source_entrance")) == null) {
            stringExtra = "";
        }
        // Scoped to this fragment itself, unlike SearchTabViewModel, which is scoped to the
        // parent.
        UserSearchListViewModel viewModel = ViewModelProviders.of(this, null).get(UserSearchListViewModel.class);
        viewModel.setEntrance(stringExtra);
        return viewModel;
    }

    @Override
    public boolean shouldAutoLoad() {
        // In this fragment, loading is started only through search() calls, from applySearch or
        // from onAfterLazyLoad.
        return false;
    }

    public final SearchTabViewModel getSearchTabViewModel() {
        Lazy<SearchTabViewModel> lazy = this.searchTabViewModelDelegate;
        return (SearchTabViewModel) lazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        // Defaults to true when there are no arguments or the key is absent. The flag is set
        // before super.onCreate runs.
        this.isAutoLoad = arguments != null ? arguments.getBoolean("key_is_auto_load", true) : true;
        super.onCreate(bundle);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        ViewGroup recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow effect.
            recyclerView.setOverScrollMode(2);
        }
        ViewGroup recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        }
        LinearLayout linearLayout = this.noDataView;
        if (linearLayout != null) {
            linearLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        }
    }

    @Override
    public void onAfterLazyLoad() {
        super.onAfterLazyLoad();
        // When nothing was applied earlier, this searches with the initial empty key and default
        // type.
        if (this.isAutoLoad) {
            UserSearchListViewModel listViewModel = this.mListViewModel;
            if (listViewModel != null) {
                listViewModel.search(this.searchKey, this.searchType);
            }
        }
        LiveData<Pair<String, String>> searchMetaLive = getSearchTabViewModel().getSearchMetaLive();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed. LiveData also sends the latest stored pair once the observer becomes active,
        // which runs applySearch with metadata that was set before this fragment was shown.
        searchMetaLive.observe(viewLifecycleOwner, pair -> applySearch(pair.component1(), pair.component2()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@Nullable EBUserFollow eBUserFollow) {
        int index;
        List<FollowersOrFansEntity> data;
        UserSearchListAdapter userSearchListAdapter = this.adapter;
        if (userSearchListAdapter != null && (data = userSearchListAdapter.getData()) != null) {
            index = 0;
            Iterator<FollowersOrFansEntity> it = data.iterator();
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(it.next().getUserId(), eBUserFollow != null ? eBUserFollow.getUserId() : null)) {
                    break;
                }
                index++;
            }
        } else {
            // With no adapter or no data, the index falls to 0; the null checks below then skip
            // the entity update.
            index = 0;
        }
        // The followed user is not among the results
        if (index < 0) {
            return;
        }
        MeEntity meEntity = null;
        UserSearchListAdapter userSearchListAdapter2 = this.adapter;
        if (userSearchListAdapter2 != null) {
            List<FollowersOrFansEntity> list = userSearchListAdapter2.getData();
            if (list != null) {
                // The index was found in this same list on the main thread, so it is within range
                // here.
                FollowersOrFansEntity entity = list.get(index);
                if (entity != null) {
                    meEntity = entity.getMeEntity();
                }
            }
        }
        if (meEntity != null) {
            // A null event counts as unfollowed.
            meEntity.setFollowed(eBUserFollow != null ? eBUserFollow.isFollow() : false);
        }
        UserSearchListAdapter userSearchListAdapter3 = this.adapter;
        if (userSearchListAdapter3 != null) {
            // Only the changed row is rebound, not the whole list.
            userSearchListAdapter3.notifyItemChanged(index);
        }
    }
}
