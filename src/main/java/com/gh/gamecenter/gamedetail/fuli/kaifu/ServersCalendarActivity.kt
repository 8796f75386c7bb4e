package com.gh.gamecenter.gamedetail.fuli.kaifu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.databinding.ActivityServersCalendarBinding
import com.gh.gamecenter.feature.entity.GameDetailServer
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.MeEntity
import servers.calendar.CalendarMonth

/**
 * The server-opening calendar of one game: a month grid (today's month and its two neighbours)
 * with the servers of each day, and the subscription to new servers of the game. The fields are
 * filled by TheRouter from the intent (see ServersCalendarActivity__TheRouter__Autowired).
 */
class ServersCalendarActivity : ToolBarActivity() {

    @JvmField
    var gameServer: GameDetailServer? = null

    @JvmField
    var game: GameEntity? = null

    @JvmField
    var meEntity: MeEntity? = null

    /** The selected day of the servers list, in seconds; its month is shown first. */
    @JvmField
    var kaifuTime: Long? = null

    private lateinit var binding: ActivityServersCalendarBinding
    private lateinit var viewModel: ServersCalendarViewModel

    override fun getLayoutResId(): Int = R.layout.activity_servers_calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServersCalendarBinding.bind(mContentView)
        val game = game
        val gameServer = gameServer
        if (game == null || gameServer == null) {
            finish()
            return
        }
        viewModel = ViewModelProvider(this, ServersCalendarViewModel.Factory(application, game, gameServer, meEntity))
            .get(ServersCalendarViewModel::class.java)
        viewModel.updateMonthType(kaifuTime ?: 0L)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)

        viewModel.serverCalendars.observe(this) { servers ->
            binding.includeLoading.root.visibility = View.GONE
            binding.includeNoConnection.root.visibility = if (servers == null) View.VISIBLE else View.GONE
            binding.contentContainer.visibility = if (servers == null) View.GONE else View.VISIBLE
            if (servers != null) viewModel.loadCalendar()
        }
        viewModel.calendarList.observe(this) { days ->
            viewModel.isInitialLoad = false
            binding.recyclerView.adapter = ServersCalendarAdapter(this, viewModel, days)
            val firstDay = days.firstOrNull { it.day != -1 } ?: return@observe
            binding.year.text = firstDay.year.toString()
            binding.curMonth.text = firstDay.month.toString()
            binding.previousMonth.isEnabled = viewModel.monthType != CalendarMonth.PREVIOUS_MONTH
            binding.nextMonth.isEnabled = viewModel.monthType != CalendarMonth.NEXT_MONTH
        }
        viewModel.subscription.observe(this) { subscription ->
            binding.subscribe.visibility = if (subscription == null) View.GONE else View.VISIBLE
            binding.subscribe.isSelected = subscription?.isSubscribed == true
        }
        viewModel.subscribeSuccess.observe(this) { ToastUtils2.showToast(this, "订阅成功") }
        viewModel.errorLiveData.observe(this) { ToastUtils2.showToast(this, "网络异常") }

        binding.previousMonth.setOnClickListener { showMonth(CalendarMonth.PREVIOUS_MONTH) }
        binding.nextMonth.setOnClickListener { showMonth(CalendarMonth.NEXT_MONTH) }
        binding.subscribe.setOnClickListener {
            if (viewModel.subscription.value?.isSubscribed == true) viewModel.resetCalendarState() else viewModel.refreshAfterSubscribe()
        }
        // A retry starts the page again, so a new view model loads the servers as on first entry.
        binding.includeNoConnection.root.setOnClickListener {
            startActivity(intent)
            finish()
        }
    }

    /** Steps between today's month and a neighbour: from a neighbour the other step returns to today's month. */
    private fun showMonth(step: CalendarMonth) {
        viewModel.monthType = if (viewModel.monthType == CalendarMonth.CUR_MONTH) step else CalendarMonth.CUR_MONTH
        viewModel.isInitialLoad = viewModel.monthType == CalendarMonth.CUR_MONTH
        viewModel.loadCalendar()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, game: GameEntity, server: GameDetailServer, me: MeEntity?): Intent =
            Intent(context, ServersCalendarActivity::class.java)
                .putExtra("game_entity", game)
                .putExtra("game_Server", server)
                .putExtra("me_entity", me)
    }
}
