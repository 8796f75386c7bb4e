/*
 * Adapts RxJava's two-argument result callback: a non-null value goes to onSuccess; otherwise a
 * non-null Exception goes to showJsonParseException and then to onFailure, which subclasses may
 * override.
 */
package com.gh.gamecenter.common.retrofit;

import java.io.IOException;

import org.json.JSONException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.BiConsumer;

public abstract class BiResponse<T> implements BiConsumer<T, Throwable> {
    @Override
    public void accept(@Nullable T t1, @Nullable Throwable throwable) throws IOException, JSONException {
        if (t1 != null) {
            onSuccess(t1);
        } else {
            if (throwable != null) {
                // A Throwable that is not an Exception, such as an Error, reaches no callback, and
                // neither does a call with both arguments null.
                if (throwable instanceof Exception) {
                    showJsonParseException((Exception) throwable);
                    onFailure((Exception) throwable);
                }
            }
        }
    }

    private final void showJsonParseException(Exception exception) {
    }

    public void onFailure(@NotNull Exception exception) throws IOException {
    }

    public abstract void onSuccess(T data) throws IOException, JSONException;
}
