/*
 * Gives community answer and article rows a common way to show and change their like state.
 * bindItem, reached through bindArticleItem or bindCommon, fills the like icon and the like and
 * comment counts, and subclasses may override it to bind the rest of the card. voteUp and
 * cancelVote choose the answer or article endpoint from the entity's type. On a successful
 * response they update the entity's liked flag and redraw the like row. The views are looked up by
 * id on each call rather than cached, so the layout of every subclass must hold the ids that the
 * non-null getters use.
 */
package com.gh.gamecenter.qa.answer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.view.CheckableImageView
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.VoteEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.feature.entity.CommunityItemData
import com.gh.gamecenter.feature.view.GameIconView
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import helper.AnalyticsTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * Shared base of the community answer/article cards: the footer (comment count, invite, like)
 * and the forum label, found by id in the item layout, plus the like and follow requests.
 */
abstract class BaseAnswerOrArticleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the entrance once saveEntrance runs, and is null until then.
     */
    var savedEntrance: String? = null

    /**
     * Subclasses receive path and position; the base version binds only the like row.
     */
    open fun bindItem(entity: CommunityItemData, entrance: String, path: String?, position: Int?) {
        bindLikeView(entity)
    }

    fun bindArticleItem(article: ArticleEntity, entrance: String, position: Int) {
        // Articles are bound with no path.
        bindItem(article, entrance, null, position)
    }

    /**
     * The row that opens the content when tapped.
     */
    val clickableView: View
        get() = itemView

    /**
     * The parts every content row shares (like and comment counts), for an item of a personal
     * history list; the entrance is kept for the later clicks.
     */
    fun bindCommon(entity: CommunityItemData, entrance: String) {
        saveEntrance(entrance)
        // The entrance is saved before binding, so an overriding bindItem can already read
        // savedEntrance.
        bindItem(entity, entrance, null, null)
    }

    fun getCommentCountView(): TextView = itemView.findViewById(R.id.comment_count)

    fun getInviteAnswerView(): TextView = itemView.findViewById(R.id.inviteAnswer)

    fun getLikeContainer(): View = itemView.findViewById(R.id.vote_count_container)

    fun getLikeView(): CheckableImageView = itemView.findViewById(R.id.vote_icon)

    fun getLikeCountView(): TextView = itemView.findViewById(R.id.vote_count)

    fun getForumNameView(): TextView = itemView.findViewById(R.id.forumNameTv)

    /**
     * The forum icon and container getters are nullable and return null in layouts without those
     * ids; the other getters return non-null types, so their ids must be present.
     */
    fun getForumIconView(): GameIconView? = itemView.findViewById(R.id.forum_icon_view)

    fun getForumContainer(): View? = itemView.findViewById(R.id.forum_container)

    fun bindLikeView(entity: CommunityItemData) {
        getLikeView().setChecked(entity.me.isVoted)
        // The vote and comment counts are shown as plain integers, without NumberFormatter.
        getLikeCountView().text = entity.count.vote.toString()
        getCommentCountView().text = entity.count.comment.toString()
    }

    fun logEntrance(entrance: String) {
        AnalyticsTracker.logEntranceClick(entrance, null)
    }

    fun saveEntrance(entrance: String) {
        savedEntrance = entrance
    }

    /**
     * Only the content statuses "pending" and "fail" disable liking; null or any other status
     * leaves it enabled.
     */
    fun isLikeDisabled(contentStatus: String?): Boolean = contentStatus == "pending" || contentStatus == "fail"

    /**
     * For example, ("on", "pending") gives true because liking is disabled, and ("off", null)
     * gives true because comments are off.
     */
    fun isCommentDisabled(commentStatus: String?, contentStatus: String?): Boolean =
        commentStatus == "off" || isLikeDisabled(contentStatus)

    fun voteUp(entity: CommunityItemData) {
        vote(entity, true)
    }

    fun cancelVote(entity: CommunityItemData) {
        vote(entity, false)
    }

    private fun vote(entity: CommunityItemData, up: Boolean) {
        val api = RetrofitManager.getInstance().api
        // Every type other than "answer" goes to the article endpoints, so the entity's type alone
        // picks the request.
        val request = when (entity.type) {
            "answer" -> if (up) api.voteAnswer(entity.id) else api.unvoteAnswer(entity.id)
            else -> if (up) api.voteArticle(entity.id) else api.unvoteArticle(entity.id)
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<VoteEntity>() {
                override fun onResponse(response: VoteEntity?) {
                    // The entity is updated and the like row redrawn only in onResponse, after the
                    // server has accepted the vote, not before the request is sent.
                    entity.setLiked(up)
                    bindLikeView(entity)
                }
            })
    }

    fun followUser(entity: AnswerEntity, onSuccess: () -> Unit) {
        // Follows the answer's author; onSuccess runs on the main thread after a successful
        // response and is not called otherwise.
        RetrofitManager.getInstance().api.followUser(entity.user.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<ResponseBody>() {
                override fun onResponse(response: ResponseBody?) {
                    onSuccess()
                }
            })
    }
}
