/*
 * Shows game search results in a list and reruns the search whenever the shared tab view model
 * publishes a new key and type. It also drives a floating request menu that slides in and out as
 * the list scrolls. The adapter and view model are created lazily and kept in fields that
 * search(), the download and acceleration listeners and the event-bus handlers all update, each
 * checking for null first. Registrations are paired with lifecycle calls: the download listener
 * runs from onResume to onPause, and the state-tracker and accelerator listeners run from
 * onViewCreated to onDestroyView. An empty result appends a clickable ad from the ad config to the
 * empty view.
 */
package com.gh.gamecenter.search;

import searchad.SearchAdParams;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentSearchResultBinding;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.eventbus.EBStartupAcceleration;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.livedata.EventObserver;
import com.gh.gamecenter.minigame.MiniGameSearchResultFragment;
import com.gh.gamecenter.search.viewmodel.SearchTabViewModel;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.AdManager;
import helper.AnalyticsTracker;
import com.gh.common.util.DialogUtils;

import app.paging.LoadType;

import accelerator2.AcceleratorDataHolder;

import java.util.Iterator;
import java.util.Map;

import downloadtracker.DownloadStateTracker;

import app.utils.DensityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import searchdao.LocalSearchDao;
import searchdao.SearchDao;

import com.therouter.TheRouter;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;

import keyboard.KeyboardUtils;

import downloadstate.DownloadState;
import downloadstate.DownloadStateListener;

import app.download4.DownloadManager;

import suggest.SuggestHelper;

import preloadcallback.PreloadCallback;

import preload.PreloadHelper;

public class SearchGameResultFragment extends ListFragment<GameEntity, SearchGameResultViewModel> {
    /**
     * The current keyword. search() sets it only once a call passes the repeat check. onCreate
     * restores it and onSaveInstanceState saves it, and EmptyAdSpan reads it through getSearchKey.
     */
    @NotNull
    public String searchKey = "";
    /**
     * The loading dialog shown while the view model's loading state is true. It is replaced on
     * each new true value and dismissed and cleared in onDestroyView.
     */
    @Nullable
    public Dialog dialog;

    /**
     * Passed to SearchType.fromValue for analytics and to the adapter and view model. search()
     * sets it before the repeat check, so the type changes even when the reload is skipped.
     */
    @NotNull
    public String searchType = "";
    /**
     * True from start to end of either menu slide. While set, it stops updateMenuVisibility from
     * re-showing view d and stops onScrolled from starting another hide.
     */
    public boolean isAnimating;
    /**
     * True while the list is not idle; menu open and close clicks are ignored during that time.
     */
    public boolean isScrolling;

    // Whether the result list loads automatically after initializing, default is true
    public boolean autoLoad = true;

    // The tab view model is shared with the parent fragment when there is one
    @NotNull
    public final Lazy searchTabLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTabViewModel.class), new OwnerStoreProducer(new Function0<ViewModelStoreOwner>() {
        @Override
        @NotNull
        public final ViewModelStoreOwner invoke() {
            // getParentFragment is null when this fragment sits directly in an activity, and then
            // this fragment's own store is used.
            Fragment parentFragment = SearchGameResultFragment.this.getParentFragment();
            return parentFragment == null ? SearchGameResultFragment.this : parentFragment;
        }
    }), null);
    /**
     * Holds the key and the millisecond time of the last search that was not skipped. It starts at
     * time 0, so even an empty first key passes the 300 ms repeat check.
     */
    @NotNull
    public Pair<String, Long> lastSearch = new Pair<>("", 0L);

    @Override
    @NotNull
    public RelativeLayout createCustomView() {
        // The binding root is the whole view tree of this fragment, and reading it inflates the
        // binding on first access.
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * The first call inflates the layout through the binding lazy. Later calls return the same
     * binding, so every getBinding() view reference in this class points into one tree.
     */
    public final FragmentSearchResultBinding getBinding() {
        return (FragmentSearchResultBinding) this.binding.getValue();
    }

    /**
     * Both fields are set only by initMenuAnimations. Until then they are null, and hideMenu and
     * showMenu throw an uninitialized-property exception.
     */
    public Animation showAction;
    public Animation hideAction;

    /**
     * Null until getAdapter first runs, which is why the listeners and event handlers check it
     * before use.
     */
    @Nullable
    public SearchGameResultAdapter adapter;
    // The first scroll event shows the floating menu unless the end of the list is already visible
    public boolean scrollCheckPending = true;
    @NotNull
    public final Lazy binding = LazyKt.lazy(new Function0<FragmentSearchResultBinding>() {
        @Override
        public final FragmentSearchResultBinding invoke() {
            return FragmentSearchResultBinding.inflate(getLayoutInflater());
        }
    });

    @NotNull
    public final String getSearchKey() {
        return this.searchKey;
    }

    /**
     * Resolved through searchTabLazy, so when there is a parent fragment the instance lives in the
     * parent's store and is shared with it.
     */
    public final SearchTabViewModel getSearchTabViewModel() {
        return (SearchTabViewModel) this.searchTabLazy.getValue();
    }

    /**
     * Shows or hides view d from the list's position. If the last item is not visible, view d is
     * shown unless a slide is running. If the last item is visible, no more than 50 dp past the
     * list's bottom, and the adapter reports its end reached, view d is hidden. Every other case
     * shows it. Both the layout manager and the adapter must already exist, or checkNotNull
     * throws.
     */
    public final void updateMenuVisibility(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        Intrinsics.checkNotNull(linearLayoutManager);
        int iFindLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        SearchGameResultAdapter searchGameResultAdapter = this.adapter;
        Intrinsics.checkNotNull(searchGameResultAdapter);
        if (iFindLastVisibleItemPosition != searchGameResultAdapter.getItemCount() - 1) {
            if (this.isAnimating) {
                return;
            }
            getBinding().d.setVisibility(0);
            return;
        }
        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
        Intrinsics.checkNotNull(linearLayoutManager2);
        View viewFindViewByPosition = linearLayoutManager2.findViewByPosition(iFindLastVisibleItemPosition);
        // Example: the list bottom is 2000 px, the last item bottom is 2100 px, and 50 dp is 150
        // px at density 3. Then 2000 − 2100 = −100 > −150, so view d is hidden when the end is
        // reached. At an item bottom of 2200 px, −200 fails the test and view d stays visible.
        if (viewFindViewByPosition != null && recyclerView.getBottom() - viewFindViewByPosition.getBottom() > -DensityUtils.dpToPx(50.0f)) {
            SearchGameResultAdapter searchGameResultAdapter2 = this.adapter;
            if (searchGameResultAdapter2 != null && searchGameResultAdapter2.isEndReached()) {
                getBinding().d.setVisibility(8);
                return;
            }
        }
        getBinding().d.setVisibility(0);
    }

    /**
     * Builds both slides, each 300 ms long. Show moves the view from one own width to the right
     * into place, and hide moves it back out. Both listeners set isAnimating on start and clear it
     * on end, and they swap views d, b, h, m, n and e around the slide. This must run before
     * hideMenu or showMenu; onViewCreated calls it.
     */
    public final void initMenuAnimations() {
        // Type 1 is Animation.RELATIVE_TO_SELF, so 1.0f means one full width of the animated view.
        this.showAction = new TranslateAnimation(1, 1.0f, 1, 0.0f, 1, 0.0f, 1, 0.0f);
        Animation animation = this.showAction;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShowAction");
            animation = null;
        }
        animation.setDuration(300L);
        Animation animation2 = this.showAction;
        if (animation2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShowAction");
            animation2 = null;
        }
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(@Nullable Animation animation3) {
                SearchGameResultFragment.this.isAnimating = false;
                SearchGameResultFragment.this.getBinding().d.setVisibility(8);
                TextView textView = SearchGameResultFragment.this.getBinding().m;
                final SearchGameResultFragment searchGameResultFragment = SearchGameResultFragment.this;
                // View m appears 100 ms and view n 130 ms after the show slide ends, so the two
                // appear one after the other rather than together.
                textView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        searchGameResultFragment.getBinding().m.setVisibility(0);
                    }
                }, 100L);

                TextView textView2 = SearchGameResultFragment.this.getBinding().n;
                final SearchGameResultFragment searchGameResultFragment2 = SearchGameResultFragment.this;
                textView2.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        searchGameResultFragment2.getBinding().n.setVisibility(0);
                    }
                }, 130L);
            }

            @Override
            public void onAnimationRepeat(@Nullable Animation animation3) {
            }

            @Override
            public void onAnimationStart(@Nullable Animation animation3) {
                SearchGameResultFragment.this.isAnimating = true;
                SearchGameResultFragment.this.getBinding().d.setBackground(null);
                // Views b and h switch to their open state as soon as the show slide starts,
                // before it ends 300 ms later.
                SearchGameResultFragment.this.getBinding().b.setVisibility(0);
                SearchGameResultFragment.this.getBinding().h.setImageResource(R.drawable.ic_search_menu_selected);
            }
        });
        this.hideAction = new TranslateAnimation(1, 0.0f, 1, 1.0f, 1, 0.0f, 1, 0.0f);
        Animation animation3 = this.hideAction;
        if (animation3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHideAction");
            animation3 = null;
        }
        animation3.setDuration(300L);
        Animation animation4 = this.hideAction;
        if (animation4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHideAction");
            animation4 = null;
        }
        animation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(@Nullable Animation animation5) {
                SearchGameResultFragment.this.isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(@Nullable Animation animation5) {
            }

            @Override
            public void onAnimationStart(@Nullable Animation animation5) {
                SearchGameResultFragment.this.isAnimating = true;
                SearchGameResultFragment.this.getBinding().d.setVisibility(0);
                // INVISIBLE (4) rather than GONE keeps views m and n taking up layout space while
                // the menu slides out.
                SearchGameResultFragment.this.getBinding().n.setVisibility(4);
                SearchGameResultFragment.this.getBinding().m.setVisibility(4);
                RelativeLayout relativeLayout = SearchGameResultFragment.this.getBinding().d;
                final SearchGameResultFragment searchGameResultFragment = SearchGameResultFragment.this;
                // The switch back to the closed look waits 200 ms, so it lands inside the 300 ms
                // hide slide. View e is set GONE at that point; showMenu makes it visible again.
                relativeLayout.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        searchGameResultFragment.getBinding().b.setVisibility(8);
                        searchGameResultFragment.getBinding().d.setBackgroundResource(R.drawable.bg_search_menu);
                        searchGameResultFragment.getBinding().h.setImageResource(R.drawable.ic_search_menu_unselect);
                        searchGameResultFragment.getBinding().e.setVisibility(8);
                    }
                }, 200L);
            }
        });
    }

    @Override
    @NotNull
    public SearchGameResultAdapter getAdapter() {
        // Created only once per fragment instance. Later calls return the same adapter, so
        // search() updates keyword and type on it through setters instead of rebuilding it.
        if (this.adapter == null) {
            Context contextRequireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            FragmentActivity activity = getActivity();
            SearchActivity searchActivity = activity instanceof SearchActivity ? (SearchActivity) activity : null;
            // Uses the host SearchActivity's dao when the host is one and returns a non-null dao.
            // Otherwise a new LocalSearchDao is built on this fragment's context.
            SearchDao dao = searchActivity != null ? searchActivity.getDao() : null;
            if (dao == null) {
                dao = new LocalSearchDao(requireContext());
            }
            Object obj = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(obj, "mListViewModel");
            SearchGameResultViewModel searchGameResultViewModel = (SearchGameResultViewModel) obj;
            String str = this.mEntrance;
            Intrinsics.checkNotNullExpressionValue(str, "mEntrance");
            String str2 = this.searchType;
            String sourceEntrance = this.viewModel.getSourceEntrance();
            SearchGameResultAdapter searchGameResultAdapter = new SearchGameResultAdapter(contextRequireContext, this, dao, searchGameResultViewModel, str, str2, sourceEntrance);
            // The adapter starts with the current key; each search() that passes the repeat check
            // replaces it.
            searchGameResultAdapter.setKeyword(this.searchKey);
            this.adapter = searchGameResultAdapter;
        }
        SearchGameResultAdapter searchGameResultAdapter2 = this.adapter;
        Intrinsics.checkNotNull(searchGameResultAdapter2);
        return searchGameResultAdapter2;
    }

    @Override
    @NotNull
    public SearchGameResultViewModel createViewModel() {
        // ViewModelProviders.of scopes the view model to this fragment. The factory's key, type
        // and source entrance therefore count only when the fragment's store has no instance yet;
        // later calls return the stored one.
        HaloApp appInstance = HaloApp.getInstance();
        Intrinsics.checkNotNullExpressionValue(appInstance, "getInstance(...)");
        String str = this.searchKey;
        SearchAdParams searchAdParams = new SearchAdParams(null, null, null, null, 15, null);
        String str2 = this.searchType;
        Activity activity = getActivity();
        String stringExtra = "";
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // Reads source_entrance from the hosting activity's intent. It becomes an empty
                // string when there is no activity, no intent or no such extra.
                String stringExtra2 = intent.getStringExtra("source_entrance");
                if (stringExtra2 != null) {
                    stringExtra = stringExtra2;
                }
            }
        }
        return (SearchGameResultViewModel) ViewModelProviders.of(this, new SearchGameResultViewModel.Factory(appInstance, str, true, searchAdParams, str2, stringExtra)).get(SearchGameResultViewModel.class);
    }

    public final void setSearchKey(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.searchKey = str;
    }

    /**
     * Applies a new key and type. Type and key reach the adapter and view model first, then the
     * repeat check may stop the call. Otherwise the key is recorded, the adapter keyword and
     * shown-ad ids and the view model's subject items are reset, and a REFRESH load starts. The
     * null checks let this run before the adapter or view model exists.
     */
    public final void search(@NotNull String key, @NotNull String type) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        this.searchType = type;
        SearchGameResultAdapter searchGameResultAdapter = this.adapter;
        if (searchGameResultAdapter != null) {
            searchGameResultAdapter.setType(type);
        }
        SearchGameResultViewModel searchGameResultViewModel = (SearchGameResultViewModel) this.viewModel;
        if (searchGameResultViewModel != null) {
            searchGameResultViewModel.updateSearchKey(key, type);
        }
        // The same key searched again within 300 ms is ignored
        if (Intrinsics.areEqual(key, this.lastSearch.getFirst()) && System.currentTimeMillis() - this.lastSearch.getSecond().longValue() < 300) {
            return;
        }
        // Example: "abc" at t=1000 runs and records (abc, 1000). "abc" again at t=1200 is skipped,
        // because 200 < 300. At t=1400 it runs, since 400 is measured from the last recorded 1000.
        this.lastSearch = new Pair<>(key, Long.valueOf(System.currentTimeMillis()));
        this.searchKey = key;
        SearchGameResultAdapter searchGameResultAdapter2 = this.adapter;
        if (searchGameResultAdapter2 != null) {
            searchGameResultAdapter2.setKeyword(key);
        }
        SearchGameResultAdapter searchGameResultAdapter3 = this.adapter;
        if (searchGameResultAdapter3 != null) {
            // Shown-ad ids and subject items are cleared before the refresh, so the new result set
            // does not carry that state over from the previous key.
            searchGameResultAdapter3.clearShownAdIds();
        }
        SearchGameResultViewModel searchGameResultViewModel2 = (SearchGameResultViewModel) this.viewModel;
        if (searchGameResultViewModel2 != null) {
            searchGameResultViewModel2.clearSubjectItems();
        }
        ListViewModel listViewModel = (ListViewModel) this.viewModel;
        if (listViewModel != null) {
            listViewModel.loadData(LoadType.REFRESH);
        }
    }

    /**
     * With hide true, this only sets the text view to GONE. Otherwise it shows the view and, if
     * the ad config has a "search_empty" entry, replaces its text with the ad text made clickable
     * through EmptyAdSpan. With no ad config the view keeps its existing text. A null text view is
     * tolerated throughout.
     */
    public final void showEmptyView(@Nullable TextView textView, boolean hide) {
        if (hide) {
            if (textView == null) {
                return;
            }
            textView.setVisibility(8);
            return;
        }
        if (textView != null) {
            textView.setVisibility(0);
        }
        SettingsEntity.AD adConfig = AdManager.INSTANCE.getAdConfig("search_empty");
        if (adConfig == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(adConfig.getText());
        EmptyAdSpan emptyAdSpan = new EmptyAdSpan(adConfig, this);
        String string = spannableString.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // The span runs from where the ad text occurs in itself to the end, so it covers the whole
        // string. For "abc", indexOf gives 0 and the span covers 0 to 3. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(emptyAdSpan, StringsKt.indexOf((CharSequence) string, adConfig.getText(), 0, false), spannableString.length(), 33);
        if (textView != null) {
            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (textView == null) {
            return;
        }
        textView.setText(spannableString);
    }

    /**
     * hideMenu needs initMenuAnimations to have run first; the slide's listener does the view
     * swaps and clears isAnimating when it ends.
     */
    public final void hideMenu() {
        RelativeLayout relativeLayout = getBinding().e;
        Animation animation = this.hideAction;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHideAction");
            animation = null;
        }
        relativeLayout.startAnimation(animation);
    }

    public final void showMenu() {
        RelativeLayout relativeLayout = getBinding().e;
        Animation animation = this.showAction;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShowAction");
            animation = null;
        }
        // View e is made visible right after its slide starts, so it appears from the slide's
        // offset rather than in place.
        relativeLayout.startAnimation(animation);
        getBinding().e.setVisibility(0);
    }

    /**
     * Shows the download tip for an entity whose row is on screen. It scans the adapter's position
     * map for a key that contains the package name, and stops at the first such key whose position
     * has a laid-out view. Off-screen matches show nothing. An empty package name matches every
     * key, since every string contains "".
     */
    public final void refreshDownloadItem(@NotNull DownloadEntity downloadEntity) {
        Map<String, Integer> positionMap;
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        SearchGameResultAdapter searchGameResultAdapter = this.adapter;
        if (searchGameResultAdapter == null || (positionMap = searchGameResultAdapter.getPositionMap()) == null) {
            return;
        }
        for (Map.Entry<String, Integer> entry : positionMap.entrySet()) {
            String key = entry.getKey();
            String packageName = downloadEntity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            if (StringsKt.contains((CharSequence) key, (CharSequence) packageName, false)) {
                if (this.layoutManager.findViewByPosition(entry.getValue().intValue()) != null) {
                    DialogUtils.showDownloadTip(requireContext(), downloadEntity);
                    return;
                }
            }
        }
    }

    /**
     * Dispatches the six views registered in onViewCreated by view id. Menu open and close are
     * ignored mid-scroll. The request buttons hide the keyboard, log an event and open the
     * suggestion form prefilled with a request prefix plus the current search key.
     */
    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == R.id.container_menu_close) {
            if (this.isScrolling) {
                return;
            }
            AnalyticsTracker.trackEvent("open_floating_window", "搜索页", this.searchKey, SearchType.Companion.fromValue(this.searchType).toChinese());
            showMenu();
            return;
        }
        if (id == R.id.container_menu_open) {
            if (this.isScrolling) {
                return;
            }
            AnalyticsTracker.trackEvent("close_floating_window", "搜索页", this.searchKey, SearchType.Companion.fromValue(this.searchType).toChinese());
            hideMenu();
            return;
        }
        if (id == R.id.reuse_no_data_skip_function_tv) {
            KeyboardUtils.hideKeyboard(requireActivity());
            AnalyticsTracker.trackEvent("ask_more_func", "搜索页", this.searchKey, SearchType.Companion.fromValue(this.searchType).toChinese());
            // The empty-view request buttons leave the menu alone. The floating-menu versions
            // below also call hideMenu and log a different source label.
            SuggestHelper.openSuggest(getContext(), SuggestType.FUNCTION, "", "求功能：" + this.searchKey);
            return;
        }
        if (id == R.id.reuse_no_data_skip_game_tv) {
            KeyboardUtils.hideKeyboard(requireActivity());
            AnalyticsTracker.trackEvent("ask_more_games", "搜索页", this.searchKey, SearchType.Companion.fromValue(this.searchType).toChinese());
            SuggestHelper.openSuggest(getContext(), SuggestType.UPDATE, "", "求游戏：" + this.searchKey);
            return;
        }
        if (id == R.id.seek_function_btn) {
            KeyboardUtils.hideKeyboard(requireActivity());
            AnalyticsTracker.trackEvent("ask_more_func", " 搜索页-悬浮按钮", this.searchKey, SearchType.Companion.fromValue(this.searchType).toChinese());
            SuggestHelper.openSuggest(getContext(), SuggestType.FUNCTION, "", "求功能：" + this.searchKey);
            hideMenu();
            return;
        }
        if (id == R.id.seek_game_btn) {
            KeyboardUtils.hideKeyboard(requireActivity());
            AnalyticsTracker.trackEvent("ask_more_games", " 搜索页-悬浮按钮", this.searchKey, SearchType.Companion.fromValue(this.searchType).toChinese());
            SuggestHelper.openSuggest(getContext(), SuggestType.UPDATE, "", "求游戏：" + this.searchKey);
            hideMenu();
        }
    }

    /**
     * Obtained through TheRouter and may be null, so each use checks for it.
     */
    @Nullable
    public DownloadStateTracker downloadStateTracker = (DownloadStateTracker) TheRouter.get(DownloadStateTracker.class);
    @NotNull
    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStatusChanged(@NotNull DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            SearchGameResultAdapter searchGameResultAdapter = SearchGameResultFragment.this.adapter;
            if (searchGameResultAdapter != null) {
                searchGameResultAdapter.updateDownloadItem(downloadEntity);
            }
            // Only an unzip failure leads to the download tip, and only when the game's row is on
            // screen.
            if (Intrinsics.areEqual(downloadEntity.getMeta().get("unzip_status"), "FAILURE")) {
                SearchGameResultFragment.this.refreshDownloadItem(downloadEntity);
            }
        }

        @Override
        public void onMetaChanged(@NotNull DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            SearchGameResultAdapter searchGameResultAdapter = SearchGameResultFragment.this.adapter;
            if (searchGameResultAdapter != null) {
                searchGameResultAdapter.updateDownloadItem(downloadEntity);
            }
        }
    };
    @NotNull
    public final DownloadStateListener stateListener = new DownloadStateListener() {
        @Override
        public void onError(int errorCode, @Nullable String errorReason, @Nullable String errorMessage) {
        }

        @Override
        public void onStateChanged(@NotNull DownloadState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            if (state instanceof DownloadState.Pending ? true : state instanceof DownloadState.Failed) {
                SearchGameResultAdapter searchGameResultAdapter = SearchGameResultFragment.this.adapter;
                if (searchGameResultAdapter != null) {
                    searchGameResultAdapter.updateKeyword();
                }
            }
        }
    };

    /**
     * The saved key and type are assigned before super.onCreate, so anything that runs during the
     * superclass's creation sees the restored values. Missing entries become empty strings.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (bundle != null) {
            String string2 = bundle.getString("searchKey");
            if (string2 == null) {
                string2 = "";
            }
            this.searchKey = string2;
            String string3 = bundle.getString("search_type");
            if (string3 == null) {
                string3 = "";
            }
            this.searchType = string3;
        }
        Bundle arguments = getArguments();
        // autoLoad comes from the fragment arguments, defaulting to true, and feeds
        // isInitialLoadEnabled.
        boolean isAutoLoad = arguments != null ? arguments.getBoolean("key_is_auto_load", true) : true;
        this.autoLoad = isAutoLoad;
        super.onCreate(bundle);
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            // Pull-to-refresh is turned off, so new loads come from search() and the initial load.
            swipeRefreshLayout.setEnabled(false);
        }
        getBinding().k.e.setVisibility(0);
        getBinding().k.g.setText("没有找到你的游戏~");
        LinearLayout linearLayout = getBinding().k.d;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        linearLayout.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, contextRequireContext));
    }

    /**
     * Undoes the registrations made in onViewCreated and dismisses any loading dialog, so the
     * dialog does not outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DownloadStateTracker downloadStateTracker = this.downloadStateTracker;
        if (downloadStateTracker != null) {
            downloadStateTracker.unregister(this.stateListener);
        }
        AcceleratorDataHolder.INSTANCE.getInstance().removeListener(this.taskListener);
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Only "delete" statuses reach the adapter; all other download statuses are dropped here.
        if (Intrinsics.areEqual("delete", status.getStatus())) {
            SearchGameResultAdapter searchGameResultAdapter = this.adapter;
            if (searchGameResultAdapter != null) {
                searchGameResultAdapter.onDownloadStatusChanged(status);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed here and re-added in onResume, so the listener is never registered twice.
        DownloadManager.getInstance().removeListener(this.downloadListener);
        // A menu left open when the fragment pauses is slid out, so it is closed on return.
        if (getBinding().e.getVisibility() == 0) {
            hideMenu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.getInstance().addListener(this.downloadListener);
        // The game list cache is cleared on every resume, after the download listener has been
        // re-added.
        this.viewModel.clearGameListCache();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putString("searchKey", this.searchKey);
        outState.putString("search_type", this.searchType);
        outState.putBoolean("key_is_auto_load", this.autoLoad);
    }

    /**
     * Wires clicks, preloading, scroll-driven menu behavior and the search observer. For every
     * class except MiniGameSearchResultFragment, it also sets up the loading dialog, the state
     * tracker and the accelerator listener. initMenuAnimations runs within this same call, before
     * any scroll callback can reach hideMenu.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().k.b.setVisibility(0);
        getBinding().k.c.setVisibility(0);
        // All six views share this fragment as their click listener, and onClick tells them apart
        // by view id.
        Iterator it = CollectionsKt.listOf(new View[]{getBinding().k.b, getBinding().k.c, getBinding().d, getBinding().e, getBinding().m, getBinding().n}).iterator();
        while (it.hasNext()) {
            ((View) it.next()).setOnClickListener(this);
        }
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mListRv");
        PreloadHelper.attach(recyclerView, this, new PreloadCallback());
        final RecyclerView recyclerView2 = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView2);
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView3, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView3, "recyclerView");
                // newState 0 is SCROLL_STATE_IDLE; any other state counts as scrolling and dims
                // view d to half alpha.
                if (newState == 0) {
                    SearchGameResultFragment.this.isScrolling = false;
                    SearchGameResultFragment.this.getBinding().d.setAlpha(1.0f);
                } else {
                    SearchGameResultFragment.this.isScrolling = true;
                    if (SearchGameResultFragment.this.getBinding().d.getVisibility() == 0) {
                        SearchGameResultFragment.this.getBinding().d.setAlpha(0.5f);
                        return;
                    }
                    RelativeLayout relativeLayout = SearchGameResultFragment.this.getBinding().d;
                    final SearchGameResultFragment searchGameResultFragment = SearchGameResultFragment.this;
                    // When view d is not visible, dimming waits 300 ms instead of applying at
                    // once.
                    relativeLayout.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            searchGameResultFragment.getBinding().d.setAlpha(0.5f);
                        }
                    }, 300L);
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView3, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView3, "recyclerView");
                // The first scroll event consumes the flag. It shows views e, n and m unless the
                // list already sits at its end, using the same 50 dp end test as
                // updateMenuVisibility.
                if (SearchGameResultFragment.this.scrollCheckPending) {
                    SearchGameResultFragment.this.scrollCheckPending = false;
                    LinearLayoutManager linearLayoutManager = SearchGameResultFragment.this.layoutManager;
                    Integer numValueOf = linearLayoutManager != null ? Integer.valueOf(linearLayoutManager.findLastVisibleItemPosition()) : null;
                    SearchGameResultAdapter searchGameResultAdapter = SearchGameResultFragment.this.adapter;
                    int itemCount = searchGameResultAdapter != null ? searchGameResultAdapter.getItemCount() : 0;
                    if (numValueOf != null && numValueOf.intValue() == itemCount - 1) {
                        LinearLayoutManager linearLayoutManager2 = SearchGameResultFragment.this.layoutManager;
                        View viewFindViewByPosition = linearLayoutManager2 != null ? linearLayoutManager2.findViewByPosition(numValueOf.intValue()) : null;
                        if (viewFindViewByPosition != null && recyclerView3.getBottom() - viewFindViewByPosition.getBottom() > -DensityUtils.dpToPx(50.0f)) {
                            SearchGameResultAdapter searchGameResultAdapter2 = SearchGameResultFragment.this.adapter;
                            if (searchGameResultAdapter2 != null && searchGameResultAdapter2.isEndReached()) {
                                return;
                            }
                        }
                    }
                    SearchGameResultFragment.this.getBinding().e.setVisibility(0);
                    SearchGameResultFragment.this.getBinding().n.setVisibility(0);
                    SearchGameResultFragment.this.getBinding().m.setVisibility(0);
                    return;
                }
                // On later scrolls, an open menu is slid out unless a slide is already running;
                // then view d's visibility is recomputed.
                if (SearchGameResultFragment.this.getBinding().e.getVisibility() == 0 && !SearchGameResultFragment.this.isAnimating) {
                    SearchGameResultFragment.this.hideMenu();
                }
                SearchGameResultFragment.this.updateMenuVisibility(recyclerView3);
            }
        });
        initMenuAnimations();
        LiveData<Pair<String, String>> searchMetaLive = getSearchTabViewModel().getSearchMetaLive();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final Function1<Pair<String, String>, Unit> function1 = new Function1<Pair<String, String>, Unit>() {
            @Override
            public Unit invoke(Pair<String, String> pair) {
                String strComponent1 = pair.component1();
                String strComponent2 = pair.component2();
                SearchGameResultFragment.this.search(strComponent1, strComponent2);
                return Unit.INSTANCE;
            }
        };
        // Each key and type pair published by the shared tab view model runs search(), and the
        // observation ends with this fragment's view lifecycle.
        searchMetaLive.observe(viewLifecycleOwner, new Observer<Pair<String, String>>() {
            @Override
            public final void onChanged(Pair<String, String> obj) {
                function1.invoke(obj);
            }
        });
        // MiniGameSearchResultFragment instances stop here, so they get no loading dialog,
        // state-tracker listener or accelerator listener.
        if (this instanceof MiniGameSearchResultFragment) {
            return;
        }
        ((SearchGameResultViewModel) this.viewModel).getLoadingState().observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                // True replaces any existing dialog with a new loading dialog. False dismisses the
                // current one but leaves the field set until onDestroyView.
                if (bool.booleanValue()) {
                    SearchGameResultFragment searchGameResultFragment = SearchGameResultFragment.this;
                    if (searchGameResultFragment.dialog != null) {
                        searchGameResultFragment.dialog.dismiss();
                    }
                    searchGameResultFragment.dialog = DialogUtils.showLoading(searchGameResultFragment.requireContext(), "数据刷新中...");
                    return Unit.INSTANCE;
                }
                Dialog dialog = SearchGameResultFragment.this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }));
        DownloadStateTracker downloadStateTracker = this.downloadStateTracker;
        if (downloadStateTracker != null) {
            // Registered under an empty key, so this listener is not tied to one specific
            // download.
            downloadStateTracker.register("", this.stateListener);
        }
        AcceleratorDataHolder.INSTANCE.getInstance().addListener(this.taskListener);
    }

    @Override
    public int getLayoutId() {
        // No layout resource is given; the view tree is the binding root returned by
        // createCustomView.
        return 0;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returns null, so the list gets no item decoration.
        return null;
    }

    @Override
    public boolean isInitialLoadEnabled() {
        // Returns false only when the arguments set key_is_auto_load to false; results then appear
        // once search() runs.
        return this.autoLoad;
    }

    @Override
    public void showEmpty() {
        // After the base empty state, the empty text view is shown with the search ad, if one is
        // configured, and the empty-search page view is logged with the current type and key.
        super.showEmpty();
        showEmptyView(getBinding().k.e, false);
        AnalyticsTracker.INSTANCE.trackSearchPage(SearchType.Companion.fromValue(this.searchType).toChinese(), this.searchKey);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        Intrinsics.checkNotNullParameter(busFour, "busFour");
        // Events raised during initialization and events that are not install or uninstall changes
        // are ignored. The rest redraw the whole list, because one package can affect rows the
        // fragment cannot locate from here.
        if (busFour.getFromInit() || !busFour.isInstalledOrUninstalled()) {
            return;
        }
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBStartupAcceleration startupAcceleration) {
        Intrinsics.checkNotNullParameter(startupAcceleration, "startupAcceleration");
        SearchGameResultAdapter searchGameResultAdapter = this.adapter;
        if (searchGameResultAdapter != null) {
            // Passes startup-acceleration events straight to the adapter; with no adapter yet, the
            // event is dropped.
            searchGameResultAdapter.onAccelerationChanged(startupAcceleration);
        }
    }

    @NotNull
    public final AcceleratorDataHolder.Listener taskListener = new AcceleratorDataHolder.Listener() {
        @Override
        public void onChanged() {
            ((SearchGameResultViewModel) SearchGameResultFragment.this.viewModel).setLoadingState(false);
            RecyclerView.Adapter adapter = SearchGameResultFragment.this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };
}
