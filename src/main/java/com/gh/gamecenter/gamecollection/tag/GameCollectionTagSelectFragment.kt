/*
 * A tag picker for game collections that works in two modes: multi-choice returns a list of tags,
 * and single-choice returns one tag plus its category. onViewCreated reads the arguments and
 * builds the adapter, which holds the selection state. The adapter calls back into
 * renderSelectedTags to rebuild the chip strip, or into saveAndFinish to return a result. The chip
 * strip shows only when the list is scrolled past its first item and at least one tag is selected.
 * Tag data arrives from the view model's LiveData.
 */
package com.gh.gamecenter.gamecollection.tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import helper.AnalyticsTracker
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.databinding.FragmentGameCollectionTagSelectBinding
import com.gh.gamecenter.databinding.ItemGameCollectionSelectedTagBinding
import com.gh.gamecenter.entity.TagInfoEntity

class GameCollectionTagSelectFragment : ToolbarFragment() {

    /**
     * Extra keys under which the result Intent carries the chosen tag or tags and the tag
     * category.
     */
    companion object {
        const val SELECTED_TAG_KEY = "selected_tag"
        const val SELECTED_TAG_CATEGORY_KEY = "selected_tag_category"
    }

    private lateinit var binding: FragmentGameCollectionTagSelectBinding

    private lateinit var adapter: GameCollectionTagAdapter

    private lateinit var viewModel: GameCollectionTagViewModel

    private var isSingleChoice = false

    private var selectedTags: ArrayList<TagInfoEntity>? = null

    private var singleSelectedTag: TagInfoEntity? = null

    /**
     * Set by the scroll listener; 0 means the top row is showing, which keeps the chip strip
     * hidden.
     */
    private var firstVisibleItemPosition = 0

    /**
     * Defaults to 1 when the argument is missing and is passed to the adapter unchanged.
     */
    private var maxSelectCount = 1

    // Rebuilds the removable chips for the currently selected tags
    private val renderSelectedTags = {
        val tagList = adapter.selectedTags
        binding.selectedTagContainer.removeAllViews()
        tagList.forEach {
            val tagBinding = ItemGameCollectionSelectedTagBinding.inflate(layoutInflater)
            tagBinding.tagText.text = it.name
            // Clicking a chip removes its tag from the adapter's own list and drops the chip view.
            // It then refreshes the rows so the tag shows as unselected, and recomputes visibility
            // in case the list is now empty.
            tagBinding.root.setOnClickListener { _ ->
                tagList.remove(it)
                binding.selectedTagContainer.removeView(tagBinding.root)
                adapter.notifyDataSetChanged()
                binding.selectedTagScrollView.visibility = if (firstVisibleItemPosition != 0 && tagList.isNotEmpty()) View.VISIBLE else View.GONE
            }
            binding.selectedTagContainer.addView(tagBinding.root)
        }
        binding.selectedTagScrollView.visibility = if (firstVisibleItemPosition != 0 && tagList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding.root.setBackgroundColor(getColorByIdWithContext(R.color.ui_back, requireContext()))
        binding.selectedTagScrollView.setBackgroundColor(getColorByIdWithContext(R.color.ui_back, requireContext()))
        // The adapter is lateinit and is only assigned in onViewCreated, so the row redraw is
        // skipped before then.
        if (::adapter.isInitialized) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    override fun getLayoutId2(): Int {
        return 0
    }

    /**
     * Save in multi-choice mode returns the adapter's tag list; in single-choice mode it just
     * finishes without setting a result here. Any other menu item resets the choice: it clears the
     * single tag and the category, logs the event and returns that empty choice.
     */
    override fun onToolbarMenuItemSelected(item: MenuItem?) {
        val isSave = item?.itemId == R.id.layout_menu_save
        if (isSave) {
            if (!isSingleChoice) {
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_TAG_KEY, adapter.selectedTags))
            }
            requireActivity().finish()
        } else {
            adapter.selectedTag = null
            adapter.tagCategory = ""
            adapter.notifyDataSetChanged()
            AnalyticsTracker.trackEvent("GameCollectSquareTagClick", "text", "重置")
            saveAndFinish()
        }
    }

    /**
     * Returns the adapter's single selected tag together with its category, which may be the empty
     * string after a reset.
     */
    private fun saveAndFinish() {
        requireActivity().setResult(Activity.RESULT_OK, Intent()
                .putExtra(SELECTED_TAG_KEY, adapter.selectedTag)
                .putExtra(SELECTED_TAG_CATEGORY_KEY, adapter.tagCategory))
        requireActivity().finish()
    }

    override fun createCustomView(): ConstraintLayout {
        binding = FragmentGameCollectionTagSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        AnalyticsTracker.trackEvent("GameCollectSquareTagClick", "text", "返回")
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSingleChoice = arguments?.getBoolean("single_choice") ?: false
        singleSelectedTag = arguments?.getParcelable("single_selected_tag")
        maxSelectCount = arguments?.getInt("max_select_count_tag", 1) ?: 1
        selectedTags = arguments?.getParcelableArrayList("select_tags") ?: arrayListOf()
        adapter = GameCollectionTagAdapter(requireContext(), isSingleChoice, maxSelectCount, singleSelectedTag, renderSelectedTags,
                { saveAndFinish() })
        // selectedTags is never null at this point because of the empty-list default, so any
        // preselected tags are copied into the adapter's list, which both the chips and the result
        // read.
        selectedTags?.let {
            if (it.isNotEmpty()) {
                adapter.selectedTags.addAll(it)
            }
        }

        viewModel = ViewModelProviders.of(this, null).get(GameCollectionTagViewModel::class.java)

        binding.tagRv.layoutManager = LinearLayoutManager(requireContext())
        binding.tagRv.adapter = adapter
        binding.tagRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because a LinearLayoutManager is set on this list just above.
                firstVisibleItemPosition = (binding.tagRv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                binding.selectedTagScrollView.visibility = if (firstVisibleItemPosition != 0 && adapter.selectedTags.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        (binding.tagRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter is never fed after teardown.
        viewModel.tagListLiveData.observe(viewLifecycleOwner) { tagList ->
            adapter.updateTagList(tagList)
        }
    }
}
