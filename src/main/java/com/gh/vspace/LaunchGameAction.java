/*
 * Opens the loading screen for a downloaded game. It converts the download entity to a GameEntity,
 * resets VHelper's launching flag and message, then starts VSpaceLoadingActivity from the given
 * context. Any exception from these steps is shown as a toast, falling back to a fixed message
 * when the exception has no localized text.
 */
package com.gh.vspace;

import android.content.Context;

import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.download.DownloadEntity;

import app.utils.ToastUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchGameAction extends Lambda<Unit> implements Function0<Unit> {
    public final DownloadEntity $downloadEntity;
    public final Context $context;

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public LaunchGameAction(DownloadEntity downloadEntity, Context context) {
        super(0);
        this.$downloadEntity = downloadEntity;
        this.$context = context;
    }

    public final void execute() {
        VHelper vHelper = VHelper.INSTANCE;
        // The conversion sits outside the try, so an exception here bypasses the toast handler and
        // reaches the caller.
        GameEntity gameEntity = vHelper.convertToGameEntity(this.$downloadEntity);

        try {
            vHelper.getLaunchingLiveData().setValue(Boolean.FALSE);

            vHelper.getMessageLiveData().setValue("");

            Context context = this.$context;
            context.startActivity(VSpaceLoadingActivity.Companion.getIntent(context, gameEntity, true));
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            ToastUtils2.show(localizedMessage == null ? "启动游戏异常，请稍候再试" : localizedMessage);
        }
    }
}
