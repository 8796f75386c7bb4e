package com.gh.vspace;

import json.JsonBuilder;

import model.DownloadEntity;

import t40.l_2;

import u30.m2_2;

import u40.l0_2;
import u40.n0_2;

/**
 * Fills the install-began log entry with the game name and id. The untyped invoke casts its
 * argument and forwards.
 */
public final class GameInstallBeganJsonBuilder extends n0_2 implements l_2 {
    public final DownloadEntity downloadEntity;
    public final String gameId;

    public GameInstallBeganJsonBuilder(DownloadEntity downloadEntity, String gameId) {
        super(1);
        this.downloadEntity = downloadEntity;
        this.gameId = gameId;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonBuilder) obj);
        return m2_2.a;
    }

    public final void invoke(@oc0.l_2 JsonBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("game_name", downloadEntity.getName());
        json.put("game_id", gameId);
    }
}
