package com.gh.gamecenter.qa.article.detail;

import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.List;

import reflect.JsonTypeToken;

/**
 * Captures the generic List<CommentEntity> type so Gson can turn the comment array into
 * CommentEntity elements.
 */
public final class CommentListTypeToken
        extends JsonTypeToken<List<? extends CommentEntity>> {
}
