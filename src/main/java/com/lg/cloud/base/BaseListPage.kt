/*
 * Shows a paged list in a RecyclerView inside a refresh layout, with pull-to-refresh and load-more
 * both routed to a subclass-supplied ListDataSource. Its list data goes straight to the subclass's
 * PagingAdapter, and its PageState values finish the refresh layout, set the adapter's footer
 * state and show the empty or error status view. BasePage.onCreate calls initViews, observeData
 * and loadFirstPage in that order. So the adapter and listeners are set before observers
 * subscribe, and the first refresh comes after both.
 */
package com.lg.cloud.base

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lg.cloud.view.RefreshHeaderView
import com.lg.cloud.view.StatusPagerView
import com.va.plugin.base.paging.PagingAdapter
import com.gh.gamecenter.R
import databinding.ListPageBinding

abstract class BaseListPage<T>(context: Context) : BasePage<ListPageBinding>(context) {

    /**
     * Made by the subclass on first use, which is in observeData, initViews or loadFirstPage, so
     * the subclass must be ready to build it by onCreate.
     */
    private val mViewModel: ListDataSource<T> by lazy {
        createViewModel()
    }

    private val mAdapter: PagingAdapter<T> by lazy {
        createAdapter()
    }

    /**
     * Wraps mBinding.recyclerView, so it is first built in a LoadMore, Error or Empty branch,
     * after the binding exists.
     */
    private val mStatusPager: StatusPagerView by lazy {
        StatusPagerView.create(mBinding.recyclerView)
            .setEmptyView(R.layout.status_empty)
            .setErrorView(R.layout.status_error)
            .build()
    }

    override fun createBinding(layoutInflater: LayoutInflater): ListPageBinding {
        return ListPageBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        mViewModel.listData().observe(this) {
            mAdapter.submitList(it)
        }
        mViewModel.pageState().observe(this) {
            when (it) {
                is PageState.Loading -> {
                    // A Loading state without show set changes nothing, so the list keeps its
                    // position.
                    if (it.show) {
                        mBinding.recyclerView.scrollToPosition(0)
                        mAdapter.setState(PagingAdapter.State.LOADING)
                    }
                }
                is PageState.LoadMore -> {
                    mStatusPager.hide()
                    mBinding.refreshLayout.finishRefresh()
                    // At the end, load-more is closed and the adapter marks the list end;
                    // otherwise load-more is re-enabled for the next page.
                    if (it.reachEnd) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        mAdapter.setState(PagingAdapter.State.REACH_THE_END)
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                }
                is PageState.Error -> {
                    mBinding.refreshLayout.finishRefresh()
                    // Error and Empty both close load-more, so only a pull-to-refresh can load
                    // data again.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    showErrorStatus(mStatusPager.errorStatus())
                }
                is PageState.Empty -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    showEmptyStatus(mStatusPager.emptyStatus())
                }
            }
        }
    }

    override fun loadFirstPage() {
        mBinding.refreshLayout.autoRefresh()
        mViewModel.refresh()
    }

    override fun initViews() {
        val divider = ListDivider(mainBodyContext)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setRefreshHeader(RefreshHeaderView(mainBodyContext))
        mBinding.refreshLayout.setRefreshFooter(divider)
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mViewModel.loadMore(false)
        }
    }

    abstract fun createViewModel(): ListDataSource<T>

    abstract fun createAdapter(): PagingAdapter<T>


    /**
     * Does nothing by default; subclasses may fill in the status pager's error view.
     */
    protected open fun showErrorStatus(statusPager: StatusPagerView.StatusPager) {

    }

    protected open fun showEmptyStatus(statusPager: StatusPagerView.StatusPager) {

    }
}
