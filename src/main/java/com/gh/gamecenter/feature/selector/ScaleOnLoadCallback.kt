/*
 * Once the preview image has loaded, raises the zoom limit of its subsampling view to 10x; a null
 * view is skipped.
 */
package com.gh.gamecenter.feature.selector

import app.utils.SimpleImageLoadCallback
import com.gh.gamecenter.selector.databinding.ItemLocalMediaPreviewBinding
import java.io.File

internal class ScaleOnLoadCallback(private val binding: ItemLocalMediaPreviewBinding) :
    SimpleImageLoadCallback() {
    override fun onSuccess(image: File) {
        binding.previewImage.getSSIV()?.maxScale = 10f
    }
}
