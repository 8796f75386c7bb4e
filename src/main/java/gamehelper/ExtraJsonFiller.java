/*
 * A reusable one-argument function that copies every key of the common metadata object from
 * CommonMeta.get() into a JsonObjectBuilder as string values. NewFlatLogUtils hands out this one
 * shared instance through getJsonSetter. Each log builder calls it after writing its own fields.
 */
package gamehelper;

import app.analytics.CommonMeta;

import java.util.Iterator;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtraJsonFiller extends Lambda implements Function1 {
    public static final ExtraJsonFiller INSTANCE = new ExtraJsonFiller();

    public ExtraJsonFiller() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Bridge for untyped Function1 callers: it casts the argument to JsonObjectBuilder and
        // returns Unit, as Kotlin function types expect.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder $this$null) {
        try {
            Intrinsics.checkNotNullParameter($this$null, "$this$null");
            JSONObject deviceMetaSnakeCase = CommonMeta.get();
            Iterator keys = deviceMetaSnakeCase.keys();
            while ( keys.hasNext()) {
                String key = keys.next().toString();
                // Each value is read with getString and written under its own key.
                $this$null.put(key, deviceMetaSnakeCase.getString(key));
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as the same object rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
