/*
 * Records the display of the verification page, with a trigger text chosen by isForced and a
 * timestamp. It then appends GameBbsTracker's common fields to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VerificationPageEvent extends Lambda implements Function1 {
    public final boolean isForced;

    public VerificationPageEvent(boolean isForced) {
        super(1);
        this.isForced = isForced;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JsonObjectBuilder fails here with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "verification_page");
        // The key is present either way: the fixed text when forced, an empty string otherwise.
        json.put("trigger", isForced ? "实名认证流程" : "");
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
