/*
 * Shows a subject's games as three horizontal rows inside a container whose scrolling callers
 * pause and resume. bind stores the subject, entrance and exposure settings, splits the games into
 * three groups and gives each RecyclerView its own looping adapter. Those adapters read the stored
 * exposure fields when rows bind, creating an exposure event for each shown game. A tap either
 * launches the game or opens its detail page with the stored entrance and that event.
 */
package game.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import core.ThreadUtils
import app.crash.ItemViewHolder
import app.analytics.GameRouter
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.GameGallerySlideItemBinding
import com.gh.gamecenter.databinding.ItemWithinGameGallerySlideBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class GameGallerySlideViewHolder(val binding: GameGallerySlideItemBinding) : ItemViewHolder<Any>(binding.root) {

    /**
     * The subject last bound; bind compares against it to skip rebuilding, and buildGameGroups and
     * the exposure source name read it.
     */
    private var subject: SubjectEntity? = null
    private var recyclerViews: ArrayList<RecyclerView>? = null

    private var exposureClosure: ((ExposureEvent) -> Unit)? = null
    private var exposureSources: List<ExposureSource>? = null
    private var entrance = ""

    fun bind(subjectEntity: SubjectEntity, basicExposureSource: List<ExposureSource>, entrance: String, exposureClosure: (ExposureEvent) -> Unit) {
        // A subject without a game list leaves the holder unchanged, including its scrolling
        // state.
        if (subjectEntity.data == null) {
            return
        }
        // Scrolling resumes before the equality check, so rebinding an equal subject restarts
        // motion without recreating the three adapters.
        resume()
        if (subjectEntity == subject) {
            return
        }
        this.entrance = entrance
        this.exposureClosure = exposureClosure
        this.exposureSources = basicExposureSource

        this.subject = subjectEntity

        recyclerViews = arrayListOf(
            binding.firstRecyclerView,
            binding.secondRecyclerView,
            binding.thirdRecyclerView
        )
        recyclerViews?.forEachIndexed { index, view ->
            view.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            // Every branch of buildGameGroups adds exactly three groups, so indices 0 to 2 are in
            // range for the three views.
            view.adapter = GameGallerySlideAdapter(binding.root.context, buildGameGroups()[index])
            view.isNestedScrollingEnabled = false
        }

        binding.container.resumeScrolling()
        // The root view's context must be a ComponentActivity; any other context makes this cast
        // throw.
        binding.container.setLifeCycleOwner((binding.root.context as ComponentActivity).lifecycle)
        binding.cardView.setCardBackgroundColor(R.color.text_FAFAFA.getColorWithContext(binding.root.context))
    }

    // 把游戏列表分到三个 RecyclerView 中
    private fun buildGameGroups(): ArrayList<ArrayList<GameEntity>> {
        val slices = ArrayList<ArrayList<GameEntity>>()
        val list = subject!!.data!!
        val listCount = list.count()
        val itemCount = listCount / 3
        // Worked example: 10 games give itemCount 3, so the rows get indices 0..2, 3..5 and 6..9,
        // with the last row taking the remainder.
        if (itemCount > 1) {
            slices.add(ArrayList(list.subList(0, itemCount)))
            slices.add(ArrayList(list.subList(itemCount, itemCount * 2)))
            slices.add(ArrayList(list.subList(itemCount * 2, listCount)))
        } else if (itemCount == 1) {
            // With 3 to 5 games itemCount is 1, so the first two rows get one game each and the
            // last row takes the rest.
            slices.add(arrayListOf(list[0]))
            slices.add(arrayListOf(list[1]))
            slices.add(ArrayList(list.subList(2, listCount)))
        } else {
            // With fewer than three games each row shows only the first game, and the same list
            // instance backs all three rows; with no games the list stays empty.
            val tmpList = arrayListOf<GameEntity>()
            if (listCount != 0) {
                tmpList.add(list.first())
            }
            for (x in 0..2) {
                slices.add(tmpList)
            }
        }
        return slices

    }

    fun pause() {
        binding.container.pauseScrolling()
    }

    fun resume() {
        binding.container.resumeScrolling()
    }

    inner class GameGallerySlideAdapter(context: Context, var games: ArrayList<GameEntity>) : BaseRecyclerAdapter<GameGallerySlideAdapter.GameSlideItemViewHolder>(context) {

        override fun getItemCount(): Int {
            // Reports an effectively endless count so a row can keep scrolling; onBindViewHolder
            // maps each position back to a game by modulo.
            return Int.MAX_VALUE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameSlideItemViewHolder {
            return GameSlideItemViewHolder(ItemWithinGameGallerySlideBinding.inflate(parent.layoutInflaterOf(), parent, false))
        }

        override fun onBindViewHolder(holder: GameSlideItemViewHolder, i: Int) {
            if (games.isEmpty()) {
                return
            }
            // For example, with 3 games position 7 shows games[1].
            val gameEntity = games[i % games.size]
            ThreadUtils.postTask(true) {
                // The event is built inside the posted task and stored on the game, so a later tap
                // forwards it to the detail screen; this depends on bind having set
                // exposureSources.
                val event = ExposureEvent.createEventWithSourceConcat(gameEntity, exposureSources!!, listOf(ExposureSource("专题", "${subject?.name}-图集滚动")))
                exposureClosure?.invoke(event)
                gameEntity.exposureEvent = event
            }
            holder.bind(gameEntity)
        }

        inner class GameSlideItemViewHolder(val binding: ItemWithinGameGallerySlideBinding) : ItemViewHolder<Any>(binding.root) {
            fun bind(gameEntity: GameEntity) {
                binding.iconIv.displayGameIcon(gameEntity)
                binding.iconIv.setOnClickListener {
                    onItemClick(gameEntity, this@GameGallerySlideViewHolder, it)
                }
            }

            private fun onItemClick(gameEntity: GameEntity, slideViewHolder: GameGallerySlideViewHolder, view: View) {
                // A game marked for direct launch that isn't blocked opens right away; every other
                // tap opens the detail page with the holder's entrance.
                if (gameEntity.isDirectLaunch() && !gameEntity.isLaunchBlocked()) {
                    GameRouter.openGame(gameEntity)
                } else {
                    GameDetailActivity.startGameDetailActivity(binding.root.context, gameEntity.id, slideViewHolder.entrance, gameEntity.exposureEvent)
                }
            }

        }

    }
}
