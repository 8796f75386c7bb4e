/*
 * Turns a tag into display text through nameOrEmpty, usable as a plain function.
 */
package gamedetail

import com.gh.gamecenter.feature.entity.TagStyleEntity

object TagTextMapper : (TagStyleEntity) -> CharSequence {
    override fun invoke(tag: TagStyleEntity): CharSequence = tag.nameOrEmpty
}
