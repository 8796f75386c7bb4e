/*
 * Lists sub-catalogs and highlights the one whose name equals the view model's primaryCatalogName.
 * Tapping another row stores its name in the view model, records a tab exposure, passes the
 * position to CatalogFragment and rebinds every row, so the old highlight clears and the new one
 * appears. Selection is matched by name, so entries that share a name are highlighted together.
 */
package com.gh.gamecenter.catalog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.databinding.CatalogItemBinding
import com.gh.gamecenter.entity.CatalogEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class CatalogAdapter(context: Context,
                     private val mFragment: CatalogFragment,
                     private val mViewModel: CatalogViewModel,
                     private val mList: List<CatalogEntity.SubCatalogEntity>) : BaseRecyclerAdapter<CatalogAdapter.CatalogItemViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogItemViewHolder {
        // 通过反射调用 inflate 创建 binding
        val binding = CatalogItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as CatalogItemBinding
        return CatalogItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CatalogItemViewHolder, position: Int) {
        val binding: CatalogItemBinding = holder.binding

        val entity = mList[position]

        binding.catalogName.text = entity.name
        binding.recommendTag.goneIf(!entity.recommended)

        // Both branches set the tag, the text colour and the background, because recycled holders
        // keep whatever an earlier row left.
        if (entity.name == mViewModel.primaryCatalogName) {
            binding.selectedTag.visibility = View.VISIBLE
            binding.catalogName.setTextColor(toColor(R.color.text_theme, mContext))
            binding.root.setBackgroundColor(toColor(R.color.ui_surface, mContext))
        } else {
            binding.selectedTag.visibility = View.GONE
            binding.catalogName.setTextColor(toColor(R.color.text_primary, mContext))
            binding.root.background = null
        }

        binding.root.setOnClickListener {
            // Tapping the row that is already selected does nothing. The position used is the one
            // captured at bind time.
            if (entity.name != mViewModel.primaryCatalogName) {
                mViewModel.primaryCatalogName = entity.name
                mViewModel.trackTabExposure(position)
                mFragment.onCatalogItemSelected(position)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class CatalogItemViewHolder(val binding: CatalogItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
