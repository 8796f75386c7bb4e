/*
 * Copies the author's auth text from the detail entity into the video item's text view, leaving
 * null text when user or auth is missing.
 */
package com.gh.gamecenter.gamecollection.detail

import com.gh.gamecenter.databinding.GameCollectionDetailVideoItemBinding
import com.gh.gamecenter.entity.GamesCollectionDetailEntity

class VideoItemAuthNameBinder(
        private val binding: GameCollectionDetailVideoItemBinding,
        private val entity: GamesCollectionDetailEntity
) :() -> Unit {

    override fun invoke() {
        binding.authTv.text = entity.user?.auth?.text
    }
}
