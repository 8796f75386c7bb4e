/*
 * Renders the download dialog's list of DownloadDialogData entries, with six row kinds.
 * getItemViewType picks a row kind from whichever field of the entry is non-null.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. The bind step
 * passes the shared viewModel, exposureEvent, entrance, location and pageName into the holders.
 * Section rows take their top margin from the entry before them, so changing one entry can also
 * change the spacing of the row after it.
 */
package com.gh.download.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.noOpFlagCheck
import com.gh.gamecenter.common.utils.setTextViewGoneOrVisible
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.DownloadDialogInstalledItemBinding
import com.gh.gamecenter.databinding.DownloadDialogInstructionItemBinding
import com.gh.gamecenter.databinding.DownloadDialogItemBinding
import com.gh.gamecenter.databinding.DownloadDialogLinkItemBinding
import com.gh.gamecenter.databinding.DownloadDialogPlatformRequestItemBinding
import com.gh.gamecenter.databinding.DownloadDialogSectionItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameRouter
import listener.PluginLinkClickListener
import model.DownloadDialogData
import model.ListStatus

class DownloadDialogAdapter(
    context: Context,
    val viewModel: DownloadViewModel,
    val listData: List<DownloadDialogData>,
    val secondLevel: Boolean,
    private val exposureEvent: ExposureEvent?,
    private val mEntrance: String,
    private val mLocation: String,
    private val callback: ((needReport: Boolean) -> Unit)? = null
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * The page name is passed to the web page router and to the installed and item holders. It
     * differs between the second-level and the top-level dialog.
     */
    private val pageName = if (secondLevel) "下载弹窗-二级页" else "下载弹窗"

    companion object {
        /**
         * These six values must stay distinct, because getItemViewType returns them and
         * onCreateViewHolder maps them back to holder classes.
         */
        const val VIEW_TYPE_LINK = 200
        const val VIEW_TYPE_SECTION = 201
        const val VIEW_TYPE_INSTALLED = 202
        const val VIEW_TYPE_ITEM = 203
        const val VIEW_TYPE_INSTRUCTION = 204
        const val VIEW_TYPE_PLATFORM_REQUEST = 205
        val TAG_ITEM_TYPE = R.id.download_item_type
    }

    override fun getItemCount(): Int = listData.size

    /**
     * The order of checks decides the kind when several fields are set. For example, an entry with
     * both links and status becomes a link row, not a section row. An entry with none of the five
     * fields becomes a plain item row.
     */
    override fun getItemViewType(position: Int): Int {
        val dialogData = listData[position]
        return when {
            dialogData.links != null -> VIEW_TYPE_LINK
            dialogData.status != null -> VIEW_TYPE_SECTION
            dialogData.installedApk != null -> VIEW_TYPE_INSTALLED
            dialogData.instruction != null -> VIEW_TYPE_INSTRUCTION
            dialogData.platformRequest != null -> VIEW_TYPE_PLATFORM_REQUEST
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DownloadDialogSectionItemViewHolder) {
            (holder.binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                // The first row gets no top margin. Otherwise the margin is 4dp when the previous
                // entry carries installedApk or otherApk, and 12dp for anything else. The layout
                // params are assigned back so the view picks up the new margin.
                topMargin = if (position > 0) {
                    if (listData.getOrNull(position - 1)?.let { it.installedApk != null || it.otherApk != null } == true) 4f.dpToPx() else 12f.dpToPx()
                } else 0
            }.run { holder.binding.root.layoutParams = this }

            // The OTHER status titles the section as the other-versions group and hides the hint.
            // Every other status uses the own-version title and shows the hint.
            holder.binding.versionTitle.text = if (listData[position].status == ListStatus.OTHER) "更多版本" else "我的版本"
            holder.binding.otherVersionHint.setViewGoneOrVisible(listData[position].status != ListStatus.OTHER)
        } else if (holder is DownloadDialogLinkItemViewHolder) {
            val links = listData[position].links
            // Clicks are dispatched on link.type. Any type not listed opens link.url as a web
            // page, using the entrance and page name.
            val linkClickListener = PluginLinkClickListener<GameEntity.PluginLink> { view, link ->
                when (link.type) {
                    "article" -> mContext.startActivity(NewsDetailActivity.getIntentById(mContext, link.id, mEntrance))
                    "dialog" -> DownloadLinkDialog.show(mContext, link)
                    "qa_list" -> GameRouter.openHelpAndFeedback(mContext, bundleOf("game_id" to viewModel.gameEntity.id, "game_name" to viewModel.gameEntity.name, "entrance" to "选择下载加速版本-常见问题"))
                    "qa_collection" -> LinkRouter.openQaCollection(mContext, link.name, link.id)
                    "qa" -> GameRouter.openHelpDetail(mContext, link.name, link.id)
                    else -> GameRouter.openWebPage(mContext, link.url, mEntrance, pageName)
                }
            }
            holder.binding.run {
                links?.let {
                    // The left and right buttons map to the first and second link. A tap on a
                    // button whose link index is absent does nothing.
                    leftLink.setOnClickListener { view -> links.firstOrNull()?.let { link -> linkClickListener.onClick(view, link) } }
                    rightLink.setOnClickListener { view -> links.getOrNull(1)?.let { link -> linkClickListener.onClick(view, link) } }
                }
                // The left button shows when there is at least one link, and the right button only
                // when there are two or more. For example, one link shows just the left button.
                leftLink.setTextViewGoneOrVisible(!links.isNullOrEmpty())
                rightLink.setTextViewGoneOrVisible(links?.size ?: 0 > 1)
                leftLink.text = links?.firstOrNull()?.label ?: ""
                rightLink.text = links?.getOrNull(1)?.label ?: ""
                // Each button gets its own GradientDrawable instance with an 8dp radius and a
                // 0.5dp line-colored stroke. This avoids one drawable being the background of two
                // views.
                GradientDrawable().apply {
                    cornerRadius = 8f.dpToPx().toFloat()
                    setStroke(0.5f.dpToPx(), getColorByIdWithContext(R.color.line, mContext))
                }.run { leftLink.background = this }
                GradientDrawable().apply {
                    cornerRadius = 8f.dpToPx().toFloat()
                    setStroke(0.5f.dpToPx(), getColorByIdWithContext(R.color.line, mContext))
                }.run { rightLink.background = this }
            }
        } else if (holder is DownloadDialogInstructionItemViewHolder) {
            holder.bindInstruction(listData, position, mEntrance)
        } else if (holder is DownloadDialogPlatformRequestItemViewHolder) {
            holder.bind(viewModel.gameEntity)
        } else if (holder is DownloadDialogInstalledItemViewHolder) {
            // The `!!` holds because this holder is only created for the VIEW_TYPE_INSTALLED kind,
            // which getItemViewType returns only when installedApk is non-null.
            holder.bind(listData[position].installedApk!!, viewModel, exposureEvent, mEntrance, pageName, mLocation)
            noOpFlagCheck("合集页面不应该存在该条数据", secondLevel)
        } else if (holder is DownloadDialogItemViewHolder) {
            // Only item rows receive the callback. They get the whole list and the position, so
            // they can inspect neighbouring entries.
            holder.bind(listData, position, viewModel, secondLevel, exposureEvent, mEntrance, pageName, mLocation, callback)
        }
    }

    /**
     * Each layout is inflated with attachToRoot false so RecyclerView attaches the view itself.
     * Any unrecognized view type falls back to the plain item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  = when (viewType) {
        VIEW_TYPE_LINK -> DownloadDialogLinkItemViewHolder(DownloadDialogLinkItemBinding.bind(inflater.inflate(R.layout.download_dialog_link_item, parent, false)))
        VIEW_TYPE_SECTION -> DownloadDialogSectionItemViewHolder(DownloadDialogSectionItemBinding.bind(inflater.inflate(R.layout.download_dialog_section_item, parent, false)))
        VIEW_TYPE_INSTALLED -> DownloadDialogInstalledItemViewHolder(DownloadDialogInstalledItemBinding.bind(inflater.inflate(R.layout.download_dialog_installed_item, parent, false)))
        VIEW_TYPE_INSTRUCTION -> DownloadDialogInstructionItemViewHolder(DownloadDialogInstructionItemBinding.bind(inflater.inflate(R.layout.download_dialog_instruction_item, parent, false)))
        VIEW_TYPE_PLATFORM_REQUEST -> DownloadDialogPlatformRequestItemViewHolder(DownloadDialogPlatformRequestItemBinding.bind(inflater.inflate(R.layout.download_dialog_platform_request_item, parent, false)))
        else -> {
            DownloadDialogItemViewHolder(DownloadDialogItemBinding.bind(inflater.inflate(R.layout.download_dialog_item, parent, false)))
        }
    }
}
