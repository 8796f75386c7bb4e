package com.gh.gamecenter.home.custom.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import app.discover.DownloadEventListener
import app.presenter.SpecialTopicPresenter
import com.gh.gamecenter.databinding.RecyclerIconMatrixCustomBinding
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.CustomIconMatrixAdapter
import home.custom.CardItem
import home.custom.SplitSubjectItem

/**
 * One row of a split icon subject: the games from startChildPosition to endIndex as a grid of
 * step columns under the subject title.
 */
class CustomIconMatrixViewHolder(viewModel: CustomPageViewModel, val binding: RecyclerIconMatrixCustomBinding) :
    SubjectTitleViewHolder(viewModel, binding.root) {

    private val helper by lazy { SpecialTopicPresenter(viewModel) }

    private val adapter by lazy { CustomIconMatrixAdapter(itemView.context, helper) }

    override fun getEventHelper(): SpecialTopicPresenter {
        return helper
    }

    // The row's download and package events go to the child adapter.
    override fun getListener(): DownloadEventListener {
        return adapter
    }

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is SplitSubjectItem) {
            setSplitSubjectTitle(binding.layoutTitle, item, helper, TITLE_TYPE_REGULAR)
            // The layout manager and adapter are set on the first bind; a reused view only
            // changes the column count and the data.
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, item.step)
                binding.recyclerView.adapter = adapter
            } else {
                (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = item.step
            }
            item.subject.games?.let { games ->
                for (i in item.startChildPosition..item.endIndex) {
                    games.getOrNull(i)?.let { bindGameExposure(it, i, item) }
                }
            }
            adapter.setSubjectData(item)
        }
    }
}
