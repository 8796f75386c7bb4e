/*
 * Callback that validateAndAccelerate gives to the validator chain. In onDone it opens
 * StartingAcceleratorDialogFragment with the zone chosen at tap time, the game, and whether the
 * game has several zones.
 */
package account.dao;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.accelerator.dialog.StartingAcceleratorDialogFragment;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorValidator;

public final class ZoneValidatedCallback implements AcceleratorValidator.Callback {

    /**
     * Can be null when the stored account info has no zone.
     */
    public final AcctGameInfo.ZoneInfo info;
    public final GameEntity entity;
    public final AcceleratorSection section;

    public ZoneValidatedCallback(AcctGameInfo.ZoneInfo i, GameEntity e, AcceleratorSection s) {
        this.info = i;
        this.entity = e;
        this.section = s;
    }

    @Override
    public void onDone(@NotNull Context context) {
        // hasMultipleZones is read when onDone runs, not when the callback is built.
        StartingAcceleratorDialogFragment.Companion.show(
                context, info, entity, true, section.hasMultipleZones(), "游戏详情页");
    }
}
