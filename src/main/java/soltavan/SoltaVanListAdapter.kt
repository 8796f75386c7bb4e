/*
 * Shows a subject's games as clickable cards, each with a poster, a name, a brief or link text,
 * and a subtitle. The constructor and updateSubject record a key made of the game count and the
 * comma-joined game ids. updateSubject compares the new subject with that key to choose between
 * rebinding rows in place, a full data-set change, or no notification, and then stores the new
 * key. A click on a card opens the game detail screen with a source label for that position and
 * the exposure event at the same index.
 */
package soltavan

import com.fenvifen.adapter.BaseRecyclerAdapter
import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.databinding.GameSoltaVanItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.common.utils.layoutInflater
import extensions.setImageOrHide
import app.install.GameItemViewHolder
import app.crash.ItemViewHolder

class SoltaVanListAdapter(
    context: Context,
    mSubjectEntity: SubjectEntity
) : BaseRecyclerAdapter<SoltaVanListAdapter.CardViewHolder?>(context) {

    private var subject: SubjectEntity = mSubjectEntity

    // Game count and concatenated game ids of the last bound subject, used to choose how to refresh
    private var sizeAndIdsKey: Pair<Int, String>? = null

    init {
        var ids = ""
        // Each id is followed by a comma, so ids 1 and 23 give a different key from 12 and 3.
        mSubjectEntity.games?.forEach { ids += "${it.id}," }
        if (ids.isNotEmpty()) {
            // The key stays null when there are no games, so a later subject with a non-null games
            // list, even an empty one, causes a full refresh.
            sizeAndIdsKey = Pair(subject.games?.size ?: 0, ids)
        }
    }

    fun updateSubject(subjectEntity: SubjectEntity) {
        var ids = ""
        subjectEntity.games?.forEach { ids += "${it.id}," }
        subject = subjectEntity

        // The stored size is 0 when games is null, but this compares against the nullable size, so
        // null games after a stored 0 count as a size change. When both the count and the ids
        // match, nothing is notified, so changes to other game fields are not redrawn.
        val sizeEqual = sizeAndIdsKey?.first == subjectEntity.games?.size
        val idsEqual = sizeAndIdsKey?.second == ids
        // Same count but different ids rebinds rows in place. For example, key (2, "10,20,") and new
        // ids 10, 30 give a range change.
        if (sizeEqual && !idsEqual) {
            notifyItemRangeChanged(0, itemCount)
        } else if (!sizeEqual) {
            notifyDataSetChanged()
        }
        sizeAndIdsKey = Pair(subjectEntity.games?.size ?: 0, ids)
    }

    var exposureEvents: ArrayList<ExposureEvent>? = null

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.run {
        // The assertion holds because getItemCount returns 0 when games is null, so no row is
        // bound.
        val games = subject.games!!
        val gameEntity = games[position]

        binding.poster.apply { setImageOrHide(gameEntity.posterUrl) }
        binding.gameName.text = gameEntity.name
        binding.brief.text =
            if (gameEntity.linkText.isNullOrBlank()) gameEntity.brief else gameEntity.linkText

        GameItemViewHolder.bindSubtitleFull(gameEntity, binding.gameSubtitle)

        binding.root.setOnClickListener {
            // The label uses a 1-based index, so the first card gives "[1]".
            GameDetailActivity.startGameDetailActivity(
                mContext,
                gameEntity.id,
                "(游戏-专题:${subject.title}-列表[${position + 1}])",
                exposureEvents?.get(position)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(GameSoltaVanItemBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun getItemCount(): Int = subject.games?.takeIf { it.isNotEmpty() }?.size ?: 0

    inner class CardViewHolder(val binding: GameSoltaVanItemBinding) : ItemViewHolder<GameEntity>(binding.root)
}
