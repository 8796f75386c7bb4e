package com.gh.gamecenter.common.utils;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import com.facebook.imagepipeline.listener.RequestListener;

import com.facebook.imagepipeline.request.ImageRequest;

import kotlin.Unit;

/**
 * Reduces the outcome of a request to one boolean: true on success, false on failure or
 * cancellation. With a null callback every event is ignored. The per-producer events below are
 * deliberately empty.
 */
public final class PrefetchListener implements RequestListener {
    public final Function1<Boolean, Unit> callback;

    public PrefetchListener(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onRequestStart(@Nullable ImageRequest imageRequest, @Nullable Object callerContext, @Nullable String str, boolean z) {
    }

    @Override
    public void onProducerStart(@Nullable String requestId, @Nullable String producerName) {
    }

    @Override
    public void onRequestSuccess(@Nullable ImageRequest imageRequest, @Nullable String str, boolean z) {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(true);
        }
    }

    @Override
    public void onRequestFailure(@Nullable ImageRequest imageRequest, @Nullable String str, @Nullable Throwable th, boolean z) {
        String localizedMessage;
        // The failure message is assembled but not written anywhere
        StringBuilder sb = new StringBuilder();
        sb.append("onRequestFailure ");
        sb.append(str);
        sb.append(" isPrefetch ");
        sb.append(z);
        sb.append(" error ");
        if (th == null) {
            localizedMessage = null;
        } else {
            localizedMessage = th.getLocalizedMessage();
        }
        sb.append(localizedMessage);
        // The callback gets only false. The message text and the throwable are not passed on.
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(false);
        }
    }

    @Override
    public void onRequestCancellation(@Nullable String str) {
        // A cancellation is reported the same way as a failure.
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(false);
        }
    }

    @Override
    public void onUltimateProducerReached(@Nullable String requestId, @Nullable String producerName, boolean successful) {
    }

    @Override
    public void onProducerFinishWithSuccess(@Nullable String str, @Nullable String str2, @Nullable Map<String, String> map) {
    }

    @Override
    public void onProducerFinishWithFailure(@Nullable String str, @Nullable String str2, @Nullable Throwable th, @Nullable Map<String, String> map) {
    }

    @Override
    public void onProducerFinishWithCancellation(@Nullable String str, @Nullable String str2, @Nullable Map<String, String> map) {
    }

    @Override
    public void onProducerEvent(@Nullable String str, @Nullable String str2, @Nullable String str3) {
    }

    @Override
    public boolean requiresExtraMap(@Nullable String id) {
        // Returning false means no extra producer maps are requested, and nothing here reads them.
        return false;
    }
}
