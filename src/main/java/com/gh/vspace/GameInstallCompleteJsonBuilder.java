package com.gh.vspace;

import json.JsonBuilder;

import model.DownloadEntity;

import t40.l_2;

import u30.m2_2;

import u40.l0_2;
import u40.n0_2;

/**
 * Fills the install-complete log entry. install_time is timeCost as a string; InstallVaAction
 * passes whole seconds, for example 4500 ms gives "4".
 */
public final class GameInstallCompleteJsonBuilder extends n0_2 implements l_2 {
    public final DownloadEntity downloadEntity;
    public final String gameId;
    public final long timeCost;

    public GameInstallCompleteJsonBuilder(DownloadEntity downloadEntity, String gameId, long timeCost) {
        super(1);
        this.downloadEntity = downloadEntity;
        this.gameId = gameId;
        this.timeCost = timeCost;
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
        json.put("install_time", String.valueOf(timeCost));
    }
}
