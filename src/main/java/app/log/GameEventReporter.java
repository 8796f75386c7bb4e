/*
 * Sends analytics events through EventTracker. Each method builds a JSON payload with
 * EventJson.build, passing a callback that writes fields into a JsonFields object, and hands the
 * result to the tracker's track method. Every payload carries event_name and package_name. Launch,
 * progress and completion events add game fields under fixed event names. reportEvent takes a
 * caller-chosen name plus key-value pairs, and sends nothing when AppInfoManager reports no
 * current package. The class is a stateless singleton whose methods are all static.
 */
package app.log;

import android.content.Context;
import android.text.TextUtils;

import runtime.EventTracker;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import json.EventJson;

import json.JsonFields;

import appinfo.AppInfoManager;

import org.jetbrains.annotations.NotNull;

public final class GameEventReporter {
    @NotNull
    public static final GameEventReporter INSTANCE = new GameEventReporter();
    /**
     * These constants hold the same keys that the payload builders below write as literals; the
     * builders do not read these fields.
     */
    @NotNull
    public static final String EVENT_NAME_KEY = "event_name";
    @NotNull
    public static final String PACKAGE_NAME_KEY = "package_name";

    private GameEventReporter() {
    }

    @JvmStatic
    public static final void reportLaunch(@NotNull String gamePackageName, @NotNull String gameId, @Nullable String gameName, @NotNull String entrance, boolean isFirst) {
        Intrinsics.checkNotNullParameter(gamePackageName, "gamePackageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        EventTracker.get().track(EventJson.build(new Function1() {
            // Untyped bridge required by Function1: casts the argument to JsonFields, fills it
            // through the typed overload and returns Unit.
            public Object invoke(Object obj) {
                this.invoke(((JsonFields)obj));
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonFields json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("event_name", "HaloFunLaunch");
                json.put("package_name", gamePackageName);
                json.put("game_id", gameId);
                // gameName is the only nullable argument of reportLaunch and is passed to put
                // without a check.
                json.put("game_name", gameName);
                json.put("entrance", entrance);
                json.put("is_first", isFirst);
            }
        }));
    }

    @JvmStatic
    public static final void reportEvent(@NotNull Context ignore, @NotNull String eventName, @NotNull String... kv) {
        Intrinsics.checkNotNullParameter(ignore, "ignore");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(kv, "kv");
        // Read once per call, before the payload is built; the callback captures this value.
        String currentPackage = AppInfoManager.get().getCurrentPackage();
        // With no current package nothing is tracked and the call returns silently, even when
        // eventName and kv are valid.
        if(currentPackage != null) {
            EventTracker.get().track(EventJson.build(new Function1() {
                public Object invoke(Object obj) {
                    this.invoke(((JsonFields)obj));
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull JsonFields json) {
                    Intrinsics.checkNotNullParameter(json, "$this$json");
                    json.put("event_name", eventName);
                    json.put("package_name", currentPackage);
                    // An empty kv leaves just the two fixed fields; the loop below would add
                    // nothing either.
                    if(kv.length == 0) {
                        return;
                    }

                    // kv alternates keys and values; pairs with an empty part are skipped.
                    int v0 = 0;
                    // Each odd index supplies a value, paired with the key at the index before it.
                    // Example: {"level","3","mode","","extra"} puts level=3, skips mode because
                    // its value is empty, and ignores the trailing key extra, which has no
                    // partner.
                    for(int v1 = kv.length; v0 < v1; ++v0) {
                        if((v0 % 2) != 0) {
                            String key = kv[v0 - 1];
                            String value = kv[v0];
                            if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                json.put(key, value);
                            }
                        }
                    }
                }
            }));
        }
    }

    @JvmStatic
    public static final void reportGameProgress(@NotNull String gameName, @NotNull String gameId, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        EventTracker.get().track(EventJson.build(new Function1() {
            public Object invoke(Object obj) {
                this.invoke(((JsonFields)obj));
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonFields json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("event_name", "VaProgressBgean");
                json.put("package_name", packageName);
                json.put("game_id", gameId);
                json.put("game_name", gameName);
            }
        }));
    }

    @JvmStatic
    public static final void reportGameCompletion(@NotNull String gameName, @NotNull String gameId, long duration, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        EventTracker.get().track(EventJson.build(new Function1() {
            public Object invoke(Object obj) {
                this.invoke(((JsonFields)obj));
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonFields json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                // Same fields as reportGameProgress plus duration, stored as the given long
                // without conversion.
                json.put("event_name", "VaProgressComplete");
                json.put("package_name", packageName);
                json.put("game_id", gameId);
                json.put("game_name", gameName);
                json.put("duration", duration);
            }
        }));
    }
}
