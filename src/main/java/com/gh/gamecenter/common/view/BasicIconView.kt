/*
 * Draws a filled circle with an icon centred on it. Fill colour, tint, icon resource and icon size
 * (24dp by default) come from XML attributes and are read once, during construction. dispatchDraw
 * paints the circle before the children, so the icon sits on top.
 */
package com.gh.gamecenter.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updateLayoutParams
import com.gh.gamecenter.common.databinding.LayoutBasicIconBinding
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPxFloat
import com.gh.gamecenter.common.utils.getColorWithContext

class BasicIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Property initialisers run in declaration order before init, so binding and circlePaint
     * already exist when applyAttributes runs.
     */
    private val binding = LayoutBasicIconBinding.inflate(LayoutInflater.from(context), this, true)

    private var fillColor: Int = getColorWithContext(R.color.colorDefault, context)
    private var tintColor: Int = Color.parseColor("#000000") // 默认为黑色
    @DrawableRes
    private var iconResId: Int = 0
    private var iconSize = 0

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.BasicIconView).apply {
            fillColor = getColor(R.styleable.BasicIconView_fillColor, fillColor)
            tintColor = getColor(R.styleable.BasicIconView_tintColor, tintColor)
            iconResId = getResourceId(R.styleable.BasicIconView_iconSrc, iconResId)
            iconSize = getDimensionPixelSize(R.styleable.BasicIconView_iconSize, dpToPxFloat(24f))
            recycle()
        }
        // Both the icon's width and height are set to iconSize, so the icon child is always
        // square.
        iconSize.let { size ->
            binding.icon.run {
                updateLayoutParams<LayoutParams> {
                    height = size
                    width = size
                }
            }
        }
        // Without an icon resource, the image is left as the layout defines it.
        if (iconResId != 0) {
            val drawable = AppCompatResources.getDrawable(context, iconResId)?.apply {
                setTint(tintColor)
            }
            binding.icon.apply {
                setImageDrawable(drawable)
                // The tint goes on the drawable itself and also on the ImageView as a colour
                // filter.
                setColorFilter(tintColor)
            }
        }
        // The paint colour is set only here, so the fill stays fixed after construction.
        circlePaint.color = fillColor
    }

    /**
     * dispatchDraw runs even when a ViewGroup skips onDraw, so the circle is drawn without a
     * background being set.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // 圆形是根据 width 和 height 中较小的计算而来的，所以实际圆的大小可以不是 24dp
        val radius = width.coerceAtMost(height) / 2f
        canvas.drawCircle(cx, cy, radius, circlePaint)
        super.dispatchDraw(canvas)
    }
}
