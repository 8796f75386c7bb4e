/*
 * Shows a search screen's history and hot-search sections in a fragment. Views are looked up
 * lazily through kotterknife delegates, and each delegate is paired with an entry of the
 * properties array by index. onViewCreated builds the SearchHistoryDao first, because the history
 * adapter, the hot-search adapter and the clear dialog all use it. It then observes the view
 * model's hot-search list, sets up two grids and may ask the view model to load history. Clearing
 * asks for confirmation, wipes the DAO and the adapter, and hides the history section.
 */
package com.gh.gamecenter.qa.search.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.DialogHelper;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.CommunityHotSearch;
import com.gh.gamecenter.db.SearchHistoryDao;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotterknife.ButterKnifeKt;

public final class HistoryFragment extends BaseFragment<Object> {
    /**
     * Lazy view lookups by id. Each one is read through a getter that passes its matching
     * properties entry, so the order of the delegates and the order of the array must stay in
     * step.
     */
    private final ReadOnlyProperty historyListDelegate =
            ButterKnifeKt.bindView(this, R.id.search_history_list);
    private final ReadOnlyProperty hotRecyclerDelegate =
            ButterKnifeKt.bindView(this, R.id.search_hot_rv);
    private final ReadOnlyProperty historyContainerDelegate =
            ButterKnifeKt.bindView(this, R.id.search_history_container);
    private final ReadOnlyProperty cleanBtnDelegate =
            ButterKnifeKt.bindView(this, R.id.search_history_clean);
    private final ReadOnlyProperty hotContainerDelegate =
            ButterKnifeKt.bindView(this, R.id.search_hot_container);

    /**
     * Scoped to this fragment. It is set in onViewCreated and supplies the hot-search list.
     */
    private SearchHistoryViewModel viewModel;
    public SearchHistoryDao searchHistoryCache;
    public SearchHistoryAdapter historyAdapter;

    @OnClick(R.id.search_history_clean)
    public final void onDeleteClick() {
        // Asks for confirmation before clearing. The clearing work lives in the Function0 handed
        // to the dialog helper.
        DialogHelper.INSTANCE.showDialog(requireContext(),
                "清空记录",
                "确定清空历史搜索记录？",
                "确定",
                "取消",
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Both fields are set only in onViewCreated, so these null checks cover a
                        // callback that runs before the view was set up.
                        if (searchHistoryCache != null) {
                            searchHistoryCache.deleteAll();
                        }
                        if (historyAdapter != null) {
                            historyAdapter.clear();
                        }
                        // The whole section is hidden, not just its list, so no empty history
                        // section stays on screen.
                        getMHistoryContainer().setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    }
                },
                null,
                false,
                "",
                "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_search_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before anything else here because the adapters below and the clear dialog all read
        // this field.
        searchHistoryCache = new SearchHistoryDao(getContext());
        viewModel = ViewModelProviders.of(this).get(SearchHistoryViewModel.class);
        // The observer is bound to the view lifecycle, so updates stop after onDestroyView. A
        // non-empty list gets a fresh HotSearchAdapter each time and the section is shown. A list
        // of size 0 hides the section and leaves the hot grid without a new adapter.
        viewModel.getHotSearchLiveData().observe(getViewLifecycleOwner(),
                new Observer<List<CommunityHotSearch>>() {
                    @Override
                    public void onChanged(List<CommunityHotSearch> searchList) {
                        if (Integer.valueOf(searchList.size()) > 0) {
                            getMHotRecyclerView().setAdapter(
                                    new HotSearchAdapter(requireContext(), searchList, searchHistoryCache));
                            getMHotContainer().setVisibility(View.VISIBLE);
                        } else {
                            getMHotContainer().setVisibility(View.GONE);
                        }
                    }
                });

        // Both grids lay out items two per row and never scroll vertically on their own.
        getMRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        getMHotRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The callback lets the adapter hide the history section itself.
        historyAdapter = new SearchHistoryAdapter(requireContext(), searchHistoryCache,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        getMHistoryContainer().setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    }
                });

        getMRecyclerView().setAdapter(historyAdapter);

        // Only load when opened without a question tag and without a column
        Activity activity = getActivity();
        // A missing activity or intent leaves both extras null, which counts as absent, so history
        // still loads. With question_tag "x", loadHistory is skipped whatever column_id holds.
        // With an empty tag and column_id "7", it is skipped too.
        Intent intent = activity != null ? activity.getIntent() : null;
        String tag = intent != null ? intent.getStringExtra("question_tag") : null;

        if (tag == null || tag.length() == 0) {
            String id = intent != null ? intent.getStringExtra("column_id") : null;
            if (id == null || id.length() == 0) {
                viewModel.loadHistory();
            }
        }
    }

    /**
     * Index 0 matches the mRecyclerView entry of properties. The other getters use 2, 4 and 1 in
     * the same way.
     */
    private RecyclerView getMRecyclerView() {
        return (RecyclerView) this.historyListDelegate.getValue(this, properties[0]);
    }

    public final View getMHistoryContainer() {
        return (View) this.historyContainerDelegate.getValue(this, properties[2]);
    }

    public final View getMHotContainer() {
        return (View) this.hotContainerDelegate.getValue(this, properties[4]);
    }

    public final RecyclerView getMHotRecyclerView() {
        return (RecyclerView) this.hotRecyclerDelegate.getValue(this, properties[1]);
    }

    /**
     * Property metadata for the view delegates, in the order mRecyclerView, mHotRecyclerView,
     * mHistoryContainer, mCleanBtn, mHotContainer. The getters index into it by that order.
     */
    static final KProperty[] properties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(HistoryFragment.class,
                    "mRecyclerView", "getMRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)),
            Reflection.property1(new PropertyReference1Impl(HistoryFragment.class,
                    "mHotRecyclerView", "getMHotRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)),
            Reflection.property1(new PropertyReference1Impl(HistoryFragment.class,
                    "mHistoryContainer", "getMHistoryContainer()Landroid/view/View;", 0)),
            Reflection.property1(new PropertyReference1Impl(HistoryFragment.class,
                    "mCleanBtn", "getMCleanBtn()Landroid/view/View;", 0)),
            Reflection.property1(new PropertyReference1Impl(HistoryFragment.class,
                    "mHotContainer", "getMHotContainer()Landroid/view/View;", 0))
    };

    private HashMap findViewCache;

    /**
     * Empties the view cache if one was created and does nothing while it is still null.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class tears down the view, so the cache keeps no views of the old
        // hierarchy.
        this._$_clearFindViewByIdCache();
    }
}
