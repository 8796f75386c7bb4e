/*
 * Lists games to pick from, with an add or delete button on each row and a loading footer at the
 * end. Selection state lives in ChooseGamesViewModel.games, and a row counts as added when a game
 * with the same id is in that list. A click removes or appends the game and publishes it through
 * selectedGame. The click then refreshes the row and reassigns games so that observers see the
 * change. Adding stops at 100 selected games.
 */
package app.gamecollection.choose

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GameAdapter
import app.install.GameItemViewHolder
import app.utils.ToastUtils2
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.gamecollection.choose.ChooseGamesViewModel
import com.gh.gamecenter.feature.entity.GameEntity
import app.utils.DensityUtils
import com.gh.gamecenter.common.viewholder.FooterViewHolder

class AddSearchAndPlayedGameAdapter(
    context: Context,
    val mChooseGamesViewModel: ChooseGamesViewModel
) : GameAdapter(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 100 inflates a game row, and any other type inflates the footer.
        return if (viewType == 100) {
            GameItemViewHolder(GameItemBinding.bind(inflater.inflate(R.layout.game_item, parent, false)))
        } else {
            val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
            FooterViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // Adds one extra slot for the footer. For example, 5 games give 6 items, with positions
        // 0–4 as games and 5 as the footer. An empty or null list shows nothing, not even the
        // footer.
        return if (!items.isNullOrEmpty()) items.size + 1 else 0
    }

    // 最后一项为加载状态（101），其余为游戏项（100）
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) 101 else 100

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {
            val gameEntity = items[position]
            // isAdd is computed at bind time and captured by the click listener. notifyItemChanged
            // later rebinds the row so that the value is recomputed.
            val isAdd =
                mChooseGamesViewModel.games.value?.firstOrNull { it.id == gameEntity?.id } != null
            holder.bindWithNewStyle(gameEntity!!)
            holder.binding.downloadBtn.text = if (isAdd) "删除" else "添加"
            holder.binding.downloadBtn.background = getDrawableWithContext(
                if (isAdd) R.drawable.button_round_gray_light else R.drawable.download_button_normal_style, mContext
            )
            holder.binding.downloadBtn.setColors(
                getColorWithContext(
                    if (isAdd) R.color.text_tertiary else R.color.white, mContext
                ), 0
            )
            holder.binding.downloadBtn.setOnClickListener {

                // When games already holds a list, that list is changed in place. When games is
                // null, a new empty list is started.
                val currentGames =
                    mChooseGamesViewModel.games.value as ArrayList<GameEntity>? ?: arrayListOf()

                if (isAdd) {
                    // The match is made by id rather than by object identity, so a different
                    // instance of the same game is still removed.
                    val exitingGame = currentGames.firstOrNull { it.id == gameEntity.id }
                    currentGames.remove(exitingGame)
                    mChooseGamesViewModel.selectedGame.value = gameEntity
                    ToastUtils2.showToast(mContext, "游戏已移除")
                } else {
                    // With 100 games already selected, a tap on add only shows the limit toast and
                    // returns without changing anything.
                    if (currentGames.size >= 100) {
                        ToastUtils2.showToast(mContext, "已添加游戏到达上限")
                        return@setOnClickListener
                    }
                    currentGames.add(gameEntity)
                    mChooseGamesViewModel.selectedGame.value = gameEntity
                    ToastUtils2.showToast(mContext, "游戏已添加")
                }

                notifyItemChanged(position)
                // Reassigning games, even to the same list object, notifies its observers of the
                // addition or removal.
                mChooseGamesViewModel.games.value = currentGames
            }
        } else if (holder is FooterViewHolder) {
            // The footer reflects the adapter's loading, error and finished flags. It is forced to
            // a height of 48dp and the full width of the parent.
            holder.resetPadding()
            holder.showState(isLoading, isNetworkError, isOver)
            holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.text_B3B3B3))
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = DensityUtils.dpToPx(48f)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.layoutParams = layoutParams

        }
    }
}
