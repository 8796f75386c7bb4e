/*
 * Shows a home-page subject as a card with three horizontal rows of game icons that keep sliding.
 * bind sets the title, posts an exposure report for each game, and gives the same game list to
 * each of the three row adapters. Each adapter picks every third game, starting from its row
 * index, so the rows show different games. While the holder is attached to the RecyclerView,
 * binding.container is registered on the owner's lifecycle. The holder's own onPause and onResume
 * also pass through to the container.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crash.ItemViewHolder
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.exposure2.ExposureEventProvider
import app.presenter.SpecialTopicPresenter
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.fenvifen.adapter.BaseRecyclerAdapter
import core.ThreadUtils
import com.gh.gamecenter.databinding.GameGallerySlideItemCustomBinding
import com.gh.gamecenter.databinding.ItemWithinGameGallerySlideCustomBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CardItem
import home.custom.CustomSubjectItem

class CustomGameGallerySlideViewHolder(viewModel: CustomPageViewModel,
                                       internal val binding: GameGallerySlideItemCustomBinding,
                                       private val lifecycleOwner: LifecycleOwner
) : SubjectTitleViewHolder(viewModel, binding.root), DefaultLifecycleObserver {

    /**
     * Last bound subject, compared with equals in bind so that binding the same subject again
     * skips the rebuild.
     */
    private var subject: SubjectEntity? = null
    /**
     * Built on first use without locking, then shared by the title and every icon click.
     */
    private val presenterLazy = lazy(LazyThreadSafetyMode.NONE) { SpecialTopicPresenter(viewModel) }

    override fun getEventHelper(): SpecialTopicPresenter {
        return presenterLazy.value
    }

    override fun onRecyclerAttached(view: RecyclerView?) {
        super.onRecyclerAttached(view)

        // onRecyclerDetached removes the container again, so attach and detach must come in pairs
        // or the container stays registered.
        lifecycleOwner.lifecycle.addObserver(binding.container)
    }

    override fun bind(item: CardItem) {
        super.bind(item)

        if (item !is CustomSubjectItem) {
            return
        }

        binding.apply {
            val context = root.context
            // Set before the equality check, so the background is applied on every bind, even when
            // the subject is unchanged.
            val backgroundColor = getColorWithContext(R.color.ui_container_1, context)
            cardView.setCardBackgroundColor(backgroundColor)

            val newSubject = item.data
            if (newSubject == subject) {
                // Returning here keeps the title, exposure and row data from the earlier bind of
                // this subject.
                return
            }
            subject = newSubject

            setSubjectTitle(layoutTitle, item, getEventHelper(), SubjectTitleViewHolder.TITLE_TYPE_REGULAR)

            val recyclerViews = arrayListOf(firstRecyclerView, secondRecyclerView, thirdRecyclerView)
            // The posted task reports the games of the subject bound here, even if a later bind
            // changes the subject first.
            ThreadUtils.postTask(true) {
                // A null games list posts a task that reports nothing.
                newSubject.games?.forEachIndexed { i, gameEntity ->
                    bindGameExposure(gameEntity, i, item)
                }
            }
            recyclerViews.forEachIndexed { i, recyclerView ->
                if (recyclerView.adapter == null) {
                    recyclerView.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                    recyclerView.adapter = GameGallerySlideAdapter(root.context, i)
                    recyclerView.isNestedScrollingEnabled = false
                }

                // A null games list becomes empty, and each row then draws no icons.
                val data = item.data.games ?: emptyList()
                (recyclerView.adapter as? GameGallerySlideAdapter)?.setEntities(data)
            }
        }
    }

    override fun onRecyclerDetached(view: RecyclerView?) {
        super.onRecyclerDetached(view)
        lifecycleOwner.lifecycle.removeObserver(binding.container)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        binding.container.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        binding.container.onResume(owner)
    }

    /**
     * Inner, so the rows read the holder's subject and presenter.
     */
    inner class GameGallerySlideAdapter(context: Context, val offset: Int): BaseRecyclerAdapter<GameGallerySlideAdapter.SlideItemViewHolder>(context) {

        val entities = ArrayList<GameEntity>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideItemViewHolder {
            val binding = ItemWithinGameGallerySlideCustomBinding.inflate(layoutInflaterOf(parent), parent, false)

            return SlideItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SlideItemViewHolder, position: Int) {
            // Guards the modulo below against division by zero.
            if (entities.isEmpty()) return

            // Each row starts at its own offset and takes every third entity, wrapping around
            val finalPosition = (offset + position * 3) % entities.size
            // With 7 games, row 1 shows positions 0, 1, 2 and 3 as games 1, 4, 0 and 3.
            val entity = entities[finalPosition]

            holder.bind(finalPosition, entity)
        }

        // Practically endless list so the gallery can keep sliding
        override fun getItemCount(): Int {
            return Int.MAX_VALUE
        }

        fun setEntities(data: List<GameEntity>) {
            entities.clear()
            entities.addAll(data)
            // The whole list is replaced, so every visible item is rebound.
            notifyDataSetChanged()
        }

        inner class SlideItemViewHolder(val binding: ItemWithinGameGallerySlideCustomBinding): ItemViewHolder<Any>(binding.root), ExposureEventProvider {
            /**
             * Game from the last bind, read when an exposure event is requested.
             */
            var entity: GameEntity? = null

            fun bind(i: Int, gameEntity: GameEntity) {
                entity = gameEntity

                binding.apply {
                    // Without a bound subject, the index subscript stays off.
                    iconIv.setGameIcon(gameEntity, subject?.showIndexIconSubscript ?: false)
                    iconIv.setOnClickListener {
                        // Reports the game's index in the subject's list, not the adapter
                        // position.
                        getEventHelper().onGameClick(i, gameEntity)
                    }
                }
            }

            override fun getExposureEvent(): ExposureEvent? {
                // Null until the first bind.
                return entity?.exposureEvent?.getFreshExposureEvent()
            }
        }

    }
}
