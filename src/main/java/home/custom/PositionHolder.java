package home.custom;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A position kept across rebinds of a home card (the scroll position of its list, the page it
 * shows); starts at 0.
 */
public final class PositionHolder {
    private int value;

    public PositionHolder(int value) {
        this.value = value;
    }

    /** Bit 1 of mask leaves value at its default, 0. */
    public PositionHolder(int value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
