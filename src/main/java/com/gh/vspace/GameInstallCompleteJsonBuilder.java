/*
 * Fills a JsonBuilder with the game name, game id and install duration for the GameInstallComplete
 * log entry that InstallVaAction writes.
 */
package com.gh.vspace;

import json.JsonBuilder;

import model.DownloadEntity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameInstallCompleteJsonBuilder extends Lambda implements Function1 {
    public final DownloadEntity downloadEntity;
    public final String gameId;
    public final long timeCost;

    public GameInstallCompleteJsonBuilder(DownloadEntity downloadEntity, String gameId, long timeCost) {
        super(1);
        this.downloadEntity = downloadEntity;
        this.gameId = gameId;
        this.timeCost = timeCost;
    }

    /**
     * Casts its argument to JsonBuilder; any other type fails with a ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((JsonBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("game_name", downloadEntity.getName());
        json.put("game_id", gameId);
        // timeCost is written as its decimal string, so 12 becomes "12"; InstallVaAction passes
        // whole seconds.
        json.put("install_time", String.valueOf(timeCost));
    }
}
