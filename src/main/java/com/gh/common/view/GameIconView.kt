/*
 * Shows a game icon inside a rounded card, with a decoration image and a border view laid over it.
 * Styled attributes set the corner radius, border, overlay colour and fade, and each size change
 * reapplies the rounding, border and padding to the child views. The corner radius is either a
 * fixed value or picked from width thresholds. Icons are loaded through displayGameIcon, and tags
 * set on the container are copied to both images.
 */
package com.gh.common.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import extensions.TagKeys
import extensions.colorRes
import com.gh.gamecenter.common.utils.dpToPx
import extensions.initDraweeView
import extensions.loadDecorationImage
import app.extensions.loadImage
import extensions.resolveColor
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.view.RadiusCardView
import com.gh.gamecenter.feature.entity.GameEntity
import utils.DimenUtils

class GameIconView : RadiusCardView {
    private var mGameIconIv: SimpleDraweeView? = null
    private var mBorderView: View? = null
    private var mGameIconDecorationIv: SimpleDraweeView? = null

    // 注意透明处理
    private var mGameIconOverlayColor = 0
    /**
     * Zero means the radius is chosen from the current width in getCornerRadius.
     */
    private var mCornerRadius = 0
    /**
     * Border stroke width in pixels; half of it is used as padding on both images.
     */
    private var mBorderWidth = 1
    private var mBorderColor = 0
    /**
     * -1 keeps the drawee's default fade duration.
     */
    private var mFadeDuration = -1

    /**
     * When true, the border drawable's radius is reduced by the border width.
     */
    private var mIsRemoveCrevice = false

    constructor(context: Context) : super(context, null) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    /**
     * Widths are compared in pixels against dp thresholds. For example, a 60dp width is below
     * SIZE_64 but at least SIZE_48, so it gets RADIUS_12; anything up to 36dp gets RADIUS_8.
     */
    private fun getCornerRadius(width: Int): Float {
        return if (mCornerRadius != 0) {
            mCornerRadius.toFloat()
        } else {
            if (width <= SIZE_36) {
                return RADIUS_8
            }

            return when {
                width >= SIZE_88 -> RADIUS_20
                width >= SIZE_80 -> RADIUS_18
                width >= SIZE_72 -> RADIUS_16
                width >= SIZE_64 -> RADIUS_14
                width >= SIZE_48 -> RADIUS_12
                width >= SIZE_40 -> RADIUS_10
                else -> RADIUS_8
            }
        }
    }

    /**
     * In edit mode the radius stays 0. The icon and the decoration get the same rounding params,
     * so their corners match.
     */
    private fun setBorder(width: Int) {
        var radius = 0f
        if (!isInEditMode) {
            radius = getCornerRadius(width)
        }
        this.setRadiusPx(radius, radius, radius, radius)
        this.cardElevation = 0f
        val roundingParams = RoundingParams.fromCornersRadius(radius)
        // The overlay colour is only set when non-zero, so a zero value leaves the overlay
        // untouched.
        if (mGameIconOverlayColor != 0) {
            roundingParams.setOverlayColor(mGameIconOverlayColor)
        }
        // The border background is only replaced when a colour is set; otherwise any earlier
        // background on the border view stays.
        if (mBorderColor != 0) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = radius - if (mIsRemoveCrevice) mBorderWidth else 0
            drawable.setColor(colorRes(R.color.transparent))
            drawable.setStroke(mBorderWidth, mBorderColor)
            mBorderView?.background = drawable
        }

        if (mBorderWidth != 0) {
            // Integer truncation applies: a 3px border gives 1px padding, and a 1px border gives
            // 0.
            val padding = (mBorderWidth / 2f).toInt()
            mGameIconIv?.setPadding(padding, padding, padding, padding)
            mGameIconDecorationIv?.setPadding(padding, padding, padding, padding)
        }
        val hierarchy = mGameIconIv?.hierarchy
        hierarchy?.roundingParams = roundingParams

        mGameIconDecorationIv?.hierarchy?.setRoundingParams(roundingParams)
    }

    /**
     * The radius depends on the width, so the rounding is recomputed on every layout size change.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        setBorder(width)
    }

    /**
     * A non-empty rawIcon is shown with its subscript decoration. Otherwise the plain icon is
     * shown with no decoration, and a null icon becomes an empty string.
     */
    fun displayGameIcon(game: GameEntity) {
        if (game.rawIcon.isNullOrEmpty()) {
            displayGameIcon(game.icon ?: "", null)
        } else {
            displayGameIcon(game.rawIcon ?: "", game.iconSubscript)
        }
    }

    fun initView(attrs: AttributeSet?) {
        val contentView = GameIconUi(this.context)
        // Attributes are only read outside edit mode, so the preview keeps the field defaults.
        if (attrs != null && !this.isInEditMode) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GameIconView)
            with(typedArray) {
                mCornerRadius = getDimensionPixelSize(2, DimenUtils.dip2px(context, 0f))
                mBorderColor = getColor(0, 0)
                mGameIconOverlayColor = typedArray.getColor(4, 0)
                mBorderWidth = getDimensionPixelSize(1, 1)
                mFadeDuration = getInt(3, -1)
                mIsRemoveCrevice = getBoolean(5, false)
                recycle()
            }
        }
        this.addView(contentView.root, FrameLayout.LayoutParams(-1, -1).apply {
            gravity = -1
        })
        mGameIconIv = contentView.gameIconIv
        mGameIconDecorationIv = contentView.gameIconDecorationIv
        mBorderView = contentView.borderView
        mGameIconIv?.let { initDraweeView(it) }
        mGameIconDecorationIv?.let { initDraweeView(it) }
        // The fade duration is only applied to the main icon, not to the decoration.
        if (mFadeDuration != -1) {
            mGameIconIv?.hierarchy?.fadeDuration = mFadeDuration
        }

        this.setBackgroundColor(0)
    }

    /**
     * Takes a colour resource id and resolves it. Before measurement measuredWidth is 0, so with
     * no fixed radius this picks RADIUS_8.
     */
    fun setBorderColor(@ColorRes borderColor: Int) {
        mBorderColor = borderColor.resolveColor(context)
        setBorder(measuredWidth)
    }

    /**
     * Only stores the value; it takes effect on the next setBorder, from a size change or
     * setBorderColor.
     */
    fun setCornerRadius(cornerRadius: Int) {
        this.mCornerRadius = cornerRadius
    }

    override fun setTag(key: Int, tag: Any?) {
        super.setTag(key, tag)
        // Child image views carry the same tags as the container
        mGameIconIv?.setTag(key, tag)
        mGameIconDecorationIv?.setTag(key, tag)
    }

    /**
     * The non-null assertion throws if the icon view was not set in initView.
     */
    fun getIconIv(): SimpleDraweeView {
        return this.mGameIconIv!!
    }

    fun getIconDecoratorIv(): SimpleDraweeView {
        return this.mGameIconDecorationIv!!
    }

    @JvmOverloads
    fun displayGameIcon(iconUrl: String?, iconSubscriptUrl: String?, hideIconWhenGone: Boolean = false) {
        // Remember the original layout width the first time an icon is shown
        if (getTag(TagKeys.layoutWidthKey()) == null) {
            this.setTag(TagKeys.layoutWidthKey(), layoutParams.width)
        }
        mGameIconIv?.loadImage(url = iconUrl)
        // The decoration is always loaded, even when the subscript URL is null.
        mGameIconDecorationIv?.loadDecorationImage(iconSubscriptUrl, true)
        if (hideIconWhenGone) {
            // Visibility is only changed when hideIconWhenGone is true: a null or empty URL hides
            // the whole view.
            this.visibility = if (iconUrl.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    /**
     * Lazy, so each dp-to-pixel conversion runs on first use rather than when the class loads.
     */
    companion object {
        val RADIUS_8 by lazy { 8f.dpToPx().toFloat() }
        val RADIUS_10 by lazy { 10f.dpToPx().toFloat() }
        val RADIUS_12 by lazy { 12f.dpToPx().toFloat() }
        val RADIUS_14 by lazy { 14f.dpToPx().toFloat() }
        val RADIUS_16 by lazy { 16f.dpToPx().toFloat() }
        val RADIUS_18 by lazy { 18f.dpToPx().toFloat() }
        val RADIUS_20 by lazy { 20f.dpToPx().toFloat() }
        val SIZE_36 by lazy { 36f.dpToPx() }
        val SIZE_40 by lazy { 40f.dpToPx() }
        val SIZE_48 by lazy { 48f.dpToPx() }
        val SIZE_64 by lazy { 64f.dpToPx() }
        val SIZE_72 by lazy { 72f.dpToPx() }
        val SIZE_80 by lazy { 80f.dpToPx() }
        val SIZE_88 by lazy { 88f.dpToPx() }
    }
}
