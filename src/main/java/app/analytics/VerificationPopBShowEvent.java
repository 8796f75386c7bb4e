package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Records the showing of verification pop-up B, with a timestamp and a trigger text chosen by
 * isForced. GameBbsTracker's common fields are then added to the same builder.
 */
public final class VerificationPopBShowEvent extends Lambda implements Function1 {
    public final boolean isForced;

    public VerificationPopBShowEvent(boolean isForced) {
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
        json.put("event", "verification_pop_b_show");
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Always written: the fixed text when isForced is true, an empty string otherwise.
        json.put("trigger", isForced ? "实名认证流程" : "");
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
