/*
 * Binds one custom column of a game detail page into a single item layout, taking everything from
 * data.linkCustomColumn: a name header, an image, a title row, a second title row, a top-right
 * action and a rich-text body. bindData fills these sections top to bottom, and each section hangs
 * on a condition read from the column data. The body's top margin reads visibilities set by the
 * earlier sections, so their order matters. Taps on the image, the description or the top-right
 * area open a link through GameRouter.openLink and then log a module click through SensorsBridge
 * using the holder's game fields. The body's expanded state is kept in the view model, keyed by
 * item position.
 */
package app.gamedetail.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.analytics.GameRouter
import app.gamedetail.GameDetailViewModel
import app.tracking.HtmlImageGetter
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.fromHtmlWithHandlers
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.parseColorSafe
import app.tracking.setCompoundDrawablesBounds
import app.tracking.setExpandableText
import app.tracking.setImageOrHide
import app.tracking.setVisibleOrHide
import app.tracking.stripColorStyles
import app.tracking.updateHierarchy
import app.utils.TextFallbackAction
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameDetailCustomColumnBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailCustomColumn
import com.gh.gamecenter.gamedetail.entity.GameDetailData

class CustomColumnViewHolder(
    val binding: ItemGameDetailCustomColumnBinding,
    button: DownloadButton?,
    viewModel: GameDetailViewModel
) : GameDetailViewHolder(binding.root, button, viewModel) {

    /**
     * Calls super first; when linkCustomColumn is null it returns at once and binds nothing beyond
     * the base class.
     */
    override fun bindData(data: GameDetailData) {
        super.bindData(data)
        val customColumn = data.linkCustomColumn ?: return
        // Top padding is 0 when showName is true and 16dp otherwise; bottom padding is 8dp only
        // when showBottomPadding is set.
        binding.root.setPadding(16F.dpToPxFloat(), if (customColumn.showName) 0 else 16F.dpToPxFloat(), 16F.dpToPxFloat(), if (customColumn.showBottomPadding) 8F.dpToPxFloat() else 0)
        binding.columnContainer.background = getDrawableWithContext(R.drawable.bg_shape_f8_radius_8, context)
        binding.titleTv.setVisibleOrHide(!customColumn.showName) {
            binding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, context))
            binding.titleTv.text = customColumn.name
        }
        binding.imageIv.updateHierarchy {
            u(getColorWithContext(R.color.ui_container_1, context))
        }
        binding.imageIv.setImageOrHide(customColumn.img, true)
        binding.imageIv.setOnClickListener {
            openTitleLink(customColumn)
        }
        // 栏目标题部分
        binding.columnTitleContainer.setVisibleOrHide(customColumn.titleInfo?.isShowTitle != true) {
            // The container's condition is true when titleInfo is null or isShowTitle is false or
            // null; this block fills the icon, title and description.
            binding.gameIconIv.updateIcon(customColumn.titleInfo?.icon, customColumn.titleInfo?.iconSubscript , true, customColumn.titleInfo?.iconFloat)
            // Only an isShowTitle of exactly true makes this view VISIBLE; false and null both
            // give GONE.
            binding.columnTitleIv.visibility = if (customColumn.titleInfo?.isShowTitle == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.columnTitleTv.setVisibleOrHide(customColumn.titleInfo?.isShowTitle == false) {
                binding.columnTitleTv.setTextColor(getColorWithContext(R.color.text_primary, context))
                binding.columnTitleTv.text = customColumn.titleInfo?.title
            }
            // The condition is true for null or empty text. The color is text_theme when titleInfo
            // has a link and text_tertiary otherwise; a tap calls openTitleLink, which does
            // nothing without a link.
            binding.columnDesTv.setVisibleOrHide(customColumn.titleInfo?.text.isNullOrEmpty()) {
                binding.columnDesTv.text = customColumn.titleInfo?.text
                binding.columnDesTv.setTextColor(getColorWithContext(if (customColumn.titleInfo?.link != null) R.color.text_theme else R.color.text_tertiary, context))
                binding.columnDesTv.setOnClickListener {
                    openTitleLink(customColumn)
                }
            }
        }

        // 标题2部分
        binding.secondTitleContainer.setVisibleOrHide(customColumn.secondTitleInfo == null || customColumn.secondTitleInfo!!.isShowTitle == false) {
            // The condition is true when secondTitleInfo is null or its isShowTitle is false; a
            // null isShowTitle compares unequal to false.
            binding.secondTitleIconIv.setImageOrHide(customColumn.secondTitleInfo?.icon, true)
            val default = getColorWithContext(R.color.text_primary, context)
            // A missing color string falls back to text_primary, and so does one that
            // parseColorSafe rejects, since it is given the same default.
            val color = customColumn.secondTitleInfo?.color?.let { parseColorSafe(it, default) } ?: default
            binding.secondTitleTv.setTextColor(color)
            binding.secondTitleTv.text = customColumn.secondTitleInfo?.text
        }
        //右上角部分
        binding.rightTopContainer.setVisibleOrHide(customColumn.rightTopInfo==null) {
            // Any style other than "button" or "text", null included, leaves both flags false, so
            // only the icon branch can depend on the data.
            val isButton = customColumn.rightTopInfo?.style=="button"
            val isText = customColumn.rightTopInfo?.style=="text"
            val imgUrl = customColumn.rightTopInfo?.icon
            // The condition is true when the icon URL is null or empty, or when style is "button".
            binding.rightTopIconIv.setVisibleOrHide(imgUrl.isNullOrEmpty() || isButton) {
                ImageUtils.loadImage(binding.rightTopIconIv,imgUrl)
            }
            binding.rightTopButtonTv.setVisibleOrHide(!isButton) {
                binding.rightTopButtonTv.background =
                    getDrawableWithContext(R.drawable.download_button_normal_style, context)
                binding.rightTopButtonTv.text = customColumn.rightTopInfo?.text
            }
            binding.rightTopTextTv.setVisibleOrHide(!isText) {
                binding.rightTopTextTv.setCompoundDrawablesBounds(getDrawableWithContext(
                    R.drawable.ic_auxiliary_arrow_right_12,
                    context
                ))
                binding.rightTopTextTv.setTextColor(getColorWithContext(R.color.text_tertiary, context))
                binding.rightTopTextTv.text = customColumn.rightTopInfo?.text
            }

            // The whole corner area is one tap target; with no link the tap does nothing. It is
            // tracked with kind "右上角".
            binding.rightTopContainer.setOnClickListener {
                customColumn.rightTopInfo?.link?.let { link ->
                    GameRouter.openLink(context, link, "游戏详情-自定义栏目", "")
                    SensorsBridge.trackGameDetailModuleClick(
                        gameId = gameId,
                        gameName = gameName,
                        gameType = gameType,
                        kind = "右上角",
                        moduleType = moduleType,
                        moduleName = customColumn.name,
                        moduleNumber = sequence,
                        modulePosition = null,
                        content = null,
                        destType = link.type,
                        destTarget = link.link,
                        destText = link.text,
                        buttonText = buttonText,
                    )
                }
            }
        }

        // 内容部分
        binding.contentTv.setVisibleOrHide(customColumn.tagDes.isEmpty()) {
            binding.contentTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // This reads the visibility that the image and title sections set above, so it has
                // to run after them. With all three GONE, the body gets no top gap.
                topMargin =
                    if (binding.imageIv.visibility == View.GONE && binding.secondTitleContainer.visibility == View.GONE && binding.columnTitleContainer.visibility == View.GONE) {
                        0
                    } else {
                        8F.dpToPxFloat()
                    }
            }
            // This local context shadows the holder's context for the rest of the block.
            val context = binding.contentTv.context
            binding.contentTv.setTextColor(getColorWithContext(R.color.text_secondary, context))
            // The expand/shrink control appears only for showDesType "part", and shrinkLines sets
            // how many rows remain in the collapsed form.
            binding.contentTv.showExpandOrShrink = customColumn.showDesType == "part"
            binding.contentTv.shrinkLines = customColumn.showDesRowNum
            // A state saved for data.position takes priority. Without one, the text starts
            // expanded only when showDesType is "all".
            binding.contentTv.expanded = viewModel.expandedState.get(data.position, customColumn.showDesType == "all")
            // Color styles are stripped from tagDes before the HTML is parsed, and inline images
            // load through an HtmlImageGetter tied to contentTv.
            binding.contentTv.setExpandableText(
                stripColorStyles(customColumn.tagDes, context).fromHtmlWithHandlers(
                    HtmlImageGetter(binding.contentTv), TextFallbackAction()
                )
            )

            // Both callbacks write the user's choice back under data.position, so binding that
            // position again restores it through the lookup above.
            binding.contentTv.setOnExpandCallback {
                viewModel.expandedState.put(data.position, true)
            }

            binding.contentTv.setOnShrinkCallback {
                viewModel.expandedState.put(data.position, false)
            }
        }
    }

    /**
     * Opens titleInfo's link and logs a click with kind "组件内容"; when titleInfo or its link is
     * null, it opens and logs nothing. It is used by both the image and the description.
     */
    fun openTitleLink(customColumn: GameDetailCustomColumn) {
        customColumn.titleInfo?.link?.let { linkEntity ->
            GameRouter.openLink(context, linkEntity, "游戏详情-自定义栏目", "")
            SensorsBridge.trackGameDetailModuleClick(
                gameId = gameId,
                gameName = gameName,
                gameType = gameType,
                kind = "组件内容",
                moduleType = moduleType,
                moduleName = customColumn.name,
                moduleNumber = sequence,
                modulePosition = null,
                content = null,
                destType = linkEntity.type,
                destTarget = linkEntity.link,
                destText = linkEntity.text,
                buttonText = buttonText,
            )
        }
    }
}
