package soltavan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.install.GameItemViewHolder
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.databinding.GameSoltaVanItemAlBinding
import com.gh.gamecenter.databinding.GameSoltaVanItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import extensions.setImageOrHide

/**
 * A row of two game cards of a subject (the home's two-card list): the left card shows the game
 * at offset, the right one the next game; a card without a game is hidden. Each card shows the
 * game's poster, name, brief and subtitle, and a tap opens the game's detail page.
 */
class GameSoltaVanViewHolder(val binding: GameSoltaVanItemAlBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindGames(games: List<GameEntity>, subjectName: String, offset: Int) {
        bindCard(binding.leftCard, games.getOrNull(offset), subjectName, offset)
        bindCard(binding.rightCard, games.getOrNull(offset + 1), subjectName, offset + 1)
    }

    private fun bindCard(card: GameSoltaVanItemBinding, gameEntity: GameEntity?, subjectName: String, position: Int) {
        if (gameEntity == null) {
            card.root.visibility = View.INVISIBLE
            card.root.setOnClickListener(null)
            return
        }
        card.root.visibility = View.VISIBLE
        card.poster.setImageOrHide(gameEntity.posterUrl)
        card.gameName.text = gameEntity.name
        card.brief.text = gameEntity.brief
        GameItemViewHolder.bindSubtitleFull(gameEntity, card.gameSubtitle)
        card.root.setOnClickListener {
            GameDetailActivity.startGameDetailActivity(
                it.context,
                gameEntity.id,
                "(游戏-专题:$subjectName-列表[${position + 1}])",
                gameEntity.exposureEvent
            )
        }
    }
}
