/*
 * Takes the download button's resolved text and passes it, with this item's game and view binding,
 * to SearchGameResultAdapter.updateDownloadButtonText.
 */
package com.gh.gamecenter.search

import com.gh.gamecenter.databinding.SearchGameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.view.DownloadButton

internal class SearchDownloadButtonListener(
    private val gameEntity: GameEntity,
    private val binding: SearchGameItemBinding
) : DownloadButton.TextCallback {
    override fun onResult(text: String) {
        SearchGameResultAdapter.updateDownloadButtonText(text, gameEntity, binding)
    }
}
