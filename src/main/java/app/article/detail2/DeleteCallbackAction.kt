/*
 * Runs the optional delete callback with the stored comment; a null callback makes invoking do
 * nothing.
 */
package app.article.detail2

import com.gh.gamecenter.feature.entity.CommentEntity

class DeleteCallbackAction(
    private val deleteCallBack: ((CommentEntity) -> Unit)?,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        deleteCallBack?.invoke(comment)
    }
}
