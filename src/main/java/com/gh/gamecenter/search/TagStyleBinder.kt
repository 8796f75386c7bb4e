/*
 * Puts the tag's name into the item's sixth text, or an empty string when no tag is given.
 */
package com.gh.gamecenter.search

import com.gh.gamecenter.feature.databinding.DspGameItemBinding
import com.gh.gamecenter.feature.entity.TagStyleEntity

class TagStyleBinder(
    private val binding: DspGameItemBinding,
    private val tag: TagStyleEntity?,
) : () -> Unit {

    override fun invoke() {
        binding.sixthText.text = tag?.nameOrEmpty ?: ""
    }

}
