// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting, not served): entries
// and how their line is drawn. Obfuscated setters the callers use: x1 color, f2 line width,
// r2/s2 circle and hole radius, m2 hole color, v2/w2 draw hole/circles, y2 mode, Y1 draw values,
// V1 dashed highlight, S1 highlight color, a2 highlight width, P0/Q0 draw filled, e2 fill.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    public final String label;
    public int color = Color.rgb(0x8C, 0xEA, 0xFF);
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public float circleHoleRadius = 2f;
    public int circleHoleColor = Color.WHITE;
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public Mode mode = Mode.LINEAR;
    public boolean drawValues = true;
    public float[] highlightDash;
    public int highlightColor = Color.rgb(255, 187, 115);
    public float highlightLineWidth = 1f;
    public boolean drawFilled;
    public Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    public int getColor() {
        return color;
    }

    public void x1(int color) {
        this.color = color;
    }

    public void f2(float width) {
        lineWidth = width;
    }

    public void r2(float radius) {
        circleRadius = radius;
    }

    public void s2(float radius) {
        circleHoleRadius = radius;
    }

    public void m2(int color) {
        circleHoleColor = color;
    }

    public void v2(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void w2(boolean enabled) {
        drawCircles = enabled;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void y2(Mode mode) {
        setMode(mode);
    }

    public void Y1(boolean enabled) {
        drawValues = enabled;
    }

    /** Draws the highlight line dashed: dash length, gap, phase. */
    public void V1(float lineLength, float spaceLength, float phase) {
        highlightDash = new float[]{lineLength, spaceLength, phase};
    }

    public void S1(int color) {
        highlightColor = color;
    }

    public void a2(float width) {
        highlightLineWidth = width;
    }

    public void Q0(boolean enabled) {
        drawFilled = enabled;
    }

    public void P0(boolean enabled) {
        Q0(enabled);
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void e2(Drawable drawable) {
        setFillDrawable(drawable);
    }
}
