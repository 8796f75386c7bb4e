/*
 * Hosts one category of avatar borders in a three-column grid backed by AvatarBorderAdapter and a
 * view model keyed by the category id. Arguments choose the category and whether it is the free
 * list. Loading starts on the first resume, after the adapter exists; a single observer switches
 * between loading, no-connection, empty and list states. Clicks and selections are forwarded to
 * the parent AvatarBorderFragment, if that is the parent, to preview a border and show or hide its
 * bottom container.
 */
package app.avatarborder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.fragment.tabs.ToolbarHostFragment
import app.tracking.dpToPxFloat
import app.ui.widget.GridDividerItemDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentAvatarListBinding
import com.gh.gamecenter.feature.entity.AvatarBorderEntity
import com.fenrovio.assistant.HaloApp

class AvatarBorderFragment2 : ToolbarHostFragment() {

    private lateinit var mBinding: FragmentAvatarListBinding

    private var adapter: AvatarBorderAdapter? = null

    private var viewModel: AvatarBorderViewModel? = null

    private var categoryId = ""

    /**
     * Missing arguments default to the free list, whose items are all enabled.
     */
    private var isFree = true

    /**
     * Separates the first resume, which loads data, from later ones, which only redraw.
     */
    private var hasResumed = false

    override fun getLayoutRes(): Int {
        return R.layout.fragment_avatar_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the content view from the base class, so the binding exists before
        // onViewCreated uses it.
        mBinding = FragmentAvatarListBinding.bind(contentView)
        categoryId = arguments?.getString("category_id") ?: ""
        isFree = arguments?.getBoolean("is_free") ?: true
        // The factory passes the category id, so each category loads its own list.
        viewModel = ViewModelProviders.of(this, AvatarBorderViewModel.AvatarBorderViewModelFactory(HaloApp.getInstance().application, categoryId)).get(AvatarBorderViewModel::class.java)
        // Null means the load failed and shows the no-connection view; an empty list shows the
        // no-data view; otherwise the adapter's data is replaced.
        viewModel?.avatars?.observe(this, Observer { avatars: ArrayList<AvatarBorderEntity>? ->
            mBinding.reuseLoading.root.visibility = View.GONE
            if (avatars != null) {
                mBinding.reuseNoConnection.root.visibility = View.GONE
                if (!avatars.isEmpty()) {
                    mBinding.reuseNoneData.root.visibility = View.GONE
                    adapter?.replaceData(avatars)
                } else {
                    mBinding.reuseNoneData.root.visibility = View.VISIBLE
                }
            } else {
                mBinding.reuseNoneData.root.visibility = View.GONE
                mBinding.reuseNoConnection.root.visibility = View.VISIBLE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Free tabs show the parent's bottom container on resume; paid tabs hide it until an
        // enabled selection is bound.
        updateParentSelection(isFree)
        if (!hasResumed) {
            viewModel?.loadAvatars()
            hasResumed = true
        } else {
            // Rebinding re-reads the shared selection id and the worn border, which may have
            // changed while this fragment was not resumed.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull to refresh is turned off; reloads come only from the retry tap or the activity
        // result below.
        mBinding.listRefresh.isEnabled = false
        (mBinding.listRefresh.layoutParams as RelativeLayout.LayoutParams).let {
            it.leftMargin = dpToPxFloat(16f)
            it.rightMargin = dpToPxFloat(16f)
            it.topMargin = dpToPxFloat(15f)
            mBinding.listRefresh.layoutParams = it
        }
        mBinding.listRv.layoutManager = GridLayoutManager(requireContext(), 3)
        // The callback does nothing unless the parent is an AvatarBorderFragment.
        adapter = AvatarBorderAdapter(requireContext(), this, isFree, categoryId) { entity, isEnable ->
            (parentFragment as? AvatarBorderFragment)?.previewBorder(entity, isEnable)
        }
        mBinding.listRv.addItemDecoration(GridDividerItemDecoration(requireContext(), 8, 8, R.color.transparent))
        mBinding.listRv.adapter = adapter
        // Tapping the no-connection view retries the load.
        mBinding.reuseNoConnection.root.setOnClickListener {
            onEmptyClick(it)
        }
    }

    private fun onEmptyClick(it: View) {
        viewModel?.loadAvatars()
    }

    /**
     * Called by the adapter on clicks and binds, and by onResume.
     */
    fun updateParentSelection(isEnable: Boolean) {
        (parentFragment as? AvatarBorderFragment)?.showBottomContainer(isEnable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 411 trigger a reload so the list reflects changes made in the
        // other screen.
        if (requestCode == REQUEST_CODE2) {
            viewModel?.loadAvatars()
        }
    }

    companion object {
        const val REQUEST_CODE2 = 411
    }
}
