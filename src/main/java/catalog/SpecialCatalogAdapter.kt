/*
 * Feeds a RecyclerView with a mixed catalog list and adds one progress footer after the last item.
 * In each ItemData, the first non-null field among banner, topic, picture and topicDetail picks
 * the kind of row; anything else is treated as a subject collection. getItemViewType maps each
 * position to a view type, onCreateViewHolder turns that type into a holder, and onBindViewHolder
 * fills it. Along the way it builds exposure events from the view model's exposure sources plus
 * the optional page parameters, and sends click logs through the view model. Subject and
 * collection holders keep their nested adapters across rebinds, while the banner holder drives an
 * auto-scrolling pager whose touch listener reads the adapter-level multiBanner and
 * autoScrollEnabled flags.
 */
package catalog

import app.analytics.GameRouter
import app.analytics.GameTrackUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.CatalogBannerItemBinding
import com.gh.gamecenter.databinding.CatalogHeaderItemBinding
import com.gh.gamecenter.databinding.CatalogImageItemBinding
import com.gh.gamecenter.databinding.CatalogSubjectCollectionItemBinding
import com.gh.gamecenter.databinding.CatalogSubjectItemBinding
import com.gh.gamecenter.entity.SpecialCatalogEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.subject.SubjectActivity
import app.crash.ItemViewHolder
import app.exposure2.ExposureEventProvider
import app.paging.BaseListAdapter
import ui.progress.ProgressStateView
import core.ThreadUtils
import app.extensions.addPageChangeListener
import tracking.bindingInflate
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext

/**
 * The optional pageParams map supplies page_business_type, page_business_id and
 * page_business_name, which are copied into the exposure payloads built for game pictures and
 * subject games; when it is null those payload fields are left as they were.
 */
class SpecialCatalogAdapter(
    context: Context,
    private val mCatalogViewModel: CatalogViewModel,
    private val pageParams: HashMap<String, String>? = null
) : BaseListAdapter<ItemData>(context) {

    /**
     * View type ids are derived from VIEW_TYPE_IMAGE: header 900, image 901, subject 902, subject
     * collection 903, banner 904. The footer uses the literal 101, which must stay distinct from
     * these and match in both getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_IMAGE = 901
        const val VIEW_TYPE_HEADER = VIEW_TYPE_IMAGE - 1
        const val VIEW_TYPE_SUBJECT = VIEW_TYPE_IMAGE + 1
        const val VIEW_TYPE_SUBJECT_COLLECTION = VIEW_TYPE_IMAGE + 2
        const val VIEW_TYPE_BANNER = VIEW_TYPE_IMAGE + 3
    }

    /**
     * 是否有多张轮播图
     */
    var multiBanner = false

    /**
     * 控制广告自动滚动，默认开启
     */
    var autoScrollEnabled = true

    /**
     * Matches items of the same kind by identity: banners by all their entry ids concatenated, the
     * other kinds by the id of the populated field. When the two items share no populated field
     * checked here, the decision falls to the base class content comparison.
     */
    override fun areItemsTheSame(oldItem: ItemData?, newItem: ItemData?): Boolean {
        return when {
            oldItem?.banner != null && newItem?.banner != null -> {
                // For a banner whose entries have ids a1 and b2 the key is "a1b2"; reordering the
                // entries changes the key, so the item no longer counts as the same.
                val oldCombinedIds = oldItem.banner!!.data.joinToString("") { it.id }
                val newCombinedIds = newItem.banner!!.data.joinToString("") { it.id }
                oldCombinedIds == newCombinedIds
            }
            oldItem?.topic != null && newItem?.topic != null -> oldItem.topic!!.id == newItem.topic!!.id
            oldItem?.picture != null && newItem?.picture != null -> oldItem.picture!!.id == newItem.picture!!.id
            oldItem?.topicDetail != null && newItem?.topicDetail != null -> oldItem.topicDetail!!.id == newItem.topicDetail!!.id
            oldItem?.topicCollection != null && newItem?.topicCollection != null -> oldItem.topicCollection!!.id == newItem.topicCollection!!.id
            else -> super.areContentsTheSame(oldItem, newItem)
        }
    }

    /**
     * Uses the same id keys as areItemsTheSame, so an item whose keys stay equal is reported as
     * unchanged even if titles, images or other fields differ.
     */
    override fun areContentsTheSame(oldItem: ItemData?, newItem: ItemData?): Boolean {
        return when {
            oldItem?.banner != null && newItem?.banner != null -> {
                val oldCombinedIds = oldItem.banner!!.data.joinToString("") { it.id }
                val newCombinedIds = newItem.banner!!.data.joinToString("") { it.id }
                oldCombinedIds == newCombinedIds
            }
            oldItem?.topic != null && newItem?.topic != null -> oldItem.topic!!.id == newItem.topic!!.id
            oldItem?.picture != null && newItem?.picture != null -> oldItem.picture!!.id == newItem.picture!!.id
            oldItem?.topicDetail != null && newItem?.topicDetail != null -> oldItem.topicDetail!!.id == newItem.topicDetail!!.id
            oldItem?.topicCollection != null && newItem?.topicCollection != null -> oldItem.topicCollection!!.id == newItem.topicCollection!!.id
            else -> super.areContentsTheSame(oldItem, newItem)
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer: for 5 items the count is 6 and position 5 is the footer. A
        // null or empty list shows nothing, not even the footer.
        return if (!items.isNullOrEmpty()) items.size + 1 else 0
    }

    /**
     * The footer check must come first because position itemCount - 1 has no entry in items. Any
     * other position whose fields checked here are all null falls to the subject collection type,
     * and onBindViewHolder then reads topicCollection with !!.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // footer
            position == itemCount - 1 -> 101
            items[position].banner != null -> VIEW_TYPE_BANNER
            items[position].topic != null -> VIEW_TYPE_HEADER
            items[position].picture != null -> VIEW_TYPE_IMAGE
            items[position].topicDetail != null -> VIEW_TYPE_SUBJECT
            else -> VIEW_TYPE_SUBJECT_COLLECTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                val bannerList = items[position].banner!!
                // multiBanner is adapter-wide, so it reflects the banner bound most recently; the
                // banner touch listener reads it to decide whether touches pause auto-scroll.
                multiBanner = bannerList.data.size > 1
                holder.bind(items[position], pageParams)
            }

            is ImageViewHolder -> {
                val picture = items[position].picture!!
                with(holder.binding) {
                    val layoutParams: ViewGroup.LayoutParams = imageIv.layoutParams
                    // Height is half of the screen width minus 112 dp; on a 1080 px wide screen
                    // where 112 dp is 336 px, that gives (1080 - 336) / 2 = 372 px.
                    val itemWidth =
                        (mContext.resources.displayMetrics.widthPixels - dpToPxFloat(112f)) / 2
                    // 高度适配
                    layoutParams.height = itemWidth
                    imageIv.layoutParams = layoutParams
                    ImageUtils.display(this.imageIv, picture.image.url)
                    titleTv.text = picture.image.text

                    // Only links of type game get an exposure event; for other link types the
                    // holder stores null and the click is routed without an event.
                    var mExposureEvent: ExposureEvent? = null
                    if (picture.link.type == "game") {
                        val gameEntity = GameEntity(picture.link.link, picture.link.text)
                        gameEntity.outerSequence = items[position].position
                        mExposureEvent = ExposureEvent.createWithSourceConcat(
                            gameEntity,
                            mCatalogViewModel.allExposureSources,
                            listOf(ExposureSource("精选页图片", ""))
                        )
                        pageParams?.let { params ->
                            mExposureEvent.payload.sourcePage = params["page_business_type"]
                            mExposureEvent.payload.sourcePageId = params["page_business_id"]
                            mExposureEvent.payload.sourcePageName = params["page_business_name"]
                        }
                    }
                    // Stored on the holder so provideExposureEvent can hand out a fresh copy; it
                    // is overwritten on every bind, null included, so a recycled holder does not
                    // keep the previous picture's event.
                    holder.storedExposureEvent = mExposureEvent

                    // A click opens the link first, then logs the click with the picture text and
                    // the item's own position field, read from items at the position captured
                    // during this bind.
                    root.setOnClickListener {
                        GameRouter.openLink(
                            mContext,
                            picture.link,
                            "新分类-精选分类",
                            "图片",
                            mExposureEvent
                        )
                        mCatalogViewModel.logContentExposure(
                            "图片",
                            picture.image.text,
                            items[position].position
                        )
                    }
                }
            }

            is HeaderViewHolder -> {
                val topicEntity = items[position].topic!!
                val topic = topicEntity.link
                with(holder.binding) {
                    titleTv.text = topic.text
                    titleTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
                    moreTv.setTextColor(getColorWithContext(R.color.text_theme, mContext))
                    moreTv.setOnClickListener {
                        // The topic type decides the target: the collection type literal opens a
                        // column collection with the link, or an empty string when the link is
                        // null, and -1; every other type launches the subject page with the link
                        // and title. Both paths then log the click under the topic type.
                        if (topicEntity.type == "专题合集") {
                            GameRouter.openColumnCollection(
                                mContext,
                                topic.link ?: "",
                                -1,
                                "(游戏-专题:${topic.text}-全部)"
                            )
                        } else {
                            SubjectActivity.launchSubject(
                                mContext,
                                topic.link,
                                topic.text,
                                false,
                                null,
                                "(游戏-专题:${topic.text}-全部)"
                            )
                        }
                        mCatalogViewModel.logContentExposure(
                            topicEntity.type,
                            topic.text ?: "",
                            items[position].position
                        )
                    }
                }
            }

            is SubjectViewHolder -> {
                val subject = items[position].topicDetail!!
                // The posted loop numbers each game by its index within the subject, tags it with
                // the subject name and the item's position, and attaches an exposure event. Games
                // with a non-empty id are tracked once, and isExposureReported keeps later rebinds
                // of the same entity from reporting again. bindGames below is called in this bind
                // right after the loop is posted.
                ThreadUtils.postTask(true) {
                    subject.link.data.forEachIndexed { index, gameEntity ->
                        gameEntity.sequence = index
                        gameEntity.subjectName = subject.link.text
                        gameEntity.outerSequence = items[position].position
                        val exposureEvent = ExposureEvent.createWithSourceConcat(
                            gameEntity,
                            mCatalogViewModel.allExposureSources,
                            sources = listOf(ExposureSource("精选页专题",
                                subject.link.text ?: "")),
                        )
                        pageParams?.let { params ->
                            exposureEvent.payload.sourcePage = params["page_business_type"]
                            exposureEvent.payload.sourcePageId = params["page_business_id"]
                            exposureEvent.payload.sourcePageName = params["page_business_name"]
                        }
                        gameEntity.exposureEvent = exposureEvent
                        if (gameEntity.id.isNotEmpty() && !gameEntity.isExposureReported) {
                            GameTrackUtils.trackExposure(exposureEvent)
                            gameEntity.isExposureReported = true
                        }
                    }
                }

                holder.bindGames(subject.link.data, items[position].position)
            }

            is SubjectCollectionViewHolder -> {
                val topicCollection = items[position].topicCollection!!
                // Only the subject name is set here; collection entries get no sequence numbers or
                // exposure events in this adapter.
                topicCollection.link.data.forEach { gameEntity ->
                    gameEntity.subjectName = topicCollection.link.text
                }
                holder.bindSubjectCollection(
                    topicCollection.link.data,
                    items[position].position
                )
            }

            is ProgressStateView -> {
                // The footer status is read from fields held by the base adapter each time the
                // footer position is bound.
                holder.showStatus(gameAcctDetail, clientType, hasMore)
            }
        }
    }

    /**
     * Each binding's type is inferred from the holder constructor's parameter. The footer inflates
     * refresh_footerview directly, and any unknown view type throws NullPointerException, so a new
     * row type needs a branch here and in getItemViewType.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> ImageViewHolder(bindingInflate(parent))

            VIEW_TYPE_SUBJECT -> SubjectViewHolder(bindingInflate(parent))

            VIEW_TYPE_SUBJECT_COLLECTION -> SubjectCollectionViewHolder(bindingInflate(parent))

            VIEW_TYPE_BANNER -> BannerViewHolder(bindingInflate(parent))

            VIEW_TYPE_HEADER -> HeaderViewHolder(bindingInflate(parent))

            // footer
            101 -> {
                val view =
                    mLayoutInflater.inflate(
                        R.layout.refresh_footerview,
                        parent,
                        false
                    )
                ProgressStateView(view)
            }

            else -> throw NullPointerException()
        }
    }

    /***********************topic******************************/
    inner class HeaderViewHolder(val binding: CatalogHeaderItemBinding) :
        ItemViewHolder<Any>(binding.root)


    /***********************图片控件******************************/
    inner class ImageViewHolder(val binding: CatalogImageItemBinding) :
        ItemViewHolder<Any>(binding.root), ExposureEventProvider {

        var storedExposureEvent: ExposureEvent? = null

        /**
         * Returns a fresh copy of the stored event rather than the stored instance, or null when
         * the picture does not link to a game.
         */
        override fun provideExposureEvent(): ExposureEvent? {
            return storedExposureEvent?.getFreshExposureEvent()
        }
    }


    /***********************专题控件******************************/
    /**
     * 专题单元
     */
    inner class SubjectViewHolder(val binding: CatalogSubjectItemBinding) :
        ItemViewHolder<Any>(binding.root) {

        /**
         * On rebind the existing adapter is kept and only its game list and selected position are
         * replaced. A new adapter with a three-column GridLayoutManager is created only when this
         * holder's RecyclerView does not yet hold a subject adapter.
         */
        fun bindGames(gameList: List<GameEntity>, selectPosition: Int) {
            with(binding.recyclerView) {
                when (adapter) {
                    // 避免重新创建adapter
                    is SpecialCatalogSubjectAdapter -> {
                        (adapter as SpecialCatalogSubjectAdapter).updateGames(gameList)
                        (adapter as SpecialCatalogSubjectAdapter).setSelectedPosition(
                            selectPosition
                        )
                    }

                    else -> {
                        val specialCatalogSubjectAdapter = SpecialCatalogSubjectAdapter(
                            context,
                            mCatalogViewModel,
                            gameList
                        )
                        specialCatalogSubjectAdapter.setSelectedPosition(selectPosition)
                        layoutManager = GridLayoutManager(context, 3)
                        adapter = specialCatalogSubjectAdapter
                    }
                }
            }

        }
    }

    /***********************专题合集控件******************************/
    /**
     * 专题合集单元
     */
    inner class SubjectCollectionViewHolder(val binding: CatalogSubjectCollectionItemBinding) :
        ItemViewHolder<Any>(binding.root) {

        /**
         * Same reuse pattern as bindGames, but a newly created adapter is laid out as a single
         * horizontal row.
         */
        fun bindSubjectCollection(subjectCollection: List<GameEntity>, selectPosition: Int) {
            with(binding.recyclerView) {
                when (adapter) {
                    is SpecialCatalogSubjectCollectionAdapter -> {
                        (adapter as SpecialCatalogSubjectCollectionAdapter).updateGames(
                            subjectCollection
                        )
                        (adapter as SpecialCatalogSubjectCollectionAdapter).setSelectedPosition(
                            selectPosition
                        )
                    }

                    else -> {
                        val specialCatalogSubjectCollectionAdapter =
                            SpecialCatalogSubjectCollectionAdapter(
                                context,
                                mCatalogViewModel,
                                subjectCollection
                            )
                        specialCatalogSubjectCollectionAdapter.setSelectedPosition(selectPosition)
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = specialCatalogSubjectCollectionAdapter
                    }
                }
            }

        }
    }

    /***********************轮播广告控件******************************/
    /**
     * Banner ItemViewHolder
     */
    inner class BannerViewHolder(val binding: CatalogBannerItemBinding) :
        ItemViewHolder<Any>(binding.root) {
        /**
         * The holder's pager survives rebinds and setupPager can run more than once, so this flag
         * keeps the indicator listener from being added more than once per holder.
         */
        private var pageListenerAdded = false

        /**
         * 创建轮播图下方指示器View
         */
        private fun createIndicatorView(position: Int): View {
            // Each dot holds a selected and an unselected image. Dot 0 starts selected so the row
            // matches the pager's logical first page, and every later dot gets a 4 dp left margin.
            val view = View.inflate(mContext, R.layout.banner_indicator_item, null)
            view.findViewById<ImageView>(R.id.selectedIv).visibility =
                if (position == 0) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.unSelectIv).visibility =
                if (position == 0) View.GONE else View.VISIBLE
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                if (position != 0) {
                    leftMargin = dpToPxFloat(4f)
                } else {
                    dpToPxFloat(0f)
                }
            }
            return view
        }

        /**
         * 更新轮播图下方指示器
         */
        private fun updateIndicators(position: Int) {
            // The pager reports a virtual index that keeps growing, so it is reduced modulo the
            // dot count: with 3 dots, index 30 selects dot 0 and index 31 selects dot 1. With a
            // single banner no dots exist, count is 0 and the loop body never runs, so the modulo
            // is never evaluated.
            val count = binding.indicatorContainer.childCount
            for (i in 0 until count) {
                binding.indicatorContainer.getChildAt(i).findViewById<ImageView>(R.id.selectedIv).apply {
                    visibility = if (i == position % count) View.VISIBLE else View.GONE
                }
                binding.indicatorContainer.getChildAt(i).findViewById<ImageView>(R.id.unSelectIv).apply {
                    visibility = if (i == position % count) View.GONE else View.VISIBLE
                }
            }
        }

        fun bind(itemData: ItemData, pageParams: HashMap<String, String>?) {
            val banner = itemData.banner!!
            val banners = banner.data
            val adapter = binding.viewPager.adapter
            // Picks one of three paths. It rebuilds fully when there is no adapter yet or the
            // banner count changed, since the dots and the starting index depend on that count. It
            // updates in place when the count matches, and clears the adapter when the list is
            // empty.
            when {
                banners.isNotEmpty() && (adapter == null ||
                        (adapter is BannerAdapter && adapter.bannerCount != banners.size)) -> {
                    setupBanners(itemData, banners, pageParams)
                }
                banners.isNotEmpty() && adapter != null -> {
                    (adapter as BannerAdapter).updateBanners(itemData)
                }
                banners.isEmpty() -> {
                    binding.viewPager.adapter = null
                }
            }
            // An empty banner list hides the whole row.
            itemView.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
            // Apart from the touch listener, autoScrollEnabled is applied only here, once per bind
            // of this holder.
            if (autoScrollEnabled) {
                binding.viewPager.startAutoScroll()
            } else {
                binding.viewPager.stopAutoScroll()
            }
        }

        /**
         * 初始化banners
         */
        private fun setupBanners(
            item: ItemData,
            banners: List<SpecialCatalogEntity.Banner>,
            pageParams: HashMap<String, String>?
        ) {
            // The banner row uses the same height formula as the picture cells, half of the screen
            // width minus 112 dp, and sets it before the indicators and the pager are built.
            val layoutParams: ViewGroup.LayoutParams = binding.root.layoutParams
            val itemWidth =
                (mContext.resources.displayMetrics.widthPixels - dpToPxFloat(112f)) / 2
            // 高度适配
            layoutParams.height = itemWidth
            binding.root.layoutParams = layoutParams
            setupIndicators(banners)
            setupPager(item, banners, pageParams)
        }

        /**
         * 初始化指示器
         */
        private fun setupIndicators(banners: List<SpecialCatalogEntity.Banner>) {
            val indicatorContainer = binding.indicatorContainer
            indicatorContainer.removeAllViews()
            // A single banner gets no dots at all; the container is still cleared first so dots
            // from an earlier, longer list do not remain.
            if (banners.size > 1) {
                for (i in banners.indices) {
                    indicatorContainer.addView(createIndicatorView(i))
                }
            }
        }

        /**
         * 初始化ViewPager
         */
        private fun setupPager(
            item: ItemData,
            banners: List<SpecialCatalogEntity.Banner>,
            pageParams: HashMap<String, String>?
        ) {
            val autoScrollViewPager = binding.viewPager
            autoScrollViewPager.adapter =
                BannerAdapter(
                    mContext,
                    mCatalogViewModel,
                    item,
                    mCatalogViewModel.allExposureSources,
                    pageParams
                )
            if (banners.size > 1) {
                val realBannerSize = banners.size
                // Starting at ten times the banner count leaves room to swipe backwards and still
                // lands on logical page 0: for 3 banners the pager opens at 30, and 30 % 3 = 0
                // matches the preselected first dot.
                autoScrollViewPager.currentItem = realBannerSize * 10 // 设置到逻辑上的第0个位置
                // Pages advance every 3000 ms. A single banner gets neither an interval nor a
                // start call here, though bind may still call startAutoScroll afterwards.
                autoScrollViewPager.setInterval(3000L)
                autoScrollViewPager.startAutoScroll()
                if (!pageListenerAdded) {
                    pageListenerAdded = true
                    autoScrollViewPager.addPageChangeListener { index ->
                        updateIndicators(index)
                    }
                }
            }
            // Runs on every setup; setting a touch listener again replaces the previous one on the
            // same pager.
            setupTouchListener()
        }

        /**
         * 设置banner触摸事件监听
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun setupTouchListener() {
            val autoScrollViewPager = binding.viewPager
            // While a finger is down or moving the carousel pauses, and any other action, such as
            // release or cancel, restarts it. This applies only when the last bound banner had
            // several entries and auto-scroll is enabled.
            autoScrollViewPager.setOnTouchListener { v, event ->
                if (multiBanner && autoScrollEnabled) {
                    if (event.action == MotionEvent.ACTION_DOWN
                        || event.action == MotionEvent.ACTION_MOVE
                    ) {
                        // 手指按下或移动时，停止滚动
                        autoScrollViewPager.stopAutoScroll()
                    } else {
                        // 其他情况，开启滚动
                        autoScrollViewPager.startAutoScroll()
                    }
                }
                // Returning false leaves the event unconsumed, so the pager still handles the
                // swipe itself.
                false
            }
        }
    }

}
