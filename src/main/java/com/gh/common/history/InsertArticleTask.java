/*
 * Stores one article history row as a deferred no-argument task. HistoryHelper.insertArticleEntity
 * converts an article detail with toArticleEntity and posts this task through
 * ThreadUtils.postTask. invoke delegates to run, which writes the captured entity and returns
 * Unit.
 */
package com.gh.common.history;

import com.gh.gamecenter.feature.entity.ArticleEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nHistoryHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertArticleEntity$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,250:1\n590#2,7:251\n*S KotlinDebug\n*F\n+ 1 HistoryHelper.kt\ncom/gh/common/history/HistoryHelper$insertArticleEntity$1\n*L\n23#1:251,7\n*E\n")
public final class InsertArticleTask extends Lambda implements Function0 {
    /**
     * The entity is already converted, with its brief cleaned and its type fixed, before the task
     * is created.
     */
    public final ArticleEntity $articleEntity;

    public InsertArticleTask(ArticleEntity articleEntity) {
        super(0);
        this.$articleEntity = articleEntity;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        ArticleEntity articleEntity = this.$articleEntity;
        try {
            // Calls insertOrReplace on the article DAO, whereas the answer and news tasks call
            // insert. Any Throwable is swallowed.
            HistoryDatabase.Companion.getInstance().getArticleDao().insertOrReplace(articleEntity);
        } catch (Throwable ignored) {
        }
    }
}
