/*
 * Fragment list base built on lazy loading. onLazyLoad binds whichever list, refresh and status
 * views the inflated layout has, then attaches the adapter and scroll-triggered paging.
 * onFirstVisible creates the view model, gives it entrance, subscribes to its list and load state
 * and adds the divider. Every view field may be null, so each state method checks before touching
 * it. Refresh and retry go through showLoading, which posts a REFRESH load after 500 ms. An
 * optional skeleton screen follows the loading state, and a night-mode change rebinds the rows and
 * rebuilds the decoration.
 */
package com.gh.gamecenter.common.baselist;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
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
import app.fragment.tabs.LazyFragment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.paging.BaseListAdapter;
import app.paging.LoadState;
import app.paging.LoadType;
import app.paging.PagedSource;
import app.paging.PagedViewModel;
import com.gh.gamecenter.common.view.VerticalItemDecoration;

import com.gh.gamecenter.common.view.FixLinearLayoutManager;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.utils.NumberFormatter;

import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 针对列表的基础Fragment，使用泛型简化实现
 *
 * @property viewModel   用于获取数据
 * @property recyclerView 用于结合adapter显示数据
 * @property swipeRefreshLayout 下拉刷新
 */
public abstract class ListFragment<T, VM extends PagedViewModel> extends LazyFragment implements
        Observer<List<T>>, SwipeRefreshLayout.OnRefreshListener, PagedSource<T> {

    /**
     * Every view field stays null until onLazyLoad runs, and stays null afterwards if the inflated
     * layout lacks that id.
     */
    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public View loadingView;
    @Nullable
    public LinearLayout failedLayout;
    @Nullable
    public LinearLayout emptyLayout;
    @Nullable
    public LinearLayout exceptionLayout;
    @Nullable
    public FrameLayout containerLayout;
    /**
     * Null until onFirstVisible creates it; refreshData and onNightModeChanged check for that.
     */
    public VM viewModel;
    public LinearLayoutManager layoutManager;
    /**
     * Set from lastPositions in onScrolled and compared against the last index in the
     * staggered-grid load-more check.
     */
    public int maxPosition;
    /**
     * Sized to the span count on the first staggered scroll and reused afterwards.
     */
    public int[] lastPositions;
    /**
     * Assigned in bindNavButtons from contentView's view_stub.
     */
    public ViewStub viewStub;

    /**
     * Optional skeleton placeholder. While it is null, setLoading does nothing and loadingActive
     * never changes.
     */
    @Nullable
    public SkeletonScreen loadingHelper;

    /**
     * Holds the last value passed to setLoading while loadingHelper is set, so that onNightModeChanged
     * can reapply it.
     */
    public boolean loadingActive = false;

    /**
     * Holds the decoration made by createItemDecoration so that onNightModeChanged can remove it and
     * add a new one.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Returns the second type argument of the direct superclass. A raw subclass or a generic class
     * in between breaks the lookup.
     */
    private Class<VM> getViewModelClass() {
        return (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[1];
    }

    @Override
    public int getRealLayoutId2() {
        return R.layout.fragment_list;
    }

    @Override
    public int getStubLayoutId2() {
        return R.layout.fragment_lazy_stub;
    }

    /**
     * The views are bound before initViews runs, so an override already sees them, and before the
     * adapter and scroll listener are attached.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        recyclerView = contentView.findViewById(R.id.list_view);
        // Pages that bring their own layout hold the list as list_rv.
        if (recyclerView == null) recyclerView = contentView.findViewById(R.id.list_rv);
        swipeRefreshLayout = contentView.findViewById(R.id.swipe_refresh_layout);
        loadingView = contentView.findViewById(R.id.loading_view);
        failedLayout = contentView.findViewById(R.id.error_layout);
        emptyLayout = contentView.findViewById(R.id.empty_layout);
        exceptionLayout = contentView.findViewById(R.id.exception_layout);
        containerLayout = contentView.findViewById(R.id.fragment_container);

        this.initViews();

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.theme_font);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // The layout manager is created even when the layout has no list; it is attached only when
        // recyclerView exists.
        layoutManager = new FixLinearLayoutManager(getContext());
        if (recyclerView != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(getAdapter());
            //上拉加载更多
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    RecyclerView.LayoutManager layoutManager = ListFragment.this.recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int lastItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        // Loading more needs three things: the last adapter position is visible,
                        // scrolling is idle, and isAutoLoadMoreEnabled returns true. For example,
                        // 20 items with position 19 visible loads the next page.
                        if (lastItem == getAdapter().getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE && isAutoLoadMoreEnabled()) {
                            viewModel.loadData(LoadType.NORMAL);
                        }
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int childCount = layoutManager.getChildCount();
                        int itemCount = layoutManager.getItemCount();
                        if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && isAutoLoadMoreEnabled()) {
                            // The pre-decrement turns the count into the last index, so 30 items
                            // need a maxPosition of at least 29.
                            if (ListFragment.this.maxPosition >= --itemCount) {
                                viewModel.loadData(LoadType.NORMAL);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = ListFragment.this.recyclerView.getLayoutManager();
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        if (lastPositions == null) {
                            lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        }
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        ListFragment.this.maxPosition = NumberFormatter.findMaxPosition(lastPositions);
                    }
                }
            });
        }
        // A tap on the failed panel leads to showLoading, the same path as a pull-to-refresh.
        if (failedLayout != null) {
            failedLayout.setOnClickListener(this::onRetryClick);
        }
    }

    /** Whether reaching the end of the list loads the next page; a page that loads no more says false. */
    public boolean isAutoLoadMoreEnabled() {
        return true;
    }

    public void initViews() {
        //如需初始化视图请重写此方法
    }

    /**
     * Overrides should also assign itemDecoration. Otherwise onNightModeChanged finds the field null
     * and does not replace the decoration.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Each call builds a new instance and overwrites the field, which onNightModeChanged
        // relies on when it swaps decorations.
        itemDecoration = new VerticalItemDecoration(getContext(), 8.0f, true);
        return itemDecoration;
    }

    /**
     * Checked in onFirstVisible; returning false leaves the first load to the subclass.
     */
    public boolean shouldLoadOnCreate() {
        return true;
    }

    public abstract BaseListAdapter getAdapter();

    /**
     * Null-safe stop of the pull-to-refresh spinner, called by every show method except
     * showLoading.
     */
    public void hideRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** Hides the subclass's category bar; this list has none, so the base does nothing. */
    public void hideCategoryBar() {
    }

    /**
     * 重写后，需要完成获取<ViewStub>的初始化
     */
    @Override
    public void bindNavButtons(View view) {
        super.bindNavButtons(view);
        viewStub = contentView.findViewById(R.id.view_stub);
    }

    public void onLoadMore() {
        //子类重写，列表项数量不足阈值时调用
    }

    public int getLoadMoreThreshold() {
        //自动加载更多的阈值
        return 4;
    }

    public int getRetryDelay() {
        //显示列表后检查是否加载更多的延迟时间，0.5s
        return 500;
    }

    /**
     * Runs getRetryDelay() ms after showList. With the default threshold of 4, a list of 3 items
     * calls onLoadMore, while 4 or more does nothing.
     */
    private void loadMoreIfNeeded() {
        if (getAdapter().getItems().size() < getLoadMoreThreshold()) {
            onLoadMore();
        }
    }

    private void onRetryClick(View view) {
        showLoading();
    }

    @Override
    public void onRefresh() {
        showLoading();
    }

    /**
     * initViews and setLoading(loadingActive) run first, so the subclass views and the skeleton
     * are redone for the new mode. The rebind and the decoration swap also need the view model,
     * list and adapter, so before onFirstVisible only those first two steps happen.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        initViews();
        setLoading(loadingActive);
        if (viewModel != null && recyclerView != null && getAdapter() != null) {
            // 重建View
            recyclerView.getRecycledViewPool().clear();
            // 刷新Adapter的数据
            getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
            // removeItemDecoration needs the same instance that was added, which is why the field
            // has to hold the decoration that onFirstVisible added.
            RecyclerView.ItemDecoration wrapDecoration = this.itemDecoration;
            if (itemDecoration != null) {
                // 移除当前的ItemDecoration
                recyclerView.removeItemDecoration(wrapDecoration);
                // 重新创建ItemDecoration
                recyclerView.addItemDecoration(createItemDecoration());
            }
        }
    }

    /**
     * Values that are not a LoadState are ignored. The INIT_* outcomes switch panels, and the
     * LIST_* states and INIT only go to the adapter's setLoadState.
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
                // There is no break, so INIT_OVER shows the list and also hands the state to the
                // adapter.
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
     * A null emission leaves the adapter's current list in place.
     */
    @Override
    public void onChanged(@Nullable List<T> list) {
        if (list != null) {
            getAdapter().submitList(list);
        }
    }

    /**
     * Besides switching panels, it schedules loadMoreIfNeeded after getRetryDelay() ms, so a short
     * first page can ask for more. The post goes through recyclerView, so nothing is scheduled
     * when there is no list.
     */
    public void showList() {
        setLoading(false);
        if (failedLayout != null) {
            failedLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (exceptionLayout != null) {
            exceptionLayout.setVisibility(View.GONE);
        }
        hideRefresh();
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.postDelayed(this::loadMoreIfNeeded, getRetryDelay());
        }
    }

    public void showEmpty() {
        setLoading(false);
        if (failedLayout != null) {
            failedLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (exceptionLayout != null) {
            exceptionLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        hideRefresh();
    }

    /**
     * Shows the retry panel, whose click listener from onLazyLoad leads back to showLoading.
     */
    public void showFailed() {
        setLoading(false);
        if (failedLayout != null) {
            failedLayout.setVisibility(View.VISIBLE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (exceptionLayout != null) {
            exceptionLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        hideRefresh();
    }

    public void showException() {
        setLoading(false);
        if (exceptionLayout != null) {
            exceptionLayout.setVisibility(View.VISIBLE);
        }
        if (failedLayout != null) {
            failedLayout.setVisibility(View.GONE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        hideRefresh();
    }

    /**
     * setLoading(true) shows the skeleton if one is set. The swipe spinner keeps running until a
     * panel method calls hideRefresh. The 500 ms delay before refreshData is fixed and does not
     * depend on getRetryDelay.
     */
    public void showLoading() {
        setLoading(true);
        if (failedLayout != null) {
            failedLayout.setVisibility(View.GONE);
        }
        if (exceptionLayout != null) {
            exceptionLayout.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility((swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) ? View.GONE : View.VISIBLE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        uiHandler.postDelayed(this::refreshData, 500);
    }

    /**
     * The view model is created and given entrance before super.onFirstVisible, so code run by the
     * superclass already finds both. Observers are bound to the fragment's lifecycle.
     */
    @Override
    public void onFirstVisible() {
        viewModel = createViewModel();
        // 设置入口数据
        viewModel.entrance = entrance;
        super.onFirstVisible();

        viewModel.getIdList().observe(this, this);
        viewModel.getLoadState().observe(this, this::handleState);

        if (shouldLoadOnCreate()) {
            viewModel.loadData(LoadType.NORMAL);
        }

        // This local shadows the field; the default createItemDecoration has already stored the
        // same instance in it. When recyclerView is still null, the decoration is created but
        // never added.
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null && recyclerView != null) {
            // 添加分割线
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Same factory choice as in the list activity, but the instance is scoped to this fragment.
     */
    public VM createViewModel() {
        if (ListViewModel.class.isAssignableFrom(getViewModelClass())) {
            return ViewModelProviders.of(this, new ListViewModel.ListViewModelFactory(ApplicationDelegate.getApplication(), this)).get(getViewModelClass());
        }
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    /**
     * Also reached from the delayed post in showLoading; it does nothing while viewModel is still
     * null.
     */
    protected void refreshData() {
        if (viewModel != null) {
            viewModel.loadData(LoadType.REFRESH);
        }
    }

    /**
     * Without a loadingHelper the call has no effect, and loadingActive keeps its previous value
     * for onNightModeChanged.
     */
    public void setLoading(boolean active) {
        if (loadingHelper != null) {
            this.loadingActive = active;
            if (active) {
                loadingHelper.show();
            } else {
                loadingHelper.hide();
            }
        }
    }

    /**
     * Both fetch methods return null for every page index here; a subclass supplies pages by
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
