/*
 * Opens the starting-accelerator dialog once AcceleratorValidator calls onValidated, for the
 * captured game and zone and with the source "搜索页". The zone, game and record flag are fixed at
 * construction. The flag is forwarded unchanged, next to a constant true argument. Any context
 * passed to onValidated is used to show the dialog; a null one throws.
 */
package com.gh.gamecenter.search;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorValidator;
import com.gh.gamecenter.gamedetail.accelerator.dialog.StartingAcceleratorDialogFragment;

import org.jetbrains.annotations.NotNull;

public final class StartAcceleratorCallback implements AcceleratorValidator.AcceleratorCallback {

    public final AcctGameInfo.ZoneInfo zoneInfo;
    public final GameEntity game;
    public final boolean isNeedRecord;

    public StartAcceleratorCallback(AcctGameInfo.ZoneInfo zoneInfo, GameEntity game, boolean isNeedRecord) {
        this.zoneInfo = zoneInfo;
        this.game = game;
        this.isNeedRecord = isNeedRecord;
    }

    @Override
    public void onValidated(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StartingAcceleratorDialogFragment.Companion.show(context, zoneInfo, game, true, isNeedRecord, "搜索页");
    }
}
