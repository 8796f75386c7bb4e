/*
 * Copies the author's auth label into the image item's auth view; a missing user or auth sets
 * null, which shows empty text.
 */
package com.gh.gamecenter.gamecollection.detail

import com.gh.gamecenter.databinding.GameCollectionDetailImageItemBinding
import com.gh.gamecenter.entity.GamesCollectionDetailEntity

class GameCollectionImageNameBinder(
    private val binding: GameCollectionDetailImageItemBinding,
    private val entity: GamesCollectionDetailEntity
): () -> Unit {
    override fun invoke() {
        binding.auth.text = entity.user?.auth?.text
    }
}
