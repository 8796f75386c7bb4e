/*
 * Base screen for a paged list that is backed by a view model. onCreate builds the view model and
 * watches two LiveData streams: item lists go to the adapter, and load states switch between the
 * list, empty, no-connection and loading views or go to the adapter. onViewCreated wires
 * pull-to-refresh, the retry panel and a scroll listener that asks for the next page
 * (LoadType.NORMAL) once the last item shows and scrolling stops. Pull-to-refresh and retry both
 * go through showLoading, which posts a LoadType.REFRESH load 500 ms later. After each showList, a
 * delayed check calls onEmptyList when the list holds fewer items than getPreloadThreshold.
 */
package com.gh.gamecenter.baselist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.utils.NumberFormatter;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.base.EntranceFragment;
import com.gh.gamecenter.normal.ToolbarController;
import com.fenrovio.assistant.HaloApp;

import com.ethanhua.skeleton.SkeletonScreen;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Single;
import com.gh.gamecenter.common.baselist.BaseListViewModel;

/**
 * T is the item type. At runtime the VM class is read from this class's second type argument, so a
 * concrete subclass must name a real view model class directly in its extends clause.
 */
public abstract class ListFragment<T, VM extends BaseListViewModel> extends EntranceFragment implements Observer<List<T>>, SwipeRefreshLayout.OnRefreshListener, OnDataObservable<T> {

    /**
     * Null until onCreate runs createViewModel; every load request and observer goes through this
     * instance.
     */
    public VM viewModel;

    @BindView(R.id.list_rv)
    public RecyclerView mListRv;

    @BindView(R.id.list_refresh)
    public SwipeRefreshLayout mListRefresh;

    @BindView(R.id.reuse_ll_loading)
    public View mListLoading;

    @BindView(R.id.reuse_no_connection)
    public LinearLayout mReuseNoConn;

    @BindView(R.id.reuse_none_data)
    public LinearLayout mReuseNoData;

    public LinearLayoutManager layoutManager;
    /**
     * Written only by provideDataObservable(int), so getPage reports the page of the latest
     * request made that way.
     */
    private int mPage;
    protected SkeletonScreen refreshIndicator;

    // 瀑布流布局
    public int[] spanLastPositions;
    /**
     * Largest last-visible adapter position across all spans. It is updated in onScrolled only
     * while a StaggeredGridLayoutManager is set, and it stays 0 otherwise.
     */
    public int lastVisibleItem;

    /**
     * Called again and again (setAdapter, updateList, setLoadStatus, the scroll check), so it must
     * keep returning the instance attached to mListRv, or updates land in an adapter that is not
     * on screen.
     */
    public abstract ListAdapter getAdapter();

    /**
     * Hook run by loadMoreIfNeeded when, after showList, the adapter holds fewer than
     * getPreloadThreshold items; empty by default.
     */
    public void onEmptyList() {

    }

    /**
     * When true, onCreate starts the first NORMAL load at once; when false, nothing loads until a
     * refresh or a retry.
     */
    protected boolean isAutoLoad() {
        return true;
    }

    /**
     * Milliseconds that showList waits before running loadMoreIfNeeded.
     */
    protected int getPostDelay() {
        return 500;
    }

    /**
     * False makes the scroll listener return at once, so no next page is requested by scrolling;
     * refresh and retry still load.
     */
    protected boolean isScrollLoadEnabled() {
        return true;
    }

    /**
     * Whether the list shows its header; shown by default.
     */
    protected boolean shouldShowHeader() {
        return true;
    }

    /**
     * Turns pull-to-refresh off: a refresh under way stops showing and the gesture no longer
     * starts one.
     */
    protected void disableRefresh() {
        hideRefreshing();
        if (mListRefresh != null) {
            mListRefresh.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_base;
    }

    @Override
    public Single<List<T>> provideDataSingle(int page) {
        // Both data provider defaults return null; a subclass supplies its data by overriding one
        // of them.
        return null;
    }

    /**
     * A screen that gives its pages without the page argument (reading it from getPage())
     * overrides the no-argument form.
     */
    @Override
    public io.reactivex.Observable<List<T>> provideDataObservable(int page) {
        // Stored before the call so that getPage() inside the no-argument override sees the page
        // being requested.
        mPage = page;
        return provideDataObservable();
    }

    public io.reactivex.Observable<List<T>> provideDataObservable() {
        return null;
    }

    /**
     * The page that the list is loading now, counted from 1.
     */
    public int getPage() {
        return mPage;
    }

    /**
     * The title in the host's toolbar, as NormalFragment sets it; nothing when the host has none.
     */
    protected void setNavigationTitle(String title) {
        if (getActivity() instanceof ToolbarController) {
            ((ToolbarController) getActivity()).setNavigationTitle(title);
        }
    }

    /**
     * Uses the generic superclass of the runtime class and takes type argument index 1. For
     * example, class A extends ListFragment<Game, GameVM> gives GameVM.class. If the direct
     * superclass is not parameterized (a subclass of a subclass), the cast to ParameterizedType
     * throws ClassCastException.
     */
    private Class<VM> getViewModelClass() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
        return (Class<VM>) parameterizedType.getActualTypeArguments()[1];
    }

    protected VM createViewModel() {
        Class<VM> clazz = getViewModelClass();
        // View models that extend ListViewModelFactory get a factory holding the app and this
        // fragment, and the app's one-time init is started first. Any other view model comes from
        // the default provider factory.
        if (ListViewModelFactory.class.isAssignableFrom(clazz)) {
            HaloApp haloApp = HaloApp.getInstance();
            haloApp.startInitOnce(false);
            ListViewModelFactory.Factory factory = new ListViewModelFactory.Factory(haloApp, this);
            return ViewModelProviders.of(this, factory).get(clazz);
        } else {
            return ViewModelProviders.of(this).get(clazz);
        }
    }

    /**
     * Item count under which loadMoreIfNeeded calls onEmptyList; with the default 4, a first page
     * of 3 items triggers it.
     */
    public int getPreloadThreshold() {
        return 4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The refresh layout is optional in the layout, so only an existing one gets the theme
        // colour and this listener.
        if (mListRefresh != null) {
            mListRefresh.setColorSchemeResources(R.color.theme);
            mListRefresh.setOnRefreshListener(this);
        }

        // A linear manager is always set here; the staggered-grid branches in the scroll listener
        // apply only if a subclass sets another layout manager later.
        layoutManager = new FixLinearLayoutManager(getContext());
        ((SimpleItemAnimator) mListRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mListRv.setLayoutManager(layoutManager);

        mListRv.setAdapter(getAdapter());

        mListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!isScrollLoadEnabled()) return;
                RecyclerView.LayoutManager manager = mListRv.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int lastVisiblePosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    // The check runs only when scrolling stops with the final adapter position
                    // visible; with 21 items, position 20 must be visible. With an empty adapter
                    // both sides are -1 (RecyclerView.NO_POSITION), so stopping a scroll also
                    // requests a load.
                    if (lastVisiblePosition == getAdapter().getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.loadData(LoadType.NORMAL);
                    }
                } else if (manager instanceof StaggeredGridLayoutManager) {
                    int visibleItemCount = manager.getChildCount();
                    int totalItemCount = manager.getItemCount();
                    // For staggered grids the check uses lastVisibleItem from onScrolled and needs
                    // at least one attached child.
                    if (visibleItemCount > 0
                            && newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItem >= totalItemCount - 1) {
                        viewModel.loadData(LoadType.NORMAL);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = mListRv.getLayoutManager();
                if (manager instanceof StaggeredGridLayoutManager) {
                    // The array is sized once, from the span count at the first scroll, and reused
                    // after that.
                    if (spanLastPositions == null) {
                        spanLastPositions = new int[((StaggeredGridLayoutManager) manager).getSpanCount()];
                    }
                    ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(spanLastPositions);
                    // Stored for the idle check in onScrollStateChanged, which cannot read
                    // per-span positions itself.
                    lastVisibleItem = NumberFormatter.findMaxPosition(spanLastPositions);
                }
            }
        });


        if (mReuseNoConn != null) {
            // Tapping the no-connection panel retries by the same path as pull-to-refresh.
            mReuseNoConn.setOnClickListener(this::onNoConnectionClick);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist, with mEntrance copied into its pageName, before the observers are attached
        // and the first load starts.
        viewModel = createViewModel();
        viewModel.pageName = mEntrance;
        viewModel.getListLiveData().observe(this, this);
        viewModel.getStateLiveData().observe(this, this::handleLoadStatus);
        if (isAutoLoad()) {
            viewModel.loadData(LoadType.NORMAL);
        }
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            mListRv.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Default spacing between rows; a subclass returns null to add no decoration.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(getContext(), 8F, true);
    }

    protected void hideRefreshing() {
        if (mListRefresh != null) {
            mListRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe shows the loading state only; the REFRESH load itself starts from the delayed
        // post in showLoading.
        showLoading();
    }

    private void loadRefreshData() {
        viewModel.loadData(LoadType.REFRESH);
    }

    @Override
    public void onChanged(List<T> list) {
        // A null list is ignored, and the adapter keeps the items it has.
        if (list != null) {
            getAdapter().updateList(list);
        }
    }

    /**
     * Values that are not LoadStatus are ignored. INIT_EMPTY, INIT_FAILED and INIT_LOADED only
     * switch panels and never reach the adapter. INIT_OVER shows the list and then falls through,
     * so the adapter also gets it. LIST_* and INIT go only to the adapter. Any other enum value
     * does nothing.
     */
    private void handleLoadStatus(Object o) {
        if (o instanceof LoadStatus) {
            switch ((LoadStatus) o) {
                case INIT_EMPTY:
                    showNoData();
                    break;
                case INIT_FAILED:
                    showNoConnection();
                    break;
                case INIT_LOADED:
                    showList();
                    break;
                case INIT_OVER:
                    showList();
                    // fall through
                case LIST_LOADING:
                case LIST_LOADED:
                case LIST_FAILED:
                case LIST_OVER:
                case INIT:
                    getAdapter().setLoadStatus((LoadStatus) o);
                    break;
            }
        }
    }

    /**
     * Hides every overlay, stops both the skeleton and the swipe spinner, and then, after
     * getPostDelay (500 ms by default), checks whether the short-list hook should run.
     */
    public void showList() {
        setRefreshing(false);
        if (mReuseNoConn != null) {
            mReuseNoConn.setVisibility(View.GONE);
        }
        if (mReuseNoData != null) {
            mReuseNoData.setVisibility(View.GONE);
        }
        if (mListLoading != null) {
            mListLoading.setVisibility(View.GONE);
        }

        mListRv.setVisibility(View.VISIBLE);
        hideRefreshing();
        mListRv.postDelayed(this::loadMoreIfNeeded, getPostDelay());
    }

    public void showNoData() {
        setRefreshing(false);
        if (mReuseNoConn != null) {
            mReuseNoConn.setVisibility(View.GONE);
        }
        if (mReuseNoData != null) {
            mReuseNoData.setVisibility(View.VISIBLE);
        }
        if (mListLoading != null) {
            mListLoading.setVisibility(View.GONE);
        }

        mListRv.setVisibility(View.GONE);
        hideRefreshing();
    }

    public void showNoConnection() {
        setRefreshing(false);
        if (mReuseNoConn != null) {
            mReuseNoConn.setVisibility(View.VISIBLE);
        }
        if (mReuseNoData != null) {
            mReuseNoData.setVisibility(View.GONE);
        }
        if (mListLoading != null) {
            mListLoading.setVisibility(View.GONE);
        }
        mListRv.setVisibility(View.GONE);
        hideRefreshing();
    }

    /**
     * Turns on the skeleton and hides the list. The full-page loading view stays hidden if the
     * swipe spinner is already turning (a pull gesture) and shows otherwise (a retry tap). The
     * REFRESH load follows after a fixed 500 ms, not getPostDelay.
     */
    public void showLoading() {
        setRefreshing(true);
        if (mReuseNoConn != null) {
            mReuseNoConn.setVisibility(View.GONE);
        }
        if (mListLoading != null) {
            mListLoading.setVisibility(mListRefresh != null && mListRefresh.isRefreshing() ? View.GONE : View.VISIBLE);
        }
        if (mReuseNoData != null) {
            mReuseNoData.setVisibility(View.GONE);
        }
        mListRv.setVisibility(View.GONE);

        mBaseHandler.postDelayed(this::loadRefreshData, 500);
    }

    private void onNoConnectionClick(View v) {
        showLoading();
    }

    private void loadMoreIfNeeded() {
        // Counts the adapter's dataList, for example 3 < 4 calls onEmptyList.
        if (getAdapter().dataList.size() < getPreloadThreshold()) {
            onEmptyList();
        }
    }

    /**
     * Drives the skeleton indicator, not the swipe spinner, which hideRefreshing controls; does
     * nothing while refreshIndicator is null.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshIndicator != null) {
            if (refreshing) {
                refreshIndicator.show();
            } else {
                refreshIndicator.hide();
            }
        }
    }
}
