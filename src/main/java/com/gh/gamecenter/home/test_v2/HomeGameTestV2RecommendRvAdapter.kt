/*
 * Shows a list of recommend labels, inflating one holder per item. Every holder receives the same
 * location string and the same optional SubjectRecommendEntity given to the adapter.
 */
package com.gh.gamecenter.home.test_v2

import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemHomeGameTestV2RecommendLabelBinding
import com.gh.gamecenter.entity.RecommendLabel
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

class HomeGameTestV2RecommendRvAdapter(
    context: Context,
    var data: List<RecommendLabel>,
    val mLocation: String,
    val recommendEntity: SubjectRecommendEntity? = null,
) : BaseRecyclerAdapter<HomeGameTestV2RecommendViewHolder>(context) {
    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGameTestV2RecommendViewHolder {
        val binding = ItemHomeGameTestV2RecommendLabelBinding.inflate(parent.getLayoutInflater(), parent, false)
        return HomeGameTestV2RecommendViewHolder(binding, mLocation, recommendEntity)
    }

    override fun onBindViewHolder(holder: HomeGameTestV2RecommendViewHolder, position: Int) {
        // data is a public var and can change without a notify. A position outside its range
        // therefore binds an empty RecommendLabel instead of throwing.
        holder.bind(if (position in 0..data.lastIndex) data[position] else RecommendLabel())
    }


}
