/*
 * Flattens the shared meta object into the builder. Each key of CommonMeta.get() becomes a
 * top-level field holding that key's value, read with getString, instead of the nested meta object
 * that other events write. The class is stateless, so the single INSTANCE is reused.
 */
package app.analytics;

import java.util.Iterator;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class MetaParamsEvent extends Lambda implements Function1 {

    public static final MetaParamsEvent INSTANCE = new MetaParamsEvent();

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        try {
            final JSONObject meta = CommonMeta.get();

            // Iteration follows the order JSONObject.keys returns, and an empty meta object adds
            // nothing to the builder.
            for (final Iterator<String> iterator = meta.keys(); iterator.hasNext(); ) {

                final String key = iterator.next().toString();
                json.put(key, meta.getString(key));
            }
        } catch (Throwable thrown) {
            // Any failure while reading meta, checked or unchecked, leaves invoke with its
            // original type. The throw keyword is there only so the compiler sees that this branch
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    public MetaParamsEvent() {
        super(1);
    }

    // Rethrows checked exceptions (e.g. JSONException) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
