/*
 * bind runs the base binding first and then fills the four text views from data.linkUpdate.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import com.gh.gamecenter.common.utils.htmlToSpanned
import com.gh.gamecenter.databinding.ItemGameDetailUpdateBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData

/**
 * 游戏详情更新内容: the module name, the version and date of the latest update, and what it
 * changed (HTML).
 */
class GameDetailUpdateItemViewHolder(
    val binding: ItemGameDetailUpdateBinding,
    button: DownloadButton?,
    viewModel: GameDetailViewModel
) : BaseGameDetailItemViewHolder(binding.root, button, viewModel) {

    override fun bind(data: GameDetailData) {
        super.bind(data)
        // Without linkUpdate the views keep whatever text they showed before.
        val update = data.linkUpdate ?: return
        binding.titleTv.text = update.name
        binding.versionTv.text = update.version
        binding.timeTv.text = update.date
        // updateDes arrives as HTML and is shown as styled text.
        binding.contentTv.text = update.updateDes.htmlToSpanned()
    }
}
