/*
 * Keeps the full generic type, a List of CommentEntity, at runtime so Gson can parse comment
 * arrays into it.
 */
package com.gh.gamecenter.qa.article.detail;

import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CommentListTypeToken
        extends TypeToken<List<? extends CommentEntity>> {
}
