/*
 * Draws a dimming mask with a rounded hole at currentRect, as the layout's own drawing, so child
 * views are painted on top of it because onDraw runs before children are drawn. Each onDraw
 * prepares an offscreen ARGB bitmap through updateMaskBitmap, fills it with the mask colour inside
 * a path whose top and bottom corners follow topRadius and bottomRadius, clears a rounded rect
 * with the CLEAR xfermode, then copies the bitmap onto the view canvas. animateToRect moves the
 * hole: with no hole yet it jumps straight there, otherwise it animates from the current hole. The
 * bitmap is recycled on detach and recreated by the next draw.
 */
package com.gh.gamecenter.common.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.gh.gamecenter.common.utils.dpToPxWithContext
import com.gh.gamecenter.common.utils.getColorWithContext
import com.gh.gamecenter.R

class GuideMaskLayout@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The bitmap and the canvas that draws into it are replaced together whenever the view size
     * changes.
     */
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    /**
     * The hole drawn right now; while it is empty the next animateToRect jumps instead of
     * animating.
     */
    private val currentRect = RectF()
    private var targetRect = RectF()
    private val viewRect = RectF()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var animator: ValueAnimator? = null
    private val clipPath = Path()
    private var cornerRadius: Int = 0
    private var topRadius: Int = 0
    private var bottomRadius: Int = 0

    init {
        // ViewGroups skip onDraw by default, so without this the mask would never be drawn.
        setWillNotDraw(false)
        fillPaint.setColor(R.color.black_100.getColorWithContext(context))

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuideMaskLayout)
            // The XML colour overrides the one set above; both default to black_100.
            fillPaint.color = typedArray.getColor(R.styleable.GuideMaskLayout_maskColor, R.color.black_100.getColorWithContext(context))
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.GuideMaskLayout_cornerRadius, 4f dpToPxWithContext context)
            topRadius = typedArray.getDimensionPixelSize(R.styleable.GuideMaskLayout_topRadius, 0)
            bottomRadius = typedArray.getDimensionPixelSize(R.styleable.GuideMaskLayout_bottomRadius, 0)
            typedArray.recycle()
        }
    }

    /**
     * 线性插值函数：计算在两个数值之间的插值
     *
     * @param start 起始数值
     * @param end 结束数值
     * @param fraction 插值百分比（0–1）
     * @return 插值后的数值
     */
    private fun lerp(start: Float, end: Float, fraction: Float): Float {
        // For example start 0, end 100 and fraction 0.25 give 25.
        return start + fraction * (end - start)
    }

    /**
     * 执行从初始矩形动画过渡到目标矩形的过程。
     *
     * @param rect 目标矩形区域
     * @param duration 动画持续时间，默认值为 200 毫秒
     */
    fun animateToRect(rect: RectF, duration: Long = DEFAULT_DURATION) {
        animator?.cancel()
        targetRect.set(rect)
        // Nothing to animate from, so the hole is placed at once.
        if (currentRect.isEmpty) {
            setTargetRect(rect)
        } else {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = duration
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    // Each start value is currentRect itself, already moved by earlier frames, so
                    // every frame covers its fraction of the remaining distance; for left 0 to
                    // 100, fraction 0.5 gives 50, then fraction 0.8 gives 50 + 0.8 * 50 = 90, and
                    // the final fraction of 1 lands exactly on targetRect.
                    currentRect.set(
                        lerp(currentRect.left, targetRect.left, fraction),
                        lerp(currentRect.top, targetRect.top, fraction),
                        lerp(currentRect.right, targetRect.right, fraction),
                        lerp(currentRect.bottom, targetRect.bottom, fraction)
                    )
                    invalidate()
                }
                start()
            }
        }
    }

    private fun updateMaskBitmap(width: Int, height: Int) {
        viewRect.set(0f, 0f, width.toFloat(), height.toFloat())

        // Runs on every draw but allocates only when the size differs from the existing bitmap.
        bitmap?.let {
            if (it.width != width || it.height != height) {
                it.recycle()
                bitmap = null
            }
        }

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap!!)
        }

        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // topRadius rounds both top corners and bottomRadius both bottom corners.
        val radii = floatArrayOf(
            topRadius.toFloat(), topRadius.toFloat(),
            topRadius.toFloat(), topRadius.toFloat(),
            bottomRadius.toFloat(), bottomRadius.toFloat(),
            bottomRadius.toFloat(), bottomRadius.toFloat()
        )
        clipPath.reset()
        clipPath.addRoundRect(viewRect, radii, Path.Direction.CW)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try{
            // The canvas is detached before recycling so it no longer points at the freed bitmap.
            canvas?.setBitmap(null)
            bitmap?.recycle()
            bitmap = null
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero-sized bitmap cannot be created, so drawing is skipped until the view has a size.
        if (width <= 0 || height <= 0) return

        updateMaskBitmap(width, height)

        // 清空 Bitmap
        bitmap?.eraseColor(Color.TRANSPARENT)

        // 在 Bitmap 上绘制遮罩
        this.canvas?.let { c ->
            val count = c.save()
            try {
                // The fill stays inside the rounded outline; pixels outside it stay transparent
                // after the erase.
                c.clipPath(clipPath)
                c.drawColor(fillPaint.color)
                // CLEAR sets covered pixels to fully transparent whatever the paint colour,
                // cutting the hole with corner radius cornerRadius (4dp unless set in XML).
                c.drawRoundRect(currentRect, cornerRadius.toFloat(), cornerRadius.toFloat(), clearPaint)
            } finally {
                // Restoring drops the clip so it does not build up on the canvas reused by later
                // draws.
                c.restoreToCount(count)
            }
        }

        // 绘制至 view 上
        bitmap?.let { mask ->
            canvas.drawBitmap(mask, viewRect.left, viewRect.top, null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Prepares the bitmap for the new size ahead of the next draw.
        if (w > 0 && h > 0) updateMaskBitmap(w, h)
    }

    private fun setTargetRect(rect: RectF) {
        currentRect.set(rect)
        invalidate()
    }

    companion object {
        const val DEFAULT_DURATION = 200L // 动画默认持续时间，单位为毫秒
    }
}
