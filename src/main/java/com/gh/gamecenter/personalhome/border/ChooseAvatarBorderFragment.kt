/*
 * Shows a three-column grid of avatar borders for one category, read with a free flag from the
 * fragment arguments. onCreate binds the layout, builds a view model keyed by that category and
 * observes its border list. The first onResume starts the load, and later resumes only redraw.
 * Every emission goes through updateBorderList, which switches between the loading, empty and
 * no-connection layouts and feeds the adapter. A border picked or cancelled in the adapter, and
 * the bottom bar visibility, are passed up to the parent when it is an AvatarBorderFragment.
 */
package com.gh.gamecenter.personalhome.border

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.FragmentAvatarListBinding
import com.gh.gamecenter.feature.entity.AvatarBorderEntity
import com.fenrovio.assistant.HaloApp

/**
 * 头像框列表
 */
class ChooseAvatarBorderFragment : ToolbarFragment() {

    /**
     * Bound in onCreate, so the observer and onViewCreated rely on it being set by then.
     */
    private lateinit var mBinding: FragmentAvatarListBinding
    private var adapter: ChooseAvatarBorderAdapter? = null
    private var viewModel: ChooseAvatarBorderViewModel? = null
    private var categoryId: String = ""
    private var isFree: Boolean = true
    /**
     * Makes only the first onResume fetch data; later resumes reuse what was loaded.
     */
    private var isDataRequested = false

    override fun getLayoutId2(): Int {
        return R.layout.fragment_avatar_list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the list whenever a screen started with REQUEST_CODE_BORDER returns, whatever
        // the result code.
        if (requestCode == REQUEST_CODE_BORDER) {
            // 刷新当前分类数据
            viewModel?.loadAvatarBorders()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = FragmentAvatarListBinding.bind(rootView)
        categoryId = arguments?.getString("category_id") ?: ""
        // Bundle.getBoolean gives false for a missing key, so the true default applies only when
        // there are no arguments at all.
        isFree = arguments?.getBoolean("is_free") ?: true

        // The factory takes categoryId, so the view model loads borders for this fragment's
        // category only.
        viewModel = ViewModelProviders.of(this, ChooseAvatarBorderViewModel.Factory(HaloApp.getInstance().application, categoryId)).get(ChooseAvatarBorderViewModel::class.java)
        viewModel?.getAvatarBorders()?.observe(this) { updateBorderList(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the parent's bottom bar follows whichever category page is
        // showing.
        notifyParentFragment(isFree)

        // The first resume starts the load and returns early; later resumes just rebind the
        // current items.
        if (!isDataRequested) {
            viewModel?.loadAvatarBorders()
            isDataRequested = true
            return
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is off, so reloads come only from retry, the activity result or the
        // first resume.
        mBinding.refreshLayout.isEnabled = false
        (mBinding.refreshLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            leftMargin = 16F.dpToPx()
            rightMargin = 16F.dpToPx()
            topMargin = 15F.dpToPx()
        }.let { mBinding.refreshLayout.layoutParams = it }

        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // The adapter reports the entity and whether it was a cancel; the call is dropped when
            // the parent is not an AvatarBorderFragment.
            this@ChooseAvatarBorderFragment.adapter = ChooseAvatarBorderAdapter(requireContext(), this@ChooseAvatarBorderFragment, isFree, categoryId) { avatarBorderEntity, isCancel ->
                (parentFragment as? AvatarBorderFragment)?.updateBorderState(avatarBorderEntity, isCancel)
            }.also {
                addItemDecoration(GridSpacingItemColorDecoration(
                    requireContext(),
                    8,
                    8,
                    R.color.transparent
                ))
            }
            // Inside apply this adapter is the RecyclerView's, set from the fragment field
            // assigned just above.
            adapter = this@ChooseAvatarBorderFragment.adapter
        }

        // 网络异常
        mBinding.noConnectionLayout.root.setOnClickListener { onRetryClick(it) }
    }

    /**
     * 更新头像框列表
     */
    private fun updateBorderList(result: ArrayList<AvatarBorderEntity>?) {
        // A null result means the load failed and shows the no-connection layout, while an empty
        // list shows the empty view without updating the adapter.
        mBinding.loadingLayout.root.visibility = View.GONE
        if (result != null) {
            mBinding.noConnectionLayout.root.visibility = View.GONE
            if (result.isNotEmpty()) {
                mBinding.emptyLayout.emptyContainer.visibility = View.GONE
                adapter?.updateData(result)
            } else {
                mBinding.emptyLayout.emptyContainer.visibility = View.VISIBLE
            }
        } else {
            mBinding.emptyLayout.emptyContainer.visibility = View.GONE
            mBinding.noConnectionLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * 网路异常 点击重试
     */
    private fun onRetryClick(view: View) {
        // Once the retried load emits a non-null list, updateBorderList hides the no-connection
        // layout again.
        viewModel?.loadAvatarBorders()
    }

    /**
     * [ChooseAvatarBorderFragment]恢复的时候，调用[AvatarBorderFragment]的方法
     */
    private fun notifyParentFragment(isFree: Boolean) {
        (parentFragment as? AvatarBorderFragment)?.setBottomBarVisible(isFree)
    }

    companion object {
        const val REQUEST_CODE_BORDER = 0x19b
    }
}
