/*
 * Hosts the calendar list on LazyListFragment, supplying its adapter and view model, and keeps a
 * sticky date header laid over the list. The binding is attached in onViewInflated, and the
 * header's listeners are added in onFirstVisible, so the header logic relies on inflation having
 * happened first. On each scroll, the header shows the date of the first visible position and is
 * pushed upward as the next date row reaches it. Refresh, no-connection and no-data states hide
 * the header. formatDate is shared with the adapter to label dates as today, tomorrow, month-day,
 * or year-month-day.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.databinding.FragmentServersCalendarListBinding
import app.analytics.GameRouter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ServersCalendarListFragment : LazyListFragment<ServersCalendarListViewModel.ItemData, ServersCalendarListViewModel>() {
    /**
     * Built once in getAdapter and reused, so the base list and this fragment share one instance
     * bound to the same view model.
     */
    private var adapter: ServersCalendarListAdapter? = null

    private lateinit var binding: FragmentServersCalendarListBinding

    override fun createViewModel(): ServersCalendarListViewModel {
        // Scoped to this fragment through the default provider factory.
        return ViewModelProviders.of(this, null)[ServersCalendarListViewModel::class.java]
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_servers_calendar_list
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = FragmentServersCalendarListBinding.bind(inflatedView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        binding.calendarHelp.setOnClickListener { onCalendarHelpClick(it) }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // do nothing
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Without list data there is nothing to date, so the header is left as it is
                    // and no position is looked up.
                    if (mListViewModel.listLiveData.value.isNullOrEmpty()) return
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    binding.timeHeader.root.visibility = View.VISIBLE
                    // getTimeForPosition gives seconds, which are scaled to milliseconds for
                    // formatDate.
                    binding.timeHeader.time.text = formatDate(recyclerView.context, mListViewModel.getTimeForPosition(firstVisibleItemPosition) * 1000)

                    // Push the sticky date header up while the next date row scrolls into its place
                    val layoutParams = binding.timeHeader.root.layoutParams as FrameLayout.LayoutParams
                    // At position 0 no earlier date can be pushing, so the header rests at the
                    // top.
                    if (firstVisibleItemPosition == 0) {
                        layoutParams.topMargin = 0
                    } else if (mListViewModel?.getItem(firstVisibleItemPosition + 1)?.timeValue == null) {
                        layoutParams.topMargin = 0
                    } else {
                        val targetView = layoutManager.findViewByPosition(firstVisibleItemPosition)
                        // If the view can't be found, bottom becomes 0, and the margin below
                        // becomes minus the header height, moving it fully up.
                        val bottom = targetView?.bottom ?: 0
                        if (bottom <= binding.timeHeader.root.height) {
                            // Example: with a header height of 40 and the first visible row's
                            // bottom at 25, topMargin becomes -15, sliding the header up 15px.
                            // Once bottom reaches 40 or more, the margin returns to 0.
                            layoutParams.topMargin = bottom - binding.timeHeader.root.height
                        } else {
                            layoutParams.topMargin = 0
                        }
                    }
                    // Reassigning the params makes the new margin take effect in layout.
                    binding.timeHeader.root.layoutParams = layoutParams

                }
            }
        })
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Returning null means rows get no divider decoration from the base list.
        return null
    }

    override fun onRefresh() {
        super.onRefresh()
        // Hidden so a stale date isn't shown while the list reloads; the next scroll brings it
        // back.
        binding.timeHeader.root.visibility = View.GONE
    }

    override fun showNoConnectionView() {
        super.showNoConnectionView()
        binding.timeHeader.root.visibility = View.GONE
    }

    override fun showNoDataView() {
        super.showNoDataView()
        binding.timeHeader.root.visibility = View.GONE
    }

    override fun getAdapter(): ListAdapter<ServersCalendarListViewModel.ItemData> {
        if (adapter == null) {
            adapter = ServersCalendarListAdapter(requireContext(), mListViewModel)
        }
        return adapter!!
    }

    /**
     * 开服表说明
     */
    private fun onCalendarHelpClick(view: View) {
        GameRouter.openHelpAndFeedback(view.context)
    }

    companion object {
        /**
         * time is in milliseconds. Days are compared by year, month and day fields in the default
         * time zone, not by elapsed hours, so 23:59 today still counts as today.
         */
        fun formatDate(context: Context, time: Long): String {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
            }
            val today = Calendar.getInstance()
            // Adding one day rolls over months and years, for example from December 31 to January
            // 1 of the next year.
            val tomorrow = Calendar.getInstance().apply {
                add(Calendar.DATE, 1)
            }

            return if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
            ) {
                context.getString(R.string.servers_calendar_list_date_today)
            } else if (tomorrow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && tomorrow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && tomorrow.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
            ) {
                context.getString(R.string.servers_calendar_list_date_tomorrow)
            } else if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                SimpleDateFormat("MM月dd日", Locale.getDefault()).format(time)
            } else {
                SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(time)
            }
        }
    }
}
