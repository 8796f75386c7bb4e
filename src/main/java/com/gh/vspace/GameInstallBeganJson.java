/*
 * A builder lambda that writes the game name from the captured download entity and the given game
 * id into a JSON object. InstallGameAction passes it to JsonBuilder.build for the GameInstallBegan
 * tracking event.
 */
package com.gh.vspace;

import org.jetbrains.annotations.NotNull;

import com.gh.download.DownloadEntity;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameInstallBeganJson extends Lambda implements Function1 {
    public final DownloadEntity $downloadEntity;
    public final String $gameId;

    /**
     * The generic entry point casts its argument to JsonObjectBuilder and returns Unit, so any
     * other argument type fails with ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder $this$json) {
        Intrinsics.checkNotNullParameter($this$json, "$this$json");
        $this$json.put("game_name", this.$downloadEntity.getName());
        $this$json.put("game_id", this.$gameId);
    }

    public GameInstallBeganJson(DownloadEntity downloadEntity, String gameId) {
        super(1);
        this.$downloadEntity = downloadEntity;
        this.$gameId = gameId;
    }
}
