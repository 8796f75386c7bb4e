/*
 * Binds one game row of a ranked list inside a collection content block: icon, name, up to three
 * style tags, a rank badge, row click and download button state. bindItem is the entry point; it
 * defers all view work to the row's message queue and then calls the private helpers for tags and
 * badge. The helpers restyle existing child views in place, so a recycled row has every property
 * they touch reset for the new position and game.
 */
package com.gh.gamecenter.game.rank

import com.gh.gamecenter.common.utils.ImageUtils
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.gh.gamecenter.R
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity

import app.analytics.DownloadItemUtils
import app.utils.Callback
import app.presenter.SubjectPresenter
import app.tracking.dpToPxFloat
import extensions.getColorRes
import app.tracking.reportUnexpectedState
import com.gh.gamecenter.common.utils.setBusinessNameTag
import com.gh.gamecenter.common.utils.toColor
import home.custom.CustomPageModel
import viewholder.GameItemHolder

class CustomRankGameItem(val rankItemUi: RankItemUi) {

    /**
     * position is zero-based, and the badge shows position + 1. col may be null, in which case its
     * title is read through a safe call when the tracking strings are built.
     */
    fun bindItem(
        ui: RankItemUi,
        gameEntity: GameEntity,
        position: Int,
        col: CustomPageModel.CollectionModel.CollectionContent?,
        eventHelper: SubjectPresenter,
    ) {
        // Everything runs later on the main thread via the root view's queue, not synchronously
        // inside this call.
        ui.root.post {
            ImageUtils.display(ui.gameIcon, gameEntity.icon)
            ui.gameName.text = gameEntity.name
            bindTags(ui.tagContainer, gameEntity)
            bindRankBadge(ui.rankBadge, position)

            val location = "(专题合集-排行榜:${col?.title})"
            val tracker = gameEntity.exposureEvent
            // A tap on the row passes the same position, game and collection to the presenter for
            // navigation.
            ui.root.setOnClickListener {
                eventHelper.navigateToGame(position, gameEntity, col)
            }
            val entrance = "专题合集-排行榜-${col?.title}:${gameEntity.name}"
            // The callback rebuilds a GameItemHolder around the same views so the button can be
            // redrawn after a download action. statusCallback hands the open-game action back to
            // the presenter.
            DownloadItemUtils.setupDownloadClick(
                ui.root.context,
                ui.downloadButton,
                gameEntity,
                entrance = entrance,
                location = location,
                event = tracker,
                callback = {
                    DownloadItemUtils.bindHolderWithFlag(ui.root.context, gameEntity, GameItemHolder(ui.root).apply {
                        downloadButton = ui.downloadButton
                        lottieView = ui.lottieView
                        tagView = ui.tagView
                    }, false)
                },
                forbidden = null,
                launchAppProcess = null,
                statusCallback = Callback { eventHelper.openGame(position, gameEntity, col) }
            )

            // Draws the button for the game's current download state right away, without waiting
            // for any callback.
            DownloadItemUtils.bindHolderWithFlag(ui.root.context, gameEntity, GameItemHolder(ui.root).apply {
                downloadButton = ui.downloadButton
                lottieView = ui.lottieView
                tagView = ui.tagView
            }, false)

            ui.downloadButton.setBusinessNameTag("专题合集")
        }
    }

    /**
     * Example: position 0 shows "1" on the first-place drawable; position 5 shows "6" as plain
     * grey text on no background.
     */
    private fun bindRankBadge(badge: TextView, position: Int) {
        // 设置奖牌排名文字
        badge.visibility = View.VISIBLE
        badge.text = (position + 1).toString()

        // 移除所有padding
        badge.setPadding(0, 0, 0, 0)

        // 根据排名设置不同的大小和背景
        when (position + 1) {
            // Ranks 1 to 3 share the same 16dp square, 9sp white text, 2dp top padding and 8dp
            // side margins, and differ only in their background drawable.
            1 -> {
                // 第一名
                badge.setTextColor(getColorRes(R.color.white))
                badge.setBackgroundResource(R.drawable.subject_top_first)
                badge.textSize = 9f
                // Padding was zeroed just above, so a badge recycled from a top-three row into a
                // plain rank does not keep this 2dp offset.
                badge.setPadding(0, dpToPxFloat(2f), 0, 0)

                // 调整大小和margin
                val layoutParams = badge.layoutParams
                // Size and margins are written into the badge's existing layout params. Margins
                // change only when those params support them.
                layoutParams?.let {
                    it.height = dpToPxFloat(16f)
                    it.width = dpToPxFloat(16f)
                    if (it is ViewGroup.MarginLayoutParams) {
                        it.leftMargin = dpToPxFloat(8f)
                        it.rightMargin = dpToPxFloat(8f)
                    }
                }
            }

            2 -> {
                // 第二名
                badge.setTextColor(getColorRes(R.color.white))
                badge.setBackgroundResource(R.drawable.subject_top_second)
                badge.textSize = 9f
                badge.setPadding(0, dpToPxFloat(2f), 0, 0)

                // 调整大小和margin
                val layoutParams = badge.layoutParams
                layoutParams?.let {
                    it.height = dpToPxFloat(16f)
                    it.width = dpToPxFloat(16f)
                    if (it is ViewGroup.MarginLayoutParams) {
                        it.leftMargin = dpToPxFloat(8f)
                        it.rightMargin = dpToPxFloat(8f)
                    }
                }
            }

            3 -> {
                // 第三名
                badge.setTextColor(getColorRes(R.color.white))
                badge.setBackgroundResource(R.drawable.subject_top_third)
                badge.textSize = 9f
                badge.setPadding(0, dpToPxFloat(2f), 0, 0)

                // 调整大小和margin
                val layoutParams = badge.layoutParams
                layoutParams?.let {
                    it.height = dpToPxFloat(16f)
                    it.width = dpToPxFloat(16f)
                    if (it is ViewGroup.MarginLayoutParams) {
                        it.leftMargin = dpToPxFloat(8f)
                        it.rightMargin = dpToPxFloat(8f)
                    }
                }
            }

            else -> {
                // 普通排名
                badge.setTextColor(getColorRes(R.color.text_989898))
                // Clears any medal drawable left over from an earlier binding of this view.
                badge.background = null
                badge.textSize = 16f

                val layoutParams = badge.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = dpToPxFloat(24f)
                    layoutParams.width = dpToPxFloat(24f)
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.leftMargin = dpToPxFloat(4f)
                        layoutParams.rightMargin = dpToPxFloat(4f)
                    } else {
                        reportUnexpectedState()
                    }
                }
            }
        }
    }

    /**
     * All existing children are hidden first, so tag views from a previous game stay hidden unless
     * reused here.
     */
    private fun bindTags(button: LinearLayout, gameItem: GameEntity) {
        for (i in 0 until button.childCount) {
            button.getChildAt(i).visibility = View.GONE
        }

        // Children are reused by index and created only when there are too few. The early return
        // after index 2 limits this to tags 0, 1 and 2. For example, five tags with two children
        // reuse both children and add one new view.
        gameItem.tagStyle.forEachIndexed { index, it ->
            if (index < button.childCount) {
                val view = button.getChildAt(index) as TextView
                bindTagView(view, it)
            } else {
                // 在主线程创建并添加标签视图
                button.addView(createTagView(button.context, it))
            }

            // 最多处理前三个标签
            if (index >= 2) return
        }
    }

    /**
     * bindTags calls this on the main thread.
     */
    fun createTagView(context: Context, tagEntity: TagStyleEntity): TextView {
        val button = TextView(context)
        bindTagView(button, tagEntity)
        return button
    }

    /**
     * Visibility is set before the early return, so a hidden child whose text already matches is
     * shown again without being restyled.
     */
    private fun bindTagView(view: TextView, tag: TagStyleEntity) {
        view.isVisible = true
        if (view.text == tag.nameOrEmpty) {
            return
        }

        view.isSingleLine = true
        view.ellipsize = TextUtils.TruncateAt.END
        view.includeFontPadding = false
        view.textSize = 10f
        view.text = tag.nameOrEmpty
        // A fresh LinearLayout params object gives each tag wrap-content size and an 8dp gap on
        // its right.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            rightMargin = dpToPxFloat(8f)
        }
        // A non-empty column value takes precedence over the color value. Either one is prefixed
        // with "#" before conversion to a color int.
        view.setTextColor("#${tag.column?.takeIf { it.isNotEmpty() } ?: tag.colorOrEmpty}".toColor())
    }

}
