package com.gh.gamecenter.qa.comment;

import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.List;

/**
 * Its g() result is the target type in ArticleCommentsParser.
 */
public final class ArticleCommentsType extends lu.a_2<List<? extends CommentEntity>> {
}
