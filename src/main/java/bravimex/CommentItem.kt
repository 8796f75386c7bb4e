package bravimex

import app.exposure.page.LegacyHomeItemData
import com.gh.gamecenter.entity.BravimexCommentEntity

/**
 * One row of the share-wall (bravimex) list: BravimexViewModel wraps each comment in one, and
 * ItemFactory makes the rows without a comment that the subject rows fill.
 */
data class CommentItem(var bravimex: BravimexCommentEntity? = null) : LegacyHomeItemData() {

    /** The comment's 1-based place in the list, as BravimexViewModel numbers the rows. */
    var position: Int = 0
}
