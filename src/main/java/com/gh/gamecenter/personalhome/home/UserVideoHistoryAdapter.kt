/*
 * Lists a user's video history, with one row per video and then a footer row that shows loading
 * state and offers a retry. Rows use view type 100 and the footer uses 101; onCreateViewHolder and
 * onBindViewHolder choose between the two by that type. Each video card hides its info area, and
 * tapping it opens the video detail page.
 */
package com.gh.gamecenter.personalhome.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.VideoNewItemBinding
import com.gh.gamecenter.entity.MyVideoEntity
import com.gh.gamecenter.qa.video.detail.desc.VideoItemViewHolder
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import app.analytics.GameRouter

class UserVideoHistoryAdapter(context: Context,
                              val mViewModel: UserVideoHistoryViewModel
) : ListAdapter<MyVideoEntity?>(context) {

    override fun areItemsTheSame(oldItem: MyVideoEntity?, newItem: MyVideoEntity?): Boolean {
        // Relies on MyVideoEntity equality, so two rows count as the same only when their entities
        // are equal.
        return oldItem == newItem
    }

    override fun getItemCount(): Int {
        // Adds one row for the footer, for example 5 videos give 6 rows with the footer at
        // position 5. A null or empty list gives no rows at all, not even a footer.
        if (list != null && list!!.isNotEmpty()) {
            return list!!.size + 1
        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer; every other position is a video.
        return if (position == itemCount - 1) 101 else 100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoItemViewHolder -> {
                // Only positions below the list size reach this branch, because the last position
                // gets a FooterViewHolder.
                val data = list!![position]!!
                holder.bindEntity(data)
                val layoutParams = (holder.binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams)
                // Sets the card height to WRAP_CONTENT in code rather than keeping the height from
                // the layout file.
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                holder.binding.contentContainer.layoutParams = layoutParams
                holder.binding.infoContainer.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    GameRouter.openVideoDetail(context = mContext,
                        videoId = data.id,
                        location = VideoDetailContainerViewModel.VideoLocation.USER_VIDEO.value,
                        fromZone = false,
                        activationContext = "个人主页-视频")
                }
            }
            is FooterViewHolder -> {
                // Reads hasMore, isLoaded and isLoadFailed from the base adapter; the view model
                // is passed so the footer can retry.
                holder.bindWithRetry(mViewModel, hasMore, isLoaded, isLoadFailed)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> {
                FooterViewHolder(mInflater.inflate(R.layout.partition_grid_item_footer, parent, false))
            }
            else -> {
                // Any view type other than 101 creates a video card.
                VideoItemViewHolder(VideoNewItemBinding.bind(mInflater.inflate(R.layout.video_new_item, parent, false)))
            }
        }
    }
}
