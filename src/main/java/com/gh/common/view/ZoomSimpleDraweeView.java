/*
 * Adds pinch zoom, panning and animated double-tap zoom to a SimpleDraweeView by concatenating one
 * Matrix into every draw. Touches go to the scale detector first, and the tap/scroll detector only
 * sees them while no pinch is in progress. mCurrentScale tracks the zoom by multiplying gesture
 * factors beside the matrix and is resynced from the matrix after an animated zoom-in. checkBorder
 * pulls the content edges back to the view bounds and posts an EBReuse event on the default
 * EventBus, and reset posts "isStopMove". Click and long-press callbacks are supplied through two
 * small listener interfaces.
 */
package com.gh.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.eventbus.EBReuse;

import de.greenrobot.event.EventBus;

public class ZoomSimpleDraweeView extends SimpleDraweeView {
    private Matrix mCurrentMatrix;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    /**
     * Reused by getScale so reading the matrix allocates nothing.
     */
    private final float[] matrixValues = new float[9];
    private float mCurrentScale = 1.0f;
    private float imgagePro=-1.0f;

    public ZoomSimpleDraweeView(Context context) {
        super(context);
        init();
    }

    public ZoomSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mCurrentMatrix = new Matrix();

        final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                float scale = detector.getScaleFactor();
                // Only growth is blocked at 4 and shrinking still works; the check runs before
                // multiplying, so one step can pass 4, e.g. 3.9 × 1.1 = 4.29.
                if (mCurrentScale >= 4 && detector.getScaleFactor() >= 1) {
                    return true;
                }
                mCurrentScale *= scale;
                mCurrentMatrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                // Ending a pinch below 1 snaps back to the identity matrix before the border
                // check.
                if (mCurrentScale < 1) {
                    reset();
                }
                checkBorder();
            }

        };
        mScaleDetector = new ScaleGestureDetector(getContext(), scaleListener);

        final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if(null!=mLongClickListener){
                    mLongClickListener.onLongClick();
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning is allowed only when zoomed in; scroll distances are negated because
                // they measure finger travel opposite to the content shift.
                if (mCurrentScale > 1) {
                    mCurrentMatrix.postTranslate(-dx, -dy);
                    invalidate();
                    checkBorder();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                float x = e.getX();
                float y = e.getY();
                // Above 1.5 it shrinks toward the view centre, otherwise it doubles around the tap
                // point. The shrink animation stops on the matrix scale, not on this target.
                if (mCurrentScale > 1.5) {
                    post(new AutoScaleRunnable(mCurrentScale * .5f, (float) getWidth() / 2,
                            (float) getHeight() / 2, false));
                } else {
                    post(new AutoScaleRunnable(mCurrentScale * 2f, x, y, true));
                }

                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if(mClickListener!=null){
                    mClickListener.onClick();
                }
                return true;
            }
        };
        mGestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    public void reset() {
        mCurrentMatrix.reset();
        mCurrentScale = 1.0f;
        invalidate();
        // Listeners get "isStopMove" whenever zoom returns to 1.
        EventBus.getDefault().post(new EBReuse("isStopMove"));

    }

    /**
     * The mapped rect is the view bounds, not the image's own bounds. Right and bottom are checked
     * after left and top and override them when both sides show a gap. Example: left mapped to 20
     * gives deltaX = -20.
     */
    private void checkBorder() {
        RectF rect = getDisplayRect(mCurrentMatrix);
        float deltaX = 0, deltaY = 0;
        boolean needInvalidate = false;
        if (rect.left > 0) {
            deltaX = -rect.left;
            needInvalidate = true;
        }

        if (rect.top > 0) {
            deltaY = -rect.top;
            needInvalidate = true;
        }

        if (rect.right < getWidth()) {
            deltaX = getWidth() - rect.right;
            needInvalidate = true;
        }

        if (rect.bottom < getHeight()) {
            deltaY = getHeight() - rect.bottom;
            needInvalidate = true;
        }

        if (needInvalidate) {
            mCurrentMatrix.postTranslate(deltaX, deltaY);
            invalidate();
        }

        // "isStopMove" is sent when scale is exactly 1 or when only a horizontal correction was
        // made; any other case sends the other event string.
        if ((deltaY == 0 && needInvalidate) || mCurrentScale == 1) {
            EventBus.getDefault().post(new EBReuse("isStopMove"));
        } else {
            EventBus.getDefault().post(new EBReuse("isStartove"));
        }
    }

    private RectF getDisplayRect(Matrix matrix) {
        // Uses the view's bounds in local coordinates.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    public void setImageURI(Uri uri) {
        // Reset before loading so the previous image's zoom and offset do not carry over.
        reset();
        super.setImageURI(uri);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count keeps the matrix from leaking into later drawing.
        int restoreCount = canvas.save();
        canvas.concat(mCurrentMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(restoreCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns true for every event, so this view consumes all touches.
        mScaleDetector.onTouchEvent(ev);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(ev);
        }
        return true;
    }

    private class AutoScaleRunnable implements Runnable {
        /**
         * 缩放目标值
         */
        private float mTargetScale;
        /**
         * 缩放的中心
         */
        private float x;
        private float y;
        /**
         * 放大还是缩小
         */
        private boolean isExp;

        /**
         * 控制缩放值变量
         */
        static final float BIGGER = 1.07f;
        /**
         * Per-step factors: zoom-in steps every 10 ms, zoom-out steps every 1 ms.
         */
        static final float SMALLER = 0.96f;

        public AutoScaleRunnable(float mTargetScale, float x, float y, boolean isExp) {
            this.mTargetScale = mTargetScale;
            this.x = x;
            this.y = y;
            this.isExp = isExp;
        }

        @Override
        public void run() {
            if (isExp) {
                mCurrentMatrix.postScale(BIGGER, BIGGER, x, y);
                invalidate();
                // The matrix is scaled before the check, so it overshoots slightly. From 1 toward
                // 2, 1.07^10 is about 1.97 and the eleventh step ends near 2.10, after which
                // mCurrentScale is reread from the matrix.
                if (mCurrentScale < mTargetScale && mCurrentScale <= 4) {
                    ZoomSimpleDraweeView.this.postDelayed(this, 10);
                    mCurrentScale *= BIGGER;
                } else {
                    checkBorder();
                    mCurrentScale = getScale(); // 获取当前缩放值
                }
            } else {
                mCurrentMatrix.postScale(SMALLER, SMALLER, x, y);
                invalidate();
                checkBorder();
                // Shrinks until the matrix scale reaches about 1.01, then reset forces exactly 1.
                if (getScale() > 1.01) {
                    ZoomSimpleDraweeView.this.postDelayed(this, 1);
                    mCurrentScale *= SMALLER;
                } else {
                    reset();
                }
            }
        }
    }

    /**
     * 得到缩放值
     */
    public final float getScale() {
        mCurrentMatrix.getValues(matrixValues);// 将矩阵中的值设置到数组matrixValues中，以便后面取值用到
        // Only the X scale is read; every postScale here uses equal X and Y factors, and
        // translation does not touch this entry.
        return matrixValues[Matrix.MSCALE_X];
    }

    public void setImagePro(float elements) {
        this.imgagePro=elements;
    }

    /**
     * 图片单击事件接口
     */
    public interface setOnSingleClickListener{
        /**
         * Called from onSingleTapConfirmed, so a double tap does not fire it.
         */
        void onClick();
    }
    /**
     * Null means single taps are ignored.
     */
    private setOnSingleClickListener mClickListener;
    public void setOnSingleClickListener(setOnSingleClickListener listener){
        mClickListener=listener;
    }


    /**
     * 图片长按事件接口
     */
    public interface setOnLongClickListener{
        /**
         * Invoked from the gesture detector's long press; null listener means nothing happens.
         */
        void onLongClick();
    }

    private setOnLongClickListener mLongClickListener;
    public void setOnLongClickListener(setOnLongClickListener listener){
        mLongClickListener=listener;
    }

}
