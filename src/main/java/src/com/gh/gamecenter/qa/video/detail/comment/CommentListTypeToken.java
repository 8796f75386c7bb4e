package com.gh.gamecenter.qa.video.detail.comment;

import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.List;

import token.JsonTypeToken;

/**
 * Carries the generic List type so that Gson builds CommentEntity elements.
 */
public final class CommentListTypeToken extends JsonTypeToken<List<? extends CommentEntity>> {
}
