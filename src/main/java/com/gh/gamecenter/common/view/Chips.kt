/*
 * A chip row with optional start and end icons around a text. Its style sets the height,
 * horizontal padding and text appearance. Its state sets the background drawable, the text and
 * icon colour, and the content alpha. Attributes are applied once in init, and setState and
 * setText allow later changes. setState reads the stored style to pick the corner radius, so the
 * style must be set first.
 */
package com.gh.gamecenter.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.gh.gamecenter.common.databinding.LayoutChipsBinding
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPxFloat
import com.gh.gamecenter.common.utils.getColorWithContext

class Chips @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutChipsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so setState can pick the corner radius.
     */
    private var style: Int = STYLE_DEFAULT
    private var state: Int = STATE_NORMAL

    init {
        applyAttributes(context, attrs)
    }

    /**
     * Any value other than STYLE_DEFAULT or STYLE_MEDIUM gets the small sizing, so STYLE_SMALL and
     * an unknown value like 5 both give a 24dp height and 8dp padding.
     */
    private fun setStyle(style: Int) {
        this.style = style
        when (style) {
            STYLE_DEFAULT -> {
                binding.root.run {
                    updateLayoutParams {
                        height = dpToPxFloat(32f)
                    }
                    setPadding(dpToPxFloat(12f), 0, dpToPxFloat(12f), 0)
                }
                TextViewCompat.setTextAppearance(binding.chipText, R.style.ChipsTextDefault)
                dpToPxFloat(8f) // radius
            }
            STYLE_MEDIUM -> {
                binding.root.run {
                    updateLayoutParams {
                        height = dpToPxFloat(28f)
                    }
                    setPadding(dpToPxFloat(10f), 0, dpToPxFloat(10f), 0)
                }
                TextViewCompat.setTextAppearance(binding.chipText, R.style.ChipsTextSmall)
                dpToPxFloat(6f) // radius
            }
            else -> {
                binding.root.run {
                    updateLayoutParams {
                        height = dpToPxFloat(24f)
                    }
                    setPadding(dpToPxFloat(8f), 0, dpToPxFloat(8f), 0)
                }

                TextViewCompat.setTextAppearance(binding.chipText, R.style.ChipsTextSmall)
                dpToPxFloat(6f) // radius

            }
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.Chips).apply {
            // setStyle must run before setState because setState's corner radius depends on the
            // stored style.
            setStyle(getInt(R.styleable.Chips_style, STYLE_DEFAULT))

            setState(getInt(R.styleable.Chips_state, STATE_NORMAL))

            // -1 marks a missing icon attribute; showIcon then leaves that icon as the layout
            // defines it.
            getResourceId(R.styleable.Chips_startIcon, -1).let {
                binding.leftIcon.showIcon(it)
            }

            // getText gives null when the attribute is absent, so the text is then empty.
            binding.chipText.text = getText(R.styleable.Chips_text)

            getResourceId(R.styleable.Chips_endIcon, -1).let {
                binding.rightIcon.showIcon(it)
            }
            recycle()
        }
    }

    /**
     * This only ever shows an icon and never hides one, so passing -1 leaves an icon that is
     * already visible on screen.
     */
    private fun ImageView.showIcon(@DrawableRes resId: Int) {
        if (resId != -1) {
            isVisible = true
            this.setImageResource(resId)
        }
    }

    /**
     * Exposes the icon views so callers can change their images or visibility.
     */
    val startIcon get() = binding.leftIcon

    val endIcon get() = binding.rightIcon

    fun setState(state: Int) {
        this.state = state
        // Unknown states fall into else and get the disabled background with the normal text
        // colour. Only STATE_CHECKED uses chipCheckedText.
        val (drawableId, textColor) = when (state) {
            STATE_NORMAL -> R.drawable.chip_bg_normal to getColorWithContext(R.color.chipNormalText, context)
            STATE_PRESSED -> R.drawable.chip_bg_pressed to getColorWithContext(R.color.chipNormalText, context)
            STATE_CHECKED -> R.drawable.chip_bg_checked to getColorWithContext(R.color.chipCheckedText, context)
            else -> R.drawable.chip_bg_disabled to getColorWithContext(R.color.chipNormalText, context)
        }
        // 8dp for the default style, 6dp for medium and small.
        val radius = dpToPxFloat(if (style == STYLE_DEFAULT) 8f else 6f)
        // mutate keeps the radius change off other users of the same drawable. A background that
        // is not a GradientDrawable is not applied, so the previous background stays.
        AppCompatResources.getDrawable(context, drawableId)?.mutate()?.let { drawable ->
            if (drawable is GradientDrawable) {
                drawable.run {
                    cornerRadius = radius.toFloat()
                }
                binding.root.run {
                    background = drawable
                }
            }
        }
        // Only exactly STATE_DISABLED fades the content; an unknown state such as 7 keeps alpha 1
        // even with the disabled background.
        val alpha = when (state) {
            STATE_DISABLED -> 0.4f
            else -> 1f
        }
        // The alpha is set on the children rather than the root, so the background stays fully
        // opaque while the icons and text fade.
        binding.root.children.forEach { it.alpha = alpha }
        // Both icons are tinted with the same colour as the text.
        binding.leftIcon.imageTintList = ColorStateList.valueOf(textColor)
        binding.chipText.setTextColor(textColor)
        binding.rightIcon.imageTintList = ColorStateList.valueOf(textColor)
    }

    fun setText(text: String) {
        binding.chipText.text = text
    }

    /**
     * These integers are the values compared against the style and state attributes and passed to
     * setState.
     */
    companion object {
        const val STYLE_DEFAULT = 0
        const val STYLE_MEDIUM = 1
        const val STYLE_SMALL = 2

        const val STATE_NORMAL = 0
        const val STATE_PRESSED = 1
        const val STATE_CHECKED = 2
        const val STATE_DISABLED = 3
    }
}
