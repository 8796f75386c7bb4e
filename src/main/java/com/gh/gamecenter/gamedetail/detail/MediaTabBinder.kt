/*
 * Fills the media tab filter and preselects the tab that matches the current cover's type. It
 * keeps the view model's one-based page index and sort name in step with the chosen tab. Picking a
 * tab logs an event and scrolls to the first cover of that type, unless the visible cover already
 * has it.
 */
package com.gh.gamecenter.gamedetail.detail

import helper.AnalyticsTracker
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.gamedetail.entity.CoverEntity
import json.json

internal class MediaTabBinder(
    private val tabNameList: List<String>,
    private val fragment: GameDetailFragment,
    private val binding: FragmentGameDetailBinding,
    private val covers: List<CoverEntity>,
) : () -> Unit {

    override fun invoke() {
        val i1 = tabNameList.indexOfFirst { it == fragment.viewModel.cover?.type }

        // If no tab matches, i1 is -1, so pageIndex becomes 0 while the filter still preselects
        // tab 0.
        fragment.viewModel.pageIndex = i1 + 1
        fragment.viewModel.sort = fragment.viewModel.cover?.type ?: ""

        binding.mediaTabFilter.setItemList(tabNameList, if (i1 != -1) i1 else 0)
        binding.mediaTabFilter.setOnCheckedCallback { index ->
            val sort = tabNameList.getOrNull(index)
            val currentCover = covers.getOrNull(fragment.getCurrentCoverPositionOf())
            fragment.viewModel.pageIndex = index + 1
            fragment.viewModel.sort = sort ?: ""

            AnalyticsTracker.trackEvent("GameDetailMediaTabClick", json(MediaTabAnalyticsJson(fragment)))
            // A missing visible cover counts as a mismatch, and no scroll happens when no cover
            // has the chosen type.
            if (currentCover?.type != sort) {
                val selectIndex = covers.indexOfFirst { it.type == sort }
                if (selectIndex != -1) fragment.scrollToCoverOf(selectIndex)
            }
        }
    }
}
