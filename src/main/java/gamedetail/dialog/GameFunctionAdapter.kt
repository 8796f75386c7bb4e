/*
 * Lists feature info tags in a RecyclerView, one row per tag, each with an icon, a name and a
 * description. The first row gets a smaller top margin than the rest. Text colours are set again
 * on every bind, so a rebind after a theme change picks up the current colours.
 */
package gamedetail.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameDetailFunctionBinding
import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag
import com.fenvifen.adapter.BaseRecyclerAdapter

class GameFunctionAdapter(context: Context,
                          private val infoTags: List<GameDetailInfoTag.InfoTag>) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGameDetailFunctionBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return FunctionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return infoTags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FunctionViewHolder) {
            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The first row gets an 8dp top margin and every other row 20dp; the margin is set
                // on every bind because recycled holders keep the margin from their last position.
                setMargins(0, (if (position == 0) 8F else 20F).dpToPxFloat(), 0, 0)
            }
            // A missing tag leaves the icon source, name and description null instead of throwing.
            val infoTag = infoTags.getOrNull(position)
            ImageUtils.loadImage(holder.binding.iconIv, infoTag?.icon)
            holder.binding.nameTv.setTextColor(R.color.text_primary.getColorWithContext(mContext))
            holder.binding.desTv.setTextColor(R.color.text_secondary.getColorWithContext(mContext))
            holder.binding.nameTv.text = infoTag?.name
            holder.binding.desTv.text = infoTag?.des
        }
    }

    class FunctionViewHolder(var binding: ItemGameDetailFunctionBinding) : RecyclerView.ViewHolder(binding.root)
}
