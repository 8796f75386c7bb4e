/*
 * Base fragment for a lazily inflated list screen driven by a BaseListViewModel. After the lazy
 * layout loads it looks up the list, refresh and status views, wires pull-to-refresh, and adds a
 * scroll listener that requests the next page once the last item is reached. On first visibility
 * it creates the view model and observes its list, which goes to the adapter, and its status,
 * which picks one of the list, empty, no-connection or exception views; it then loads the first
 * page. Refresh hides all content, shows loading and asks for LoadType.REFRESH after 500 ms.
 * Subclasses supply the adapter and name the view model class in their type arguments.
 */
package com.gh.gamecenter.common.baselist;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.ApplicationDelegate;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.fragment.LazyFragment;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.common.view.VerticalItemDecoration;

import com.ethanhua.skeleton.SkeletonScreen;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.utils.NumberFormatter;

/**
 * 基于ViewModel的列表Fragment，其ViewModel必须为BaseListViewModel
 */
public abstract class LazyListFragment<T, VM extends BaseListViewModel> extends LazyFragment implements Observer<List<T>>, SwipeRefreshLayout.OnRefreshListener, DataSource<T> {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout noConnectionView;
    public LinearLayout noDataView;
    public LinearLayout exceptionView;
    public View loadingView;
    public FrameLayout skeletonView;
    public SkeletonScreen loadingDialog;

    /**
     * 实时变量
     */
    public VM viewModel;
    /**
     * Last value passed to toggleLoading while loadingDialog was set; onNightModeChanged applies
     * it again.
     */
    public boolean isLoading = false;


    /**
     * Per-span last visible positions for a StaggeredGridLayoutManager, allocated on the first
     * scroll with the span count at that moment and then reused.
     */
    public int[] lastPositions;
    /**
     * Single position derived from lastPositions by NumberFormatter.findMaxPosition in onScrolled;
     * onScrollStateChanged compares it with the last index.
     */
    public int lastVisibleItem;


    public LinearLayoutManager layoutManager;
    public RecyclerView.ItemDecoration itemDecoration;

    public ViewStub stubView2;

    @Override
    public int getStubLayoutId2() {
        return R.layout.fragment_list_base_stub;
    }

    @Override
    public int getRealLayoutId2() {
        return R.layout.fragment_list_base;
    }

    @Override
    public void bindBackButtons(View view) {
        super.bindBackButtons(view);
        stubView2 = this.rootView.findViewById(R.id.stub);
    }

    @Override
    public void onAfterLazyLoad() {
        super.onAfterLazyLoad();
        // Any of these views may be missing from the layout, so most later uses null-check them.
        recyclerView = this.rootView.findViewById(R.id.list_rv);
        refreshLayout = this.rootView.findViewById(R.id.list_refresh);
        loadingView = this.rootView.findViewById(R.id.reuse_ll_loading);
        noConnectionView = this.rootView.findViewById(R.id.reuse_no_connection);
        noDataView = this.rootView.findViewById(R.id.reuse_none_data);
        exceptionView = this.rootView.findViewById(R.id.reuse_data_exception);
        skeletonView = this.rootView.findViewById(R.id.skeleton);

        // onInitView runs after the lookups and before the listeners and adapter are set, so
        // subclasses can adjust views here; onNightModeChanged calls it again.
        onInitView();


        //引用全局风格
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.primary_theme);
            //设置下拉刷新监听器
            refreshLayout.setOnRefreshListener(this);
        }

        // The scroll listener checks whatever manager the RecyclerView holds at scroll time, so it
        // handles both linear and staggered-grid managers.
        layoutManager = new FixLinearLayoutManager(getContext());

        // The animator cast assumes the default DefaultItemAnimator; turning off change animations
        // stops notifyItemRangeChanged, as used on a night-mode switch, from cross-fading rows.
        if (recyclerView != null) {
            //关闭 item 变化动画
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            // 配置adapter
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(getAdapter());
            //加载更多
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    RecyclerView.LayoutManager manager = LazyListFragment.this.recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        int lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                        // Linear case: load when the last adapter position is visible and
                        // scrolling has stopped; e.g. with 20 items, last visible position 19 and
                        // an idle state, loadData(NORMAL) runs.
                        if (lastPosition == getAdapter().getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                            viewModel.loadData(LoadType.NORMAL); // 每次加载自己的下一页
                        }
                    } else {
                        if (manager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager sManager = (StaggeredGridLayoutManager) manager;
                            int visibleCount = sManager.getChildCount();
                            // Staggered case compares against the last index; e.g. 20 items give
                            // itemCount 19, and a lastVisibleItem of 19 triggers loadData(NORMAL)
                            // once scrolling is idle with at least one child attached.
                            int itemCount = sManager.getItemCount() - 1;
                            if (visibleCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                                    && lastVisibleItem >= itemCount) {
                                viewModel.loadData(LoadType.NORMAL);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = LazyListFragment.this.recyclerView.getLayoutManager();
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        if (lastPositions == null) {
                            int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                            lastPositions = new int[spanCount];
                        }
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = NumberFormatter.findMaxPosition(lastPositions);
                    }
                }
            });
        }

        if (noConnectionView != null) {
            // Tapping the no-connection view retries through the same path as pull-to-refresh.
            noConnectionView.setOnClickListener(this::onRetryClick);
        }
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // Also stores the decoration in itemDecoration so onNightModeChanged can remove exactly
        // this instance later; overrides that return null add no decoration.
        itemDecoration = new VerticalItemDecoration(getContext(), 8f, true);
        return itemDecoration;
    }

    /**
     * Hook for subclasses, empty by default; it runs both after layout load and on every
     * night-mode change, so its work is repeated on each call.
     */
    public void onInitView() {

    }

    private void onRetryClick(View v) {
        startRefresh();
    }

    @Override
    public void onRefresh() {
        startRefresh();
    }


    @Override
    public void onFirstVisible() {
        // The view model is created and given the entrance as pageName before super.onFirstVisible
        // runs; both observers use this fragment as lifecycle owner, so they deliver only while it
        // is started and are removed when it is destroyed.
        viewModel = createViewModel();
        viewModel.pageName = this.entrance;
        super.onFirstVisible();
        viewModel.getListLiveData().observe(this, this);
        viewModel.getStateLiveData().observe(this, this::onLoadStateChanged);
        // Subclasses returning false from shouldAutoLoad have to trigger the first load
        // themselves.
        if (shouldAutoLoad()) {
            viewModel.loadData(LoadType.NORMAL);
        }
        // 添加间距
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        // Added on first visibility rather than in onAfterLazyLoad; skipped if the list view is
        // not bound yet.
        if (itemDecoration != null && recyclerView != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * 创建ViewModel的方法，可以重写该方法自定义ViewModel
     */
    public VM createViewModel() {
        // NormalListViewModel subclasses get a factory that receives the application and this
        // fragment; any other class goes through the default provider, so it needs a constructor
        // that provider can call, such as the Application one BaseListViewModel declares.
        if (NormalListViewModel.class.isAssignableFrom(getViewModelClass())) {
            return ViewModelProviders.of(this, new NormalListViewModel.Factory(
                    ApplicationDelegate.getApplication(), this
            )).get(getViewModelClass());
        }

        return ViewModelProviders.of(this).get(getViewModelClass());
    }


    /** Shows the loading skeleton when a refresh starts; pages with their own skeleton add to it. */
    public void showSkeletonLoading() {
        toggleLoading(true);
    }

    public void startRefresh() {
        //显示刷新的loading状态
        showSkeletonLoading();
        if (noConnectionView != null) {
            noConnectionView.setVisibility(View.GONE);
        }
        if (exceptionView != null) {
            exceptionView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            // The inline loading view stays hidden while the swipe indicator is already spinning,
            // so only one indicator shows.
            loadingView.setVisibility(refreshLayout != null && refreshLayout.isRefreshing() ? View.GONE : View.VISIBLE);
        }
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }

        // The reload waits 500 ms on the inherited handler; refreshData skips it if the view model
        // has not been created yet.
        handler.postDelayed(this::refreshData, 500);
    }

    public void hideRefresh() {
        // 没有设置refresh不支持下拉刷新
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onChanged(@Nullable List<T> t) {
        // Null emissions are ignored, leaving the adapter's current list in place.
        if (t != null) {
            getAdapter().setListData(t);
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        onInitView();
        toggleLoading(isLoading);
        // Clearing the recycled pool and rebinding every item makes rows pick up the new theme's
        // resources; the divider decoration is recreated for the same reason.
        if (viewModel != null && recyclerView != null && getAdapter() != null) {
            recyclerView.getRecycledViewPool().clear();
            getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
            // 分割线
            RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
            if (itemDecoration != null) {
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.addItemDecoration(createItemDecoration());
            }
        }
    }

    /**
     * Each show* method makes one status view or the list visible, hides the others, hides the
     * loading dialog and stops the refresh indicator.
     */
    public void showList() {
        toggleLoading(false);
        if (noConnectionView != null) {
            noConnectionView.setVisibility(View.GONE);
        }
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (exceptionView != null) {
            exceptionView.setVisibility(View.GONE);
        }
        hideRefresh();
        // After every list display, once getLoadingDelay ms pass, a short list triggers loadMore;
        // e.g. 3 entities against the default threshold of 4.
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            // 每次列表更新，检查是否需要加载更多
            recyclerView.postDelayed(this::loadNextPageIfNeeded, getLoadingDelay());
        }
    }

    public void showNoDataView() {
        toggleLoading(false);
        if (noConnectionView != null) {
            noConnectionView.setVisibility(View.GONE);
        }
        if (noDataView != null) {
            noDataView.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (exceptionView != null) {
            exceptionView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        hideRefresh();
    }

    public void showNoConnectionView() {
        toggleLoading(false);
        if (noConnectionView != null) {
            noConnectionView.setVisibility(View.VISIBLE);
        }
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (exceptionView != null) {
            exceptionView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        hideRefresh();
    }

    public void showExceptionView() {
        toggleLoading(false);
        if (exceptionView != null) {
            exceptionView.setVisibility(View.VISIBLE);
        }
        if (noConnectionView != null) {
            noConnectionView.setVisibility(View.GONE);
        }
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        hideRefresh();
    }

    public void toggleLoading(boolean isLoading) {
        // Nothing in this class assigns loadingDialog, so unless a subclass sets it, calls return
        // here and isLoading is left unchanged.
        if (loadingDialog == null) {
            return;
        }

        this.isLoading = isLoading;
        if (isLoading) {
            loadingDialog.show();
        } else {
            loadingDialog.hide();
        }
    }

    private void onLoadStateChanged(Object state) {
        // 通用的状态处理
        if (state instanceof LoadStatus) {
            LoadStatus loadStatus = (LoadStatus) state;
            // INIT_LOADED, INIT_EXCEPTION, INIT_FAILED and INIT_EMPTY only switch views and
            // return; INIT_OVER shows the list and also reaches loadChange; INIT and the LIST_
            // states go straight to the adapter's loadChange; any other value is dropped.
            switch (loadStatus) {
                case INIT_LOADED:
                    showList();
                    return;
                case INIT_EXCEPTION:
                    showExceptionView();
                    return;
                case INIT_FAILED:
                    showNoConnectionView();
                    return;
                case INIT_EMPTY:
                    showNoDataView();
                    return;
                case INIT_OVER:
                    showList();
                    break;
                case INIT:
                case LIST_OVER:
                case LIST_LOADED:
                case LIST_FAILED:
                case LIST_LOADING:
                    break;
                default:
                    return;
            }
            getAdapter().loadChange(loadStatus);
        }
    }

    /**
     * Empty by default, so the preload check after showList does nothing unless a subclass
     * implements paging here.
     */
    public void loadMore() {

    }

    private void loadNextPageIfNeeded() {
        // 列表数据少于阈值时尝试加载更多
        if (getAdapter().getEntityList().size() < getPreloadThreshold()) {
            loadMore();
        }
    }

    public int getLoadingDelay() {
        return 500;
    }

    public int getPreloadThreshold() {
        return 4;
    }

    /**
     * Governs only the load in onFirstVisible; scroll and refresh loads still run.
     */
    public boolean shouldAutoLoad() {
        return true;
    }

    private void refreshData() {
        if (this.viewModel != null) {
            this.viewModel.loadData(LoadType.REFRESH);
        }
    }

    /**
     * Called repeatedly, but the result is installed on the RecyclerView only once, so it has to
     * return the same adapter each time for item counts, list data and status updates to match.
     */
    public abstract ListAdapter getAdapter();


    /**
     * Reads the second type argument of the direct superclass; e.g. class GameFragment extends
     * LazyListFragment<Game, GameViewModel> yields GameViewModel.class. A subclass of such a
     * subclass, or one that leaves VM as a type variable, makes a cast here fail.
     */
    private Class<VM> getViewModelClass() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();

        return (Class<VM>) actualTypeArguments[1];
    }

    // 默认不提供数据源，返回 null
    @Override
    public Observable<List<T>> getPageData(int offset) {
        return null;
    }

    @Override
    public Single<List<T>> getBiPageData(int offset) {
        return null;
    }
}
