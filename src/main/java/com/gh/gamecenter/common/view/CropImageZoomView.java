/*
 * Displays an image through a Matrix so the user can pan it, pinch-zoom it and double-tap between
 * two zoom levels while it keeps covering a central crop rectangle, then cuts that rectangle out
 * as a bitmap. On the first global layout that has a drawable, onGlobalLayout derives the crop
 * rectangle from the padding and ratio given to setCropParams and picks a minimum scale at which
 * the image covers it. It then applies either a pending saved transform or a centred default.
 * Touch events go first to a double-tap detector, then to the scale detector, then to the drag
 * logic; gesture and animation changes to the shared matrix pass through clampToBounds before
 * setImageMatrix. The start and end of a drag are each reported once to an optional listener.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageZoomView extends AppCompatImageView implements
        ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Scratch buffer reused by getScale and getTransformationValues to read the matrix.
     */
    public final float[] matrixValues = new float[9];

    public float minScale = 1.0f;

    /**
     * Static, so midScale and maxScale are shared by every instance, and each view's initialising
     * layout overwrites them for all of them.
     */
    public static float midScale = 2.0f;

    public static float maxScale = 4.0f;

    /**
     * Set again by resetMatrix so the next layout recomputes the crop rectangle and the fit.
     */
    public boolean needsInit = true;

    public final Matrix matrix = new Matrix();

    public ScaleGestureDetector scaleDetector = null;

    public float aspectRatio = 1;

    public GestureDetector gestureDetector;

    public class ZoomAnimator implements Runnable {

        public static final float zoomInFactor = 1.07f;
        public static final float zoomOutFactor = 0.93f;
        public float focusX;
        public float focusY;
        public float targetScale;
        public float scaleStep;

        public ZoomAnimator(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            // Zooms by a fixed 7 percent per frame toward the target, in or out depending on which
            // side of the target the current scale lies.
            this.scaleStep = getScale() < targetScale ? zoomInFactor : zoomOutFactor;
        }

        @Override
        public void run() {
            // 每次动画只执行一个步骤的缩放.
            matrix.postScale(scaleStep, scaleStep, focusX, focusY);
            updateMatrixBounds(CropImageZoomView.this);
            setImageMatrix(matrix);

            float currentScale = getScale();
            // E.g. zooming from 1 to 2: 1.07^10 ≈ 1.97 is still below the target, so the 11th
            // step, about 2.10, overshoots and ends the loop. The correction multiplies by 2 /
            // 2.10 to land on exactly 2. At 16 ms per frame that takes about 176 ms.
            if ((scaleStep > 1f && currentScale < targetScale) || (scaleStep < 1f && targetScale < currentScale)) {
                //如果没到到达目标缩放级别,继续.
                postDelayed(this, 16);
            } else {
                // 已到达或越过目标缩放级别, 最后一次缩放到目标值.
                float deltaScale = targetScale / currentScale;
                matrix.postScale(deltaScale, deltaScale, focusX, focusY);
                // Clamped again because the correcting shrink can pull an edge inside the crop
                // box; clearing the flag lets double taps through again.
                updateMatrixBounds(CropImageZoomView.this);
                setImageMatrix(matrix);
                setAnimating(CropImageZoomView.this, false);
            }
        }
    }

    public CropImageZoomView(Context context) {
        this(context, null);
    }

    public CropImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Minimum finger travel, in pixels, for a move to start a drag; read by
        // exceedsDragThreshold.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // MATRIX scale type is needed for setImageMatrix to control how the drawable is drawn.
        setScaleType(ImageView.ScaleType.MATRIX);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double taps during a running zoom are swallowed so two animators never drive the
                // matrix at once.
                if (isAnimating(CropImageZoomView.this)) {
                    return true;
                }

                float x = e.getX();
                float y = e.getY();

                // Below the middle level, zooms in to it around the tap point; at or above it,
                // zooms back to the minimum, which is the fit-to-crop scale.
                if (getScale() < getMidScale()) {
                    postDelayed(new ZoomAnimator(getMidScale(), x, y), 16);
                    setAnimating(CropImageZoomView.this, true);
                } else {
                    postDelayed(new ZoomAnimator(getMinScale(CropImageZoomView.this), x, y), 16);
                    setAnimating(CropImageZoomView.this, true);
                }
                return true;
            }
        });

        scaleDetector = new ScaleGestureDetector(context, this);

        setOnTouchListener(this);
    }

    /**
     * 缩放动画的状态
     */
    public boolean animating = false;

    /**
     * Static accessors used by the inner animator and the anonymous gesture listener to reach this
     * view's state.
     */
    public static boolean isAnimating(CropImageZoomView imageView) {
        return imageView.animating;
    }

    public static boolean setAnimating(CropImageZoomView imageView, boolean animating) {
        imageView.animating = animating;
        return animating;
    }

    public static float getMidScale() {
        return midScale;
    }

    public static float getMinScale(CropImageZoomView imageView) {
        return imageView.minScale;
    }

    public static Matrix getMatrix(CropImageZoomView imageView) {
        return imageView.matrix;
    }

    public static void updateMatrixBounds(CropImageZoomView imageView) {
        imageView.clampToBounds();
    }

    /**
     * Helper method that maps the supplied Matrix to the current Drawable
     *
     * @return RectF - Displayed Rectangle
     */
    private RectF getMatrixRectF() {
        Matrix m = matrix;
        RectF rectF = new RectF();

        Drawable d = getDrawable();
        if (null != d) {
            // Maps the drawable's intrinsic bounds through the matrix, giving its rectangle in
            // view coordinates. With no drawable the rectangle stays empty, and clampToBounds then
            // applies no correction.
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            m.mapRect(rectF);
        }

        return rectF;
    }

    /**
     * Helper method that returns the current scale value
     *
     * @return float - current scale value
     */
    public final float getScale() {
        matrix.getValues(matrixValues);
        // Reads only the X scale; gestures and the animator always scale both axes equally, so it
        // stands for both.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * 获取目前变换的数值（方便外部保存之前修改过的状态）
     */
    public TransformValues getTransformationValues() {
        // Absolute values of the current matrix, which can be handed back through
        // setTransformationValues after resetMatrix.
        matrix.getValues(matrixValues);
        return new TransformValues(
                matrixValues[Matrix.MSCALE_X],
                matrixValues[Matrix.MSCALE_Y],
                matrixValues[Matrix.MTRANS_X],
                matrixValues[Matrix.MTRANS_Y]
        );
    }

    /**
     * 重置变换, 下次布局时重新初始化
     */
    public void resetMatrix() {
        // The identity matrix is only shown once the next global layout reruns the initialisation
        // and calls setImageMatrix.
        needsInit = true;
        matrix.reset();
    }

    /**
     * 图片变换的缩放和位移, 用于图片状态变更
     */
    public static class TransformValues {

        public final float scaleX;

        public final float scaleY;

        public final float translateX;

        public final float translateY;

        public TransformValues(float scaleX, float scaleY, float translateX, float translateY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.translateX = translateX;
            this.translateY = translateY;
        }

    }

    /**
     * Saved transform waiting for the next initialising layout, which applies it in place of the
     * default fit and then clears it.
     */
    public TransformValues pendingTransform;

    /**
     * 裁剪区域参数
     */
    public int cropPadding;
    public int cropOffsetY;
    public int cropWidth;

    /**
     * 设置裁剪参数
     */
    public void setCropParams(int padding, float aspectRatio) {
        // Only stored here; cropWidth and cropOffsetY are derived from them in onGlobalLayout.
        this.cropPadding = padding;
        this.aspectRatio = aspectRatio;
    }

    /**
     * 裁剪区域内的区域, 还原成Bitmap
     */
    public Bitmap captureBitmap() {
        // 1. 整个 CropImageZoomView 截屏
        Bitmap originalBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(originalBitmap);
        // Renders this view alone at its current size, so overlays drawn by sibling views are not
        // in the result. The cut height getHeight() − 2·cropOffsetY equals the crop height up to
        // rounding, e.g. 1920 − 2·468 = 984. Before the first initialising layout cropWidth is 0,
        // which Bitmap.createBitmap rejects.
        draw(canvas);

        // 2. 获取裁剪框中心区域的Bitmap
        return Bitmap.createBitmap(originalBitmap, cropPadding, cropOffsetY, cropWidth, getHeight() - cropOffsetY * 2);
    }

    /**
     * 监听 布局变化
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on each attach and removed on detach, so the listener is never left on the
        // observer after the view leaves the window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 布局被移除时,移除监听.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (needsInit) {
            Drawable d = getDrawable();
            // Without a drawable the init is deferred: needsInit stays true and a later layout
            // tries again.
            if (null == d) return;

            float scale = 1;

            // 计算裁剪区域的位置和尺寸
            cropWidth = getWidth() - cropPadding * 2;
            // Same geometry as the overlay: e.g. a 1080×1920 view, padding 48 and ratio 1 give
            // cropWidth 984 and cropOffsetY 468.
            cropOffsetY = (getHeight() - ((int) (cropWidth * aspectRatio))) / 2;

            // 视图的宽和高
            int vWidth = getWidth();
            int vHeight = getHeight();

            // 图片的宽和高
            int dWidth = d.getIntrinsicWidth();
            // The four checks below run in order, and a later match overrides an earlier one.
            // Every size combination matches at least one, and the chosen scale makes the image at
            // least as large as the box on both axes. E.g. a 2000×1000 image for a 984×984 box is
            // larger both ways, so scale = max(0.492, 0.984) = 0.984, giving 1968×984.
            int dHeight = d.getIntrinsicHeight();

            // 缩放图片，使图片的宽和高与视图尽可能的相适应...
            if (dWidth <= getWidth() - cropPadding * 2 && dHeight >= getHeight() - cropOffsetY * 2) {
                scale = (getWidth() * 1.0f - (cropPadding * 2)) / dWidth;
            }
            if (dHeight <= getHeight() - cropOffsetY * 2 && dWidth >= getWidth() - cropPadding * 2) {
                scale = (getHeight() * 1.0f - (cropOffsetY * 2)) / dHeight;
            }
            if (dWidth <= getWidth() - cropPadding * 2 && dHeight <= getHeight() - cropOffsetY * 2) {
                scale = Math.max((getWidth() * 1.0f - (cropPadding * 2)) / dWidth, (getHeight() * 1.0f - (cropOffsetY * 2))
                        / dHeight);
            }
            if (dWidth > getWidth() - cropPadding * 2 && dHeight > getHeight() - cropOffsetY * 2) {
                //缩放到可以覆盖整个裁剪区
                scale = Math.max((getWidth() * 1.0f - (cropPadding * 2)) / dWidth, (getHeight() * 1.0f - (cropOffsetY * 2))
                        / dHeight);
            }

            // 设置缩放级别
            minScale = scale; // 当前缩放为最小缩放.
            // The middle and maximum levels are relative to the fit scale, so a double tap reaches
            // twice the fitted size and pinching stops at four times it.
            midScale = scale * 2.0f; // 常规双倍缩放.
            maxScale = scale * 4.0f; // 最大四倍缩放.

            // 应用缩放和转换
            if (pendingTransform != null) {
                // 应用保存的变换状态
                matrix.postScale(pendingTransform.scaleX, pendingTransform.scaleY);
                // The saved values are absolute, so they reproduce the earlier view only when
                // applied to an identity matrix, as on first init or after resetMatrix.
                matrix.postTranslate(pendingTransform.translateX, pendingTransform.translateY);
                pendingTransform = null;
            } else {
                // 使用默认的初始变换
                matrix.postTranslate((vWidth - dWidth) / 2, (vHeight - dHeight) / 2);
                // First moves the image's centre onto the view centre (integer division can leave
                // it half a pixel off), then scales about that centre so it stays centred.
                matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            }

            setImageMatrix(matrix);

            //初始化完毕.
            needsInit = false;

        }
    }

    /**
     * 更新Matrix边界,使图片不离开裁剪框.
     */
    public final void clampToBounds() {

        float deltaX = 0, deltaY = 0;

        // 通过图片的边沿和裁剪框边沿做比较:
        // 1. 图片尺寸不小于裁剪框时, 若图片边沿进入裁剪框内, 将其移回裁剪框边沿.
        // 2. 平移Matrix.

        // 这里的RectF是被缩放了过后的图片边沿矩形.
        RectF rect = getMatrixRectF();

        int viewWidth = getWidth();

        int vHeight = getHeight();

        // The 0.01 tolerance absorbs float error when the image is exactly as wide as the box.
        // Horizontal correction applies only when the image is at least box-wide; e.g. box left 48
        // and image left 60 give deltaX = −12. A narrower image is left where it is.
        if (rect.width() + 0.01 >= viewWidth - cropPadding * 2) {
            if (rect.left > cropPadding) {
                deltaX = -rect.left + cropPadding;
            }

            if (rect.right < viewWidth - cropPadding) {
                deltaX = viewWidth - cropPadding - rect.right;
            }
        }

        // Same rule vertically, against the top and bottom of the box.
        if (rect.height() + 0.01 >= vHeight - cropOffsetY * 2) {
            if (rect.top > cropOffsetY) {
                deltaY = -rect.top + cropOffsetY;
            }

            if (rect.bottom < vHeight - cropOffsetY) {
                deltaY = vHeight - cropOffsetY - rect.bottom;
            }
        }

        // 去改变matrix的Translate值.

        matrix.postTranslate(deltaX, deltaY);
    }

    /* --------------------------------------------缩放-------------------------------------------*/

    /**
     * 当前事件处理的临时变量:焦点X
     */
    public float lastFocusX;

    /**
     * 当前事件处理的临时变量:焦点Y
     */
    public float lastFocusY;

    /**
     * 指针数量
     */
    public int lastPointerCount;

    /**
     * 是否已进入拖动状态
     */
    public boolean dragging;

    public int touchSlop;

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scale = getScale();
        float scaleFactor = scaleGestureDetector.getScaleFactor();

        if (getDrawable() == null) {
            return true;
        }

        // Scales only when there is room in the requested direction, and caps the factor so the
        // result stays within [minScale, maxScale]. E.g. scale 3.8 with factor 1.1 would give
        // 4.18, so the factor becomes 4 / 3.8 ≈ 1.053.
        if ((scale < maxScale && scaleFactor > 1f) || (scale > minScale && scaleFactor < 1f)) {

            if (scaleFactor * scale < minScale) {
                scaleFactor = minScale / scale;
            }
            if (scaleFactor * scale > maxScale) {
                scaleFactor = maxScale / scale;
            }

            //缩放
            matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());

            //更新
            clampToBounds();
            setImageMatrix(matrix);
        }
        return true;

    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // 手势处理
        if (gestureDetector.onTouchEvent(event)) {
            // A detected double tap consumes the event, so that event reaches neither scaling nor
            // dragging.
            return true;
        }

        //缩放处理
        scaleDetector.onTouchEvent(event);

        // 多点触控判断
        int pointerCount = event.getPointerCount();
        float x = 0, y = 0;
        // The focus is the average of all pointers, so a two-finger gesture pans from its
        // midpoint.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;

        // 多指指针变动处理-焦点变更
        if (pointerCount != lastPointerCount) {
            // Adding or lifting a finger shifts the average; resetting the focus here, and
            // requiring the slop again, stops the image from jumping.
            dragging = false;
            lastFocusX = x;
            lastFocusY = y;
        }

        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Zeroing the count makes the first event of the next gesture reset the focus.
                lastPointerCount = 0;
                // 拖动结束，通知取消拖动状态
                if (dragListener != null && dragNotified) {
                    dragNotified = false;
                    dragListener.onDragStateChanged(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算焦点移动的距离
                float dx = x - lastFocusX;
                float dy = y - lastFocusY;

                // 焦点的移动超过了最小的触点面积（能触发滚动的最小值）
                if (!dragging) {
                    // The focus is updated on every move, so dx and dy measure only the step since
                    // the previous event, and dragging starts when a single step reaches
                    // touchSlop.
                    dragging = exceedsDragThreshold(dx, dy);
                }

                if (dragging) {
                    if (getDrawable() != null) {
                        // 获取当前图片变换后的矩形
                        RectF rectF = getMatrixRectF();

                        // An axis on which the image is no larger than the box gets no movement,
                        // so such an image can only move along its longer axis.
                        if (rectF.width() <= getWidth() - cropPadding * 2) {
                            dx = 0;
                        }
                        if (rectF.height() <= getHeight() - cropOffsetY * 2) {
                            dy = 0;
                        }

                        // 滚动图片
                        matrix.postTranslate(dx, dy);

                        // 根据边界去纠正值，防止拖拽越界
                        clampToBounds();

                        // 更新Matrix.
                        setImageMatrix(matrix);

                    }

                    // Checks the step after axis locking. dragThreshold is 0 unless set elsewhere,
                    // so any non-zero step reports the drag start, and dragNotified keeps that to
                    // once per gesture.
                    if ((Math.abs(dx) > dragThreshold || Math.abs(dy) > dragThreshold)) {
                        // 拖动中，通知拖动状态变化
                        if (dragListener != null && !dragNotified) {
                            dragNotified = true;
                            dragListener.onDragStateChanged(true);
                        }
                    }
                }

                // 新的焦点
                lastFocusX = x;
                lastFocusY = y;
                break;
        }
        return true;
    }

    public int dragThreshold;
    /**
     * 自定义拖动监听接口
     */
    public interface DragListener {
        void onDragStateChanged(boolean isDragging);
    }

    public DragListener dragListener;
    public boolean dragNotified = false; // 防止重复触发 onDragStateChanged

    /**
     * 设置拖动监听器
     */
    public void setOnDragStateChangeListener(DragListener listener) {
        this.dragListener = listener;
    }

    /**
     * 移动偏差是否超过了最小触点面积
     *
     * @param dx 滑动中x坐标值
     * @param dy 滑动中y坐标值
     * @return 是否超过最小触点面积
     */
    public final boolean exceedsDragThreshold(float dx, float dy) {
        // 超过最小触点面积
        return Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;

    }

    /**
     * 设置图片变换的缩放和位移, 用于外部状态变更
     */
    public void setTransformationValues(TransformValues transformValues) {
        // Takes effect only at the next initialising layout, so once the view has been laid out,
        // resetMatrix must also be called for the values to apply.
        pendingTransform = transformValues;
    }

}
