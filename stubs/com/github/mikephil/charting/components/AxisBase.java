// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting, not served): an axis's
// range, labels, grid and line. Obfuscated setters the callers use: Y axis line color, a0 axis
// line width, c0/e0 maximum/minimum, g0 draw axis line, h0 draw grid lines, l0 granularity,
// n0 grid color, p0 grid line width, q0 label count.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    public Float maximum;
    public Float minimum;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public float granularity;
    public int gridColor = Color.LTGRAY;
    public float gridLineWidth = 1f;
    public int labelCount = 6;
    public boolean forceLabels;
    public ValueFormatter valueFormatter;

    public void Y(int color) {
        axisLineColor = color;
    }

    public void a0(float width) {
        axisLineWidth = width;
    }

    public void c0(float max) {
        maximum = max;
    }

    public void e0(float min) {
        minimum = min;
    }

    public void g0(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void h0(boolean enabled) {
        drawGridLines = enabled;
    }

    public void l0(float granularity) {
        this.granularity = granularity;
    }

    public void n0(int color) {
        gridColor = color;
    }

    public void p0(float width) {
        gridLineWidth = width;
    }

    public void q0(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value)
                : value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
