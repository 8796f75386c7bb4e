/*
 * Builds and submits the verification_finished analytics event through DalrerexUploader's $default
 * entry point. The event carries trigger, result and a timestamp in seconds, plus the same
 * CommonMeta fields the login tracker adds. getCommonParams is public, so other code can reuse the
 * metadata merge.
 */
package app.login;

import app.dalrerex.DalrerexUploader;

import app.analytics.CommonMeta;

import org.jetbrains.annotations.NotNull;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import kotlin.Unit;

/**
 * 实名认证相关事件埋点。
 */
public final class VerificationEventTracker {

    @NotNull
    public static final VerificationEventTracker INSTANCE = new VerificationEventTracker();

    @NotNull
    public static final String EVENT_NAME = "event";

    private VerificationEventTracker() {
        // 私有构造，防止外部实例化
    }


    /**
     * 上报「认证收尾」事件。
     *
     * @param isForced 为 true 时 trigger 记为实名认证流程
     * @param result   认证结果
     */
    public void trackVerificationFinished(boolean isForced, int result) {
        JSONObject json = JsonBuilder.build(builder -> {
            builder.put(EVENT_NAME, "verification_finished");
            // When not forced, trigger is sent as an empty string rather than left out.
            builder.put("trigger", isForced ? "实名认证流程" : "");
            builder.put("result", result);
            // Integer division gives whole seconds since the epoch, so 12345 ms becomes 12.
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            getCommonParams().invoke(builder);
            return Unit.INSTANCE;
        });
        logEvent(json);
    }

    /* ---------------------------------------------------------------------
     *  Internal helpers
     * --------------------------------------------------------------------- */

    /**
     * 通用的埋点实现。内部统一调用 {@link DalrerexUploader#submitJsonObjectFlat$default}.
     */
    private void logEvent(JSONObject payload) {
        DalrerexUploader.submitJsonObjectFlat$default(payload, EVENT_NAME, false, false, 8, null);
    }

    @NotNull
    public kotlin.jvm.functions.Function1<JsonObjectBuilder, Unit> getCommonParams() {
        return builder -> {
            try {
                JSONObject deviceMeta = CommonMeta.get();
                Iterator<String> iterator = deviceMeta.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    builder.put(key, deviceMeta.getString(key));
                }
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            return Unit.INSTANCE;
        };
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op at runtime, so the checked exception propagates
        // unchanged without a throws clause at the call site.
        throw (T) thrown;
    }
}
