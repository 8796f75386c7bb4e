/*
 * Drives a paged list screen. It looks up the list, swipe-refresh and state views, gets a
 * ViewModel for the second type argument, and renders what that ViewModel publishes. Items arrive
 * through onChanged into the adapter. Load states go through handleLoadState to one of the show*
 * methods, which switch which of the list, placeholder, empty, failed and exception views is
 * visible. A pull to refresh or a retry calls showLoading, which asks the ViewModel for a REFRESH
 * load after a delay, and scrolling to the last item while idle asks for a NORMAL load.
 */
package com.gh.gamecenter.common.baselist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.ApplicationDelegate;

import com.gh.gamecenter.common.view.FixLinearLayoutManager;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fragment.tabs.ToolbarHostFragment;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import io.reactivex.Single;

import com.ethanhua.skeleton.SkeletonScreen;

import app.paging.BaseListAdapter;
import app.paging.LoadState;
import app.paging.LoadType;
import app.paging.PagedSource;
import app.paging.PagedViewModel;

import app.utils.NumberFormatter;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.gamecenter.common.view.VerticalItemDecoration;

/**
 * Must be subclassed directly with concrete type arguments, because getViewModelClass reads VM
 * from the generic superclass; the fragment itself is the PagedSource handed to a ListViewModel.
 */
public abstract class BaseListFragment<T, VM extends PagedViewModel> extends ToolbarHostFragment implements Observer<List<T>>, SwipeRefreshLayout.OnRefreshListener, PagedSource<T> {
    public RecyclerView recyclerView;
    public VM viewModel;

    /** Sets the arguments and hands the fragment back, so a tab is built in one expression. */
    public BaseListFragment<T, VM> with(Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    /**
     * Set in onViewCreated; the scroll listener reads the RecyclerView's current manager instead
     * of this field, so a subclass may install another one.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Each state view is optional, and every use checks for null, so layouts that lack one still
     * work.
     */
    @Nullable
    public SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    public View placeholderView;

    @Nullable
    public LinearLayout failedLayout;

    @Nullable
    public LinearLayout emptyLayout;

    @Nullable
    public LinearLayout exceptionLayout;

    /**
     * Last visible position taken from lastPositions in onScrolled, kept only for a
     * StaggeredGridLayoutManager and compared when scrolling stops.
     */
    public int lastPosition;
    /**
     * Per-span buffer, allocated once on the first scroll with the span count at that moment.
     */
    public int[] lastPositions;

    /**
     * Kept so onNightModeChanged can swap it; the default createItemDecoration stores into it, but
     * an override that does not leaves it null, and then the decoration is not replaced.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    public abstract BaseListAdapter getAdapter();

    public boolean isAutoRefresh() {
        return true;
    }

    /**
     * When false the scroll listener never asks for further pages.
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Milliseconds showContent waits before checking whether the first page is too short.
     */
    public int getRefreshDelay() {
        return 500;
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return itemDecoration = new VerticalItemDecoration(getContext(), 8.0f, true);
    }

    /**
     * With the default of 4, a first page of 3 items calls onFewItemsLoaded, while 4 or more does
     * not.
     */
    public int getMinItemCount() {
        return 4;
    }

    public void stopRefreshing() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Returns null unless overridden; a ListViewModel forwards its page requests here.
     */
    @Override
    public Single<List<T>> fetchFlowable(int page) {
        return null;
    }

    @Override
    public io.reactivex.Observable<List<T>> fetchObservable(int page) {
        return null;
    }

    @Override
    public void onChanged(@Nullable List<T> data) {
        // Null emissions are ignored, so the adapter keeps its last data.
        if (data == null) return;
        getAdapter().setData(data);
    }

    public void showContent() {
        setLoading(false);
        if (failedLayout != null) failedLayout.setVisibility(View.GONE);
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);
        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
        if (exceptionLayout != null) exceptionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        stopRefreshing();
        // Deferred through the RecyclerView, so the item count is checked only after
        // getRefreshDelay has passed.
        recyclerView.postDelayed(this::loadMoreIfNeeded, getRefreshDelay());
    }

    public void showEmpty() {
        setLoading(false);
        if (failedLayout != null) failedLayout.setVisibility(View.GONE);
        if (emptyLayout != null) emptyLayout.setVisibility(View.VISIBLE);
        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
        if (exceptionLayout != null) exceptionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        stopRefreshing();
    }

    public void showFailed() {
        setLoading(false);
        if (failedLayout != null) failedLayout.setVisibility(View.VISIBLE);
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);
        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
        if (exceptionLayout != null) exceptionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        stopRefreshing();
    }

    public void showException() {
        setLoading(false);
        if (exceptionLayout != null) exceptionLayout.setVisibility(View.VISIBLE);
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);
        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
        if (failedLayout != null) failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        stopRefreshing();
    }

    public void showLoading() {
        setLoading(true);
        if (failedLayout != null) failedLayout.setVisibility(View.GONE);
        // The placeholder appears only when the swipe spinner is not already running, so a pull to
        // refresh shows a single indicator.
        if (placeholderView != null) placeholderView.setVisibility(swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing() ? View.VISIBLE : View.GONE);
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);
        if (exceptionLayout != null) exceptionLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // The REFRESH request goes out 500 ms later on uiHandler, after the loading views are in
        // place.
        uiHandler.postDelayed(this::requestRefresh, 500);
    }

    private void loadMoreIfNeeded() {
        if (getAdapter().getItems().size() < getMinItemCount()) onFewItemsLoaded();
    }

    /**
     * Empty hook, called when the list holds fewer than getMinItemCount items after content is
     * shown.
     */
    public void onFewItemsLoaded() {

    }

    private void requestRefresh() {
        viewModel.loadData(LoadType.REFRESH);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_list_base;
    }

    /**
     * ListViewModel types get a factory that passes this fragment as the PagedSource; any other
     * type comes from the default provider, which needs a constructor it can call.
     */
    public VM createViewModel() {
        Class<VM> viewModelClass = getViewModelClass();
        if (ListViewModel.class.isAssignableFrom(viewModelClass)) {
            return ViewModelProviders.of(this,
                    new ListViewModel.ListViewModelFactory(ApplicationDelegate.getApplication(), this))
                    .get(viewModelClass);
        }

        return ViewModelProviders.of(this).get(viewModelClass);
    }

    @SuppressWarnings("unchecked")
    private Class<VM> getViewModelClass() {
        // Index 1 is VM; the cast to ParameterizedType fails if the direct superclass of the
        // runtime class is not parameterized.
        return ((Class<VM>) ((ParameterizedType)
            getClass().getGenericSuperclass()).getActualTypeArguments()[1]);
    }

    @Override
    public void onRefresh() {
        showLoading();
    }

    public void setLoading(boolean isLoading) {
        SkeletonScreen providedLoadingHelper = this.loadingHelper;
        if (providedLoadingHelper != null) {
            if (isLoading) {
                providedLoadingHelper.show();
            } else {
                providedLoadingHelper.hide();
            }
        }
        // All show* methods except showLoading pass false here, so onLoadDone runs after each
        // first-page result, even without a loadingHelper.
        if (!isLoading) onLoadDone();
    }

    /**
     * The first page is done: content, empty, failed or exception is shown.
     */
    public void onLoadDone() {
    }

    /**
     * Optional skeleton overlay; when it is null, setLoading only runs onLoadDone.
     */
    @Nullable
    public SkeletonScreen loadingHelper;

    private void handleLoadState(Object state) {
        // Values that are not a LoadState are ignored; INIT_* results choose the whole-screen
        // view, and the other states go to the adapter.
        if (state instanceof LoadState) {
            switch ((LoadState) state) {
                case INIT_LOADED:
                    showContent();
                    break;
                case INIT_EMPTY:
                    showEmpty();
                    break;
                case INIT_FAILED:
                    showFailed();
                    break;
                case INIT_EXCEPTION:
                    showException();
                    break;
                // No break: after showContent, INIT_OVER also reaches the adapter below.
                case INIT_OVER:
                    showContent();
                case INIT:
                case LIST_OVER:
                case LIST_FAILED:
                case LIST_LOADED:
                case LIST_LOADING:
                    getAdapter().setLoadState((LoadState) state);
                    break;
                default:
                    // Nothing
            }
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // 根布局
        contentView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background));
        // recyclerView
        if (getAdapter() != null) {
            // Pooled views are dropped so none built under the old theme is reused, and the range
            // change then rebinds every item.
            ExtensionsKt.clearRecyclerPool(recyclerView);
            recyclerView.getRecycledViewPool().clear();
            getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
            if (itemDecoration != null) {
                // createItemDecoration stores the new instance in the field, so the next theme
                // change removes the right one.
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.addItemDecoration(createItemDecoration());
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // Pages that bring their own layout hold the list as list_rv.
        if (recyclerView == null) recyclerView = contentView.findViewById(R.id.list_rv);
        swipeRefreshLayout = contentView.findViewById(R.id.swipeRefreshLayout);
        placeholderView = contentView.findViewById(R.id.listPlaceholder);
        failedLayout = contentView.findViewById(R.id.listFailed);
        emptyLayout = contentView.findViewById(R.id.listEmpty);
        exceptionLayout = contentView.findViewById(R.id.listException);
        // Pages that bring their own layout hold the states as the shared reuse_* views.
        if (failedLayout == null) failedLayout = contentView.findViewById(R.id.reuse_no_connection);
        if (emptyLayout == null) emptyLayout = contentView.findViewById(R.id.reuse_none_data);
        if (exceptionLayout == null) exceptionLayout = contentView.findViewById(R.id.reuse_data_exception);
        // The ViewModel is created after the view lookups, and its observers are bound to this
        // fragment's lifecycle.
        viewModel = createViewModel();
        viewModel.entrance = entrance;
        // Id list updates arrive in onChanged and load states in handleLoadState; the first NORMAL
        // load starts here only when isAutoRefresh is true.
        viewModel.getIdList().observe(this, this);
        viewModel.getLoadState().observe(this, this::handleLoadState);
        if (isAutoRefresh()) viewModel.loadData(LoadType.NORMAL);
        // This local shadows the field; the default createItemDecoration has already stored the
        // same instance there.
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.swipeRefreshLayout_color);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        layoutManager = new FixLinearLayoutManager(getContext());
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!isLoadMoreEnabled()) return;
                RecyclerView.LayoutManager layoutManager = BaseListFragment.this.recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    // A load is asked for only when scrolling settles to idle with the final
                    // adapter position visible, for example position 19 of 20 items.
                    if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == getAdapter().getItemCount() - 1) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            viewModel.loadData(LoadType.NORMAL);
                        }
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();

                    // With no children laid out nothing loads; otherwise it loads when idle and
                    // lastPosition reaches totalItemCount - 1, for example position 10 with 11
                    // items.
                    if (visibleItemCount > 0) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition >= totalItemCount - 1) {
                            viewModel.loadData(LoadType.NORMAL);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = BaseListFragment.this.recyclerView.getLayoutManager();

                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    if (lastPositions == null) lastPositions = new
                            int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];

                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                    //获取最后一个可见view的位置
                    lastPosition = NumberFormatter.findMaxPosition(lastPositions);
                }
            }
        });

        // Only the failed layout gets a retry click; the empty and exception views get none here.
        if (failedLayout != null) {
            failedLayout.setOnClickListener(this::onRetryClick);
        }
    }

    private void onRetryClick(View view) {
        // Goes through onReloadRequested, which subclasses may override.
        onReloadRequested();
    }

    /** The retry hook of the failed layout: reloads the list unless a subclass does more. */
    public void onReloadRequested() {
        reloadData();
    }

    /** Reloads the list from its first page, showing the loading view meanwhile. */
    public void reloadData() {
        showLoading();
    }
}
