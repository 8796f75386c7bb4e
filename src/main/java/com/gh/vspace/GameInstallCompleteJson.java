/*
 * A builder lambda for the GameInstallComplete tracking event that writes the game name, game id
 * and install time into a JSON object. InstallGameAction creates it only after a successful
 * install, passing the elapsed whole seconds.
 */
package com.gh.vspace;

import org.jetbrains.annotations.NotNull;

import com.gh.download.DownloadEntity;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameInstallCompleteJson extends Lambda implements Function1 {
    public final DownloadEntity $downloadEntity;
    public final String $gameId;
    /**
     * Install duration in whole seconds, as measured by the caller.
     */
    public final long $timeCost;

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder $this$json) {
        Intrinsics.checkNotNullParameter($this$json, "$this$json");
        $this$json.put("game_name", this.$downloadEntity.getName());
        $this$json.put("game_id", this.$gameId);
        // The time is written as a decimal string, not a number; for example, 12 seconds becomes
        // "12".
        $this$json.put("install_time", String.valueOf(this.$timeCost));
    }

    public GameInstallCompleteJson(DownloadEntity downloadEntity, String gameId, long timeCost) {
        super(1);
        this.$downloadEntity = downloadEntity;
        this.$gameId = gameId;
        this.$timeCost = timeCost;
    }
}
