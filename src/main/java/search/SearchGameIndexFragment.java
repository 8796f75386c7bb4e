/*
 * Shows game search results in a list and, when nothing is found, an empty page with an optional
 * ad link and two buttons for requesting a feature or a game. The search key and type are kept in
 * fields that feed the view model factory, the lazily built adapter, analytics events and the
 * saved instance state. updateSearch pushes new values into the adapter and view model and then
 * triggers a refresh. A download callback registered between onResume and onPause, together with
 * two event-bus handlers, passes download and install changes to the adapter and can open a
 * permission dialog for a visible item whose unzip failed.
 */
package search;

import android.app.Activity;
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

import helper.AnalyticsTracker;
import app.analytics.DialogHelper;
import app.analytics.GameBbsTracker;
import app.analytics.GameRouter;
import app.analytics.GameTrackUtils;
import app.assist.SearchHistoryRepository;
import app.assist.SearchHistoryStore;
import app.download4.DownloadManager;
import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import app.exposure.ExposureHandler;
import keyboard.KeyboardUtils;
import app.paging.LoadType;
import app.exposure2.RecyclerViewExposureKt;
import com.gh.gamecenter.search.SearchGameResultViewModel;
import suggest.SuggestRouter;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.databinding.FragmentSearchResultBinding;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.search.SearchGameIndexAdapter;
import com.fenrovio.assistant.HaloApp;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * List fragment whose rows are SearchItemData entries loaded by a SearchGameResultViewModel and
 * shown through a SearchGameIndexAdapter.
 */
public final class SearchGameIndexFragment extends BaseListFragment<SearchItemData, SearchGameResultViewModel> {
    /**
     * Built on the first getAdapter call and reused after that; it stays null before then, so
     * callbacks that arrive earlier skip the adapter.
     */
    @Nullable
    public SearchGameIndexAdapter adapter;

    /**
     * Lazy holder for the inflated binding: the first getBinding call inflates it, and later calls
     * return the same instance.
     */
    @NotNull
    public final Lazy binding;

    /**
     * Registered with the download manager in onResume and removed in onPause, so download updates
     * reach the list only while the fragment is resumed.
     */
    @NotNull
    public final DataWatcher downloadListener;

    /**
     * Empty until it is restored in onCreate or set by updateSearch; it is saved under "searchKey"
     * and used as the adapter keyword and as an analytics value.
     */
    @NotNull
    public String searchKey;

    /**
     * Empty until it is restored or set; it is saved under "search_type" and parsed through
     * SearchType.Companion.parse whenever an analytics label is needed.
     */
    @NotNull
    public String searchType;

    // Lazily inflates the view binding.
    public final class BindingFactory extends Lambda<FragmentSearchResultBinding> implements Function0<FragmentSearchResultBinding> {
        @Override
        @NotNull
        public final FragmentSearchResultBinding invoke() {
            // Runs once, on the first access to the lazy binding, using this fragment's layout
            // inflater.
            return FragmentSearchResultBinding.inflate(SearchGameIndexFragment.this.getLayoutInflater());
        }

        public BindingFactory() {
            super(0);
        }
    }

    public SearchGameIndexFragment() {
        // The binding is only wrapped here and is not inflated until getBinding is first called.
        this.binding = LazyKt.lazy(new BindingFactory());
        this.searchKey = "";
        this.searchType = "";
        this.downloadListener = new DataWatcher() {

            @Override
            public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
                // Both initial and changed download entities go to the adapter, but only once the
                // adapter exists.
                SearchGameIndexAdapter adapter = SearchGameIndexFragment.this.adapter;
                if (adapter != null) {
                    adapter.onDownloadUpdate(downloadEntity);
                }
                // An entity whose meta reports an unzip status of FAILURE also triggers
                // refreshInstallingItem; a missing status compares unequal and is ignored.
                if (Intrinsics.areEqual(downloadEntity.getMeta().get("unzip_status"), "FAILURE")) {
                    SearchGameIndexFragment.this.refreshInstallingItem(downloadEntity);
                }
            }


            @Override
            public void onDataInit(@NotNull DownloadEntity downloadEntity) {
                Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
                SearchGameIndexAdapter adapter = SearchGameIndexFragment.this.adapter;
                if (adapter != null) {
                    adapter.onDownloadUpdate(downloadEntity);
                }
            }
        };
    }


    @Override
    public void showEmpty() {
        // The base empty state is shown first, and the ad text and tracking are layered on top of
        // it.
        super.showEmpty();
        // Looks up an ad configured for the search_empty location; when none is found, the ad text
        // view is left untouched.
        SettingsEntity.AD ad = GameTrackUtils.INSTANCE.findAdByLocation("search_empty");
        if (ad != null) {
            showEmptySearchAd(ad);
        }
        GameBbsTracker.INSTANCE.trackSearchEvent(SearchType.Companion.parse(this.searchType).toChinese(), this.searchKey);
    }

    @Override
    @NotNull
    public RelativeLayout createContentView() {
        // Uses the lazily inflated binding's root as the content view, so this call inflates the
        // binding if nothing has done so yet.
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final FragmentSearchResultBinding getBinding() {
        return (FragmentSearchResultBinding) binding.getValue();
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    @NotNull
    public SearchGameIndexAdapter getAdapter() {
        FragmentActivity activity = getActivity();
        SearchActivity searchActivity = activity instanceof SearchActivity ? (SearchActivity) activity : null;
        if (searchActivity != null) {
            searchActivity.getPresenter();
        }
        // Builds the adapter only once; the history store comes from the host SearchActivity's
        // presenter, or is a new SearchHistoryRepository when the host is another activity or the
        // presenter is null.
        if(adapter == null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            FragmentActivity activity2 = getActivity();
            SearchActivity searchActivity2 = activity2 instanceof SearchActivity ? (SearchActivity) activity2 : null;
            SearchHistoryStore store;
            if (searchActivity2 == null || (store = searchActivity2.getPresenter()) == null) {
                Context context1 = requireContext();
                store = new SearchHistoryRepository(context1);
            }
            String entrance = this.entrance;
            Intrinsics.checkNotNullExpressionValue(entrance, "mEntrance");
            String type = this.searchType;
            // Reads from the view model, so the view model must exist before the first getAdapter
            // call.
            String sourceEntrance = this.viewModel.getSourceEntrance();
            SearchGameIndexAdapter newAdapter = new SearchGameIndexAdapter(context, this, store, entrance, type, sourceEntrance);
            // Seeds the adapter with the current key; later keys arrive through updateSearch.
            newAdapter.setSearchKeyword(this.searchKey);
            adapter = newAdapter;
        }
        SearchGameIndexAdapter result = adapter;
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Override
    @NotNull
    public SearchGameResultViewModel createViewModel() {
        HaloApp haloApp = HaloApp.getInstance();
        Intrinsics.checkNotNullExpressionValue(haloApp, "getInstance(...)");
        String key = this.searchKey;
        SearchGameResultRepository searchGameResultRepository = new SearchGameResultRepository();
        String type = this.searchType;
        Activity activity = getActivity();
        Intent intent;
        String sourceEntrance;
        // Falls back to an empty source entrance when there is no activity, no intent, or no
        // source_entrance extra.
        if (activity == null || (intent = activity.getIntent()) == null
                || (sourceEntrance = intent.getStringExtra("source_entrance")) == null) {
            sourceEntrance = "";
        }
        // The provider is scoped to this fragment and uses the factory only when no view model
        // exists yet, so the key and type passed here apply only on first creation; later changes
        // come through updateSearch.
        return ViewModelProviders.of(this, new SearchGameResultViewModel.Factory(haloApp, key, searchGameResultRepository, type, sourceEntrance)).get(SearchGameResultViewModel.class);
    }

    /**
     * Order matters: the fields, the adapter keyword and the view model key are all updated before
     * loadData(REFRESH), so the refresh runs against the new key and type; a null view model skips
     * both view model steps.
     */
    public final void updateSearch(@NotNull String key, @NotNull String type) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        this.searchKey = key;
        this.searchType = type;
        SearchGameIndexAdapter searchGameIndexAdapter = this.adapter;
        if (searchGameIndexAdapter != null) {
            searchGameIndexAdapter.setSearchKeyword(key);
        }
        SearchGameResultViewModel searchViewModel = (SearchGameResultViewModel) this.viewModel;
        if (searchViewModel != null) {
            searchViewModel.updateSearchKey(key, type);
        }
        SearchGameResultViewModel searchViewModel2 = (SearchGameResultViewModel) this.viewModel;
        if (searchViewModel2 != null) {
            searchViewModel2.loadData(LoadType.REFRESH);
        }
    }

    public final void showEmptySearchAd(SettingsEntity.AD ad) {
        // The ad title, which must be non-null, becomes one clickable span covering the whole
        // text.
        SpannableString spannableString = new SpannableString(ad.getTitle());
        ClickableSpan clickableSpan = (new ClickableSpan() {
            @Override
            public void onClick(@NotNull View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                // A click logs an ad-click event with the current key and type label, then opens
                // the ad's link from this fragment's context.
                AnalyticsTracker.trackEvent("click_ad", " 搜索页", SearchGameIndexFragment.this.searchKey, SearchType.Companion.parse(SearchGameIndexFragment.this.searchType).toChinese());
                Context context = SearchGameIndexFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                GameRouter.openLink(context, ad.toLinkEntity(), "(搜索结果为空-广告位)", "");
            }

            @Override
            public void updateDrawState(@NotNull TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "paint");
                // Removes the default link underline and paints the span in the theme color.
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor(SearchGameIndexFragment.this.requireContext(), R.color.primary_theme));
            }
        });
        String text = spannableString.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        String title = ad.getTitle();
        Intrinsics.checkNotNull(title);
        // The text is built from the same title, so the start index is 0 and the end is its
        // length; for example, a 9-character title spans 0 to 9.
        spannableString.setSpan(clickableSpan, StringsKt.indexOf(text, title, 0, false), spannableString.length(), 33);
        // LinkMovementMethod routes touches on the text view to the ClickableSpan; without it the
        // span is drawn but ignores clicks.
        this.getBinding().reuseNoneData.adText.setMovementMethod(LinkMovementMethod.getInstance());
        this.getBinding().reuseNoneData.adText.setText(spannableString);
    }

    /**
     * Scans the adapter's position map for an entry whose key contains the package name
     * (case-sensitive) and whose position has view type 2. It shows the permission dialog for the
     * first such entry that currently has a laid-out view, then stops. For example, the key
     * "com.demo.game:1" matches the package "com.demo.game". Rows that are off screen have no view
     * and are skipped, so the dialog may not appear at all.
     */
    public final void refreshInstallingItem(@NotNull DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        if (this.adapter != null) {
            Map<String, Integer> positionMap = this.adapter.getPositionMap();
            if (positionMap != null) {
                for (Map.Entry<String, Integer> entry : positionMap.entrySet()) {
                    CharSequence key = (CharSequence) entry.getKey();
                    String packageName = downloadEntity.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    if (StringsKt.contains(key, packageName, false) && (this.adapter.getItemViewType(((Number) entry.getValue()).intValue()) == 2)) {
                        View view = this.layoutManager.findViewByPosition(((Number) entry.getValue()).intValue());
                        if(view != null){
                            DialogHelper.showPermissionDialog(requireContext(), downloadEntity);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutRes() {
        // Returns 0 instead of a layout resource id; the content view is built by
        // createContentView from the binding.
        return 0;
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int viewId = view.getId();
        if (viewId != R.id.skipFunctionTv) {
            if (viewId == R.id.skipGameTv) {
                KeyboardUtils.hideSoftInput(requireActivity());
                AnalyticsTracker.trackEvent("ask_more_games", "搜索页", this.searchKey, SearchType.Companion.parse(this.searchType).toChinese());
                // The game request carries the current search key inside a SimpleGameEntity.
                SuggestRouter.reportGameSuggest(getContext(), SuggestType.UPDATE, null, null, new SimpleGameEntity(null, this.searchKey, null, null, 13, null));
                return;
            }
            return;
        }
        KeyboardUtils.hideSoftInput(requireActivity());
        AnalyticsTracker.trackEvent("ask_more_func", "搜索页", this.searchKey, SearchType.Companion.parse(this.searchType).toChinese());
        SuggestType type = SuggestType.FUNCTION;
        String defaultText = "";
        // The feature request text is a fixed prefix followed by the key; for example, the key
        // "abc" is appended directly after the prefix.
        String content = "求功能：" + this.searchKey;
        SuggestRouter.reportSuggest(getContext(), type, defaultText, content);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        String key;
        // The key and type are restored before super.onCreate runs, so anything triggered by that
        // call sees the saved values; missing entries become empty strings.
        if (bundle != null) {
            key = bundle.getString("searchKey");
            if (key == null) {
                key = "";
            }
            this.searchKey = key;

            String string = bundle.getString("search_type");
            this.searchType = string != null ? string : "";
        }
        super.onCreate(bundle);
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // Pull-to-refresh is switched off for this list.
            swipeRefreshLayout.setEnabled(false);
        }
        // This empty-page setup touches the binding during onCreate, which inflates it if
        // createContentView has not already done so.
        this.getBinding().reuseNoneData.adText.setVisibility(View.VISIBLE);
        this.getBinding().reuseNoneData.titleTv.setText("没有找到你的游戏~");
        LinearLayout container = this.getBinding().reuseNoneData.layoutNoneMessage;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        container.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, context));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Only "delete" statuses are forwarded, and only once the adapter exists.
        if (Intrinsics.areEqual("delete", status.getStatus()) && this.adapter != null) {
            this.adapter.onDownloadStatusChanged(status);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getManager().unregisterCallback(this.downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.getManager().registerCallback(this.downloadListener);
        // Resets the view model's scroll-to-top state on every resume.
        this.viewModel.resetShouldScrollToTop();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // These keys match the ones onCreate reads back.
        bundle.putString("searchKey", this.searchKey);
        bundle.putString("search_type", this.searchType);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Removes any scroll listeners already attached to the base list before the exposure
        // helper is attached to the binding's list.
        this.recyclerView.clearOnScrollListeners();
        RecyclerView recyclerView = this.getBinding().listRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listRv");
        RecyclerViewExposureKt.attachExposureHelper(recyclerView, this, new ExposureHandler());
        this.getBinding().reuseNoneData.skipFunctionTv.setVisibility(View.VISIBLE);
        this.getBinding().reuseNoneData.skipGameTv.setVisibility(View.VISIBLE);
        // The fragment itself is the click listener, and onClick tells the two buttons apart by
        // view id.
        this.getBinding().reuseNoneData.skipFunctionTv.setOnClickListener(this);
        this.getBinding().reuseNoneData.skipGameTv.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        Intrinsics.checkNotNullParameter(busFour, "busFour");
        // Ignores events raised during initialisation and reacts only to installs or uninstalls,
        // by rebinding the whole list.
        if (!(busFour.getFromInit()) && (busFour.isInstalledOrUninstalled())) {
            SearchGameIndexAdapter searchGameIndexAdapter = this.adapter;
            if (searchGameIndexAdapter != null) {
                searchGameIndexAdapter.notifyDataSetChanged();
            }
        }
    }
}
