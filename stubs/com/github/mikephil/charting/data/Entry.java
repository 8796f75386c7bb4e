// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting, not served): one point.
// i() and c() are the callers' obfuscated names for getX() and getY().
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float i() {
        return x;
    }

    public float c() {
        return y;
    }
}
