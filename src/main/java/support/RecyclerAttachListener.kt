package support

import androidx.recyclerview.widget.RecyclerView

/**
 * Told when its holder's adapter is attached to or detached from a RecyclerView; both do nothing
 * unless the implementer needs them.
 */
interface RecyclerAttachListener {
    fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {}

    fun onDetachedFromRecyclerView(recyclerView: RecyclerView?) {}
}
