/*
 * Shows game search results as a paged list and, when a search finds nothing, an empty view with
 * ask-for-game and ask-for-feature buttons plus an optional clickable ad line. The search key and
 * type live in fields. search() updates them and pushes them into the adapter and the view model
 * before a refresh, and onSaveInstanceState and onCreate carry them across recreation. A download
 * listener, active between onResume and onPause, and two event bus handlers keep the download and
 * install state of rows current. The binding and adapter are each created once, on first use, and
 * reused for the fragment's life.
 */
package com.gh.gamecenter.search;

import search.SearchGameRepository;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchEntrance;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentSearchResultBinding;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.fenrovio.assistant.HaloApp;

import helper.AdManager;
import helper.AnalyticsTracker;
import app.analytics.GameRouter;
import com.gh.common.util.DialogUtils;

import app.paging.LoadType;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import download.DownloadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dao.LocalSearchDao;
import dao.SearchDao;

import suggest.SuggestHelper;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;

import keyboard.KeyboardUtils;

import scroll.ScrollExposureListener;

import exposure.ExposureHelper;

public final class SearchGameIndexFragment extends ListFragment<GameEntity, SearchGameResultViewModel> {
    /**
     * Created on the first getAdapter call and kept afterwards; null before then, which is why the
     * listener, the event handlers and search check it before use.
     */
    @Nullable
    public SearchGameIndexAdapter adapter;
    /**
     * Inflates the layout from the fragment's own layout inflater on first access and returns that
     * same binding afterwards, so the views set up in onCreate and onViewCreated belong to the
     * root handed out by createCustomView.
     */
    @NotNull
    public final Lazy binding$delegate;
    /**
     * Registered with DownloadManager only between onResume and onPause, so download changes that
     * happen while the fragment is paused do not reach the adapter.
     */
    @NotNull
    public final DownloadListener downloadListener;
    /**
     * Current search text; starts empty, may be restored from saved state in onCreate, and is
     * replaced by each search call.
     */
    @NotNull
    public String searchKey;
    /**
     * Raw entrance value of the search, turned into a display label through
     * SearchEntrance.fromValue for every analytics event sent here.
     */
    @NotNull
    public String searchType;

    public SearchGameIndexFragment() {
        Lazy bindingLazy;
        bindingLazy = LazyKt.lazy(new Function0<FragmentSearchResultBinding>() {
            @Override
            @NotNull
            public final FragmentSearchResultBinding invoke() {
                return FragmentSearchResultBinding.inflate(SearchGameIndexFragment.this.getLayoutInflater());
            }
        });
        this.binding$delegate = bindingLazy;
        this.searchKey = "";
        this.searchType = "";
        this.downloadListener = new DownloadListener() {
            @Override
            public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
                SearchGameIndexAdapter searchGameIndexAdapter = SearchGameIndexFragment.this.adapter;
                if (searchGameIndexAdapter != null) {
                    searchGameIndexAdapter.notifyItemByDownload(downloadEntity);
                }
                if ("FAILURE".equals(downloadEntity.getMeta().get("unzip_status"))) {
                    SearchGameIndexFragment.this.showUnzipFailureDialog(downloadEntity);
                }
            }

            @Override
            public void onDataInit(@NotNull DownloadEntity downloadEntity) {
                SearchGameIndexAdapter searchGameIndexAdapter = SearchGameIndexFragment.this.adapter;
                if (searchGameIndexAdapter != null) {
                    searchGameIndexAdapter.notifyItemByDownload(downloadEntity);
                }
            }
        };
    }

    public final FragmentSearchResultBinding getBinding() {
        return (FragmentSearchResultBinding) this.binding$delegate.getValue();
    }

    /**
     * Wraps the ad text in a span that logs a click_ad event with the current key and entrance
     * label and opens the ad link. LinkMovementMethod is set on the view so that taps reach the
     * span.
     */
    public final void setAdText(final SettingsEntity.AD ad) {
        SpannableString spannableString = new SpannableString(ad.getText());
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                AnalyticsTracker.trackEvent("click_ad", " 搜索页", SearchGameIndexFragment.this.searchKey, SearchEntrance.Companion.fromValue(SearchGameIndexFragment.this.searchType).toChinese());
                Context requireContext = SearchGameIndexFragment.this.requireContext();
                GameRouter.openLink(requireContext, ad.getLink(), "(搜索结果为空-广告位)", "");
            }

            @Override
            public void updateDrawState(@NotNull TextPaint paint) {
                // Removes the usual link underline and colors the span from a color resource.
                paint.setUnderlineText(false);
                paint.setColor(ContextCompat.getColor(SearchGameIndexFragment.this.requireContext(), 2131100469));
            }
        };
        String spannableString2 = spannableString.toString();
        String text = ad.getText();
        // The clickable part runs from the ad text to the end of the string
        spannableString.setSpan(clickableSpan, StringsKt.indexOf(spannableString2, text, 0, false), spannableString.length(), 33);
        getBinding().noDataLayout.adTv.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().noDataLayout.adTv.setText(spannableString);
    }

    // Shows the unzip failure dialog only when the failed game is a visible game item in the list
    public final void showUnzipFailureDialog(@NotNull DownloadEntity downloadEntity) {
        Map<String, Integer> positionMap;
        SearchGameIndexAdapter searchGameIndexAdapter = this.adapter;
        if (searchGameIndexAdapter == null || (positionMap = searchGameIndexAdapter.getPositionMap()) == null) {
            return;
        }
        // Keys are matched by substring, so any key containing the package name counts. The first
        // match that is a game row and still has a view in the layout manager gets the dialog, and
        // the loop stops there.
        for (Map.Entry<String, Integer> entry : positionMap.entrySet()) {
            String key = entry.getKey();
            String packageName = downloadEntity.getPackageName();
            if (StringsKt.contains(key, packageName, false)) {
                SearchGameIndexAdapter searchGameIndexAdapter2 = this.adapter;
                boolean isGameItem = searchGameIndexAdapter2 != null && searchGameIndexAdapter2.getItemViewType(entry.getValue().intValue()) == 2;
                // findViewByPosition gives null for positions that are not currently laid out, so
                // matching rows scrolled off screen never trigger the dialog.
                if (isGameItem && this.layoutManager.findViewByPosition(entry.getValue().intValue()) != null) {
                    DialogUtils.showDownloadFailure(requireContext(), downloadEntity);
                    return;
                }
            }
        }
    }

    @Override
    @NotNull
    public RelativeLayout createCustomView() {
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    @NotNull
    public SearchGameIndexAdapter getAdapter() {
        FragmentActivity activity = getActivity();
        SearchActivity searchActivity = activity instanceof SearchActivity ? (SearchActivity) activity : null;
        if (searchActivity != null) {
            searchActivity.getSearchDao();
        }
        if (this.adapter == null) {
            Context requireContext = requireContext();
            FragmentActivity activity2 = getActivity();
            SearchActivity searchActivity2 = activity2 instanceof SearchActivity ? (SearchActivity) activity2 : null;
            SearchDao searchDao = searchActivity2 != null ? searchActivity2.getSearchDao() : null;
            if (searchDao == null) {
                searchDao = new LocalSearchDao(requireContext());
            }
            String entrance = this.mEntrance;
            String searchType = this.searchType;
            SearchGameIndexAdapter searchGameIndexAdapter = new SearchGameIndexAdapter(requireContext, this, searchDao, entrance, searchType, this.viewModel.getSessionId());
            searchGameIndexAdapter.setSearchKeyword(this.searchKey);
            this.adapter = searchGameIndexAdapter;
        }
        SearchGameIndexAdapter searchGameIndexAdapter2 = this.adapter;
        return searchGameIndexAdapter2;
    }

    @Override
    @NotNull
    public SearchGameResultViewModel createViewModel() {
        HaloApp application = HaloApp.getInstance();
        String key = this.searchKey;
        SearchGameRepository searchGameRepository = new SearchGameRepository(null, null, null, null, 15, null);
        String searchType = this.searchType;
        FragmentActivity activity = getActivity();
        String sourceEntrance = "";
        if (activity != null) {
            Intent intent = activity.getIntent();
            String stringExtra = intent != null ? intent.getStringExtra("source_entrance") : null;
            sourceEntrance = stringExtra;
            if (stringExtra == null) {
                sourceEntrance = "";
            }
        }
        return ViewModelProviders.of(this, new SearchGameResultViewModel.Factory(application, key, false, searchGameRepository, searchType, sourceEntrance)).get(SearchGameResultViewModel.class);
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Stores the key and type first, then updates the adapter keyword and view model key and
     * clears subject items. Only after that does it start a refresh, so the new load runs with the
     * new key. Each adapter or view model step is skipped while that object is still null.
     */
    public final void search(@NotNull String key, @NotNull String type) {
        this.searchKey = key;
        this.searchType = type;
        SearchGameIndexAdapter searchGameIndexAdapter = this.adapter;
        if (searchGameIndexAdapter != null) {
            searchGameIndexAdapter.setSearchKeyword(key);
        }
        SearchGameResultViewModel searchGameResultViewModel = this.viewModel;
        if (searchGameResultViewModel != null) {
            searchGameResultViewModel.updateSearchKey(key, type);
        }
        SearchGameResultViewModel searchGameResultViewModel2 = this.viewModel;
        if (searchGameResultViewModel2 != null) {
            searchGameResultViewModel2.clearSubjectItems();
        }
        ListViewModel listViewModel = this.viewModel;
        if (listViewModel != null) {
            listViewModel.loadData(LoadType.REFRESH);
        }
    }

    @Override
    public void onClick(@NotNull View view) {
        switch (view.getId()) {
            case R.id.search_result_ask_game:
                KeyboardUtils.hideKeyboard(requireActivity());
                AnalyticsTracker.trackEvent("ask_more_func", "搜索页", this.searchKey, SearchEntrance.Companion.fromValue(this.searchType).toChinese());
                SuggestHelper.openSuggest(getContext(), SuggestType.FUNCTION, "", "求功能：" + this.searchKey);
                return;
            case R.id.search_result_ask_more:
                KeyboardUtils.hideKeyboard(requireActivity());
                AnalyticsTracker.trackEvent("ask_more_games", "搜索页", this.searchKey, SearchEntrance.Companion.fromValue(this.searchType).toChinese());
                SuggestHelper.openSuggestGame(getContext(), SuggestType.UPDATE, null, null, new SimpleGameEntity(null, this.searchKey, null, null, 13, null));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (bundle != null) {
            String string = bundle.getString("searchKey");
            if (string == null) {
                string = "";
            }
            this.searchKey = string;
            String string2 = bundle.getString("search_type");
            this.searchType = string2 != null ? string2 : "";
        }
        super.onCreate(bundle);
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        getBinding().noDataLayout.adTv.setVisibility(0);
        getBinding().noDataLayout.hintTv.setText("没有找到你的游戏~");
        LinearLayout linearLayout = getBinding().noDataLayout.container;
        Context requireContext = requireContext();
        linearLayout.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, requireContext));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        if ("delete".equals(status.getStatus())) {
            SearchGameIndexAdapter searchGameIndexAdapter = this.adapter;
            if (searchGameIndexAdapter != null) {
                searchGameIndexAdapter.updateDownloadStatus(status);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeListener(this.downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the removal in onPause, so the listener is attached once per resume; the view
        // model session also restarts on every resume.
        DownloadManager.getInstance().addListener(this.downloadListener);
        this.viewModel.startSession();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("searchKey", this.searchKey);
        outState.putString("search_type", this.searchType);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Drops scroll listeners already on the base list view, then binds exposure tracking to
        // the binding's list through a scroll exposure listener.
        this.recyclerView.clearOnScrollListeners();
        RecyclerView recyclerView = getBinding().listRv;
        ExposureHelper.bind(recyclerView, this, new ScrollExposureListener());
        getBinding().noDataLayout.searchResultAskMore.setVisibility(0);
        getBinding().noDataLayout.searchResultAskGame.setVisibility(0);
        getBinding().noDataLayout.searchResultAskMore.setOnClickListener(this);
        getBinding().noDataLayout.searchResultAskGame.setOnClickListener(this);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        SettingsEntity.AD ad = AdManager.adConfigs.getAd("search_empty");
        if (ad != null) {
            setAdText(ad);
        }
        AnalyticsTracker.INSTANCE.trackEmptyResult(SearchEntrance.Companion.fromValue(this.searchType).toChinese(), this.searchKey);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        if (busFour.getFromInit() || !busFour.isInstalledOrUninstalled()) {
            return;
        }
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
