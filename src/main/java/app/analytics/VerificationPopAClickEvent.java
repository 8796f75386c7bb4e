/*
 * Records a button press on verification pop-up A. It writes the pressed button's text as supplied
 * and a timestamp, then runs GameBbsTracker's common field lambda on the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VerificationPopAClickEvent extends Lambda implements Function1 {
    public final String text;

    public VerificationPopAClickEvent(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public Object invoke(Object o) {
        // Casts the generic argument and delegates; the Unit return fits Function1.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "verification_pop_a_click");
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Button text is written as given, with no emptiness check.
        json.put("button", text);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
