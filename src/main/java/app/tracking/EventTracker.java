/*
 * Turns app actions into analytics events. Each report method builds a JSONObject through
 * JsonBuilder with a Function1 that puts the event's own fields and then the shared common
 * parameters. The result goes to DalrerexUploader through sendLog. Every report method here ends
 * up with log store "event" and a false flag.
 */
package app.tracking;

import org.json.JSONObject;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import app.dalrerex.DalrerexUploader;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.JvmStatic;

public final class EventTracker {
    @NotNull
    public static final String DEFAULT_LOG_STORE = "event";
    @NotNull
    public static final EventTracker INSTANCE = new EventTracker();

    // Default-argument bridge: bit 2 means logStore was omitted, bit 4 means flag was omitted.
    public static void sendLog$default(EventTracker eventTracker, JSONObject jsonObject, String logStore, boolean flag, int mask, Object marker) {
        if ((mask & 2) != 0) {
            logStore = DEFAULT_LOG_STORE;
        }
        if ((mask & 4) != 0) {
            flag = false;
        }
        eventTracker.sendLog(jsonObject, logStore, flag);
    }

    @NotNull
    public final Function1<JsonObjectBuilder, Unit> getCommonParamsBuilder() {
        // Returns the shared singleton, so every builder appends the same common meta, and each
        // builder calls it after putting its own fields.
        return CommonParamsBuilder.INSTANCE;
    }

    public final void sendLog(@NotNull JSONObject jsonObject, @NotNull String logStore, boolean flag) {
        // Passes the JSON, the log store and the flag through unchanged; this class does no
        // filtering or batching.
        DalrerexUploader.submitJsonObjectFlat$default(jsonObject, logStore, flag, false, 8, null);
    }

    public final void reportStoragePermissionShow() {
        // The show event carries no per-call values, so the singleton builder is reused instead of
        // creating an instance per call.
        sendLog(JsonBuilder.build(StoragePermissionShowBuilder.INSTANCE), DEFAULT_LOG_STORE, false);
    }

    public final void reportStoragePermissionClick(@NotNull String action) {
        sendLog(JsonBuilder.build(new StoragePermissionClickBuilder(action)), DEFAULT_LOG_STORE, false);
    }

    public final void reportNightModeSwitch(final boolean isAutoSwitch, final boolean isNightMode) {
        sendLog(JsonBuilder.build(new NightModeSwitchBuilder(isAutoSwitch, isNightMode)), DEFAULT_LOG_STORE, false);
    }

    public final void reportGameInstall(@NotNull String gameId, @NotNull String gameName, @NotNull String trigger) {
        // GameInstallBuilder takes the name before the id, the reverse of this method's
        // parameters, so the arguments are reordered here; the install-complete, uninstall and
        // plugin calls below follow the same pattern.
        sendLog(JsonBuilder.build(new GameInstallBuilder(gameName, gameId, trigger)), DEFAULT_LOG_STORE, false);
    }

    public final void reportGameInstallComplete(@NotNull String gameId, @NotNull String gameName) {
        sendLog(JsonBuilder.build(new GameInstallCompleteBuilder(gameName, gameId)), DEFAULT_LOG_STORE, false);
    }

    public final void reportGameUninstallComplete(@NotNull String gameId, @NotNull String gameName) {
        sendLog(JsonBuilder.build(new GameUninstallCompleteBuilder(gameName, gameId)), DEFAULT_LOG_STORE, false);
    }

    public final void reportPluginInstallShow(@NotNull String gameId, @NotNull String gameName, @NotNull String platform) {
        sendLog(JsonBuilder.build(new PluginInstallShowBuilder(gameName, gameId, platform)), DEFAULT_LOG_STORE, false);
    }

    public final void reportPluginInstallClick(@NotNull String gameId, @NotNull String gameName, @NotNull String platform, @NotNull String buttonName) {
        sendLog(JsonBuilder.build(new PluginInstallClickBuilder(gameName, gameId, platform, buttonName)), DEFAULT_LOG_STORE, false);
    }

    @JvmStatic
    public static final void reportNightModeSwitchOs(boolean isOn) {
        // Local class that captures isOn, fills the OS night-mode event and appends the common
        // parameters, like the standalone builders.
        final class NightModeOsSwitchBuilder extends Lambda implements Function1 {
            public final boolean $isOn;

            @Override
            public Object invoke(Object arg) {
                invoke((JsonObjectBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("event", "halo_self_night_mode_os_switch");
                jsonObjectBuilder.put("is_on", $isOn);
                EventTracker.INSTANCE.getCommonParamsBuilder().invoke(jsonObjectBuilder);
            }

            NightModeOsSwitchBuilder(boolean $isOn) {
                super(1);
                this.$isOn = $isOn;
            }
        }

        JSONObject jsonObject = JsonBuilder.build(new NightModeOsSwitchBuilder(isOn));
        // Mask 6 sets bits 2 and 4, so sendLog$default replaces the null logStore with "event" and
        // keeps flag false, matching the other report methods.
        sendLog$default(INSTANCE, jsonObject, (String) null, false, 6, (Object) null);
    }
}
