// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting, not served): a bar, plain
// or stacked.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        this.yVals = null;
    }

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals, true) + sum(yVals, false));
        this.yVals = yVals;
    }

    private static float sum(float[] values, boolean positive) {
        float total = 0;
        if (values != null) for (float v : values) if (positive ? v > 0 : v < 0) total += v;
        return total;
    }

    public float[] getYVals() {
        return yVals;
    }

    /** Sum of the negative parts of a stack, as a positive number. */
    public float getNegativeSum() {
        return -sum(yVals, false);
    }
}
