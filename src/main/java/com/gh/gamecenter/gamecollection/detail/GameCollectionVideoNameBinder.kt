/*
 * Copies the author's auth label into the video item's authTv; a missing user or auth sets null,
 * which shows empty text.
 */
package com.gh.gamecenter.gamecollection.detail

import com.gh.gamecenter.databinding.GameCollectionDetailVideoItemBinding
import com.gh.gamecenter.entity.GamesCollectionDetailEntity

class GameCollectionVideoNameBinder(
    private val binding: GameCollectionDetailVideoItemBinding,
    private val entity: GamesCollectionDetailEntity
): () -> Unit {
    override fun invoke() {
        binding.authTv.text = entity.user?.auth?.text
    }
}
