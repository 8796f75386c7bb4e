/*
 * Hosts a tag picker built around a GameCollectionTagAdapter list, which can run in single-choice
 * or multi-choice mode, and returns the picked tags to the calling activity. createContentView
 * inflates mBinding before onViewCreated wires the adapter, pre-fills it from the arguments and
 * loads rows from the view model's tagsLiveData. A strip of selected-tag chips sits above the
 * list; it is rebuilt by refreshTagViews and shown only when the list is scrolled past its first
 * row and at least one tag is selected. Every exit sets a result on the activity and finishes it.
 */
package gamecollection.tag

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
import app.fragment.tabs.ToolbarHostFragment
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentGameCollectionTagSelectBinding
import com.gh.gamecenter.databinding.ItemGameCollectionSelectedTagBinding
import com.gh.gamecenter.entity.TagInfoEntity

class GameCollectionTagSelectFragment : ToolbarHostFragment() {

    private var singleChoice: Boolean = false
    private var maxSelectCount = 1
    private var singleSelectedTag: TagInfoEntity? = null
    lateinit var mBinding: FragmentGameCollectionTagSelectBinding
    lateinit var mAdapter: GameCollectionTagAdapter
    lateinit var mViewModel: GameCollectionTagViewModel
    private var firstVisiblePosition = 0
    private var selectedTags: ArrayList<TagInfoEntity>? = null

    /**
     * Re-applies the surface colour and rebinds every row; the isInitialized check covers a call
     * that arrives before onViewCreated has built the adapter.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        mBinding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
        mBinding.selectedTagScrollView.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
        if (this::mAdapter.isInitialized) {
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        }
    }

    companion object {
        const val SELECTED_TAG_KEY = "selected_tag"
        const val SELECTED_TAG_CATEGORY_KEY = "selected_tag_category"
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to multi-choice, a limit of 1 and an empty pre-selection.
        singleChoice = arguments?.getBoolean("single_choice") ?: false
        singleSelectedTag = arguments?.getParcelable("single_selected_tag")
        maxSelectCount = arguments?.getInt("max_select_count_tag", 1) ?: 1
        selectedTags = arguments?.getParcelableArrayList<TagInfoEntity>("select_tags") ?: arrayListOf()
        // The adapter calls refreshTagViews to rebuild the chip strip, and calls the trailing
        // lambda when it wants to return a single pick and close.
        mAdapter = GameCollectionTagAdapter(requireContext(), singleChoice, maxSelectCount, singleSelectedTag, refreshTagViews) {
            setResultAndFinish()
        }
        if (!selectedTags.isNullOrEmpty()) {
            // Writes straight into the adapter's own selection list, so the passed tags start out
            // marked as selected.
            mAdapter.getSelectedTags().addAll(selectedTags!!)
        }

        mViewModel = ViewModelProviders.of(this, null).get(GameCollectionTagViewModel::class.java)
        mBinding.tagRv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.tagRv.adapter = mAdapter

        mBinding.tagRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, first visible row 3 with two tags selected shows the strip, while
                // row 0 or an empty selection hides it.
                firstVisiblePosition = (mBinding.tagRv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                mBinding.selectedTagScrollView.visibility = if (firstVisiblePosition == 0 || mAdapter.getSelectedTags().isEmpty()) View.GONE else View.VISIBLE
            }
        })
        (mBinding.tagRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mViewModel.tagsLiveData.observe(viewLifecycleOwner) {
            mAdapter.setTagListAndRefresh(it!!)
        }
    }

    override fun hasToolbar(): Boolean {
        // Records a tracking event each time the host asks whether to show a toolbar.
        SensorsBridge.trackEventArgs("GameCollectSquareTagClick", "text", "返回")
        return super.hasToolbar()
    }

    override fun onMenuItemSelected(item: MenuItem?) {
        if (item != null && item.itemId == R.id.layout_menu_save) {
            // In single-choice mode, saving finishes without setting a result here.
            if (!singleChoice) {
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_TAG_KEY, mAdapter.getSelectedTags()))
            }
            requireActivity().finish()
        } else {
            // Any other menu item clears the single tag and sets the category to an empty string,
            // then returns these cleared values.
            mAdapter.setSelectedTag(null)
            mAdapter.setSelectedCategory("")
            mAdapter.notifyDataSetChanged()
            SensorsBridge.trackEventArgs("GameCollectSquareTagClick", "text", "重置")

            setResultAndFinish()
        }
    }

    /**
     * Rebuilds the whole chip strip from the adapter's selection list, so it can be called after
     * any change to that list.
     */
    private val refreshTagViews = {
        mBinding.selectedTagContainer.removeAllViews()
        val selectedTags = mAdapter.getSelectedTags()
        selectedTags.forEach { child ->
            val v = ItemGameCollectionSelectedTagBinding.inflate(layoutInflater)
            v.tagText.text = child.getName()
            // Tapping a chip removes its tag from the shared list and removes its own view, then
            // rebinds the rows so the tag shows as unselected.
            v.root.setOnClickListener {
                selectedTags.remove(child)
                mBinding.selectedTagContainer.removeView(v.root)
                mAdapter.notifyDataSetChanged()
                mBinding.selectedTagScrollView.visibility = if (firstVisiblePosition == 0 || selectedTags.isEmpty()) View.GONE else View.VISIBLE
            }
            mBinding.selectedTagContainer.addView(v.root)
        }
        mBinding.selectedTagScrollView.visibility = if (firstVisiblePosition == 0 || selectedTags.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Returns the single selected tag and its category under SELECTED_TAG_KEY and
     * SELECTED_TAG_CATEGORY_KEY.
     */
    private fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra(SELECTED_TAG_KEY, mAdapter.getSelectedTag())
        intent.putExtra(SELECTED_TAG_CATEGORY_KEY, mAdapter.getSelectedCategory())
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun createContentView(): ConstraintLayout {
        // Must run before onViewCreated, since mBinding is lateinit and is used there.
        mBinding = FragmentGameCollectionTagSelectBinding.inflate(layoutInflater)
        return mBinding.root
    }
}
