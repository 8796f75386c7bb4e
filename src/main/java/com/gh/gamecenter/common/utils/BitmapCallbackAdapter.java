/*
 * Adapts a Fresco bitmap subscription to a PairListener: a decoded bitmap goes to onFirst, while a
 * null result or a failed data source both report onSecond(true).
 */
package com.gh.gamecenter.common.utils;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import com.facebook.common.references.CloseableReference;

import ui.events.PairListener;

import com.facebook.imagepipeline.image.CloseableImage;

import com.facebook.datasource.DataSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapCallbackAdapter extends BaseBitmapDataSubscriber {
    public final PairListener<Bitmap, Boolean> callback;

    public BitmapCallbackAdapter(PairListener<Bitmap, Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // A finished request can still deliver no bitmap, for example when the decoded image is
        // not a static bitmap, so null is treated like a failure rather than passed on.
        if (bitmap != null) {
            callback.onFirst(bitmap);
        } else {
            this.callback.onSecond(true);
        }
    }

    @Override
    public void onFailureImpl(@NotNull DataSource<CloseableReference<CloseableImage>> dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        callback.onSecond(true);
    }
}
