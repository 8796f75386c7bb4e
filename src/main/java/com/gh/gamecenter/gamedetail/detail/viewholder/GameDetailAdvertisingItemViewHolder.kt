/*
 * Shows an advertising link as a compact text row on a game detail page. bind takes the
 * advertising link from the detail data and passes it to the companion bindItem, which sizes and
 * styles the container, shows the component icon, sets the title and sets the click listener. The
 * isSyntheticPlay flag switches between two styles: a 28dp row with no background, 12sp text and
 * data.title, or a 40dp row with the rounded container drawable, 13sp text and data.text. A click
 * opens the link and then reports a component click.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.content.Context
import androidx.core.view.updateLayoutParams
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.updateRoundingParams
import com.gh.gamecenter.databinding.ItemGameDetailLinkBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailLink
import app.utils.DensityUtils
import app.analytics.GameRouter
import helper.AnalyticsTracker

class GameDetailAdvertisingItemViewHolder(binding: ItemGameDetailLinkBinding, downloadBt: DownloadButton?,
                                          viewModel: GameDetailViewModel) : BaseGameDetailItemViewHolder(binding.root, downloadBt, viewModel) {

    val binding = binding

    override fun bind(data: GameDetailData) {
        super.bind(data)
        // super.bind still runs when the advertising link is missing; in that case the row's views
        // are not touched here.
        val link = data.linkAdvertising ?: return

        // bind passes false, so this holder always uses the 40dp style with a background, 13sp
        // text and data.text as the title.
        bindItem(context, binding, link, false, "游戏详情-广告推荐", createTrackData()) { getDownloadStatusText() }
    }

    companion object {

        fun bindItem(context: Context, binding: ItemGameDetailLinkBinding, data: GameDetailLink,
                     isSyntheticPlay: Boolean, entrance: String,
                     trackData: BaseGameDetailItemViewHolder.GameDetailModuleTrackData,
                     getGameStatus: () -> String) {
            binding.container.updateLayoutParams {
                height = if (isSyntheticPlay) 28F.dpToPx() else 40F.dpToPx()
            }

            binding.container.background = if (isSyntheticPlay) null else getDrawableByIdWithContext(R.drawable.bg_shape_ui_container_1_radius_8_item_style, context)

            // The flag passed is true when the component icon is null or empty; the callback sets
            // a fixed height of 14, tags a width limit of screen width minus 32dp, and then loads
            // the icon.
            binding.iconIv.setVisibilityWithCallback(data.componentIcon?.icon.isNullOrEmpty()) {
                binding.iconIv.setFixedHeight(14)
                binding.iconIv.setTag(ImageUtils.widthTagKey, DensityUtils.getScreenWidth() - 32F.dpToPx())
                ImageUtils.display(binding.iconIv, data.componentIcon?.icon)

                binding.iconIv.updateRoundingParams {
                    setOverlayColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_1, context))
                }
            }

            binding.titleTv.setTextColor(getColorByIdWithContext(2131100638, context))
            // setTextSize with a plain float is in sp units.
            binding.titleTv.setTextSize(if (isSyntheticPlay) 12f else 13f)
            binding.titleTv.text = if (isSyntheticPlay) data.title else data.text

            binding.container.setOnClickListener { itemView ->
                onItemClick(data, context, entrance, trackData, getGameStatus)
            }
        }

        private fun onItemClick(data: GameDetailLink, context: Context, entrance: String,
                                trackData: BaseGameDetailItemViewHolder.GameDetailModuleTrackData,
                                getGameStatus: () -> String) {
            // Nothing happens without a link; otherwise the link is opened before tracking, and
            // getGameStatus is read only at this point.
            data.link?.let { link ->
                GameRouter.openLink(context, link, entrance, "")
                AnalyticsTracker.trackComponentClick(trackData.gameId, trackData.gameName,
                        trackData.gameType, "组件内容", trackData.moduleType,
                        trackData.moduleName, trackData.sequence, trackData.subModuleName,
                        trackData.supSequence, link.link, link.name,
                        link.name, getGameStatus())
            }
        }
    }
}
