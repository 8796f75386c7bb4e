/*
 * Shows archive entries in a paged list for one tab. Instances come only from create, which sets
 * tabName right after construction, and the adapter is built lazily, so it reads that name on
 * first use. The base page gets its data source and adapter through createViewModel and
 * createAdapter, and both are backed by the same view model.
 */
package com.lg.cloud.ui

import android.content.Context
import com.lg.cloud.adapter.ArchiveListAdapter
import com.lg.cloud.base.BaseListPage
import com.lg.cloud.base.ListDataSource
import com.lg.vspace.archive.data.ArchiveEntity
import com.lg.cloud.helper.CloudSession
import com.lg.cloud.model.ArchiveViewModel
import com.lg.cloud.view.ItemSpacing
import com.lg.cloud.view.StatusPagerView
import com.va.plugin.base.extensions.dp
import com.va.plugin.base.paging.PagingAdapter
import databinding.ListPageBinding
import com.gh.gamecenter.R

class MyArchiveListPage private constructor(context: Context) : BaseListPage<ArchiveEntity>(context) {

    companion object {
        fun create(context: Context, tabName: String): MyArchiveListPage {
            return MyArchiveListPage(context).apply {
                this.tabName = tabName
            }
        }
    }

    /**
     * Must be set before mAdapter is first read, or access throws; create guarantees this.
     */
    private lateinit var tabName: String

    private val mViewModel by getViewModel<ArchiveViewModel>()
    private val mAdapter by lazy {
        ArchiveListAdapter(mViewModel, tabName)
    }

    override fun observeData() {
        super.observeData()

        // Reload the list whenever the session reports a status change
        CloudSession.archiveSession?.refreshStatus()?.observe(this) {
            mViewModel.refresh(true)
        }
    }

    override fun initViews() {
        super.initViews()
        (mBinding as ListPageBinding)
            .apply {
                listView.init(ItemSpacing(spacing = 8f.dp))
            }
    }


    override fun createViewModel(): ListDataSource<ArchiveEntity> {
        return mViewModel
    }

    override fun showErrorStatus(statusPager: StatusPagerView.StatusPager) {
        // Errors on this page show the archive-specific status string.
        statusPager.showStatus(R.string.my_archive_status)
    }

    override fun createAdapter(): PagingAdapter<ArchiveEntity> {
        return mAdapter
    }
}
