/*
 * Reports a floating-window click as one analytics log entry. It builds a JSON object that holds a
 * fixed event name, the eight string arguments under snake_case keys, and the common parameters
 * from EventTracker, then sends it through EventTracker. Every argument is required to be non-null
 * by Kotlin's checks before anything is built.
 */
package floatingwindow;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.jvm.JvmStatic;

import org.json.JSONObject;

import app.tracking.EventTracker;

/**
 * 悬浮窗点击埋点
 */
public final class SuspendedWindowTracker {

    @NonNull
    public static final String EVENT_TYPE = "event";

    @NonNull
    public static final SuspendedWindowTracker INSTANCE = new SuspendedWindowTracker();


    private SuspendedWindowTracker() {
    }

    /**
     * 上报悬浮窗点击事件
     */
    @JvmStatic
    public static final void trackSuspendedWindowClick(
            @NonNull String action,
            @NonNull String windowId,
            @NonNull String source,
            @NonNull String gameId,
            @NonNull String gameName,
            @NonNull String linkId,
            @NonNull String linkType,
            @NonNull String linkText) {

        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(windowId, "windowId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkText, "linkText");

        JSONObject jsonObject = JsonBuilder.build((Function1<JsonObjectBuilder, Unit>) new Function1<JsonObjectBuilder, Unit>() {

            @Override
            public Unit invoke(@NonNull JsonObjectBuilder buildSimpleTracker) {
                Intrinsics.checkNotNullParameter(buildSimpleTracker, "$this$json");
                // The event name is fixed; only the parameter values change between calls.
                buildSimpleTracker.put("event", "suspended_window_click");
                buildSimpleTracker.put("action", action);
                buildSimpleTracker.put("suspended_window_id", windowId);
                buildSimpleTracker.put("game_id", gameId);
                buildSimpleTracker.put("game_name", gameName);
                buildSimpleTracker.put("source", source);
                buildSimpleTracker.put("link_id", linkId);
                buildSimpleTracker.put("link_type", linkType);
                buildSimpleTracker.put("link_text", linkText);
                // The shared common parameters are written into the same builder after the click
                // fields.
                EventTracker.INSTANCE.getCommonParamsBuilder().invoke(buildSimpleTracker);
                return Unit.INSTANCE;
            }
        });

        // Only the JSON object is given. The mask 6 leaves the second and third parameters at
        // their defaults.
        EventTracker.sendLog$default(EventTracker.INSTANCE, jsonObject, null, false, 6, null);
    }
}
