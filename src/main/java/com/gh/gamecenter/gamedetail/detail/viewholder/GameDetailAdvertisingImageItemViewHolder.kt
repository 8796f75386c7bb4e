/*
 * Shows an advertising link that carries a banner image as a row on a game detail page. bind takes
 * the advertising link from the detail data and passes it to the companion bindImageItem, together
 * with the holder's track data and a lambda that gives the download status. bindImageItem loads
 * the image, sets the mask height from the image's aspect ratio, fills the icon, title, subtitle
 * and arrow, and sets the click listener. A click opens the link through GameRouter and then
 * reports a component click, using the status read at that moment.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.content.Context
import android.graphics.drawable.Animatable
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.updateRoundingParams
import com.gh.gamecenter.databinding.ItemGameDetailImageLinkBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailLink
import app.utils.DensityUtils
import app.analytics.GameRouter
import helper.AnalyticsTracker

class GameDetailAdvertisingImageItemViewHolder(binding: ItemGameDetailImageLinkBinding, downloadBt: DownloadButton?,
                                               viewModel: GameDetailViewModel) : BaseGameDetailItemViewHolder(binding.root, downloadBt, viewModel) {

    /**
     * Kept as a property so bind can reach the row's views after construction.
     */
    val binding = binding

    override fun bind(data: GameDetailData) {
        super.bind(data)
        // super.bind runs even when there is no advertising link; with none, this method leaves
        // the row's views untouched.
        val link = data.linkAdvertising ?: return

        // The status is passed as a lambda rather than a string, so it is read when the row is
        // clicked, not when it is bound.
        bindImageItem(context, binding, link, false, "游戏详情-广告推荐", createTrackData()) { getDownloadStatusText() }
    }

    companion object {

        fun bindImageItem(context: Context, binding: ItemGameDetailImageLinkBinding, data: GameDetailLink,
                          isSyntheticPlay: Boolean, entrance: String,
                          trackData: BaseGameDetailItemViewHolder.GameDetailModuleTrackData,
                          getGameStatus: () -> String) {

            // With an empty image URL there is no image load and no mask resizing.
            if (data.img.isNotEmpty()) {
                binding.imageIv.updateRoundingParams {
                    setOverlayColor(getColorByIdWithContext(R.color.placeholder, context))
                }

                ImageUtils.INSTANCE.loadImage(binding.imageIv, data.img, false, null, false, object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        imageInfo?.let {
                            // A zero height would make the ratio Infinity or NaN, so the mask
                            // keeps its current height.
                            if (it.height == 0) return

                            val layoutParams = binding.maskView.layoutParams as ConstraintLayout.LayoutParams
                            val scale = it.width.toFloat() / it.height

                            // Wide images get a shorter mask: 1200x500 gives 2.4, so 40dp; 800x600
                            // gives about 1.33, so 60dp; a ratio of exactly 2.0 also gets 60dp.
                            layoutParams.height = if (scale > 2F) {
                                40F.dpToPx()
                            } else {
                                60F.dpToPx()
                            }

                            binding.maskView.layoutParams = layoutParams
                        }
                    }
                }, null)
            }

            binding.iconIv.setVisibilityWithCallback(data.componentIcon?.icon.isNullOrEmpty()) {
                binding.iconIv.setFixedHeight(14)
                binding.iconIv.setTag(ImageUtils.widthTagKey, DensityUtils.getScreenWidth() - 32F.dpToPx())
                ImageUtils.display(binding.iconIv, data.componentIcon?.icon)
            }
            binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, context))
            // The flag chooses which field becomes the title: data.title when true, data.text when
            // false; bind always passes false.
            binding.titleTv.text = if (isSyntheticPlay) data.title else data.text

            // The subtitle shows data.title; the condition passed is true when the title is empty
            // or isSyntheticPlay is set, and in synthetic mode the title already fills titleTv.
            binding.linkTv.setVisibilityWithCallback(data.title.isEmpty() || isSyntheticPlay) {
                binding.linkTv.text = data.title
                binding.linkTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, context))
            }

            // The flag reduces to "title non-empty or isSyntheticPlay": an empty title with false
            // gives false, and any title with true gives true.
            setViewGoneOrVisible(binding.arrowIv, !(data.title.isEmpty() && !isSyntheticPlay))

            binding.container.setOnClickListener { itemView ->
                onItemClick(data, context, entrance, trackData, getGameStatus)
            }
        }

        private fun onItemClick(data: GameDetailLink, context: Context, entrance: String,
                                trackData: BaseGameDetailItemViewHolder.GameDetailModuleTrackData,
                                getGameStatus: () -> String) {
            // An item without a link does nothing on click and sends no tracking event.
            data.link?.let { link ->
                GameRouter.openLink(context, link, entrance, "")
                // link.name fills two tracking slots; getGameStatus is called here, so the event
                // carries the status at click time.
                AnalyticsTracker.trackComponentClick(trackData.gameId, trackData.gameName,
                        trackData.gameType, "组件内容", trackData.moduleType,
                        trackData.moduleName, trackData.sequence, trackData.subModuleName,
                        trackData.supSequence, link.link, link.name,
                        link.name, getGameStatus())
            }
        }
    }
}
