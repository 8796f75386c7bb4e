/*
 * Binds collection content tags into lane item views, each with an icon, title, optional
 * added-content subtitle and optional guide bubble. When the tag's own image or title is blank,
 * the tag's game icon or name is used instead. Each holder keeps the tag it was bound to so it can
 * report that tag's exposure event. Clicks pass the bound position and tag to the callback given
 * at construction.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.exposure2.ExposureEventProvider
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.RecyclerContentLabelLaneItemBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomPageModel.CollectionData

class ContentLabelLaneAdapter(
    context: Context,
    private val clickInvoke: (position: Int, CollectionData.ContentTag) -> Unit
) : CustomBaseChildAdapter<CollectionData.ContentTag, ContentLabelLaneAdapter.LaneViewHolder>(context) {
    /**
     * The tag id is the key handed to the base adapter for this item.
     */
    override fun getItemKey(data: CollectionData.ContentTag): String {
        return data.id
    }

    override fun onBindViewHolder(holder: LaneViewHolder, position: Int) {
        val item = getItem(position)
        // Stored so getExposureEvent reports the tag currently shown; rebinding a recycled holder
        // replaces it.
        holder.item = item

        holder.binding.apply {
            // Background and text colours are set again on every bind from resources resolved
            // against the adapter's context.
            backgroundView.setBackground(getDrawableWithContext(R.drawable.bg_shape_content_label_lane_item, context))
            titleText.setTextColor(getColorWithContext(R.color.text_primary, context))
            subTitleText.setTextColor(getColorWithContext(R.color.primary_theme, context))

            // A blank tag image falls back to the game icon, or to an empty string with no game;
            // for example, image "" and game null give "", which hides the icon.
            val iconUrl = if (item.image.isBlank()) {
                item.game?.icon.orEmpty()
            } else {
                item.image
            }

            icon.goneIf(iconUrl.isBlank()) {
                icon.setIcon(iconUrl, null, null)
            }

            // The title uses the same fallback: a blank title shows the game name, or nothing when
            // there is no game.
            titleText.setText(if (item.title.isBlank()) {
                item.game?.name.orEmpty()
            } else {
                item.title
            })

            // The subtitle is shown only when addedContent is not blank and is formatted through a
            // prefixed string resource.
            subTitleText.goneIf(item.addedContent.isBlank()) {
                subTitleText.setText(
                    context.getString(R.string.content_tag_added_content_with_prefix, item.addedContent)
                )
            }

            // The bubble shows the guide text only when hasGuide() is true for the tag.
            bubbleGroup.goneIf(!item.hasGuide()) {
                bubbleText.setText(item.guide.text)
            }
        }

        // The listener captures the position and item of this particular bind.
        holder.itemView.setOnClickListener {
            clickInvoke(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaneViewHolder {
        // Finds the generated binding's static inflate(LayoutInflater, ViewGroup, boolean) and
        // invokes it with attach false, leaving RecyclerView to attach the root.
        val binding = RecyclerContentLabelLaneItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as RecyclerContentLabelLaneItemBinding
        return LaneViewHolder(binding)
    }

    class LaneViewHolder(val binding: RecyclerContentLabelLaneItemBinding) : RecyclerView.ViewHolder(binding.root), ExposureEventProvider {
        var item: CollectionData.ContentTag? = null

        override fun getExposureEvent(): ExposureEvent?
            {
                // Null before the first bind or when the tag has no exposure event; otherwise
                // returns what getFreshExposureEvent gives for the bound tag.
                return item?.exposureEvent?.getFreshExposureEvent()
            }
    }
}
