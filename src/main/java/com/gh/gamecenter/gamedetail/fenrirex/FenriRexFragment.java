/*
 * Shows a game's list of entries in the contentFragment container and swaps a child
 * FenriRexListFragment between a normal listing and a search listing. onCreate reads the layout
 * flag, onViewInflated sets the one matching binding, and the getFilterView, getSearchBar and
 * getArchiveManagerView accessors read whichever binding that flag selects. onFirstVisible loads
 * the game from arguments, shows the normal list and sends a page-view event. initStubView wires
 * the toolbar, sort filter, search bar and manager button to the static handlers. isSearching is
 * the shared mode; updateSearchState changes it and swaps the child, and sort changes go only to
 * the child of the current mode.
 */
package com.gh.gamecenter.gamedetail.fenrirex;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.R;
import com.gh.gamecenter.fenrirex.FenriRexManagerActivity;
import com.gh.gamecenter.common.base.fragment.LazyFragment;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.SegmentedFilterView;
import com.gh.gamecenter.databinding.FragmentFenriRexAlBinding;
import com.gh.gamecenter.databinding.FragmentFenriRexBinding;
import com.gh.gamecenter.databinding.LayoutSearchBarBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.crash.GlobalActivityState;

import helper.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import json.JsonBuilderKt;
import json.JsonObjectBuilder;

import helper.AnalyticsTracker;

import kotlin.jvm.functions.Function1;

public final class FenriRexFragment extends LazyFragment {

    /**
     * Set once in onCreate from the use_alternative_layout argument. It picks the layout id, the
     * binding class, and whether the status bar and toolbar are recoloured; the accessors read
     * only the binding that matches it, so the other binding stays null.
     */
    public boolean useAlternativeLayout;

    /**
     * Bound by onViewInflated only when the default layout is in use; null before inflation or
     * when alBinding is used instead.
     */
    public FragmentFenriRexBinding binding;

    public FragmentFenriRexAlBinding alBinding;

    /**
     * Null until onFirstVisible reads the game_entity argument; readers substitute an empty
     * GameEntity or "" for its id and name while it is null.
     */
    public GameEntity gameEntity;

    /**
     * Assigned by switchListFragment when entering search mode; receives sort changes while
     * searching and search() calls on repeated searches.
     */
    public FenriRexListFragment searchListFragment;

    public FenriRexListFragment normalListFragment;
    /**
     * Changed only by updateSearchState; decides which child tag is used, whether a search key is
     * passed and which list fragment gets sort changes.
     */
    public boolean isSearching;

    /**
     * Index order must match the filter items built in initStubView, since a checked position
     * indexes this list directly: position 0 is NEWEST, position 1 is HOTTEST.
     */
    public List<? extends FenriRexListViewModel.SortType> sortTypes = CollectionsKt.listOf(new FenriRexListViewModel.SortType[]{FenriRexListViewModel.SortType.NEWEST, FenriRexListViewModel.SortType.HOTTEST});

    /**
     * Leaves search mode first, which shows the normal list, then empties the field so the next
     * search starts from blank text.
     */
    public static final void onSearchBackClick(FenriRexFragment fragment, LayoutSearchBarBinding searchBar, View view) {
        fragment.updateSearchState(false);
        searchBar.etSearch.setText("");
    }

    public static final boolean onSearchEditorAction(LayoutSearchBarBinding searchBar, TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            searchBar.tvSearch.performClick();
        }
        // Always returns false so the key event is not consumed; the IME search action reuses
        // tvSearch's click handler, so both routes go through onSearchClick.
        return false;
    }

    public static final void onSearchClick(LayoutSearchBarBinding searchBar, FenriRexFragment fragment, View view) {
        // The text is trimmed before the blank check, so input such as "   " shows the search_hint
        // toast and leaves the current mode unchanged.
        if (StringsKt.isBlank(searchBar.etSearch.getText().toString().trim())) {
            fragment.showToastRes(R.string.search_hint);
        } else {
            // Either enters search mode with a new or reused search fragment, or, if already
            // searching, reruns the search on the existing one.
            fragment.updateSearchState(true);
        }
    }

    public static final void onArchiveManagerClick(FenriRexFragment fragment, View view) {
        FenriRexManagerActivity.Companion companion = FenriRexManagerActivity.Companion;
        Context requireContext = fragment.requireContext();
        GameEntity gameEntity = fragment.gameEntity;
        if (gameEntity == null) {
            gameEntity = new GameEntity();
        }
        // A missing arguments bundle or a missing archive_config_url key both fall back to "".
        Bundle arguments = fragment.getArguments();
        String string = "";
        if (arguments != null) {
            String string2 = arguments.getString("archive_config_url");
            if (string2 != null) {
                string = string2;
            }
        }
        // The last argument is a fixed source-page label passed to the manager activity.
        fragment.startActivity(companion.newIntent(requireContext, gameEntity, string, "游戏详情页"));
    }

    public static final void onToolbarBackClick(FenriRexFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    /**
     * position comes from the filter callback and indexes sortTypes. Only the fragment of the
     * current mode is updated, so the other keeps its earlier sort; nothing happens if that
     * fragment has not been created yet.
     */
    public static final void onSortTypeChecked(FenriRexFragment fragment, int position) {
        if (fragment.isSearching) {
            FenriRexListFragment listFragment = fragment.searchListFragment;
            if (listFragment != null) {
                listFragment.setSortType(fragment.sortTypes.get(position));
            }
        } else {
            FenriRexListFragment listFragment = fragment.normalListFragment;
            if (listFragment != null) {
                listFragment.setSortType(fragment.sortTypes.get(position));
            }
        }
    }

    /**
     * Builds the child's arguments from the game and the archive_config_url value, adds the
     * trimmed search key and logs a search in search mode, then puts the fragment in
     * contentFragment under a mode-specific tag.
     */
    public final void showListFragment(FenriRexListFragment fenriRexListFragment) {
        Pair[] pairs = new Pair[2];
        GameEntity gameEntity = this.gameEntity;
        pairs[0] = TuplesKt.to("game",
                gameEntity == null
                ? new GameEntity() : gameEntity);
        Bundle arguments = getArguments();
        // With no arguments bundle this stores null rather than "", unlike onArchiveManagerClick.
        pairs[1] = TuplesKt.to("archive_config_url", arguments != null ? arguments.getString("archive_config_url", "") : null);
        Bundle bundleOf = BundleKt.bundleOf(pairs);
        if (this.isSearching) {
            String searchKey = null;
            LayoutSearchBarBinding searchBar = getSearchBar();
            if (searchBar != null) {
                EditText editText = searchBar.etSearch;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        searchKey = text.toString().trim();
                    }
                }
            }
            // searchKey stays null when the search bar binding is not available.
            bundleOf.putString("searchKey", searchKey);
            GameEntity gameEntity1 = this.gameEntity;
            String gameId;
            if (gameEntity1 == null || (gameId = gameEntity1.getId()) == null) {
                gameId = "";
            }
            GameEntity gameEntity2 = this.gameEntity;
            String gameName;
            if (gameEntity2 == null || (gameName = gameEntity2.getName()) == null) {
                gameName = "";
            }
            // A null key is logged as "", and a missing game id or name as "".
            AnalyticsTracker.INSTANCE.logFenriRexSearch(gameId, gameName, searchKey != null ? searchKey : "");
        }
        // Arguments are replaced on every call, including for a fragment reused from
        // findFragmentByTag.
        fenriRexListFragment.setArguments(bundleOf);
        // The tag is the class name plus "_search" or "_normal", the same strings
        // switchListFragment looks up; commitAllowingStateLoss lets the replace run even after the
        // host state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.contentFragment, fenriRexListFragment, FenriRexListFragment.class.getName() + (this.isSearching ? "_search" : "_normal")).commitAllowingStateLoss();
    }

    /**
     * Looks up the child already registered under the current mode's tag, creates one only if none
     * is found, stores it in the matching field so sort and search calls can reach it, and then
     * shows it.
     */
    public final void switchListFragment() {
        FenriRexListFragment fenriRexListFragment = null;
        if (this.isSearching) {
            Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(FenriRexListFragment.class.getName() + "_search");
            if (findFragmentByTag instanceof FenriRexListFragment) {
                fenriRexListFragment = (FenriRexListFragment) findFragmentByTag;
            }
            if (fenriRexListFragment == null) {
                fenriRexListFragment = new FenriRexListFragment();
            }
            this.searchListFragment = fenriRexListFragment;
            showListFragment(fenriRexListFragment);
        } else {
            Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag(FenriRexListFragment.class.getName() + "_normal");
            if (findFragmentByTag instanceof FenriRexListFragment) {
                fenriRexListFragment = (FenriRexListFragment) findFragmentByTag;
            }
            if (fenriRexListFragment == null) {
                fenriRexListFragment = new FenriRexListFragment();
            }
            this.normalListFragment = fenriRexListFragment;
            showListFragment(fenriRexListFragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is read before super.onCreate, so it is already set when the base class runs.
        Bundle arguments = getArguments();
        boolean useAlternativeLayout = false;
        if (arguments != null) {
            useAlternativeLayout = arguments.getBoolean("use_alternative_layout");
        }
        this.useAlternativeLayout = useAlternativeLayout;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFirstVisible() {
        Bundle arguments = getArguments();
        // The game is loaded here rather than in onCreate, so the fields that depend on it hold
        // null until the first visible call.
        this.gameEntity = arguments != null ? (GameEntity) arguments.getParcelable("game_entity") : null;
        super.onFirstVisible();
        if (this.useAlternativeLayout) {
            FragmentActivity requireActivity = requireActivity();
            ExtensionsKt.setStatusBarColor(requireActivity, 2131100687, 2131100687);
        }
        // isSearching starts false, so this first call shows the normal list.
        switchListFragment();
        // Builds the page-view payload: game id and name, which may be null, and the previous
        // page's name and id from GlobalActivityState. The Object overload casts its argument and
        // returns Unit to satisfy Function1.
        final class CloudSavePageJson extends Lambda implements Function1 {
            CloudSavePageJson() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((JsonObjectBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(JsonObjectBuilder builder) {
                GameEntity gameEntity = FenriRexFragment.this.gameEntity;
                builder.put("game_id", gameEntity != null ? gameEntity.getId() : null);
                GameEntity gameEntity2 = FenriRexFragment.this.gameEntity;
                builder.put("game_name", gameEntity2 != null ? gameEntity2.getName() : null);
                builder.put("last_page_name", GlobalActivityState.getPreviousPage().getPageName());
                builder.put("last_page_id", GlobalActivityState.getPreviousPage().getPageId());
            }
        }

        AnalyticsTracker.trackEvent("CloudSavePageView", JsonBuilderKt.json(new CloudSavePageJson()));
    }

    @Override
    public void onNightModeChanged() {
        // Colours and drawables are fetched again from the context so they follow the current
        // theme.
        super.onNightModeChanged();
        if (this.useAlternativeLayout) {
            FragmentActivity requireActivity = requireActivity();
            ExtensionsKt.setStatusBarColor(requireActivity, 2131100687, 2131100687);
        }
        // The toolbar is restyled only for the alternative layout, because alBinding is null
        // otherwise.
        FragmentFenriRexAlBinding fragmentFenriRexAlBinding = this.alBinding;
        if (fragmentFenriRexAlBinding != null) {
            ReuseToolbarBinding reuseToolbarBinding = fragmentFenriRexAlBinding.reuseToolbar;
            if (reuseToolbarBinding != null) {
                ViewGroup viewGroup = reuseToolbarBinding.getRoot();
                Context requireContext = requireContext();
                viewGroup.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, requireContext));
                reuseToolbarBinding.ivBack.setImageResource(2131231673);
                TextView textView = reuseToolbarBinding.hintTV;
                Context requireContext2 = requireContext();
                textView.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, requireContext2));
            }
        }
        // The sort filter is restyled in either layout whenever its binding exists.
        SegmentedFilterView filterView = getFilterView();
        if (filterView != null) {
            Context requireContext3 = requireContext();
            filterView.setContainerBackground(ExtensionsKt.getDrawableByIdWithContext(2131231282, requireContext3));
            Context requireContext4 = requireContext();
            filterView.setIndicatorBackground(ExtensionsKt.getDrawableByIdWithContext(R.drawable.bg_game_collection_sfv_indicator, requireContext4));
            Context requireContext5 = requireContext();
            int colorByIdWithContext = ExtensionsKt.getColorByIdWithContext(2131100638, requireContext5);
            Context requireContext6 = requireContext();
            filterView.setColors(colorByIdWithContext, ExtensionsKt.getColorByIdWithContext(2131100642, requireContext6));
        }
    }

    @Override
    public int getRealLayoutId2() {
        // The binding class chosen in onViewInflated must match this choice, because both read the
        // same flag.
        return this.useAlternativeLayout ? R.layout.fragment_cloud_archive_al : R.layout.fragment_cloud_archive;
    }

    @Override
    public void initStubView() {
        super.initStubView();
        // Toolbar wiring applies only to the alternative layout; its title is the game name
        // followed by a fixed suffix.
        FragmentFenriRexAlBinding fragmentFenriRexAlBinding = this.alBinding;
        if (fragmentFenriRexAlBinding != null) {
            FenriRexFragment fragment = this;
            fragmentFenriRexAlBinding.reuseToolbar.ivBack.setOnClickListener(view -> onToolbarBackClick(fragment, view));
            TextView textView = fragmentFenriRexAlBinding.reuseToolbar.hintTV;
            GameEntity gameEntity = this.gameEntity;
            textView.setText(new StringBuilder().append(gameEntity != null ? gameEntity.getName() : null).append("-云存档").toString());
            ExtensionsKt.enableMarquee(textView);
        }
        SegmentedFilterView filterView = getFilterView();
        if (filterView != null) {
            List<? extends FenriRexListViewModel.SortType> list = this.sortTypes;
            // Maps each SortType to its display value in the same order, so filter positions line
            // up with sortTypes indices; the size of sortTypes sets the initial capacity.
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (FenriRexListViewModel.SortType sortType : list) {
                arrayList.add(sortType.getValue());
            }
            filterView.setItems(arrayList, 1);
            FenriRexFragment fragment = this;
            filterView.setOnCheckedCallback(position -> onSortTypeChecked(fragment, position));
        }
        // The listeners capture this searchBar binding, so back, IME search and the search button
        // all act on the same field.
        LayoutSearchBarBinding searchBar = getSearchBar();
        if (searchBar != null) {
            searchBar.etSearch.setHint(ExtensionsKt.getStringById(R.string.game_detail_cloud_archive_search_hint));
            FenriRexFragment fragment = this;
            searchBar.tvBack.setOnClickListener(view -> onSearchBackClick(fragment, searchBar, view));
            searchBar.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchEditorAction(searchBar, textView, actionId, keyEvent));
            searchBar.tvSearch.setOnClickListener(view -> onSearchClick(searchBar, fragment, view));
        }
        TextView archiveManagerTv = getArchiveManagerView();
        if (archiveManagerTv != null) {
            FenriRexFragment fragment = this;
            archiveManagerTv.setOnClickListener(view -> onArchiveManagerClick(fragment, view));
        }
    }

    /**
     * Only one binding is created, and it is chosen by the same flag as getRealLayoutId2.
     */
    @Override
    public void onViewInflated(View inflatedView) {
        if (this.useAlternativeLayout) {
            this.alBinding = FragmentFenriRexAlBinding.bind(inflatedView);
        } else {
            this.binding = FragmentFenriRexBinding.bind(inflatedView);
        }
    }

    /**
     * Returns null before onViewInflated has run; callers check for null before using the view.
     */
    public final SegmentedFilterView getFilterView() {
        if (this.useAlternativeLayout) {
            FragmentFenriRexAlBinding fragmentFenriRexAlBinding = this.alBinding;
            if (fragmentFenriRexAlBinding != null) {
                return fragmentFenriRexAlBinding.orderSfv;
            }
            return null;
        }
        FragmentFenriRexBinding fragmentFenriRexBinding = this.binding;
        if (fragmentFenriRexBinding != null) {
            return fragmentFenriRexBinding.orderSfv;
        }
        return null;
    }

    /**
     * Same flag-based choice as getFilterView; showListFragment and updateSearchState depend on it
     * to read the search text.
     */
    public final LayoutSearchBarBinding getSearchBar() {
        if (this.useAlternativeLayout) {
            FragmentFenriRexAlBinding fragmentFenriRexAlBinding = this.alBinding;
            if (fragmentFenriRexAlBinding != null) {
                return fragmentFenriRexAlBinding.searchBar;
            }
            return null;
        }
        FragmentFenriRexBinding fragmentFenriRexBinding = this.binding;
        if (fragmentFenriRexBinding != null) {
            return fragmentFenriRexBinding.searchBar;
        }
        return null;
    }

    /**
     * Resolves the manager button for the active layout; initStubView attaches the
     * manager-activity click handler to it.
     */
    public final TextView getArchiveManagerView() {
        if (this.useAlternativeLayout) {
            FragmentFenriRexAlBinding fragmentFenriRexAlBinding = this.alBinding;
            if (fragmentFenriRexAlBinding != null) {
                return fragmentFenriRexAlBinding.archiveManageTv;
            }
            return null;
        }
        FragmentFenriRexBinding fragmentFenriRexBinding = this.binding;
        if (fragmentFenriRexBinding != null) {
            return fragmentFenriRexBinding.archiveManageTv;
        }
        return null;
    }

    /**
     * Has three cases. If the mode changes, it stores the new mode, hides the back icon outside
     * search mode and swaps the child. If already searching, it logs and reruns the search. If not
     * searching and asked to stay so, it does nothing. For example, searching "abc" twice first
     * swaps in the search fragment with "abc" in its arguments, then calls search("abc") on it.
     */
    public final void updateSearchState(boolean searching) {
        boolean wasSearching = this.isSearching;
        if (wasSearching != searching) {
            this.isSearching = searching;
            LayoutSearchBarBinding searchBar = getSearchBar();
            if (searchBar != null) {
                ImageView imageView = searchBar.tvBack;
                if (imageView != null) {
                    // goneIf hides the back icon when the new state is not searching and shows it
                    // when entering search.
                    ExtensionsKt.goneIf(imageView, !this.isSearching);
                }
            }
            switchListFragment();
        } else if (wasSearching) {
            String searchKey = "";
            LayoutSearchBarBinding searchBar = getSearchBar();
            if (searchBar != null) {
                EditText editText = searchBar.etSearch;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        searchKey = text.toString().trim();
                    }
                }
            }
            GameEntity gameEntity = this.gameEntity;
            String gameId;
            if (gameEntity == null || (gameId = gameEntity.getId()) == null) {
                gameId = "";
            }
            GameEntity gameEntity2 = this.gameEntity;
            String gameName = "";
            if (gameEntity2 != null) {
                String name = gameEntity2.getName();
                if (name != null) {
                    gameName = name;
                }
            }
            // A repeated search is logged here, while the first search is logged in
            // showListFragment.
            AnalyticsTracker.INSTANCE.logFenriRexSearch(gameId, gameName, searchKey);
            FenriRexListFragment fenriRexListFragment = this.searchListFragment;
            if (fenriRexListFragment != null) {
                // Skipped when no search fragment has been created.
                fenriRexListFragment.search(searchKey);
            }
        }
    }
}
