// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting, not served): turns
// an axis value into its label. h() is the callers' obfuscated name for getFormattedValue();
// subclasses override either.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return h(value);
    }

    public String h(float value) {
        return String.valueOf(value);
    }
}
