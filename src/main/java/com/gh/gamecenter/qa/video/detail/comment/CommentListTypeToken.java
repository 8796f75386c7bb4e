/*
 * Captures the generic type List<? extends CommentEntity> so Gson can deserialize comment arrays
 * at runtime.
 */
package com.gh.gamecenter.qa.video.detail.comment;

import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CommentListTypeToken extends TypeToken<List<? extends CommentEntity>> {
}
