package app.article.detail

import android.content.Context
import app.article.detail2.BaseCommentAdapter
import app.article.detail2.BaseCommentViewModel

/**
 * The comment list under an article (ArticleDetailCommentFragment): the rows, footer and comment
 * actions of BaseCommentAdapter over the article's DetailPayload items.
 */
class ArticleDetailCommentAdapter(
    context: Context,
    viewModel: BaseCommentViewModel,
    type: BaseCommentAdapter.CommentType,
    entrance: String
) : BaseCommentAdapter(context, viewModel, type, entrance)
