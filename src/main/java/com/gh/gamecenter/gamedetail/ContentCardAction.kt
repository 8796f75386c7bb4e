/*
 * Wraps a content card so that calling it later passes that card to the fragment's
 * handleContentCardEntity.
 */
package com.gh.gamecenter.gamedetail

import com.gh.gamecenter.gamedetail.entity.ContentCardEntity

class ContentCardAction(private val fragment: GameDetailFragment, private val contentCardEntity: ContentCardEntity) : () -> Unit {
    override fun invoke() {
        fragment.handleContentCardEntity(contentCardEntity)
    }
}
