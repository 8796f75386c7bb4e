/*
 * Fills a plugin_install_pop_click event with the game name, id, platform and clicked button name,
 * then appends the common parameters. EventTracker.reportPluginInstallClick creates one per call.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PluginInstallClickBuilder extends Lambda implements Function1 {
    public final String $buttonName;

    public final String $gameId;

    public final String $gameName;

    public final String $platform;

    @Override
    public Object invoke(Object arg) {
        invoke((JsonObjectBuilder) arg);
        // Returns Unit so the untyped Function1 entry has an object to return.
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "plugin_install_pop_click");
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("platform", $platform);
        jsonObjectBuilder.put("button_name", $buttonName);
        EventTracker.INSTANCE.getCommonParamsBuilder().invoke(jsonObjectBuilder);
    }

    /**
     * Order is name, id, platform, buttonName; all four are Strings, so a misordered call still
     * compiles and mislabels fields.
     */
    public PluginInstallClickBuilder(String $gameName, String $gameId, String $platform, String $buttonName) {
        super(1);
        this.$gameName = $gameName;
        this.$gameId = $gameId;
        this.$platform = $platform;
        this.$buttonName = $buttonName;
    }
}
