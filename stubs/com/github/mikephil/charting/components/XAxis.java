// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, not served).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * The library's enum also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }


    public XAxisPosition getPosition() {
        return position;
    }
}
