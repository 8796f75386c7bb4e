/*
 * Handles taps in the article image grid by opening ImageViewerActivity at the tapped position,
 * along with the list of image views. The binding given to it must be a
 * RecyclerGameArticleBinding, or the cast throws on the first tap. Video taps are ignored.
 */
package com.gh.common.provider

import androidx.viewbinding.ViewBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.common.view.ImageContainerView
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.databinding.RecyclerGameArticleBinding
import com.gh.gamecenter.common.utils.toArrayList

internal class ImageClickHandler(private val binding: ViewBinding) : ImageContainerView.ImageActionListener {

    override fun onImagesClick(images: List<String>, position: Int, imageViewList: ArrayList<SimpleDraweeView>) {
        val context = (binding as RecyclerGameArticleBinding).root.context
        // position is passed through unchanged, so the viewer starts on the image that was tapped.
        val intent = ImageViewerActivity.createIntentFromViews(context, images.toArrayList(), position, imageViewList, "")
        (binding as RecyclerGameArticleBinding).root.context.startActivity(intent)
    }

    override fun onImageClick(videoId: String) {
        // no-op
    }
}
