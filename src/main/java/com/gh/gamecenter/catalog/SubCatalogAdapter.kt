/*
 * Shows a primary catalog's sub-catalogs as clickable items, each with an icon, a name and a tag
 * whose visibility follows the item's recommended flag. Binding fills each item from subCatalogs
 * by position and attaches a click handler. A click first reports the item to the shared
 * CatalogViewModel. It then opens NewCatalogListActivity, built from that view model's catalog id
 * and title plus primaryCatalog, or shows a dialog when the item's type is not in navigableTypes.
 */
package com.gh.gamecenter.catalog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import app.tracking.setVisible
import com.gh.gamecenter.databinding.SubCatalogItemBinding
import com.gh.gamecenter.entity.CatalogEntity
import com.gh.gamecenter.entity.CatalogEntity.SubCatalogEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.tracking.DialogHelper
import com.gh.common.util.ImageLoader

class SubCatalogAdapter(context: Context,
                             private val catalogViewModel: CatalogViewModel,
                             private val primaryCatalog: CatalogEntity,
                             private var subCatalogs: List<SubCatalogEntity>
) : BaseRecyclerAdapter<SubCatalogAdapter.SubCatalogItemViewHolder>(context) {

    /**
     * Only sub-catalogs whose type equals one of these two strings open a list screen; every other
     * type, null included, gets the unsupported dialog.
     */
    private val navigableTypes = listOf("专题", "标签")

    private fun onItemClick(entity: SubCatalogEntity, position: Int, binding: SubCatalogItemBinding, view: View) {
        // Runs on every click, before the type check, so items that only get the dialog are
        // reported too.
        catalogViewModel.trackItemExposure(entity.name, position)

        if (navigableTypes.contains(entity.type)) {
            // entity.name fills two arguments here, one before and one after primaryCatalog.
            val intent = NewCatalogListActivity.createIntent(mContext, catalogViewModel.catalogId, catalogViewModel.catalogTitle, entity.name, primaryCatalog, entity.name)
            binding.root.context.startActivity(intent)
        } else {
            DialogHelper.showFeatureUnsupportedDialog(mContext)
        }
    }

    override fun getItemCount() = subCatalogs.size

    override fun onBindViewHolder(holder: SubCatalogItemViewHolder, position: Int) {

        val binding = holder.binding
        val subCatalog = subCatalogs[position]

        ImageLoader.displayImage(binding.catalogIcon, subCatalog.icon)
        binding.catalogName.text = subCatalog.name
        // Text color is resolved on each bind, so when the fragment rebinds all items after a
        // night-mode change, the name takes the current theme's color.
        binding.catalogName.setTextColor(getColorByIdWithContext(R.color.text_primary, mContext))

        binding.recommendTag.setVisible(subCatalog.recommended.not())

        binding.root.setOnClickListener {
            onItemClick(subCatalog, position, binding, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCatalogItemViewHolder {
        // 通过反射调用绑定类的 inflate 方法
        val binding = SubCatalogItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, getLayoutInflater(parent), parent, false) as SubCatalogItemBinding
        return SubCatalogItemViewHolder(binding)
    }

    class SubCatalogItemViewHolder(val binding: SubCatalogItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
