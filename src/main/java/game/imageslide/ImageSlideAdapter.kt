/*
 * Binds a horizontal row of games from one subject entity, and the item count equals the size of
 * its game list. Each cell is inflated through reflection and padded so that the first item leaves
 * wide room at the start and the last leaves a trailing gap; it then shows the game's icon and
 * name. Taps on the name or icon open the game detail screen with a source label, while taps
 * elsewhere in the cell go to the supplied skip listener. updateGameEntity only swaps the subject,
 * so the caller must refresh the list itself.
 */
package game.imageslide

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.common.util.StringUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GameHorizontalSimpleItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import game.horizontal.GameHorizontalSimpleItemViewHolder

class ImageSlideAdapter(
    context: Context,
    subject: GameEntity,
    val skipListener: View.OnClickListener,
    val entrance: String
) : BaseRecyclerAdapter<GameHorizontalSimpleItemViewHolder>(context) {

    var gameEntity = subject

    fun updateGameEntity(subjectEntity: GameEntity) {
        // Replaces the subject only when it differs by equality; no notify call happens here, so
        // ImageSlideViewHolder calls notifyDataSetChanged after this.
        if (gameEntity != subjectEntity) {
            this.gameEntity = subjectEntity
        }
    }

    override fun onBindViewHolder(holder: GameHorizontalSimpleItemViewHolder, position: Int) {
        // Only the last item gets the 20dp end gap; for example, with 5 games, position 4 gets it
        // and positions 0 to 3 get 0.
        val paddingEnd = if (position == itemCount - 1) dpToPxFloat(20f) else 0
        // 首项起始处留出 180dp 的内边距
        val paddingStart = dpToPxFloat((if (position == 0) 180 else 16).toFloat())
        // Bottom padding is always 24dp, and all padding is set again on every bind because
        // holders are recycled across positions.
        holder.binding.root.setPadding(paddingStart, 0, paddingEnd, dpToPxFloat(24f))

        // Overrides the white text color set in onCreateViewHolder each time the holder is bound.
        holder.binding.gameName.setTextColor(getColorWithContext(R.color.text_primary, holder.binding.root.context))
        // When the game is null, the icon and name keep what the recycled holder last showed, and
        // the click handlers still receive the null.
        val game = gameEntity.getGames()?.get(position)
        game?.let {
            holder.binding.gameIcon.setGame(it)
            GameHorizontalSimpleItemViewHolder.bindText(holder.binding.gameName, it.getName())
        }

        holder.itemView.isClickable = false
        holder.binding.gameName.setOnClickListener { onNameClick(game, position, it) }
        holder.binding.gameIcon.setOnClickListener { onIconClick(game, position, it) }

        holder.itemView.setOnClickListener(skipListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameHorizontalSimpleItemViewHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) through
        // reflection with attach set to false, so the RecyclerView attaches the view itself.
        val binding = GameHorizontalSimpleItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.layoutInflaterOf(), parent, false) as GameHorizontalSimpleItemBinding
        // Wrap-content sizes let each cell take the width of its content within the horizontal
        // list.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.root.layoutParams = layoutParams
        binding.gameName.setTextColor(Color.WHITE)
        return GameHorizontalSimpleItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return gameEntity.getGames()!!.size
    }

    private fun onNameClick(entity: GameEntity?, position: Int, v: View?) {
        openGameDetail(entity, position)
    }

    private fun onIconClick(entity: GameEntity?, position: Int, v: View?) {
        openGameDetail(entity, position)
    }

    fun openGameDetail(entity: GameEntity?, position: Int) {
        // The label joins the entrance, the subject name and a 1-based index, so for position 2 it
        // ends in "[3])".
        val source = StringUtils.buildString("($entrance:", gameEntity.getName(), "-\u5217\u8868[", (position + 1).toString(), "])")
        // The id and exposure event are passed as null when the game is null.
        GameDetailActivity.startGameDetailActivity(mContext, entity?.id, source, entity?.exposureEvent)
    }
}
