/*
 * Lists customer-service messages with paging from KeFuViewModel. After every load, the
 * service-type unread count is cleared. Tapping an unread item marks it read and redraws the list.
 */
package com.gh.gamecenter.message.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.MessageKeFuEntity
import com.gh.gamecenter.message.MessageUnreadViewModel

class KeFuFragment : BaseListFragment<MessageKeFuEntity, KeFuViewModel>() {

    private var unreadViewModel: MessageUnreadViewModel? = null

    private var adapter: KeFuFragmentAdapter? = null

    override fun onLoadDone() {
        super.onLoadDone()
        // Clears the count after each finished load, which covers the first page and later pages.
        unreadViewModel?.clearUnreadByType(MessageUnreadViewModel.MessageUnreadType.SERVICE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setNavigationTitle("系统")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unreadViewModel = ViewModelProviders.of(this, null).get(MessageUnreadViewModel::class.java)
    }

    /**
     * Created once on first request and reused afterwards, so the same adapter instance receives
     * notifyDataSetChanged.
     */
    override fun getAdapter(): KeFuFragmentAdapter {
        if (adapter == null) {
            adapter = KeFuFragmentAdapter(context, this, viewModel, entrance)
        }
        return adapter!!
    }

    override fun <LIST> onViewEvent(view: View?, position: Int, data: Any?) {
        if (view != null && view.id == R.id.message_kaifu_item) {
            val item = data as MessageKeFuEntity
            // Items already read are skipped, which avoids a duplicate read request and an extra
            // redraw.
            if (!item.isRead) {
                viewModel.markMessageRead(item.id)
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
