/*
 * Builds the rows of a game-info dialog: one row per info item, followed by a single trailing row
 * of static info. The row count and view type are derived from position alone, so the last
 * position is always the static row. onCreateViewHolder inflates a binding to match that type.
 * onBindViewHolder then picks what to bind by the holder's class rather than by the view type.
 */
package com.gh.gamecenter.gamedetail.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemDialogGameInfoOtherBinding
import com.gh.gamecenter.databinding.SubItemGameDetailInfoBinding
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailInfoItemViewHolder
import com.gh.gamecenter.gamedetail.entity.GameDetailInfo
import com.fenvifen.adapter.BaseRecyclerAdapter

class GameInfoAdapter(
    context: Context,
    val detailInfo: GameDetailInfo?,
    val infoList: List<GameDetailInfo.InfoItem>,
    val viewModel: GameDetailViewModel
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    companion object {
        const val TYPE_INFO = 0
        const val TYPE_OTHER = 1
    }

    override fun getItemCount(): Int {
        // The extra row is the trailing static-info row, so an empty infoList still yields one
        // row. For example, 3 items give a count of 4: positions 0–2 are info rows and 3 is the
        // static row.
        return infoList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position gets TYPE_OTHER; with an empty infoList that is position 0.
        return if (position == itemCount - 1) TYPE_OTHER else TYPE_INFO
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameDetailInfoItemViewHolder.InfoItemViewHolder) {
            // A position outside infoList leaves the recycled holder showing whatever it was last
            // bound to.
            val infoItem = infoList.getOrNull(position) ?: return
            holder.bind(mContext, infoItem)
        }
        if (holder is GameInfoDialogOtherViewHolder) {
            // When detailInfo is null the static row is not bound, so its views keep their layout
            // or recycled content.
            val info = detailInfo ?: return
            holder.binding.let {
                GameDetailInfoItemViewHolder.bindStaticInfo(
                    mContext,
                    info,
                    viewModel,
                    it.privacyPolicyTv,
                    it.permissionsTv,
                    it.requestUpdateTv,
                    it.desTv
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than TYPE_INFO falls through to the static-info layout.
        return if (viewType == TYPE_INFO) {
            GameDetailInfoItemViewHolder.InfoItemViewHolder(SubItemGameDetailInfoBinding.inflate(getLayoutInflater(parent), parent, false))
        } else {
            GameInfoDialogOtherViewHolder(ItemDialogGameInfoOtherBinding.inflate(getLayoutInflater(parent), parent, false))
        }
    }

    class GameInfoDialogOtherViewHolder(val binding: ItemDialogGameInfoOtherBinding) : RecyclerView.ViewHolder(binding.root)
}
