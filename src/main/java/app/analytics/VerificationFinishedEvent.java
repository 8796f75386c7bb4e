/*
 * Records the end of a verification flow. It writes the int result code, a trigger text chosen by
 * isForced and a timestamp. It then lets GameBbsTracker's common field lambda add its keys to the
 * same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VerificationFinishedEvent extends Lambda implements Function1 {
    public final boolean isForced;
    public final int result;

    public VerificationFinishedEvent(boolean isForced, int result) {
        super(1);
        this.isForced = isForced;
        this.result = result;
    }

    @Override
    public Object invoke(Object o) {
        // Casts the generic argument and delegates to the typed invoke.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "verification_finished");
        // trigger is always written: the fixed text when isForced is true, otherwise an empty
        // string.
        json.put("trigger", isForced ? "实名认证流程" : "");
        // The result code is passed through unchanged; it is not interpreted here.
        json.put("result", result);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
