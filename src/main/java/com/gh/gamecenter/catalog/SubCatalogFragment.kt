/*
 * Loads and shows the sub-catalogs of one primary catalog in a three-column grid, switching
 * between loading, content, empty and no-connection views. Arguments read in onCreate fix the
 * catalog id, the title and the first primaryCatalogId, and a request starts at once. Its
 * LiveData, observed once the view exists, drives handleCatalogChanged. A non-empty result gets a
 * new SubCatalogAdapter sharing the activity-scoped CatalogViewModel.
 */
package com.gh.gamecenter.catalog

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.databinding.FragmentSubCatalogBinding
import com.gh.gamecenter.entity.CatalogEntity

/**
 * 一级目录的二级子目录
 */
class SubCatalogFragment : ToolbarFragment() {

    override fun getLayoutId2() = 0

    private var binding: FragmentSubCatalogBinding? = null
    private var subViewModel: SubCatalogViewModel? = null
    private var catalogViewModel: CatalogViewModel? = null

    private var primaryCatalog: CatalogEntity? = null

    private var catalogId: String = ""
    private var catalogTitle: String = ""
    private var primaryCatalogId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        catalogId = arguments?.getString("catalogId") ?: ""
        catalogTitle = arguments?.getString("catalog_title") ?: ""
        primaryCatalogId = arguments?.getString("primaryCatalogId") ?: ""

        subViewModel = ViewModelProviders.of(this, SubCatalogViewModel.Factory(catalogId)).get(SubCatalogViewModel::class.java)
        val vmFactory = CatalogViewModel.Factory(catalogId, catalogTitle)
        // An empty catalogId uses the provider's default key, so such fragments in one activity
        // share a CatalogViewModel; otherwise catalogId is the key, giving each catalog its own
        // instance.
        catalogViewModel = if (catalogId.isEmpty()) {
            // ViewModel 工厂 默认保持一个实例
            ViewModelProviders.of(requireActivity(), vmFactory).get(CatalogViewModel::class.java)
        } else {
            ViewModelProviders.of(requireActivity(), vmFactory).get(catalogId, CatalogViewModel::class.java)
        }

        // Started before the view exists; the LiveData keeps the result and delivers it once
        // onViewCreated observes.
        subViewModel?.loadSubCatalog(primaryCatalogId)
    }

    override fun createCustomView(): RelativeLayout {
        binding = FragmentSubCatalogBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subViewModel?.catalogLiveData?.observe(viewLifecycleOwner, Observer { handleCatalogChanged(it) })
    }


    /**
     * A null catalog means the request failed. Example: a result with an empty subCatalog list
     * hides the grid, shows the empty view and leaves primaryCatalog unchanged.
     */
    private fun handleCatalogChanged(catalog: CatalogEntity?) {
        binding?.let {
            it.reuseLoading.root.visibility = View.GONE

            if (catalog != null) {
                it.reuseNoConnection.root.visibility = View.GONE

                if (catalog.subCatalog.isNotEmpty()) {
                    it.rvSubCatalog.visibility = View.VISIBLE
                    it.reuseNoneData.root.visibility = View.GONE

                    primaryCatalog = catalog
                    setupRecyclerView()
                } else {
                    it.rvSubCatalog.visibility = View.GONE
                    it.reuseNoneData.root.visibility = View.VISIBLE
                }
            } else {
                it.rvSubCatalog.visibility = View.GONE
                it.reuseNoneData.root.visibility = View.GONE
                it.reuseNoConnection.root.visibility = View.VISIBLE
                it.reuseNoConnection.root.setOnClickListener { _ -> onRetryClick(it) }
            }
        }
    }

    private fun onRetryClick(binding: FragmentSubCatalogBinding) {
        // The loading view stays until the next result reaches handleCatalogChanged, which hides
        // it.
        binding.reuseLoading.root.visibility = View.VISIBLE
        subViewModel?.loadSubCatalog(primaryCatalogId)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()

        // Clearing the pool makes the grid inflate fresh item views, and notifying every item
        // reruns onBindViewHolder so colors are resolved again.
        binding?.rvSubCatalog?.adapter?.run {
            binding?.rvSubCatalog?.recycledViewPool?.clear()
            notifyItemRangeChanged(0, itemCount)
        }
    }

    private fun setupRecyclerView() {

        // Any missing piece ends setup silently; otherwise each non-empty result replaces the old
        // adapter with a new one.
        val primaryCatalog = this.primaryCatalog ?: return
        val catalogViewModel = this.catalogViewModel ?: return
        val rv = binding?.rvSubCatalog ?: return
        val context = requireContext()

        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = SubCatalogAdapter(context, catalogViewModel, primaryCatalog, primaryCatalog.subCatalog)
    }

    fun loadCatalog(primaryCatalogId: String) {
        // Does nothing before the view is created, and then primaryCatalogId is not updated
        // either; storing it lets a later retry reload the same primary catalog.
        binding?.let {
            this.primaryCatalogId = primaryCatalogId

            it.rvSubCatalog.visibility = View.GONE
            it.reuseNoneData.root.visibility = View.GONE
            it.reuseNoConnection.root.visibility = View.GONE
            it.reuseLoading.root.visibility = View.VISIBLE

            subViewModel?.loadSubCatalog(this.primaryCatalogId)
        }
    }
}
