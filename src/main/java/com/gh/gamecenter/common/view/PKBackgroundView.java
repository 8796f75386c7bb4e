/*
 * Draws a two-sided "PK" bar: a left bar with a rounded left end and a right bar with a rounded
 * right end, which meet at a pair of parallel 60° slants near the middle. onLayout derives every
 * size from the laid-out width and height. drawPaths then builds four paths through buildLeftPath
 * and buildRightPath, drawing each bar twice: once shifted down by bottomOffset in a second
 * colour, and once on top at y 0. onDraw copies the four colour fields into their fill paints on
 * every draw and relies on onLayout having run first.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;

import com.gh.gamecenter.common.utils.ExtensionsKt;

public final class PKBackgroundView extends View {
    /**
     * Vertical shift of the shadow and accent copies, 4dp. It is also subtracted from the view
     * height to get barHeight, so the lower copies end exactly at the view's bottom.
     */
    public final float bottomOffset;

    @NotNull
    public final Paint accentPaint;
    @NotNull
    public final Paint backPaint;
    @NotNull
    public final Paint frontPaint;
    @NotNull
    public final Paint shadowPaint;
    /**
     * 60° in radians: the slant of both bars' inner ends, measured from the horizontal.
     */
    public final float slantAngle;
    /**
     * 6dp. How far each softened slant corner reaches before the straight edges begin.
     */
    public final float slantLength;
    /**
     * Horizontal run of a slant over the full bar height, barHeight / tan(60°), about 0.577 ×
     * barHeight.
     */
    public float slantOffset;

    public float viewWidth;

    public PKBackgroundView(@NotNull Context context) {
        this(context, null, 0);
    }

    public PKBackgroundView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public float viewHeight;
    public float barHeight;
    public final float extraOffset;
    /**
     * The colour fields are read into the paints at each onDraw, so a change shows at the next
     * redraw.
     */
    public int colorFront;
    public int colorBack;
    public int colorShadow;
    public int colorAccent;
    public float startX;
    public float endX;

    public final void drawPaths(Canvas canvas) {
        // Midpoint of the 16%..89% span. For a 200px-wide view, 32 + (178 - 32) / 2 = 105.
        float midX = this.startX + (this.endX - this.startX) * 0.5f;

        Context context = this.getContext();
        // The shadow copy reaches 1dp further right than the front bar, so it shows a sliver
        // beside the slant as well as the strip below.
        float leftShrink = ExtensionsKt.dpToPxWithContext(1.0f, context);
        float leftShadowEndX = midX + leftShrink;
        float leftFrontEndX = midX;
        // Both right-hand bars start where the left bar's slant ends, shifted by the extra offset
        float rightStartX = midX - this.slantOffset + this.extraOffset;

        // Example at density 2 with barHeight 32: slantOffset ≈ 18.5 and extraOffset 10, so
        // rightStartX = 105 - 18.5 + 10 = 96.5. The left slant runs from 105 at the top to 86.5 at
        // the bottom, and the right slant from 96.5 at the bottom to 115 at the top, leaving a
        // 10px horizontal gap between parallel edges.
        Path leftShadowPath = this.buildLeftPath(leftShadowEndX, this.bottomOffset);
        Path leftFrontPath = this.buildLeftPath(leftFrontEndX, 0.0f);
        Path rightAccentPath = this.buildRightPath(rightStartX, this.bottomOffset);
        Path rightBackPath = this.buildRightPath(rightStartX, 0.0f);

        // Order matters: each lower copy is painted before its top bar, so the top bar covers all
        // of it except the strip below.
        canvas.drawPath(leftShadowPath, this.shadowPaint);
        canvas.drawPath(leftFrontPath, this.frontPaint);
        canvas.drawPath(rightAccentPath, this.accentPaint);
        canvas.drawPath(rightBackPath, this.backPaint);
    }

    // Bar with a rounded left end and a slanted, softly rounded right end
    public final Path buildLeftPath(float endX, float yOffset) {
        Path path = new Path();

        // x where the slanted end meets the bottom edge, barHeight / tan(angle) to the left of
        // endX at the top.
        float slantedStartX = endX - this.barHeight / (float) Math.tan(this.slantAngle);
        // Offset of a point slantLength along the slant from a corner. With cos 60° = 0.5 and sin
        // 60° ≈ 0.866, 6dp gives about 3dp across and 5.2dp down.
        float dx = this.slantLength * (float) Math.cos(this.slantAngle);
        float dy = this.slantLength * (float) Math.sin(this.slantAngle);
        float radius = this.barHeight / 2f;

        // The outline runs along the top edge to near the top-right corner, curves onto the slant,
        // goes down it, curves onto the bottom edge, runs left to the cap, then arcs 180° from the
        // bottom (90°) through the left side to the top (270°). close() joins back along the top.
        path.moveTo(endX - this.slantLength, yOffset);
        path.quadTo(endX, yOffset, endX - dx, yOffset + dy);
        path.lineTo(slantedStartX + dx, yOffset + this.barHeight - dy);
        path.quadTo(slantedStartX, yOffset + this.barHeight, slantedStartX - dx - this.slantLength, yOffset + this.barHeight);
        path.lineTo(radius, yOffset + this.barHeight);
        // The cap rectangle spans x 0..barHeight, so the left bar always starts at the view's left
        // edge.
        path.arcTo(new RectF(0f, yOffset, 2 * radius, yOffset + 2 * radius), 90f, 180f, false);
        path.close();

        return path;
    }

    // Bar with a slanted, softly rounded left end and a rounded right end
    public final Path buildRightPath(float startX, float yOffset) {
        Path path = new Path();

        // Mirror of buildLeftPath: the slant rises from startX at the bottom to slantedEndX at the
        // top.
        float slantedEndX = startX + this.barHeight / (float) Math.tan(this.slantAngle);
        float dx = this.slantLength * (float) Math.cos(this.slantAngle);
        float dy = this.slantLength * (float) Math.sin(this.slantAngle);
        float radius = this.barHeight / 2f;

        // The outline starts on the bottom edge, curves up onto the slant, climbs it, curves onto
        // the top edge, runs right to the cap, then arcs 180° from the top (270°) down the right
        // side. close() returns along the bottom.
        path.moveTo(startX + this.slantLength, yOffset + this.barHeight);
        path.quadTo(startX, yOffset + this.barHeight, startX + dx, yOffset + this.barHeight - dy);
        path.lineTo(slantedEndX - dx, yOffset + dy);
        path.quadTo(slantedEndX, yOffset, slantedEndX + dx + this.slantLength, yOffset);
        path.lineTo(this.viewWidth - radius, yOffset);
        // The cap is pinned to viewWidth, so the right bar always reaches the view's right edge.
        path.arcTo(new RectF(this.viewWidth - 2 * radius, yOffset, this.viewWidth, yOffset + this.barHeight), 270f, 180f, false);
        path.close();

        return path;
    }

    @JvmOverloads
    public PKBackgroundView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.slantLength = ExtensionsKt.dpToPxWithContext(6.0f, context);
        double radians = Math.toRadians(60.0);
        this.slantAngle = (float) radians;
        this.bottomOffset = ExtensionsKt.dpToPxWithContext(4.0f, context);
        this.extraOffset = ExtensionsKt.dpToPxWithContext(5.0f, context);
        this.colorFront = ExtensionsKt.getColorWithContext(R.color.pk_front, context);
        this.colorBack = ExtensionsKt.getColorWithContext(R.color.pk_back, context);
        this.colorShadow = ExtensionsKt.getColorWithContext(R.color.pk_shadow, context);
        this.colorAccent = ExtensionsKt.getColorWithContext(R.color.pk_accent, context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which gives smooth edges on the curves and arcs.
        this.frontPaint = new Paint(1);
        this.backPaint = new Paint(1);
        this.shadowPaint = new Paint(1);
        this.accentPaint = new Paint(1);

    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        this.frontPaint.setColor(this.colorFront);
        this.backPaint.setColor(this.colorBack);
        this.shadowPaint.setColor(this.colorShadow);
        this.accentPaint.setColor(this.colorAccent);
        this.frontPaint.setStyle(Paint.Style.FILL);
        this.backPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.accentPaint.setStyle(Paint.Style.FILL);
        this.drawPaths(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every size, including slantOffset, is recomputed on each layout pass, so drawing follows
        // the current width and height.
        this.viewHeight = (float) this.getHeight();
        this.viewWidth = (float) this.getWidth();
        this.barHeight = this.viewHeight - this.bottomOffset;
        this.startX = this.viewWidth * (float) 0.16f;
        this.endX = this.viewWidth * (float) 0.89f;
        float currentBarHeight = this.barHeight;
        this.slantOffset = currentBarHeight / (float) Math.tan(this.slantAngle);
    }
}
