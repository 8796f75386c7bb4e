/*
 * Hosts a server-opening schedule screen with two filter buttons above a child content fragment:
 * one for game categories and one for opening time. Each button opens a dropdown PopupWindow under
 * the divider. Tapping Complete or an entry writes the choice into the category, day and hour
 * fields, and every change passes all current filters to the content fragment's applyFilter. The
 * category groups come from a server call stored once in categories, which is retried on network
 * reconnect while it is still empty. onLazyLoad must run before any filter call, because it
 * creates mContentFragment.
 */
package app.servers

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.fragment.tabs.LazyFragment
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.ui.widget.DrawableFactory.createCheckedColorStateList
import app.ui.widget.DrawableFactory.createSelectorDrawable
import app.ui.widget.DrawableFactory.createStrokedDrawable
import app.ui.widget.DrawableFactory.createSolidColorResDrawable
import com.gh.gamecenter.R
import com.gh.gamecenter.eventbus.EBNetworkState
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.databinding.FragmentGameServersPublishBinding
import com.gh.gamecenter.entity.ServersGameCategory
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameServersPublishFragment : LazyFragment() {

    /**
     * Checked category labels joined by "-", such as "A-B", or null when no label is chosen; it is
     * also used to restore the checked labels when the popup reopens.
     */
    private var category: String? = null
    /**
     * Hour from the time popup as the text of 0 to 23, such as "7", or null for the "after" choice
     * or no choice.
     */
    private var hour: String? = null
    /**
     * One of "today", "tomorrow" or "after" as passed by the time popup, or null when no time
     * filter is set.
     */
    private var day: String? = null
    /**
     * Filled by the first successful loadCategories response only; the category popup builds its
     * groups from this list each time it opens.
     */
    private val categories: ArrayList<ServersGameCategory> = ArrayList()
    private val type: String = "开服"
    private var binding: FragmentGameServersPublishBinding? = null

    /**
     * Set in onLazyLoad; resetSelection or either filter callback running before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentFragment: GameServersContentFragment

    override fun getRealLayoutId2(): Int = R.layout.fragment_game_servers_publish

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentGameServersPublishBinding.bind(inflatedView)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The subtitle and menu are set only when neither wrapper flag is set.
        if (!isFromMainWrapper && !isFromTabWrapper) {
            setSubtitle("开服表")
            setMenuRes(R.menu.menu_download)
        }
        binding?.apply {
            serverStatus.text = "游戏分类"
            serverTime.text = "开服时间"

            serverStatus.setOnClickListener {
                showCategoryPopup(it as CheckedTextView) { category->
                    this@GameServersPublishFragment.category = category
                    // The time fields are passed unchanged, so picking a category keeps the
                    // current time filter.
                    mContentFragment.applyFilter(day, hour, type, this@GameServersPublishFragment.category)
                }
            }
            serverTime.setOnClickListener {
                showTimePopup(it as CheckedTextView) { day, hour->
                    this@GameServersPublishFragment.day = day
                    this@GameServersPublishFragment.hour = hour
                    // The current category is passed along, so a time pick keeps the category
                    // filter.
                    mContentFragment.applyFilter(this@GameServersPublishFragment.day, this@GameServersPublishFragment.hour, type, category)
                }
            }
        }

        arguments?.putString("type", "开服")


        // Reuses a content fragment that the child manager already holds under this tag, such as
        // one restored with saved state, instead of adding a second one.
        mContentFragment = (childFragmentManager.findFragmentByTag(GameServersContentFragment::class.java.name) as? GameServersContentFragment)?: GameServersContentFragment()
        mContentFragment.arguments = arguments
        childFragmentManager.beginTransaction()
                .replace(R.id.layout_fragment_content, this.mContentFragment, GameServersContentFragment::class.java.name)
                .commitAllowingStateLoss()

        loadCategories()
    }

    @SuppressLint("CheckResult")
    fun loadCategories() {
        RetrofitManager.getInstance().api.serversFilterTags
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: BiResponse<List<ServersGameCategory>>() {
                    override fun onSuccess(data: List<ServersGameCategory>) {
                        // A repeated success, such as a retry after reconnect, does not add the
                        // groups twice.
                        if (categories.isEmpty()) {
                            categories.addAll(data)
                        }
                    }
                })
    }

    /**
     * Clears all three filter fields, puts the time button back to its default text, resets both
     * button colours and reapplies the empty filter to the content list.
     */
    fun resetSelection() {
        category = null
        hour = null
        day = null

        binding?.let {
            it.serverTime.text = "开服时间"
            it.serverTime.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
            it.serverStatus.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
        }
        mContentFragment.applyFilter(day, hour, type, category)
    }

    fun showCategoryPopup(serverStatus: CheckedTextView, categoryCallback: (category: String?)->Unit) {
        serverStatus.isChecked = true
        serverStatus.setTextColor(getColorWithContext(R.color.text_theme,  requireContext()))

        val context = context
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_server_category, null)
        // Full width and wrap-content height.
        val popup = PopupWindow(popupView, -1, -2)

        val reset = popupView.findViewById<TextView>(R.id.reset)
        val complete = popupView.findViewById<TextView>(R.id.complete)
        val scrollview = popupView.findViewById<LinearLayout>(R.id.content_container)

        // A 999 radius makes both buttons fully rounded at any height.
        reset.background = createStrokedDrawable(R.color.text_instance, 1F, 999F, requireContext())
        complete.background = createSolidColorResDrawable(R.color.primary_theme, 999F, requireContext())

        scrollview.removeAllViews()
        // When categories has not loaded yet, the popup opens with only its Reset and Complete
        // buttons.
        for (gameCategory in categories) {

            val container = LayoutInflater.from(context).inflate(R.layout.popup_server_category_item, null)
            container.findViewById<TextView>(R.id.category_name).text = gameCategory.name

            val labelsContainer = container.findViewById<ViewGroup>(R.id.labels_container)
            val labels = gameCategory.labels
            for (label in labels) {
                val labelTextView = CheckedTextView(context)
                val layoutParams = LinearLayout.LayoutParams(71f.dpToPxFloat(), 28f.dpToPxFloat())
                layoutParams.setMargins(0, 0, 12f.dpToPxFloat(), 0)
                labelTextView.layoutParams = layoutParams
                labelTextView.gravity = Gravity.CENTER
                labelTextView.textSize = 13f
                labelTextView.text = label
                labelTextView.background = createSelectorDrawable(R.color.ui_background, R.color.text_e6f3ff, requireContext())
                labelTextView.setTextColor(createCheckedColorStateList(R.color.text_primary, R.color.text_theme, requireContext()))
                labelTextView.setSingleLine(true)

                labelsContainer.addView(labelTextView)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    labelTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                }

                // The saved category is the checked labels joined by "-", so a label is restored
                // as checked when its text equals one of the parts of that string. For example,
                // "A-B" checks both "A" and "B".
                if (category?.split("-")?.contains(label) == true) {
                    labelTextView.isChecked = true
                }

                // Labels within one group act as single choice: tapping an unchecked label first
                // clears every label in its group, then checks it, while tapping the checked label
                // just unchecks it. Different groups can each hold one checked label.
                labelTextView.setOnClickListener { v ->
                    if (!labelTextView.isChecked) {
                        for (i in 0 until labelsContainer.childCount) {
                            (labelsContainer.getChildAt(i) as CheckedTextView).isChecked=false
                        }
                    }
                    labelTextView.isChecked = !labelTextView.isChecked
                }
            }

            scrollview.addView(container)
        }

        scrollview.setOnClickListener { v-> popup.dismiss() }
        popupView.setOnClickListener { v-> popup.dismiss() }
        // Reset only clears the checks; the saved category and the content list change only when
        // Complete is pressed.
        reset.setOnClickListener { view->
            for (i in 0 until scrollview.childCount) {
                val labelsContainer = scrollview.getChildAt(i).findViewById<ViewGroup>(R.id.labels_container)
                for (ii in 0 until labelsContainer.childCount) {
                    (labelsContainer.getChildAt(ii) as CheckedTextView).isChecked = false
                }
            }
        }
        // Walks every group in order and appends each checked label with a leading "-". For
        // example, "A" checked in the first group and "B" in the second gives "-A-B", which
        // becomes "A-B"; nothing checked passes null.
        complete.setOnClickListener { view->
            var selections = ""
            for (i in 0 until scrollview.childCount) {
                val labelsContainer = scrollview.getChildAt(i).findViewById<ViewGroup>(R.id.labels_container)
                for (ii in 0 until labelsContainer.childCount) {
                    val labelTextView = labelsContainer.getChildAt(ii) as CheckedTextView
                    if (labelTextView.isChecked) {
                        selections += "-" + labelTextView.text
                    }
                }
            }
            if (selections.isNotEmpty()) {
                // Drop the leading "-" separator
                val category = selections.removeRange(0, 1)
                categoryCallback(category)
            } else {
                categoryCallback(null)
            }

            popup.dismiss()
        }

        popup.isTouchable = true
        // Focusable lets the popup take touches and close on a touch outside it or on back.
        popup.isFocusable = true

        // The button keeps the theme colour after closing only while a category filter is active.
        popup.setOnDismissListener {
            serverStatus.isChecked = false
            if (category.isNullOrEmpty()) {
                serverStatus.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
            }
        }
        // The popup opens below the divider, or at the default anchor handling if binding is null.
        popup.showAsDropDown(binding?.divider)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busNetworkState: EBNetworkState) {
        if(busNetworkState.isNetworkConnected) {
            if (categories.isEmpty()) loadCategories()
        }
    }


    /**
     * Builds the time popup with today, tomorrow and after choices plus a column of 24 hour rows.
     * Today and tomorrow only switch the day choice and leave the popup open; an hour row or the
     * after choice sends the pick to callback and closes it.
     */
    fun showTimePopup(serverTime: CheckedTextView, callback: (String?, String?)->Unit) {
        serverTime.isChecked = true
        serverTime.setTextColor(getColorWithContext(R.color.text_theme, requireContext()))

        val popupView = LayoutInflater.from(serverTime.context).inflate(R.layout.popup_server_time, null)
        val popup = PopupWindow(popupView, -1, -2)

        val today = popupView.findViewById<CheckedTextView>(R.id.today)
        val tomorrow = popupView.findViewById<CheckedTextView>(R.id.tomorrow)
        val after = popupView.findViewById<CheckedTextView>(R.id.after)
        val hourContainer = popupView.findViewById<LinearLayout>(R.id.hour_container)
        val hourContainerScrollView = popupView.findViewById<View>(R.id.hour_scrollview)
        today.text = "今日开服"
        tomorrow.text = "明日开服"
        after.text = "后续开服"

        // The day to check is read back from the button text: the default text or a "today" label
        // checks today, a "tomorrow" label checks tomorrow, and only the exact after text checks
        // after. The hour list is shown for today and tomorrow.
        if (serverTime.text == "开服时间" || serverTime.text.contains("今日")) {
            today.isChecked = true
            hourContainerScrollView.visibility = View.VISIBLE
        }
        if (serverTime.text.contains("明日")) {
            tomorrow.isChecked = true
            hourContainerScrollView.visibility = View.VISIBLE
        }
        if (serverTime.text == "后续开服") {
            after.isChecked = true
        }

        // Rows are made for 0 through 23.
        for (i in 0..23) {
            val hour = TextView(serverTime.context)
            hour.textSize = 14f
            hour.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
            hour.gravity = Gravity.CENTER_VERTICAL
            hour.setPadding(24f.dpToPxFloat(), 0, 0, 0)

            hourContainer.addView(hour, -1, 43f.dpToPxFloat())

            // Pads hours below 10 with a leading zero, so 7 gives "07:00" and 15 gives "15:00".
            if (i >= 0) hour.text = StringBuilder()
                    .run {
                        if (i < 10) {
                            append('0')
                        }
                        append(i).append(":00")
                    }.toString()

            hour.setOnClickListener(HourClickListener(today, i, callback, serverTime, hour, tomorrow, popup))
        }

        today.setTextColor(createCheckedColorStateList(R.color.text_primary, R.color.text_theme, requireContext()))
        tomorrow.setTextColor(createCheckedColorStateList(R.color.text_primary, R.color.text_theme, requireContext()))
        after.setTextColor(createCheckedColorStateList(R.color.text_primary, R.color.text_theme, requireContext()))

        popupView.setOnClickListener { v->popup.dismiss() }
        // After has no hour, so the callback gets null for it and the button shows the after text.
        after.setOnClickListener { v ->
            serverTime.text = after.text
            callback("after", null)

            popup.dismiss()
        }

        // Checks today and clears the other two choices; the popup stays open so an hour can be
        // picked.
        today.setOnClickListener { view ->
            hourContainerScrollView.visibility = View.VISIBLE
            today.isChecked = true
            tomorrow.isChecked = !today.isChecked
            after.isChecked = !today.isChecked
        }

        // Same as today but for tomorrow.
        tomorrow.setOnClickListener { view ->
            hourContainerScrollView.visibility = View.VISIBLE
            tomorrow.isChecked = true
            today.isChecked = !tomorrow.isChecked
            after.isChecked = !tomorrow.isChecked
        }

        popup.isTouchable = true
        popup.isFocusable = true

        popup.setOnDismissListener {
            serverTime.isChecked = false
            // The button keeps the theme colour after closing only while a day filter is set.
            if (day.isNullOrEmpty()) {
                serverTime.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
            }
        }
        popup.showAsDropDown(binding?.divider)
    }

    /**
     * Click handler for one hour row; it holds the day views, the row's hour index and text, the
     * button and the popup it must update.
     */
    private inner class HourClickListener(
            private val today: CheckedTextView,
            private val i: Int,
            private val callback: (String?, String?) -> Unit,
            private val serverTime: CheckedTextView,
            private val hour: TextView,
            private val tomorrow: CheckedTextView,
            private val popup: PopupWindow
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The day is "today" only when today is checked; in every other case the hour is sent
            // as "tomorrow". For example, with today checked, the 7 row sends ("today", "7") and
            // sets the button to the today text, a space and "07:00".
            if (today.isChecked) {
                if (i >= 0) {
                    callback( "today", i.toString())
                    serverTime.text = today.text.toString() + " " + hour.text
                } else {
                    callback( "today", null)
                    serverTime.text = hour.text.toString()
                }

            } else {
                if (i >= 0) {
                    callback( "tomorrow", i.toString())
                    serverTime.text = tomorrow.text.toString() + " " + hour.text
                } else {
                    callback( "tomorrow", null)
                    serverTime.text = hour.text.toString()
                }
            }

            // Closing the popup runs its dismiss listener, which resets the button's checked
            // state.
            popup.dismiss()
        }
    }
}
