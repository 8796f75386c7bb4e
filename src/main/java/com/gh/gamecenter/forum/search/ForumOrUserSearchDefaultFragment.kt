/*
 * Adapts the base search landing screen for forum and user search. It shows a hot-forum block only
 * for two entry points, and it shows search-history tags with a clear action. History comes from
 * the base viewModel's historyData into updateHistory. Hot-forum ranks come from this fragment's
 * own mViewModel. Each change re-runs updateVisibility so the base layout follows the rank-shown,
 * loading and focus flags.
 */
package com.gh.gamecenter.forum.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setCompoundDrawableLeft
import com.gh.gamecenter.databinding.FragmentSearchDefaultBinding
import com.gh.gamecenter.eventbus.EBSearch
import com.gh.gamecenter.search.SearchDefaultFragment
import app.analytics.DialogHelper
import keyboard.KeyboardUtils
import org.greenrobot.eventbus.EventBus

class ForumOrUserSearchDefaultFragment : SearchDefaultFragment() {

    /**
     * Created in onCreate; loadSearchData and the rank observer both read it, so it must be set
     * before either of them runs.
     */
    lateinit var mViewModel: ForumOrUserSearchDefaultViewModel

    override fun loadSearchData() {
        // Binds the already inflated rootView rather than inflating a new layout.
        _binding = FragmentSearchDefaultBinding.bind(rootView)

        mBinding.extraHead.root.isGone = true
        mBinding.extraContent.isGone = true

        // Only these two entrance values load hot forums; any other entrance, including null,
        // hides the hot header and its content instead.
        if(entrance == "论坛首页" || entrance == "搜索栏") {
            mBinding.hotHeadBinding.headTitleTv.text = "热门论坛"
            mViewModel.loadHotSearchData()
        } else {
            // 屏蔽热门论坛
            mBinding.hotHeadBinding.root.isGone = true
            mBinding.hotContent.isGone = true
        }

        (mBinding.historyHeadBinding.root.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 0.5f.dpToPx()
        }.let { mBinding.historyHeadBinding.root.layoutParams =  it }

        // The history tag area starts limited to the collapsed height.
        mBinding.historyFlexContainer.setLimitHeight(collapsedHeight)

        // 更新搜索历史
        updateHistory(null)
        // The updateHistory(null) call just above marks rank as not shown and refreshes visibility
        // before any history arrives; each later emission rebuilds the tags.
        viewModel?.historyData?.observe(this) {
            updateHistory(it)
        }

        mBinding.historyHeadBinding.apply {
            headTitleTv.text = getString(R.string.search_history)
            headTitleTv.textSize = 16f
            headActionTv.text = "清空"
            headActionTv.setTextColor(R.color.text_tertiary.getColorByIdWithContext(requireContext()))
            headActionTv.setCompoundDrawableLeft(AppCompatResources.getDrawable(requireContext(), R.drawable.search_history_delete))
            headActionTv.setOnClickListener {
                onClearHistoryClick(it)
            }
        }
    }

    private fun onClearHistoryClick(view: View) {
        // History is cleared only after the user confirms this dialog.
        DialogHelper.showConfirmDialog(requireContext(), "清空记录", "确定清空历史搜索记录？") {
            clearSearchHistory()
        }
    }

    private fun clearSearchHistory() {
        viewModel?.clearHistory()
        // Marks rank as not shown, which matches what updateHistory does for an empty list, and
        // then refreshes visibility.
        viewModel?.setRankShown(false)
        updateVisibility()
    }

    override fun updateHistory(histories: MutableList<String>?) {
        // Rank counts as shown only when there is at least one entry: null or an empty list gives
        // false, and a list of two terms gives true.
        viewModel?.setRankShown(!histories.isNullOrEmpty())
        updateVisibility()

        histories?.let {
            mBinding.historyFlex.addHistoryTags(histories) { position ->
                val data = it[position]
                // Tapping a tag adds the term to history again, posts a history-typed EBSearch
                // event carrying the term, and then hides the keyboard.
                viewModel?.addHistory(data)
                EventBus.getDefault().post(EBSearch("history", data))
                KeyboardUtils.hideKeyboard(context, mBinding.historyFlex.windowToken)
            }
        }
    }

    fun resetHistory() {
        // Clears the focused flag so that updateVisibility lays out the unfocused default state.
        viewModel?.setFocused(false)
        updateVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the lateinit field is already set if base-class setup
        // reaches loadSearchData.
        mViewModel = ViewModelProviders.of(this).get(ForumOrUserSearchDefaultViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewModel.rankListLiveData.observe(viewLifecycleOwner, Observer {

            // The ranks are stored first because the loading flag is computed from rankLists.
            // setLoading gets true when that list is non-empty; after that, visibility and the
            // rank views are refreshed in that order.
            setRankLists(it)
            viewModel?.setLoading(!rankLists.isNullOrEmpty())

            updateVisibility()

            setupRankLists()
        })
    }
}
