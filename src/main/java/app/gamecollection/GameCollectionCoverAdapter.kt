/*
 * Displays default cover images in a RecyclerView. Tapping one hands its entity to the callback
 * and then logs a tracking event. setData replaces the whole list and redraws every row.
 */
package app.gamecollection

import android.content.Context
import android.view.ViewGroup
import app.analytics.GameBbsTracker
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameCollectionDefaultCoverBinding
import com.gh.gamecenter.entity.GameCollectionCoverEntity
import app.crash.ItemViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter

class GameCollectionCoverAdapter(
    context: Context,
    val callback: (GameCollectionCoverEntity) -> Unit
) : BaseRecyclerAdapter<GameCollectionCoverAdapter.CoverViewHolder>(context) {
    /**
     * The adapter's own list; setData copies entries into it.
     */
    private val covers = mutableListOf<GameCollectionCoverEntity>()

    private fun onCoverClicked(entity: GameCollectionCoverEntity) {
        callback(entity)
        // Runs after the callback, so the event is logged only if the callback returns without
        // throwing.
        GameBbsTracker.trackCollectChooseDefaultPicture("图片")
    }

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        val entity = covers[position]
        ImageUtils.loadImage(holder.binding.coverImage, entity.url)
        // The listener is set again on every bind, so a recycled row reports the cover it now
        // shows.
        holder.binding.root.setOnClickListener { onCoverClicked(entity) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder {
        return CoverViewHolder(ItemGameCollectionDefaultCoverBinding.inflate(parent.layoutInflaterOf(), parent, false))
    }

    /**
     * A null list leaves the adapter with zero items.
     */
    fun setData(list: List<GameCollectionCoverEntity>?) {
        covers.clear()
        if (list != null) {
            covers.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = covers.size

    class CoverViewHolder(val binding: ItemGameCollectionDefaultCoverBinding) : ItemViewHolder<GameCollectionCoverEntity>(binding.root)
}
