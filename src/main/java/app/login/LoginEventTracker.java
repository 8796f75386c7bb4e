/*
 * Builds login-related analytics events as JSON and submits them through DalrerexUploader. Each
 * public method puts the event name under "event" plus its own field, then merges every key of
 * CommonMeta.get() into the same builder, and hands the result to logEvent. INSTANCE is the only
 * instance, because the constructor is private.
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
 * 登录相关事件埋点。
 */
public final class LoginEventTracker {

    @NotNull
    public static final LoginEventTracker INSTANCE = new LoginEventTracker();

    /**
     * Used both as the JSON key that holds the event name and as the second argument to
     * submitJsonObjectFlat.
     */
    @NotNull
    public static final String EVENT_NAME = "event";

    private LoginEventTracker() {
        // 私有构造，防止外部实例化
    }

    /* ---------------------------------------------------------------------
     *  Public API
     * --------------------------------------------------------------------- */

    /**
     * 上报快速登录的选择。
     *
     * @param loginType 登录方式标识
     */
    public void trackFastLoginChoice(@NotNull String loginType) {
        JSONObject json = JsonBuilder.build(builder -> {
            builder.put(EVENT_NAME, "fast_login_choice");
            builder.put("login_type", loginType);
            // Runs after the event-specific puts, so the shared metadata keys go into the same
            // builder last.
            defaultParams().invoke(builder);
            return Unit.INSTANCE;
        });
        logEvent(json);
    }

    /**
     * 上报快速登录结果。
     *
     * @param loginResult 本次快速登录结果
     */
    public void trackFastLoginResult(@NotNull String loginResult) {
        JSONObject json = JsonBuilder.build(builder -> {
            builder.put(EVENT_NAME, "fast_login_result");
            builder.put("button_type", loginResult);
            defaultParams().invoke(builder);
            return Unit.INSTANCE;
        });
        logEvent(json);
    }

    /**
     * 上报用户在「隐私政策」弹窗中作出的选择。
     * @param buttonType 点击的按钮
     */
    public void trackPrivacyPolicyClick(@NotNull String buttonType) {
        JSONObject json = JsonBuilder.build(builder -> {
            builder.put(EVENT_NAME, "login_privacy_policy_pop_click");
            builder.put("button_type", buttonType);
            defaultParams().invoke(builder);
            return Unit.INSTANCE;
        });
        logEvent(json);
    }

    /**
     * 上报手机号验证点击事件。
     *
     * @param loginSource 点击来源
     */
    public void trackVerificationClick(@NotNull String loginSource) {
        JSONObject json = JsonBuilder.build(builder -> {
            builder.put(EVENT_NAME, "mobile_number_verification_click");
            builder.put("login_source", loginSource);
            defaultParams().invoke(builder);
            return Unit.INSTANCE;
        });
        logEvent(json);
    }

    /**
     * 通用事件埋点。
     *
     * @param event 事件名称
     */
    public void trackEvent(@NotNull String event) {
        JSONObject json = JsonBuilder.build(builder -> {
            builder.put(EVENT_NAME, event);
            defaultParams().invoke(builder);
            return Unit.INSTANCE;
        });
        logEvent(json);
    }

    /* ---------------------------------------------------------------------
     *  Internal helpers
     * --------------------------------------------------------------------- */

    /**
     * 通用的埋点实现。内部统一调用 {@link DalrerexUploader#submitJsonObjectFlat}.
     */
    private void logEvent(JSONObject payload) {
        DalrerexUploader.submitJsonObjectFlat(payload, EVENT_NAME, false, true);
    }

    /**
     * Each call returns a new function that copies every key of CommonMeta.get() into the builder
     * as a string value. A JSONException raised while reading is rethrown unchanged.
     */
    private kotlin.jvm.functions.Function1<JsonObjectBuilder, Unit> defaultParams() {
        return builder -> {
            try {
                JSONObject deviceMeta = CommonMeta.get();
                Iterator<String> iterator = deviceMeta.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    builder.put(key, deviceMeta.getString(key));
                }
            } catch (JSONException e) {
                // The checked JSONException leaves the lambda unwrapped and passes through
                // JsonBuilder.build to whoever called the tracking method.
                throw sneakyThrow(e);
            }
            return Unit.INSTANCE;
        };
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown as it is. T is
        // inferred as RuntimeException at the call site, so no throws clause is needed there. The
        // return type only lets callers write "throw sneakyThrow(e)" and is never actually
        // returned.
        throw (T) thrown;
    }
}
