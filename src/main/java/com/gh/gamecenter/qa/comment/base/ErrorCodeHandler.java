/*
 * Acts as an error-code filter for ErrorHelper: the Boolean it returns tells whether this code was
 * handled here. It shares its (success, code) callback with the ActionCallback that creates it.
 */
package com.gh.gamecenter.qa.comment.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ErrorCodeHandler extends Lambda implements Function1 {
    public final Function2<? super Boolean, ? super Integer, Unit> callback;

    public ErrorCodeHandler(Function2<? super Boolean, ? super Integer, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object code) {
        // The untyped entry expects a Number and takes its int value; any other type throws
        // ClassCastException.
        return invoke(((Number) code).intValue());
    }

    // Handles the 403095 error code itself by reporting a failed update to the callback
    @NotNull
    public final Boolean invoke(int code) {
        if (code == 403095) {
            this.callback.invoke(Boolean.FALSE, code);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
