/*
 * Builds a horizontal row of text segments from a string list, with a sliding indicator view drawn
 * behind the checked one. The outer layout, padded by indicatorHeight on every side, holds
 * mContainer, which stacks mIndicator under mRadioGroup. setItems rebuilds the buttons and, after
 * layout, places the indicator at the default segment without animation. Later checks go through
 * the RadioGroup listener to onRadioChecked, which starts animateIndicator and fires the callback.
 * The animation's end then commits the colours, typeface and checkedPosition.
 */
package com.gh.gamecenter.common.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPxFloat
import com.gh.gamecenter.common.utils.getColorWithContext
import kotlin.math.abs

class SegmentedFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var containerBackground: Drawable? = null

    private var indicatorBackground: Drawable? = null

    /**
     * Also used as the padding on all four sides of this view, so the indicator has room around
     * the segments.
     */
    private var indicatorHeight: Int = dpToPxFloat(1f)

    /**
     * Sets the width of each button and the indicator's first width, and is the fallback width
     * when no button exists at the given position.
     */
    private var itemWidth: Int = LayoutParams.WRAP_CONTENT

    private var itemHeight: Int = LayoutParams.WRAP_CONTENT

    private var itemPadding: Int = 0

    private var checkedColor: Int = getColorWithContext(R.color.checkedText, context)

    private var uncheckedColor: Int = getColorWithContext(R.color.uncheckedText, context)

    /**
     * Applied through the TextView textSize property, so the value is in sp.
     */
    private var textSize: Float = 10F

    /**
     * Length in milliseconds of the whole indicator animation set.
     */
    private var animDuration: Int = 200

    private var boldSelected = false

    private var callback: OnItemCheckedListener? = null

    /**
     * True while an indicator animation runs; animateIndicator ignores new requests until it ends.
     */
    private var animating = false

    private lateinit var mContainer: FrameLayout

    private lateinit var mRadioGroup: RadioGroup

    private lateinit var mIndicator: View

    /**
     * Index of the segment whose colours and indicator are committed, or -1 after setItems until
     * the first selection. It lags behind the RadioGroup's checked button while an animation runs.
     */
    private var checkedPosition: Int = -1

    var itemList: List<String> = listOf()
        private set

    /**
     * Reads the RadioGroup's checked state rather than checkedPosition, so a tap shows up here
     * before its animation ends. Returns 0 when no button is checked, as happens before the posted
     * default selection runs.
     */
    val currentPosition: Int
        get() {
            for (index in 0 until mRadioGroup.childCount) {
                val childAt = mRadioGroup.getChildAt(index) as RadioButton
                if (childAt.isChecked) {
                    return index
                }
            }
            return 0
        }

    init {
        initAttributes(attrs)
    }

    /**
     * Called from init, so the view tree exists once construction ends. With null attrs, every
     * field keeps its declared default.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.SegmentedFilterView).apply {
                containerBackground = getDrawable(R.styleable.SegmentedFilterView_containerBackground)
                indicatorBackground = getDrawable(R.styleable.SegmentedFilterView_indicatorBackground)
                indicatorHeight = getDimensionPixelSize(
                    R.styleable.SegmentedFilterView_indicatorHeight,
                    dpToPxFloat(1f)
                )
                itemWidth = getDimensionPixelSize(R.styleable.SegmentedFilterView_itemWidth, LayoutParams.WRAP_CONTENT)
                itemHeight = getDimensionPixelSize(R.styleable.SegmentedFilterView_itemHeight, LayoutParams.WRAP_CONTENT)
                itemPadding = getDimensionPixelSize(R.styleable.SegmentedFilterView_itemPadding, 0)
                animDuration = getInt(R.styleable.SegmentedFilterView_animDuration, 200)
                // Falls back to the colour resource already loaded into the field.
                checkedColor = getColor(R.styleable.SegmentedFilterView_checkedColor, checkedColor)
                uncheckedColor = getColor(R.styleable.SegmentedFilterView_uncheckedColor, uncheckedColor)
                // Read with getFloat, so the attribute is a plain number, not a dimension.
                textSize = getFloat(R.styleable.SegmentedFilterView_textSize, 10f)
                boldSelected = getBoolean(R.styleable.SegmentedFilterView_boldSelected, false)
                recycle()
            }
        }

        setPadding(indicatorHeight, indicatorHeight, indicatorHeight, indicatorHeight)
        containerBackground?.let { background = it }
        mContainer = FrameLayout(context)
        mIndicator = View(context).apply {
            visibility = GONE
            background = indicatorBackground
        }
        mRadioGroup = RadioGroup(context).apply {
            gravity = Gravity.CENTER
            orientation = RadioGroup.HORIZONTAL
        }

        addView(mContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Added before the radio group so the indicator is drawn beneath the button text.
        mContainer.addView(mIndicator, LayoutParams(itemWidth, itemHeight))
        mContainer.addView(
            mRadioGroup,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Out-of-range positions and the already-committed position are ignored. Without animation it
     * commits the indicator x, colours and typeface at once. With animation it only checks the
     * button and leaves the commit to onRadioChecked and the animation's end.
     */
    private fun selectItem(position: Int, animate: Boolean = false) {
        if (position < 0 || position >= mRadioGroup.childCount) return
        if (position == checkedPosition) return
        val current: RadioButton = mRadioGroup.getChildAt(position) as RadioButton
        // When checkedPosition is -1, getChildAt returns null, so there is no previous button to
        // restyle.
        val previous: RadioButton? = mRadioGroup.getChildAt(checkedPosition) as? RadioButton

        if (!animate) {
            mIndicator.x = current.x
            current.setTextColor(checkedColor)
            previous?.setTextColor(uncheckedColor)

            if (boldSelected) {
                current.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                previous?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
            checkedPosition = position
        }
        // If a listener is installed, this triggers onRadioChecked. On the non-animated path the
        // indicator already sits at current.x, so no animation runs and no callback fires.
        current.isChecked = true
    }

    /** Checks the segment without animation and without calling the checked callback. */
    fun setCheckedPosition(position: Int) = selectItem(position)

    /**
     * Animated selection. Colours, indicator and callback change only if setOnCheckedCallback has
     * installed the RadioGroup listener.
     */
    fun selectPosition(position: Int) {
        if (position < 0 || position >= mRadioGroup.childCount) return
        selectItem(position, true)
    }

    private fun onRadioChecked(
        group: RadioGroup,
        checkedId: Int
    ) {
        val current =
            mRadioGroup.findViewById<RadioButton>(checkedId)
        val position = mRadioGroup.indexOfChild(current)
        val previous =
            mRadioGroup.getChildAt(checkedPosition) as? RadioButton
        if (checkedId == current.id) {
            // Equal x means the segment was committed without animation, so neither the animation
            // nor the callback runs.
            if (current.x != mIndicator.x) {
                animateIndicator(position, current, previous)
                callback?.onChecked(position)
            }
        }
    }

    /**
     * Buttons get no background and no radio circle, and all start unchecked in the unchecked
     * colour. RadioGroup gives id-less children a generated id, which onRadioChecked looks up
     * through checkedId.
     */
    private fun addItemViews() {
        itemList.forEachIndexed { _, item ->
            val radioButton = RadioButton(context).apply {
                background = null
                buttonDrawable = null
                text = item
                gravity = Gravity.CENTER
                textSize = this@SegmentedFilterView.textSize
                setTextColor(uncheckedColor)
                setPadding(itemPadding, 0, itemPadding, 0)
                isChecked = false
            }

            mRadioGroup.addView(radioButton, LinearLayout.LayoutParams(itemWidth, itemHeight))
        }
    }

    private fun updateIndicatorX(animator: ValueAnimator) {
        mIndicator.x = animator.animatedValue as Float
    }

    private fun updateIndicatorWidth(animator: ValueAnimator) {
        val params = mIndicator.layoutParams
        params.width = animator.animatedValue as Int
        mIndicator.layoutParams = params
    }

    /**
     * The animated value runs from 0 to the pixel distance and is divided by that distance to get
     * a 0..1 blend. For example, with a distance of 120 and a value of 30, the progress is 0.25,
     * so the new segment is a quarter of the way to checkedColor and the old one a quarter of the
     * way to uncheckedColor.
     */
    private fun updateTextColors(
        duration: Float,
        current: RadioButton,
        previous: RadioButton?,
        animator: ValueAnimator
    ) {
        val animatedProgress = animator.animatedValue as Float
        val progress = animatedProgress / duration
        val colorCurrent = ColorUtils.blendARGB(uncheckedColor, checkedColor, progress)
        val colorPrevious = ColorUtils.blendARGB(checkedColor, uncheckedColor, progress)
        current.setTextColor(colorCurrent)
        previous?.setTextColor(colorPrevious)
    }

    /**
     * Runs three animators together over animDuration with the same interpolator: the indicator's
     * x, its width, and the text colour blend.
     */
    private fun animateIndicator(position: Int, current: RadioButton, previous: RadioButton?) {
        if (animating) return

        val animatorSet = AnimatorSet()

        // animate translation
        val animatorIndicatorX = ValueAnimator.ofFloat(mIndicator.x, current.x).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation -> updateIndicatorX(animation) }
        }

        // animate width
        val animatorIndicatorW = ValueAnimator.ofInt(mIndicator.width, current.width).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation -> updateIndicatorWidth(animation) }
        }

        // animate color
        val animationDistance = abs(mIndicator.x - current.x)
        val animatorTextColor = ValueAnimator.ofFloat(0.0f, animationDistance).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                updateTextColors(animationDistance, current, previous, animation)
            }
        }

        animatorSet.doOnStart {
            animating = true
        }
        // Snaps to the exact end state, since the last animated frame may not land on it.
        // checkedPosition changes only here on the animated path.
        animatorSet.doOnEnd {
            animating = false
            mIndicator.x = current.x
            current.setTextColor(checkedColor)
            previous?.setTextColor(uncheckedColor)

            if (boldSelected) {
                current.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                previous?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
            checkedPosition = position
        }

        animatorSet.setDuration(animDuration.toLong())
        animatorSet.playTogether(
            animatorIndicatorX,
            animatorIndicatorW,
            animatorTextColor
        )
        animatorSet.start()
    }

    /**
     * Resets checkedPosition to -1 so selectItem treats the default as a new selection. The post
     * waits until the new buttons are laid out and have real widths and x positions.
     */
    fun setItems(itemList: List<String>, defaultPosition: Int) {
        this.itemList = itemList
        mRadioGroup.removeAllViews()
        checkedPosition = -1
        addItemViews()
        post {
            setIndicatorPosition(defaultPosition)
        }
    }

    /**
     * Sizes the indicator to the target button's width before showing it. A position with no
     * button still makes the indicator visible at itemWidth, but selectItem then ignores that
     * position.
     */
    private fun setIndicatorPosition(position: Int) {
        val p = mIndicator.layoutParams
        p.width = mRadioGroup.getChildAt(position)?.width ?: itemWidth
        mIndicator.layoutParams = p
        mIndicator.visibility = VISIBLE
        selectItem(position)
    }

    fun setContainerBackground(background: Drawable?) {
        setBackground(background)
    }

    fun setIndicatorBackground(background: Drawable?) {
        if (::mIndicator.isInitialized) {
            mIndicator.background = background
        }
    }

    /**
     * The only place the RadioGroup listener is installed. Until it is called, taps do not move
     * the indicator or change colours.
     */
    fun setOnCheckedCallback(callback: OnItemCheckedListener) {
        this.callback = callback
        mRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(
                group,
                checkedId
            )
        }
    }

    /**
     * Recolours the existing buttons by their checked state and leaves their typeface unchanged.
     */
    fun setColors(@ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int) {
        this.checkedColor = checkedColor
        this.uncheckedColor = uncheckedColor
        if (::mRadioGroup.isInitialized) {
            for (i in 0 until mRadioGroup.childCount) {
                (mRadioGroup.getChildAt(i) as RadioButton).apply {
                    setTextColor(if (isChecked) this@SegmentedFilterView.checkedColor else this@SegmentedFilterView.uncheckedColor)
                }
            }
        }
    }

    fun interface OnItemCheckedListener {
        fun onChecked(position: Int)
    }
}
