/*
 * Renders a catalog page as a list of banner, header, image, subject and subject-collection rows,
 * followed by one footer row. Each SpecialCatalogItemData row is routed to a view type by which of
 * its fields is non-null. Its holder then binds it, and nested rows are handed to their own child
 * adapters. Image and subject rows build ExposureEvents from the view model's exposureSourceList
 * plus the optional pageParams. Clicks go through GameRouter or SubjectActivity and are logged
 * through the view model. The adapter-level flags bannerScrollable and autoScrollEnabled are
 * shared with the banner holder and read again each time it binds or is touched.
 */
package com.gh.gamecenter.catalog

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import app.extensions.addPageSelectedListener
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.CatalogBannerItemBinding
import com.gh.gamecenter.databinding.CatalogHeaderItemBinding
import com.gh.gamecenter.databinding.CatalogImageItemBinding
import com.gh.gamecenter.databinding.CatalogSubjectCollectionItemBinding
import com.gh.gamecenter.databinding.CatalogSubjectItemBinding
import com.gh.gamecenter.entity.SpecialCatalogEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.subject.SubjectActivity
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.catalog.SpecialCatalogItemData
import exposure.ExposureHolder
import app.analytics.GameTrackUtils
import app.analytics.GameRouter
import core.ThreadUtils.postTask as runTask

/**
 * pageParams is optional. When it is present, its page_business_type, page_business_id and
 * page_business_name entries are copied into every exposure payload this adapter builds.
 */
class SpecialCatalogAdapter(context: Context, private val mCatalogViewModel: SpecialCatalogViewModel, private val pageParams: HashMap<String, String>? = null) : ListAdapter<SpecialCatalogItemData>(context) {


    /**
     * Recomputed on every banner bind as "more than one banner". The touch listener reads it to
     * decide whether a touch should pause and resume auto-scroll.
     */
    var bannerScrollable = false

    /**
     * External switch checked by bindData and by the touch listener. Turning it off only takes
     * effect when the banner row is next bound or touched.
     */
    var autoScrollEnabled = true

    /**
     * View-type ids for the five content rows. The footer uses the literal 101, which lies outside
     * this range, so the two can never collide.
     */
    companion object {
        const val TYPE_HEADER = 900
        const val TYPE_IMAGE = 901
        const val TYPE_SUBJECT = 902
        const val TYPE_COLLECTION = 903
        const val TYPE_BANNER = 904
    }

    inner class CatalogHeaderItemHolder(val binding: CatalogHeaderItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    /**
     * Exposes the event prepared in onBindViewHolder. A null event means the image links to
     * something other than a game, so nothing is reported.
     */
    inner class CatalogImageItemHolder(val binding: CatalogImageItemBinding) : BaseRecyclerViewHolder<Any>(binding.root), ExposureHolder {

        var currentExposureEvent: ExposureEvent? = null

        override fun getExposureEvent(): ExposureEvent? {
            return currentExposureEvent?.getFreshExposureEvent()
        }
    }

    inner class CatalogSubjectItemHolder(val binding: CatalogSubjectItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {
        /**
         * Reuses the nested adapter when one is already attached, so a recycled holder only swaps
         * in the new games and source position. A fresh holder gets a new adapter on a
         * three-column grid.
         */
        fun bindGames(gameList: List<GameEntity>, position: Int) {
            binding.recyclerView.apply {
                adapter.let {
                    if (it is SpecialCatalogSubjectAdapter) {
                        it.updateGames(gameList)
                        it.setSourcePosition(position)
                    } else {
                        SpecialCatalogSubjectAdapter(context, mCatalogViewModel, gameList).apply {
                            setSourcePosition(position)
                            layoutManager = GridLayoutManager(context, 3)
                            adapter = this
                        }
                    }
                }
            }
        }
    }

    inner class CatalogSubjectCollectionItemHolder(val binding: CatalogSubjectCollectionItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {
        /**
         * Same reuse-or-create pattern as bindGames, but the nested list is laid out horizontally.
         */
        fun bindCollection(subjectCollection: List<GameEntity>, position: Int) {
            binding.recyclerView.apply {
                adapter.let {
                    if (it is SpecialCatalogSubjectCollectionAdapter) {
                        it.updateGames(subjectCollection)
                        it.setSourcePosition(position)
                    } else {
                        SpecialCatalogSubjectCollectionAdapter(context, mCatalogViewModel, subjectCollection).apply {
                            setSourcePosition(position)
                            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            adapter = this
                        }
                    }
                }
            }
        }
    }

    inner class CatalogBannerItemHolder(val binding: CatalogBannerItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {
        /**
         * Guards against stacking another page-selected listener each time the banner adapter is
         * rebuilt for this holder.
         */
        private var pageListenerAdded = false

        /**
         * Picks one of three paths. It builds a new BannerAdapter when none exists or when the
         * banner count changed, for example from 3 to 4. It only pushes new item data when the
         * count is unchanged, and it detaches the adapter when the list is empty.
         */
        fun bindData(itemData: SpecialCatalogItemData, pageParams: HashMap<String, String>?) {
            // Throws if the row carries no banner, which getItemViewType rules out by routing only
            // banner rows here.
            val newBannerBlock = itemData.banner!!

            val bannerList = newBannerBlock.data
            if (bannerList.isNotEmpty() && (binding.viewPager.adapter == null || (binding.viewPager.adapter is BannerAdapter && (binding.viewPager.adapter as BannerAdapter).getRealCount() != bannerList.size))) {
                bindBanner(itemData, bannerList, pageParams)
            } else if (bannerList.isNotEmpty() && binding.viewPager.adapter != null) {
                val adapter = binding.viewPager.adapter as BannerAdapter
                adapter.updateItemData(itemData)
            } else if (bannerList.isEmpty()) {
                binding.viewPager.adapter = null
            }

            // An empty banner list hides the whole row rather than leaving a blank pager.
            itemView.isGone = bannerList.isEmpty()

            // Reapplied on every bind, so toggling autoScrollEnabled followed by a rebind starts
            // or stops the pager.
            if (autoScrollEnabled) {
                binding.viewPager.startAutoScroll()
            } else {
                binding.viewPager.stopAutoScroll()
            }
        }

        /**
         * Highlights the dot for position modulo the dot count. With 3 dots and position 31, dot 1
         * is selected. When there are no dots the loop body never runs, so the modulo is never
         * evaluated.
         */
        fun updateIndicator(position: Int) {
            val childCount = binding.indicatorContainer.childCount
            for (index in 0 until childCount) {
                binding.indicatorContainer.getChildAt(index).apply {
                    findViewById<ImageView>(R.id.selectedIv).isGone = index != position % childCount
                    findViewById<ImageView>(R.id.unSelectIv).isVisible = index != position % childCount
                }
            }
        }

        /**
         * The first dot starts selected with no left margin. Every later dot is spaced 4dp from
         * its neighbour.
         */
        fun createIndicatorView(index: Int): View {
            val indicatorItem = View.inflate(mContext, R.layout.banner_indicator_item, null)
            indicatorItem.findViewById<ImageView>(R.id.selectedIv).isVisible = index == 0
            indicatorItem.findViewById<ImageView>(R.id.unSelectIv).isGone = index == 0
            val indicatorLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (index != 0) {
                indicatorLayoutParam.leftMargin = 4F.dpToPx()
            } else {
                indicatorLayoutParam.leftMargin = 0F.dpToPx()
            }
            indicatorItem.layoutParams = indicatorLayoutParam
            return indicatorItem
        }

        /**
         * Sizes the row to half of the screen width minus 112dp. On a 1080px-wide screen at
         * density 3, 112dp is 336px, giving (1080 − 336) / 2 = 372px.
         */
        fun bindBanner(itemData: SpecialCatalogItemData, bannerList: List<SpecialCatalogEntity.Banner>, pageParams: HashMap<String, String>?) {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                this.height = (mContext.resources.displayMetrics.widthPixels - 112F.dpToPx()) / 2
            }
            addIndicators(bannerList)
            setupBannerAdapter(itemData, bannerList, pageParams)
        }

        /**
         * Clears old dots first so a rebuilt banner never keeps dots from a previous list. A
         * single banner gets no dots at all.
         */
        fun addIndicators(bannerList: List<SpecialCatalogEntity.Banner>) {
            val indicatorContainer = binding.indicatorContainer
            indicatorContainer.removeAllViews()
            if (bannerList.size > 1) {
                for (index in bannerList.indices) {
                    val indicatorItem = createIndicatorView(index)
                    indicatorContainer.addView(indicatorItem)
                }
            }
        }

        /**
         * For more than one banner, paging starts at size × 10, for example 30 for three banners.
         * That start is a multiple of the size, so updateIndicator's position % size resolves to
         * dot 0, matching the dot that createIndicatorView pre-selects. Pages advance every 3000
         * ms.
         */
        fun setupBannerAdapter(itemData: SpecialCatalogItemData, bannerList: List<SpecialCatalogEntity.Banner>, pageParams: HashMap<String, String>?) {
            binding.viewPager.apply {
                adapter = BannerAdapter(mContext, mCatalogViewModel, itemData, mCatalogViewModel.exposureSourceList, pageParams)
                if (bannerList.size > 1) {
                    currentItem = bannerList.size * 10
                    setInterval(3000)
                    startAutoScroll()
                    if (!pageListenerAdded) {
                        pageListenerAdded = true
                        addPageSelectedListener { position ->
                            updateIndicator(position)
                        }
                    }
                }
            }
            // Installed on every adapter rebuild. Each call replaces the pager's previous touch
            // listener.
            setupTouchListener()
        }

        @SuppressLint("ClickableViewAccessibility")
        fun setupTouchListener() {
            binding.viewPager.setOnTouchListener { v, event ->
                if (bannerScrollable && autoScrollEnabled) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> binding.viewPager.stopAutoScroll()
                        else -> binding.viewPager.startAutoScroll()
                    }
                }
                // Returning false leaves the event unconsumed, so the pager still handles the
                // swipe itself.
                return@setOnTouchListener false
            }
        }
    }

    /**
     * Banner rows match when their image strings, joined in order, are equal. The other kinds
     * match by the id of the same populated field. Mixed kinds fall back to the base adapter's
     * areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: SpecialCatalogItemData?, newItem: SpecialCatalogItemData?): Boolean {
        if (oldItem?.banner != null && newItem?.banner != null) {
            var oldUrlString = ""
            var newUrlString = ""
            oldItem.banner!!.data.forEach {
                oldUrlString += it.image
            }
            newItem.banner!!.data.forEach {
                newUrlString += it.image
            }
            return oldUrlString == newUrlString
        } else if (oldItem?.header != null && newItem?.header != null) {
            return oldItem.header!!.id == newItem.header!!.id
        } else if (oldItem?.image != null && newItem?.image != null) {
            return oldItem.image!!.id == newItem.image!!.id
        } else if (oldItem?.subject != null && newItem?.subject != null) {
            return oldItem.subject!!.id == newItem.subject!!.id
        } else if (oldItem?.subjectCollection != null && newItem?.subjectCollection != null) {
            return oldItem.subjectCollection!!.id == newItem.subjectCollection!!.id
        }
        return super.areContentsTheSame(oldItem, newItem)
    }

    /**
     * Uses the same rules as areItemsTheSame, so two rows with the same identity are always
     * reported as having unchanged content.
     */
    override fun areContentsTheSame(oldItem: SpecialCatalogItemData?, newItem: SpecialCatalogItemData?): Boolean {
        if (oldItem?.banner != null && newItem?.banner != null) {
            var oldUrlString = ""
            var newUrlString = ""
            oldItem.banner!!.data.forEach {
                oldUrlString += it.image
            }
            newItem.banner!!.data.forEach {
                newUrlString += it.image
            }
            return oldUrlString == newUrlString
        } else if (oldItem?.header != null && newItem?.header != null) {
            return oldItem.header!!.id == newItem.header!!.id
        } else if (oldItem?.image != null && newItem?.image != null) {
            return oldItem.image!!.id == newItem.image!!.id
        } else if (oldItem?.subject != null && newItem?.subject != null) {
            return oldItem.subject!!.id == newItem.subject!!.id
        } else if (oldItem?.subjectCollection != null && newItem?.subjectCollection != null) {
            return oldItem.subjectCollection!!.id == newItem.subjectCollection!!.id
        }
        return super.areContentsTheSame(oldItem, newItem)
    }

    /**
     * Adds one slot for the footer, so 4 rows give 5 positions. An empty or null list shows
     * nothing, not even the footer.
     */
    override fun getItemCount(): Int {
        return if (!dataList.isNullOrEmpty()) dataList.count() + 1 else 0
    }

    /**
     * The last position is always the footer. For other rows the first non-null field wins, in the
     * order banner, header, image, subject. A row with none of these is treated as a collection.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            // footer
            101
        } else {
            when {
                dataList[position].banner != null -> TYPE_BANNER
                dataList[position].header != null -> TYPE_HEADER
                dataList[position].image != null -> TYPE_IMAGE
                dataList[position].subject != null -> TYPE_SUBJECT
                else -> TYPE_COLLECTION
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CatalogBannerItemHolder -> {
                val itemData = dataList[position]
                val bannerBlock = itemData.banner!!
                // Must be set before bindData, because bindData can install the touch listener
                // that reads it.
                bannerScrollable = bannerBlock.data.size > 1
                holder.bindData(itemData, pageParams)
            }
            is CatalogHeaderItemHolder -> {
                val itemData = dataList[position]
                val specialLink = itemData.header!!.link
                holder.binding.apply {
                    headerTv.text = specialLink.text
                    // Colors are reapplied on each bind, so a recycled header picks up the current
                    // theme resources.
                    headerTv.setTextColor(getColorByIdWithContext(R.color.theme_font, mContext))
                    moreTv.setTextColor(getColorByIdWithContext(R.color.text_desc, mContext))
                    moreTv.setOnClickListener {
                        onSpecialLinkClick(itemData.header!!, specialLink, position, it)
                    }
                }
            }
            is CatalogImageItemHolder -> {
                val itemData = dataList[position]
                val catalogImageGame = itemData.image!!
                holder.binding.apply {
                    // Uses the same width-based height as the banner row, so images and banners
                    // line up.
                    contentIv.layoutParams = contentIv.layoutParams.apply {
                        height = (mContext.resources.displayMetrics.widthPixels - 112F.dpToPx()) / 2
                    }
                    ImageUtils.display(contentIv, catalogImageGame.image.url)
                    imageTextTv.text = catalogImageGame.image.title
                    // 创建 ExposureEvent
                    var exposureEvent: ExposureEvent? = null
                    // Only game links get an exposure event, built from the link's id and text
                    // plus the view model's sources. Any other link type leaves the event null,
                    // and the click passes null along.
                    if (catalogImageGame.link.type == "game") {
                        val gameInfoEntity = GameEntity(catalogImageGame.link.link, catalogImageGame.link.text)
                        // outerSequence carries the row's page-level position into the exposure
                        // data.
                        gameInfoEntity.outerSequence = dataList[position].position
                        exposureEvent = ExposureEvent.createEventWithSourceConcat(gameInfoEntity, mCatalogViewModel.exposureSourceList, listOf(ExposureSource("精选页图片", "")))
                        pageParams?.let {
                            exposureEvent.payload.sourcePage = pageParams["page_business_type"]
                            exposureEvent.payload.sourcePageId = pageParams["page_business_id"]
                            exposureEvent.payload.sourcePageName = pageParams["page_business_name"]
                        }
                    }
                    // Stored on the holder, overwriting any event from the row this recycled
                    // holder showed before.
                    holder.currentExposureEvent = exposureEvent

                    root.setOnClickListener {
                        onImageClick(catalogImageGame, exposureEvent, position, it)

                    }
                }
            }
            is CatalogSubjectItemHolder -> {
                val itemData = dataList[position]
                val catalogSubjectGames = itemData.subject!!
                // Each game is stamped with its index, subject name, outer row position and
                // exposure event, and these are written onto the shared game objects. The true
                // argument is passed to runTask unchanged.
                runTask(true) {
                    catalogSubjectGames.link.data.forEachIndexed { index, game ->
                        game.sequence = index
                        game.subjectName = catalogSubjectGames.link.text
                        game.outerSequence = dataList[position].position
                        val exposureEvent = ExposureEvent.createEventWithSourceConcat(game, mCatalogViewModel.exposureSourceList, listOf(ExposureSource("精选页专题", catalogSubjectGames.link.text ?: "")))
                        pageParams?.let {
                            exposureEvent.payload.sourcePage = pageParams["page_business_type"]
                            exposureEvent.payload.sourcePageId = pageParams["page_business_id"]
                            exposureEvent.payload.sourcePageName = pageParams["page_business_name"]
                        }
                        game.exposureEvent = exposureEvent
                        // A game with a third-party ad id reports its exposure once. The flag is
                        // kept on the game, so later rebinds of the same object skip the report.
                        if (game.dspAdId.isNotEmpty() && !game.isThirdPartyAdShowReported) {
                            GameTrackUtils.trackExposure(exposureEvent)
                            game.isThirdPartyAdShowReported = true
                        }
                    }
                }
                // Passes the row's page-level position, not the adapter position, as the nested
                // adapter's source position.
                holder.bindGames(catalogSubjectGames.link.data, dataList[position].position)
            }
            is CatalogSubjectCollectionItemHolder -> {
                val itemData = dataList[position]
                val catalogCollectionGames = itemData.subjectCollection!!
                // Only the subject name is stamped here. Collection games get no exposure event in
                // this adapter.
                catalogCollectionGames.link.data.forEach {
                    it.subjectName = catalogCollectionGames.link.text
                }
                holder.bindCollection(catalogCollectionGames.link.data, dataList[position].position)
            }
            is FooterViewHolder -> {
                // The footer reflects the base adapter's loading, failed and finished flags.
                holder.showState(isLoading, isLoadFailed, isLoadOver)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BANNER -> {
                val view = getLayoutInflater(parent)
                val binding = CatalogBannerItemBinding.inflate(view, parent, false)
                CatalogBannerItemHolder(binding)
            }

            TYPE_HEADER -> {
                val view = getLayoutInflater(parent)
                val binding = CatalogHeaderItemBinding.inflate(view, parent, false)
                CatalogHeaderItemHolder(binding)
            }

            TYPE_IMAGE -> {
                val view = getLayoutInflater(parent)
                val binding = CatalogImageItemBinding.inflate(view, parent, false)
                CatalogImageItemHolder(binding)
            }

            TYPE_SUBJECT -> {
                val view = getLayoutInflater(parent)
                val binding = CatalogSubjectItemBinding.inflate(view, parent, false)
                CatalogSubjectItemHolder(binding)
            }

            TYPE_COLLECTION -> {
                val view = getLayoutInflater(parent)
                val binding = CatalogSubjectCollectionItemBinding.inflate(view, parent, false)
                CatalogSubjectCollectionItemHolder(binding)
            }

            // footer
            101 -> {
                FooterViewHolder(mLayoutInflater.inflate(R.layout.recycler_item_footer, parent, false))
            }

            else -> {
                // Any view type not produced by getItemViewType ends here with an exception.
                throw NullPointerException()
            }
        }
    }

    /**
     * Opens the image's link with the prepared exposure event, which may be null. It then logs the
     * click with the row's page-level position.
     */
    private fun onImageClick(imageEntity: SpecialCatalogEntity, exposureEvent: ExposureEvent?, position: Int, view: View) {
        GameRouter.openLink(mContext, imageEntity.link, "新分类-精选分类", "图片", exposureEvent)
        mCatalogViewModel.logContentClick("图片", imageEntity.image.title, dataList[position].position)
    }

    private fun onSpecialLinkClick(catalogSpecialEntity: SpecialCatalogEntity, specialLink: SpecialCatalogEntity.SpecialLink, position: Int, view: View) {
        // Rows whose type equals "专题合集" open the column-collection page with -1 as the third
        // argument, and a null link is passed as an empty string. Every other type opens a normal
        // subject page.
        val isAll = catalogSpecialEntity.type == "专题合集"
        if (isAll) {
            GameRouter.openColumnCollection(mContext, specialLink.link ?: "", -1, "(游戏-专题:${specialLink.text}-全部)")
        } else {
            SubjectActivity.startSubject(mContext, specialLink.link, specialLink.text, false, null, "(游戏-专题:${specialLink.text}-全部)", SubjectData.SubjectType.NORMAL)
        }
        // Logs the entity's own type as the click category, so collection and normal subject
        // clicks are told apart.
        mCatalogViewModel.logContentClick(catalogSpecialEntity.type, specialLink.text ?: "", dataList[position].position)

    }
}
