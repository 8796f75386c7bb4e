/*
 * Feeds an AdapterView with HomeRecommend entries, each showing an icon, a name and an optional
 * guide bubble. setData replaces the list, the bubble interval and the list of exposure events
 * together and refreshes the view; the exposure list is read at the same position as the recommend
 * list. A click sends tracking, may enqueue a click exposure and passes the item's link to the
 * OnRecommendClickListener.
 */
package com.gh.gamecenter.home.custom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.analytics.CommonMeta
import app.analytics.GameBbsTracker
import app.exposure.ExposureEventSplitter
import app.exposure.ExposureManager
import app.exposure2.ExposureAction
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.setDebouncedClickListener as setOnClickAction
import app.tracking.setVisibleOrHide
import app.utils.PageSwitchDataHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemHomeRecommendListItemCustomBinding
import com.gh.gamecenter.entity.HomeRecommend
import com.gh.gamecenter.feature.exposure.ExposureEvent
import androidx.core.view.ViewCompat
import org.json.JSONException
import org.json.JSONObject

class HomeRecommendAdapter(private val listener: OnRecommendClickListener) : BaseAdapter() {

    private val recommendList = ArrayList<HomeRecommend>()
    /**
     * Indexed in step with recommendList; null or a shorter list just means no exposure for those
     * positions.
     */
    private var exposureEvents: MutableList<ExposureEvent>? = null
    /**
     * Only the value 5 enables the last-in-row check in getView; any other value passed to setData
     * turns it off.
     */
    private var bubbleInterval = 5

    override fun getCount(): Int {
        return recommendList.size
    }

    override fun getItem(position: Int): HomeRecommend {
        return recommendList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the hash of linkId, so two items with equal linkId get the same id.
        return getItem(position).linkId.hashCode().toLong()
    }

    override fun getView(position: Int, existingView: View?, parent: ViewGroup): View {
        val recommend = recommendList.getOrNull(position)
        val binding = if (existingView == null) {
            ItemHomeRecommendListItemCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false).also { binding ->
                binding.root.tag = binding
            }
        } else {
            // A reused view is expected to carry the binding in its tag, as set when this adapter
            // inflated it.
            existingView.tag as ItemHomeRecommendListItemCustomBinding
        }
        recommend?.let {
            ImageUtils.loadImage(binding.iconImage, it.imageOrEmpty)
            binding.nameText.text = it.name
            binding.nameText.setTextColor(getColorWithContext(R.color.text_primary, binding.root.context))
            // With bubbleInterval 5, position 4 gives (4 + 1) % 5 == 0 and counts as last in its
            // row, while position 3 does not.
            val isLastInRow = (bubbleInterval == 5 && ((position + 1) % 5 == 0))

            binding.bubbleText.apply {
                setVisibleOrHide(!it.hasGuide() || isLastInRow) {
                    binding.bubbleText.text = it.guide.text
                }
            }
        }

        // Earlier items are drawn above later ones so their bubbles are not covered
        ViewCompat.setZ(binding.root, 999f - position)

        bindClickListener(binding,position)
        return binding.root
    }

    private fun bindClickListener(binding: ItemHomeRecommendListItemCustomBinding, position: Int) {
        binding.root.setOnClickAction {
            // The item is read from the list when the click happens, not when the view was bound.
            val item = recommendList[position]
            CommonMeta.trackRecommendClick(
                "首页",
                item.name,
                item.linkType,
                item.linkText,
                item.linkId,
                position
            )


            val jsonObject = JSONObject()
            try {
                jsonObject.put("position", position)
                jsonObject.put("Recommended_location_name", item.name)
                jsonObject.put("location", "首页")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            SensorsBridge.trackJsonEvent("RecommendedLocationClick", jsonObject)

            if (item.linkType == "common_collection") {
                GameBbsTracker.trackRecommendEntrance(item.linkId, item.linkText, "首页推荐入口")
            }
            PageSwitchDataHelper.saveData(hashMapOf("page_business_type" to "首页-推荐位"))
            // The click copy reuses the stored event's payload and source with split data and the
            // CLICK action; it is enqueued only when the link type is not "game".
            exposureEvents?.getOrNull(position)?.let { event ->
                ExposureEvent(event.payload, event.source, ExposureEventSplitter.instance.split(event), ExposureAction.CLICK).let {fixedEvent ->
                    if(item.link?.type != "game"){
                        ExposureManager.instance.enqueue(fixedEvent)
                    }
                }
            }

            // The listener gets the stored exposure event for this position, not the click copy,
            // and is called only when the item has a link.
            item.link?.let { link ->
                listener.onLinkClick(link, "金刚区", exposureEvents?.getOrNull(position))
            }

        }
    }

    fun setData(data: MutableList<HomeRecommend>,bubbleInterval: Int, events: MutableList<ExposureEvent>?) {
        // The events and the data are replaced together because the click handler reads both at
        // the same position.
        this.exposureEvents = events
        this.bubbleInterval = bubbleInterval
        recommendList.clear()
        recommendList.addAll(data)
        notifyDataSetChanged()
    }

    interface OnRecommendClickListener {
        fun onLinkClick(link: LinkEntity, activityLabel: String, currEvent: ExposureEvent?)
    }
}
