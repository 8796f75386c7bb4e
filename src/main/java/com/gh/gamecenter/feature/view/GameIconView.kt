/*
 * Shows a game icon in a rounded card, with an optional decorator image over it, a floating tag at
 * the upper left and a text label along the bottom. init builds the child views and reads the
 * styled attributes; onSizeChanged then derives the corner radius, border, padding and tag scale
 * from the laid-out width. The setGame, setIcon and displayGameIcon entry points all end in
 * updateIcon, which loads both images and shows or hides the tag and label from an IconFloat.
 * setBorder reads the shared fields cornerRadius, borderColor, overlayColor, borderWidth and
 * borderInside, so changes to them take effect on its next run.
 */
package com.gh.gamecenter.feature.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.RadiusCardView
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.R as CommonR
import app.tracking.dpToPx as dp2px
import extensions.getColorRes
import app.tracking.getColorWithContext
import extensions.noOpImage
import extensions.setImageOrHide
import com.gh.gamecenter.R
import splitties.views.dsl.core.textView
import app.utils.DensityUtils
import kotlin.math.absoluteValue

class GameIconView : FrameLayout {

    companion object {
        /**
         * Pixel sizes are computed on first use. The Float ones are corner radii returned by
         * calcRadius, and the Int ones are the width thresholds it compares against.
         */
        val size8Dp by lazy { dp2px(8f).toFloat() }
        val size10Dp by lazy { dp2px(10f).toFloat() }
        val size12Dp by lazy { dp2px(12f).toFloat() }
        val size14Dp by lazy { dp2px(14f).toFloat() }
        val size16Dp by lazy { dp2px(16f).toFloat() }
        val size18Dp by lazy { dp2px(18f).toFloat() }
        val size20Dp by lazy { dp2px(20f).toFloat() }
        val size36Dp by lazy { dp2px(36f) }
        val size40Dp by lazy { dp2px(40f) }
        val size48Dp by lazy { dp2px(48f) }
        val size64Dp by lazy { dp2px(64f) }
        val size72Dp by lazy { dp2px(72f) }
        val size80Dp by lazy { dp2px(80f) }
        val size88Dp by lazy { dp2px(88f) }

        /**
         * giv_scaleType takes the values of Fresco's actualImageScaleType attribute, in its order.
         */
        private val scaleTypes = arrayOf(
            ScalingUtils.ScaleType.FIT_XY, ScalingUtils.ScaleType.FIT_START, ScalingUtils.ScaleType.FIT_CENTER,
            ScalingUtils.ScaleType.FIT_END, ScalingUtils.ScaleType.CENTER, ScalingUtils.ScaleType.CENTER_INSIDE,
            ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.FOCUS_CROP, ScalingUtils.ScaleType.FIT_BOTTOM_START
        )
    }

    /**
     * With no AttributeSet, init skips the styled attributes, so cornerRadius 0, borderWidth 1 and
     * scaleType -1 stay as defaults.
     */
    constructor(context: Context) : super(context, null) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private lateinit var cardView: RadiusCardView
    private lateinit var iconImage: SimpleDraweeView
    private lateinit var iconDecoratorImage: SimpleDraweeView
    private lateinit var backgroundView: View

    private lateinit var tagText: TextView
    private lateinit var cornerText: TextView
    private lateinit var tagLayout: FrameLayout
    private var borderInside = false

    private var tagVisible = false
    private var cornerVisible = false

    /**
     * A non-zero value overrides the width-based radius in calcRadius. It is applied only when
     * setBorder next runs, which happens on a size change or in setBorderColor.
     */
    var cornerRadius: Int = 0
    private var borderColor: Int = 0
    private var overlayColor: Int = 0
    private var borderWidth: Int = 1
    /**
     * An index into scaleTypes; -1 leaves the Fresco hierarchy's scale type unchanged.
     */
    private var scaleType: Int = -1

    val iconIv: SimpleDraweeView
        get() = this.iconImage

    val iconDecoratorIv: SimpleDraweeView
        get() = this.iconDecoratorImage

    /**
     * Applies one radius to the card, to both Fresco roundings and to the bordered background, so
     * the clip, image corners and stroke line up.
     */
    private fun setBorder(width: Int) {
        val radius = if (isInEditMode) 0f else calcRadius(width)
        cardView.setRadii(radius, radius, radius, radius)
        cardView.cardElevation = 0f

        val rounding = RoundingParams.fromCornersRadius(radius)
        if (overlayColor != 0) rounding.overlayColor = overlayColor

        if (borderColor != 0) {
            val roundedCornerBg = GradientDrawable()
            roundedCornerBg.shape = GradientDrawable.RECTANGLE
            // With an inside border the background corners shrink by the stroke width. For
            // example, a radius of 18 px with a 2 px border gives 16 px.
            roundedCornerBg.cornerRadius = radius - if (borderInside) borderWidth else 0
            roundedCornerBg.setColor(CommonR.color.fill_color.getColorRes())
            roundedCornerBg.setStroke(borderWidth, borderColor)
            backgroundView.background = roundedCornerBg
        }

        if (borderWidth != 0) {
            // Half the stroke width, truncated, insets both images so the stroke stays visible
            // around them. A 3 px border gives 1 px of padding; a 1 px border gives 0.
            val padding = (borderWidth / 2f).toInt()
            iconImage.setPadding(padding, padding, padding, padding)
            iconDecoratorImage.setPadding(padding, padding, padding, padding)
        }

        (iconImage.hierarchy as GenericDraweeHierarchy?)?.roundingParams = rounding
        (iconDecoratorImage.hierarchy as GenericDraweeHierarchy?)?.roundingParams = rounding
    }

    /**
     * Scales the tag and the bottom label relative to an 80 dp icon. For example, a 120 dp width
     * gives a scale of 1.5.
     */
    private fun setIconFloat(width: Int) {
        val scale = if (isInEditMode) 240f else width.toFloat() / size80Dp

        // The offset is rounded to whole pixels before scaling. At density 3 and scale 1.5, (-6) ×
        // 1.5 = -9 px, which pulls the tag 9 px up and left, outside the view's bounds.
        val tagLayoutX = (-2 * context.resources.displayMetrics.density).toInt() * scale
        val tagLayoutY = (-2 * context.resources.displayMetrics.density).toInt() * scale
        val cornerMargin = (3 * context.resources.displayMetrics.density).toInt() * scale

        // The tag is drawn outside this view by the absolute offsets, so ancestor clipping has to
        // be relaxed first.
        clipParents(this, tagLayoutX.absoluteValue, tagLayoutY.absoluteValue)

        // Pivot at 0,0 so the scaled tag grows right and down from its anchored corner instead of
        // around its centre.
        tagText.pivotX = 0f
        tagText.pivotY = 0f
        tagText.scaleX = scale
        tagText.scaleY = scale

        tagLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(
                tagLayoutX.toInt(),
                tagLayoutY.toInt(),
                0,
                0
            )
        }
        // 10 sp is multiplied by the scale, e.g. 15 at scale 1.5. The bottom padding of 3 dp,
        // rounded then scaled, lifts the text off the edge; at density 3 and scale 1.5 that is 13
        // px.
        cornerText.textSize = 10f * scale
        cornerText.setPadding(
            0,
            0,
            0,
            cornerMargin.toInt()
        )
    }

    /**
     * A non-empty raw icon is shown together with the subscript as decorator. Otherwise the plain
     * icon URL is shown with no decorator. The IconFloat is passed in both cases.
     */
    fun setGame(game: GameEntity) {
        if (!game.rawIcon.isNullOrEmpty()) {
            setIcon(game.rawIcon.orEmpty(), game.iconSubscript, game.iconFloat)
        } else {
            setIcon(game.iconUrl.orEmpty(), null, game.iconFloat)
        }
    }

    /**
     * Sizes are recomputed on every size change because the radius, padding and tag scale all
     * depend on the width. The editor preview skips this.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (isInEditMode)
            return

        setBorder(w)
        setIconFloat(w)
    }

    /**
     * Same choice of icon as setGame, with isHiddenCorner able to suppress the bottom label.
     */
    fun setGameWithVisibility(game: GameEntity, isHiddenCorner: Boolean) {
        if (!game.rawIcon.isNullOrEmpty()) {
            setIconWithCornerFlag(
                game.rawIcon.orEmpty(),
                game.iconSubscript,
                game.iconFloat,
                isHiddenCorner
            )
        } else {
            setIconWithCornerFlag(
                game.iconUrl.orEmpty(),
                null,
                game.iconFloat,
                isHiddenCorner
            )
        }
    }

    fun setIcon(
        iconUrl: String?,
        decoratorUrl: String?,
        iconFloat: IconFloat? = null,
    ) {
        updateIcon(iconUrl, decoratorUrl, iconFloat = iconFloat)
    }

    fun setIconWithCornerFlag(
        iconUrl: String?,
        decoratorUrl: String?,
        iconFloat: IconFloat? = null,
        isHiddenCorner: Boolean = false,
    ) {
        updateIcon(iconUrl, decoratorUrl, iconFloat = iconFloat, isHiddenCorner = isHiddenCorner)
    }

    /**
     * Loads the icon and decorator and sets the tag and bottom label from iconFloat. When
     * setVisibility is true, the whole view is also hidden if there is no icon URL.
     */
    fun updateIcon(
        iconUrl: String?,
        decoratorUrl: String?,
        setVisibility: Boolean = false,
        iconFloat: IconFloat? = null,
        isHiddenCorner: Boolean = false,
    ) {
        // Remember the original layout width once and mark the view as loaded
        if (getTag(ImageUtils.widthTagKey) == null) {
            setTag(ImageUtils.widthTagKey, layoutParams.width)
        }
        // The overridden setTag copies both tags onto the two images as well.
        setTag(ImageUtils.loadedTagKey, true)
        (iconImage.hierarchy as GenericDraweeHierarchy?)?.setPlaceholderImage(
            ContextCompat.getDrawable(context, CommonR.drawable.icon_placeholder),
            ScalingUtils.ScaleType.FIT_XY
        )

        // A 1:1 aspect ratio keeps the icon square whatever height the layout gives it.
        iconImage.aspectRatio = 1f
        iconImage.setImageOrHide(iconUrl)

        iconDecoratorImage.setImageOrHide(decoratorUrl, true)

        // A null IconFloat, or one with neither upper-left nor bottom text, hides both the tag and
        // the label.
        if (iconFloat == null || (iconFloat.upperLeftText.isEmpty() && iconFloat.bottomText.isEmpty())) {
            tagLayout.isVisible = false
            cornerText.isVisible = false
        } else {
            // The tag needs both text and a colour. A colour of "blue" picks the blue background,
            // and any other non-empty value picks gray.
            if (iconFloat.upperLeftText.isNotEmpty() && iconFloat.upperLeftColor.isNotEmpty()) {
                tagVisible = true
                tagLayout.isVisible = true
                this.tagText.text = iconFloat.upperLeftText
                this.tagText.setBackgroundResource(
                    if (iconFloat.upperLeftColor == "blue") {
                        CommonR.drawable.tag_blue_background
                    } else {
                        CommonR.drawable.tag_gray_background
                    }
                )
                this.tagText.setPadding(
                    (6 * context.resources.displayMetrics.density).toInt(),
                    (2 * context.resources.displayMetrics.density).toInt(), (6 * context.resources.displayMetrics.density).toInt(), 0
                )
            } else {
                tagVisible = false
                tagLayout.isVisible = false
            }

            // The label is shown when there is bottom text, unless the caller asked to hide the
            // corner.
            if (iconFloat.bottomText.isNotEmpty() && !isHiddenCorner) {
                cornerVisible = true
                this.cornerText.isVisible = true
                this.cornerText.text = iconFloat.bottomText
                this.cornerText.setBackgroundResource(CommonR.drawable.corner_text_background)
            } else {
                cornerVisible = false
                this.cornerText.isVisible = false
            }
        }

        if (setVisibility) {
            visibility = if (iconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The first matching case wins, so a non-zero cornerRadius beats every width rule. For
     * example, 70 dp matches ≥ 64 dp and gives 14 dp. Widths up to 36 dp, and those between 36 and
     * 40 dp, both give 8 dp.
     */
    fun calcRadius(width: Int): Float {
        return when {
            cornerRadius != 0 -> cornerRadius.toFloat()
            width <= size36Dp -> size8Dp
            width >= size88Dp -> size20Dp
            width >= size80Dp -> size18Dp
            width >= size72Dp -> size16Dp
            width >= size64Dp -> size14Dp
            width >= size48Dp -> size12Dp
            width >= size40Dp -> size10Dp
            else -> size8Dp
        }
    }

    /**
     * This uses measuredWidth, which is 0 before the first measure. calcRadius then falls to the ≤
     * 36 dp case unless cornerRadius is set.
     */
    fun setBorderColor(@ColorRes res: Int) {
        borderColor = res.getColorWithContext(context)
        setBorder(measuredWidth)
    }

    /**
     * Mirrors every keyed tag onto both images, so code holding only an image finds the same width
     * and loaded tags.
     */
    override fun setTag(key: Int, tag: Any?) {
        super.setTag(key, tag)
        iconImage.setTag(key, tag)
        iconDecoratorImage.setTag(key, tag)
    }

    /**
     * Without the float, no decorator or IconFloat is passed, so the tag and bottom label end up
     * hidden.
     */
    fun setGameIcon(game: GameEntity, hasIconFloat: Boolean) {
        if (hasIconFloat) {
            setGame(game)
        } else {
            if (!game.rawIcon.isNullOrEmpty()) {
                setIcon(game.rawIcon.orEmpty(), null, null)
            } else {
                setIcon(game.iconUrl.orEmpty(), null, null)
            }
        }
    }

    // The list and detail callers name setGame, setIcon and setGameIcon displayGameIcon.
    fun displayGameIcon(game: GameEntity) = setGame(game)

    fun displayGameIcon(game: GameEntity, hasIconFloat: Boolean) = setGameIcon(game, hasIconFloat)

    fun displayGameIcon(iconUrl: String?, decoratorUrl: String?, iconFloat: IconFloat? = null) =
        setIcon(iconUrl, decoratorUrl, iconFloat)

    // The icon of a game given by its parts, as setGame picks them: the raw icon with the
    // subscript as decorator when there is one, else the plain icon.
    fun displayGameIcon(icon: String?, rawIcon: String?, iconSubscript: String?) =
        if (!rawIcon.isNullOrEmpty()) setIcon(rawIcon, iconSubscript, null) else setIcon(icon.orEmpty(), null, null)

    fun init(attrs: AttributeSet?) {
        cardView = RadiusCardView(context)

        val context = context
        val binding = GameCollectionHotListAdapter(context)

        // Attributes are read only from XML and outside the editor. The TypedArray is recycled
        // right after the last read.
        if (attrs != null && !isInEditMode) {
            val array = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.GameIconView
            )
            cornerRadius = array.getDimensionPixelSize(
                R.styleable.GameIconView_giv_radius,
                DensityUtils.dpToPx(getContext(), 0f)
            )
            borderColor = array.getColor(R.styleable.GameIconView_giv_borderColor, 0)
            overlayColor = array.getColor(R.styleable.GameIconView_giv_overlayColor, 0)
            borderWidth = array.getDimensionPixelSize(R.styleable.GameIconView_giv_borderWidth, 1)
            scaleType = array.getInt(R.styleable.GameIconView_giv_scaleType, -1)
            borderInside = array.getBoolean(R.styleable.GameIconView_giv_borderInside, false)
            array.recycle()
        }

        // The inflated content fills the card, and the card fills this view. A gravity of -1
        // leaves it unspecified, which FrameLayout treats as top-start.
        cardView.addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = -1 })
        addView(cardView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = -1 })

        iconImage = binding.iconImage()
        iconDecoratorImage = binding.iconDecoratorImage()
        backgroundView = binding.backgroundView()
        cornerText = binding.cornerText()

        iconImage.noOpImage()
        iconDecoratorImage.noOpImage()

        tagText = textView {
            setPadding(
                (6 * context.resources.displayMetrics.density).toInt(),
                (2 * context.resources.displayMetrics.density).toInt(),
                (6 * context.resources.displayMetrics.density).toInt(),
                0
            )
            setTextColor(Color.WHITE)
            setSingleLine(true)
            typeface = Typeface.DEFAULT_BOLD
            textSize = 10f
        }

        // The tag starts hidden and is 24 dp tall. updateIcon makes it visible only when it has
        // text and a colour.
        tagLayout = FrameLayout(getContext()).apply {
            visibility = View.GONE
            addView(tagText, LayoutParams(-2, (24 * context.resources.displayMetrics.density).toInt()).apply {
                gravity = -1
            })
        }
        // The tag container is as wide as the screen, not the icon, so the single-line tag
        // measures without being cut to the icon's width. It is added after the card, so it draws
        // on top.
        val layoutWidth = if (isInEditMode) 300 else DensityUtils.getScreenWidth()
        addView(tagLayout, LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = -1 })

        // scaleType is used directly as an index into scaleTypes, in that array's order.
        if (scaleType != -1) {
            (iconImage.hierarchy as GenericDraweeHierarchy?)?.actualImageScaleType = scaleTypes[scaleType]
        }
        // Colour 0 makes this view's own background transparent, leaving only the card and the
        // bordered background visible.
        setBackgroundColor(0)
    }

    // Turns off clipping up the parent chain so the floating tag can draw outside this view
    fun clipParents(v: View, left: Float, top: Float) {
        // Each parent stops clipping its children. It stops clipping to padding only when it has
        // left or top padding.
        val parent = v.parent
        if (parent !is ViewGroup) return
        parent.apply {
            clipChildren = false
            if (paddingLeft != 0 || paddingTop != 0) clipToPadding = false

            // The climb continues only while the child sits closer to the parent's edge than the
            // overhang. For example, a child at x = 4 with a 9 px overhang passes 5 px up to the
            // next level.
            if (v.x < left || v.y < top) {
                val selfLeft = if (v.x < left) left - v.x else 0f
                val selfTop = if (v.y < top) top - v.y else 0f
                // The climb stops below a RecyclerView, ViewPager or ViewPager2, so those
                // containers keep their own clipping.
                if (!(this.parent is RecyclerView
                            || this.parent is ViewPager
                            || this.parent is ViewPager2)
                ) {
                    clipParents(parent, selfLeft, selfTop)
                }
            }
        }
    }
}
