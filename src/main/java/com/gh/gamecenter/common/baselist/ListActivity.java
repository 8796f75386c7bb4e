/*
 * Base activity for paged lists. It binds the list, swipe-refresh and status views from
 * activity_list, gets a view model whose class is the subclass's second type argument, and sends
 * the LiveData list from getIdList into the adapter returned by getAdapter. Load states from the
 * view model choose which panel is visible. Pull-to-refresh and a tap on the failed panel both go
 * through showLoading, which posts a REFRESH load half a second later. Stopping a scroll at the
 * last item asks the view model for the next page.
 */
package com.gh.gamecenter.common.baselist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.ApplicationDelegate;
import com.gh.gamecenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.paging.BaseListAdapter;
import app.paging.LoadState;
import app.paging.LoadType;
import app.paging.PagedSource;
import app.paging.PagedViewModel;
import com.gh.gamecenter.common.view.VerticalItemDecoration;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.utils.NumberFormatter;

/**
 * T is the item type the view model emits, and VM has to be named concretely by the direct
 * subclass because getViewModelClass reads it by reflection. The activity is its own list
 * observer, refresh listener and PagedSource.
 */
public abstract class ListActivity<T, VM extends PagedViewModel> extends ToolBarActivity implements
        Observer<List<T>>, SwipeRefreshLayout.OnRefreshListener, PagedSource {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View loadingView;
    public LinearLayout failedLayout;
    public LinearLayout emptyLayout;
    public LinearLayout exceptionLayout;
    public VM viewModel;
    public LinearLayoutManager layoutManager;
    /**
     * Set from lastPositions in onScrolled and read only by the staggered-grid branch of the
     * load-more check.
     */
    public int maxPosition;
    /**
     * Per-span buffer for findLastVisibleItemPositions, sized to the span count seen on the first
     * staggered scroll and reused afterwards.
     */
    public int[] lastPositions;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list;
    }

    /**
     * Reads the second type argument of the direct superclass, so a subclass declared as extends
     * ListActivity<Game, GameViewModel> yields GameViewModel.class. A raw subclass makes the
     * ParameterizedType cast throw, and a generic class in between changes which argument is read.
     */
    public final Class<VM> getViewModelClass() {
        return (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[1];
    }

    /**
     * Values that are not a LoadState are ignored. INIT_FAILED, INIT_EMPTY and INIT_EXCEPTION only
     * switch panels, while the LIST_* states and INIT only reach the adapter through setLoadState.
     */
    private void handleState(Object o) {
        if (o instanceof LoadState) {
            LoadState state = (LoadState) o;
            switch (state) {
                case INIT_FAILED:
                    showFailed();
                    break;
                case INIT_LOADED:
                    showList();
                    break;
                case INIT_EMPTY:
                    showEmpty();
                    break;
                case INIT_EXCEPTION:
                    showException();
                    break;
                // There is no break, so INIT_OVER both shows the list and falls through to hand
                // the state to the adapter.
                case INIT_OVER:
                    showList();
                case LIST_LOADING:
                case LIST_OVER:
                case LIST_FAILED:
                case LIST_LOADED:
                case INIT:
                    getAdapter().setLoadState(state);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bound to the failed panel in onCreate, so a retry behaves exactly like a manual refresh.
     */
    private void onRetryClick(View view) {
        showLoading();
    }

    /**
     * At this point the swipe spinner is already running, so showLoading keeps loadingView hidden
     * and only schedules the refresh load.
     */
    @Override
    public void onRefresh() {
        showLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.list_view);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        loadingView = findViewById(R.id.loading_view);
        failedLayout = findViewById(R.id.error_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        exceptionLayout = findViewById(R.id.exception_layout);

        // Both observers use the activity as lifecycle owner, so values arrive only while it is
        // started and stop at destroy.
        viewModel = createViewModel();
        viewModel.getIdList().observe(this, this);
        viewModel.getLoadState().observe(this, this::handleState);

        // A subclass that returns false skips the first load here and has to start it some other
        // way.
        if (shouldLoadOnCreate()) {
            viewModel.loadData(LoadType.NORMAL);
        }

        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            // 添加分割线
            recyclerView.addItemDecoration(itemDecoration);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.theme_font);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        // The cast assumes the RecyclerView still has a SimpleItemAnimator. Turning off change
        // animations keeps rows from cross-fading when submitList updates them.
        layoutManager = new FixLinearLayoutManager(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
        //上拉加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = ListActivity.this.recyclerView.getLayoutManager();
                // Only the idle state counts, so a fling past the end loads once it settles. For
                // example, with 20 items and position 19 visible, the next NORMAL page is
                // requested.
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (lastItem == getAdapter().getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.loadData(LoadType.NORMAL);
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    int childCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The pre-decrement turns the count into the last index: with 30 items, a
                        // maxPosition of 29 or more loads the next page.
                        if (ListActivity.this.maxPosition >= --itemCount) {
                            viewModel.loadData(LoadType.NORMAL);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = ListActivity.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // Because the buffer is filled here, maxPosition is current only after at
                    // least one onScrolled call.
                    if (lastPositions == null) {
                        lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                    }
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                    ListActivity.this.maxPosition = NumberFormatter.findMaxPosition(lastPositions);
                }
            }
        });

        failedLayout.setOnClickListener(this::onRetryClick);
    }

    /**
     * An override that returns null adds no divider, because onCreate checks for null.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(this, 8.0f, true);
    }

    public boolean shouldLoadOnCreate() {
        return true;
    }

    /**
     * ListViewModel subclasses get a factory that carries the application and this activity as
     * their PagedSource. Any other VM type is built by the default factory. ViewModelProviders
     * scopes the instance to this activity, so it survives configuration changes.
     */
    public VM createViewModel() {
        if (ListViewModel.class.isAssignableFrom(getViewModelClass())) {
            return ViewModelProviders.of(this, new ListViewModel.ListViewModelFactory(ApplicationDelegate.getApplication(), this)).get(getViewModelClass());
        }
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    public abstract BaseListAdapter getAdapter();

    @Override
    public void onChanged(@Nullable List<T> list) {
        if (list != null) {
            getAdapter().submitList(list);
        }
    }

    /**
     * showList, showEmpty, showFailed and showException each leave exactly one of the list and the
     * status panels visible, and each stops the swipe spinner.
     */
    public void showList() {
        failedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    public void showEmpty() {
        failedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    public void showFailed() {
        failedLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    public void showException() {
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        exceptionLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Unlike the other show methods, it leaves the swipe spinner running. The spinner stops when a
     * later load state reaches one of the panel methods.
     */
    public void showLoading() {
        failedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // The loading view is hidden when swipeRefreshLayout.isRefreshing() returns true. It is shown
        // otherwise, including when there is no swipe layout.
        loadingView.setVisibility((swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) ? View.GONE : View.VISIBLE);
        exceptionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        messageHandler.postDelayed(this::refreshData, 500);
    }

    private void refreshData() {
        viewModel.loadData(LoadType.REFRESH);
    }

    /**
     * Both fetch methods return null for every page index here; a subclass supplies real pages by
     * overriding them.
     */
    @Override
    public Single<List<T>> fetchFlowable(int index) {
        return null;
    }

    @Override
    public Observable<List<T>> fetchObservable(int index) {
        return null;
    }
}
