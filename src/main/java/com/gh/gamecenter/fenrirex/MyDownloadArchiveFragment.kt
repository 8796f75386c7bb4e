/*
 * Downloaded-archive tab built on MyArchiveFragment, with type set to MY_DOWNLOAD_ARCHIVE before
 * super.onCreate. Each content or empty state records emptiness in shown and asks the host
 * activity to refresh its upload container. A "RefreshArchive" event waits 200 ms, then reloads
 * this list and has the host refresh the archive and share tabs.
 */
package com.gh.gamecenter.fenrirex

import android.os.Bundle
import android.view.View
import com.gh.gamecenter.common.eventbus.EBReuse
import core.AppExecutors
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.paging.LoadType

class MyDownloadArchiveFragment: MyArchiveFragment() {

    // 列表为空时为 true
    var shown = false

    override fun showContent() {
        super.showContent()
        // shown is updated before the host is asked to refresh. The tips line is hidden here as
        // well, overriding the parent, which showed it.
        shown = false
        binding.tipsTv.visibility = View.GONE
        val activity = requireActivity() as? FenriRexManagerActivity
        activity?.refreshUploadContainer()
    }

    override fun showEmpty() {
        super.showEmpty()
        shown = true
        val activity = requireActivity() as? FenriRexManagerActivity
        activity?.refreshUploadContainer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        type = Type.MY_DOWNLOAD_ARCHIVE
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reuseNoneData.titleTv.text = "还没有存档噢~"
        binding.reuseNoneData.descTv.text = "去看看大家上传的热门存档吧！"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(reuse: EBReuse) {
        super.onEventMainThread(reuse)
        if ("RefreshArchive" == reuse.type) {
            AppExecutors.mainExecutor().postDelayed({
                // The fragment may have been detached during the delay, and requireActivity would
                // then throw.
                if (!isAdded) return@postDelayed
                viewModel.loadData(LoadType.REFRESH)
                (requireActivity() as? FenriRexManagerActivity)?.run {
                    refreshArchiveFragment()
                    refreshShareFragment()
                }
            }, 200)
        }
    }
}
