/*
 * Pairs a fixed label with comment text that EditCommentAdapter rewrites as the user types.
 */
package com.gh.gamecenter.gamedetail.rating.edit

data class CommentItemEntity(val label: String, var comment: String)
