/*
 * Shows a subject's game list under rows of tag labels and an optional sort and size filter bar,
 * and hosts a SubjectListFragment as a child that it keeps refreshing. bindBackButtons reads two
 * parcelable arguments, builds the label rows, then the filter bar, then attaches the list
 * fragment. Label clicks and filter-bar callbacks write into filterParams, sortSize and
 * mSubjectData.sort. updateFilterQuery then folds filterParams into mSubjectData.filter and passes
 * the filter, sort and size to the list fragment.
 */
package com.gh.gamecenter.subject.rows

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.gh.common.view.ConfigFilterView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.entity.SubjectSettingEntity.Size
import com.gh.gamecenter.subject.SubjectListFragment
import utils.FilterQueryBuilder

class PrilaTraFragment : BaseFragment<Any>() {
    private lateinit var mSettingEntity: SubjectSettingEntity
    private lateinit var mSubjectData: SubjectData
    private lateinit var mListFragment: SubjectListFragment
    private lateinit var mLabelsContainer: LinearLayout

    private var filterView: ConfigFilterView? = null
    /**
     * Maps each category name to its selected label, or to "" when the row's first entry is
     * selected, and also holds "min_size"/"max_size" from the size filter.
     */
    private val filterParams = HashMap<String, String>()
    /**
     * Holds only a label until the size filter reports a choice, and is passed to every
     * refreshPage call.
     */
    private var sortSize = Size(text = "全部大小")

    override fun bindBackButtons(inflated: View) {
        super.bindBackButtons(inflated)
        // If either argument is missing, this returns before any view or the list fragment is
        // built, so the lateinit fields after this point stay unset.
        mSettingEntity = arguments?.getParcelable("subject_setting_data") ?: return
        mSubjectData = arguments?.getParcelable("subjectData") ?: return

        // The category name becomes the first ("all") entry of each label row
        mSettingEntity.labels.data.forEach { item ->
            item.data.add(0, item.name)
        }

        // Labels are added before the filter bar, so the bar is appended below every label row in
        // the same container.
        mLabelsContainer = inflated.findViewById(R.id.rows_labels_container)
        initLabels()
        initFilterView()

        // Reuses a fragment already registered under this tag, such as one restored by the
        // fragment manager; otherwise it creates a new one.
        mListFragment = childFragmentManager.findFragmentByTag(SubjectListFragment::class.java.name) as? SubjectListFragment
                ?: SubjectListFragment()

        // The child gets a copy of these arguments without the setting entity. If there are no
        // arguments, it gets null.
        mListFragment.arguments = (arguments?.clone() as? Bundle)?.apply {
            remove("subject_setting_data")
        }
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // of the transaction possibly not being restored.
        childFragmentManager.beginTransaction()
                .replace(R.id.rows_list_container, mListFragment, SubjectListFragment::class.java.name)
                .commitAllowingStateLoss()
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // filterView is null when showFilter is false, and the safe call then skips the update.
        filterView?.updateNightMode()
    }

    private fun initFilterView() {
        if (mSettingEntity.showFilter) {
            filterView = ConfigFilterView(requireContext()).apply {
                bindSetting(mSettingEntity)
                // Seeds the initial sort from the text bindSetting left on updateTv. For example,
                // "更新" gives update_time with "-1", and any unmatched text falls back to position
                // with "1".
                when (updateTv.text) {
                    "更新" -> {
                        mSubjectData.sort = FilterQueryBuilder.getFilterQuery("update_time", "-1")
                    }
                    "最新" -> {
                        mSubjectData.sort = FilterQueryBuilder.getFilterQuery("publish", "-1")
                    }
                    "评分" -> {
                        mSubjectData.sort = FilterQueryBuilder.getFilterQuery("star", "-1")
                    }
                    else -> {
                        mSubjectData.sort = FilterQueryBuilder.getFilterQuery("position", "1")
                    }
                }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = 8F.dpToPx()
                mLabelsContainer.addView(this, params)

                setOnConfigSetupListener(object : ConfigFilterView.OnConfigSetupListener {
                    override fun onSortSizeChanged(sortSize: Size) {
                        // Stored as strings; updateFilterQuery treats "-1" as no bound.
                        filterParams["min_size"] = sortSize.min.toString()
                        filterParams["max_size"] = sortSize.max.toString()

                        this@PrilaTraFragment.sortSize = sortSize
                        updateFilterQuery()

                        val param = "${sortSize.text}_${mSubjectData.subjectName}"
                    }

                    override fun onSortTypeChanged(sortType: ConfigFilterView.SortType) {
                        // Picks the text view for the reported type. The sort query is then chosen
                        // from that view's text, through the same text table used at setup.
                        val tv: TextView = when (sortType) {
                            ConfigFilterView.SortType.NEWEST -> {
                                filterView?.newestTv!!
                            }
                            ConfigFilterView.SortType.UPDATE -> {
                                filterView?.updateTv!!
                            }
                            ConfigFilterView.SortType.RATING -> {
                                filterView?.ratingTv!!
                            }
                            else -> {
                                filterView?.recommendedTv!!
                            }
                        }

                        val sort = when {
                            tv.text == "更新" -> FilterQueryBuilder.getFilterQuery("update_time", "-1")
                            tv.text == "最新" -> FilterQueryBuilder.getFilterQuery("publish", "-1")
                            tv.text == "评分" -> FilterQueryBuilder.getFilterQuery("star", "-1")
                            else -> FilterQueryBuilder.getFilterQuery("position", "1")
                        }
                        // Refreshes only when the sort string changes, so picking the current sort
                        // again does not reload the list.
                        if (mSubjectData.sort != sort) {
                            mSubjectData.sort = sort
                            updateFilterQuery()
                        }
                    }

                    override fun onSizeFilterClick() {
                        mSubjectData.subjectName?.let {
                        }
                    }
                })
            }
        } else {
            // Without a filter bar, the label block gets 8dp of vertical padding in its place.
            mLabelsContainer.setPadding(0, 8F.dpToPx(), 0, 8F.dpToPx())
        }
    }

    @SuppressLint("InflateParams")
    private fun initLabels() {
        val inflater = LayoutInflater.from(context)
        // One row is inflated per category, and only the first row has no top margin.
        for ((index, category) in mSettingEntity.labels.data.withIndex()) {
            val inflated = inflater.inflate(R.layout.subject_rows_label, mLabelsContainer, false)
            val container = inflated.findViewById<LinearLayout>(R.id.label_container)
            val layoutParams = inflated.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = if (index == 0) 0 else 12F.dpToPx()
            inflated.layoutParams = layoutParams

            // Entry 0 is the category name inserted in bindBackButtons. It starts checked and bold
            // as the "all" choice.
            for ((i, label) in category.data.withIndex()) {
                val labelView = inflater.inflate(R.layout.subject_rows_label_item, container, false)
                val labelTextView = labelView.findViewById<CheckedTextView>(R.id.label)

                val lp = labelTextView.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = if (i == 0) 0 else 8F.dpToPx()
                labelTextView.layoutParams = lp
                if (i == 0) {
                    labelTextView.isChecked = true
                    labelTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                } else {
                    labelTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                }

                labelTextView.text = label
                labelTextView.setOnClickListener {
                    // The order matters here: the parameter is stored before the visual selection,
                    // and the query is rebuilt last so it sees both.
                    filterParams[category.name] = if (i == 0) "" else label
                    selectLabel(container, labelTextView)
                    updateFilterQuery()
                }
                container.addView(labelView)
            }
            mLabelsContainer.addView(inflated)
        }
    }

    /**
     * Walks nested groups recursively and collects the text of every checked CheckedTextView,
     * including each row's checked first entry.
     */
    private fun getCheckedLabels(group: ViewGroup): ArrayList<String> {
        val list = arrayListOf<String>()
        group.children.forEach {
            if (it is CheckedTextView && it.isChecked) {
                list.add(it.text.toString())
            } else if (it is ViewGroup) {
                list.addAll(getCheckedLabels(it))
            }
        }
        return list
    }

    /**
     * Unchecks every checked CheckedTextView among the row's direct children and then checks the
     * clicked one, leaving one bold selection per row.
     */
    private fun selectLabel(layout: LinearLayout, labelView: CheckedTextView) {
        for (j in 0 until layout.childCount) {
            val childLabelView = layout.getChildAt(j)
            if (childLabelView is CheckedTextView && childLabelView.isChecked) {
                childLabelView.isChecked = false
                childLabelView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }

        labelView.isChecked = true
        labelView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }

    /**
     * Example: params {A:"x", B:"y", C:"", min_size:"-1", max_size:"100"} give tags "x-y" (C is
     * skipped because it is empty), then a max_size query joined by a comma, and no type query
     * because max_size is set. HashMap iteration order is unspecified, so tag order can vary.
     */
    private fun updateFilterQuery() {
        var queryVal = ""
        var tags = ""
        filterParams.keys.forEach {
            if (it != "min_size" && it != "max_size" && !filterParams[it].isNullOrEmpty()) {
                tags += "${filterParams[it]}-"
            }
        }
        if (tags.isNotEmpty()) {
            // Strips the trailing "-" left by the loop.
            tags = tags.removeRange(tags.length - 1, tags.length)
            queryVal = FilterQueryBuilder.getFilterQuery("tags", tags)
        }

        val minSize = filterParams["min_size"]
        if (minSize != "-1" && minSize != null) {
            val query = FilterQueryBuilder.getFilterQuery("min_size", minSize)
            queryVal = if (queryVal.isNotEmpty()) "$queryVal,$query" else query
        }

        val maxSize = filterParams["max_size"]
        if (maxSize != "-1" && maxSize != null) {
            val query = FilterQueryBuilder.getFilterQuery("max_size", maxSize)
            queryVal = if (queryVal.isNotEmpty()) "$queryVal,$query" else query
        }

        // Only when neither size bound is set is a type query appended. It is "不显示头图" when the
        // built string contains "tags", else "全部", so an empty filter yields just the type query.
        if ((minSize == "-1" || minSize == null) && (maxSize == "-1" || maxSize == null)) {
            val query = FilterQueryBuilder.getFilterQuery("type", if (queryVal.contains("tags")) "不显示头图" else "全部")
            queryVal = if (queryVal.isNotEmpty()) "$queryVal,$query" else query
        }
        mSubjectData.filter = queryVal

        // The list receives the checked label texts along with the rebuilt filter, the current
        // sort and sortSize.
        mListFragment.setSelectedTags(getCheckedLabels(mLabelsContainer))
        mListFragment.refreshPage(mSubjectData.filter, mSubjectData.sort, sortSize)
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_subject_rows
    }
}
