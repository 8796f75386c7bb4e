/*
 * Feeds a horizontally scrolling carousel: banner images are repeated endlessly by reporting a
 * huge item count and folding each adapter position back into the banner list, and with no banners
 * it shows a single bravimex comment card instead. refreshData swaps either list and redraws, the
 * view type follows whether banners exist, and the bravimex holder is tied to the host lifecycle
 * only while attached. A banner click opens its link, queues a click exposure event and sends a
 * tracking event, all using the folded position.
 */
package gamecollection.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameRouter
import app.crash.ItemViewHolder
import app.exposure.ExposureManager
import app.exposure2.ExposureAction
import json.json
import app.tracking.SensorsBridge
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.entity.ExposureEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.GameCollectionBannerItemBinding
import com.gh.gamecenter.databinding.GameCollectionSquareBravimexItemBinding
import com.gh.gamecenter.entity.BravimexCommentEntity
import com.gh.gamecenter.entity.CarouselEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamecollection.square.GameCollectionBravimexViewHolder
import com.gh.gamecenter.gamecollection.square.GameCollectionSquareViewModel

class GameCollectionBannerAdapter(
    context: Context,
    private val mLifecycleOwner: LifecycleOwner,
    private val mViewModel: GameCollectionSquareViewModel,
    var mBannerList: List<CarouselEntity> = listOf(),
    private var bravimexCommentList: List<BravimexCommentEntity>? = null,
    private val mEntrance: String = "",
    private val mBasicExposureSource: List<ExposureSource>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    companion object {
        const val VIEW_TYPE_BRAVIMEX = 100
        const val VIEW_TYPE_BANNER = 101
    }

    /**
     * Gives a start position near the middle of the virtual range that maps to banner 0, so the
     * user can scroll both ways. With 3 banners, Int.MAX_VALUE / 2 = 1073741823, which divides by
     * 3, so it is returned unchanged; with one item, itemCount is 1 and the result is 0.
     */
    fun getInitialPosition(): Int {
        var index = itemCount / 2
        while (getRealPosition(index) != 0) {
            index++
        }
        return index
    }

    /**
     * Folds a virtual position into the banner list by modulo, but only once the position reaches
     * the real count. With 4 banners, position 10 gives 2 and position 3 stays 3.
     */
    fun getRealPosition(position: Int): Int {
        return if (getRealCount() in 1..position) position % getRealCount() else position
    }

    fun getRealCount(): Int {
        // An empty list counts as 1, so the single bravimex card still shows and the modulo never
        // divides by zero.
        return if (mBannerList.isNullOrEmpty()) 1 else mBannerList.size
    }

    // 刷新数据
    fun refreshData(list: List<CarouselEntity>? = null, bravimexList: List<BravimexCommentEntity>? = null) {
        if (list != null) {
            // Each list is stored as a new ArrayList, and a null argument keeps the current list.
            // Passing an empty banner list switches the adapter to the bravimex layout.
            this.mBannerList = ArrayList(list)
        }
        if (bravimexList != null) {
            this.bravimexCommentList = ArrayList(bravimexList)
        }
        // The fields change together with the notify, so callers read the new count at once.
        notifyDataSetChanged()
    }

    // 多于一张时返回极大值，实现无限轮播
    override fun getItemCount(): Int {
        // A single banner also yields one item, so it does not loop.
        return if (getRealCount() <= 1) {
            1
        } else {
            Int.MAX_VALUE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no banners, every position uses the bravimex layout.
        return if (mBannerList.isNullOrEmpty()) VIEW_TYPE_BRAVIMEX else VIEW_TYPE_BANNER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder && !mBannerList.isNullOrEmpty()) {
            // getOrNull skips binding rather than throwing if the folded index falls outside the
            // list.
            mBannerList.getOrNull(getRealPosition(position))?.let {
                holder.bind(it, getRealPosition(position))
            }
        } else if (holder is GameCollectionBravimexViewHolder) {
            // The bravimex card is left unbound until a comment list has been supplied.
            bravimexCommentList?.let { holder.bind(it, mViewModel) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_BRAVIMEX) {
            val binding = GameCollectionSquareBravimexItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
            GameCollectionBravimexViewHolder(binding)
        } else {
            val binding = GameCollectionBannerItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
            BannerViewHolder(binding)
        }
    }



    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is GameCollectionBravimexViewHolder) {
            // The observer is added on attach and removed on detach, so the holder is registered
            // with the lifecycle only while its view is on screen.
            holder.addLifecycleObserver(mLifecycleOwner.lifecycle)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GameCollectionBravimexViewHolder) {
            holder.removeLifecycleObserver(mLifecycleOwner.lifecycle)
        }
    }

    inner class BannerViewHolder(val binding: GameCollectionBannerItemBinding) : ItemViewHolder<Any>(binding.root) {
        /**
         * The click listener captures the folded position, so exposure and tracking report the
         * banner's place in the list rather than the virtual adapter index.
         */
        fun bind(data: CarouselEntity, position: Int) {
            ImageUtils.display(binding.bannerIv, data.url)
            binding.root.setOnClickListener {
                onItemClick(data, position, it)
            }
        }

        private fun onItemClick(bannerEntity: CarouselEntity, position: Int, view: View) {
            GameRouter.openLink(binding.root.context, bannerEntity, mEntrance, "轮播图")
            // The click exposure carries the adapter's base sources plus one extra banner source,
            // with the banner id and folded position as its sequence.
            ExposureManager.instance.enqueue(ExposureEvent(
                ExposureEntity(linkId = bannerEntity.id, sequence = position),
                mutableListOf<ExposureSource>().apply {
                    addAll(mBasicExposureSource)
                    add(ExposureSource("轮播图"))
                }, event = ExposureAction.CLICK, dspSetting = null))
            SensorsBridge.trackJsonEvent("GameCollectSquareBannerClick", json {
                put("position", position)
                put("link_type", bannerEntity.type)
                put("link_id", bannerEntity.link)
                put("link_text", bannerEntity.text)
            })
        }


    }
}
