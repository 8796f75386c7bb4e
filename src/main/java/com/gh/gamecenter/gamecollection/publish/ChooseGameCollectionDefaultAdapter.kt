/*
 * Shows default cover images in a RecyclerView and reports the tapped cover through callback.
 * submitList replaces the adapter's private list. Each bound row loads item.url with ImageUtils,
 * and a click passes that item to callback and then logs the click.
 */
package com.gh.gamecenter.gamecollection.publish

import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemGameCollectionDefaultCoverBinding
import com.gh.gamecenter.entity.GameCollectionCoverEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import helper.AnalyticsTracker

class ChooseGameCollectionDefaultAdapter(
        context: Context,
        val callback: (coverInfo: GameCollectionCoverEntity) -> Unit
) : BaseRecyclerAdapter<ChooseGameCollectionDefaultAdapter.GameCollectionDefaultCoverViewHolder>(context) {

    /**
     * A private copy of the covers, so later changes to the caller's list do not reach the
     * adapter.
     */
    private var coverList: ArrayList<GameCollectionCoverEntity> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameCollectionDefaultCoverViewHolder {
        val binding = ItemGameCollectionDefaultCoverBinding.inflate(parent.getLayoutInflater(), parent, false)
        return GameCollectionDefaultCoverViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return coverList.size
    }

    override fun onBindViewHolder(holder: GameCollectionDefaultCoverViewHolder, position: Int) {
        val item = coverList[position]
        ImageUtils.display(holder.binding.coverImage, item.url)
        // The listener is set again on every bind, so it holds the item for the position being
        // bound now and not an older one.
        holder.binding.root.setOnClickListener {
            callback.invoke(item)
            AnalyticsTracker.logDefaultCoverDialogClick("图片")
        }
    }

    fun submitList(coverList: List<GameCollectionCoverEntity>?) {
        this.coverList.clear()
        // A null list leaves the adapter empty, with no error.
        coverList?.let { this.coverList.addAll(it) }
        // Notifies positions from 0 up to the new size; for example, 4 covers refresh positions 0
        // to 3.
        notifyItemRangeChanged(0, this.coverList.size)
    }

    class GameCollectionDefaultCoverViewHolder(val binding: ItemGameCollectionDefaultCoverBinding) : BaseRecyclerViewHolder<GameCollectionCoverEntity>(binding.root)
}
