/*
 * Kotlin no-argument function object that opens the accelerator zone dialog for one search result
 * game. Calling invoke runs showZoneDialog, which reads the zone id from the last accelerated game
 * if there is one. It passes that id, the game's service areas and the game itself to
 * AcceleratorZoneDialogFragment.show, with the fixed source label "搜索页". The three values are
 * captured at construction and read on each call.
 */
package com.gh.gamecenter.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.accelerator.dialog.AcceleratorZoneDialogFragment;

public final class SearchGameResultAdapter$SearchGameResultHelper$AcceleratorZoneAction extends Lambda implements Function0 {
    public final Context $context;
    /**
     * May be null. When it or its zone info is null, the dialog gets a null zone id instead of a
     * preselected zone.
     */
    public final AcctGameInfo $lastAcctGame;
    public final GameEntity $gameEntity;

    public SearchGameResultAdapter$SearchGameResultHelper$AcceleratorZoneAction(Context context, AcctGameInfo acctGameInfo, GameEntity gameEntity) {
        super(0);
        this.$context = context;
        this.$lastAcctGame = acctGameInfo;
        this.$gameEntity = gameEntity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        showZoneDialog();
        return Unit.INSTANCE;
    }

    public final void showZoneDialog() {
        Context context = this.$context;
        // Fails fast with an exception if the captured context is null, before any dialog work
        // starts.
        Intrinsics.checkNotNullExpressionValue(context, "$context");
        AcctGameInfo acctGameInfo = this.$lastAcctGame;
        AcctGameInfo.ZoneInfo zoneInfo;
        Integer zoneId;
        if (acctGameInfo != null && (zoneInfo = acctGameInfo.getZoneInfo()) != null) {
            zoneId = zoneInfo.getId();
        } else {
            zoneId = null;
        }
        // Example: a last game whose zone info has id 3 passes 3, and no last game passes null.
        // The service areas go through ExtensionsKt.toArrayList before being handed over.
        AcceleratorZoneDialogFragment.show(context, zoneId, ExtensionsKt.toArrayList(this.$gameEntity.getServiceArea()), this.$gameEntity, "搜索页");
    }
}
