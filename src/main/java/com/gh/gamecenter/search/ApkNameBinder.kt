/*
 * Puts the size value of the game's first APK into the item's fourth text, or an empty string when
 * the APK list is empty.
 */
package com.gh.gamecenter.search

import kotlin.collections.firstOrNull
import com.gh.gamecenter.feature.databinding.DspGameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity

class ApkNameBinder(
    private val binding: DspGameItemBinding,
    private val game: GameEntity,
) : () -> Unit {

    override fun invoke() {
        binding.fourthText.text = game.apkList.firstOrNull()?.sizeValue ?: ""
    }

}
