/*
 * getIntent puts each argument into an extra under its own fixed key, while the fallback intent
 * names the fragment by its class name string and carries none of those extras.
 */
package com.gh.gamecenter.gamecollection.detail

import android.content.Context
import android.content.Intent
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.exposure.ExposureSource

/**
 * The game collection detail page: shows GameCollectionDetailFragment, whose arguments are this
 * intent's extras (game_collection_id, is_from_square, scroll_to_comment_area, top_comment_id,
 * exposure_source_list, entrance, path).
 */
class GameCollectionDetailActivity : ToolBarActivity() {

    /**
     * Only the fragment name is set, so the fragment opens without game_collection_id or any other
     * extra that getIntent adds.
     */
    override fun getFallbackIntent(): Intent =
        Intent(this, GameCollectionDetailActivity::class.java)
            .putExtra(ToolBarActivity.NORMAL_FRAGMENT_NAME_KEY, FRAGMENT_NAME)

    companion object {
        private const val FRAGMENT_NAME = "com.gh.gamecenter.gamecollection.detail.GameCollectionDetailFragment"

        // JvmOverloads gives Java callers overloads that drop trailing parameters in their
        // declared order, so a Java caller who wants to set path must also pass isFromSquare.
        @JvmStatic
        @JvmOverloads
        fun getIntent(
            context: Context,
            gameCollectionId: String,
            isFromSquare: Boolean = false,
            path: String = "",
            isScrollToComment: Boolean = false,
            isShowShareDialog: Boolean = false,
            exposureSourceList: ArrayList<ExposureSource>? = null,
            topCommentId: String = "",
            entrance: String = ""
        ): Intent = Intent(context, GameCollectionDetailActivity::class.java)
            .putExtra("game_collection_id", gameCollectionId)
            .putExtra("is_from_square", isFromSquare)
            .putExtra("path", path)
            .putExtra("scroll_to_comment_area", isScrollToComment)
            .putExtra("is_show_share_dialog", isShowShareDialog)
            .putParcelableArrayListExtra("exposure_source_list", exposureSourceList ?: arrayListOf())
            .putExtra("top_comment_id", topCommentId)
            .putExtra("entrance", entrance)
    }
}
