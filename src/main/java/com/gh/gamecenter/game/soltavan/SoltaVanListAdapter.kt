/*
 * Lists a subject's games as cards with a cover, a name and a description line, and opens the game
 * detail page on tap. A signature made of the game count and the concatenated ids is kept from
 * construction and from each updateSubject, so a new subject triggers only as broad a refresh as
 * its change needs. exposureEvents is filled by the caller and indexed by position.
 */
package com.gh.gamecenter.game.soltavan

import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getLayoutInflater
import app.extensions.loadImage
import com.gh.gamecenter.databinding.GameSoltaVanItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter
import ma.SearchLogFormatter

class SoltaVanListAdapter(context: Context, mSubjectEntity: SubjectEntity): BaseRecyclerAdapter<SoltaVanListAdapter.SoltaVanItemViewHolder>(context) {

    private var subject: SubjectEntity = mSubjectEntity

    // Game count and concatenated game ids of the last bound subject, used to pick the refresh type
    private var signature: Pair<Int, String>? = null

    var exposureEvents: ArrayList<ExposureEvent>? = null

    /**
     * The signature stays null when the subject has no games, so the first updateSubject that has
     * games falls through to notifyDataSetChanged.
     */
    init {
        var id = ""
        subject.games?.forEach {
            id += "${it.gameId},"
        }
        if (id.isNotEmpty()) {
            signature = Pair(subject.games?.size ?: 0, id)
        }
    }

    override fun getItemCount(): Int {
        return if (subject.games.isNullOrEmpty()) 0 else subject.games!!.size
    }

    fun updateSubject(subjectEntity: SubjectEntity) {
        var id = ""
        subjectEntity.games?.forEach {
            id += "${it.gameId},"
        }
        this.subject = subjectEntity

        // Example: old ids "1,2,3," and new "1,4,3," share size 3, so only items 0 to 2 rebind; a
        // size change rebuilds everything, and equal size and ids notify nothing.
        if (signature?.first == subjectEntity.games?.size && signature?.second != id) {
            notifyItemRangeChanged(0, itemCount)
        } else if (signature?.first != subjectEntity.games?.size) {
            notifyDataSetChanged()
        }

        signature = Pair(subjectEntity.games?.size ?: 0, id)
    }

    override fun onBindViewHolder(holder: SoltaVanItemViewHolder, position: Int) {
        val gameEntity = subject.games!![position]
        with(holder.binding) {
            poster.loadImage(gameEntity.coverUrl)
            gameNameTv.text = gameEntity.gameName
            // Shows the link URL when it is present and non-blank, otherwise the subtitle.
            descTv.text = if (gameEntity.link?.url.isNullOrBlank()) gameEntity.subtitle else gameEntity.link!!.url
            GameItemViewHolder.applyGameSubtitle(gameEntity, gameSubtitle)
            root.setOnClickListener {
                // The entrance label embeds the subject name and the 1-based position, and the
                // exposure event is looked up at the same position in exposureEvents, or null if
                // that list was never set.
                GameDetailActivity.startGameDetailActivity(
                        mContext,
                        gameEntity.gameId,
                        SearchLogFormatter.concat("(游戏-专题:", subject.name, "-列表[", (position + 1).toString(), "])"),
                        exposureEvents?.get(position)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoltaVanItemViewHolder {
        return SoltaVanItemViewHolder(GameSoltaVanItemBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    inner class SoltaVanItemViewHolder(val binding: GameSoltaVanItemBinding) : BaseRecyclerViewHolder<GameEntity>(binding.root)
}
