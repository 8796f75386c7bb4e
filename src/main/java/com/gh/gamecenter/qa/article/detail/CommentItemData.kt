package com.gh.gamecenter.qa.article.detail

import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.entity.ArticleDetailEntity

/**
 * One row of the older article comment lists (BaseArticleDetailCommentAdapter): the first
 * non-null part decides what the row shows, as the adapter's getItemViewType reads them.
 */
data class CommentItemData(
    var articleDetail: ArticleDetailEntity? = null,
    var commentFilter: Boolean? = null,
    var parentComment: CommentEntity? = null,
    var comment: CommentEntity? = null,
    var replyComment: CommentEntity? = null,
    var errorConnection: Boolean? = null,
    var errorEmpty: Boolean? = null,
    var noMore: Boolean? = null,
    var forceRefresh: Any? = null
)
