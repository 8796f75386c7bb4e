/*
 * Fills a JSON builder with a click record made of a fixed location label, the
 * click_question_draft event name, the shared meta object, the current launch and session ids, and
 * a timestamp in seconds. The class holds no state, so the single INSTANCE is reused for every
 * call.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class CalbeTorClickEvent extends Lambda implements Function1 {

    public static final CalbeTorClickEvent INSTANCE = new CalbeTorClickEvent();

    @Override
    public Object invoke(Object builder) {
        // The cast throws ClassCastException for any argument that is not a JsonObjectBuilder, and
        // the Unit result exists only to satisfy Function1.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "发提问页");
        json.put("event", "click_question_draft");
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        // Integer division truncates milliseconds to whole seconds, so 12345 ms becomes 12.
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public CalbeTorClickEvent() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }
}
