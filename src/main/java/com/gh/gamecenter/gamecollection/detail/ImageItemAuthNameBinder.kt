/*
 * Copies the author's auth text from the detail entity into the image item's auth view, leaving
 * null text when user or auth is missing.
 */
package com.gh.gamecenter.gamecollection.detail

import com.gh.gamecenter.databinding.GameCollectionDetailImageItemBinding
import com.gh.gamecenter.entity.GamesCollectionDetailEntity

class ImageItemAuthNameBinder(
        private val binding: GameCollectionDetailImageItemBinding,
        private val entity: GamesCollectionDetailEntity
) :() -> Unit {

    override fun invoke() {
        binding.auth.text = entity.user?.auth?.text
    }
}
