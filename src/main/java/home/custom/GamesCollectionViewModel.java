package home.custom;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds a single mutable int.
 */
public final class GamesCollectionViewModel {
    public int value;

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public GamesCollectionViewModel(int value) {
        this.value = value;
    }

    // Bit 0 of mask set means the value was omitted and defaults to 0.
    public GamesCollectionViewModel(int value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : value);
    }

    /**
     * Mask 1 discards the first argument, so the value starts at 0.
     */
    public GamesCollectionViewModel() {
        this(0, 1, null);
    }
}
