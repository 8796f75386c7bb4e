/*
 * Shows a list of answer entities on the shared base list screen. onCreate reads the AnswerType
 * from the fragment arguments before the base setup runs, and createViewModel hands that type to
 * the view model factory. The adapter and divider come from getAdapter and createItemDecoration,
 * and onNightModeChanged rebuilds the divider.
 */
package com.gh.gamecenter.qa.editor

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnswerAdapter
import app.ui.widget.DividerDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.feature.entity.AnswerEntity

class AnswerFragment : BaseListFragment<AnswerEntity, AnswerViewModel>() {

    /**
     * Created on the first getAdapter call and reused after that, so the list keeps a single
     * adapter.
     */
    private var answerAdapter: AnswerAdapter? = null

    private var answerType: InsertAnswerWrapperActivity.AnswerType = InsertAnswerWrapperActivity.AnswerType.MINE_ANSWER

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_20)
        val itemDecoration =
            DividerDecoration(requireContext()) // every item divided (full divide)
        itemDecoration.setDrawable(divider!!)
        return itemDecoration
    }

    override fun getAdapter(): AnswerAdapter {
        if (answerAdapter == null) {
            answerAdapter = AnswerAdapter(requireContext(), entrance)
        }
        return answerAdapter!!
    }

    override fun createViewModel(): AnswerViewModel {
        // The factory is used only when this fragment has no AnswerViewModel yet; an existing one
        // is returned unchanged.
        return ViewModelProviders.of(this, AnswerViewModel.AnswerViewModelFactory(answerType))
            .get(AnswerViewModel::class.java)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // 在mRecyclerView 加上分割线，则夜间模式下分割线再次绘制需要重新添加
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            // Treats the decoration at index 0 as the divider; a fresh one reloads the drawable
            // for the current mode.
            recyclerView?.removeItemDecorationAt(0)
            val decoration = createItemDecoration()
            if (decoration != null) {
                recyclerView?.addItemDecoration(decoration)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the base setup sees the passed type, not the MINE_ANSWER
        // default; a missing argument makes this cast throw.
        answerType = arguments?.getSerializable("AnswerType") as InsertAnswerWrapperActivity.AnswerType
        super.onCreate(savedInstanceState)
    }


}
