/*
 * Hosts the server calendar list on the shared ListFragment, supplying a cached adapter, a
 * fragment-scoped view model and a sticky date bar drawn over the list. formatDate turns a
 * millisecond timestamp into a today or tomorrow label, or else a month-day or year-month-day
 * string; both the adapter's header rows and the sticky bar use it. Once onViewInflated has bound
 * the layout, the scroll listener added in onFirstVisible shows the bar with the first visible
 * item's date and pushes it up as the next header arrives. hideCategoryBar, showEmpty and
 * showFailed hide the bar again, and all of them need viewBinding to be bound first.
 */
package servers.calendar

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.BaseListAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.databinding.FragmentServersCalendarListBinding
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersSubscribedGameListActivity
import servers.calendar.ServersCalendarListViewModel.ItemData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ServersCalendarListFragment : ListFragment<ItemData, ServersCalendarListViewModel>() {

    companion object {
        /**
         * Compares calendar fields in the default time zone, checking today before tomorrow.
         */
        fun formatDate(context: Context, timeMillis: Long): String {
            val epochTime = Calendar.getInstance().apply { timeInMillis = timeMillis }
            val today = Calendar.getInstance()
            // add rolls the month and year over, so on 31 December a timestamp on 1 January of the
            // next year still gets the tomorrow label.
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
            return when {
                today.get(Calendar.YEAR) == epochTime.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == epochTime.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == epochTime.get(Calendar.DAY_OF_MONTH) -> context.getString(R.string.servers_calendar_list_date_today)
                tomorrow.get(Calendar.YEAR) == epochTime.get(Calendar.YEAR) &&
                tomorrow.get(Calendar.MONTH) == epochTime.get(Calendar.MONTH) &&
                tomorrow.get(Calendar.DAY_OF_MONTH) == epochTime.get(Calendar.DAY_OF_MONTH) -> context.getString(R.string.servers_calendar_list_date_tomorrow)
                // Only the year is compared here because the earlier branches already took today
                // and tomorrow; same-year dates drop the year from the pattern.
                today.get(Calendar.YEAR) == epochTime.get(Calendar.YEAR) -> SimpleDateFormat("MM月dd日", Locale.getDefault()).format(timeMillis)
                else -> SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(timeMillis)
            }
        }
    }

    override fun getRealLayoutId2(): Int = R.layout.fragment_servers_calendar_list

    private lateinit var viewBinding: FragmentServersCalendarListBinding

    /**
     * Cached so repeated getAdapter calls return the same instance bound to viewModel.
     */
    private var adapter: ServersCalendarListAdapter? = null

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)

        viewBinding = FragmentServersCalendarListBinding.bind(inflatedView)
    }

    override fun hideCategoryBar() {
        super.hideCategoryBar()

        // The sticky date bar is hidden together with the category bar.
        viewBinding.topDateContainer.root.isGone = true
    }

    override fun showEmpty() {
        super.showEmpty()

        viewBinding.topDateContainer.root.isGone = true
    }

    override fun showFailed() {
        super.showFailed()

        viewBinding.topDateContainer.root.isGone = true
    }

    override fun getAdapter(): BaseListAdapter<ItemData> {
        return adapter ?: ServersCalendarListAdapter(requireContext(), viewModel).apply {
            adapter = this
        }
    }

    override fun createViewModel(): ServersCalendarListViewModel {
        // With a null factory, the default factory builds the view model, scoped to this fragment.
        return ViewModelProviders.of(this, null).get(ServersCalendarListViewModel::class.java)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // Tapping the management layout opens the subscribed game list screen.
        viewBinding.subscribedGameManagementLayout.setOnClickListener { it.context.startActivity(ServersSubscribedGameListActivity.companion.createIntent(it.context)) }

        // If recyclerView is null, no listener is attached and the sticky bar is never shown.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager

                if (layoutManager is LinearLayoutManager) {
                    // With no ids loaded there is nothing to date, so the bar keeps its current
                    // visibility.
                    if (viewModel.idList.value.isNullOrEmpty()) return

                    // Despite its name, this holds the first visible position, whose date the bar
                    // shows.
                    val largestVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    viewBinding.topDateContainer.root.isVisible = true
                    // getItemTime yields seconds, so it is scaled to milliseconds for formatDate.
                    viewBinding.topDateContainer.timeTv.text = formatDate(recyclerView.context, 1000 * viewModel.getItemTime(largestVisibleItemPosition))

                    (viewBinding.topDateContainer.root.layoutParams as FrameLayout.LayoutParams).apply {
                        // At position 0 the bar rests at the top. Otherwise, if the following item
                        // has a time (a header) and the first item's bottom lies within the bar's
                        // height, the bar shifts up by the difference. For example, with a bar
                        // height of 40 and a bottom of 25, the margin is -15, so the next header
                        // pushes the bar off.
                        val topMargin = if (largestVisibleItemPosition == 0) 0 else {
                            val nextTime = viewModel?.getItem(largestVisibleItemPosition + 1)?.time
                            if (nextTime == null) 0 else {
                                val largestItemBottom = layoutManager.findViewByPosition(largestVisibleItemPosition)?.bottom ?: 0

                                if (largestItemBottom <= viewBinding.topDateContainer.root.height) largestItemBottom - viewBinding.topDateContainer.root.height else 0
                            }
                        }
                        // Reassigning the layout params below makes the new margin take effect.
                        this.topMargin = topMargin
                    }.let { viewBinding.topDateContainer.root.layoutParams = it }
                }
            }
        })
    }
}
