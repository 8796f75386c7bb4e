/*
 * Deletes the stream records held by the shared HistoryDatabase, as a stateless no-argument task.
 * HistoryHelper.deleteAttentionVideoRecord hands INSTANCE to ThreadUtils.postTask, and invoke runs
 * the deletion and returns Unit.
 */
package com.gh.common.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteAttentionVideoRecord$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$deleteAttentionVideoRecord$1\n*L\n148#1:251,7\n*E\n")
public final class DeleteAttentionVideoRecordTask extends Lambda implements Function0 {
    public static final DeleteAttentionVideoRecordTask INSTANCE = new DeleteAttentionVideoRecordTask();

    public DeleteAttentionVideoRecordTask() {
        // The 0 passed to Lambda is its arity, which matches the argument-free invoke of
        // Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        try {
            // The DAO comes from getHistoryGameDetailDao, which HistoryHelper also uses as a
            // VideoDao for single video deletes. Any Throwable, including a failure to open the
            // database, is swallowed, so a failed delete leaves the records in place and nothing
            // is reported.
            HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao().deleteStreamRecords();
        } catch (Throwable ignored) {
        }
    }
}
