/*
 * Listens to a RecyclerView's scroll state and calls EventLogUtils.onScrollDragging whenever the
 * state changes to dragging; changes to settling or idle are ignored.
 */
package forum.detail

import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils

class ForumScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Notify once the user starts dragging the list
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            EventLogUtils.onScrollDragging()
        }
    }

}
