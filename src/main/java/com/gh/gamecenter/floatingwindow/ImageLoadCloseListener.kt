/*
 * Shows the close button once the floating-window image finishes loading, except for entities
 * whose displayType is "always", which stay non-closable.
 */
package com.gh.gamecenter.floatingwindow

import android.view.View
import android.widget.ImageView
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.feature.entity.FloatingWindowEntity

internal class ImageLoadCloseListener(private val entity: FloatingWindowEntity, private val closeView: ImageView) : WrapContentDraweeView.OnLoadFinishedListener {

    override fun onFinished() {
        if (entity.displayType != "always") {
            closeView.visibility = View.VISIBLE
        }
    }

}
