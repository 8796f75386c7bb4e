/*
 * Loads the bitmap for the stored URL synchronously through Picasso at high priority and returns
 * it; the string argument is only null-checked, and the URL comes from the constructor.
 */
package com.gh.gamecenter.common.utils;

import android.graphics.Bitmap;

import core.ApplicationDelegate;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchBitmapFunction extends Lambda<Bitmap> implements Function1<String, Bitmap> {
    public final String $url;

    public FetchBitmapFunction(String url) {
        super(1);
        this.$url = url;
    }

    @Override
    public final Bitmap invoke(@NotNull String it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            RequestCreator priority = Picasso.with(ApplicationDelegate.requireApplication()).load(this.$url).priority(Picasso.Priority.HIGH);
            // Picasso's get blocks until the image is loaded and refuses to run on the main
            // thread, so this function must be invoked from a background thread.
            return priority.get();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions from the blocking load through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
