/*
 * Fills a storage_permission_pop_show event with only the event name followed by the common
 * parameters.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoragePermissionShowBuilder extends Lambda implements Function1 {
    /**
     * Holds no per-call state, so one shared instance serves every reportStoragePermissionShow
     * call.
     */
    public static final StoragePermissionShowBuilder INSTANCE = new StoragePermissionShowBuilder();

    @Override
    public Object invoke(Object arg) {
        invoke((JsonObjectBuilder) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "storage_permission_pop_show");
        EventTracker.INSTANCE.getCommonParamsBuilder().invoke(jsonObjectBuilder);
    }

    public StoragePermissionShowBuilder() {
        super(1);
    }
}
