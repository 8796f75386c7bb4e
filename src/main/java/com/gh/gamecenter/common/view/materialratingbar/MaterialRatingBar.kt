package com.gh.gamecenter.common.view.materialratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * The star rating of games and comments: a rating bar whose listener hears each change of the
 * rating, with the bar it came from.
 */
class MaterialRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChanged(ratingBar: MaterialRatingBar, rating: Float)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        onRatingBarChangeListener = listener?.let { OnRatingBarChangeListener { _, rating, _ -> it.onRatingChanged(this, rating) } }
    }
}
