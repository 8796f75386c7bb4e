/*
 * Shows a server-opening list in a child fragment and narrows it with two popup filters, one for
 * game category and one for opening day and hour. The current filter lives in serverDay,
 * serverHour and category; each popup's callback writes these fields and then calls applyFilter on
 * the child with all of them plus the fixed serverType. Category data comes from loadCategories,
 * which runs once on lazy load and again on a connectivity event while the list is still empty.
 * onViewInflated must supply the binding and onAfterLazyLoad must assign mContentFragment before
 * the filter buttons or resetSelection are used.
 */
package com.gh.gamecenter.servers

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
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.eventbus.EBNetworkState
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.databinding.FragmentGameServersPublishBinding
import com.gh.gamecenter.entity.ServersGameCategory
import com.gh.gamecenter.retrofit.RetrofitManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q20.a_2
import q30.b_2
import utils.DrawableUtils

class GameServersPublishFragment : LazyFragment() {

    /**
     * Stays null until onViewInflated binds the inflated view; until then every binding?.run block
     * is skipped.
     */
    private var binding: FragmentGameServersPublishBinding? = null

    override fun getRealLayoutId2() = R.layout.fragment_game_servers_publish

    /**
     * Assigned only in onAfterLazyLoad, so calling resetSelection or a popup callback earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContentFragment: GameServersContentFragment

    /**
     * serverDay is "today", "tomorrow" or "after" from the time popup, serverHour is an unpadded
     * hour such as "5" or null, and category is the chosen labels joined by "-".
     */
    private var serverDay: String? = null
    private var serverHour: String? = null
    private val serverType: String = "开服"
    private var category: String? = null

    /**
     * The category popup builds its rows from this list, so opening it before a load succeeds
     * shows no rows.
     */
    private val categories = ArrayList<ServersGameCategory>()

    @SuppressLint("CheckResult")
    fun loadCategories() {
        RetrofitManager.getInstance().api.getServersFilterTags()
                .subscribeOn(b_2.d())
                .observeOn(a_2.c())
                .subscribeWith(object : BiResponse<List<ServersGameCategory>>() {
                    override fun onSuccess(data: List<ServersGameCategory>) {
                        // The emptiness check keeps overlapping loads (the first load plus a retry
                        // from a network event) from adding the same categories twice; an empty
                        // response leaves the list empty, so a later network event tries again.
                        if (categories.isEmpty()) {
                            categories.addAll(data)
                        }
                    }
                })
    }

    /**
     * Clears all three filters and re-queries the child; the category button keeps its fixed
     * title, so only its color changes back.
     */
    fun resetSelection() {
        // 对筛选条件重置
        serverDay = null
        serverHour = null
        category = null
        // 对视图上的文案重置
        binding?.run {
            timeFilter.text = "开服时间"
            timeFilter.setTextColor(getColorByIdWithContext(R.color.text_666666, requireContext()))
            categoryFilter.setTextColor(getColorByIdWithContext(R.color.text_666666, requireContext()))
        }
        mContentFragment.applyFilter(serverDay, serverHour, serverType, category)
    }

    /**
     * Builds a new popup on every call, so which labels start checked comes only from the category
     * field, not from any earlier popup; -1 and -2 are match-parent width and wrap-content height.
     */
    fun showCategoryPopup(view: CheckedTextView, callback: (category: String?) -> Unit) {
        view.isChecked = true
        view.setTextColor(getColorByIdWithContext(R.color.theme_font, requireContext()))
        val layoutInflater = LayoutInflater.from(context)
        val container = layoutInflater.inflate(R.layout.popup_server_category, null)
        val popup = PopupWindow(container, -1, -2)
        val resetBtn = container.findViewById<TextView>(R.id.reset)
        val completeBtn = container.findViewById<TextView>(R.id.complete)
        val contentContainer = container.findViewById<LinearLayout>(R.id.content_container)

        resetBtn.background = DrawableUtils.createRoundedDrawable(R.color.tag_666666_8, context = requireContext())
        completeBtn.background = DrawableUtils.createCornerDrawable(R.color.theme, context = requireContext())

        contentContainer.removeAllViews()
        for (i in categories) {
            val item = layoutInflater.inflate(R.layout.popup_server_category_item, null)
            item.findViewById<TextView>(R.id.category_name).text = i.name
            val labelsContainer = item.findViewById<ViewGroup>(R.id.labels_container)
            for (l in i.labels) {
                val label = CheckedTextView(context)
                val params = LinearLayout.LayoutParams(dpToPx(71f), dpToPx(28f))
                params.setMargins(0, 0, dpToPx(12f), 0)
                label.layoutParams = params
                label.gravity = Gravity.CENTER
                label.textSize = 13f
                label.text = l
                label.background = DrawableUtils.createCheckedSelector(R.color.text_f6f6f6, com.gh.gamecenter.common.R.color.text_e6f3ff, requireContext())
                label.setTextColor(DrawableUtils.createCheckedColorStateList(R.color.text_666666, R.color.theme_font, requireContext()))
                label.isSingleLine = true
                labelsContainer.addView(label)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    label.textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
                // category holds the chosen labels joined by "-", so a label is pre-checked when
                // its text equals one of the parts of that string.
                if (category?.split("-")?.contains(l) == true) {
                    label.isChecked = true
                }
                // Single choice within one category row: tapping an unchecked label first unchecks
                // all its siblings, then the toggle checks it, while tapping a checked label just
                // unchecks it. Rows do not affect each other, so one label per row can be chosen.
                label.setOnClickListener {
                    if (!label.isChecked) {
                        for (index in 0 until labelsContainer.childCount) {
                            val cLabel = labelsContainer.getChildAt(index) as CheckedTextView
                            cLabel.isChecked = false
                        }
                    }
                    label.isChecked = !label.isChecked
                }
            }
            contentContainer.addView(item)
        }

        // Tapping outside the label rows dismisses without calling the callback, so unconfirmed
        // checks are discarded and the filter stays as it was.
        contentContainer.setOnClickListener {
            popup.dismiss()
        }
        container.setOnClickListener {
            popup.dismiss()
        }

        // Only clears the checks shown in the popup; the category field changes only when the
        // complete button is pressed.
        resetBtn.setOnClickListener {
            // reset
            for (c in 0 until contentContainer.childCount) {
                val item = contentContainer.getChildAt(c)
                val container = item.findViewById<ViewGroup>(R.id.labels_container)
                for (index in 0 until container.childCount) {
                    val label = container.getChildAt(index) as CheckedTextView
                    label.isChecked = false
                }
            }
        }

        completeBtn.setOnClickListener {
            // done
            var result = ""
            for (c in 0 until contentContainer.childCount) {
                val item = contentContainer.getChildAt(c)
                val container = item.findViewById<ViewGroup>(R.id.labels_container)
                for (cIndex in 0 until container.childCount) {
                    val label = container.getChildAt(cIndex) as CheckedTextView
                    if (label.isChecked) {
                        result += "-" + label.text
                    }
                }
            }
            if (result.isNotEmpty()) {
                callback.invoke(result.substring(1))
            } else {
                callback.invoke(null)
            }
            popup.dismiss()
        }

        popup.isTouchable = true
        popup.isFocusable = true
        // The complete button calls the callback before dismissing, so category already holds the
        // new value here; the button keeps the theme color only while a category filter is active.
        popup.setOnDismissListener {
            view.isChecked = false
            if (category.isNullOrEmpty()) {
                view.setTextColor(getColorByIdWithContext(R.color.text_666666, requireContext()))
            }
        }
        // Anchored under the whole filter bar, not under the button that was tapped.
        popup.showAsDropDown(binding?.filterContainer)
    }

    /**
     * Builds a new time popup each call and decides which day tab starts checked from the button's
     * current text, which earlier picks in this popup have overwritten.
     */
    fun showTimePopup(view: CheckedTextView, callback: ((day: String?, hour: String?) -> Unit)) {
        view.isChecked = true
        view.setTextColor(getColorByIdWithContext(R.color.theme_font, requireContext()))
        val container = LayoutInflater.from(view.context).inflate(R.layout.popup_server_time, null)
        val popup = PopupWindow(container, -1, -2)

        val todayBtn = container.findViewById<CheckedTextView>(R.id.today)
        val tomorrowBtn = container.findViewById<CheckedTextView>(R.id.tomorrow)
        val afterBtn = container.findViewById<CheckedTextView>(R.id.after)

        val hourContainer = container.findViewById<LinearLayout>(R.id.hour_container)
        val hourScrollView = container.findViewById<View>(R.id.hour_scrollview)

        todayBtn.text = "今日开服"
        tomorrowBtn.text = "明日开服"
        afterBtn.text = "后续开服"

        // The default title means no time has been picked, so the today tab is preselected and the
        // hour list is shown.
        if (view.text == "开服时间") {
            todayBtn.isChecked = true
            hourScrollView.visibility = View.VISIBLE
        } else {
            if (view.text.contains("今日")) {
                todayBtn.isChecked = true
                hourScrollView.visibility = View.VISIBLE
            }
        }

        // Matches a label written by an earlier hour pick on the tomorrow tab, which begins with
        // the tomorrow button's text.
        if (view.text.contains("明日")) {
            tomorrowBtn.isChecked = true
            hourScrollView.visibility = View.VISIBLE
        }

        // With the after tab checked, the hour list keeps the visibility it has in the layout.
        if (view.text == "后续开服") {
            afterBtn.isChecked = true
        }

        // Builds rows for hours 0 to 23. Labels are zero-padded, e.g. i = 5 gives "05:00", but the
        // hour passed to the callback is unpadded ("5").
        for (i in 0 until 24) {
            val item = TextView(view.context)
            item.textSize = 14F
            item.setTextColor(getColorByIdWithContext(R.color.text_666666, requireContext()))
            item.gravity = Gravity.CENTER_VERTICAL
            item.setPadding(dpToPx(24f), 0, 0, 0)
            hourContainer.addView(item, -1, dpToPx(43f))
            if (i >= 0) {
                item.text = if (i >= 10) "$i:00" else "0$i:00"
            }
            // The day comes from the today tab's checked state, falling back to tomorrow. The
            // after tab never reaches this point because its click dismisses the popup at once.
            // Example: i = 5 on the tomorrow tab sends ("tomorrow", "5") and sets the label to the
            // tomorrow text plus " 05:00".
            item.setOnClickListener {
                if (todayBtn.isChecked) {
                    if (i >= 0) {
                        callback.invoke("today", "$i")
                        view.text = "${todayBtn.text} ${item.text}"
                    } else {
                        callback.invoke("today", null)
                        view.text = item.text
                    }
                } else {
                    if (i >= 0) {
                        callback.invoke("tomorrow", "$i")
                        view.text = "${tomorrowBtn.text} ${item.text}"
                    } else {
                        callback.invoke("tomorrow", null)
                        view.text = item.text
                    }
                }
                popup.dismiss()
            }
        }

        todayBtn.setTextColor(DrawableUtils.createCheckedColorStateList(R.color.text_666666, R.color.theme_font, requireContext()))
        tomorrowBtn.setTextColor(DrawableUtils.createCheckedColorStateList(R.color.text_666666, R.color.theme_font, requireContext()))
        afterBtn.setTextColor(DrawableUtils.createCheckedColorStateList(R.color.text_666666, R.color.theme_font, requireContext()))

        container.setOnClickListener {
            popup.dismiss()
        }

        // Picking this tab ends the choice at once with no hour, and the label becomes the tab
        // text so the next popup preselects it.
        afterBtn.setOnClickListener {
            // 后续开服
            view.text = afterBtn.text
            callback.invoke("after", null)
            popup.dismiss()
        }

        // Switching between today and tomorrow only changes the tab and shows the hours; nothing
        // reaches the callback until an hour is tapped, so dismissing now keeps the previous
        // filter.
        todayBtn.setOnClickListener {
            hourScrollView.visibility = View.VISIBLE
            todayBtn.isChecked = true
            tomorrowBtn.isChecked = !todayBtn.isChecked
            afterBtn.isChecked = !todayBtn.isChecked
        }
        tomorrowBtn.setOnClickListener {
            hourScrollView.visibility = View.VISIBLE
            tomorrowBtn.isChecked = true
            todayBtn.isChecked = !tomorrowBtn.isChecked
            afterBtn.isChecked = !tomorrowBtn.isChecked
        }

        popup.isTouchable = true
        popup.isFocusable = true
        // Hour and after clicks call the callback before dismissing, so serverDay is already
        // updated when the color is decided here.
        popup.setOnDismissListener {
            view.isChecked = false
            if (serverDay.isNullOrEmpty()) {
                view.setTextColor(getColorByIdWithContext(R.color.text_666666, requireContext()))
            }
        }
        popup.showAsDropDown(binding?.filterContainer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busNetworkState: EBNetworkState) {
        // Only refetches while no categories have loaded, so a reconnect after a successful load
        // makes no request.
        if (busNetworkState.isNetworkConnected && categories.isEmpty()) {
            loadCategories()
        }
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        // Title and download menu are set only when the fragment shows its own toolbar and is not
        // embedded as a child page.
        if (showToolbar && !isChildPage) {
            setNavigationTitle("开服表")
            initMenu(R.menu.menu_download)
        }

        binding?.run {
            categoryFilter.text = "游戏分类"
            timeFilter.text = "开服时间"
            // Each callback stores its part of the filter, then re-applies it together with the
            // other fields still held, so the category and time filters combine.
            categoryFilter.setOnClickListener {
                showCategoryPopup(it as CheckedTextView) { category ->
                    this@GameServersPublishFragment.category = category
                    mContentFragment.applyFilter(serverDay, serverHour, serverType, this@GameServersPublishFragment.category) }
            }
            timeFilter.setOnClickListener {
                showTimePopup(it as CheckedTextView) { day, hour ->
                    this@GameServersPublishFragment.serverDay = day
                    this@GameServersPublishFragment.serverHour = hour
                    mContentFragment.applyFilter(this@GameServersPublishFragment.serverDay, this@GameServersPublishFragment.serverHour, this@GameServersPublishFragment.serverType, category)
                }
            }
        }

        // Writes the type into this fragment's own arguments Bundle, and the child is then given
        // that same Bundle; if there are no arguments, the child gets null.
        arguments?.putString("type", serverType)
        // Reuses a child already registered under this tag, as after recreation, so the replace
        // below leaves a single content fragment.
        mContentFragment =
            childFragmentManager.findFragmentByTag(GameServersContentFragment::class.java.name) as? GameServersContentFragment
                ?: GameServersContentFragment()
        mContentFragment.arguments = arguments
        val transaction = childFragmentManager.beginTransaction()
            .replace(R.id.layout_fragment_content, mContentFragment, GameServersContentFragment::class.java.name)
        // commitAllowingStateLoss lets the transaction run even after state has been saved,
        // accepting that it may be lost if the fragment is restored.
        transaction.commitAllowingStateLoss()

        // First category request; later ones come only from network events while the list is still
        // empty.
        loadCategories()
    }

    /**
     * Runs before onAfterLazyLoad's binding?.run, which needs this binding to wire the filter
     * buttons.
     */
    override fun onViewInflated(inflatedView: View) {
        binding = FragmentGameServersPublishBinding.bind(inflatedView)
    }
}
