/*
 * Tells ErrorHelper whether an error code is handled here. For 403095 it calls the wrapped
 * callback with (false, code) and returns true. Any other code returns false, and the callback is
 * not called.
 */
package app.article.detail2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("ALL")
public final class ErrorCodeHandler extends Lambda implements Function1 {
    public final Function2<Boolean, Integer, Unit> $callback;

    public ErrorCodeHandler(Function2<? super Boolean, ? super Integer, Unit> $callback) {
        super(1);
        this.$callback = (Function2<Boolean, Integer, Unit>) $callback;
    }

    @Override
    public Object invoke(Object code) {
        // The generic entry point unboxes a Number argument; any other type fails with
        // ClassCastException.
        return invoke(((Number) code).intValue());
    }

    @NotNull
    public final Boolean invoke(int code) {
        boolean handled;
        // 403095 由调用方自行处理
        if (code == 403095) {
            $callback.invoke(Boolean.FALSE, code);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
