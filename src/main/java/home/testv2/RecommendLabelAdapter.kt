/*
 * Shows a list of recommend labels as rows. Each new view holder gets its own inflated binding
 * plus the location string and the optional subject entity, so those two values go with every
 * label the holder binds.
 */
package home.testv2

import com.fenvifen.adapter.BaseRecyclerAdapter
import android.content.Context
import android.view.ViewGroup
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.databinding.ItemHomeGameTestV2RecommendLabelBinding
import com.gh.gamecenter.entity.RecommendLabel
import com.gh.gamecenter.entity.SubjectRecommendEntity

class RecommendLabelAdapter(
    context: Context,
    data: List<RecommendLabel>,
    private val mLocation: String,
    private val entity: SubjectRecommendEntity? = null
):
    BaseRecyclerAdapter<RecommendLabelViewHolder>(context) {

    var labels = data

    override fun onBindViewHolder(holder: RecommendLabelViewHolder, position: Int) {
        // getOrElse binds an empty RecommendLabel instead of throwing when position is past the
        // end of labels.
        holder.bind(labels.getOrElse(position) { RecommendLabel() })
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendLabelViewHolder {
        return RecommendLabelViewHolder(
            ItemHomeGameTestV2RecommendLabelBinding.inflate(layoutInflaterOf(parent), parent, false),
            mLocation,
            entity
        )
    }
}
