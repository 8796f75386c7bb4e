/*
 * Composes an avatar, a larger border image, an outlined ring and a badge from the
 * view_avatar_border layout, sizing them all from two pixel widths. initView reads optional XML
 * attributes, inflates the layout, looks up the children, then runs changeLayoutParams.
 * setAvatarWidth and setBadgeWidth rerun that sizing pass. display loads the avatar and delegates
 * to displayBorder and displayUserBadge, where an empty or null URL clears or hides the matching
 * child.
 */
package com.gh.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.gh.common.util.DisplayUtils
import com.gh.common.util.ImageLoader
import com.gh.gamecenter.R

import com.facebook.drawee.generic.RoundingParams
import com.gh.gamecenter.common.utils.getColorById

class AvatarBorderView : ConstraintLayout {

    var avatarContainer: CardView? = null
    var avatarView: SimpleDraweeView? = null
    var borderView: SimpleDraweeView? = null
    var avatarBorderView: View? = null
    var badgeView: SimpleDraweeView? = null

    /**
     * Widths are in pixels, because the XML values come from getDimension.
     */
    private var mAvatarWidth: Float = 100f
    private var mBadgeWidth: Float = 30f
    private var mAvatarBorderColor = Color.parseColor("#ffffff")
    private var mAvatarBorderWidth = DisplayUtils.dp2px(2f).toFloat()
    /**
     * Scales the border image relative to the avatar; any value not above 0 makes
     * changeLayoutParams fall back to a factor of 1.5.
     */
    private var mRatio: Float = 0f

    fun setAvatarWidth(value: Float) {
        mAvatarWidth = value
        changeLayoutParams()
    }

    fun setBadgeWidth(value: Float) {
        mBadgeWidth = value
        changeLayoutParams()
    }

    /**
     * This constructor has no attributes, so initView keeps the defaults.
     */
    constructor(context: Context) : super(context) {
        initView(null)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(attributeSet)
    }

    private fun changeLayoutParams() {

        avatarContainer?.let {
            // A radius of half the width turns the card into a circle, e.g. width 100 px gives
            // radius 50.
            it.radius = mAvatarWidth / 2
            it.cardElevation = 0f
        }

        avatarView?.apply {
            // The existing params are mutated and then reassigned, because assigning layoutParams
            // is what makes the new size take effect.
            val params = layoutParams.apply {
                width = mAvatarWidth.toInt()
                height = mAvatarWidth.toInt()
            }
            layoutParams = params

            val roundingParams = RoundingParams.fromCornersRadius(mAvatarWidth).apply {
                setBorderColor(mAvatarBorderColor)
                setBorderWidth(mAvatarBorderWidth)
            }

            val hierarchy = hierarchy
            hierarchy?.setRoundingParams(roundingParams)
        }

        avatarBorderView?.let {
            it.layoutParams = it.layoutParams.apply {
                width = mAvatarWidth.toInt()
                height = mAvatarWidth.toInt()
            }
            // The ring uses a transparent oval fill with a stroke; toInt truncates the stroke
            // width, e.g. 2.6 px becomes 2.
            val shapeDrawable = GradientDrawable().apply {
                setColor(getColorById(R.color.transparent))
                shape = GradientDrawable.OVAL
                setStroke(mAvatarBorderWidth.toInt(), mAvatarBorderColor)
            }
            it.background = shapeDrawable
        }

        borderView?.apply {
            layoutParams = layoutParams.apply {
                // For example, width 100 with ratio 1.2 gives 120 px, while ratio 0 gives 150 px.
                if (mRatio > 0) {
                    width = (mAvatarWidth * mRatio).toInt()
                    height = (mAvatarWidth * mRatio).toInt()
                } else {
                    // The arithmetic stays in Float until the final toInt, so width 101 gives
                    // 151.5, truncated to 151.
                    width = (mAvatarWidth * 3 / 2).toInt()
                    height = (mAvatarWidth * 3 / 2).toInt()
                }
            }
        }

        badgeView?.apply {
            layoutParams = layoutParams.apply {
                width = mBadgeWidth.toInt()
                height = mBadgeWidth.toInt()
            }
        }
    }

    private fun displayUserBadge(badgeUrl: String? = "") {
        // A null or empty URL clears the image and uses GONE, so the badge gives up its layout
        // space.
        if (badgeUrl.isNullOrEmpty()) {
            badgeView?.setImageURI("")
            badgeView?.visibility = View.GONE
        } else {
            badgeView?.visibility = View.VISIBLE
            ImageLoader.load(badgeView, badgeUrl)
        }
    }

    private fun initView(attributeSet: AttributeSet?) {
        // With a null attribute set, no attribute has a value, so every hasValue check below fails
        // and the field defaults stay.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AvatarBorderView)
        if (typedArray.hasValue(R.styleable.AvatarBorderView_abv_avatar_width)) {
            mAvatarWidth = typedArray.getDimension(R.styleable.AvatarBorderView_abv_avatar_width, mAvatarWidth)
        }
        if (typedArray.hasValue(R.styleable.AvatarBorderView_abv_badger_width)) {
            mBadgeWidth = typedArray.getDimension(R.styleable.AvatarBorderView_abv_badger_width, mBadgeWidth)
        }
        if (typedArray.hasValue(R.styleable.AvatarBorderView_abv_border_width)) {
            mAvatarBorderWidth = typedArray.getDimension(R.styleable.AvatarBorderView_abv_border_width, mAvatarBorderWidth)
        }
        if (typedArray.hasValue(R.styleable.AvatarBorderView_abv_avatar_and_border_ratio)) {
            mRatio = typedArray.getFloat(R.styleable.AvatarBorderView_abv_avatar_and_border_ratio, 0f)
        }
        // The color is read without a hasValue check; the current value acts as the fallback.
        mAvatarBorderColor = typedArray.getColor(R.styleable.AvatarBorderView_abv_avatar_border_color, mAvatarBorderColor)
        // Recycle only after every read, since the typed array must not be used afterwards.
        typedArray.recycle()

        // Inflation must come before the findViewById calls, and changeLayoutParams runs last so
        // the sizes reach the inflated children; the null-safe calls skip any child that is not
        // found.
        LayoutInflater.from(context).inflate(R.layout.view_avatar_border, this, true)

        avatarView = findViewById(R.id.avatar)
        borderView = findViewById(R.id.border)
        badgeView = findViewById(R.id.badge)
        avatarContainer = findViewById(R.id.avatarContainer)
        avatarBorderView = findViewById(R.id.avatarBorder)

        changeLayoutParams()
    }

    fun display(borderUrl: String? = "", avatarUrl: String? = "", badgeUrl: String? = "") {
        if (avatarUrl.isNullOrEmpty()) {
            avatarView?.setImageURI("")
        } else {
            ImageLoader.load(avatarView, avatarUrl)
        }
        displayBorder(borderUrl)
        displayUserBadge(badgeUrl)
    }

    /**
     * 只显示头像
     */
    fun displayAvatar(avatarUrl: String? = "") {
        // Only the avatar is touched; the border and badge keep whatever they showed before.
        if (avatarUrl.isNullOrEmpty()) {
            avatarView?.setImageURI("")
        } else {
            ImageLoader.load(avatarView, avatarUrl)
        }
    }

    /**
     * 只显示头像框
     */
    fun displayBorder(borderUrl: String? = "") {
        if (borderUrl.isNullOrEmpty()) {
            // INVISIBLE keeps the border's layout space, unlike the badge, which is set to GONE.
            borderView?.visibility = View.INVISIBLE
        } else {
            borderView?.visibility = View.VISIBLE
            ImageLoader.load(borderView, borderUrl)
        }
    }
}
