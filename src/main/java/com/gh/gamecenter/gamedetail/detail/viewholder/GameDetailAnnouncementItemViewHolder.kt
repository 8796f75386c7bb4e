/*
 * Shows a game-detail announcement section: a title above a non-scrolling vertical list of link
 * rows, each drawn as a text link or as an image link. bind reads the announcement block from
 * GameDetailData, then creates, replaces or refreshes the inner adapter. The adapter picks a row
 * layout from whether the item has an image. It hands row drawing to the static helpers of the
 * advertising holders, passing tracking data built from the row's title and 1-based position.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemGameDetailAnnouncementBinding
import com.gh.gamecenter.databinding.ItemGameDetailImageLinkBinding
import com.gh.gamecenter.databinding.ItemGameDetailLinkBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailLink

class GameDetailAnnouncementItemViewHolder(
    val binding: ItemGameDetailAnnouncementBinding,
    downloadButton: DownloadButton?,
    gameDetailViewModel: GameDetailViewModel
) : BaseGameDetailItemViewHolder(binding.root, downloadButton, gameDetailViewModel) {

    /**
     * TYPE_LINK and TYPE_IMAGE are the view types returned by getItemViewType and matched in
     * onCreateViewHolder.
     */
    companion object {

        const val TYPE_LINK = 0
        const val TYPE_IMAGE = 1
    }

    override fun bind(data: GameDetailData) {
        super.bind(data)

        // With no announcement block, bind stops after super.bind, so the title and the list keep
        // what they showed before.
        val linksItem = data.linkAnnouncement ?: return

        binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_1A1A1A, context))
        binding.titleTv.text = linksItem.name

        // The adapter is created on the first bind and again when the list changes. Other binds
        // keep that adapter and its list and re-run onBindViewHolder for every row.
        if (binding.recyclerView.adapter !is GameDetailAnnouncementAdapter) {
            // With nested scrolling off, the enclosing scroll container handles scroll gestures
            // instead of this inner list.
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = GameDetailAnnouncementAdapter(linksItem.data)
        } else if ((binding.recyclerView.adapter as GameDetailAnnouncementAdapter).dataList != linksItem.data) {
            binding.recyclerView.adapter = GameDetailAnnouncementAdapter(linksItem.data)
        } else {
            binding.recyclerView.adapter?.notifyItemRangeChanged(0, binding.recyclerView.adapter?.itemCount ?: 0)
        }
    }

    /**
     * The adapter is an inner class so its rows can use the outer holder's context,
     * createTrackData, getGameDetail and getDownloadStatusText.
     */
    inner class GameDetailAnnouncementAdapter(val dataList: List<GameDetailLink>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemViewType(position: Int): Int {
            // An item whose img is empty becomes TYPE_LINK (0), and any non-empty img becomes
            // TYPE_IMAGE (1).
            return if (dataList[position].img.isEmpty()) TYPE_LINK else TYPE_IMAGE
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // A position outside dataList gives null, and that row is left unbound.
            val item = dataList.getOrNull(position) ?: return

            // Inside the adapter this name resolves to the inner text-link holder declared below,
            // not to the outer section holder.
            if (holder is GameDetailAnnouncementItemViewHolder) {

                holder.binding.root.setPadding(4f.dpToPx(), 0, 4f.dpToPx(), 0)

                GameDetailAdvertisingItemViewHolder.bindItem(context, holder.binding, item, true, "游戏详情-资讯公告", createTrackData().apply {
                    // The module name falls back to an empty string when the game detail or its
                    // announcement block is missing.
                    moduleName = getGameDetail()?.linkAnnouncement?.name ?: ""
                    subModuleName = item.title
                    // supSequence is 1-based, so the row at position 0 is reported as 1.
                    supSequence = position + 1
                }) { getDownloadStatusText() }
            }

            if (holder is GameDetailAnnouncementImageItemViewHolder) {
                // Only the last image row has no bottom padding: with three rows, rows 0 and 1 get
                // 12dp below them and row 2 gets none.
                if (position == itemCount - 1) {
                    holder.binding.root.setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 0)
                } else {
                    holder.binding.root.setPadding(16f.dpToPx(), 0, 16f.dpToPx(), 12f.dpToPx())
                }

                GameDetailAdvertisingImageItemViewHolder.bindImageItem(context, holder.binding, item, true, "游戏详情-资讯公告", createTrackData().apply {
                    moduleName = getGameDetail()?.linkAnnouncement?.name ?: ""
                    subModuleName = item.title
                    supSequence = position + 1
                }) { getDownloadStatusText() }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than TYPE_LINK inflates the image-link layout.
            return if (viewType == TYPE_LINK) {
                GameDetailAnnouncementItemViewHolder(ItemGameDetailLinkBinding.inflate(parent.getLayoutInflater(), parent, false))
            } else {
                GameDetailAnnouncementImageItemViewHolder(ItemGameDetailImageLinkBinding.inflate(parent.getLayoutInflater(), parent, false))
            }
        }
    }

    inner class GameDetailAnnouncementItemViewHolder(val binding: ItemGameDetailLinkBinding) : RecyclerView.ViewHolder(binding.root)
    inner class GameDetailAnnouncementImageItemViewHolder(val binding: ItemGameDetailImageLinkBinding) : RecyclerView.ViewHolder(binding.root)
}
