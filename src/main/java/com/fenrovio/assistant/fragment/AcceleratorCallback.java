package com.fenrovio.assistant.fragment;

import android.content.Context;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorValidator;
import app.accelerator.dialog.StartingAcceleratorDialogFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Once the accelerator checks pass for a game started from the web page's assets ("我的资产"),
 * this opens the starting dialog for the chosen zone and game.
 */
public final class AcceleratorCallback implements AcceleratorValidator.Callback {

    public final AcctGameInfo.ZoneInfo zoneInfo;
    public final GameEntity game;
    public final boolean isShowHelpTips;

    public AcceleratorCallback(AcctGameInfo.ZoneInfo zoneInfo, GameEntity game, boolean isShowHelpTips) {
        this.zoneInfo = zoneInfo;
        this.game = game;
        this.isShowHelpTips = isShowHelpTips;
    }

    @Override
    public void onDone(@NotNull Context context) {
        StartingAcceleratorDialogFragment.show(context, zoneInfo, game, true, isShowHelpTips, "我的资产");
    }
}
