/*
 * Fills the default, pre-query search screen for forum or user search with a search-history
 * section and, for two entrance values only, a hot-forum list. Hot content is requested from
 * mViewModel in loadData and comes back through the rankLists observer set up in onViewCreated.
 * History titles come from the base class's viewModel. Each path updates viewModel flags and then
 * calls updateVisibility.
 */
package forum.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.R
import app.tracking.DialogHelper
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.setCompoundDrawableLeft
import com.gh.gamecenter.databinding.FragmentSearchDefaultBinding
import com.gh.gamecenter.eventbus.EBSearch
import search.SearchDefaultFragment
import keyboard.KeyboardUtils
import org.greenrobot.eventbus.EventBus

class ForumOrUserSearchDefaultFragment : SearchDefaultFragment() {

    private lateinit var mViewModel: ForumOrUserSearchDefaultViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so mViewModel is already set if any base-class creation
        // step reaches the overrides below, since reading an unassigned lateinit throws.
        mViewModel = ViewModelProviders.of(this, null).get(ForumOrUserSearchDefaultViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer goes away with the view. Each emission
        // refreshes the rank list, sets historyLoaded to whether rankLists now has entries,
        // reapplies visibility and rebinds the rank tabs.
        mViewModel.rankLists.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            updateRankList(it)
            viewModel?.historyLoaded = !rankLists.isNullOrEmpty()
            updateVisibility()
            bindRankTabs()
        })
    }

    override fun loadData() {
        mBinding = FragmentSearchDefaultBinding.bind(contentView)
        mBinding.hotAndDiscoveryTagHeadBinding.root.visibility = View.GONE
        mBinding.hotAndDiscoveryTagFlexContainer.visibility = View.GONE
        // Hot forums are requested only for these two entrance values; any other entrance hides
        // the hot header and list and makes no request.
        if (entrance == "论坛首页" || entrance == "搜索栏") {
            mBinding.hotHeadBinding.headTitleTv.text = "热门论坛"
            mViewModel.getForumSearchHotContent()
        } else {
            mBinding.hotHeadBinding.root.visibility = View.GONE
            mBinding.hotList.visibility = View.GONE
        }
        // The edited params object is assigned back to the view so the new top margin takes
        // effect.
        with(mBinding.historyHeadBinding.root.layoutParams as ConstraintLayout.LayoutParams) {
            topMargin = 0.5f.dpToPxFloat()
            mBinding.historyHeadBinding.root.layoutParams = this
        }
        mBinding.historyFlexContainer.setLimitHeight(maxHeightPx)

        // Binding null first sets refreshing to false and applies visibility before the observer
        // below delivers any titles.
        bindHistory(null)
        viewModel?.historyTitles?.observe(this, androidx.lifecycle.Observer { bindHistory(it) })

        mBinding.historyHeadBinding.apply {
            headTitleTv.text = getString(R.string.search_history)
            headTitleTv.textSize = 16f
            headActionTv.text = "清空"
            headActionTv.setTextColor(getColorWithContext(R.color.text_tertiary, requireContext()))
            headActionTv.setCompoundDrawableLeft(AppCompatResources.getDrawable(requireContext(), R.drawable.search_history_delete))
            headActionTv.setOnClickListener {
                // History is cleared only after the user confirms, and refreshing is reset so
                // visibility matches the emptied history.
                DialogHelper.showSingleButtonDialog(requireContext(), "清空记录", "确定清空历史搜索记录？") {
                    viewModel?.clearHistory()
                    viewModel?.refreshing = false
                    updateVisibility()
                }
            }
        }
    }

    override fun bindHistory(historyTitles: List<String>?) {
        // True only for a non-null, non-empty list; both null and an empty list give false.
        viewModel?.refreshing = historyTitles != null && historyTitles.isNotEmpty()
        updateVisibility()
        historyTitles?.let {
            // The callback gets the tapped index. That title is removed from history and posted as
            // a "history" EBSearch event, and then the keyboard is hidden.
            layoutHistory(mBinding.historyFlex, historyTitles) {
                val title = historyTitles[it]
                viewModel?.removeHistoryItem(title)
                EventBus.getDefault().post(EBSearch("history", title))
                KeyboardUtils.hideKeyboard(context, mBinding.historyFlex.windowToken)
            }
        }
    }

    fun hideHistory() {
        viewModel?.rankLoaded = false
        updateVisibility()
    }
}
