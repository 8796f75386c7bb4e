/*
 * Opens VSpaceLoadingActivity for a downloaded game. startGame() converts the download to a
 * GameEntity, resets VHelper's launching flag and message, then starts the activity with its third
 * argument true.
 */
package com.gh.vspace;

import android.content.Context;

import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.download.DownloadEntity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import toast.ToastUtils;

public final class StartGameAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final DownloadEntity downloadEntity;
    public final Context context;

    public StartGameAction(DownloadEntity downloadEntity, Context context) {
        super(0);
        this.downloadEntity = downloadEntity;
        this.context = context;
    }

    @Override
    public Unit invoke() {
        startGame();
        return Unit.INSTANCE;
    }

    public final void startGame() {
        VHelper vHelper = VHelper.INSTANCE;
        // Conversion runs outside the try, so its exceptions are not turned into a toast.
        GameEntity gameEntity = vHelper.convertToGameEntity(this.downloadEntity);
        try {
            // Both values are reset before the activity starts, so it begins with launching false
            // and an empty message.
            vHelper.getLaunchingLiveData().setValue(Boolean.FALSE);
            vHelper.getMessageLiveData().setValue("");
            context.startActivity(VSpaceLoadingActivity.Companion.getIntent(context, gameEntity, true));
        } catch (Exception e) {
            String message = e.getLocalizedMessage();
            // When the exception has no localized message, a fixed Chinese hint asking the user to
            // retry later is shown instead.
            if (message == null) {
                message = "启动游戏异常，请稍候再试";
            }
            ToastUtils.showToast(message);
        }
    }
}
