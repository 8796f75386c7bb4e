package util;

/**
 * Narrowing casts for the resource-table structures, which hold unsigned 16/32-bit values from
 * the file in Java's signed short and int fields (the bits are kept as they are).
 */
public final class NumberCasts {

    private NumberCasts() {
    }

    public static short toShort(int value) {
        return (short) value;
    }

    public static int toInt(long value) {
        return (int) value;
    }
}
