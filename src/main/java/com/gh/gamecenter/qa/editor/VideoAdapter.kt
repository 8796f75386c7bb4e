/*
 * Lists the user's videos so one can be picked, with one extra load-state footer row after them.
 * getItemCount adds the footer slot, getItemViewType marks it, and the create and bind methods
 * build either a video card or the footer. Tapping a card returns its entity to the host Activity
 * as its result and closes that Activity. For a video still pending review, a hint dialog comes
 * first, at most once per calendar day.
 */
package com.gh.gamecenter.qa.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gh.common.util.DialogUtils
import com.gh.common.util.ImageUtils
import com.gh.common.util.SPUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.common.utils.formatCount
import com.gh.gamecenter.databinding.VideoStatusItemBinding
import com.gh.gamecenter.entity.MyVideoEntity
import com.gh.gamecenter.video.VideoStatusItemViewHolder
import videoitem.VideoVerifyViewHolder as VideoVerifyItemViewHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VideoAdapter(context: Context, private val mViewModel: OnlineVideoViewModel) : ListAdapter<MyVideoEntity>(context) {
    override fun getItemViewType(position: Int): Int {
        // The last slot is the footer: with 3 videos itemCount is 4, so position 3 gets 101 and
        // positions 0 to 2 get 100.
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 101 becomes a video card.
        return if (viewType != 101) {
            VideoStatusItemViewHolder(VideoStatusItemBinding.bind(mLayoutInflater.inflate(R.layout.video_status_item, parent, false)))
        } else {
            FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list gives 0, so the footer is hidden as well; otherwise there is one
        // slot per video plus the footer.
        return if (dataList.isNullOrEmpty()) 0 else dataList.size + 1 // 多插入一个尾巴
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoStatusItemViewHolder) {
            // Only positions below dataList.size are cards, so position indexes dataList directly.
            val entity = dataList[position]
            VideoVerifyItemViewHolder.setStatus(holder.binding.status, entity.status)
            ImageUtils.display(holder.binding.includeVideo.poster, entity.poster)
            holder.binding.includeVideo.videoLikeCount.text = entity.vote.formatCount()
            holder.itemView.setOnClickListener {
                // Holds the date string from the last time the pending hint was shown.
                val pendingHintTime = SPUtils.getString("pending_hint_time", "")
                val currentTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                // If the hint was already shown today, a pending video is returned at once, just
                // like any other status.
                if (entity.status == "pending" && currentTime != pendingHintTime) {
                    DialogUtils.showAlertDialog(
                        mContext,
                        "提示", "当前视频正在审核中，审核通过才会显示",
                        "知道了",
                        "", object : DialogUtils.ConfirmListener {
                            // While the dialog is up, the video is returned only from its confirm
                            // button.
                            override fun onConfirm() {
                                returnEntity(entity)
                            }
                        },
                        null
                    )
                    // Saves today's date right after showing the dialog, so later taps on pending
                    // videos today skip it.
                    SPUtils.setString("pending_hint_time", currentTime)
                } else {
                    returnEntity(entity)
                }
            }
        } else if (holder is FooterViewHolder) {
            // The footer shows the list's loading flags and calls the view model's load to retry.
            holder.bindLoadState(mViewModel::load, isLoading, isLoadFailed, isLoadOver)
        }
    }

    /**
     * Does nothing if the context is not an Activity. Otherwise it puts the entity under its
     * class's simple name, sets RESULT_OK and finishes, so the caller reads it back with that key.
     */
    private fun returnEntity(entity: MyVideoEntity) {
        if (mContext !is Activity) return
        val intent = Intent()
        intent.putExtra(MyVideoEntity::class.java.simpleName, entity)
        (mContext as Activity).setResult(Activity.RESULT_OK, intent)
        (mContext as Activity).finish()
    }
}
