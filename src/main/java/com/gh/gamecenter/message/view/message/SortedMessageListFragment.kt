package com.gh.gamecenter.message.view.message

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.message.entity.SortedMessageEntity
import dialog.DialogHelper
import tracker.MessageTracker

class SortedMessageListFragment : ListFragment<SortedMessageEntity, SortedMessageListViewModel>() {

    private var adapter: SortedMessageListAdapter? = null

    lateinit var mViewModel: SortedMessageListViewModel

    private var hasReportedExposure = false

    override fun getAdapter(): SortedMessageListAdapter {
        return adapter ?: SortedMessageListAdapter(requireContext(), mViewModel, mEntrance).also {
            adapter = it
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun createViewModel(): SortedMessageListViewModel {
        mViewModel = ViewModelProviders.of(requireActivity(), null).get(SortedMessageListViewModel::class.java)
        return mViewModel
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        rootView?.setBackgroundColor(R.color.ui_surface.getColorByIdWithContext(requireContext()))
    }

    override fun onToolbarMenuItemSelected(item: MenuItem?) {
        if (item?.itemId == com.gh.gamecenter.R.id.menu_clean_unread) {
            DialogHelper.showDialog(
                requireContext(),
                "确定清除",
                "确定清除消息的所有未读吗",
                "确定",
                "取消",
                { cleanUnread() },
                null,
                false
            )
        }
    }

    private fun cleanUnread() {
        mViewModel.markAllRead()
        val unreadCount = mViewModel.getListLiveData().value?.count { it.unreadCount != 0 } ?: 0
        val totalCount = mViewModel.getUnreadCount()?.value?.total ?: 0
        MessageTracker.reportCleanUnread(unreadCount, totalCount)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolBarActivity).clearMenu()
        inflateToolbarMenu(com.gh.gamecenter.R.menu.menu_clean_unread)
        if (!hasReportedExposure) {
            val unreadCount = mViewModel.getUnreadCount()?.value?.total ?: 0
            MessageTracker.reportUnreadExposure(mEntrance, unreadCount)
            hasReportedExposure = true
        }
    }

    override fun onStart() {
        super.onStart()
        if (isPaused()) {
            mViewModel.refreshUnread()
            mViewModel.loadMessages()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView?.setBackgroundColor(R.color.ui_surface.getColorByIdWithContext(requireContext()))
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun reload() {
        super.reload()
        mViewModel.refreshUnread()
    }
}
