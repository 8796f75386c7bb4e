/*
 * Turns an event name and a flat array of alternating keys and values into entries on a JSON
 * object builder. It then passes the same builder to EventTracker's common-parameter function so
 * that function can add its own entries. Pairs start at even indexes. A pair is dropped when its
 * key is not a non-empty String, when its value slot lies past the array's end, or when the value
 * is an empty String.
 */
package app.tracking;

import kotlin.internal.ProgressionUtilKt;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SensorsEventKeyValuesPayload extends Lambda implements Function1 {
    public final String $eventName;
    public final Object[] $kv;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        String key;
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", $eventName);
        // $kv holds alternating keys and values; walk the key positions
        int lastIndex = ProgressionUtilKt.getProgressionLastElement(0, $kv.length - 1, 2);
        // lastIndex is the largest even index not above length-1. For example, length 5 gives 4,
        // length 4 gives 2, and length 0 gives -1, so the loop never runs.
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                Object keyObject = $kv[index];
                if (keyObject instanceof String) {
                    key = (String) keyObject;
                } else {
                    key = null;
                }
                if (key != null) {
                    int valueIndex = index + 1;
                    Object[] keyValues = $kv;
                    if (valueIndex < keyValues.length) {
                        Object value = keyValues[valueIndex];
                        boolean isEmptyString = true;
                        // Null values and non-String values such as numbers pass through; only an
                        // empty String value is filtered out.
                        if (key.length() > 0) {
                            String stringValue = null;
                            if (value instanceof String) {
                                stringValue = (String) value;
                            }
                            if (stringValue == null || stringValue.length() != 0) {
                                isEmptyString = false;
                            }
                            if (!isEmptyString) {
                                jsonObjectBuilder.put(key, value);
                            }
                        }
                    }
                }
                if (index != lastIndex) {
                    index += 2;
                } else {
                    break;
                }
            }
        }
        // This runs after the pairs, so the common-parameter function receives a builder that
        // already holds the event's own entries.
        EventTracker.INSTANCE.getCommonParamsBuilder().invoke(jsonObjectBuilder);
    }

    public SensorsEventKeyValuesPayload(String eventName, Object[] kv) {
        super(1);
        this.$eventName = eventName;
        this.$kv = kv;
    }
}
