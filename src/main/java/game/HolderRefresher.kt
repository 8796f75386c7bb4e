/*
 * No-argument callback that asks DownloadItemUtils to refresh the given holder's item within the
 * adapter.
 */
package game

import app.install.GameItemViewHolder
import app.analytics.DownloadItemUtils

class HolderRefresher(private val holder: GameItemViewHolder, private val adapter: GameFragmentAdapter) :
    () -> Unit {
    override fun invoke() {
        DownloadItemUtils.notifyAdapterItem(holder, adapter)
    }
}
