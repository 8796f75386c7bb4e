/*
 * Builds a filterable subject list from three parts: rows of label chips, an optional size and
 * sort bar, and a child SubjectListFragment that shows the results. bindNavButtons reads the
 * setting and subject data from arguments, draws the label rows, adds the bar, then attaches the
 * list fragment. Label clicks and size choices write into filterParams, and sort choices write
 * into mSubjectData.sort; each of these paths then calls applyFilters. applyFilters turns
 * filterParams into one comma-joined filter string and asks the list fragment to reload with it,
 * the current sort and sortSize.
 */
package prilatra

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.core.view.children
import app.fragment.tabs.BaseListFragment
import com.gh.gamecenter.subject.SubjectListFragment
import com.gh.common.util.dp
import app.utils.KeyValueJoiner
import com.gh.common.view.ConfigFilterView
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectSettingEntity

class PrilaTraFragment : BaseListFragment<Any>() {

    private lateinit var mSettingEntity: SubjectSettingEntity
    private lateinit var mSubjectData: SubjectData
    private lateinit var mListFragment: SubjectListFragment
    private lateinit var filterView: ConfigFilterView
    private lateinit var mLabelsContainer: LinearLayout
    /**
     * Maps a label group's name, or min_size and max_size, to the chosen value; an empty value
     * stands for the group's default chip.
     */
    private val filterParams = hashMapOf<String, String>()

    override fun getLayoutRes() = R.layout.fragment_subject_rows

    override fun bindNavButtons(parent: View) {
        super.bindNavButtons(parent)

        // If either parcelable is absent, the method returns here, so the label rows, the filter
        // bar and the list fragment are never created.
        mSettingEntity =
            arguments?.getParcelable("subject_setting_data") ?: return
        mSubjectData = arguments?.getParcelable("subject_data") ?: return

        // Puts each group's own name in front of its labels, so index 0 of every row is the
        // group's default chip; addLabelViews checks it at start and onLabelClicked maps it to an
        // empty value.
        mSettingEntity.typeEntity.labels.forEach { it.label.add(0, it.name) }
        mLabelsContainer = parent.findViewById(R.id.rows_labels_container)
        addLabelViews()

        setupFilterView()

        // Reuses a list fragment already registered under this tag before making a new one.
        mListFragment = (childFragmentManager.findFragmentByTag(
            SubjectListFragment::class.java.name
        ) as? SubjectListFragment) ?: SubjectListFragment()
        // The list fragment gets a copy of this fragment's arguments without the setting entity;
        // the result is null if there were no arguments.
        mListFragment.arguments = (arguments?.clone() as? Bundle)?.also {
            it.remove("subject_setting_data")
        }
        childFragmentManager.beginTransaction()
            .add(
                R.id.rows_list_container, mListFragment, SubjectListFragment::class.java.name
            ).commit()
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // filterView exists only when the setting turns filtering on, so this check avoids
        // touching an uninitialized lateinit.
        if (::filterView.isInitialized) filterView.refreshStyle()
    }

    private fun setupFilterView() {
        // This is 8dp in pixels, used as the bar's top margin or, when there is no bar, as the
        // container's top and bottom padding.
        val sortPaddingPx = 8f.dp
        if (mSettingEntity.isFilterOn) {
            filterView = ConfigFilterView(requireContext()).apply {
                // Copies the default sort and the ad-sort flag that the bar reports into
                // mSubjectData.
                bindSubjectSetting(mSettingEntity) { defaultSort, showDspAdSort ->
                    mSubjectData.sort = defaultSort
                    mSubjectData.showDspAdSort = showDspAdSort
                }

                mLabelsContainer.addView(
                    this,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = sortPaddingPx
                    })
                setOnConfigSetupListener(object : ConfigFilterView.OnConfigFilterSetupListener {
                    override fun onSizeSelected(sortSize: SubjectSettingEntity.Size) {
                        // Bounds are stored as strings, and -1 counts as unset in applyFilters;
                        // for example, min 10 with max -1 filters by min_size only.
                        filterParams["min_size"] = sortSize.min.toString()
                        filterParams["max_size"] = sortSize.max.toString()
                        // Kept as well as the strings because refreshPage takes the Size object
                        // itself.
                        this@PrilaTraFragment.sortSize = sortSize
                        applyFilters()

                        StringBuilder()
                            .append(sortSize.text)
                            .append('_')
                            .append(mSubjectData.subjectName)
                    }

                    override fun onSortTypeSelected(sortType: ConfigFilterView.SortType) {
                        // Any sort type other than the three listed maps to the recommended text
                        // view.
                        val selectedTv = when (sortType) {
                            ConfigFilterView.SortType.NEWEST -> newestTv
                            ConfigFilterView.SortType.UPDATE -> updateTv
                            ConfigFilterView.SortType.RATING -> ratingTv
                            else -> recommendedTv
                        }

                        val tag: String = when {
                            selectedTv.text == "" -> KeyValueJoiner.join(
                                "update_time", "-1"
                            )
                            selectedTv.text == "" -> KeyValueJoiner.join(
                                "publish", "-1"
                            )
                            selectedTv.text == "" -> KeyValueJoiner.join(
                                "star", "-1"
                            )
                            else ->KeyValueJoiner.join(
                                "position", "1"
                            )
                        }

                        // 值不变时不刷新
                        if (mSubjectData.sort != tag) {
                            mSubjectData.sort = tag
                            applyFilters()
                        }
                    }

                    override fun onSizePopupOpened() {
                        mSubjectData.subjectName
                    }
                })
            }
        } else {
            mLabelsContainer.setPadding(0, sortPaddingPx, 0, sortPaddingPx)
        }
    }

    @SuppressLint("InflateParams")
    private fun addLabelViews() {
        val inflater = LayoutInflater.from(context)
        // Each label group becomes one row; the first row has no top margin and later rows get
        // 12dp.
        mSettingEntity.typeEntity.labels.forEachIndexed { i, labelEntity ->
            val labelContainerView = inflater
                .inflate(R.layout.subject_rows_label, mLabelsContainer, false)
            val labelContainer = labelContainerView
                .findViewById<LinearLayout>(R.id.label_container)
            (labelContainerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The inflate call passes the container as root without attaching, so the view
                // gets LinearLayout params and the MarginLayoutParams cast holds; assigning them
                // back applies the margin.
                topMargin = if (i != 0) 12f.dp else 0
                labelContainerView.layoutParams = this
            }
            labelEntity.label.forEachIndexed { j, labelName ->
                val itemView = inflater
                    .inflate(R.layout.subject_rows_label_item, labelContainer, false)
                val label = itemView.findViewById<CheckedTextView>(R.id.label)
                (label.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Within a row, the first chip has no left margin and later chips get 8dp.
                    leftMargin = if (j != 0) 8f.dp else 0
                    label.layoutParams = this
                }
                // Index 0 is the group name added in bindNavButtons, so every row starts with its
                // default chip checked and bold.
                if (j == 0) {
                    label.isChecked = true
                    label.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                } else {
                    label.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                }
                label.text = labelName
                label.setOnClickListener {
                    onLabelClicked(labelEntity, j, labelName, labelContainer, label, it)
                }
                labelContainer.addView(itemView)
            }
            mLabelsContainer.addView(labelContainerView)
        }
    }

    /**
     * i is the chip's index in its row: index 0 clears the group's entry and any other index
     * stores the chip text; for example, clicking B in a row [type, A, B] sets
     * filterParams["type"] to B.
     */
    private fun onLabelClicked(
        labelEntity: SubjectSettingEntity.LabelEntity,
        i: Int,
        labelName: String,
        labelContainer: LinearLayout,
        label: CheckedTextView,
        btn: View?
    ) {
        filterParams[labelEntity.name] = if (i == 0) "" else labelName
        selectLabel(labelContainer, label)
        applyFilters()
    }

    /**
     * A Size from -1 to -1 with empty text is the no-size default, which refreshPage receives
     * until onSizeSelected replaces it.
     */
    private var sortSize: SubjectSettingEntity.Size = SubjectSettingEntity.Size(-1, -1, "")

    /**
     * Walks the view tree depth first and returns the text of every checked CheckedTextView in
     * child order, including each row's default chip when it is checked.
     */
    private fun collectCheckedLabels(viewGroup: ViewGroup): ArrayList<String> {
        val checkedList = arrayListOf<String>()
        viewGroup.children.forEach { child ->
            when {
                child is CheckedTextView && child.isChecked -> checkedList.add("${child.text}")
                child is ViewGroup -> checkedList.addAll(collectCheckedLabels(child))
            }
        }
        return checkedList
    }

    /**
     * Unchecks and unbolds any checked CheckedTextView among the container's direct children, then
     * checks and bolds the clicked label.
     */
    private fun selectLabel(container: LinearLayout, label: CheckedTextView) {
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is CheckedTextView && child.isChecked) {
                child.isChecked = false
                child.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }
        label.isChecked = true
        label.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }

    /**
     * Label values are joined with '-' into one tags entry, then the size bounds are appended with
     * commas; for example, type A, genre B, min_size 10 and max_size -1 give tags A-B followed by
     * min_size 10, with the tag order following HashMap iteration.
     */
    private fun applyFilters() {
        var filter = ""
        var types = ""
        val keys = filterParams.keys.iterator()
        while (keys.hasNext()) {
            val key = keys.next()
            // Size keys live in the same map but are handled separately below, and empty values
            // mark default chips, so both are left out of the tags.
            if (key == "min_size" || key == "max_size") continue
            val value = filterParams[key]
            if (value.isNullOrEmpty()) continue
            types += "$value-"
        }

        // The removeRange call drops the trailing '-' left by the loop, and the whole step is
        // skipped when no label value is set.
        if (types.isNotEmpty()) {
            filter += KeyValueJoiner.join("tags",
                    types.removeRange(types.length - 1, types.length))
        }

        val minSize = filterParams["min_size"]
        if (minSize != null && minSize != "-1") {
            val size = KeyValueJoiner.join("min_size", minSize)
            // A comma is added only when an entry already comes before the new one.
            filter = "$filter${if (filter.isNotEmpty()) "," else ""}$size"
        }
        val maxSize = filterParams["max_size"]
        if (maxSize != null && maxSize != "-1") {
            val size = KeyValueJoiner.join("max_size", maxSize)
            filter = "$filter${if (filter.isNotEmpty()) "," else ""}$size"
        }
        // With neither size bound set, a type entry is appended in place of the size entries.
        if ((minSize == "-1" || minSize == null) && (maxSize == "-1" || maxSize == null)) {
            val size = KeyValueJoiner.join("type", if (!filter.contains("tags")) {
                ""
            } else {
                ""
            })
            filter = "$filter${if (filter.isNotEmpty()) "," else ""}$size"
        }

        // The filter is stored on mSubjectData and read back for refreshPage, and the list also
        // receives the checked chip texts from every row.
        mSubjectData.filter = filter
        mListFragment.selectedTags = collectCheckedLabels(mLabelsContainer)
        mListFragment.refreshPage(mSubjectData.filter, mSubjectData.sort, sortSize)
    }
}
