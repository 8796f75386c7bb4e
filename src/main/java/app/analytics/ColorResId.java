/*
 * Wraps one int colour resource id as a value type: equality, hash code and text all come from
 * that int alone, and the static *_impl helpers give the same results on a bare int.
 */
package app.analytics;

import kotlin.jvm.JvmInline;

@JvmInline
public final class ColorResId {
    public final int colorResId;

    public ColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public static final ColorResId of(int colorResId) {
        return new ColorResId(colorResId);
    }

    public static int constructor_impl(int colorResId) {
        return colorResId;
    }

    /**
     * Only another ColorResId can be equal; a bare Integer with the same value is not, so
     * ColorResId(5) differs from 5.
     */
    public static boolean equals_impl(int colorResId, Object other) {
        if (!(other instanceof ColorResId)) {
            return false;
        }
        return colorResId == ((ColorResId) other).unbox_impl();
    }

    public static final boolean equals_impl0(int first, int second) {
        return first == second;
    }

    /**
     * The hash is the id itself, so equal wrappers always hash alike.
     */
    public static int hashCode_impl(int colorResId) {
        return colorResId;
    }

    public static String toString_impl(int colorResId) {
        return "ColorResId(colorResId=" + colorResId + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(this.colorResId, other);
    }

    public final int getColorResId() {
        return this.colorResId;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.colorResId);
    }

    @Override
    public String toString() {
        return toString_impl(this.colorResId);
    }

    public final int unbox_impl() {
        return this.colorResId;
    }
}
