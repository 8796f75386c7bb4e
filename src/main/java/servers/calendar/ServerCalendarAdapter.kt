/*
 * Lists server-opening entries and wires each row to admin add and edit screens and to a reminder
 * dialog. The DiffUtil callback decides when rows rebind. onBindViewHolder fills a row through
 * CalendarViewHolder.bind, then sets up the add and remind buttons, which open AddKaiFuActivity
 * or, after a login check, ServersCalendarRemindDialog. viewModel supplies the day, month, year
 * and the reminder switch, and parentViewModel supplies the current user, the game and the full
 * server list. Results from the add and edit screens return with request codes 50 and 51.
 */
package servers.calendar

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.crash.ItemViewHolder
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogServersCalendearDetailItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.gamedetail.fuli.kaifu.CalendarViewModel
import com.gh.gamecenter.servers.add.AddKaiFuActivity
import com.gh.gamecenter.servers.patch.PatchKaifuActivity
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import app.analytics.LoginChecker
import toast.ToastUtils
import com.fenvifen.utils.toast.ToastHelper

class ServerCalendarAdapter(private val fragment: Fragment, private val viewModel: CalendarEntityViewModel, private val parentViewModel: CalendarViewModel) :
    ListAdapter<ServerCalendarEntity, ServerCalendarAdapter.CalendarViewHolder>(object : DiffUtil.ItemCallback<ServerCalendarEntity>() {
    /**
     * Only the listed fields, including four reminder settings, count as content, so a change in
     * any other field does not trigger a rebind of the row.
     */
    override fun areContentsTheSame(oldItem: ServerCalendarEntity, newItem: ServerCalendarEntity): Boolean {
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

    /**
     * Rows are matched by id alone, so an entry whose fields change is updated in place rather
     * than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: ServerCalendarEntity, newItem: ServerCalendarEntity): Boolean {
        return oldItem.id == newItem.id
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        return CalendarViewHolder(DialogServersCalendearDetailItemBinding.inflate(parent.layoutInflaterOf, parent, false))
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, parentViewModel.me, parentViewModel.game)
        ///管理员才可以添加开服
        if (parentViewModel.me?.isAdmin == true) {
            holder.binding.add.setVisibility(View.VISIBLE)
        } else {
            holder.binding.add.setVisibility(View.GONE)
        }
        // The listener is replaced on every bind, so it always captures the item currently shown
        // in this holder.
        holder.binding.add.setOnClickListener { launchAddKaiFu(item, it) }
        holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only the last row gets the 7 dp margin: with 5 items, position 4 gets it and every
            // other row is reset to 0, because recycled holders keep their old params.
            bottomMargin = if (itemCount == position + 1) 7F.dpToPxFloat() else 0
        }
        //提醒
        holder.binding.remindTitle.setVisibility(View.GONE)
        // The bell shows only when reminders are enabled, and it appears selected whenever the
        // entry already has a notify setting.
        holder.binding.remind.setVisibility(if (viewModel.isEnabled) View.VISIBLE else View.GONE)
        holder.binding.remind.isSelected = (item.notifySetting != null)
        holder.binding.remind.setOnClickListener { launchRemindDialog(item, it) }
    }

    private fun launchAddKaiFu(item: ServerCalendarEntity, view: View) {
        val context = view.context
        // The full server list is passed along with the entry, the game id and the date built from
        // the day, month and year.
        val name = parentViewModel.serverCalendarList.value
        val intent = AddKaiFuActivity.factory.createIntent(
            context,
            item,
            name as ArrayList<ServerCalendarEntity>,
            parentViewModel.game.gameId,
            parentViewModel.getDateTime(viewModel.day, viewModel.month, viewModel.year)
        )
        // The activity is started from the fragment, so the result with request code 50 goes to
        // the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 50)
    }

    private fun launchRemindDialog(item: ServerCalendarEntity, view: View) {
        // The dialog opens only once the user is logged in, and the string is passed as the
        // entry-point label.
        LoginChecker.requireLoginWithoutCallback(view.context, "游戏详情-开服日历表-开服详情-开服提醒") {
            showRemindDialog(item, view)
        }
    }

    private fun showRemindDialog(item: ServerCalendarEntity, view: View) {
        // time is in seconds and is scaled to milliseconds before comparing it with the clock;
        // time 100 becomes 100,000 ms. An entry exactly at the current millisecond still opens the
        // dialog, because 0 is not greater than 0.
        if (System.currentTimeMillis() - item.time * 1000 > 0) {
            ToastHelper.toast(view.context.getString(R.string.servers_calendar_time_out_of_date))
        } else {
            val dialog = ServersCalendarRemindDialog()
            dialog.arguments = Bundle().apply {
                // The dialog receives only this id to identify the entry.
                putString("server_calendar_id", item.id)
            }
            // The dialog is shown in the fragment's child manager, so it is tied to that fragment.
            dialog.show(fragment.childFragmentManager, null)
        }
    }

    class CalendarViewHolder(val binding: DialogServersCalendearDetailItemBinding) : ItemViewHolder<Any>(binding.root) {

        fun bind(item: ServerCalendarEntity, me: MeEntity?, gameEntity: GameEntity) {
            binding.name.text = item.note
            binding.time.text = item.formatTime("HH:mm")
            binding.remark.text = item.remark
            // Colors are reset on every bind because holders are reused across rows.
            val defaultColor = R.color.text_primary.getColorWithContext(binding.root.context)
            binding.name.setTextColor(defaultColor)
            binding.time.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
            binding.remark.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
            //管理员才可以编辑开服
            if (me?.isAdmin == true) {
                // For admins the name is underlined, marking it as clickable.
                binding.name.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                binding.name.paint.isAntiAlias = true
                binding.name.setOnClickListener { onNameClick(item, gameEntity, it) }
            }
        }

        private fun onNameClick(item: ServerCalendarEntity, gameEntity: GameEntity, view: View) {
            val context = binding.root.context
            // Entries of the three listed types only show a toast; any other type opens
            // PatchKaifuActivity. This needs the row's context to be an Activity, and that
            // Activity receives the result with request code 51.
            if (item.type != "删档内测" && item.type != "不删档内测" && item.type != "公测") {
                (context as Activity).startActivityForResult(PatchKaifuActivity.createIntent(context, item, gameEntity.gameId), 51)
            } else {
                ToastUtils.showToast(context, "开测信息不可编辑")
            }
        }
    }
}
