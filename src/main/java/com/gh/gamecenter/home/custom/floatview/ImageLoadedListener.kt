/*
 * Reveals the close button once the floating-window image finishes loading, except for entries
 * whose displayType is "always", which the adapter keeps hidden.
 */
package com.gh.gamecenter.home.custom.floatview

import android.view.View
import android.widget.ImageView
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.feature.entity.FloatingWindowEntity

class ImageLoadedListener(
    private val entity: FloatingWindowEntity,
    private val closeIv: ImageView
) : WrapContentDraweeView.OnLoadFinishedListener {
    override fun onFinished() {
        if (entity.displayType != "always") {
            closeIv.visibility = View.VISIBLE
        }
    }
}
