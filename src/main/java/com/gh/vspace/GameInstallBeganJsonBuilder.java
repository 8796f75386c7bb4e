/*
 * Fills a JsonBuilder with the download's game name and the given game id for the GameInstallBegan
 * log entry that InstallVaAction writes.
 */
package com.gh.vspace;

import json.JsonBuilder;

import model.DownloadEntity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameInstallBeganJsonBuilder extends Lambda implements Function1 {
    public final DownloadEntity downloadEntity;
    public final String gameId;

    public GameInstallBeganJsonBuilder(DownloadEntity downloadEntity, String gameId) {
        super(1);
        this.downloadEntity = downloadEntity;
        this.gameId = gameId;
    }

    /**
     * The untyped entry point casts its argument to JsonBuilder, so any other type fails with a
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((JsonBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonBuilder json) {
        // Rejects a null builder before any key is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("game_name", downloadEntity.getName());
        json.put("game_id", gameId);
    }
}
