/*
 * Zero-argument factory used as the initializer of ToastHelper's lazy singleton; each invoke
 * builds a new ToastHelper, so the lazy wrapper is what keeps it to one.
 */
package app.toast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ToastHelperFactory extends Lambda<ToastHelper> implements Function0<ToastHelper> {
    public static final ToastHelperFactory INSTANCE = new ToastHelperFactory();

    @NotNull
    public final ToastHelper invoke() {
        return new ToastHelper();
    }

    public ToastHelperFactory() {
        super(0);
    }
}
