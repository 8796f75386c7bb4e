package com.gh.common.syncpage

/**
 * An adapter whose items take page-sync values: for a position it gives the item's sync id and the
 * object whose @SyncField fields are written, or null when the position holds no such item.
 */
interface ISyncAdapterHandler {

    fun getSyncData(position: Int): Pair<String, Any>?
}
