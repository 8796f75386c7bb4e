/*
 * Binds a game detail item that shows one operator-defined custom column: an optional section
 * name, an image, a title row, a second title line, a top-right action and an expandable HTML
 * description. Everything is read from data.linkCustomColumn in a single bind pass. The
 * description's top margin is worked out from the visibility of views set earlier in that same
 * pass, so the order of steps inside bind matters. The expanded or shrunk state of the description
 * is kept in the view model's checkedPositions under data.position, so it survives a rebind.
 * Clicks open links through GameRouter and log a module click with AnalyticsTracker.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.htmlToSpannedWithHandlers
import app.tracking.parseColorSafe
import com.gh.gamecenter.common.utils.setCompoundDrawables as setCompoundDrawableStart
import com.gh.gamecenter.common.utils.setExpandShrinkHtmlText
import extensions.setImageOrHide as setImageUrlOrHide
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.stripColorStyles
import com.gh.gamecenter.common.utils.updateRoundingParams
import com.gh.gamecenter.databinding.ItemGameDetailCustomColumnBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailCustomColumn
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import app.analytics.GameRouter
import app.utils.TextFallbackAction as LoginCheckUtils
import helper.AnalyticsTracker
import util.SearchEntrance

/**
 * Holds the generated binding and passes the root view, download button and view model to the base
 * holder, which supplies context, gameId, gameName, gameStatus, moduleType and sequence.
 */
class GameDetailCustomColumnItemViewHolder(val binding: ItemGameDetailCustomColumnBinding, button: DownloadButton?, viewModel: GameDetailViewModel) : BaseGameDetailItemViewHolder(binding.root, button, viewModel) {
    override fun bind(data: GameDetailData) {
        super.bind(data)

        // super.bind has already run, so the base item is bound even when there is no custom
        // column and the rest of this method is skipped.
        val column = data.linkCustomColumn ?: return

        // Left and right padding are always 16dp. Top padding is 0 when showName is set and 16dp
        // otherwise. Bottom padding is 8dp only when showBottomPadding is set. For example,
        // showName = true with showBottomPadding = false gives 16, 0, 16, 0 in dp.
        binding.root.setPadding(com.gh.gamecenter.common.utils.dpToPx(16f), if (column.showName) 0 else com.gh.gamecenter.common.utils.dpToPx(16f), com.gh.gamecenter.common.utils.dpToPx(16f), if (column.showBottomPadding) com.gh.gamecenter.common.utils.dpToPx(8f) else 0)
        binding.background.background = getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.bg_shape_f8_radius_8, context)
        binding.titleTv.setVisibilityWithCallback(!column.showName) {
            binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, context))
            binding.titleTv.text = column.name
        }

        binding.imageIv.updateRoundingParams {
            setBorderColor(getColorByIdWithContext(R.color.ui_container_1, context))
        }

        // The image and the description text both route their clicks to openTitleLink, so they
        // share the title link and the same analytics label.
        binding.imageIv.setImageUrlOrHide(column.img, true)
        binding.imageIv.setOnClickListener {
            openTitleLink(column)
        }

        binding.columnTitleContainer.setVisibilityWithCallback(column.titleInfo?.isShowTitle != true) {
            binding.gameIconIv.updateIcon(column.titleInfo?.icon, column.titleInfo?.iconSubscript, true, column.titleInfo?.iconFloat)
            // Icon and text take opposite conditions on isShowTitle, so at most one of the image
            // title and the text title is made visible.
            binding.columnTitleIv.visibility = if (column.titleInfo?.isShowTitle == true) View.VISIBLE else View.GONE
            binding.columnTitleTv.setVisibilityWithCallback(column.titleInfo?.isShowTitle == false) {
                binding.columnTitleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, context))
                binding.columnTitleTv.text = column.titleInfo?.title
            }
            binding.columnDesTv.setVisibilityWithCallback(column.titleInfo?.text.isNullOrEmpty()) {
                binding.columnDesTv.text = column.titleInfo?.text
                // The description is drawn in the tertiary color when the title has no link, and
                // in text_single when it does, which marks it as clickable.
                binding.columnDesTv.setTextColor(if (column.titleInfo?.link == null) {
                    getColorByIdWithContext(R.color.text_tertiary, context)
                } else {
                    getColorByIdWithContext(R.color.text_single, context)
                })
                binding.columnDesTv.setOnClickListener {
                    openTitleLink(column)
                }
            }
        }

        binding.secondTitleContainer.setVisibilityWithCallback(column.secondTitleInfo?.isShowTitle != true) {
            binding.secondTitleIconIv.setImageUrlOrHide(column.secondTitleInfo?.icon, true)
            // A null color falls straight back to text_primary. A non-null color is parsed with
            // text_primary passed in as the default.
            val textColor = column.secondTitleInfo?.color
            binding.secondTitleTv.setTextColor(if (textColor != null) {
                textColor.parseColorSafe(getColorByIdWithContext(R.color.text_primary, context))
            } else {
                getColorByIdWithContext(R.color.text_primary, context)
            })
            binding.secondTitleTv.text = column.secondTitleInfo?.text
        }

        binding.rightTopContainer.setVisibilityWithCallback(column.rightTopInfo == null) {
            val isButton = column.rightTopInfo?.style == "button"
            // The icon's condition joins an empty icon with the button style, so the button style
            // never sets up the image.
            binding.rightTopIconIv.setVisibilityWithCallback(column.rightTopInfo?.icon.isNullOrEmpty() || isButton) {
                ImageUtils.display(binding.rightTopIconIv, column.rightTopInfo?.icon)
            }

            binding.rightTopButtonTv.setVisibilityWithCallback(!isButton) {
                binding.rightTopButtonTv.background = getDrawableByIdWithContext(R.drawable.bg_button_stork_1px, context)
                binding.rightTopButtonTv.text = column.rightTopInfo?.text
            }

            val isText = column.rightTopInfo?.style == "text"
            binding.rightTopTextTv.setVisibilityWithCallback(!isText) {
                binding.rightTopTextTv.setCompoundDrawableStart(getDrawableByIdWithContext(R.drawable.ic_auxiliary_arrow_right_12, context))
                binding.rightTopTextTv.setTextColor(getColorByIdWithContext(R.color.text_tertiary, context))
                binding.rightTopTextTv.text = column.rightTopInfo?.text
            }

            // A tap does nothing unless rightTopInfo has a link. Otherwise it opens the link and
            // logs the click with the top-right position label.
            binding.rightTopContainer.setOnClickListener {
                column.rightTopInfo?.link?.let {
                    GameRouter.openLink(context, it, "游戏详情-自定义栏目", "")
                    AnalyticsTracker.logGameDetailModuleClick(gameId, gameName, gameStatus, "右上角", moduleType, column.name, sequence, null, null, it.type, it.link, it.text, gameType = viewModel.gameEntity?.gameType)
                }
            }
        }

        binding.contentTv.setVisibilityWithCallback(column.tagDes.isEmpty()) {
            binding.contentTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The margin is 0 only when the image, the second title row and the title row are
                // all GONE; any other case gives 8dp. For example, a missing image with a visible
                // title row still gives 8dp. This reads visibilities set earlier in bind, so it
                // has to stay after them.
                topMargin = when {
                    binding.imageIv.visibility == View.GONE -> {
                        when {
                            binding.secondTitleContainer.visibility == View.GONE -> {
                                if (binding.columnTitleContainer.visibility == View.GONE) 0 else com.gh.gamecenter.common.utils.dpToPx(
                                    8f)
                            }
                            else -> com.gh.gamecenter.common.utils.dpToPx(8f)
                        }
                    }
                    else -> com.gh.gamecenter.common.utils.dpToPx(8f)
                }
            }
            binding.contentTv.setTextColor(getColorByIdWithContext(R.color.text_secondary, binding.contentTv.context))
            // The expand/shrink control is enabled only for showDesType "part", and the shrunk
            // text keeps showDesRowNum lines.
            binding.contentTv.setShowExpandOrShrink(column.showDesType == "part")
            binding.contentTv.shrinkLines = column.showDesRowNum
            // The expanded state comes from checkedPositions under data.position. With no stored entry
            // it starts expanded only when expandType is "all". The two callbacks below write each
            // toggle back, so the state survives a rebind.
            binding.contentTv.isExpanded = viewModel.checkedPositions.get(data.position, column.showDesType == "all")
            // Color styles are stripped from tagDes before it is turned into spanned text with the
            // SearchEntrance and LoginCheckUtils handlers, so the text keeps the secondary color
            // set just above.
            binding.contentTv.setExpandShrinkHtmlText(column.tagDes.stripColorStyles(binding.contentTv.context).htmlToSpannedWithHandlers(SearchEntrance(binding.contentTv), LoginCheckUtils()))
            binding.contentTv.setOnExpandCallback {
                viewModel.checkedPositions.put(data.position, true)
            }
            binding.contentTv.setOnShrinkCallback {
                viewModel.checkedPositions.put(data.position, false)
            }
        }
    }

    /**
     * Shared by the image and description clicks. It does nothing when titleInfo or its link is
     * null, and otherwise opens the link and logs it under the content label with the column name.
     */
    private fun openTitleLink(column: GameDetailCustomColumn) {
        column.titleInfo?.link?.let {
            GameRouter.openLink(context, it, "游戏详情-自定义栏目", "")
            AnalyticsTracker.logGameDetailModuleClick(gameId, gameName, gameStatus, "组件内容", moduleType, column.name, sequence, null, null, it.type, it.link, it.text, gameType = viewModel.gameEntity?.gameType)
        }
    }
}
