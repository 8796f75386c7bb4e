/*
 * Shows a paged list of a rating comment's edit history. createIntent stores the game and comment
 * ids as extras, and onCreate copies them into fields. fetchFlowable then requests each page with
 * those ids. ListActivity drives the paging and binds results through one cached
 * CommentLogsAdapter.
 */
package com.gh.gamecenter.gamedetail.rating.logs

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.comment.logs.CommentLogsAdapter
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.view.VerticalItemDecoration

import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListActivity
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.databinding.ActivityGameCommentLogsBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp

import io.reactivex.Single

class CommentLogsActivity : ListActivity<RatingComment, NormalListViewModel<RatingComment>>() {

    private lateinit var mBinding: ActivityGameCommentLogsBinding
    private var logAdapter: CommentLogsAdapter? = null
    private lateinit var mGameId: String
    private lateinit var mCommentId: String

    override fun getBusinessIds(): Pair<String, String> {
        // Uses the extras only when both ids are present; otherwise it defers to the base class
        // and asserts its result is non-null, throwing if it is null.
        return if (intent.getStringExtra(KEY_GAME_ID) != null && intent.getStringExtra(KEY_COMMENT_ID) != null) {
            Pair(intent.getStringExtra(KEY_GAME_ID).orEmpty(), intent.getStringExtra(KEY_COMMENT_ID).orEmpty())
        } else {
            super.getBusinessIds()!!
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Builds a new instance on each call so refreshThemeMode can swap in one drawn with
        // current colors.
        return VerticalItemDecoration(this, 8f, false)
    }


    override fun refreshThemeMode() {
        super.refreshThemeMode()
        mBinding.root.setBackgroundColorRes(R.color.ui_background)
        recyclerView?.let {
            // Drop cached views and decorations so they are redrawn with the new theme colors
            it.recycledViewPool.clear()
            it.adapter?.notifyItemRangeChanged(0, it.adapter?.itemCount ?: 0)
            // Only the first decoration is replaced, and only if one exists, so spacing is never
            // doubled.
            if (it.itemDecorationCount > 0) {
                it.removeItemDecorationAt(0)
                it.addItemDecoration(createItemDecoration())
            }
        }
    }

    override fun fetchFlowable(page: Int): Single<List<RatingComment>> {
        // Passes the page number through unchanged; both ids come from onCreate.
        return RetrofitManager.getInstance().api.getCommentUpdateLogs(mGameId, mCommentId, page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing extras become empty strings. They are assigned before super.onCreate, so these
        // lateinit fields are already set if the base class loads a page there.
        mGameId = intent.getStringExtra(KEY_GAME_ID) ?: ""
        mCommentId = intent.getStringExtra(KEY_COMMENT_ID) ?: ""
        super.onCreate(savedInstanceState)
        // Binds to mContentView only after super.onCreate has run.
        mBinding = ActivityGameCommentLogsBinding.bind(mContentView)
        setSubtitle("评论修改历史")
        // The view may be absent, hence the safe calls; assigning flags leaves strike-through as
        // the only paint flag.
        findViewById<TextView?>(R.id.delete)?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun getAdapter(): CommentLogsAdapter {
        // Created once and reused on later calls, so the list keeps one adapter bound to the same
        // view model.
        if (logAdapter == null) {
            logAdapter = CommentLogsAdapter(this, viewModel)
        }
        return logAdapter!!
    }

    override fun getLayoutResId() = R.layout.activity_game_comment_logs

    /**
     * The cast is unchecked because the generic item type is erased at runtime.
     */
    override fun createViewModel() = ViewModelProvider(this, NormalListViewModel.Factory(HaloApp.getInstance().application, this)).get(NormalListViewModel::class.java) as NormalListViewModel<RatingComment>

    companion object {
        private const val KEY_GAME_ID = "game_id"
        private const val KEY_COMMENT_ID = "commentId"

        fun createIntent(context: Context, gameId: String, commentId: String): Intent {
            // Uses the same keys that onCreate and getBusinessIds read back.
            val intent = Intent(context, CommentLogsActivity::class.java)
            intent.putExtra(KEY_GAME_ID, gameId)
            intent.putExtra(KEY_COMMENT_ID, commentId)
            return intent
        }
    }
}
