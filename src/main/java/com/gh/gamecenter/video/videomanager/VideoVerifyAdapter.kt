/*
 * Shows a user's submitted videos as a paged list that ends in a footer row, with a status line
 * and a more button on each row. The adapter adds one footer position after the data, and only
 * when data exists. The view type for each position then picks the holder, and binding sets each
 * row's status text from the video's status. Tapping a row opens the video detail. The more button
 * opens a popup whose choice either launches the upload screen for editing or asks for
 * confirmation before calling mViewModel.deleteVideo.
 */
package com.gh.gamecenter.video.videomanager

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorById
import com.gh.gamecenter.common.utils.showPopupWindow
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.VideoVerifyItemBinding
import com.gh.gamecenter.entity.VideoEntity
import videoitem.VideoVerifyViewHolder
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.gh.gamecenter.video.upload.view.UploadVideoActivity
import helper.AnalyticsTracker
import app.analytics.GameRouter
import toast.ToastUtils
import utils.ActionChecker
import app.analytics.DialogHelper
import popup.OptionPopupWindow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * mEntrance is handed on unchanged to the upload screen when a video is edited.
 */
class VideoVerifyAdapter(
    context: Context,
    private val mViewModel: VideoVerifyViewModel,
    private val mEntrance: String
) : ListAdapter<VideoEntity>(context) {

    /**
     * Identity is the id alone, so two null items also count as the same because null == null.
     */
    override fun areItemsTheSame(oldItem: VideoEntity?, newItem: VideoEntity?): Boolean {
        return oldItem?.id == newItem?.id
    }

    /**
     * time is in epoch seconds. The result names a weekday-based deadline with the upload's own
     * hour; for example, a Saturday 14:xx upload gives the day-after-tomorrow prefix with hour 14.
     */
    private fun getAuditEstimateText(time: Long): String {
        val calendar = Calendar.getInstance()
        // Calendar uses the default time zone, so the weekday is judged in the device's zone while
        // the hour is formatted in that same zone.
        calendar.time = Date(time * 1000)
        val current = calendar.get(Calendar.DAY_OF_WEEK)
        // Whole days are added, so the formatted hour matches the upload hour; only the weekend
        // branch adds two days instead of one.
        val estimateDate = if (current != Calendar.SATURDAY && current != Calendar.SUNDAY)
            time * 1000 + 24 * 3600 * 1000
        else {
            time * 1000 + 2 * 24 * 3600 * 1000
        }
        val formatter = SimpleDateFormat("HH", Locale.CHINA)
        var preText = ""
        val estimateHour = formatter.format(estimateDate)
        when (current) {
            Calendar.SATURDAY, Calendar.SUNDAY -> {
                preText = "预计后天"
            }
            else -> {
                preText = "预计明天"
            }
        }
        return preText + "${estimateHour}点前审核完成"
    }

    /**
     * Builds one popup row per option into the container, and each row reports its label to
     * onOptionClick and then closes the popup. A failed video yields a single row.
     */
    private fun showOptionsPopup(view: View, entity: VideoEntity, onOptionClick: (String) -> Unit) {
        // Failed videos can only be deleted
        val options = if (entity.status == "fail") {
            arrayListOf("删除")
        } else {
            arrayListOf("编辑", "删除")
        }
        val contentView = LayoutInflater.from(view.context).inflate(R.layout.video_edit_popup, null)
        val popupWindow = OptionPopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        with(contentView.findViewById<LinearLayout>(R.id.container)) {
            options.forEach {
                val optionView = LayoutInflater.from(view.context)
                    .inflate(R.layout.layout_popup_option_item, this, false)
                addView(optionView)
                val hintText = optionView.findViewById<TextView>(R.id.hint_text)
                hintText.text = it
                // Deleting is shown as disabled while the video is under review
                if (entity.status == "pending" && it == "删除") {
                    hintText.setBackgroundColor(getColorById(R.color.background_EAEAEA))
                    hintText.setTextColor(getColorById(R.color.text_979797))
                }
                // The option label it is captured here, so the callback compares label text, not
                // positions.
                optionView.setOnClickListener { _ ->
                    onOptionClick(it)
                    popupWindow.dismiss()
                }
            }
        }
        // Focusable lets the popup take touches and be dismissed by outside taps before it is
        // anchored to view.
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showPopupWindow(view)
    }

    /**
     * Only the id and a fixed location are passed; the view argument is not read.
     */
    private fun navigateToVideoDetail(entity: VideoEntity, view: View) {
        GameRouter.openVideoDetail(
            mContext,
            entity.id,
            VideoDetailContainerViewModel.VideoLocation.USER_UPLOADED_VIDEO.value,
            false,
            path = "视频投稿-已投稿"
        )
    }

    /**
     * The popup is anchored to the row's more button taken from the holder binding, not to the
     * clicked view.
     */
    private fun showMoreMenu(holder: RecyclerView.ViewHolder, entity: VideoEntity, view: View) {
        val binding = (holder as VideoVerifyViewHolder).binding
        showOptionsPopup(binding.more, entity) {
            when (it) {
                "编辑" -> {
                    // The editing screen opens only if ActionChecker permits it, and the click
                    // event is tracked inside the same block.
                    ActionChecker.runIfAllowed(mContext) {
                        val intent = UploadVideoActivity.getIntent(
                            mContext, entity, mEntrance, "视频投稿-已投稿"
                        )
                        // A result is requested only when mContext is an Activity; for other
                        // contexts nothing is launched, but the event is still tracked.
                        if (mContext is Activity) {
                            (mContext as Activity).startActivityForResult(intent, 112)
                        }
                        AnalyticsTracker.trackEvent(
                            "点击编辑按钮",
                            "视频投稿-已投稿",
                            "",
                            ""
                        )
                    }
                }
                else -> {
                    // Pending videos get a toast instead of a dialog, which matches the greyed-out
                    // delete row in the popup.
                    if (entity.status == "pending") {
                        ToastUtils.show("视频正在审核中")
                    } else {
                        DialogHelper.showDialog(
                            mContext,
                            "提示",
                            "视频删除后不可恢复，确定删除吗？",
                            "确定删除",
                            "暂不删除",
                            {
                                // Deletion and its tracking run only on the dialog's confirm
                                // action.
                                mViewModel.deleteVideo(entity.id)
                                AnalyticsTracker.trackEvent(
                                    "点击删除按钮",
                                    "视频投稿-已投稿",
                                    "",
                                    entity.id
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The +1 is the footer. An empty list shows nothing, so no footer for empty or error states is
     * rendered through this count.
     */
    override fun getItemCount(): Int {
        return if (mData.size > 0) {
            mData.size + 1
        } else {
            0
        }
    }

    // 101: footer, 100: video item
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) 101 else 100
    }

    /**
     * Data rows map one-to-one to positions because the footer is last; for 3 items, positions 0
     * to 2 are videos and 3 is the footer.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoVerifyViewHolder) {
            val dataIndex = position
            val topPadding = if (dataIndex == 0) dpToPx(8f) else 0
            // itemCount - 2 is the last data row, so only the first and last videos get 8dp of
            // extra padding.
            val bottomPadding = if (dataIndex == itemCount - 2) dpToPx(8f) else 0
            holder.itemView.setPadding(0, topPadding, 0, bottomPadding)

            val entity = mData[dataIndex]
            ImageUtils.display(holder.binding.cover, entity.poster)
            holder.binding.summary.text = entity.title
            // A pending video shows either an editing notice or an estimated review deadline from
            // its upload time; a passed video shows its upload time, and any other status is left
            // to VideoVerifyViewHolder.setStatus.
            if (entity.status == "pending") {
                holder.binding.videoStatus.setTextColor(getColorById(com.gh.gamecenter.common.R.color.text_FF700F))
                if (entity.isEditing) {
                    holder.binding.videoStatus.text = "编辑内容审核中"
                } else {
                    holder.binding.videoStatus.text = "审核中，${getAuditEstimateText(entity.time.upload)}"
                }
            } else if (entity.status == "pass") {
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                holder.binding.videoStatus.setTextColor(getColorById(R.color.text_777777))
                holder.binding.videoStatus.text =
                    formatter.format(entity.time.upload * 1000)
            } else {
                VideoVerifyViewHolder.setStatus(holder.binding.videoStatus, entity.status)
            }
            holder.itemView.setOnClickListener { navigateToVideoDetail(entity, it) }
            holder.binding.more.setOnClickListener { showMoreMenu(holder, entity, it) }
        } else if (holder is FooterViewHolder) {
            // The footer receives the view model as its retry target together with the list's
            // paging flags.
            holder.bindWithRetry(mViewModel, hasMore, isFailed, isEmpty)
        }
    }

    /**
     * View type 101 is the footer, and every other type inflates a video row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 101)
            FooterViewHolder(mInflater.inflate(R.layout.item_footer, parent, false))
        else VideoVerifyViewHolder(
            VideoVerifyItemBinding.bind(mInflater.inflate(R.layout.video_verify_item, parent, false))
        )
    }
}
