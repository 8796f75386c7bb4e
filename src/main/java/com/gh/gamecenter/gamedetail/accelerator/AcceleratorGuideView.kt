/*
 * Full-window overlay that dims the screen, cuts a rounded hole over an anchor view and places a
 * hint container beside it. show measures the anchor in window coordinates, attaches this view to
 * the activity's decor view and delays dismissal by taps on the overlay itself; dismiss detaches
 * it and calls the listener. Drawing happens on an offscreen layer in dispatchDraw, and onLayout
 * pins the container to the highlight rect, so the rect must be set before layout.
 */
package com.gh.gamecenter.gamedetail.accelerator

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.LayoutAcceleratorGuidePageBinding
import core.AppExecutors

class AcceleratorGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutAcceleratorGuidePageBinding.inflate(LayoutInflater.from(context), this, true)
    private val maskColor = getColorWithContext(R.color.black_alpha_60, context)
    private val xfermode by lazy(ClearXfermodeFactory)
    private var onDismissListener: (() -> Unit)? = null
    private var onHighlightClick: (() -> Unit)? = null
    /**
     * Anchor bounds in window coordinates; all zero until show sets them, so earlier draws and
     * layouts use an empty rect.
     */
    private val highlightRect = Rect()

    private val paint: Paint by lazy(HighlightPaintFactory)

    private var showing = false
    /**
     * Gates only the overlay's own click listener; root, button and vSpeed taps dismiss at once.
     */
    private var dismissEnabled = false

    init {

        binding.root.setOnClickListener { dismiss() }
        // Consumes taps inside the container so they do not reach the root's dismiss.
        binding.container.setOnClickListener {}

        binding.iKnowView.setOnClickListener { dismiss() }
        binding.vSpeed.setOnClickListener {
            // Dismiss runs before the callback, so the overlay is already removed when the caller
            // acts.
            dismiss()
            onHighlightClick?.invoke()
        }
    }

    private fun setHighLightRect(rect: Rect) {
        highlightRect.set(rect)
        binding.vSpeed.updateLayoutParams {
            // Only the width follows the anchor; height stays as laid out.
            width = highlightRect.width()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // An offscreen layer keeps the CLEAR pass inside this view's drawing instead of erasing
        // what lies behind it.
        val r = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), paint)
        paint.color = maskColor
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
        // The shadow is padded past the hole, so after the cut-out it remains as a ring around the
        // anchor.
        drawHighlightShadow(canvas)
        // Clear the highlighted area out of the mask
        paint.xfermode = xfermode

        canvas.drawRoundRect(
            RectF(highlightRect),
            CORNER_RADIUS.dpToPxFloat().toFloat(),
            CORNER_RADIUS.dpToPxFloat().toFloat(),
            paint
        )
        // The paint is shared, so the mode must be reset before the next frame's mask and shadow.
        paint.xfermode = null
        canvas.restoreToCount(r)
        // Children draw after the layer is restored, so the container sits above the mask and is
        // not cut.
        super.dispatchDraw(canvas)
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        // When not attached the removal is skipped, but showing is still reset and the listener
        // still runs.
        showing = false
        onDismissListener?.invoke()
    }


    /**
     * Example: a 200x80 view at window position (40, 300) gives Rect(40, 300, 240, 380).
     */
    fun getLocationRect(view: View) = Rect().apply {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        left = location[0]
        top = location[1]
        right = left + view.width
        bottom = top + view.height
    }

    fun isShowing() = showing

    private fun drawHighlightShadow(canvas: Canvas) {
        paint.color = getColorWithContext(R.color.ui_surface, context)
        val padding = HIGHLIGHT_PADDING.dpToPxFloat()
        canvas.drawRoundRect(
            RectF(
                highlightRect.left - padding.toFloat(),
                highlightRect.top - padding.toFloat(),
                highlightRect.right + padding.toFloat(),
                highlightRect.bottom + padding.toFloat()
            ), CORNER_RADIUS.dpToPxFloat().toFloat(), CORNER_RADIUS.dpToPxFloat().toFloat(), paint
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, left, top, right, bottom)
        binding.container.apply {
            val bottom = highlightRect.bottom
            // Container bottom meets the highlight bottom and its right edge sits the padding past
            // the highlight's right, using the size super.onLayout just gave it. Example: right
            // 240, bottom 380, container 300x120, padding 8 gives layout(-52, 260, 248, 380).
            val top = bottom - height
            val right = highlightRect.right + HIGHLIGHT_PADDING.dpToPxFloat()
            val left = right - width
            layout(left, top, right, bottom)
        }
    }

    fun show(anchor: View, activity: Activity, block: () -> Unit) {
        onHighlightClick = block
        val rect = getLocationRect(anchor)
        // The decor view covers the whole window, matching the window coordinates of the rect.
        val decorView = activity.window.decorView as ViewGroup
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setHighLightRect(rect)
        decorView.addView(this)
        setOnClickListener {}
        setOnClickListener { if (dismissEnabled) dismiss() }
        showing = true
        dismissEnabled = false
        // Taps on the overlay start to dismiss it HIGHLIGHT_DELAY_MS (500 ms) after show.
        AppExecutors.mainExecutor().postDelayed({ dismissEnabled = true }, HIGHLIGHT_DELAY_MS)
    }

    fun setDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    companion object {
        const val HIGHLIGHT_PADDING = 4f
        const val CORNER_RADIUS = 100f
        const val HIGHLIGHT_DELAY_MS = 500L
    }

    /**
     * The yellow is replaced in dispatchDraw before every fill.
     */
    private object HighlightPaintFactory : () -> Paint {
        override fun invoke() = Paint().apply {
            color = Color.YELLOW
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * CLEAR sets the pixels under the shape to transparent within the layer.
     */
    private object ClearXfermodeFactory : () -> PorterDuffXfermode {
        override fun invoke() = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
}
