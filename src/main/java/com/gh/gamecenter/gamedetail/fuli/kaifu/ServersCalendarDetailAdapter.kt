/*
 * Shows one day's server-opening calendar entries as a RecyclerView list and diffs them by id, by
 * their displayed text and by their reminder settings. Binding reads the current user and game
 * from the parent view model. Admins get an add button and an underlined name that opens an edit
 * screen. The remind button first checks login, then shows a reminder dialog unless the entry's
 * time has passed. Results come back through startActivityForResult with request code 50 for
 * adding and 51 for editing.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.DialogServersCalendearDetailItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.servers.add.AddKaiFuActivity
import com.gh.gamecenter.servers.patch.PatchKaifuActivity
import app.analytics.LoginChecker
import app.toast.ToastHelper
import toast.ToastUtils
import servers.calendar.ServersCalendarRemindDialog

class ServersCalendarDetailAdapter(private val fragment: Fragment, private val viewModel: ServersCalendarDetailViewModel,
                                   private val parentViewModel: ServersCalendarViewModel)
    : ListAdapter<ServerCalendarEntity, ServersCalendarDetailAdapter.ServersCalendarDetailViewHolder>(object : DiffUtil.ItemCallback<ServerCalendarEntity>() {
    /**
     * Identity is the id alone, so an entry whose text changes but keeps its id is updated in
     * place rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: ServerCalendarEntity, newItem: ServerCalendarEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ServerCalendarEntity, newItem: ServerCalendarEntity): Boolean {
        // Reminder fields are compared as well, so adding or removing a reminder rebinds the row
        // and refreshes the remind button's selected state.
        return oldItem.id == newItem.id
                && oldItem.firstName == newItem.firstName
                && oldItem.serverName == newItem.serverName
                && oldItem.note == newItem.note
                && oldItem.time == newItem.time
                && oldItem.remark == newItem.remark
                && oldItem.type == newItem.type
                && oldItem.notifySetting?.notifyTime == newItem.notifySetting?.notifyTime
                && oldItem.notifySetting?.secondsAdvance == newItem.notifySetting?.secondsAdvance
                && oldItem.notifySetting?.byApp == newItem.notifySetting?.byApp
                && oldItem.notifySetting?.byWechat == newItem.notifySetting?.byWechat
    }
}) {

    override fun onBindViewHolder(holder: ServersCalendarDetailViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, parentViewModel.me, parentViewModel.game)
        // A null user counts as not an admin.
        val isAdmin = parentViewModel.me?.isAdmin ?: false
        if (isAdmin) {
            holder.binding.add.visibility = View.VISIBLE
        } else {
            holder.binding.add.visibility = View.GONE
        }
        // The listener is attached on every bind, even when the button is hidden.
        holder.binding.add.setOnClickListener { view -> openAddKaiFuActivity(item, view) }
        holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the last row gets a 7dp bottom margin. For example, with 3 items, position 2
            // gives 2+1 == 3. Every other row is set back to 0 because holders are recycled.
            bottomMargin = if (itemCount == position + 1) 7F.dpToPx() else 0
        }
        holder.binding.remindTitle.visibility = View.GONE
        holder.binding.remind.visibility = if (viewModel.enabled) View.VISIBLE else View.GONE
        // Selected means the entry already has a reminder setting.
        holder.binding.remind.isSelected = item.notifySetting != null
        holder.binding.remind.setOnClickListener {
            confirmAndRemind(item, this, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServersCalendarDetailViewHolder {
        val binding = DialogServersCalendearDetailItemBinding.inflate(
            parent.getLayoutInflater(), parent, false
        )
        return ServersCalendarDetailViewHolder(binding)
    }

    private fun openAddKaiFuActivity(entity: ServerCalendarEntity, view: View) {
        // Passes the whole current calendar list, the game id and the selected day converted to
        // millis. The fragment receives the result with request code 50.
        fragment.startActivityForResult(AddKaiFuActivity.factory.createIntent(view.context, entity, parentViewModel.serverCalendars.value as ArrayList<ServerCalendarEntity>, parentViewModel.game.id, parentViewModel.toMillis(viewModel.day,
                viewModel.month, viewModel.year)), 50)
    }

    class ServersCalendarDetailViewHolder(val binding: DialogServersCalendearDetailItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

        companion object {
            private fun openPatchKaifuActivity(holder: ServersCalendarDetailViewHolder, data: ServerCalendarEntity, gameEntity: GameEntity, it: View) {
                val context = holder.binding.root.context
                // Entries of these three test-phase types cannot be edited, so a toast is shown
                // instead. Other types open the edit screen with request code 51 on the hosting
                // Activity.
                if ("删档内测".equals(data.type) || "不删档内测".equals(data.type) || "公测".equals(data.type)) {
                    ToastHelper.showToast(context, "开测信息不可编辑")
                } else {
                    (context as Activity).startActivityForResult(PatchKaifuActivity.companion.createIntent(context, data, gameEntity.id), 51)
                }
            }
        }

        /**
         * Text and colour are set on every bind. The underline and click listener are only applied
         * when the user is an admin.
         */
        fun bindData(data: ServerCalendarEntity, meEntity: MeEntity?, gameEntity: GameEntity) {
            binding.name.text = data.note
            binding.time.text = data.formatTime("HH:mm")
            binding.remark.text = data.remark
            binding.name.setTextColor(R.color.text_333333.getColorByIdWithContext(itemView.context))
            binding.time.setTextColor(R.color.text_333333.getColorByIdWithContext(itemView.context))
            binding.remark.setTextColor(R.color.text_333333.getColorByIdWithContext(itemView.context))
            if (meEntity?.isAdmin == true) {
                binding.name.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                binding.name.paint.isAntiAlias = true
                binding.name.setOnClickListener {
                    openPatchKaifuActivity(this, data, gameEntity, it)
                }
            }
        }
    }

    companion object {
        private fun confirmAndRemind(entity: ServerCalendarEntity, adapter: ServersCalendarDetailAdapter, view: View) {
            // The reminder dialog is only reached through the login check's callback.
            LoginChecker.requireLoginWithoutCallback(view.context, "游戏详情-开服日历表-开服详情-开服提醒") { showRemindDialog(entity, view, adapter) }
        }

        private fun showRemindDialog(entity: ServerCalendarEntity, view: View, adapter: ServersCalendarDetailAdapter) {
            // entity.time is in seconds and is converted to millis before comparing with now. For
            // example, time 1000 becomes 1,000,000 ms; any later current time shows the
            // out-of-date toast. A time exactly equal to now still opens the dialog.
            if (System.currentTimeMillis() - entity.time * 1000L > 0) {
                val text = view.context.getString(R.string.servers_calendar_time_out_of_date)
                ToastUtils.show(text)
            } else {
                val dialog = ServersCalendarRemindDialog()
                val arg = Bundle()
                // The dialog receives only the entry id.
                arg.putString("server_calendar_id", entity.id)
                dialog.arguments = arg
                // showNow uses the fragment's child manager, so the dialog is added synchronously
                // before this call returns.
                dialog.showNow(adapter.fragment.childFragmentManager, null)
            }
        }
    }
}
