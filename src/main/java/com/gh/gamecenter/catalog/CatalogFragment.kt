/*
 * Shows a catalog's sub catalogs in a list. In a child container, it shows either a sub-catalog
 * content fragment or a special (精选) fragment for the selected entry. Data comes from an
 * activity-scoped CatalogViewModel. onFirstVisible gets the model and sets its entrance.
 * onAfterLazyLoad observes catalogLiveData and switches between the loading, error, empty and
 * content views, then setupCatalogList builds the adapter and the first child. Later selections go
 * through onCatalogItemSelected, which either replaces the child or reloads it in place. The
 * model's selectedPosition is the shared selection state, and it is carried across recreation
 * through lastSelectedPosition.
 */
package com.gh.gamecenter.catalog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.FragmentCatalogBinding
import com.gh.gamecenter.entity.CatalogEntity

class CatalogFragment : LazyFragment() {

    private var viewModel: CatalogViewModel? = null
    private var catalogId = ""
    private var catalogTitle = ""
    /**
     * Index restored from saved state. -1 means none was restored, so setupCatalogList falls back
     * to 0.
     */
    private var lastSelectedPosition = -1
    private var catalogEntity: CatalogEntity? = null
    /**
     * Set whenever a sub-catalog child is shown, and reloaded in place by switchSubCatalog; stays
     * null until the first such child exists.
     */
    private var subCatalogFragment: SubCatalogFragment? = null
    private var specialCatalogFragment: SpecialCatalogFragment? = null
    private var binding: FragmentCatalogBinding? = null
    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_catalog
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        val currentState = binding?.rvCatalog?.adapter
        // Rebinds every row so the list picks up resources for the new night mode. Before
        // setupCatalogList has set an adapter, nothing happens.
        currentState?.notifyItemRangeChanged(0, currentState.itemCount)
    }

    override fun onFirstVisible() {
        catalogId = arguments?.getString("catalogId") ?: ""
        catalogTitle = arguments?.getString("catalog_title") ?: ""
        val factory = CatalogViewModel.Factory(catalogId, catalogTitle)
        // An empty id uses the default key, so all such fragments in one activity share a model. A
        // non-empty id keys the model by catalog, so each catalog gets its own model, which
        // outlives this fragment's view.
        viewModel = if (catalogId.isEmpty()) {
            ViewModelProviders.of(requireActivity(), factory).get(CatalogViewModel::class.java)
        } else {
            ViewModelProviders.of(requireActivity(), factory).get(catalogId, CatalogViewModel::class.java)
        }
        // entrance must be set before trackExposure, which reports it. The home-tab flag overrides
        // the value derived from the inherited entrance.
        viewModel?.entrance = if (entrance.contains("首页")) "首页" else "板块"
        if (arguments?.getBoolean("isHome") == true) {
            viewModel?.entrance = "首页Tab栏"
        }
        viewModel?.trackExposure()
        super.onFirstVisible()
    }

    override fun onViewInflated(inflatedView: View) {
        binding = FragmentCatalogBinding.bind(inflatedView)
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        setToolbarTitle(catalogTitle)
        // The observer is tied to the view lifecycle. Because the model is activity-scoped, a
        // recreated view at once receives the last posted value.
        viewModel?.catalogLiveData?.observe(viewLifecycleOwner, Observer {
            binding?.apply {
                reuseLoading.root.visibility = View.GONE

                // null is what the view model posts when a load fails.
                if (it == null) {
                    // 进入页面后第一次加载错误
                    containerCatalog.visibility = View.GONE
                    reuseNoneData.root.visibility = View.GONE
                    reuseNoConnection.apply {
                        root.visibility = View.VISIBLE
                        // Retry swaps the error view for the loading view and calls loadCatalog
                        // again. The result comes back through this same observer.
                        root.setOnClickListener {
                            reuseNoConnection.root.visibility = View.GONE
                            reuseLoading.root.visibility = View.VISIBLE
                            viewModel?.loadCatalog()
                        }
                    }
                } else {
                    reuseNoConnection.root.visibility = View.GONE
                    // A successful load with no sub catalogs shows the empty view instead of the
                    // list.
                    if (it.subCatalog.isEmpty()) {
                        containerCatalog.visibility = View.GONE
                        reuseNoneData.root.visibility = View.VISIBLE
                    } else {
                        containerCatalog.visibility = View.VISIBLE
                        reuseNoneData.root.visibility = View.GONE
                        catalogEntity = it
                        // The "精选" entry (no id) is inserted in place at index 0, once: the same
                        // entity delivered again to a new view already holds it. From then on,
                        // position 0 means the special fragment and every real sub catalog sits
                        // one index later.
                        if (it.hasSpecial && it.subCatalog.firstOrNull()?.let { first -> first.name == "精选" && first.id.isEmpty() } != true) { // 最前端添加精选分类
                            val entity = CatalogEntity.SubCatalogEntity(name = "精选")
                            (catalogEntity!!.subCatalog as ArrayList<CatalogEntity.SubCatalogEntity>).add(0, entity)
                        }
                        // Runs only after the 精选 entry is in place, so every index
                        // setupCatalogList uses already counts it.
                        setupCatalogList()
                    }
                }
            }
        })

        // Home-tab styling: no divider, a surface-colored root with 8dp of top padding, and a
        // background-colored list.
        if (arguments?.getBoolean("isHome") == true) {
            binding?.divider?.visibility = View.GONE
            binding?.root?.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
            binding?.root?.setPadding(0, dpToPx(8f), 0, 0)
            binding?.rvCatalog?.setBackgroundColor(R.color.ui_background.toColor(requireContext()))
        }
    }

    /**
     * The dispatch below reads viewModel.selectedPosition as the previous selection, so the new
     * position is stored only after it.
     */
    fun onCatalogItemSelected(position: Int) {
        if (catalogEntity == null || viewModel == null) return

        if (catalogEntity?.hasSpecial != true) {
            switchSubCatalog(position)
        } else {
            selectSpecialCatalog(position)
        }
        viewModel?.selectedPosition = position
    }

    /**
     * Example: with 精选 shown (previous 0), tapping 3 replaces the child with a sub-catalog
     * fragment for entry 3. With entry 2 shown, tapping 0 shows 精选, and tapping 5 reloads the
     * existing sub-catalog child in place.
     */
    private fun selectSpecialCatalog(position: Int) {
        if (viewModel == null) return

        if (viewModel?.selectedPosition == 0) {
            showSubCatalogFragment(position)
        } else {
            if (position == 0) {
                showSpecialCatalogFragment()
            } else {
                switchSubCatalog(position)
            }
        }
    }

    /**
     * 切换二级分类
     */
    private fun switchSubCatalog(position: Int) {
        if (catalogEntity == null) return

        // Fragment.setArguments throws once an added fragment's state is saved, hence the
        // isStateSaved guard. Fresh arguments let a recreated child load the newly chosen sub
        // catalog.
        if (subCatalogFragment != null && subCatalogFragment?.isStateSaved == false) {
            subCatalogFragment?.arguments = bundleOf(
                "catalogId" to catalogEntity!!.id,
                "primaryCatalogId" to catalogEntity!!.subCatalog[position].id,
                "catalog_title" to catalogTitle
            )
        }

        // If no sub-catalog child exists yet, the safe call makes this do nothing.
        subCatalogFragment?.loadCatalog(catalogEntity!!.subCatalog[position].id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 when the key is absent, so a saved bundle without it restores position 0
        // rather than -1.
        savedInstanceState?.apply {
            lastSelectedPosition =getInt("last_selected_position")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved while viewModel is null, i.e. before the fragment first became visible.
        viewModel?.apply {
            outState.putInt("last_selected_position", this.selectedPosition)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * 显示精选
     */
    private fun showSpecialCatalogFragment() {
        if (catalogEntity == null) return

        // Reuses a child already registered under the class-name tag, such as one restored by the
        // FragmentManager, instead of adding a second instance.
        specialCatalogFragment = (childFragmentManager.findFragmentByTag(SpecialCatalogFragment::class.java.name) as? SpecialCatalogFragment)
            ?: SpecialCatalogFragment()

        specialCatalogFragment?.arguments = bundleOf(
            "is_category_v2" to false,
            "catalogId" to catalogEntity?.id,
            "catalog_title" to catalogTitle,
            "exposure_source" to arguments?.getParcelable<Parcelable>("exposure_source")
        )

        // commitAllowingStateLoss does not throw after state is saved, but the replacement may
        // then be lost on recreation.
        childFragmentManager.beginTransaction()
            .replace(R.id.container_sub_catalog, specialCatalogFragment!!, SpecialCatalogFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    private fun showSubCatalogFragment(position: Int) {
        if (catalogEntity == null) return

        subCatalogFragment = (childFragmentManager.findFragmentByTag(SubCatalogFragment::class.java.name) as? SubCatalogFragment)
            ?: SubCatalogFragment()

        subCatalogFragment?.arguments = bundleOf(
            "catalogId" to catalogEntity!!.id,
            "primaryCatalogId" to catalogEntity!!.subCatalog[position].id,
            "catalog_title" to catalogTitle
        )

        childFragmentManager.beginTransaction()
            .replace(R.id.container_sub_catalog, subCatalogFragment!!, SubCatalogFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    private fun setupCatalogList() {
        if (catalogEntity == null || viewModel == null) return

        if (catalogEntity!!.subCatalog.isNotEmpty()) {
            // With 精选 present, index 0 is that entry, so a restored 2 selects the second real sub
            // catalog. primaryCatalogName feeds the model's tab and item exposure labels.
            if (lastSelectedPosition != -1) {
                viewModel?.selectedPosition = lastSelectedPosition
                viewModel?.primaryCatalogName = catalogEntity!!.subCatalog[lastSelectedPosition].name
            } else {
                viewModel?.selectedPosition = 0
                viewModel?.primaryCatalogName = catalogEntity!!.subCatalog[0].name
            }

            binding?.rvCatalog?.layoutManager = FixLinearLayoutManager(requireContext())
            // The adapter gets the same list instance, including any inserted 精选 entry, along with
            // this fragment and the model.
            binding?.rvCatalog?.adapter = CatalogAdapter(
                requireContext(),
                this@CatalogFragment,
                viewModel!!,
                catalogEntity!!.subCatalog
            )

            // Shows the sub-catalog child unless the catalog has 精选 and it is selected. For
            // example, hasSpecial with selectedPosition 0 takes the else branch, while hasSpecial
            // false always takes this one.
            if (catalogEntity?.hasSpecial != true || viewModel?.selectedPosition != 0) {
                subCatalogFragment = (childFragmentManager.findFragmentByTag(SubCatalogFragment::class.java.name) as? SubCatalogFragment)
                    ?: SubCatalogFragment()

                subCatalogFragment?.arguments = bundleOf(
                    "catalogId" to catalogEntity!!.id,
                    "primaryCatalogId" to catalogEntity!!.subCatalog[viewModel!!.selectedPosition].id,
                    "catalog_title" to catalogTitle
                )

                childFragmentManager.beginTransaction()
                    .replace(R.id.container_sub_catalog, subCatalogFragment!!, SubCatalogFragment::class.java.name)
                    .commitAllowingStateLoss()
            } else {
                specialCatalogFragment = (childFragmentManager.findFragmentByTag(SpecialCatalogFragment::class.java.name) as? SpecialCatalogFragment)
                    ?: SpecialCatalogFragment()

                // The special child gets the catalog id and title, and this fragment's own
                // exposure_source argument is passed through unchanged.
                specialCatalogFragment?.arguments = bundleOf(
                    "is_category_v2" to false,
                    "catalogId" to catalogEntity!!.id,
                    "catalog_title" to catalogTitle,
                    "exposure_source" to arguments?.getParcelable<Parcelable>("exposure_source")
                )

                childFragmentManager.beginTransaction()
                    .replace(R.id.container_sub_catalog, specialCatalogFragment!!, SpecialCatalogFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }
}
