/*
 * Shows the sorted message list and lets the user clear every unread mark through a toolbar menu
 * item and a confirmation dialog. The view model comes from the activity scope and is shared with
 * anything else in that activity that requests the same class. The adapter is built lazily on top
 * of that view model. MessageTracker gets one unread-exposure report per fragment instance on its
 * first resume, and one mark-read event each time the dialog is confirmed. Unread counts are
 * reloaded whenever the list refreshes and, together with the messages, on a start while
 * isPaused() is true.
 */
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
import app.tracking.DialogHelper
import tracking.MessageTracker

class SortedMessageListFragment : ListFragment<SortedMessageEntity, SortedMessageListViewModel>() {

    /**
     * Cached so getAdapter hands back one instance; createViewModel must run before the first
     * getAdapter call, or reading the lateinit mViewModel throws.
     */
    private var adapter: SortedMessageListAdapter? = null

    lateinit var mViewModel: SortedMessageListViewModel

    private var hasReportedExposure = false

    override fun getAdapter(): SortedMessageListAdapter {
        return adapter ?: SortedMessageListAdapter(requireContext(), mViewModel, entrance).also {
            adapter = it
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun createViewModel(): SortedMessageListViewModel {
        // Scoped to the activity, so the instance outlives a recreated fragment and is shared with
        // other fragments of the same activity.
        mViewModel = ViewModelProviders.of(requireActivity(), null).get(SortedMessageListViewModel::class.java)
        return mViewModel
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // The surface colour is re-read from the context here, so a night-mode switch repaints the
        // background with the new theme value.
        contentView?.setBackgroundColor(R.color.ui_surface.getColorByIdWithContext(requireContext()))
    }

    override fun onMenuItemSelected(item: MenuItem?) {
        if (item?.itemId == com.gh.gamecenter.R.id.menu_clean_unread) {
            DialogHelper.showSwappableDialog(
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
        // Null lists or counts fall back to 0; with 3 unread entries and a total of 7, logMarkRead
        // receives (3, 7).
        val unreadCount = mViewModel.getIdList().value?.count { it.unread != 0 } ?: 0
        val totalCount = mViewModel.getUnreadCount()?.value?.total ?: 0
        MessageTracker.logMarkRead(unreadCount, totalCount)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolBarActivity).clearMenu()
        setMenuRes(com.gh.gamecenter.R.menu.menu_clean_unread)
        // The flag lives only in this instance and is not saved, so a recreated fragment reports
        // exposure again.
        if (!hasReportedExposure) {
            val unreadCount = mViewModel.getUnreadCount()?.value?.total ?: 0
            MessageTracker.reportUnreadExposure(entrance, unreadCount)
            hasReportedExposure = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads happen only when isPaused() is true; otherwise this start leaves loading to the
        // rest of the lifecycle.
        if (isPaused()) {
            mViewModel.refreshUnread()
            mViewModel.loadMessages()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView?.setBackgroundColor(R.color.ui_surface.getColorByIdWithContext(requireContext()))
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun refreshData() {
        super.refreshData()
        // Adds an unread-count refresh on top of the base list refresh, so the unread total
        // follows each refresh.
        mViewModel.refreshUnread()
    }

    companion object {
        @JvmStatic
        fun newInstance(entrance: String?): SortedMessageListFragment {
            return SortedMessageListFragment().apply {
                // The entrance travels in the arguments bundle under "entrance", so it survives
                // recreation; a null entrance is stored as null.
                arguments = Bundle().apply { putString("entrance", entrance) }
            }
        }
    }
}
