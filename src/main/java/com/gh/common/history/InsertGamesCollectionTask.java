/*
 * Saves one game-collection history row as a deferred no-argument task.
 * HistoryHelper.insertGamesCollectionEntity converts a collection detail, with at most three
 * preview games, and posts this task through ThreadUtils.postTask. invoke calls run, which writes
 * the captured entity and returns Unit.
 */
package com.gh.common.history;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertGamesCollectionEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertGamesCollectionEntity$1\n*L\n29#1:251,7\n*E\n")
public final class InsertGamesCollectionTask extends Lambda implements Function0 {
    /**
     * The entity is built before the task, so its orderTag reflects the conversion time.
     */
    public final GamesCollectionEntity $gamesCollectionEntity;

    public InsertGamesCollectionTask(GamesCollectionEntity gamesCollectionEntity) {
        super(0);
        this.$gamesCollectionEntity = gamesCollectionEntity;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        GamesCollectionEntity gamesCollectionEntity = this.$gamesCollectionEntity;
        try {
            // Writes through replace on the same DAO that deleteGamesCollectionEntity deletes
            // from. Errors, including a failure to open the database, are caught and ignored.
            HistoryDatabase.Companion.getInstance().getGamesCollectionDao().replace(gamesCollectionEntity);
        } catch (Throwable ignored) {
        }
    }
}
