/*
 * Shows the user results of a search as a list that loads on demand rather than at creation. The
 * keyword and search type come from a SearchLocationViewModel shared with the parent fragment when
 * there is one. Each pair it publishes goes through updateSearch, which stores the pair and asks
 * FollowersViewModel to search. The adapter is built once and reports result taps to two analytics
 * sinks using the current keyword and type. Follow events from EventBus flip the follow state of
 * the matching row.
 */
package forum.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.MeEntity;

import app.tracking.SensorsBridge;

import java.util.Iterator;
import java.util.List;

import app.analytics.EventLogUtils;

import app.crash.GlobalActivityState;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.paging.BaseListAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import search2.SearchLocationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserSearchListFragment extends ListFragment<FollowersOrFansEntity, FollowersViewModel> {
    /**
     * Built on the first getAdapter call and reused afterwards; it stays null until then, and
     * onEventMainThread allows for that.
     */
    @Nullable
    public UserSearchListAdapter adapter;
    /**
     * Taken from the key_is_auto_load argument in onCreate, or true when that is absent; it
     * decides whether onLazyLoad searches straight away.
     */
    public boolean autoLoad;
    @NotNull
    public final Lazy searchViewModel;
    /**
     * Starts as the value of SearchType.DEFAULT and is replaced by updateSearch; click reports
     * read it at tap time.
     */
    @NotNull
    public String searchType;
    /**
     * Starts empty and changes together with searchType.
     */
    @NotNull
    public String searchKey;

    // Shares the search view model with the parent fragment when there is one.
    private final class OwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        OwnerProducer() {
            super(0);
        }

        @Override
        @NotNull
        public final ViewModelStoreOwner invoke() {
            Fragment parentFragment = UserSearchListFragment.this.getParentFragment();
            // Returning the parent gives both fragments the same view model instance, while a
            // fragment with no parent keeps its own.
            return parentFragment != null ? parentFragment : UserSearchListFragment.this;
        }
    }

    // Applies a (keyword, search type) pair published by the search view model.
    private final class PairCallback extends Lambda<Unit> implements Function1<Pair<String, String>, Unit> {
        PairCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Pair<String, String> pair) {
            String keyword = pair.component1();
            String type = pair.component2();
            // The pair holds the keyword first and then the type, the same order as updateSearch's
            // parameters.
            UserSearchListFragment.this.updateSearch(keyword, type);
            return Unit.INSTANCE;
        }
    }

    public UserSearchListFragment() {
        final Function0 function0 = new OwnerProducer();
        // No factory producer is passed, so the owner's default factory creates the view model.
        this.searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchLocationViewModel.class), new ViewModelStoreProducer(function0), null);
        this.searchKey = "";
        this.searchType = SearchType.DEFAULT.getValue();
        this.autoLoad = true;
    }

    public final SearchLocationViewModel getSearchViewModel() {
        return (SearchLocationViewModel) this.searchViewModel.getValue();
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // Returning false leaves the first load to onLazyLoad.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        boolean autoLoad = true;
        if (arguments != null) {
            // Read before super.onCreate, so the value is already in place while the base class
            // sets up.
            autoLoad = arguments.getBoolean("key_is_auto_load", true);
        }
        this.autoLoad = autoLoad;
        super.onCreate(bundle);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if (this.recyclerView != null) {
            // Reapplies ui_surface so the list and the empty view match the new mode.
            this.recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
        }
        if (this.emptyLayout != null) {
            this.emptyLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
        }
    }

    @Override
    @NotNull
    public BaseListAdapter<?> getAdapter() {
        UserSearchListAdapter userSearchListAdapter = this.adapter;
        // requireContext throws when the fragment is detached, and the null checks throw if
        // entrance or viewModel is still null.
        if (userSearchListAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            String entrance = this.entrance;
            Intrinsics.checkNotNullExpressionValue(entrance, "mEntrance");
            FollowersViewModel followersViewModel = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(followersViewModel, "mListViewModel");
            UserSearchListAdapter newAdapter = new UserSearchListAdapter(requireContext, entrance, followersViewModel, new Function3<String, String, Integer, Unit>() {
                @Override
                public Unit invoke(String userId, String name, Integer position) {
                    // Bridge that unboxes the Integer position for the typed overload.
                    invoke(userId, name, position.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull String userId, @NotNull String name, int i) {
                    Intrinsics.checkNotNullParameter(userId, "userId");
                    Intrinsics.checkNotNullParameter(name, "name");
                    SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
                    String pageName = GlobalActivityState.getTopPage().getPageName();
                    String pageId = GlobalActivityState.getTopPage().getPageId();
                    String sourceTag = UserSearchListFragment.this.viewModel.getSourceTag();
                    String typeName = SearchActivity.getSearchTypeLabel(UserSearchListFragment.this.searchType);
                    // Sends two reports: the first gets the zero-based position and the event log
                    // gets i + 1, so the third row reports 2 and 3.
                    sensorsBridge.reportUserSearchResultClick(pageName, pageId, sourceTag, UserSearchListFragment.this.searchKey, typeName, userId, i);
                    EventLogUtils.logSearchUserClick(SearchType.Companion.parse(UserSearchListFragment.this.searchType).toChinese(), UserSearchListFragment.this.searchKey, userId, name, i + 1, UserSearchListFragment.this.viewModel.getSourceTag());
                }
            });
            this.adapter = newAdapter;
            userSearchListAdapter = newAdapter;
        }
        return userSearchListAdapter;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (this.recyclerView != null) {
            // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll effect.
            this.recyclerView.setOverScrollMode(2);
        }
        if (this.recyclerView != null) {
            this.recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
        }
        if (this.emptyLayout != null) {
            this.emptyLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // When autoLoad is false nothing is fetched here, and results wait for a keyword pair.
        if (this.autoLoad) {
            FollowersViewModel followersViewModel = this.viewModel;
            if (followersViewModel != null) {
                followersViewModel.search(this.searchKey, this.searchType);
            }
        }
        LiveData<Pair<String, String>> keywordType = getSearchViewModel().getKeywordType();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final Function1 callback = new PairCallback();
        // Bound to the view lifecycle, so the observer goes away with the view. LiveData hands
        // over its latest pair once the observer is active, which can run updateSearch right after
        // the search above.
        keywordType.observe(viewLifecycleOwner, value -> callback.invoke(value));
    }

    @Override
    @NotNull
    public FollowersViewModel createViewModel() {
        Activity activity = getActivity();
        Intent intent;
        String stringExtra;
        // Falls back to an empty tag when the activity, its intent or the source_entrance extra is
        // missing.
        if (activity == null || (intent = activity.getIntent()) == null || (stringExtra = intent.getStringExtra("source_entrance")) == null) {
            stringExtra = "";
        }
        // Scoped to this fragment, unlike the shared search view model.
        FollowersViewModel followersViewModel = ViewModelProviders.of(this, null).get(FollowersViewModel.class);
        // Both click reports read this tag back.
        followersViewModel.setSourceTag(stringExtra);
        return followersViewModel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@Nullable EBUserFollow event) {
        MeEntity me;
        UserSearchListAdapter userSearchListAdapter = this.adapter;
        List<FollowersOrFansEntity> list = userSearchListAdapter != null ? userSearchListAdapter.getItems() : null;
        // Scans the adapter items for the one whose idText equals the event's user id; e.g. ids a,
        // b, c with user b give index 1, and no match gives -1.
        int position = 0;
        if (list != null) {
            Iterator<FollowersOrFansEntity> it = list.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (Intrinsics.areEqual(it.next().getIdText(), event != null ? event.getUserId() : null)) {
                    break;
                } else {
                    index++;
                }
            }
            position = index;
        }
        UserSearchListAdapter currentAdapter = this.adapter;
        List<FollowersOrFansEntity> items = currentAdapter != null ? currentAdapter.getItems() : null;
        // A negative position skips the item lookup.
        FollowersOrFansEntity item = items != null && position >= 0 ? items.get(position) : null;
        if (!(item == null || (me = item.getMeValue()) == null)) {
            // A null event sets the follower flag to false.
            me.setFollower(event != null ? event.isFollow() : false);
        }
        RecyclerView.Adapter listAdapter = this.adapter;
        if (listAdapter != null) {
            // Redraws the row at the found position so it shows the new follow state.
            listAdapter.notifyItemChanged(position);
        }
    }

    public final void updateSearch(@NotNull String searchKey, @NotNull String searchType) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        // Stored first so later click reports use the new keyword and type; a search then runs if
        // the view model exists.
        this.searchKey = searchKey;
        this.searchType = searchType;
        FollowersViewModel followersViewModel = this.viewModel;
        if (followersViewModel != null) {
            followersViewModel.search(searchKey, searchType);
        }
    }
}
