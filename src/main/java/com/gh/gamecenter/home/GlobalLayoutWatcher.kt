/*
 * Forwards every global layout pass of the list's view tree to ViewHolderWatcher, so visible
 * holders are reported again even when nothing scrolls.
 */
package com.gh.gamecenter.home

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class GlobalLayoutWatcher(private val watcher: ViewHolderWatcher, private val recyclerView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        watcher.notifyVisibleHolders(recyclerView)
    }
}
