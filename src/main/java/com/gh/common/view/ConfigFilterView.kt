/*
 * A filter bar that offers up to four sort tabs and a size-range popup, and reports each choice to
 * an OnConfigFilterSetupListener. The constructor inflates the layout, wires the tab clicks and
 * selects the UPDATE tab. bindSubjectSetting then relabels and hides tabs to match the subject's
 * filter options and hands back sort keys through its callback. The size popup is rebuilt from
 * sizeList on every opening and kept in sizePopupWindow only while it shows. This lets
 * refreshSizePopup and dismissPopup act on it. The listener must be set before a click for that
 * click to be reported.
 */
package com.gh.common.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.setDrawableEnd
import com.gh.gamecenter.common.utils.toColor
import app.utils.KeyValueJoiner
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.entity.SubjectSettingEntity.Size
import com.google.android.flexbox.FlexboxLayout

class ConfigFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val sizeTv: TextView
    var newestTv: TextView
    var ratingTv: TextView
    var updateTv: TextView
    var recommendedTv: TextView
    var container: View
    private val firstDot: View
    private val secondDot: View
    private val thirdDot: View
    /**
     * Holds the four sort tabs in a fixed order, so highlightTab can give exactly one of them the
     * active style.
     */
    private val sortTextViews: ArrayList<TextView>
    /**
     * Non-null only between showSizePopup and the popup's dismiss listener. A null value tells
     * refreshSizePopup that there is no popup to reopen.
     */
    private var sizePopupWindow: PopupWindow? = null

    /**
     * Holds the selected tab. It is null when a single filter option turns the bar into plain
     * text; setSortType() then leaves every tab style unchanged.
     */
    private var sortType: SortType? = null
    private val defaultSortType = SortType.RECOMMENDED

    /**
     * Holds the subject's sizes after binding. showSizePopup falls back to the built-in ranges
     * when it is null, and otherwise puts an all-sizes entry at its head.
     */
    private var sizeList: ArrayList<Size>? = null

    private var setupListener: OnConfigFilterSetupListener? = null

    enum class SortType {
        RECOMMENDED, NEWEST, RATING, UPDATE
    }

    interface OnConfigFilterSetupListener {
        fun onSizePopupOpened()
        fun onSizeSelected(size: Size)
        fun onSortTypeSelected(sortType: SortType)
    }

    init {
        View.inflate(context, R.layout.layout_config_filter, this)

        this.sizeTv = findViewById(R.id.size_tv)
        this.newestTv = findViewById(R.id.newest_tv)
        this.ratingTv = findViewById(R.id.rating_tv)
        this.updateTv = findViewById(R.id.updateTv)
        this.recommendedTv = findViewById(R.id.recommended_tv)
        this.container = findViewById(R.id.config_controller)
        this.firstDot = findViewById(R.id.dot1)
        this.secondDot = findViewById(R.id.dot2)
        this.thirdDot = findViewById(R.id.dot3)
        this.sortTextViews = arrayListOf(newestTv, ratingTv, updateTv, recommendedTv)

        sizeTv.apply {
            // Tells the listener first, then builds a new popup that marks the size now shown on
            // sizeTv as checked.
            setOnClickListener {
                setupListener?.onSizePopupOpened()
                showSizePopup(
                    this@ConfigFilterView,
                    sizeTv,
                    sizeTv.text.toString()
                )
            }
        }

        ratingTv.apply {
            setOnClickListener {
                sortType = SortType.RATING
                setupListener?.onSortTypeSelected(SortType.RATING)
                highlightTab(this)
            }
        }

        updateTv.apply {
            setOnClickListener {
                sortType = SortType.UPDATE
                setupListener?.onSortTypeSelected(SortType.UPDATE)
                highlightTab(this)
            }
        }

        newestTv.apply {
            setOnClickListener {
                sortType = SortType.NEWEST
                setupListener?.onSortTypeSelected(SortType.NEWEST)
                highlightTab(this)
            }
        }

        recommendedTv.apply {
            setOnClickListener {
                sortType = SortType.RECOMMENDED
                setupListener?.onSortTypeSelected(SortType.RECOMMENDED)
                highlightTab(this)
            }
        }

        // Runs after all tabs are wired, so the bar starts with the update tab styled as active.
        setSortType(SortType.UPDATE)
    }

    /**
     * Maps options by index to the update, recommended, newest and rating tabs, and hides the tabs
     * and dots beyond the option count. It then passes onComplete two values: a key built from the
     * first option, and a default that is position ascending whenever any option is "推荐". For
     * example, ["更新","推荐"] yields update_time/-1 and position/1. ["评分"] yields star/-1 for both
     * values.
     */
    fun bindSubjectSetting(subjectSetting: SubjectSettingEntity, onComplete: (String, String) -> Unit) {
        ratingTv.visibility = View.VISIBLE
        // The "hide" layout only gets an 8dp left padding; the other three paddings keep their
        // values.
        if (subjectSetting.typeEntity.layout == "hide") {
            container.setPadding(8F.dpToPx(), container.paddingTop, container.paddingRight, container.paddingBottom)
        }

        if (subjectSetting.filterOptions.size > 1) {
            for ((index, option) in subjectSetting.filterOptions.withIndex()) {
                when (index) {
                    0 -> updateTv.text = option
                    1 -> recommendedTv.text = option
                    2 -> newestTv.text = option
                    3 -> ratingTv.text = option
                }
            }
        } else if (subjectSetting.filterOptions.size == 1) {
            // A single option is shown as a plain description instead of a tab
            updateTv.apply {
                setPadding(0, 0, 0, 0)
                setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                isClickable = false
                // Known option labels are replaced with a longer description; any other label is
                // shown as it stands.
                text = when (subjectSetting.filterOptions.first()) {
                    "更新" -> "根据更新时间排序"
                    "最新" -> "根据游戏上新排序"
                    "推荐" -> "根据星海推荐排序"
                    "评分" -> "根据游戏评分排序"
                    else -> subjectSetting.filterOptions.first()
                }
            }
        }

        // With no options every tab is hidden. With one option only the update text stays visible.
        // Each further option reveals the next tab together with its separating dot.
        updateTv.goneIf(subjectSetting.filterOptions.isEmpty())
        recommendedTv.goneIf(subjectSetting.filterOptions.size <= 1)
        firstDot.goneIf(subjectSetting.filterOptions.size <= 1)
        newestTv.goneIf(subjectSetting.filterOptions.size <= 2)
        secondDot.goneIf(subjectSetting.filterOptions.size <= 2)
        ratingTv.goneIf(subjectSetting.filterOptions.size <= 3)
        thirdDot.goneIf(subjectSetting.filterOptions.size <= 3)

        sizeList = subjectSetting.filterSizes

        // Clearing sortType here keeps later setSortType() calls, such as through refreshStyle,
        // from styling the lone description as an active tab.
        if (subjectSetting.filterOptions.size == 1) {
            updateTv.setTextColor(R.color.text_tertiary.toColor(context))
            updateTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            sortType = null
        }

        // The key comes from the first option; any option other than the three listed maps to
        // position ascending.
        val sortFeature =
            when (subjectSetting.filterOptions.firstOrNull() ?: updateTv.text) {
                "更新" -> KeyValueJoiner.join("update_time", "-1")
                "最新" -> KeyValueJoiner.join("publish", "-1")
                "评分" -> KeyValueJoiner.join("star", "-1")
                else -> KeyValueJoiner.join("position", "1")
            }

        val defaultSort = if (subjectSetting.filterOptions.contains("推荐")) {
            KeyValueJoiner.join("position", "1")
        } else sortFeature

        onComplete.invoke(sortFeature, defaultSort)
    }

    // Size ranges in MB; -1 marks an open bound
    private fun getDefaultSizeFilterArray(): ArrayList<Size> {
        val sizeFilterArray = ArrayList<Size>()
        sizeFilterArray.add(Size(-1, -1, "全部大小"))
        sizeFilterArray.add(Size(-1, 100, "100M以下"))
        sizeFilterArray.add(Size(100, 300, "100-300M"))
        sizeFilterArray.add(Size(300, 500, "300-500M"))
        sizeFilterArray.add(Size(500, 1000, "500M-1G"))
        sizeFilterArray.add(Size(1000, -1, "1G以上"))
        return sizeFilterArray
    }

    private fun showSizePopup(anchor: View, sizeTv: TextView, curSize: String) {
        sizeTv.setTextColor(R.color.text_primary.toColor(sizeTv.context))
        sizeTv.setDrawableEnd(R.drawable.ic_arrow_up)
        val layoutInflater = LayoutInflater.from(sizeTv.context)
        val view = layoutInflater.inflate(R.layout.layout_filter_size, null)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        sizePopupWindow = popup
        val flexboxLayout = view.findViewById<FlexboxLayout>(R.id.flexbox)
        val backgroundView = view.findViewById<View>(R.id.background)

        // Prepends the all-sizes entry only when it is not already first, so opening the popup
        // again does not add it twice. This changes the stored list.
        sizeList = if (sizeList == null) {
            getDefaultSizeFilterArray()
        } else {
            if (sizeList?.firstOrNull()?.text != "全部大小") {
                sizeList?.add(0, Size(-1, -1, "全部大小"))
            }
            sizeList
        }

        flexboxLayout.setOnClickListener(::onFlexboxClick)
        backgroundView.setOnClickListener { onPopupOverlayClick(popup, it) }

        this.sizeList?.forEach { size ->
            val sizeItemView = layoutInflater.inflate(R.layout.item_config_filter_size, flexboxLayout, false)
            // Four items fit across the screen width minus 56dp. For example, a 1080px screen at
            // 3x density loses 168px, which leaves 912px and gives items 228px wide.
            val imageWidth = (sizeTv.context.resources.displayMetrics.widthPixels - 56F.dpToPx()) / 4
            val height = sizeItemView.layoutParams.height
            sizeItemView.layoutParams = ViewGroup.LayoutParams(imageWidth, height)
            flexboxLayout.addView(sizeItemView)
            val curSizeTv = sizeItemView.findViewById<CheckedTextView>(R.id.size_tv)
            curSizeTv.text = size.text
            // The checked state matches by label text, so the item equal to sizeTv's text appears
            // selected.
            curSizeTv.isChecked = curSize == size.text
            curSizeTv.tag = size.text
            curSizeTv.setOnClickListener { onSizeItemClick(flexboxLayout, popup, sizeTv, size, curSizeTv, it) }
        }

        popup.apply {
            setOnDismissListener {
                onPopupDismiss(sizeTv)
            }
            isTouchable = true
            isFocusable = true
            animationStyle = 0
            // Opens the popup below this whole view rather than below sizeTv.
            showAsDropDown(anchor, 0, 0)
        }
    }

    private fun onSizeItemClick(flexboxLayout: FlexboxLayout, popupWindow: PopupWindow, sizeTv: TextView, size: Size, sizeItemTv: CheckedTextView, sizeItem: View) {
        for (i in 0 until flexboxLayout.childCount) {
            val child = flexboxLayout.getChildAt(i) as CheckedTextView
            child.isChecked = child == sizeItemTv
        }
        // Dismissing first runs onPopupDismiss, which resets sizeTv's style and clears
        // sizePopupWindow. Only after that are the new label and the listener call applied.
        popupWindow.dismiss()
        sizeTv.text = size.text
        setupListener?.onSizeSelected(size)
    }

    private fun onPopupDismiss(sizeTv: TextView) {
        sizeTv.setTextColor(R.color.text_tertiary.toColor(sizeTv.context))
        // Restores the closed look that showSizePopup replaced with the primary colour and an up
        // arrow.
        sizeTv.setDrawableEnd(R.drawable.ic_auxiliary_arrow_down_8)
        sizePopupWindow = null
    }

    // Swallows clicks on the option area so they do not reach the background
    private fun onFlexboxClick(it: View?) {}

    private fun onPopupOverlayClick(popup: PopupWindow, view: View) {
        popup.dismiss()
    }

    private fun highlightTab(textView: TextView) {
        for (tv in sortTextViews) {
            // Styles the tab equal to textView as active and every other tab as inactive.
            setTabActive(tv, tv == textView)
        }
    }

    private fun setTabActive(textView: TextView, active: Boolean) {
        if (active) {
            textView.setTextColor(R.color.text_secondary.toColor(context))
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            textView.setTextColor(R.color.text_tertiary.toColor(context))
            textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    /**
     * Called with no argument, it reapplies the stored sortType. With null it changes nothing, not
     * even sizeTv's colour.
     */
    fun setSortType(sortType: SortType? = this.sortType) {
        this.sortType = sortType
        if (sortType != null) {
            when (sortType) {
                SortType.RECOMMENDED -> highlightTab(recommendedTv)
                SortType.NEWEST -> highlightTab(newestTv)
                SortType.RATING -> highlightTab(ratingTv)
                SortType.UPDATE -> highlightTab(updateTv)
            }
            sizeTv.setTextColor(R.color.text_tertiary.toColor(context))
        }
    }

    fun refreshSizePopup() {
        sizePopupWindow?.let {
            // The dismiss clears sizePopupWindow through the dismiss listener; showSizePopup then
            // stores the new popup.
            it.dismiss()
            showSizePopup(
                this,
                sizeTv,
                sizeTv.text.toString()
            )
        }
    }

    /** Closes the size popup if it is showing. */
    fun dismissPopup() {
        sizePopupWindow?.dismiss()
    }

    /** Applies the current theme colours again: the sort tabs and a showing size popup. */
    fun refreshStyle() {
        setSortType()
        refreshSizePopup()
    }

    /**
     * Replaces any earlier listener; only one listener is kept.
     */
    fun setOnConfigSetupListener(onConfigFilterSetupListener: OnConfigFilterSetupListener) {
        setupListener = onConfigFilterSetupListener
    }
}
