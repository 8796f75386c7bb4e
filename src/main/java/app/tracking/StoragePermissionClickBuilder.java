/*
 * Fills a storage_permission_pop_click event, then appends the common parameters.
 * EventTracker.reportStoragePermissionClick creates one per call with the user's action.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoragePermissionClickBuilder extends Lambda implements Function1 {
    public final String $action;

    @Override
    public Object invoke(Object arg) {
        invoke((JsonObjectBuilder) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "storage_permission_pop_click");
        // The key is "button" even though the value comes from the action argument.
        jsonObjectBuilder.put("button", $action);
        EventTracker.INSTANCE.getCommonParamsBuilder().invoke(jsonObjectBuilder);
    }

    public StoragePermissionClickBuilder(String $action) {
        super(1);
        this.$action = $action;
    }
}
