/*
 * A horizontal RecyclerView adapter that shows a list of TaskEntity items as buttons and runs each
 * task's action when its item is tapped. Each item is filled through data binding, then its button
 * text, colour and background are set from the task status. A tap goes through a login check and
 * then branches on status. A "normal" invite-code task opens the popups in InviteCodeHelper, and
 * any other "normal" task opens its link. A successful invite code marks the entity finished in
 * place and rebinds that one item.
 */
package com.gh.gamecenter.energy

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gh.base.BaseRecyclerViewHolder
import com.gh.common.util.CheckLoginUtils
import account.dao.RealNameDialogs
import app.analytics.GameRouter
import toast.ToastUtils
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.toColor
import app.tracking.getStringRes
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.NoviceTaskItemBinding
import com.gh.gamecenter.energy.entity.TaskEntity
import account.UserSession as UserManager
import com.fenvifen.adapter.BaseRecyclerAdapter

class HorizontalTaskAdapter(context: Context, private val entrance: String, mList: MutableList<TaskEntity>) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Holds the same list object the caller passed in, so status changes made here are seen by
     * anyone else holding the list.
     */
    private var taskList: MutableList<TaskEntity> = mList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from createEnergyViewHolder; viewType is never
        // used to vary the holder.
        bindTaskItem(holder as EnergyTaskViewHolder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createEnergyViewHolder(group, viewType)
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    fun createEnergyViewHolder(parent: ViewGroup, viewType: Int): EnergyTaskViewHolder {
        val binding = NoviceTaskItemBinding.inflate(mLayoutInflater, parent, false)
        return EnergyTaskViewHolder(binding)
    }

    fun bindTaskItem(holder: EnergyTaskViewHolder, position: Int) {
        val binding: NoviceTaskItemBinding = holder.binding
        val taskEnergyView: View = binding.root
        val background: View = binding.root
        // Holders are recycled, so the margin must be reset on every bind. Position 0 gets a 16dp
        // left margin and every other position gets 0, so a recycled first-item holder does not
        // keep its inset.
        val parentBackground = background.layoutParams as ViewGroup.MarginLayoutParams
        parentBackground.leftMargin = if (position == 0) dip2px(16F) else 0
        taskEnergyView.layoutParams = parentBackground


        val taskEntity = taskList[position]
        binding.setTaskEntity(taskEntity)
        // Applies the binding at once, so the view shows this entity before the button is styled
        // by hand below.
        binding.executePendingBindings()

        // Any status other than "finished", including "limiting", gets the actionable button
        // style.
        if (taskEntity.status == "finished") {
            binding.taskBtn.text = "已完成"
            binding.taskBtn.setTextColor(toColor(R.color.text_black, mContext))
            binding.taskBtn.setBackgroundResource(R.drawable.task_item_button_background2)
        } else {
            binding.taskBtn.text = "去完成"
            binding.taskBtn.setTextColor(toColor(R.color.theme_font, mContext))
            binding.taskBtn.setBackgroundResource(R.drawable.task_item_button_background)
        }

        binding.taskHint.setOnClickListener {
            RealNameDialogs.INSTANCE.showHintDialog(mContext, taskEntity.name, taskEntity.descr)
        }
        binding.root.setOnClickListener {
            CheckLoginUtils.checkLogin(mContext, entrance, object : CheckLoginUtils.OnLoginListener {
                override fun onLogin() {
                    // Only "normal" and "limiting" do anything on tap; a "finished" task or any
                    // other status is ignored.
                    when (taskEntity.status) {
                        "normal" -> {
                            if (taskEntity.action == "enter_invite_code") {
                                // A missing user info object or an empty login mobile both count
                                // as "no phone bound", so the bind-phone popup is shown instead of
                                // the code entry.
                                if (UserManager.getInstance().userInfo?.loginMobile.isNullOrEmpty()) {
                                    InviteCodeHelper.showBindPhonePopUp(mContext as Activity)
                                } else {
                                    // mContext must be an Activity here. The success callback uses
                                    // the position captured at bind time to redraw this item with
                                    // the finished style.
                                    InviteCodeHelper.showInviteCodePopUp(mContext as Activity, "task_list") {
                                        taskEntity.status = "finished"
                                        notifyItemChanged(position)
                                    }
                                }
                            } else {
                                // Every other "normal" task is handed to the router with this
                                // adapter's entrance.
                                GameRouter.openLink(mContext, taskEntity.link, entrance,"")
                            }
                        }
                        "limiting" -> {
                            ToastUtils.showToast(getStringRes(R.string.energy_available_tomorrow))
                        }
                    }
                }
            })
        }
    }

    class EnergyTaskViewHolder(val binding: NoviceTaskItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
