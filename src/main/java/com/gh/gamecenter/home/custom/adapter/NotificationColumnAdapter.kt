/*
 * Feeds a notification column that scrolls endlessly once it holds two or more entries. In that
 * case getItemCount reports Int.MAX_VALUE, and getItem folds every virtual position back through
 * toRealPosition before reading an entry. The holder keeps the bound entry so it can supply that
 * entry's exposure event.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.databinding.RecyclerNotificationColumnItemBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.exposure2.ExposureEventProvider
import com.gh.gamecenter.common.utils.layoutInflater
import app.extensions.loadImage
import home.custom.CustomPageModel.Notify

class NotificationColumnAdapter(
    context: Context,
) : CustomBaseChildAdapter<Notify, NotificationColumnAdapter.NotificationColumnViewHolder>(
    context
) {

    fun realItemCount(): Int {
        return displayItems.size
    }

    // Maps the virtual position of the endless list back onto the real items
    fun toRealPosition(position: Int): Int {
        // With 3 entries, position 7 maps to 7 % 3 = 1; with zero or one entry isLooping is false,
        // so no modulo by zero happens.
        return if (isLooping()) {
            position % realItemCount()
        } else {
            position
        }
    }

    override fun getItem(position: Int): Notify {
        val realPosition = toRealPosition(position)
        return super.getItem(realPosition)
    }

    /**
     * Two entries with the same id but different titles get different keys.
     */
    override fun getItemKey(t: Notify): String = "${t.id}-${t.title}"

    fun isLooping(): Boolean {
        return realItemCount() > 1
    }

    // More than one item scrolls endlessly
    override fun getItemCount(): Int {
        return if (isLooping()) {
            Int.MAX_VALUE
        } else {
            realItemCount()
        }
    }

    override fun onBindViewHolder(holder: NotificationColumnViewHolder, position: Int) {
        // Reset so every bound view starts fully opaque, whatever its last use left.
        holder.itemView.alpha = 1f
        val item = getItem(position)
        holder.bindItem(item)
        with(holder.binding) {
            // Each field falls back to the linked game's value when blank, and to an empty string
            // when there is no game.
            ivIcon.updateIcon(
                iconUrl = item.image.ifBlank { item.game?.icon ?: "" },
                decoratorUrl = null,
            )
            tvTitle.text = item.title.ifBlank { item.game?.name ?: "" }
            tvDesc.text = item.addedContent.ifBlank { item.game?.des ?: "" }
            ivClose.loadImage(item.closeIcon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NotificationColumnViewHolder {
        return NotificationColumnViewHolder(
            RecyclerNotificationColumnItemBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    class NotificationColumnViewHolder(
        val binding: RecyclerNotificationColumnItemBinding
    ) : RecyclerView.ViewHolder(binding.root), ExposureEventProvider {

        private var item: Notify? = null

        fun bindItem(item: Notify) {
            this.item = item
        }

        /**
         * Null until bindItem runs; afterwards a fresh event is derived from the entry's stored
         * one.
         */
        override fun getExposureEvent(): ExposureEvent? {
            return item?.exposureEvent?.getFreshExposureEvent()
        }
    }
}
