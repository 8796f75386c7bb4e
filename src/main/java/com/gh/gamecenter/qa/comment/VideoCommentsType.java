/*
 * Gson type token that keeps the List<CommentEntity> generics for VideoCommentsParser.
 */
package com.gh.gamecenter.qa.comment;

import com.gh.gamecenter.feature.entity.CommentEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VideoCommentsType extends TypeToken<List<? extends CommentEntity>> {
}
