package com.gh.gamecenter.feature.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The views GameIconView is made of, each filling the icon's bounds in drawing order: the
 * background (where the border is drawn), the icon, the decorator over it, and the corner text
 * along the bottom edge.
 */
class GameCollectionHotListAdapter(context: Context) {

    private val border = View(context)

    private val icon = SimpleDraweeView(context)

    private val decorator = SimpleDraweeView(context)

    private val corner = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(0x99000000.toInt())
        visibility = View.GONE
    }

    val root: FrameLayout = FrameLayout(context).apply {
        addView(border, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(icon, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(decorator, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(corner, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
    }

    fun backgroundView(): View = border

    fun iconImage(): SimpleDraweeView = icon

    fun iconDecoratorImage(): SimpleDraweeView = decorator

    fun cornerText(): TextView = corner
}
