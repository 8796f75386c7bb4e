/*
 * Shows the announcement section of a game detail page: a title and a vertical nested list of
 * links. bindData reads linkAnnouncement, sets the title and then builds, replaces or refreshes
 * the inner adapter. That adapter picks a plain or image row layout for each link and binds each
 * row through shared helpers. Each row gets a new track data object and a lambda that fetches the
 * button text.
 */
package app.gamedetail.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemGameDetailAnnouncementBinding
import com.gh.gamecenter.databinding.ItemGameDetailImageLinkBinding
import com.gh.gamecenter.databinding.ItemGameDetailLinkBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailLink
import app.gamedetail.GameDetailViewModel

class GameDetailAnnouncementItemViewHolder(
    val binding: ItemGameDetailAnnouncementBinding,
    downloadButton: DownloadButton?,
    viewModel: GameDetailViewModel
) : GameDetailViewHolder(binding.root, downloadButton, viewModel) {

    /**
     * Returned by getItemViewType; onCreateViewHolder tests only TYPE_LINK, so any other value
     * gets the image row.
     */
    companion object {
        const val TYPE_LINK = 0
        const val TYPE_IMAGE_LINK = 1
    }

    override fun bindData(data: GameDetailData) {
        super.bindData(data)

        // Without an announcement the method returns after the base bind, leaving the title and
        // list as the last bind set them.
        val announcement = data.linkAnnouncement ?: return
        with(binding) {
            titleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
            titleTv.text = announcement.name

            // The adapter is built on the first bind and again when the list changes. Other binds
            // re-run onBindViewHolder for its current rows so that button text and track data are
            // refreshed.
            if (recyclerView.adapter !is GameDetailAnnouncementAdapter) {
                // Nested scrolling and the vertical layout manager are set only on first creation;
                // replaced adapters keep them.
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = GameDetailAnnouncementAdapter(announcement.data)
            } else if ((recyclerView.adapter as GameDetailAnnouncementAdapter).dataList != announcement.data) {
                recyclerView.adapter = GameDetailAnnouncementAdapter(announcement.data)
            } else {
                // For example, with three links this calls notifyItemRangeChanged(0, 3); an empty
                // list notifies a range of zero.
                recyclerView.adapter?.itemCount?.let {
                    recyclerView.adapter?.notifyItemRangeChanged(0, it)
                }
            }
        }
    }

    /**
     * Inner so rows can use the holder's context, getData, createTrackData and getButtonText;
     * dataList is public so bindData can compare it with new data.
     */
    inner class GameDetailAnnouncementAdapter(val dataList: List<GameDetailLink>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position past the end of dataList binds nothing.
            val link = dataList.getOrNull(position) ?: return
            if (holder is GameDetailLinkViewHolder) {
                holder.binding.root.setPadding(4F.dpToPxFloat(), 0, 4F.dpToPxFloat(), 0)
                GameDetailLinkItemViewHolder.bind(context, holder.binding,
                        link,
                        needDivider = true,
                        pageName = "游戏详情-资讯公告",
                        trackData = createTrackData().apply {
                            // The module name is read again from the holder's current data at bind
                            // time and falls back to an empty string. The sequence is 1-based, so
                            // position 0 is sent as 1.
                            setModuleName(getData()?.linkAnnouncement?.name ?: "")
                            setSubModuleName(link.text)
                            setSupSequence(position + 1)
                        }
                ) {
                    getButtonText()
                }
            }

            if (holder is GameDetailImageLinkViewHolder) {
                // Every image row except the last gets 12dp bottom spacing: with three rows,
                // positions 0 and 1 get 12dp and position 2 gets none.
                holder.binding.root.setPadding(
                        16F.dpToPxFloat(),
                        0,
                        16F.dpToPxFloat(),
                        if (position == itemCount - 1) 0 else 12F.dpToPxFloat()
                )
                ImageLinkViewHolder.bindImageItem(context, holder.binding,
                        link,
                        needDivider = true,
                        pageName = "游戏详情-资讯公告",
                        trackData = createTrackData().apply {
                            setModuleName(getData()?.linkAnnouncement?.name ?: "")
                            setSubModuleName(link.text)
                            setSupSequence(position + 1)
                        }
                ) {
                    getButtonText()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_LINK) {
                GameDetailLinkViewHolder(ItemGameDetailLinkBinding.inflate(layoutInflaterOf(parent), parent, false))
            } else {
                GameDetailImageLinkViewHolder(ItemGameDetailImageLinkBinding.inflate(layoutInflaterOf(parent), parent, false))
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        // Links without an image use the plain link layout
        override fun getItemViewType(position: Int): Int {
            return if (dataList[position].img.isEmpty()) TYPE_LINK else TYPE_IMAGE_LINK
        }
    }

    /**
     * Holders just expose their binding so onBindViewHolder can tell the layouts apart by type.
     */
    inner class GameDetailLinkViewHolder(val binding: ItemGameDetailLinkBinding) : RecyclerView.ViewHolder(binding.root)

    inner class GameDetailImageLinkViewHolder(val binding: ItemGameDetailImageLinkBinding) : RecyclerView.ViewHolder(binding.root)
}
