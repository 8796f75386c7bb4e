/*
 * Lists the pictures attached to a question being edited and starts image picking when a picture
 * is added. When viewModel.videoLiveData.a() is non-null, a video cover tile comes first and every
 * picture position shifts by one. That shift is applied both in getItemCount and in
 * onBindViewHolder. Deletions go to the view model through deletePic rather than being applied
 * here, and setPicPaths replaces the whole list and redraws it. addPic checks several conditions
 * and may show a one-time mobile data warning before the image chooser is set up.
 */
package com.gh.gamecenter.qa.questions.edit.pic

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.util.ClickUtils
import com.gh.common.util.DialogUtils
import com.gh.gamecenter.fenrirex.EmptyCallback
import com.gh.common.util.MtaHelper
import com.gh.common.util.NetworkUtils
import com.gh.common.util.PermissionHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.qa.entity.CommunityVideoEntity
import com.gh.gamecenter.qa.questions.edit.QuestionEditViewModel
import com.gh.gamecenter.suggest.SuggestPicViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import app.analytics.VideoOnlyFilter as GhMatisseFilter
import java.io.File

class QuestionsEditPicAdapter(context: Context, private val viewModel: QuestionEditViewModel) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    /**
     * Entries are either remote URLs or local file paths. The list is only replaced, through
     * setPicPaths, which stores a copy of the given list.
     */
    var picPaths: MutableList<String> = ArrayList()
        private set
    /**
     * Set once the mobile data warning has been shown, so the warning appears at most once per
     * adapter instance.
     */
    private var mHasShowMobileWarning = false

    fun setPicPaths(picPath: List<String>) {
        this.picPaths = ArrayList(picPath)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // Every tile, whether video cover or picture, uses the same holder and layout.
        return SuggestPicViewHolder(mLayoutInflater.inflate(R.layout.item_sugguest_pic, viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestPicViewHolder) {

            // 如果小视频不为空，并且position == 0的话，说明是小视频
            if (viewModel.videoLiveData.a() != null) {
                // 视频占位图
                if (position == 0) {
                    holder.icon.setImageURI((viewModel.videoLiveData.a() as CommunityVideoEntity?)?.poster)
                    // The play icon is shown on the cover and hidden again in bindPic, so a
                    // recycled holder does not keep it.
                    holder.videoPlayIcon?.setVisibility(View.VISIBLE)

                    holder.delete.setOnClickListener { viewModel.videoLiveData.a(null) }
                } else {
                    // With a video, picture indexes shift by one. Two pictures give three items,
                    // and positions 1 and 2 bind picPaths[0] and picPaths[1].
                    bindPic(position - 1, holder)
                }
            } else {
                bindPic(position, holder)
            }
            holder.delete.setVisibility(View.VISIBLE)
        }
    }

    private fun bindPic(position: Int, holder: SuggestPicViewHolder) {
        val picPath = picPaths[position]
        // Any path starting with "http", including https, is passed as a URL string. Anything else
        // is taken as a local file and turned into a file Uri.
        if (picPath.startsWith("http")) {
            holder.icon.setImageURI(picPath)
        } else {
            holder.icon.setImageURI(Uri.fromFile(File(picPath)))
        }
        holder.videoPlayIcon?.setVisibility(View.GONE)
        // The path is looked up when the button is tapped, and removing it is left to
        // viewModel.deletePic.
        holder.delete.setOnClickListener { viewModel.deletePic(picPaths[position]) }
    }

    fun addPic() {
        // This event is logged on every tap, before any of the checks below.
        MtaHelper.onEvent("发表问题", "上传图片", viewModel.communityEntity?.name)
        // Selection goes ahead only if the tap is not a fast double click, there are fewer than 30
        // pictures and the context is an Activity. Otherwise the tap does nothing further.
        if (!ClickUtils.isFastDoubleClick(R.id.suggestPic) && picPaths.size < 30 && mContext is Activity) {
            MtaHelper.onEvent("发表问题", "插入图片", "插入图片")
            // 非WiFi网络且未提示过流量警告
            if (!NetworkUtils.isWifiConnected(mContext) && !mHasShowMobileWarning) {
                // The flag is set before the dialog appears, so the warning is not repeated even
                // if the dialog is closed without confirming.
                mHasShowMobileWarning = true
                MtaHelper.onEvent("发表问题", "上传图片-移动网络提示", viewModel.communityEntity?.name)
                DialogUtils.showAlertDialog(mContext, "警告", "当前使用移动网络，上传图片会消耗手机流量", "我知道了", "",
                        object : DialogUtils.ConfirmListener {
                            override fun onConfirm() {
                                selectPic(mContext as Activity)
                            }
                        }, null)
            } else {
                selectPic(mContext as Activity)
            }
        }
    }

    private fun selectPic(activity: Activity) {
        // The chooser is configured only inside the storage permission callback. It is limited to
        // image MIME types, with a 0.85 thumbnail scale and Picasso as the image engine.
        PermissionHelper.checkStoragePermission(activity, object : EmptyCallback {
            override fun onCallback() {
                Matisse.from(activity)
                        .choose(MimeType.ofImage())
                        .a(true)
                        .b(true)
                        .addFilter(GhMatisseFilter())
                        .a(10)
                        .b(1)
                        .thumbnailScale(0.85f)
                        .imageEngine(PicassoEngine())
                        .c(1)
            }
        })
    }

    override fun getItemCount(): Int {
        // The count includes one extra slot for the video cover whenever videoLiveData.a() is
        // non-null, matching the index shift in onBindViewHolder.
        return if (viewModel.videoLiveData.a() != null) picPaths.size + 1 else picPaths.size
    }
}
