/*
 * Renders a collection's games as a horizontal row of icon-and-name cells and sends taps to
 * SubjectPresenter for navigation. setData stores the collection name, id and content model that a
 * tap logs and forwards, then submits the games. Each bind also copies the game's exposure event
 * into the holder, which reports it through ExposureProvider.
 */
package com.gh.gamecenter.home.custom.adapter

import app.analytics.EventLogUtils
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.RecyclerRefreshIconItemCustomBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomPageModel
import exposure.ExposureProvider
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import game.horizontal.GameHorizontalSimpleItemViewHolder
import app.presenter.SubjectPresenter

class CustomRefreshIconAdapter(
    context: Context, private val eventHelper: SubjectPresenter
) : CustomBaseChildAdapter<GameEntity, CustomRefreshIconAdapter.IconViewHolder>(context) {
    /**
     * Stays null until setData runs; onItemClick passes it through as it is.
     */
    private var subject: CustomPageModel.CollectionModel.CollectionContent? = null
    private var collectionName: String = ""
    private var collectionId: String = ""

    override fun getItemKey(t: GameEntity): String {
        return t.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding =
            RecyclerRefreshIconItemCustomBinding.inflate(layoutInflaterOf(parent), parent, false)
        return IconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = getItem(position)
        holder.exposureEvent = item.exposureEvent
        holder.binding.apply {
            // setPadding writes all four sides on every bind, so a recycled holder loses any 16dp
            // right padding left from an earlier last-position bind. For example, in a list of 3
            // only position 2 gets right padding.
            root.setPadding(dpToPxFloat(16f), 0, if (position == itemCount - 1) dpToPxFloat(16f) else 0, 0)
            gameNameText.setTextColor(getColorWithContext(R.color.text_primary, context))
            gameIcon.displayGameIcon(item)
            GameHorizontalSimpleItemViewHolder.bindText(gameNameText, item.name)
            // The listener captures the position from this bind.
            root.setOnClickListener {
                onItemClick(position, item)
            }
        }
    }

    private fun onItemClick(position: Int, item: GameEntity) {
        // Logs the stored collection name and id with a fixed category label before delegating
        // navigation.
        EventLogUtils.INSTANCE.logCollectionEvent("", "", "", collectionName, collectionId, "游戏", "", "", "")
        eventHelper.navigateToGame(position, item, subject)
    }

    class IconViewHolder(val binding: RecyclerRefreshIconItemCustomBinding) : RecyclerView.ViewHolder(binding.root),
        ExposureProvider {
        var exposureEvent: ExposureEvent? = null

        /**
         * Returns whatever getFreshExposureEvent yields on the stored event, or null when no event
         * is set.
         */
        override val freshExposure: ExposureEvent?
            get() = exposureEvent?.getFreshExposureEvent()
    }

    fun setData(
        collectionName: String, collectionId: String, subject: CustomPageModel.CollectionModel.CollectionContent,
        list: List<GameEntity>,
    ) {
        this.collectionName = collectionName
        this.collectionId = collectionId
        this.subject = subject
        submitList(list)
    }
}
