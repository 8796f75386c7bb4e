/*
 * Maps any Throwable to an empty ArticleEntity list. loadArticleDetail passes the shared INSTANCE
 * to onErrorReturn, so a failed related-content request still lets the zip with the article detail
 * complete.
 */
package app.article.detail;

import com.gh.gamecenter.feature.entity.ArticleEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class EmptyListOnError extends Lambda<List<ArticleEntity>> implements Function1<Throwable, List<ArticleEntity>> {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    public EmptyListOnError() {
        super(1);
    }

    @NotNull
    @Override
    public final List<ArticleEntity> invoke(@NotNull Throwable it) {
        return CollectionsKt.emptyList();
    }
}
