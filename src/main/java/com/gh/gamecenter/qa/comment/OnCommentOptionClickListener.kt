package com.gh.gamecenter.qa.comment

import com.gh.gamecenter.feature.entity.CommentEntity

/**
 * Gets the option picked in a comment's option menu (CommentHelper): option is the option's
 * title, which is also its action key.
 */
interface OnCommentOptionClickListener {
    fun onCommentOptionClick(entity: CommentEntity, option: String)
}
