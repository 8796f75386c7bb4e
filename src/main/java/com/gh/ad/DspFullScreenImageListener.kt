/*
 * Fresco listener for the full-screen ad image. It reports success or failure through onResult,
 * and on success reports the show through onAdClickAction with the game name. When the image
 * entity has no size, it pads the layout according to the loaded image's orientation. It then
 * fixes the image width to what remains of the container.
 */
package com.gh.ad

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.dpToPxFloat
import com.gh.gamecenter.databinding.LayoutDspFullScreenAdBinding
import com.gh.gamecenter.feature.entity.DspEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.controller.BaseControllerListener

class DspFullScreenImageListener(
    private val onAdClickAction: (String) -> Unit,
    private val entity: GameEntity,
    private val onResult: (Boolean) -> Unit,
    private val image: DspEntity.BidInfo.Image,
    private val binding: LayoutDspFullScreenAdBinding,
    private val container: ViewGroup
) :
    BaseControllerListener<ImageInfo>() {
    override fun onFailure(s: String?, e: Throwable?) {
        super.onFailure(s, e)
        onResult(false)
    }

    override fun onFinalImageSet(s: String?, info: ImageInfo?, animatable: Animatable?) {
        // The show report and the true result run before the null check, so they fire even when no
        // ImageInfo arrives. A null game name is replaced by an empty string.
        onAdClickAction(entity.name ?: "")
        onResult(true)
        if (info == null) {
            return
        } else {
            // 去掉两边的展示贴边
            // 图片未提供宽高时，按加载到的图片比例设置两边的padding
            if (image.width == 0 || image.height == 0) {
                // Square or landscape images get 16 dp side padding and portrait ones get 60 dp.
                // For a 1080 px container at density 3, landscape gives 1080 - 48*2 = 984 px and
                // portrait gives 1080 - 180*2 = 720 px.
                if (info.width >= info.height) { // 图片比例大于等于1
                    val paddingPx = 16 // dp 为单位
                    binding.root.setPadding(paddingPx.toFloat().dpToPxFloat(), 0, paddingPx.toFloat().dpToPxFloat(), 0)
                    // 设置宽度为容器宽度减去两边的padding距离
                    binding.adIv.setFixedWidth(container.width - paddingPx.dpToPx() * 2)
                } else { // 图片比例小于1
                    val paddingPx = 60 // dp 为单位
                    binding.root.setPadding(paddingPx.toFloat().dpToPxFloat(), 0, paddingPx.toFloat().dpToPxFloat(), 0)
                    binding.adIv.setFixedWidth(container.width - paddingPx.dpToPx() * 2)
                }
            }
        }
    }
}
