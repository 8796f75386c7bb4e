// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting, not served): a chart
// part's shared options. Obfuscated setters the callers use: i text size (dp), k x offset (dp),
// l y offset (dp).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public float textSizeDp = 10f;
    public float xOffsetDp = 5f;
    public float yOffsetDp = 5f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void i(float sizeDp) {
        textSizeDp = sizeDp;
    }

    public void k(float offsetDp) {
        xOffsetDp = offsetDp;
    }

    public void l(float offsetDp) {
        yOffsetDp = offsetDp;
    }
}
