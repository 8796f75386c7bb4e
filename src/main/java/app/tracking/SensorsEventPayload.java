/*
 * Copies an org.json JSONObject into a JSON object builder. It puts the event name under "event",
 * then each key of the object with the value opt returns for it, and finally passes the builder to
 * EventTracker's common-parameter function. The JSONObject is captured at construction and read
 * again on every invoke.
 */
package app.tracking;

import java.util.Iterator;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/* compiled from: SensorsBridge.kt */
public final class SensorsEventPayload extends Lambda implements Function1 {
    public final String $eventName;
    public final JSONObject $jsonObject;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", $eventName);
        Iterator keys = $jsonObject.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
        JSONObject source = $jsonObject;
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Intrinsics.checkNotNull(key);
            // keys() yields only top-level keys, so nested objects reach put as JSONObject values
            // without being flattened here.
            jsonObjectBuilder.put(key, source.opt(key));
        }
        EventTracker.INSTANCE.getCommonParamsBuilder().invoke(jsonObjectBuilder);
    }

    public SensorsEventPayload(String eventName, JSONObject jsonObject) {
        super(1);
        this.$eventName = eventName;
        this.$jsonObject = jsonObject;
    }
}
