/*
 * Shared-archive tab built on MyArchiveFragment, with type set to MY_SHARE_ARCHIVE before
 * super.onCreate. It keeps the tips line hidden and tells the host activity to refresh its upload
 * container whenever the list shows content or turns out empty. A "RefreshShareArchive" event
 * reloads the list after a 200 ms delay.
 */
package com.gh.gamecenter.fenrirex

import android.os.Bundle
import android.view.View
import com.gh.gamecenter.common.eventbus.EBReuse
import core.AppExecutors
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.paging.LoadType

class MyShareArchiveFragment: MyArchiveFragment() {

    override fun showContent() {
        super.showContent()
        // Hidden again after the parent made it visible, so the share tab never shows the tips
        // line.
        binding.tipsTv.visibility = View.GONE
        val activity = requireActivity() as? FenriRexManagerActivity
        activity?.refreshUploadContainer()
    }

    override fun showEmpty() {
        super.showEmpty()
        val activity = requireActivity() as? FenriRexManagerActivity
        activity?.refreshUploadContainer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        type = Type.MY_SHARE_ARCHIVE
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tipsTv.visibility = View.GONE
        binding.reuseNoneData.titleTv.text = "您还没有分享存档噢~"
        binding.reuseNoneData.descTv.text = "快快把您的有趣存档分享给大家吧！"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(reuse: EBReuse) {
        super.onEventMainThread(reuse)
        if ("RefreshShareArchive" == reuse.type) {
            // A REFRESH load on this fragment's view model, run on the main executor 200 ms after
            // the event arrives.
            AppExecutors.mainExecutor().postDelayed({ viewModel.loadData(LoadType.REFRESH) }, 200)
        }
    }
}
