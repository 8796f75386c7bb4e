/*
 * Shows a help list on BaseListFragment whose adapter runs in searching mode, so rows get a title
 * header and the fixed searching category label.
 */
package feedback.qa

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.feedback.entity.HelpEntity

class HelpQaFragment : BaseListFragment<HelpEntity, HelpListViewModel>() {
    private lateinit var mViewModel: HelpListViewModel
    private var adapter: HelpQaAdapter? = null

    override fun getAdapter(): HelpQaAdapter {
        if (adapter == null) {
            // Created once and reused; no category view model is passed, so category names come
            // from the searching label.
            adapter = HelpQaAdapter(requireContext(), true)
        }
        return adapter as HelpQaAdapter
    }

    override fun createViewModel(): HelpListViewModel {
        // A null factory leaves the provider on its default factory.
        mViewModel = ViewModelProviders.of(this, null).get(HelpListViewModel::class.java)
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView?.setBackgroundColor(R.color.text_9.getColorWithContext(requireContext()))
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Returning null leaves the list without item decorations.
        return null
    }
}
