/*
 * Shows the current cover's position as a one-based index over the total, so index 0 of 5 covers
 * reads "1/5".
 */
package com.gh.gamecenter.gamedetail.detail

import com.gh.gamecenter.databinding.FragmentGameDetailBinding

internal class CoverCounterUpdater(
    private val binding: FragmentGameDetailBinding,
    private val fragment: GameDetailFragment
) : () -> Unit {
    override fun invoke() {
        binding.coverIndexTv.text = "${fragment.viewModel.cover?.let { it.index + 1 }}/${fragment.viewModel.cover?.total}"
    }
}
