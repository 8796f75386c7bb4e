/*
 * Shows recommend labels in a RecyclerView by inflating one label layout per row. Each label is
 * handed to RecommendLabelViewHolder together with linkText and the page location, and the holder
 * does the binding.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.databinding.ItemHomeGameTestV2RecommendLabelCustomBinding
import com.gh.gamecenter.entity.RecommendLabel
import com.gh.gamecenter.feature.entity.PageLocation
import app.home.viewholder.RecommendLabelViewHolder
import com.gh.gamecenter.common.utils.layoutInflater

class CustomHomeGameTestV2RecommendRvAdapter(context: Context, val linkText: String, val pageLocation: PageLocation) :
    CustomBaseChildAdapter<RecommendLabel, RecommendLabelViewHolder>(context) {

    /**
     * Each label's key is its id.
     */
    override fun getItemKey(t: RecommendLabel): String = t.id

    override fun onBindViewHolder(holder: RecommendLabelViewHolder, position: Int) {
        // A position outside the displayed list binds an empty RecommendLabel instead of throwing,
        // so the holder is bound on every call.
        val itemData = getDisplayItems().getOrElse(position) {
            RecommendLabel()
        }
        holder.bindLabel(itemData, linkText, pageLocation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendLabelViewHolder {
        return RecommendLabelViewHolder(
            ItemHomeGameTestV2RecommendLabelCustomBinding.inflate(parent.layoutInflater, parent, false)
        )
    }
}
