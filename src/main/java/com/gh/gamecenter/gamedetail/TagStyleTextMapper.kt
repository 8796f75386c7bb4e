/*
 * Maps a tag style to its nameOrEmpty text, usable wherever a label function is expected.
 */
package com.gh.gamecenter.gamedetail

import com.gh.gamecenter.feature.entity.TagStyleEntity

object TagStyleTextMapper : (TagStyleEntity) -> CharSequence {
    override fun invoke(tagStyleEntity: TagStyleEntity): CharSequence {
        return tagStyleEntity.nameOrEmpty
    }
}
