package app.tracking;

import app.analytics.CommonMeta;

import java.util.Iterator;

import org.json.JSONObject;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared, field-free singleton that copies the common meta into every event built by the tracking
 * builders.
 */
public final class CommonParamsBuilder extends Lambda implements Function1 {
    public static final CommonParamsBuilder INSTANCE = new CommonParamsBuilder();

    @Override
    public Object invoke(Object arg) {
        invoke((JsonObjectBuilder) arg);
        return Unit.INSTANCE;
    }

    // Copies every common parameter into the event being built.
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        try {
            Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$null");
            JSONObject result = CommonMeta.get();
            Iterator<String> iterator = result.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // Values are read with getString, so numbers and booleans reach the event as
                // strings.
                jsonObjectBuilder.put(key, result.getString(key));
            }
        } catch (Throwable thrown) {
            // Any failure, including JSONException, reaches the caller unwrapped, so that event is
            // never built or sent.
            throw sneakyThrow(thrown);
        }
    }

    public CommonParamsBuilder() {
        super(1);
    }

    // Rethrows the checked JSON exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
