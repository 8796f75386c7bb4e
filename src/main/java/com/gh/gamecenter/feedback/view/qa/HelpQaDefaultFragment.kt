/*
 * Shows the help Q&A list in "others searching" mode. getAdapter builds a HelpQaDefaultAdapter
 * with isOthersSearching set to true and no view model, so it adds the fixed header row and
 * labels. HelpQaDefaultViewModel comes from createViewModel, which also keeps it in mViewModel.
 */
package com.gh.gamecenter.feedback.view.qa

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.feedback.entity.HelpEntity

class HelpQaDefaultFragment : ListFragment<HelpEntity, HelpQaDefaultViewModel>() {
    private lateinit var mViewModel: HelpQaDefaultViewModel
    private var adapter: HelpQaDefaultAdapter? = null

    override fun getAdapter(): HelpQaDefaultAdapter {
        // The adapter is created on the first call and cached, so later calls return the same
        // instance.
        return adapter ?: HelpQaDefaultAdapter(requireContext(), true).also {
            adapter = it
        }
    }

    override fun createViewModel(): HelpQaDefaultViewModel {
        return ViewModelProviders.of(this, null)[HelpQaDefaultViewModel::class.java].apply {
            mViewModel = this
        }
    }

    /**
     * Returning null adds no item decoration to the list.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView?.setBackgroundColor(R.color.ui_surface.getColorByIdWithContext(requireContext()))
    }

}
