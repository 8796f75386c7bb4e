/*
 * Draws a radar face scaled to the view's measured width: a filled blue disc, three white rings,
 * crosshair lines, a scan bitmap and a white centre dot. Geometry and the scaled bitmap are
 * computed once in onMeasure, and onDraw only reads them. While searching is on, each draw turns
 * the bitmap 3 degrees further and calls invalidate, so frames keep coming until
 * setSearching(false).
 */
package com.gh.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gh.gamecenter.R;

/**
 * 雷达控件
 */
public class RadarView extends View {

    private Context mContext;
    /**
     * Read on every draw; when true, onDraw rotates the bitmap and schedules another frame.
     */
    private boolean isSearching = false; //正在搜索中
    /**
     * Rotation in degrees, grows by 3 per searching frame and is kept when searching stops.
     */
    private int mOffsetArgs = 0; //旋转角度

    private Paint mPaint;
    int mCx, mCy; //圆点中心(x,y)

    //圆点控件的长，宽
    private int mHeight;
    private int mWidth;

    /***
     * 圆环半径
     */
    int mOutsideRadius; //外圆环
    /**
     * Ring spacing: a quarter of the outer radius, e.g. width 400 gives 50, so the rings are 150,
     * 100 and 50.
     */
    int mInsideRadius; //内圆环 三个

    //旋转的扫描图
    private Bitmap mScanBmp;

    public RadarView(Context context) {
        super(context);
        init(context);

    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        mPaint = new Paint();
        mContext = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs only until both sizes are nonzero, so a later re-measure with other specs does not
        // change the geometry.
        if (mWidth == 0 || mHeight == 0) {
            int minWidth = getSuggestedMinimumWidth();
            int minHeight = getSuggestedMinimumHeight();

            //计算控件实际长高
            mWidth = resolveMeasured(widthMeasureSpec, minWidth);
            mHeight = resolveMeasured(heightMeasureSpec, minHeight);

            Bitmap decodeResource = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.radar_scan_img);
            // Math.max(1, ...) keeps a zero width from reaching createScaledBitmap, which rejects
            // sizes below 1; the bitmap is square at width by width.
            mScanBmp = Bitmap.createScaledBitmap(decodeResource, Math.max(1, mWidth), Math.max(1, mWidth), false);

            mCx = mWidth / 2;
            mCy = mHeight / 2;
            // Every radius comes from width, so a view taller than wide still gets a circle fitted
            // to its width.
            mOutsideRadius = mWidth / 2;
            mInsideRadius = (mWidth / 4) / 2;

        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //最大圆背景
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFF327BD7);

        canvas.drawCircle(mCx, mCy, mOutsideRadius, mPaint);

        //画笔模式，空心
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);

        //白色圆环
        canvas.drawCircle(mCx, mCy, mInsideRadius * 3, mPaint);
        canvas.drawCircle(mCx, mCy, mInsideRadius * 2, mPaint);
        canvas.drawCircle(mCx, mCy, mInsideRadius * 1, mPaint);

        //X，Y 轴线Draw
        canvas.drawLine(0, mCy, mWidth, mCy, mPaint);
        // The axes span the full measured width and height, not just the disc.
        canvas.drawLine(mCx, mHeight, mCx, 0, mPaint);

        canvas.save();
        // The rotation is applied before the bitmap is drawn; the centre dot drawn later sits on
        // the pivot, so rotation leaves it in place.
        if (isSearching) {
            canvas.rotate(mOffsetArgs, mCx, mCy);
            canvas.drawBitmap(mScanBmp, mCx - mScanBmp.getWidth() / 2, mCy - mScanBmp.getHeight() / 2, null);
            mOffsetArgs += 3;
        } else {
            canvas.drawBitmap(mScanBmp, mCx - mScanBmp.getWidth() / 2, mCy - mScanBmp.getHeight() / 2, null);
        }

        //中心白顶,
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        // Integer division: an inner radius of 50 gives a dot of radius 12.
        canvas.drawCircle(mCx, mCy, (mInsideRadius / 4), mPaint);

        // Re-invalidating from onDraw is what makes the animation loop continue.
        if (isSearching) {
            //通知界面刷新
            invalidate();
        }
    }

    public void setSearching(boolean isSearching) {
        this.isSearching = isSearching;
        // Redraw at once, so starting the search starts the loop and stopping it shows the
        // unrotated bitmap.
        invalidate();
    }

    /**
     * 计算实际空间的长,高
     */
    private int resolveMeasured(int measureSpec, int def) {
        // Example: AT_MOST 500 with a suggested minimum of 0 returns 0, so wrap_content sizes to
        // the minimum.
        int size = MeasureSpec.getSize(measureSpec);
        int mode = MeasureSpec.getMode(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST://wrap_content
                return Math.min(size, def);
            case MeasureSpec.EXACTLY://match_parent
                return size;
            case MeasureSpec.UNSPECIFIED:
                return def;
        }
        return def;
    }

}
