/*
 * Shows a list of toolbox entries in a RecyclerView backed by ToolBoxAdapter, with a search box
 * that swaps in a keyword-filtered adapter and a back control that returns to the unfiltered list.
 * The activity implements DataLoadListener and passes itself to each adapter it builds, and its
 * loadDone, loadEmpty and loadError callbacks switch between the loading, empty and no-connection
 * overlays and stop the refresh spinner. The unfiltered adapter is kept in cachedAdapter, so
 * leaving a search reattaches it with its pages intact; pull-to-refresh and the no-connection
 * retry both post reloadRunnable, which rebuilds the current list. Paging comes from a scroll
 * listener that calls loadMore when the last row settles into view. When both "gameId" and "url"
 * extras are present, it also fetches that game's toolboxes and opens the matching entry.
 */
package com.gh.gamecenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.base.BaseActivity;
import com.gh.base.DataLoadListener;
import com.gh.common.util.EditTextUtils;
import com.gh.common.util.ParamUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import collection.ToolBoxAdapter;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.suggest.SuggestType;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

public class ToolBoxActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DataLoadListener {

    @BindView(R.id.et_search)
    public EditText searchEt;
    @BindView(R.id.tv_search)
    public TextView searchTv;
    @BindView(R.id.tv_back)
    public View backTv;
    @BindView(R.id.toolbox_appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.toolbox_rv)
    RecyclerView mToolboxRv;
    @BindView(R.id.reuse_none_data)
    LinearLayout mNoneData;
    @BindView(R.id.reuse_tv_none_data)
    TextView mNoneDataTv;
    @BindView(R.id.reuse_no_connection)
    LinearLayout mNoConnection;
    @BindView(R.id.toolbox_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.reuse_ll_loading)
    View mLoading;
    /**
     * Read by the scroll listener to find the last visible row.
     */
    public LinearLayoutManager layoutManager;
    /**
     * The adapter currently attached to mToolboxRv, replaced by updateAdapter; the scroll listener
     * reads this field on each scroll, so paging always follows the current list.
     */
    public ToolBoxAdapter adapter;
    /**
     * Holds the unfiltered adapter across searches so returning from a search keeps its loaded
     * pages; it is replaced only on a reload or when it is null.
     */
    private ToolBoxAdapter cachedAdapter;
    /**
     * Null until the first search, then the last searched text, or "" after the back control is
     * used.
     */
    private String keyword;
    /**
     * True while search results are shown; it chooses the adapter kind in updateAdapter, the
     * empty-view text in loadEmpty, and whether tapping the empty view opens feedback.
     */
    private boolean isSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toolbox;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("星河工具箱");
        mRefresh.setColorSchemeResources(R.color.theme);
        mRefresh.setOnRefreshListener(this);

        String gameId = getIntent().getStringExtra("gameId");
        String url = getIntent().getStringExtra("url");

        // Both extras must be non-empty; the fetch runs alongside the normal list setup below, not
        // instead of it.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(gameId)) {
            openToolBoxEntry(gameId, url);
        }

        layoutManager = new LinearLayoutManager(this);
        mToolboxRv.setLayoutManager(layoutManager);
        // At this point isSearch is false and keyword is null, so the first adapter is the
        // unfiltered list, and it becomes the cached one.
        adapter = new ToolBoxAdapter(this, this, isSearch, keyword);
        mToolboxRv.addItemDecoration(new VerticalItemDecoration(this, 8f, false));
        mToolboxRv.setAdapter(adapter);
        cachedAdapter = adapter;

        mToolboxRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more once scrolling stops with the last row in view, e.g. 20 items and
                // last visible index 19 gives 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // Prevents a duplicate request while one is in flight, after a network error
                    // (retry goes through the no-connection view), and once the list is exhausted.
                    if (!adapter.isLoading() && !adapter.isNetworkError() && !adapter.isOver()) {
                        adapter.loadMore();
                    }
                }
            }
        });

        mAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));

        // Called last, after the views and adapter are ready.
        initListeners();
    }

    /**
     * In search mode it always builds a fresh adapter with the keyword, so reload has no extra
     * effect there; otherwise it reattaches cachedAdapter unless reload is true or nothing is
     * cached. Example: search "abc", then back calls search(false, "") and updateAdapter(false),
     * which reattaches the cached unfiltered adapter instead of fetching again.
     */
    private void updateAdapter(boolean reload) {
        if (isSearch) {
            adapter = new ToolBoxAdapter(this, this, isSearch, keyword);
        } else {
            if (cachedAdapter == null || reload) {
                adapter = new ToolBoxAdapter(this, this, isSearch, null);
                cachedAdapter = adapter;
            } else {
                adapter = cachedAdapter;
            }
        }
        mToolboxRv.setAdapter(adapter);
        // keyword is null only before any search; after back it is "", which clears the box. The
        // selection call puts the caret after the text.
        if (keyword != null) {
            searchEt.setText(keyword);
            searchEt.setSelection(searchEt.getText().length());
        }
        // The back control is visible only while search results are shown.
        if (isSearch) {
            backTv.setVisibility(View.VISIBLE);
        } else {
            backTv.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        backTv.setOnClickListener(view -> onBackClick(view));
        // Caps the search box at 20 characters and shows a toast when the limit is hit.
        EditTextUtils.setMaxLength(searchEt, 20, () -> showMaxLengthTip());
        searchTv.setOnClickListener(view -> onSearchClick(view));
        searchEt.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
        searchEt.setOnEditorActionListener((view, actionId, keyEvent) -> onSearchEditorAction(view, actionId, keyEvent));
    }

    private void onBackClick(View view) {
        // The empty keyword clears the search box through updateAdapter.
        search(false, "");
    }

    private void showMaxLengthTip() {
        ToastUtils.toast(this, "最多输入20字");
    }

    private void onSearchClick(View view) {
        // With an empty box it shows the hint toast and does not search; text made only of spaces
        // is not empty and goes through.
        if (TextUtils.isEmpty(searchEt.getText().toString())) {
            ToastUtils.toastRes(this, R.string.search_hint);
        } else {
            KeyboardUtils.hideKeyboard(ToolBoxActivity.this, searchEt);
            search(true, searchEt.getText().toString());
        }
    }

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(ToolBoxActivity.this, searchEt);
        }
    }

    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Sends the keyboard's search action through the same click path, so the empty-text
            // check applies here too.
            searchTv.performClick();
            return false;
        }
        return false;
    }

    /**
     * A single instance shared by onRefresh and the retry click, posted with a 1000 ms delay in
     * both places.
     */
    Runnable reloadRunnable = () -> reload();

    private void reload() {
        updateAdapter(true);
    }

    @Override
    public void onRefresh() {
        // The spinner is not stopped here; only loadDone, loadEmpty and loadError set refreshing
        // to false.
        mRefresh.postDelayed(reloadRunnable, 1000);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            //启用SwipeRefreshLayout下拉事件
            mRefresh.setEnabled(true);
        } else {
            //禁用SwipeRefreshLayout下拉事件
            mRefresh.setEnabled(false);
        }
        // verticalOffset is 0 when the bar is fully expanded and goes down to minus the scroll
        // range; for example, with a range of 200 an offset of -200 means fully collapsed, and the
        // keyboard is hidden.
        if (appBarLayout.getTotalScrollRange() == -verticalOffset) {
            KeyboardUtils.hideActivityKeyboard(this);
        }
    }

    /**
     * Success hides all three overlays and ends the pull-to-refresh spinner.
     */
    @Override
    public void loadDone() {
        mRefresh.setRefreshing(false);
        mNoneData.setVisibility(View.GONE);
        mNoConnection.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void loadDone(Object result) {

    }

    /**
     * With no data, the empty view is shown; in search mode its text asks for a tap, which onClick
     * turns into opening the feedback screen.
     */
    @Override
    public void loadEmpty() {
        mRefresh.setRefreshing(false);
        mNoneData.setVisibility(View.VISIBLE);
        mNoConnection.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        if (isSearch) {
            mNoneDataTv.setText( "未找到结果，点我反馈");
        }else {
            mNoneDataTv.setText(getResources().getString(R.string.game_empty));
        }
    }

    /**
     * Shows the no-connection view; tapping it is handled by onClick as a retry.
     */
    @Override
    public void loadError() {
        mRefresh.setRefreshing(false);
        mNoneData.setVisibility(View.GONE);
        mNoConnection.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    /**
     * Clears a leftover empty view before switching lists. The loading overlay is shown only for a
     * search, because going back usually reattaches the cached list that already has content.
     */
    public void search(boolean isSearch, String keyword) {
        if (mNoneData.getVisibility() == View.VISIBLE) {
            mNoneData.setVisibility(View.GONE);
        }

        if (isSearch) {
            mLoading.setVisibility(View.VISIBLE);
        }

        // Both fields must be set before updateAdapter, which reads them rather than taking
        // parameters.
        this.isSearch = isSearch;
        this.keyword = keyword;

        updateAdapter(false);
    }

    /**
     * The retry shows the loading overlay and rebuilds the list after 1000 ms through reload,
     * which keeps the current mode: a new search adapter in search mode, otherwise a new
     * unfiltered adapter. A tap on the empty view opens feedback only during a search.
     */
    @OnClick({R.id.reuse_no_connection, R.id.reuse_none_data})
    public void onClick(View view) {
        if (view.getId() == R.id.reuse_no_connection) {
            mLoading.setVisibility(View.VISIBLE);
            mNoConnection.setVisibility(View.GONE);
            mLoading.postDelayed(reloadRunnable, 1000);
        } else if (view.getId() == R.id.reuse_none_data && isSearch) {
            SuggestionActivity.startSuggestionActivity(this, SuggestType.functionSuggest, null, null);
        }
    }

    /**
     * Loads the toolboxes of the given game and opens the one with the given url in WebActivity.
     */
    private void openToolBoxEntry(String gameId, String url) {
        // The request runs on the IO scheduler and results arrive on the main thread, where
        // startActivity is called.
        RetrofitManager.getInstance().getApi()
                .getToolBoxData(1, ParamUtils.buildQuery("game_id", gameId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<ToolBoxEntity>>() {
                    @Override
                    public void onResponse(List<ToolBoxEntity> response) {
                        // A null response is ignored and nothing is opened.
                        if (response == null) {
                            return;
                        }
                        // Each entry whose url equals the extra starts a web activity; url is
                        // known to be non-empty from the check in onCreate, so calling equals on
                        // it cannot fail even when an entry's url is null.
                        for (ToolBoxEntity toolBoxEntity : response) {
                            if (url.equals(toolBoxEntity.getUrl())) {
                                Intent intent = WebActivity.getIntentForToolBox(ToolBoxActivity.this, toolBoxEntity, false);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }
}
