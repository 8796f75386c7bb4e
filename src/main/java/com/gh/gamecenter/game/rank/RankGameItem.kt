/*
 * Binds one row of a game ranking list: the icon, the name, up to three style tags, a numbered
 * rank badge, and click handling for the row and its download button. bind posts the work to the
 * row's root view, so the companion's bindItemContent runs later and calls back into bindTags and
 * styleRankBadge on the item passed to it. A row click opens game detail, and the download button
 * is wired through DownloadItemUtils. Both get the same category string built from the column name
 * and the same exposure event, chosen by position.
 */
package com.gh.gamecenter.game.rank

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.analytics.DownloadItemUtils
import app.tracking.dpToPxFloat
import extensions.getColorRes
import app.tracking.getOrNull
import com.gh.gamecenter.common.utils.parseColor
import app.tracking.reportUnexpectedState
import com.gh.gamecenter.common.utils.setBusinessNameTag
import viewholder.GameItemHolder

class RankGameItem(val rankItemUi: RankItemUi) {

    fun createTagView(context: Context, tagEntity: TagStyleEntity): TextView {
        val tagView = TextView(context)
        styleTagView(tagView, tagEntity)
        return tagView
    }

    fun bind(
        ui: RankItemUi,
        gameEntity: GameEntity,
        exposureEventList: ArrayList<ExposureEvent>?,
        position: Int,
        columnName: String
    ) {
        // Binding is deferred to the root view's message queue, so the row's content is set only
        // after bind has returned.
        ui.root.post {
            bindItemContent(ui, gameEntity, this, position, columnName, exposureEventList)
        }
    }

    fun styleTagView(tagView: TextView, entity: TagStyleEntity) {
        tagView.visibility = View.VISIBLE
        // A view that already shows this tag's name keeps its earlier styling and only has its
        // visibility restored, which is why visibility is set before this check.
        if (tagView.text == entity.nameOrEmpty) {
            return
        }

        tagView.apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            textSize = 10f
            text = entity.nameOrEmpty

            // The view gets new wrap-sized params with an 8dp right gap, which suits the
            // LinearLayout that bindTags fills.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = dpToPxFloat(8f)
            }
            // The color string is "#" followed by column when that is non-empty, otherwise by
            // colorOrEmpty, so column wins when both are set.
            setTextColor(("#${entity.column?.takeIf { it.isNotEmpty() } ?: entity.colorOrEmpty}").parseColor())
        }
    }

    /**
     * position is zero-based and the badge shows position + 1. Ranks 1 to 3 get white text on a
     * 16dp medal drawable with 8dp side margins. Every later rank gets plain grey 16sp text in a
     * 24dp box with 4dp margins. For example, position 0 shows "1" on subject_top_first, and
     * position 5 shows "6" with no background.
     */
    fun styleRankBadge(view: TextView, position: Int) {
        view.visibility = View.VISIBLE
        when (position + 1) {
            1 -> {
                view.setTextColor(getColorRes(R.color.white))
                view.setBackgroundResource(R.drawable.subject_top_first)
                view.textSize = 9f
                view.setPadding(0, dpToPxFloat(2f), 0, 0)
                view.layoutParams?.apply {
                    height = dpToPxFloat(16f)
                    width = dpToPxFloat(16f)
                    if (this is ViewGroup.MarginLayoutParams) {
                        leftMargin = dpToPxFloat(8f)
                        rightMargin = dpToPxFloat(8f)
                    }
                }
            }

            2 -> {
                view.setTextColor(getColorRes(R.color.white))
                view.setBackgroundResource(R.drawable.subject_top_second)
                view.textSize = 9f
                view.setPadding(0, dpToPxFloat(2f), 0, 0)
                view.layoutParams?.apply {
                    height = dpToPxFloat(16f)
                    width = dpToPxFloat(16f)
                    if (this is ViewGroup.MarginLayoutParams) {
                        leftMargin = dpToPxFloat(8f)
                        rightMargin = dpToPxFloat(8f)
                    }
                }
            }

            3 -> {
                view.setTextColor(getColorRes(R.color.white))
                view.setBackgroundResource(R.drawable.subject_top_third)
                view.textSize = 9f
                view.setPadding(0, dpToPxFloat(2f), 0, 0)
                view.layoutParams?.apply {
                    height = dpToPxFloat(16f)
                    width = dpToPxFloat(16f)
                    if (this is ViewGroup.MarginLayoutParams) {
                        leftMargin = dpToPxFloat(8f)
                        rightMargin = dpToPxFloat(8f)
                    }
                }
            }

            else -> {
                // Padding and background are cleared because the same view may have held a
                // top-three style before.
                view.setPadding(0, 0, 0, 0)
                view.apply {
                    textSize = 16f
                    background = null
                    setTextColor(getColorRes(R.color.text_989898))
                }
                view.layoutParams?.apply {
                    height = dpToPxFloat(24f)
                    width = dpToPxFloat(24f)
                    if (this is ViewGroup.MarginLayoutParams) {
                        leftMargin = dpToPxFloat(4f)
                        rightMargin = dpToPxFloat(4f)
                    } else {
                        reportUnexpectedState()
                    }
                }
            }
        }
        view.text = (position + 1).toString()
    }

    fun bindTags(layout: LinearLayout, entity: GameEntity) {
        // Every child is hidden first, so tag views beyond this game's tags stay gone, and only
        // the ones restyled below become visible again.
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).visibility = View.GONE
        }
        // Existing children are reused. Extra tags are built and added here, on the main thread.
        entity.tagStyle.forEachIndexed { index, it ->
            if (index < layout.childCount) {
                styleTagView(layout.getChildAt(index) as TextView, it)
            } else {
                layout.addView(createTagView(layout.context, it))
            }
            // 最多显示三个标签
            if (index >= 2) {
                return
            }
        }
    }

    private companion object {
        /**
         * Runs from the task posted in bind. categoryName is shared by the detail launch and the
         * download button, so both report the same ranking column. The exposure event is looked up
         * at the row's position in exposureEventList and is null when that list is null.
         */
        private fun bindItemContent(
            ui: RankItemUi,
            gameEntity: GameEntity,
            rankGameItem: RankGameItem,
            position: Int,
            columnName: String,
            exposureEventList: ArrayList<ExposureEvent>?
        ) {
            ImageUtils.display(ui.gameIcon, gameEntity.icon)
            ui.gameName.text = gameEntity.name
            rankGameItem.bindTags(ui.tagContainer, gameEntity)

            rankGameItem.styleRankBadge(ui.rankBadge, position)

            val categoryName = "(专题合集-排行榜:$columnName)"
            val exposureEvent = exposureEventList?.getOrNull(position)

            ui.root.setOnClickListener { view ->
                openGameDetail(ui, gameEntity, categoryName, exposureEvent, view)
            }

            bindDownloadButton(ui, ui.root.context, gameEntity, categoryName, exposureEvent, columnName)

        }

        private fun openGameDetail(ui: RankItemUi, gameEntity: GameEntity, categoryName: String, exposureEvent: ExposureEvent?, view: View?) {
            val context: Context = ui.root.context
            GameDetailActivity.startGameDetailActivity(context, gameEntity.id, categoryName, exposureEvent)
        }

        private fun bindDownloadButton(
            ui: RankItemUi,
            context: Context,
            gameEntity: GameEntity,
            categoryName: String,
            exposureEvent: ExposureEvent?,
            columnName: String
        ) {
            // Besides the entrance, the click setup gets a location made of the column and game
            // name, and its refresh callback rebinds the button state through openGameAction.
            DownloadItemUtils.setupDownloadClick(
                context,
                ui.downloadButton,
                gameEntity,
                entrance = categoryName,
                location = "专题合集-排行榜-${columnName}:${gameEntity.name}",
                event = exposureEvent,
                refreshCallback = { openGameAction(ui, gameEntity) }
            )
            // The current download state is bound right away through a GameItemHolder that wraps
            // the row root and points at this row's button, animation and tag views.
            DownloadItemUtils.bindHolderWithFlag(context, gameEntity, GameItemHolder(ui.root).apply {
                this.downloadButton = ui.downloadButton
                this.lottieView = ui.lottieView
                this.tagView = ui.tagView
            }, false)
            ui.downloadButton.setBusinessNameTag("专题合集")
        }

        /**
         * Builds the same holder as bindDownloadButton, so each refresh repeats the state binding
         * done at setup.
         */
        private fun openGameAction(ui: RankItemUi, gameEntity: GameEntity) {
            DownloadItemUtils.bindHolderWithFlag(ui.root.context, gameEntity, GameItemHolder(ui.root).apply {
                this.downloadButton = ui.downloadButton
                this.lottieView = ui.lottieView
                this.tagView = ui.tagView
            }, false)
        }

    }
}
