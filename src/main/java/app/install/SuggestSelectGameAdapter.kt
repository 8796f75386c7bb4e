/*
 * Shows install-game entries in a grid of four per row and reports taps through mClickAction.
 * setItems replaces the list with a copy and redraws everything. Each bind gives first-row cells
 * 8dp of top margin and last-row cells 8dp of bottom margin, clears them elsewhere, and fills icon
 * and name from the entity.
 */
package app.install

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.core3.R2
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.feature.databinding.DialogSelectGameItemBinding
import com.gh.gamecenter.feature.entity.InstallGameEntity

/**
 * When mPlatformRequestsId is non-empty it is written onto each entity as it binds, so the entity
 * passed to mClickAction carries it.
 */
class SuggestSelectGameAdapter(
    context: Context,
    private val mPlatformRequestsId: String = "",
    private val mClickAction: (InstallGameEntity) -> Unit,
) : BaseRecyclerAdapter<SelectGameViewHolder>(context) {
    private var items = emptyList<InstallGameEntity>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SelectGameViewHolder {
        val binding = DialogSelectGameItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return SelectGameViewHolder(binding)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: SelectGameViewHolder,
        position: Int,
    ) {
        // rows is itemCount divided by 4, rounded up: 10 items give 3 rows, so positions 0 to 3
        // get the top margin and 8 and 9 the bottom; with 1 to 4 items the single row gets both.
        val rows = if (itemCount % 4 == 0) itemCount / 4 else itemCount / 4 + 1
        val row = position / 4
        val isFirstRow = row == 0
        val isLastRow = row == rows - 1
        val itemView = holder.binding.root
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Margins are written on every bind, so a recycled view moved out of an edge row goes back
        // to zero.
        params.setMargins(
            0,
            if (isFirstRow) 8f.dpToPxFloat() else 0,
            0,
            if (isLastRow) 8f.dpToPxFloat() else 0,
        )
        itemView.layoutParams = params
        // getOrNull skips filling content when position is outside the list, leaving only the
        // margins applied.
        items.getOrNull(position)?.let {
            if (mPlatformRequestsId.isNotEmpty()) {
                it.platformRequestsId = mPlatformRequestsId
            }
            // Bitmap and icon are applied in that order when both are present.
            it.gameBm?.let { holder.binding.gameIcon.iconIv.setImageBitmap(it) }
            it.gameIcon?.let { holder.binding.gameIcon.setIcon(it, null) }
            holder.binding.gameIcon.iconDecoratorIv.visibility = View.GONE
            holder.binding.nameText.text = it.gameName
            holder.binding.nameText.setTextColor(R2.color.text_title.getColorWithContext(mContext))
            itemView.setOnClickListener { _ -> mClickAction.invoke(it) }
        }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<InstallGameEntity>) {
        // Copying keeps later changes to the caller's list out of the adapter until setItems is
        // called again.
        items = ArrayList(data)
        notifyDataSetChanged()
    }
}
