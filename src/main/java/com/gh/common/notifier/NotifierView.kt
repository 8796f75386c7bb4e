package com.gh.common.notifier

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.common.util.ImageUtils
import com.gh.gamecenter.R

/**
 * The banner that Notifier adds on top of an activity's decor view: an icon, a line of text and a
 * close button (Notifier sets its listener). Once attached it slides in from above when asked to,
 * and after a positive duration (ms) it removes itself.
 */
class NotifierView(context: Context) : FrameLayout(context) {

    var isShowVerticalTranslateAnimation = false

    private var duration = 0L
    private val iconView: SimpleDraweeView
    private val textView: TextView

    init {
        View.inflate(context, R.layout.notifier_view, this)
        iconView = findViewById(R.id.notifier_icon)
        textView = findViewById(R.id.notifier_text)
    }

    fun setIcon(icon: String) {
        ImageUtils.display(iconView, icon)
    }

    fun setText(text: String?) {
        textView.text = text
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isShowVerticalTranslateAnimation) {
            post {
                translationY = -height.toFloat()
                animate().translationY(0f)
            }
        }
        if (duration > 0) {
            postDelayed({ (parent as? ViewGroup)?.removeView(this) }, duration)
        }
    }
}
