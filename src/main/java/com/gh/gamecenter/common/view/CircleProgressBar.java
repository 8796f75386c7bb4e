/*
 * Draws a ring or pie showing progress as a sweep angle, with an optional centred label. The
 * constructor reads colours, text, stroke width, style and starting progress from XML. initPaints
 * then builds the two paints from those values. onMeasure computes the square arcBounds that
 * onDraw needs, so drawing relies on a measure pass having run first. applyColorState switches
 * between the normal and selected colour sets, while setProgress changes the angle and label and
 * requests a redraw.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gh.gamecenter.R;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.common.util.DisplayUtils;

public class CircleProgressBar extends View {
    public RectF arcBounds;
    /**
     * Read from XML as an integer in dp (default 5) and stored in pixels after conversion in the
     * constructor.
     */
    public int strokeWidth = 5;

    public int normalTextColor;
    public int normalFrontColor;
    public int normalBackColor;

    public int selectedTextColor;
    public int selectedFrontColor;
    public int selectedBackColor;

    /**
     * The active colours, copied from the normal or the selected set. frontColor paints the part
     * not yet reached and backColor the reached part.
     */
    public int frontColor ;
    public int backColor ;
    public int textColor ;

    public float textSize ;
    public String text ;
    public int measuredHeight;
    public int measuredWidth;
    public Paint progressPaint ;
    public Paint textPaint;
    public Paint.Style paintStyle;

    public Paint.FontMetrics fontMetrics  ;
    public boolean showText;
    /**
     * Used directly as a sweep in degrees, so 360 is a full ring; a half-full bar needs 180, not
     * 50.
     */
    public int progress ;
    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the text paint is updated here, because onDraw sets the progress paint's colour from
     * frontColor and backColor on every draw. postInvalidate allows a call from any thread.
     */
    public void applyColorState(boolean isSelected) {
        frontColor = isSelected ? selectedFrontColor : normalFrontColor;
        backColor = isSelected ? selectedBackColor : normalBackColor;
        textColor = isSelected ? selectedTextColor : normalTextColor;

        textPaint.setColor(textColor);
        postInvalidate();
    }
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.normalFrontColor = ExtensionsKt.getColorWithContext(R.color.progressTrack, getContext());
        this.normalBackColor = ExtensionsKt.getColorWithContext(R.color.progressPrimary, getContext());
        this.normalTextColor = Color.parseColor("#1F89EC");

        this.selectedFrontColor = Color.parseColor("#80999999");
        this.selectedBackColor = ExtensionsKt.getColorWithContext(R.color.progressPrimary, getContext());
        this.selectedTextColor = ExtensionsKt.getColorWithContext(R.color.progressPrimary, getContext());
        this.textSize =  20;

        progress = 0 ;
        text = "0%";


        textPaint = null;
        paintStyle = Paint.Style.STROKE;

        fontMetrics = null;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        textSize = ta.getDimension(R.styleable.CircleProgressBar_textSize, textSize);
        text = ta.getString(R.styleable.CircleProgressBar_text) == null ? text : ta.getString(R.styleable.CircleProgressBar_text);
        strokeWidth = DisplayUtils.dpToPx(ta.getInteger(R.styleable.CircleProgressBar_strokeWidth, strokeWidth));

        normalTextColor = ta.getColor(R.styleable.CircleProgressBar_textColor, normalTextColor);
        normalFrontColor = ta.getColor(R.styleable.CircleProgressBar_frontColor, normalFrontColor);
        normalBackColor = ta.getColor(R.styleable.CircleProgressBar_backColor, normalBackColor);

        selectedTextColor = ta.getColor(R.styleable.CircleProgressBar_selectedTextColor, selectedTextColor);
        selectedFrontColor = ta.getColor(R.styleable.CircleProgressBar_selectedFrontColor, selectedFrontColor);
        selectedBackColor = ta.getColor(R.styleable.CircleProgressBar_selectedBackColor, selectedBackColor);

        progress = ta.getInt(R.styleable.CircleProgressBar_progress, progress);
        // An attribute value of 0, or none, gives STROKE, a ring. Any other value gives FILL,
        // which also draws to the centre, making pie slices.
        paintStyle = ta.getInt(R.styleable.CircleProgressBar_paintStyle, 0)  == 0?Paint.Style.STROKE:Paint.Style.FILL;
        showText = ta.getBoolean(R.styleable.CircleProgressBar_showText, true);

        frontColor = normalFrontColor;
        backColor = normalBackColor;
        textColor = normalTextColor;
        ta.recycle();

        // Must follow attribute reading, because the paints copy the style, stroke width, text
        // size and colours when they are created.
        initPaints();
    }

    public final void initPaints() {

        // 进度画笔
        progressPaint = new Paint();
        progressPaint.setColor(frontColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(paintStyle);
        progressPaint.setStrokeWidth(strokeWidth);
        // 进度笔画的宽度

        // 文字画笔
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        // 抗锯齿
        textPaint.setAntiAlias(true);

        textPaint.setColor(textColor);
    }

    public void setProgress(int progress, String progressText) {
        this.progress = progress;
        this.text = progressText;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        progressPaint.setColor(frontColor);
        // 绘制没有颜色的部分
        if (progress < 360) {
            canvas.drawArc(arcBounds, 270 + progress, 360 - progress, paintStyle == Paint.Style.FILL, progressPaint);
        }
        progressPaint.setColor(backColor);

        canvas.drawArc(arcBounds, 270, progress, paintStyle == Paint.Style.FILL, progressPaint);


        if (showText) {
            fontMetrics = textPaint.getFontMetrics();
            // 绘制文字
            float textWidth = textPaint.measureText(text);
            // The ascent is negative. With ascent -15 and descent 5 the sum is -10, so the
            // baseline lands 5 px below the centre, and the middle of the glyphs sits on the
            // centre.
            float textHeight = textPaint.ascent() + textPaint.descent();
            canvas.drawText(text, measuredWidth / 2f - textWidth / 2f, measuredHeight / 2f - textHeight / 2f, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The bounds are the largest centred square, inset by strokeWidth on every side. Width
        // 200, height 100 and stroke 10 give (60, 10, 140, 90); integer division drops the
        // half-pixel for odd sizes.
        if (measuredHeight > measuredWidth) {
            arcBounds = new RectF(strokeWidth,
                    measuredHeight / 2 - measuredWidth / 2 + strokeWidth,
                    measuredWidth - strokeWidth,
                    measuredHeight / 2 + measuredWidth / 2 - strokeWidth);
        } else if (measuredHeight < measuredWidth) {
            arcBounds = new RectF(measuredWidth / 2 - measuredHeight / 2 + strokeWidth,
                    strokeWidth,
                    measuredWidth / 2 + measuredHeight / 2 - strokeWidth,
                    measuredHeight - strokeWidth);
        } else {
            arcBounds = new RectF(strokeWidth, strokeWidth, measuredWidth - strokeWidth, measuredHeight - strokeWidth);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
