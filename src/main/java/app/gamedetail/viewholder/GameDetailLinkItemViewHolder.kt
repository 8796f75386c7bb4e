/*
 * Renders one link row on the game detail page and sends taps on it to the linked destination
 * while reporting a module click. The holder's bindData takes the optional link entry from the
 * page data and passes it to the companion bind. That function holds all view setup, so it can
 * also be called with any context and binding, and it has a compact variant selected by isPackUp.
 * The game status used for tracking comes from a callback that runs only when the row is tapped.
 */
package app.gamedetail.viewholder

import android.content.Context
import androidx.core.view.updateLayoutParams
import app.analytics.GameRouter
import app.gamedetail.GameDetailViewModel
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setVisibleOrHide
import app.tracking.updateRoundingParams
import app.utils.DensityUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameDetailLinkBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailLink

class GameDetailLinkItemViewHolder(val binding: ItemGameDetailLinkBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel) : GameDetailViewHolder(binding.root, downloadButton, viewModel) {

    override fun bindData(data: GameDetailData) {
        super.bindData(data)
        // When the page data has no link entry, the base binding still runs, but the row's views
        // are not touched and keep whatever they showed before.
        val linkAdvertising = data.linkAdvertising ?: return
        bind(
            context = context,
            binding = binding,
            data = linkAdvertising,
            isPackUp = false,
            entrance = "游戏详情-广告推荐",
            trackData = createTrackData(),
        ) {
            // This lambda is evaluated only on click, so the tracked button name is the holder's
            // buttonText at tap time, not at bind time.
            buttonText
        }
    }

    companion object {
        /**
         * isPackUp switches to a compact layout with a shorter row, smaller text, no background
         * and the short text instead of the title.
         */
        fun bind(
            context: Context,
            binding: ItemGameDetailLinkBinding,
            data: GameDetailLink,
            isPackUp: Boolean,
            entrance: String,
            trackData: GameDetailModuleTrackData,
            getGameStatus: () -> String,
        ) {
            with(binding) {
                container.updateLayoutParams {
                    // The dp value is converted to pixels and truncated, so the row is 40dp tall
                    // in normal mode and 28dp in compact mode.
                    height = (if (isPackUp) 28f else 40f).dpToPxFloat().toInt()
                }

                container.background = if (isPackUp) null else R.drawable.bg_shape_ui_container_1_radius_8_item_style.getDrawableWithContext(context)

                // The flag passed here is true when the icon URL is null or empty; the icon setup
                // in the block only runs in the other case.
                iconIv.setVisibleOrHide(data.componentIcon?.icon?.isNotEmpty() != true) {
                    val icon = data.componentIcon
                    iconIv.setFixedHeight(14)
                    // The width tag is the screen width minus 32dp; for example, a 1080px screen
                    // at density 3 gives 1080 - 96 = 984.
                    iconIv.setTag(ImageUtils.ImageTag.widthKey, DensityUtils.getScreenWidth() - 32f.dpToPxFloat())
                    ImageUtils.loadImage(iconIv, icon?.icon)
                    iconIv.updateRoundingParams {
                        u(R.color.ui_container_1.getColorWithContext(context))
                    }
                }

                titleTv.setTextColor(R.color.text_secondary.getColorWithContext(context))
                titleTv.textSize = if (isPackUp) 12f else 13f
                titleTv.text = if (isPackUp) data.text else data.title

                container.setOnClickListener {
                    // A row with no link does nothing on tap: nothing is opened and no click is
                    // tracked.
                    val link = data.link ?: return@setOnClickListener
                    GameRouter.openLink(
                        context = context,
                        entity = link,
                        entrance = entrance,
                        entranceId = "",
                    )

                    // Tracking runs after the link is opened, and both the block id and the detail
                    // name carry the link's link value.
                    SensorsBridge.trackGameDetailModuleClick(
                        gameId = trackData.gameId,
                        gameName = trackData.gameName,
                        gameType = trackData.gameType,
                        componentType = "组件内容",
                        moduleType = trackData.moduleType,
                        moduleName = trackData.moduleName,
                        sequence = trackData.sequence,
                        blockName = trackData.subModuleName,
                        blockSequence = trackData.supSequence,
                        blockType = link.type,
                        blockId = link.link,
                        detailName = link.link,
                        buttonName = getGameStatus()
                    )
                }
            }
        }
    }
}
