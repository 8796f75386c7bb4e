/*
 * Binds a user's uploaded videos into a RecyclerView list, with one extra footer row that reflects
 * the paging state in VideoViewModel. Each video row shows its cover and title and a status line
 * chosen by item.status. Pending videos get a review-ETA text from formatReviewEta, passed videos
 * get their upload time, and other statuses go to VideoVerifyViewHolder.setStatus. Tapping a row
 * opens video detail. The "more" button opens a popup built by showItemMenu, whose choice either
 * starts UploadVideoActivity for editing or, after confirmation, asks mViewModel to delete the
 * video.
 */
package privorio

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.paging.BaseListAdapter
import app.tracking.DialogHelper
import app.tracking.PermissionHelper
import app.tracking.dpToPxFloat
import extensions.getColorRes
import com.gh.gamecenter.common.utils.showPopupWindow
import app.ui.widget.DrawablePopupWindow
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.entity.VideoEntity
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.gh.gamecenter.video.upload.view.UploadVideoActivity
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import videoitem.VideoVerifyViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class VideoVerifyAdapter(
    context: Context,
    private val mViewModel: VideoViewModel,
    private val mEntrance: String,
) : BaseListAdapter<VideoEntity>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoVerifyViewHolder) {
            // Only the first row gets 8dp of top padding.
            val topMargin = if (position == 0) 8F.dpToPxFloat() else 0
            // The footer occupies itemCount - 1, so itemCount - 2 is the last real video. With 3
            // videos, itemCount is 4 and position 2 gets the bottom padding.
            val bottomMargin = if (position == itemCount - 2) 8F.dpToPxFloat() else 0
            holder.itemView.setPadding(0, topMargin, 0, bottomMargin)
            val item = items[position]
            ImageUtils.display(holder.binding.videoCover, item.poster)
            holder.binding.videoTitle.text = item.title

            // A pending item with audit true is an edited video under review and shows a fixed
            // text without an ETA.
            if (item.status == "pending") {
                holder.binding.videoStatus.setTextColor(getColorRes(R.color.text_FF700F))
                if (item.audit == true) {
                    holder.binding.videoStatus.text = "编辑内容审核中"
                } else {
                    lateinit var time: String
                    time = formatReviewEta(item.time.upload)
                    holder.binding.videoStatus.text = "审核中，$time"
                }
            } else if (item.status == "pass") {
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                holder.binding.videoStatus.setTextColor(getColorRes(R.color.text_tertiary))
                // item.time.upload is in seconds, so it is scaled to milliseconds before
                // SimpleDateFormat formats the Long as a date.
                val timeStr = df.format(item.time.upload * 1000)
                holder.binding.videoStatus.text = timeStr
            } else {
                VideoVerifyViewHolder.setStatus(holder.binding.videoStatus, item.status)
            }

            holder.itemView.setOnClickListener {
                openVideoDetail(item, it)
            }

            holder.binding.more.setOnClickListener {
                onMoreClick(holder, item, it)
            }
        } else if (holder is ProgressStateView) {
            // The footer mirrors the adapter's loading, network-error and end-of-list flags, and
            // is handed the view model.
            holder.updateState(mViewModel, isLoading, isNetworkError, isOver)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 101 is the footer assigned by getItemViewType; every other type inflates a
        // video row.
        if (viewType == 101) {
            return ProgressStateView(inflater.inflate(R.layout.refresh_footerview, parent, false))
        }
        return VideoVerifyViewHolder.create(inflater.inflate(R.layout.video_verify_item, parent, false))
    }

    override fun areItemsTheSame(
        oldData: VideoEntity?,
        newData: VideoEntity?
    ): Boolean {
        // Diffing matches rows by id alone, so two null entities also count as the same item.
        return oldData?.id == newData?.id
    }

    override fun getItemCount(): Int {
        // An empty list yields no rows at all, so the footer only appears once there is at least
        // one video.
        return if (items.size > 0) items.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer whenever itemCount is non-zero.
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    private fun openVideoDetail(item: VideoEntity, view: View) {
        GameRouter.openVideoDetail(
            mContext,
            item.id,
            VideoDetailContainerViewModel.VideoLocation.USER_UPLOADED_VIDEO.value,
            false,
            entrance = "视频投稿-已投稿"
        )
    }

    private fun onMoreClick(holder: VideoVerifyViewHolder, item: VideoEntity, view: View) {
        // Popup 菜单
        holder.binding.more.showItemMenu(item) { option ->
            if (option == "编辑") {
                // Editing waits for storage permission. The start is skipped when mContext is not
                // an Activity, but the click event is still logged.
                PermissionHelper.requestStoragePermission(mContext) {
                    val intent = UploadVideoActivity.COMPANION.buildVideoIntent(
                        mContext,
                        item,
                        mEntrance,
                        "视频投稿-已投稿"
                    )
                    (mContext as? Activity)?.startActivityForResult(
                        intent, 112
                    )
                    AnalyticsTracker.trackEvent(
                        "点击编辑按钮",
                        "视频投稿-已投稿", "", ""
                    )
                }

            } else {
                // 删除操作
                if (item.status == "pending") {
                    // Pending videos cannot be deleted: a toast replaces the confirmation dialog.
                    // showItemMenu also greys out this option.
                    ToastUtils2.showToast("视频正在审核中")
                } else {
                    DialogHelper.buildAlertDialog(
                        mContext, "提示",
                        "视频删除后不可恢复，确定删除吗？", "确定删除", "暂不删除",
                        {
                            // Deletion happens only in the confirm callback; the cancel button
                            // does nothing.
                            mViewModel.deleteVideo(item.id)
                            AnalyticsTracker.trackEvent(
                                "点击删除按钮",
                                "视频投稿-已投稿", "", item.id
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Takes an upload time in seconds. It adds one day, or two days when the upload falls on a
     * Saturday or Sunday in the device's time zone, and reports the hour of that moment. An upload
     * on Saturday at 15:20 gives Monday 15:20, so the prefix is 预计后天 and the hour is "15". An
     * upload on Tuesday at 09:30 gives Wednesday, so the prefix is 预计明天 and the hour is "09".
     */
    fun formatReviewEta(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date(timestamp * 1000)

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val oneDay = 24 * 60 * 60 * 1000L
        var etaTime = timestamp * 1000 + oneDay
        // The weekend check looks at the upload day itself, not at the day the ETA lands on.
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            etaTime = timestamp * 1000 + oneDay * 2
        }
        // HH is zero-padded 24-hour time, so an ETA of 9 AM prints as "09".
        val hour = SimpleDateFormat("HH", Locale.CHINA).format(etaTime)
        val prefix = if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            "预计后天"
        } else {
            "预计明天"
        }
        val etaDesc = "${prefix}${hour}点前审核完成"
        return etaDesc
    }

    /**
     * As a member extension it can only be called inside this adapter. It anchors the popup to the
     * receiver view and reports the tapped option text to listener.
     */
    fun View.showItemMenu(
        item: VideoEntity, listener: (option: String) -> Unit
    ) {
        // Failed videos offer only deletion; every other status offers editing and deletion, in
        // that order.
        val options = if (item.status == "fail") {
            arrayListOf("删除")
        } else {
            arrayListOf("编辑", "删除")
        }

        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.layout_popup_container, null)
        val popupWindow = DrawablePopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val optionContainer: LinearLayout = rootView.findViewById(R.id.container)

        options.forEach { option ->
            val itemView = inflater.inflate(R.layout.layout_popup_option_item, optionContainer, false)
            optionContainer.addView(itemView)
            val textView = itemView.findViewById<TextView>(R.id.hint_text)
            textView.text = option
            // The delete option for pending items still stays clickable; onMoreClick turns that
            // click into a toast.
            if (item.status == "pending" && option == "删除") {
                textView.setBackgroundColor(getColorRes(R.color.ui_background))
                textView.setTextColor(getColorRes(R.color.text_instance))
            }
            // The listener runs before the popup is dismissed, so the choice is handled while the
            // popup is still showing.
            itemView.setOnClickListener {
                listener(option)
                popupWindow.dismiss()
            }
        }

        popupWindow.isTouchable = true
        // A focusable popup takes input focus while it is shown.
        popupWindow.isFocusable = true
        popupWindow.showPopupWindow(this)
    }
}
