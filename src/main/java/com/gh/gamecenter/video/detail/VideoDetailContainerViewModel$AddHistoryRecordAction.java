/*
 * Saves one video entry to the local video history database when this no-argument function is
 * invoked, and then returns Unit.
 */
package com.gh.gamecenter.video.detail;

import com.gh.common.history.HistoryDatabase;
import com.gh.gamecenter.entity.MyVideoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoDetailContainerViewModel$AddHistoryRecordAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyVideoEntity $videoHistory;

    public final void invokeAction() {
        MyVideoEntity entity = $videoHistory;
        // Any Throwable is caught and dropped, including errors from getting the database or from
        // the insert, so the caller never sees a failure.
        try {
            HistoryDatabase.Companion.getInstance().videoHistoryDao().addVideo(entity);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public VideoDetailContainerViewModel$AddHistoryRecordAction(MyVideoEntity myVideoEntity) {
        super(0);
        $videoHistory = myVideoEntity;
    }
}
