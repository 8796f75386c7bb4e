/*
 * Binds subject-collection entries as cover images that keep a fixed 96dp height and take their
 * width from each image's aspect ratio. A tap opens the entry as a column link through GameRouter
 * and logs the click through the view model, together with the position set by setSourcePosition.
 * updateGames keeps a size-and-ids signature of the shown list. A size change causes a full reset,
 * a same-size list with different ids rebinds every row, and an identical list sends no
 * notification at all.
 */
package com.gh.gamecenter.catalog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.CatalogSubjectCollectionListItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameRouter
import app.analytics.LinkFragmentFactory

class SpecialCatalogSubjectCollectionAdapter(
    context: Context,
    private val catalogViewModel: SpecialCatalogViewModel,
    private var gameList: List<GameEntity>
) : BaseRecyclerAdapter<SpecialCatalogSubjectCollectionAdapter.CatalogSubjectCollectionListItemViewHolder>(context) {
    /**
     * Stays -1 until setSourcePosition is called, and is logged with every click.
     */
    private var sourcePosition: Int = -1
    // list size and the concatenated game ids of the last shown list
    private var listSignature: Pair<Int, String>? = null

    /**
     * A list whose ids concatenate to nothing leaves the signature null, which forces a full reset
     * on the first updateGames.
     */
    init {
        val currentSignature = gameList.fold("") { acc, gameEntity -> acc + gameEntity.id }
        if (currentSignature.isNotEmpty()) {
            listSignature = gameList.size to currentSignature
        }
    }

    private fun onItemClick(gameEntity: GameEntity, position: Int, view: View) {
        // Each entry of a subject collection is a column (专题): the link names it, the collectionId its collection.
        GameRouter.openLink(mContext, LinkEntity().apply { type = LinkFragmentFactory.COLUMN; collectionId = gameEntity.collectionId; link = gameEntity.link }, "精选分类","专题合集")
        // Missing subject or game names are logged as empty strings.
        catalogViewModel.logTargetClick("专题合集", gameEntity.subjectName ?: "", gameEntity.name ?: "", sourcePosition, position)
    }

    override fun getItemCount(): Int {
        return gameList.size
    }

    fun updateGames(newGameList: List<GameEntity>) {
        val newSignature = newGameList.fold("") { acc, gameEntity -> acc + gameEntity.id }
        gameList = newGameList
        // Example with a stored signature of (2, "ab"): the new list [a,b] sends nothing, [a,c]
        // rebinds rows 0 and 1, and [a,b,c] resets the whole list. gameList is replaced even when
        // nothing is notified.
        if (listSignature == null || listSignature!!.first != newGameList.size) {
            notifyDataSetChanged()
        } else if (listSignature?.second != newSignature) {
            notifyItemRangeChanged(0, itemCount)
        }
        // Refreshed on every call, including when no notification was sent.
        listSignature = newGameList.size to newSignature
    }

    override fun onBindViewHolder(holder: CatalogSubjectCollectionListItemViewHolder, position: Int) {
        holder.let {
            val binding = it.binding
            binding.root.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Only the first entry gets a 17dp left inset. Later entries are set to 0,
                    // which clears any inset left over from a recycled first-position view.
                    leftMargin = if (position == 0) dpToPx(17f) else 0
                }
            }
            val item = gameList[position]
            ImageUtils.display(binding.coverImage, item.icon)
            // keeps the height fixed and derives the width from the image's aspect ratio
            binding.coverImage.setImageLoadListener(object : WrapContentDraweeView.OnLoadFinishedListener {
                override fun onFinished() {
                    binding.coverImage.apply {
                        // For example, an aspectRatio of 1.5 with dpToPx(96f) at 288 px gives a
                        // width of 432 px.
                        layoutParams = layoutParams.apply { height = dpToPx(96f); width = (binding.coverImage.aspectRatio*dpToPx(96f)).toInt() }
                    }
                }
            })
            binding.root.setOnClickListener {
                // The position passed here is the one captured at bind time.
                onItemClick(item, position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogSubjectCollectionListItemViewHolder {
        val binding = CatalogSubjectCollectionListItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return CatalogSubjectCollectionListItemViewHolder(binding)
    }

    fun setSourcePosition(position: Int) {
        this.sourcePosition = position
    }

    class CatalogSubjectCollectionListItemViewHolder(val binding: CatalogSubjectCollectionListItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
