/*
 * Lists a user's videos with a trailing progress footer. Non-empty lists report one extra row, and
 * the last position is typed 101 and inflated as ProgressStateView. Every other position binds a
 * VideoViewHolder. Tapping a video opens its detail page as a user-video location.
 */
package app.myvideo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameRouter
import app.paging.BaseListAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.VideoNewItemBinding
import com.gh.gamecenter.entity.MyVideoEntity
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import ui.progress.ProgressStateView
import yn.VideoViewHolder

class MyVideoAdapter(context: Context, val viewModel: UserVideoViewModel) :
    BaseListAdapter<MyVideoEntity>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            val data = list[position]
            holder.bindVideo(data)

            // Resetting the content height to WRAP_CONTENT undoes any fixed height the shared
            // video layout may carry. The params are reassigned so the change is applied.
            val params = holder.binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.binding.contentContainer.layoutParams = params


            // The extra area of the shared item layout is always hidden in this list.
            holder.binding.extraView.visibility = View.GONE

            holder.itemView.setOnClickListener {
                openUserVideo(this, data, it)
            }
        } else if (holder is ProgressStateView) {
            // The footer shows loading, end or retry from the adapter's paging flags and the view
            // model.
            holder.setRetryState(viewModel, hasMore, isRefreshing, showRetry)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 101 is the footer view type
        return if (viewType == 101) {
            val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
            ProgressStateView(view)
        } else {

            val view = inflater.inflate(R.layout.video_new_item, parent, false)
            val binding = VideoNewItemBinding.bind(view)
            VideoViewHolder(binding)
        }
    }

    /**
     * Items match only when the entities are equal, not just their ids.
     */
    override fun areItemsTheSame(oldItem: MyVideoEntity?, newItem: MyVideoEntity?): Boolean {
        return oldItem == newItem
    }

    /**
     * Three videos give 4 rows, with row 3 as the footer. An empty or null list gives 0 rows, so
     * no footer either.
     */
    override fun getItemCount(): Int {
        val tempList = list
        return if (!tempList.isNullOrEmpty()) {
            tempList.size + 1
        } else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer (101), the rest are video items (100)
        if (position == itemCount - 1) {
            return 101
        }
        return 100
    }

    /**
     * Only data.id is used. The adapter and view arguments are ignored.
     */
    private fun openUserVideo(adapter: MyVideoAdapter, data: MyVideoEntity, it: View) {
        GameRouter.openVideoDetail(
            mContext,
            data.id,
            VideoDetailContainerViewModel.VideoLocation.USER_VIDEO.value,
            false,
            source = "个人主页-视频",
        )
    }
}
