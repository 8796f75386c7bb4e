package com.gh.gamecenter.qa.comment;

import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.List;

/**
 * Its g() result is the target type in VideoCommentsParser.
 */
public final class VideoCommentsType extends lu.a_2<List<? extends CommentEntity>> {
}
