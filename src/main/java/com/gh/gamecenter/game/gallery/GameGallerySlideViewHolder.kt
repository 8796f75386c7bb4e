/*
 * Shows a subject's games as three horizontal rows that scroll endlessly, with auto-scrolling
 * driven by loopView. bind stores the subject and exposure settings, splits the games with
 * splitGames and gives each row its own inner adapter. The inner adapter and its item holder read
 * entrance, exposureSources, exposureClosure and subject from this holder. pauseAutoScroll and
 * resumeAutoScroll stop and restart loopView, and bind restarts it on every call.
 */
package com.gh.gamecenter.game.gallery

import android.content.Context
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.GameGallerySlideItemBinding
import com.gh.gamecenter.databinding.ItemWithinGameGallerySlideBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import db.DspTracker
import ia.AdManager

class GameGallerySlideViewHolder(val binding: GameGallerySlideItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    /**
     * Last bound subject; bind compares against it to skip rebuilding rows, and splitGames reads
     * its games, so it must be set before splitGames runs.
     */
    private var subject: SubjectEntity? = null

    private var recyclerViews: ArrayList<RecyclerView>? = null

    private var exposureClosure: ((ExposureEvent) -> Unit)? = null

    private var exposureSources: List<ExposureSource>? = null

    private var entrance: String = ""

    fun bind(
            subjectEntity: SubjectEntity,
            basicExposureSource: List<ExposureSource>,
            entrance: String,
            exposureClosure: (ExposureEvent) -> Unit,
    ) {
        // Subjects without a game list are ignored entirely, so scrolling is not resumed for them.
        if (subjectEntity.games == null) return

        resumeAutoScroll()

        // Rebinding an equal subject only resumes scrolling; entrance, closure and sources stay as
        // set by the earlier bind.
        if (subjectEntity == this.subject) return

        this.entrance = entrance

        this.exposureClosure = exposureClosure

        this.exposureSources = basicExposureSource

        this.subject = subjectEntity

        recyclerViews = arrayListOf(binding.firstRecyclerView, binding.secondRecyclerView, binding.thirdRecyclerView)

        recyclerViews!!.forEachIndexed { index, rv ->
            rv.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            val gameList = splitGames()[index]
            rv.adapter = GameGallerySlideAdapter(binding.root.context, gameList)
            rv.isNestedScrollingEnabled = false
        }

        binding.loopView.resumeScrolling()
        // Requires the view's context to be a ComponentActivity; any other context makes this cast
        // throw ClassCastException.
        binding.loopView.setLifeCycleOwner((binding.root.context as ComponentActivity).lifecycle)

        binding.topLayoutIndicator.setCardBackgroundColor(getColorByIdWithContext(R.color.text_FAFAFA, binding.root.context))
    }

    // Splits the subject's games into one list per scrolling row
    fun splitGames(): ArrayList<ArrayList<GameEntity>> {
        val result = ArrayList<ArrayList<GameEntity>>()
        val gameList = subject!!.games!!
        val size = gameList.size
        // Example: 7 games give batchSize 2 and rows [0,2), [2,4), [4,7), so the last row takes
        // the remainder; 4 games give batchSize 1 and rows [0], [1], [2,3].
        val batchSize = gameList.size / 3
        if (batchSize > 1) {
            val bottomList = ArrayList(gameList.subList(0, batchSize))
            val midList = ArrayList(gameList.subList(batchSize, batchSize * 2))
            val topList = ArrayList(gameList.subList(batchSize * 2, size))
            result.add(bottomList)
            result.add(midList)
            result.add(topList)
            return result
        } else if (batchSize == 1) {
            val bottomList = ArrayList(gameList.subList(0, 1))
            val midList = ArrayList(gameList.subList(1, 2))
            val topList = ArrayList(gameList.subList(2, size))
            result.add(bottomList)
            result.add(midList)
            result.add(topList)
            return result
        } else {
            // Fewer than 3 games: one list holding at most the first game is added three times as
            // the same instance, so every row shows that game, or nothing when there are no games.
            val list = ArrayList<GameEntity>()
            if (size != 0) {
                list.add(gameList.first())
            }
            result.add(list)
            result.add(list)
            result.add(list)
            return result
        }
    }

    fun pauseAutoScroll() {
        binding.loopView.pauseScrolling()
    }

    fun resumeAutoScroll() {
        binding.loopView.resumeScrolling()
    }


    inner class GameGallerySlideAdapter(context: Context, var gameList: ArrayList<GameEntity>) : BaseRecyclerAdapter<GameGallerySlideAdapter.GameGallerySlideItemViewHolder>(context) {

        // Endless list; positions wrap around gameList
        override fun getItemCount(): Int {
            // Positions are taken modulo gameList.size when binding, so with 3 games position 7
            // shows game 1.
            return Int.MAX_VALUE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameGallerySlideItemViewHolder {
            return GameGallerySlideItemViewHolder(ItemWithinGameGallerySlideBinding.inflate(parent.getLayoutInflater(), parent, false))
        }

        override fun onBindViewHolder(holder: GameGallerySlideItemViewHolder, position: Int) {
            if (gameList.isEmpty()) {
                return
            }
            val item = gameList[position % gameList.size]
            AdManager.runAction(true) {
                // Each bind builds a fresh exposure event from the holder's base sources plus a
                // row source carrying the subject name, reports it through exposureClosure and
                // attaches it to the game.
                val event = ExposureEvent.createEvent(item, exposureSources!!,
                        listOf(ExposureSource("专题", "${subject?.name}-图集滚动")))
                exposureClosure?.invoke(event)
                item.attachExposure(event)
            }
            holder.bindGame(item)
        }

        inner class GameGallerySlideItemViewHolder(val binding: ItemWithinGameGallerySlideBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

            fun bindGame(gameEntity: GameEntity) {
                binding.gameIconView.bind(gameEntity)
                binding.gameIconView.setOnClickListener {
                    // DSP games only report the click to DspTracker and do not open the detail
                    // page; other games open it with the holder's current entrance.
                    if (gameEntity.isDspGame) {
                        DspTracker.trackClick(gameEntity)
                    } else {
                        GameDetailActivity.startGameDetailActivity(binding.root.context, gameEntity.gameId, entrance, gameEntity.getExposureEvent())
                    }
                }
            }
        }
    }

}
