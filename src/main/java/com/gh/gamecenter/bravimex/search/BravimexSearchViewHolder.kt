/*
 * Binds one search result and reacts to taps on it. A game that isCommentable gets a bold yellow
 * name, otherwise a plain black one, and the same flag flips the add icon and hint in opposite
 * directions. Tapping a commentable game asks RatingHelper for its rating status through a weakly
 * referenced GameDetailCallback, which then opens the game detail at its comments or the rating
 * editor. Other games only get a toast.
 */
package com.gh.gamecenter.bravimex.search

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callback.ResultCallback
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.showRegulationTestDialogIfNeeded
import com.gh.gamecenter.databinding.BravimexSearchItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.rating.edit.RatingEditActivity
import com.fenrovio.assistant.HaloApp
import helper.RatingHelper
import java.lang.ref.WeakReference
import keyboard.KeyboardUtils
import toast.ToastUtils

class BravimexSearchViewHolder(var binding: BravimexSearchItemBinding, val mViewModel: BravimexSearchViewModel) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the newest pending check is kept, since each tap on a commentable game replaces this
     * value.
     */
    private var pendingRatingCheck: GameDetailCallback? = null

    fun bind(gameEntity: GameEntity, entrance: String) {
        binding.gameIcon.displayGameIcon(gameEntity)
        binding.gameNameTv.text = gameEntity.getName()
        binding.addIv.setViewGoneOrVisible(!gameEntity.isCommentable())
        binding.hintTv.setViewGoneOrVisible(gameEntity.isCommentable())
        // Both branches set colour and typeface because holders are reused, so a row that was bold
        // yellow must be reset for a non-commentable game.
        if (gameEntity.isCommentable()) {
            binding.gameNameTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.ui_yellow_v2))
            binding.gameNameTv.setTypeface(binding.gameNameTv.typeface, Typeface.BOLD)
        } else {
            binding.gameNameTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            binding.gameNameTv.setTypeface(Typeface.create(binding.gameNameTv.typeface, Typeface.NORMAL))
        }

        binding.root.setOnClickListener {
            // The context is cast to Activity because the callback later starts and finishes it.
            val activity = binding.root.context as Activity
            // The keyboard is hidden before either branch runs, so it also closes when only a
            // toast follows.
            KeyboardUtils.hideKeyboard(binding.root.context, binding.root.windowToken)
            if (gameEntity.isCommentable()) {
                val callback = GameDetailCallback(this, gameEntity, it, entrance, activity)
                // The holder keeps the callback reachable while only a WeakReference is handed on.
                pendingRatingCheck = callback
                RatingHelper.checkRatingStatus(gameEntity.getId(), WeakReference(callback))
            } else {
                ToastUtils.showToast(HaloApp.getInstance().getApplication(), "该游戏暂不支持发表评论哦")
            }
        }
    }

    // 根据检查结果打开游戏详情或进入评论编辑
    class GameDetailCallback(private val holder: BravimexSearchViewHolder,
                             private val gameEntity: GameEntity,
                             private val view: View,
                             private val entrance: String,
                             private val activity: Activity) : ResultCallback {
        /**
         * The check result arrives as Any and is read as a Boolean: true goes to the game detail,
         * false to the rating flow.
         */
        override fun onCallback(data: Any) {
            onResult(data as Boolean)
        }

        fun onResult(result: Boolean) {
            if (result) {
                GameDetailActivity.startGameDetailActivity(
                    holder.binding.root.context, gameEntity, "安利墙", scrollToComment = true)
            } else {
                view.context.showRegulationTestDialogIfNeeded {
                    val lastFeedback: String? = holder.mViewModel.getLastFeedback(gameEntity)

                    // The editor opens if the install check is ignored or a non-empty earlier
                    // feedback exists. For example, a game that is not ignored and has null
                    // feedback gets the install toast instead.
                    if (gameEntity.isInstallCheckIgnored() || (lastFeedback != null && lastFeedback.isNotEmpty())) {
                        ("选中游戏_" + gameEntity.getName()).also {
                        }
                        val intent = RatingEditActivity.createIntent(
                            holder.binding.root.context, entrance, gameEntity, 0f, lastFeedback, true)
                        activity.startActivity(intent)
                        // The search activity is finished after the editor starts, so back
                        // navigation skips it.
                        activity.finish()
                    } else {
                        ToastUtils.showToast(activity, "安装游戏后才能评论哦")
                    }
                }
            }
        }
    }
}
