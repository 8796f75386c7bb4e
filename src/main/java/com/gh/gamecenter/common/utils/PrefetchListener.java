/*
 * Fresco RequestListener that reduces a request's outcome to a single Boolean callback: true on
 * success, false on failure or cancellation. Producer-level events and request start are ignored,
 * and the callback may be null, in which case every event is dropped.
 */
package com.gh.gamecenter.common.utils;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import com.facebook.imagepipeline.listener.RequestListener;

import com.facebook.imagepipeline.request.ImageRequest;

import kotlin.Unit;

public final class PrefetchListener implements RequestListener {
    /**
     * Optional outcome callback, invoked with true or false from the request-level callbacks
     * below.
     */
    public final Function1<Boolean, Unit> callback;

    public PrefetchListener(Function1<? super Boolean, Unit> callback) {
        // Unchecked cast from the wildcard type so invoke can take a Boolean argument; a Boolean
        // fits any Function1 declared over ? super Boolean.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onRequestStart(@Nullable ImageRequest request, @Nullable Object callerContext, @Nullable String requestId, boolean isPrefetch) {
    }

    @Override
    public void onProducerStart(@Nullable String requestId, @Nullable String producerName) {
    }

    @Override
    public void onRequestSuccess(@Nullable ImageRequest request, @Nullable String requestId, boolean isPrefetch) {
        // The isPrefetch flag is not checked, so a display request reaching this listener reports
        // true just as a prefetch does.
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(true);
        }
    }

    @Override
    public void onRequestFailure(@Nullable ImageRequest request, @Nullable String requestId, @Nullable Throwable throwable, boolean isPrefetch) {
        String localizedMessage;
        // The failure message is assembled but not written anywhere
        StringBuilder sb = new StringBuilder();
        sb.append("onRequestFailure ");
        sb.append(requestId);
        sb.append(" isPrefetch ");
        sb.append(isPrefetch);
        sb.append(" error ");
        // A null throwable leaves localizedMessage null, which StringBuilder appends as the text
        // null rather than failing.
        if (throwable == null) {
            localizedMessage = null;
        } else {
            localizedMessage = throwable.getLocalizedMessage();
        }
        sb.append(localizedMessage);
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }
    }

    @Override
    public void onRequestCancellation(@Nullable String requestId) {
        // Cancellation reports false, the same as failure, so callers cannot tell the two apart
        // from the callback alone.
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }
    }

    @Override
    public void onUltimateProducerReached(@Nullable String requestId, @Nullable String producerName, boolean successful) {
    }

    @Override
    public void onProducerFinishWithSuccess(@Nullable String requestId, @Nullable String producerName, @Nullable Map<String, String> extraMap) {
    }

    @Override
    public void onProducerFinishWithFailure(@Nullable String requestId, @Nullable String producerName, @Nullable Throwable throwable, @Nullable Map<String, String> extraMap) {
    }

    @Override
    public void onProducerFinishWithCancellation(@Nullable String requestId, @Nullable String producerName, @Nullable Map<String, String> extraMap) {
    }

    @Override
    public void onProducerEvent(@Nullable String requestId, @Nullable String producerName, @Nullable String eventName) {
    }

    @Override
    public boolean requiresExtraMap(@Nullable String id) {
        // Returning false tells Fresco not to build extra producer maps for this request, since
        // the producer callbacks here ignore them.
        return false;
    }
}
