/*
 * Fills one home sub-slide card from a HomeSlide: the game row, a recommend-type label, a darkened
 * gradient mask and the background image with its placeholder. The gradient is built from the
 * slide's placeholder colour in bindSlide. The mask is hidden there and only made visible by
 * ImageLoadListener once the background image has finished loading. Because the holder is
 * recycled, every branch sets visibility or drawables explicitly. Stale state from an earlier
 * slide is therefore overwritten rather than left behind.
 */
package com.gh.gamecenter.home.slide

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.colorToHsv
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.hexStringToIntColor
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.databinding.HomeSubSlideListItemBinding
import com.gh.gamecenter.entity.HomeSlide
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.facebook.imagepipeline.image.ImageInfo
import com.gh.common.util.ImageLoader
import com.facebook.drawee.controller.BaseControllerListener
import app.utils.DensityUtils
import app.utils.RandomUtils

class HomeSubSlideListItemViewHolder(val binding: HomeSubSlideListItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    /**
     * Target decode width for the background image: half the screen width minus 20dp. For example,
     * a 1080px screen at density 3 gives 540 - 60 = 480px.
     */
    private val itemWidth: Int = (DensityUtils.getScreenWidth() / 2f - dpToPx(20f)).toInt()

    fun bindSlide(homeSlide: HomeSlide) {

        // A slide without a game hides the whole game row, and ImageLoadListener then never
        // reveals the mask.
        if (homeSlide.game != null) {

            binding.gameGroup.visibility = View.VISIBLE

            binding.gameName.text = homeSlide.game.name
            binding.gameIconIv.displayGameIcon(homeSlide.game)

            GameItemViewHolder.initGameSubtitle(homeSlide.game, binding.gameSubtitleTv)

        } else {
            binding.gameGroup.visibility = View.GONE
        }

        // Any non-empty type shows the label view, but only the six listed types get an image;
        // other values set a null drawable.
        binding.recommendTypeIv.visibility = if (homeSlide.recommendType.isNotEmpty()) View.VISIBLE else View.GONE
        val imgDrawable = when (homeSlide.recommendType) {
            "activity" -> toDrawable(R.drawable.label_huodong, binding.recommendTypeIv.context)
            "new" -> toDrawable(R.drawable.label_shangxin, binding.recommendTypeIv.context)
            "dorsania" -> toDrawable(R.drawable.label_dorsania, binding.recommendTypeIv.context)
            "first_release" -> toDrawable(R.drawable.label_shoufa, binding.recommendTypeIv.context)
            "update" -> toDrawable(R.drawable.label_gengxin, binding.recommendTypeIv.context)
            "hot" -> toDrawable(R.drawable.label_remen, binding.recommendTypeIv.context)
            else -> null
        }
        binding.recommendTypeIv.setImageDrawable(imgDrawable)

        if (homeSlide.placeholderColor.isNotEmpty()) {
            // Alpha is forced to fully opaque first, so a translucent placeholder colour still
            // produces a solid start colour for the gradient.
            var alphaColor = ColorUtils.setAlphaComponent(hexStringToIntColor(homeSlide.placeholderColor), 0xFF)
            val hsv = colorToHsv(alphaColor)
            // Scales brightness (0..1) to 60%, e.g. 1.0 becomes 0.6, so white text over the mask
            // stays readable.
            hsv[2] *= 0.6f // value component
            alphaColor = Color.HSVToColor(hsv)

            @ColorInt val from = alphaColor
            // The same darkened colour with alpha 0, so the mask fades from solid at the bottom to
            // fully transparent at the top.
            @ColorInt val to = ColorUtils.setAlphaComponent(alphaColor, 0x00)

            // When the background view's plain tag is not this slide's image, the mask from a
            // previous binding is hidden until the new image loads.
            if (homeSlide.image != binding.slideBackground.tag) {
                binding.slideMask.visibility = View.GONE
            }

            binding.slideMask.background = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors = intArrayOf(from, to)
            }
        } else {
            binding.slideMask.visibility = View.GONE
        }

        // Stores itemWidth under the loader's target-width key before display, so ImageLoader can
        // read it for this request.
        binding.slideBackground.setTag(ImageLoader.getTargetWidthTagKey(), itemWidth)
        ImageLoader.display(binding.slideBackground, homeSlide.image,
                ImageLoadListener(homeSlide, this))
        binding.slideBackground.hierarchy.run {
            try {
                // Color.parseColor throws on an empty or malformed string, and that case falls
                // back to RandomUtils.randomChoice().
                setPlaceholderImage(ColorDrawable(Color.parseColor(homeSlide.placeholderColor)))
            } catch (e: Throwable) {
                setPlaceholderImage(RandomUtils.randomChoice())
            }
        }
    }

    /**
     * Keeps a reference to the holder so the mask can be shown after the image request completes.
     */
    private class ImageLoadListener(private val slide: HomeSlide, private val holder: HomeSubSlideListItemViewHolder) : BaseControllerListener<ImageInfo>() {

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            // Mirrors the conditions in bindSlide: the mask is only revealed when a placeholder
            // colour produced a gradient and the game row is shown.
            if (slide.placeholderColor.isNotEmpty()) {
                if (slide.game != null) {
                    holder.binding.slideMask.visibility = View.VISIBLE
                }
            }
        }
    }
}
