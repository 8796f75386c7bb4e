/*
 * Inserts one answer history row as a deferred no-argument task. HistoryHelper.insertAnswerEntity
 * converts an answer detail with toAnswerEntity and posts this task through ThreadUtils.postTask.
 * invoke then calls run, which passes the captured entity to the answer DAO's insert and returns
 * Unit.
 */
package com.gh.common.history;

import com.gh.gamecenter.feature.entity.AnswerEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertAnswerEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertAnswerEntity$1\n*L\n18#1:251,7\n*E\n")
public final class InsertAnswerTask extends Lambda implements Function0 {
    /**
     * The entity is built before posting, so its orderTag holds the conversion time, not the
     * insert time.
     */
    public final AnswerEntity $answerEntity;

    public InsertAnswerTask(AnswerEntity answerEntity) {
        super(0);
        this.$answerEntity = answerEntity;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        AnswerEntity answerEntity = this.$answerEntity;
        try {
            // Any failure, including opening the database, is dropped, and the caller is never
            // told.
            HistoryDatabase.Companion.getInstance().getAnswerDao().insert(answerEntity);
        } catch (Throwable ignored) {
        }
    }
}
