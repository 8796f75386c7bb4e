/*
 * Handles a window-list response by filtering it through the provider and asking
 * FloatingWindowManager to show it. It passes along the game id, game name, location, fragment,
 * RecyclerView and callback captured at construction.
 */
package com.gh.gamecenter.floatingwindow

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.feature.entity.FloatingWindowEntity
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity


import com.gh.gamecenter.common.base.fragment.BaseLazyFragment

class ShowWindowCallback(
    private val fragment: Fragment,
    private val impl: FloatingWindowProviderImpl,
    private val gameId: String,
    private val gameName: String,
    private val location: String,
    private val recyclerView: RecyclerView,
    private val callback: ((WelcomeDialogEntity) -> Unit)?,
) : BiResponse<ArrayList<FloatingWindowEntity>>() {

    override fun onSuccess(data: ArrayList<FloatingWindowEntity>) {
        // For a fragment that is not a BaseLazyFragment, nothing happens: the list is neither
        // filtered nor shown, so no show counts are saved and no ids are marked.
        if (fragment is BaseLazyFragment) {
            FloatingWindowManager.showFloatingWindowIfNeeded(
                impl.filterWindowList(data),
                gameId,
                gameName,
                location,
                fragment,
                recyclerView,
                callback
            )
        }
    }
}
