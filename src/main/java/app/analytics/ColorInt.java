/*
 * Wraps an int color as a Kotlin inline class: the static *_impl methods work on the raw int,
 * while the instance methods box it and delegate to them.
 */
package app.analytics;

@kotlin.jvm.JvmInline
public final class ColorInt {
    public final int color;

    public ColorInt(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public static final ColorInt box_impl(int color) {
        return new ColorInt(color);
    }

    public static int constructor_impl(int color) {
        return color;
    }

    /**
     * Only another ColorInt with the same int is equal; an Integer holding the same value is not.
     */
    public static boolean equals_impl(int color, Object other) {
        if (!(other instanceof ColorInt)) {
            return false;
        }
        return color == ((ColorInt) other).unbox_impl();
    }

    public static final boolean equals_impl0(int color, int other) {
        return color == other;
    }

    public static int hashCode_impl(int color) {
        return Integer.hashCode(color);
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(this.color, other);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.color);
    }

    @Override
    public String toString() {
        return toString_impl(this.color);
    }

    public static String toString_impl(int color) {
        // For example, 255 gives ColorInt(color=255).
        return "ColorInt(color=" + color + ')';
    }

    public final int unbox_impl() {
        return this.color;
    }
}
