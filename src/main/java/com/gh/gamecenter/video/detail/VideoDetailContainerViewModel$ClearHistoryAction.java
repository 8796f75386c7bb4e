/*
 * Deletes every stored video history entry when invoked; because it holds no state, the single
 * shared INSTANCE serves all callers.
 */
package com.gh.gamecenter.video.detail;

import com.gh.common.history.HistoryDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoDetailContainerViewModel$ClearHistoryAction extends Lambda<Unit> implements Function0<Unit> {
    public static final VideoDetailContainerViewModel$ClearHistoryAction INSTANCE = new VideoDetailContainerViewModel$ClearHistoryAction();

    public final void invokeAction() {
        // Nothing catches exceptions here, so a database failure reaches whoever invokes this
        // action.
        HistoryDatabase.Companion.getInstance().videoHistoryDao().deleteAllVideos();
    }

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public VideoDetailContainerViewModel$ClearHistoryAction() {
        super(0);
    }
}
