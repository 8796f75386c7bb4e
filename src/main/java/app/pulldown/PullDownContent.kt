package app.pulldown

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * A page shown under the pull-down push panel; the hosting tab wrapper passes the pull-refresh
 * changes of its refresh layout on to the page currently selected.
 */
interface PullDownContent {
    fun onPullRefreshChanged(require: Boolean) {}

    fun refreshCurrentPage() {}

    /** The host's pull-down refresh was released: the page reloads its content. */
    fun onRefresh() {}

    /** The host turns pulling down on or off while the page's content cannot take it. */
    fun setPullDownEnabled(enabled: Boolean) {}

    fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
}
