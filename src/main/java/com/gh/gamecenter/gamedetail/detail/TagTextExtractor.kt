/*
 * Maps a tag style entity to its name text, as one shared stateless function object.
 */
package com.gh.gamecenter.gamedetail.detail

import com.gh.gamecenter.feature.entity.TagStyleEntity

object TagTextExtractor : Function1<TagStyleEntity, CharSequence> {

    override fun invoke(it: TagStyleEntity): CharSequence {
        return it.nameOrEmpty
    }
}
