/*
 * Lists games from search or play history with an add or delete button each, plus one footer row
 * after the games. Which games are chosen lives in ChooseGamesViewModel.games, matched by id. A
 * button click edits that list in place, posts the clicked game to selectedGame, posts the list
 * back to games and rebinds the row so the button flips.
 */
package com.gh.gamecenter.gamecollection.choose

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.gamecenter.qa.editor.GameAdapter
import app.utils.DensityUtils
import toast.ToastUtils

class AddSearchAndPlayedGameAdapter(context: Context, val mChooseGamesViewModel: ChooseGamesViewModel): GameAdapter(context) {
    override fun getItemCount(): Int {
        // One footer follows the games; a null or empty list shows no rows at all. Example: 5
        // games give 6 rows, positions 0–4 as games and 5 as the footer.
        return if (!mEntityList.isNullOrEmpty()) mEntityList.size + 1 else 0
    }

    // the last position holds the footer
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) 101 else 100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        if (holder is GameItemViewHolder) {
            val gameEntity = mEntityList[index]
            // Computed at bind time and captured by the click listener below; notifyItemChanged
            // rebinds the row so the next click sees the new state.
            val isSelected = mChooseGamesViewModel.games.value?.any {
                it.id == gameEntity.id
            } ?: false
            holder.bind(gameEntity, "", false, false)
            holder.binding.downloadBtn.text = if (isSelected) "删除" else "添加"
            holder.binding.downloadBtn.background = getDrawableByIdWithContext(
                if (isSelected) R.drawable.form_edit_delete else R.drawable.form_edit_submit,
                mContext
            )
            // The button's base colour is its text colour; no pressed colour.
            holder.binding.downloadBtn.setColors(
                getColorByIdWithContext(
                    if (isSelected) R.color.text_primary else com.gh.gamecenter.R.color.white,
                    mContext
                ),
                0
            )
            holder.binding.downloadBtn.setOnClickListener {
                // When games holds a list this is the same instance, changed before it is posted;
                // when null a new list is started.
                val selectedList = mChooseGamesViewModel.games.value ?: ArrayList()
                if (isSelected) {
                    selectedList.remove(selectedList.find {
                        it.id == gameEntity.id
                    })
                    mChooseGamesViewModel.selectedGame.postValue(gameEntity)
                    ToastUtils.showToast(mContext, "游戏已移除")
                } else {
                    // At most 100 games can be chosen; the click then only shows a toast and
                    // changes nothing.
                    if (selectedList.size >= 100) {
                        ToastUtils.showToast(mContext, "已添加游戏到达上限")
                        return@setOnClickListener
                    }
                    selectedList.add(gameEntity)
                    mChooseGamesViewModel.selectedGame.postValue(gameEntity)
                    ToastUtils.showToast(mContext, "游戏已添加")
                }
                notifyItemChanged(index)
                mChooseGamesViewModel.games.postValue(selectedList)
            }
        } else if (holder is FooterViewHolder) {
            // The footer spans the full width at 48dp high and shows the loading, network-error or
            // end state kept by the base adapter.
            holder.resetPadding()
            holder.showState(mIsLoading, mIsNetworkError, mIsOver)
            holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666))
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                height = DensityUtils.dpToPx(48F)
                width = RecyclerView.LayoutParams.MATCH_PARENT
                holder.itemView.layoutParams = this
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 100 is a game row; any other type, in practice 101 for the last position, gets the
        // footer.
        return if (viewType == 100) {
            GameItemViewHolder(GameItemBinding.bind(mLayoutInflater.inflate(R.layout.game_item, parent, false)))
        } else {
            FooterViewHolder(mLayoutInflater.inflate(R.layout.data_loading_footer, parent, false))
        }
    }
}
