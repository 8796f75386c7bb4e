/*
 * Binds a game detail item that shows a clickable advertising image link, with an optional icon,
 * title and link text. bindData takes the item's linkAdvertising entry and passes it to the
 * companion's bindImageItem, so the same binding can be reused without a holder instance.
 * bindImageItem loads the image, sizes the overlay mask from the loaded image's aspect ratio and
 * wires the container click to handleClick. handleClick opens the link through GameRouter and
 * reports a module click event built from the supplied track data.
 */
package app.gamedetail.viewholder

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameDetailImageLinkBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailLink
import app.analytics.GameRouter
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.setVisible
import app.tracking.setVisibleOrHide
import app.tracking.updateRoundingParams
import app.utils.DensityUtils

class ImageLinkViewHolder(
    val binding: ItemGameDetailImageLinkBinding,
    button: DownloadButton?,
    viewModel: GameDetailViewModel,
) : GameDetailViewHolder(binding.root, button, viewModel) {

    override fun bindData(data: GameDetailData) {
        super.bindData(data)

        // Without an advertising link, only the base binding from super runs and the item's views
        // are left untouched.
        val imageLink = data.linkAdvertising ?: return

        bindImageItem(
            context = context,
            binding = binding,
            data = imageLink,
            showText = false,
            entrance = "游戏详情-广告推荐",
            trackData = createTrackData(),
            getGameStatus = ::getButtonText
        )
    }
    companion object{
        private fun handleClick(data: GameDetailLink, context: Context, trackData: GameDetailModuleTrackData, entrance: String, getGameStatus: () -> String, it: View) {
             // A null link makes the click a no-op, so neither navigation nor tracking happens.
             data.link?.let {link->
                 GameRouter.openLink(context, link, entrance, "")

                 // Both elementPath and elementName carry the link's link value.
                 SensorsBridge.trackGameDetailModuleClick(
                     gameId = trackData.gameId,
                     gameName = trackData.gameName,
                     gamePageType = trackData.gameType,
                     topModuleName = "组件内容",
                     moduleType = trackData.moduleType,
                     moduleName = trackData.moduleName,
                     supSequenceName = trackData.supSequence,
                     subModuleName = trackData.subModuleName,
                     elementSequence = trackData.sequence,
                     elementType = link.type,
                     elementPath = link.link,
                     elementName = link.link,
                     gameStatus = getGameStatus()
                 )
            }
        }
        /**
         * showText switches which field feeds the title: the text when true, the title when false.
         */
        fun bindImageItem(context: Context, binding: ItemGameDetailImageLinkBinding, data: GameDetailLink, showText: Boolean, entrance:String, trackData: GameDetailModuleTrackData, getGameStatus:()->String){
            // With an empty img, no image is loaded and the mask height is not changed here.
            if (data.img.isNotEmpty()) {
                binding.imageIv.updateRoundingParams { u(R.color.ui_surface.getColorWithContext(context)) }
                ImageUtils.loadImageWithListener(binding.imageIv, data.img, false, object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        // Skipping null info and zero height avoids dividing by zero in the ratio
                        // below.
                        if (imageInfo == null || imageInfo.height == 0) return
                        val ratio = imageInfo.width.toFloat() / imageInfo.height
                        // Wide images get a shorter mask
                        binding.maskView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // A ratio of exactly 2 takes the 60dp branch. For example, 800x300
                            // gives about 2.67 and a 40dp mask, while 600x400 gives 1.5 and a 60dp
                            // mask.
                            height = if (ratio > 2) 40F.dpToPxFloat() else 60F.dpToPxFloat()
                        }
                    }
                })
            }

            binding.iconIv.setVisibleOrHide(data.componentIcon?.icon.isNullOrEmpty()) {
                binding.iconIv.setFixedHeight(14)
                binding.iconIv.setTag(ImageUtils.getSizeTagKey(), DensityUtils.getScreenWidth() - 32F.dpToPxFloat())
                ImageUtils.loadIcon(binding.iconIv, data.componentIcon?.icon)
            }

            binding.titleTv.setTextColor(R.color.text_aw_primary.getColorWithContext(context))
            binding.titleTv.text = if (showText) data.text else data.title

            binding.linkTv.setVisibleOrHide(data.text.isEmpty() || showText) {
                binding.linkTv.text = data.text
                binding.linkTv.setTextColor(R.color.text_primary.getColorWithContext(context))
            }
            // The arrow's visibility follows the same condition as the link text, negated: it
            // shows when there is text or showText is set.
            binding.arrowIv.setVisible(data.text.isNotEmpty() || showText)
            binding.container.setOnClickListener {
                handleClick(data, context, trackData, entrance,getGameStatus,it)
            }
        }
    }
}
