/*
 * Shows the chosen picture paths as a list of slots, with a trailing add slot while fewer than
 * three paths are held. The whole list is replaced through setPicPaths. A delete tap sends the
 * path to the view model, and the list here stays as it is until setPicPaths is called again. A
 * tap on the add slot opens the system image picker with request code 1, so the hosting Activity
 * has to handle that result.
 */
package com.gh.gamecenter.qa.ask.pic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.gh.common.util.ClickUtils
import com.gh.common.util.DialogUtils
import com.gh.common.util.ImageUtils
import com.gh.common.util.NetworkUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.qa.ask.QuestionEditViewModel
import com.gh.gamecenter.suggest.SuggestPicViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter

class QuestionsEditPicAdapter(context: Context, private val viewModel: QuestionEditViewModel) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Holds a private copy made in setPicPaths, so later edits to the caller's list do not reach
     * the adapter.
     */
    private var picPaths: MutableList<String> = ArrayList()
    /**
     * Set on the first warning and not reset anywhere here, so the mobile-data dialog shows at
     * most once per adapter instance, even when the user cancels it.
     */
    private var hasShownWarning = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = mLayoutInflater.inflate(R.layout.suggest_pic_item, parent, false)
        return SuggestPicViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestPicViewHolder) {
            // The last slot acts as the "add picture" button while fewer than three pictures are chosen
            if (position == itemCount - 1 && picPaths.size < 3) {
                val delate = holder.delate
                delate.visibility = View.GONE
                ImageUtils.display(holder.icon, R.drawable.suggest_add_pic_icon)
            } else {
                // Every non-add position is below picPaths.size. With 2 paths, itemCount is 3 and
                // positions 0 and 1 land here; with 3 paths there is no add slot.
                holder.icon.setImageURI(picPaths[position])
                val delate = holder.delate
                delate.visibility = View.VISIBLE
            }

            holder.itemView.setOnClickListener(View.OnClickListener {
                // A tap is dropped when ClickUtils.isFastDoubleClick reports true for the
                // R.id.menu_question_post key, not for a per-item key.
                if (ClickUtils.isFastDoubleClick(R.id.menu_question_post)) {
                    return@OnClickListener
                } else {
                    // Only the add slot reacts to a tap; picture slots do nothing here.
                    if (position == itemCount - 1 && picPaths.size < 3) {
                        // startActivityForResult needs an Activity, so a tap in any other context
                        // is ignored without feedback.
                        if (mContext !is Activity) {
                            return@OnClickListener
                        }
                        val activity = mContext as Activity
                        // Warn once when uploading over a mobile connection
                        if (!NetworkUtils.isWifiConnected(activity) && !hasShownWarning) {
                            hasShownWarning = true
                            DialogUtils.showWarningDialog(mContext, "警告", "当前使用移动网络，上传图片会消耗流量，确定上传吗？", "继续上传", "取消", object : DialogUtils.ConfirmListener {
                                override fun onConfirm() {
                                    pickImage(mContext as Activity)
                                }
                            }, null)
                        } else {
                            pickImage(mContext as Activity)
                        }
                    }
                }
            })

            // The path is looked up with the position captured at bind time; on the add slot the
            // delete view is hidden.
            holder.delate.setOnClickListener(View.OnClickListener { viewModel.removePicture(picPaths[position]) })
        }
    }

    private fun pickImage(activity: Activity) {
        // ACTION_PICK on the external images URI asks the user to choose an image from the media
        // store.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(intent, 1)
    }

    override fun getItemCount(): Int {
        // Example: 0 paths gives 1 (just the add slot), 2 paths give 3, and 3 paths give 3 with no
        // add slot.
        return if (picPaths.size >= 3) { picPaths.size } else { picPaths.size + 1 }
    }

    fun setPicPaths(picPath: List<String>) {
        // notifyDataSetChanged rebinds every slot, so the add slot appears or disappears as the
        // count crosses three.
        picPaths = ArrayList(picPath)
        notifyDataSetChanged()
    }
}
