/*
 * Asks DownloadItemUtils, when invoked, to refresh the captured view holder's item in the search
 * result adapter.
 */
package com.gh.gamecenter.search

import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import kotlin.jvm.functions.Function0

internal class SearchHolderBindAction(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: SearchGameResultAdapter
) : Function0<Unit> {
    override fun invoke() {
        DownloadItemUtils.notifyAdapterItem(holder, adapter)
    }
}
