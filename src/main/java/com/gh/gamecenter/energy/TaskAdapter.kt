/*
 * Shows the energy center's task list as a RecyclerView with four row kinds: a horizontal strip of
 * novice tasks, section titles, daily-task rows, and a loading footer after the last data row.
 * Each TaskItemData in dataList becomes one row, and which of its fields is set decides the row
 * type; the diff callbacks compare rows by that same field. Tapping a daily task first runs a
 * login check. It then either opens the task's link or, for the invite-code action, shows a
 * phone-binding or invite-code popup; a successful code marks the task finished and redraws that
 * row.
 */
package com.gh.gamecenter.energy

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.base.BaseRecyclerViewHolder
import com.gh.common.util.CheckLoginUtils
import account.dao.RealNameDialogs
import app.analytics.GameRouter
import com.gh.gamecenter.common.utils.toPx
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.LoadStatus
import com.gh.gamecenter.databinding.DailyTaskItemBinding
import com.gh.gamecenter.databinding.NoviceTasksItemBinding
import com.gh.gamecenter.databinding.TaskTitleItemBinding
import com.gh.gamecenter.energy.entity.TaskEntity
import account.UserSession as UserManager

class TaskAdapter(context: Context) : ListAdapter<TaskItemData>(context) {
    /**
     * Passed to CheckLoginUtils.checkLogin and GameRouter.openLink on every daily-task tap; the
     * local title in the title-row branch shadows it.
     */
    private val title = "光能屋-任务列表"

    override fun getItemCount(): Int {
        // One extra position holds the footer, so 3 data rows give a count of 4 and position 3 is
        // the footer; an empty or null list gives 0, so no footer is shown either.
        return if (dataList.isNullOrEmpty()) 0 else dataList.size +1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer test must come first, because dataList has no element at the last
            // position and indexing it would go out of range. Among data rows the novice list wins
            // over a title, and a row with neither counts as a daily task.
            position == itemCount - 1 -> 101
            dataList[position].noviceTasks != null -> 900
            dataList[position].title!= null -> 901
            else -> 902
        }
    }

    override fun areItemsTheSame(oldItem: TaskItemData?, newItem: TaskItemData?): Boolean {
        val oldData = oldItem?.noviceTasks
        val newData = newItem?.noviceTasks
        if (oldData != null && newData != null) {
            // Novice rows match when their task ids, joined in order, give the same string, e.g.
            // tasks with ids a and b give "ab" on both sides.
            var oldTaskIds = ""
            for (item in oldData) {
                oldTaskIds += item.taskId
            }
            var newTaskIds = ""
            for (item in newData) {
                newTaskIds += item.taskId
            }
            return oldTaskIds == newTaskIds
        } else if ((oldItem?.title != null && newItem?.title != null)) {
            // Any two title rows count as the same item.
            return true
        } else if ((oldItem?.dailyTask != null) && newItem?.dailyTask != null) {
            // Daily rows are the same item when their task ids match.
            return oldItem.dailyTask?.id == newItem.dailyTask?.id
        }
        // Rows of different kinds fall through to the base comparison.
        return super.areItemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: TaskItemData?, newItem: TaskItemData?): Boolean {
        val oldData = oldItem?.noviceTasks
        val newData = newItem?.noviceTasks
        if (oldData != null && newData != null) {
            // For novice rows, the task lists are compared element by element.
            return oldData == newData
        } else if ((oldItem?.title != null && newItem?.title != null)) {
            return true
        } else if ((oldItem?.dailyTask != null) && newItem?.dailyTask != null) {
            // Daily rows are compared with TaskEntity's equals.
            return oldItem.dailyTask == newItem.dailyTask
        }
        return super.areContentsTheSame(oldItem, newItem)
    }

    override fun setLoadStatus(status: LoadStatus) {
        // INIT is handled here instead of by the base class: loading is switched on and failed and
        // over are switched off, and the footer later passes these flags to showState.
        if (status == LoadStatus.INIT) {
            isLoadFailed = false
            isLoadOver = false
            isLoading = true
        } else {
            super.setLoadStatus(status)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types 101, 900 and 901, plus the default, mirror getItemViewType, so the two
        // must change together.
        return when (viewType) {
            101 -> {
                val view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
                FooterViewHolder(view)
            }
            900 -> {
                val view: NoviceTasksItemBinding = NoviceTasksItemBinding.inflate(mLayoutInflater, parent, false)
                NoviceTasksViewHolder(view)
            }
            901 -> {
                val view: TaskTitleItemBinding = TaskTitleItemBinding.inflate(mLayoutInflater, parent, false)
                TaskTitleViewHolder(view)
            }
            else -> {
                val view: DailyTaskItemBinding = DailyTaskItemBinding.inflate(mLayoutInflater, parent, false)
                DailyTaskViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoviceTasksViewHolder -> {
                // The !! holds because type 900 is only given when noviceTasks is set.
                val data = dataList[position].noviceTasks!!

                val rv = holder.binding.recyclerView
                val rvC = rv.context
                // A new horizontal layout manager and HorizontalTaskAdapter are built on every
                // bind, so rebinding with new novice data replaces the inner list outright.
                val layoutManager = LinearLayoutManager(rvC, RecyclerView.HORIZONTAL, false)
                val adapter = HorizontalTaskAdapter(rv.context, "光能中心", data as MutableList<TaskEntity>)

                rv.layoutManager = layoutManager
                rv.adapter = adapter
            }
            is TaskTitleViewHolder -> {
                val binding = holder.binding
                val title = dataList[position].title!!
                // The novice section title, the one the view model puts above the novice row, gets
                // 16 on top and bottom; other titles get 32 on top and 5 below, each converted
                // with toPx.
                var topMargin = 32F.toPx()
                if (title == "新手任务") {
                    topMargin = 16F.toPx()
                }
                val bottomMargin = if (title == "新手任务") 16F.toPx() else 5F.toPx()
                val root = binding.root
                val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = topMargin
                layoutParams.bottomMargin = bottomMargin
                // Setting the params back on the root makes the new margins take effect.
                root.layoutParams = layoutParams
                binding.title.text = title
            }
            is DailyTaskViewHolder -> {
                // A row without a daily task is left unbound.
                val data = (dataList[position].dailyTask) ?: return
                val binding = holder.binding
                binding.setTask(data)
                binding.executePendingBindings()
                binding.taskDetail.setOnClickListener {
                    RealNameDialogs.INSTANCE.showHintDialog(mContext, data.name, data.descr)
                }
                binding.root.setOnClickListener {
                    // The status switch runs only inside checkLogin's callback; statuses other
                    // than limiting and normal do nothing on tap.
                    CheckLoginUtils.checkLogin(mContext, title) {
                        when (data.status) {
                            "limiting" -> {
                                GameRouter.openLink(mContext, data?.link, title, "")
                            }
                            "normal" -> {
                                if (data.action == "enter_invite_code") {
                                    // Entering an invite code needs a bound phone number, so a
                                    // user without one gets the bind-phone popup instead; both
                                    // popups require mContext to be an Activity.
                                    if (UserManager.getInstance().userInfo?.loginMobile.isNullOrEmpty()) {
                                        InviteCodeHelper.showBindPhonePopUp(mContext as Activity)
                                    } else {
                                        InviteCodeHelper.showInviteCodePopUp(mContext as Activity, "task_list") {
                                            // Marking the entity finished and notifying the
                                            // captured position redraws just this row with its new
                                            // status.
                                            data.status = "finished"
                                            notifyItemChanged(position)
                                        }
                                    }
                                } else {
                                    GameRouter.openLink(mContext, data.link, title, "")
                                }
                            }
                        }
                    }
                }
            }
            is FooterViewHolder -> {
                // Adds 40 (through toPx) of bottom padding; showState receives the flags set
                // through setLoadStatus.
                holder.itemView.setPadding(0, 0, 0, 40F.toPx())
                holder.showState(isLoading, isLoadFailed, isLoadOver, R.string.gaming_more)
            }
        }
    }

    /**
     * Each holder only keeps its binding; onBindViewHolder tells the row kinds apart by holder
     * class.
     */
    inner class NoviceTasksViewHolder(val binding: NoviceTasksItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    inner class TaskTitleViewHolder(val binding: TaskTitleItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    inner class DailyTaskViewHolder(val binding: DailyTaskItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
