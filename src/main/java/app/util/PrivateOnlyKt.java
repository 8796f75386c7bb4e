/*
 * Both functions throw UnsupportedOperationException on every call, whatever receiver is passed,
 * null included.
 */
package app.util;

public final class PrivateOnlyKt {
    public static final void privateOnlyPrimary(Object $this$privateOnlyPrimary) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    public static final void privateOnlySecondary(Object $this$privateOnlySecondary) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}
