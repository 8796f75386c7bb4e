package game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.SlideBannerAdapter
import app.analytics.DownloadItemUtils
import app.analytics.GameRouter
import app.exposure.page.BlankDividerViewHolder
import app.gamecollection2.HomeGameCollectionRefreshViewHolder
import app.home.slide.HomeSlideVideoListHolder
import app.install.GameItemViewHolder
import app.exposure.ExposureLookup
import app.feed.SubjectFeedData
import app.paging.LoadState
import com.gh.download.DownloadEntity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.GameGallerySlideItemBinding
import com.gh.gamecenter.databinding.GameHeadItemBinding
import com.gh.gamecenter.databinding.GameHorizontalListBinding
import com.gh.gamecenter.databinding.GameImageItemBinding
import com.gh.gamecenter.databinding.GameImageSlideItemBinding
import com.gh.gamecenter.databinding.GameSoltaVanItemAlBinding
import com.gh.gamecenter.databinding.HomeGameCollectionItemBinding
import com.gh.gamecenter.databinding.HomeGameCollectionRefreshItemBinding
import com.gh.gamecenter.databinding.HomeGameCollectionSlideItemBinding
import com.gh.gamecenter.databinding.GameVerticalSlideItemBinding
import com.gh.gamecenter.databinding.GameViewpagerItemBinding
import com.gh.gamecenter.databinding.HomeHorizontalSlideVideoListBinding
import com.gh.gamecenter.databinding.ItemBlankDividerBinding
import com.gh.gamecenter.databinding.ItemHomeGameTestV2Binding
import com.gh.gamecenter.databinding.RankCollectionListBinding
import com.gh.gamecenter.databinding.SolvaTia12ItemBinding
import com.gh.gamecenter.databinding.SolvaTiaListBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.game.gallery.GameGalleryViewHolder
import com.gh.gamecenter.game.rank.RankCollectionViewHolder
import com.gh.gamecenter.game.vertical.VerticalSlideViewHolder
import com.gh.gamecenter.home.gamecollection.slide.GameCollectionSlideViewHolder
import game.gallery.GameGallerySlideViewHolder
import game.horizontal.GameHorizontalListViewHolder
import game.horizontal.GameHorizontalSlideListViewHolder
import game.imageslide.ImageSlideViewHolder
import home.gamecollection.GameCollectionCarouselViewHolder
import home.testv2.HomeGameTestViewModel
import home.testv2.HomeItemGameTestV2ViewHolder
import offset.Offsetable
import scroll.ScrollCalculatorHelper
import soltavan.GameSoltaVanViewHolder
import solvatia.SolvaTia12ViewHolder
import solvatia.SolvaTiaViewHolder
import viewholder.GameHeadHolder
import viewholder.GameImageHolder
import viewholder.GameViewPagerHolder

/**
 * The rows of a block page (SubjectFeedData, one slot filled per row) and a footer that shows the
 * paging state. Each row is drawn by the standing view holder of its kind; the horizontal scroll
 * offsets of the rows are kept in the view model's position store.
 */
class GameFragmentAdapter(
    private val context: Context,
    private val viewModel: BaseGameViewModel,
    private val fragment: GameFragment,
    private val homeGameTestV2ViewModel: HomeGameTestViewModel,
    val exposureList: List<ExposureSource>,
    private val layoutManager: LinearLayoutManager,
    private val scrollCalculatorHelper: ScrollCalculatorHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ExposureLookup, Offsetable {

    private val items = ArrayList<SubjectFeedData>()
    private var loadState: LoadState? = null
    private var active = true

    fun submitGames(list: MutableList<SubjectFeedData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun itemAt(position: Int): SubjectFeedData? = items.getOrNull(position)

    /** The footer shows the paging state of the list; it is hidden until a page has loaded. */
    fun setLoadState(state: LoadState) {
        loadState = state
        if (items.isNotEmpty()) notifyItemChanged(items.size)
    }

    /** Whether the page is on screen; rows are bound again (refreshAll) when it changes. */
    fun setActive(active: Boolean) {
        this.active = active
    }

    private fun GameViewPagerHolder.autoScroll(links: Int) {
        // The slides turn by themselves only while the page is on screen and has more than one.
        if (active && links > 1) binding.viewPager.startAutoScroll() else binding.viewPager.stopAutoScroll()
    }

    fun refreshAll() {
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * The rows holding a game of this package, from the view model's index (key: the game's
     * package names followed by the row position).
     */
    fun findItemsByPackage(packageName: String): List<GameAndPosition> {
        val found = ArrayList<GameAndPosition>()
        for ((key, position) in viewModel.indexByKey) {
            if (key.contains(packageName)) {
                found.add(GameAndPosition(null, position, position))
            }
        }
        return found
    }

    fun updateItemPackage(position: Int, packageName: String) {
        if (position in 0 until items.size) notifyItemChanged(position)
    }

    /** Puts the download into the games of the rows that hold its package and binds them again. */
    fun updateDownload(downloadEntity: DownloadEntity) {
        for (item in findItemsByPackage(downloadEntity.packageName)) {
            if (item.position !in 0 until items.size) continue
            gamesOfPackage(items[item.position], downloadEntity.packageName)
                .forEach { it.entryMap?.put(downloadEntity.platform, downloadEntity) }
            notifyItemChanged(item.position)
        }
    }

    /** A deleted download leaves the games of the rows that hold its package. */
    fun removeDownloadStatus(status: EBDownloadStatus) {
        for (item in findItemsByPackage(status.packageName)) {
            if (item.position !in 0 until items.size) continue
            gamesOfPackage(items[item.position], status.packageName).forEach { it.entryMap?.remove(status.platform) }
            notifyItemChanged(item.position)
        }
    }

    private fun gamesOfPackage(item: SubjectFeedData, packageName: String) = (listOfNotNull(item.game, item.image) +
        listOfNotNull(
            item.gameHorizontal, item.gameHorizontalSlide, item.gameVerticalSlide, item.gallery, item.gallerySlide,
            item.gameVideoHorizontalSlide, item.gameSoltaVan, item.singleGameSubject
        ).flatMap { it.games ?: emptyList() }).filter { game -> game.apkList.any { it.packageNameText == packageName } }

    override fun getOffset(position: Int): Int = viewModel.getPosition(position)

    override fun saveOffset(position: Int, offset: Int) = viewModel.putPosition(position, offset)

    override fun findEvent(i: Int): ExposureEvent? = items.getOrNull(i)?.exposureEvent

    override fun findEventList(i: Int): List<ExposureEvent>? = items.getOrNull(i)?.exposureEvents

    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position) ?: return TYPE_FOOTER
        return when {
            item.ratingScore != null || item.blankSpace != null || item.lineSpace != null -> TYPE_SPACE
            item.gameHorizontal != null -> TYPE_HORIZONTAL
            item.gameHorizontalSlide != null -> TYPE_HORIZONTAL_SLIDE
            item.imageSlideGame != null -> TYPE_IMAGE_SLIDE
            item.gallerySlide != null -> TYPE_GALLERY_SLIDE
            item.gameVerticalSlide != null -> TYPE_VERTICAL_SLIDE
            item.homeTest != null -> TYPE_TEST_V2
            item.header != null -> TYPE_HEADER
            item.image != null -> TYPE_IMAGE
            item.game != null -> TYPE_GAME
            item.gameSoltaVan != null -> TYPE_SOLTA_VAN
            item.gameVideoHorizontalSlide != null -> TYPE_VIDEO_SLIDE
            item.topColumnCollection != null -> TYPE_RANK
            item.solvaTia != null -> TYPE_SOLVA_TIA
            item.doubleSolvaTia != null -> TYPE_SOLVA_TIA_12
            item.gameListCollection != null -> when (item.gameListCollection!!.style) {
                "x-slide-card", "x-slide-card-small" -> TYPE_COLLECTION_SLIDE
                "refresh-x", "refresh-y" -> TYPE_COLLECTION_REFRESH
                else -> TYPE_COLLECTION_CAROUSEL
            }
            item.gallery != null -> TYPE_GALLERY
            item.links != null || item.navigations != null || item.recommendSubjects != null -> TYPE_LINKS
            // The other kinds (column collections, content and discovery cards, recent games, QQ
            // mini-game slides, game or video subjects) have no holder in this adapter yet: they
            // take no room.
            else -> TYPE_NONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HORIZONTAL -> GameHorizontalListViewHolder(GameHorizontalListBinding.inflate(inflater, parent, false))
            TYPE_HORIZONTAL_SLIDE -> GameHorizontalSlideListViewHolder(GameHorizontalListBinding.inflate(inflater, parent, false))
            TYPE_IMAGE_SLIDE -> ImageSlideViewHolder(GameImageSlideItemBinding.inflate(inflater, parent, false))
            TYPE_GALLERY_SLIDE -> GameGallerySlideViewHolder(GameGallerySlideItemBinding.inflate(inflater, parent, false))
            TYPE_VERTICAL_SLIDE -> VerticalSlideViewHolder(GameVerticalSlideItemBinding.inflate(inflater, parent, false))
            TYPE_TEST_V2 -> HomeItemGameTestV2ViewHolder(
                ItemHomeGameTestV2Binding.inflate(inflater, parent, false), homeGameTestV2ViewModel, fragment
            )
            TYPE_SPACE -> BlankDividerViewHolder(ItemBlankDividerBinding.inflate(inflater, parent, false))
            TYPE_HEADER -> GameHeadHolder(GameHeadItemBinding.inflate(inflater, parent, false))
            TYPE_IMAGE -> GameImageHolder(GameImageItemBinding.inflate(inflater, parent, false))
            TYPE_GAME -> GameItemViewHolder(GameItemBinding.inflate(inflater, parent, false))
            TYPE_SOLTA_VAN -> GameSoltaVanViewHolder(GameSoltaVanItemAlBinding.inflate(inflater, parent, false))
            TYPE_VIDEO_SLIDE -> HomeSlideVideoListHolder(HomeHorizontalSlideVideoListBinding.inflate(inflater, parent, false))
            TYPE_RANK -> RankCollectionViewHolder(RankCollectionListBinding.inflate(inflater, parent, false))
            TYPE_SOLVA_TIA -> SolvaTiaViewHolder(SolvaTiaListBinding.inflate(inflater, parent, false))
            TYPE_SOLVA_TIA_12 -> SolvaTia12ViewHolder(SolvaTia12ItemBinding.inflate(inflater, parent, false))
            TYPE_COLLECTION_CAROUSEL -> GameCollectionCarouselViewHolder(HomeGameCollectionItemBinding.inflate(inflater, parent, false))
            TYPE_COLLECTION_SLIDE -> GameCollectionSlideViewHolder(HomeGameCollectionSlideItemBinding.inflate(inflater, parent, false))
            TYPE_COLLECTION_REFRESH -> HomeGameCollectionRefreshViewHolder(
                HomeGameCollectionRefreshItemBinding.inflate(inflater, parent, false)
            )
            // The gallery's cell inflates its layout off the main thread; it is bound once inflated.
            TYPE_GALLERY -> GameGalleryViewHolder(GameGalleryViewHolder.GameGalleryItemCell(parent.context).apply { inflate() })
            TYPE_LINKS -> GameViewPagerHolder(
                GameViewpagerItemBinding.inflate(inflater, parent, false), parent.resources.displayMetrics.widthPixels
            )
            TYPE_FOOTER -> FooterViewHolder(inflater.inflate(R.layout.refresh_footerview, parent, false))
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            val state = loadState
            holder.applyFooterStateWithListener(
                state == LoadState.LIST_LOADING, state == LoadState.LIST_FAILED, state == LoadState.LIST_OVER
            ) { if (loadState == LoadState.LIST_FAILED) viewModel.requestData() }
            return
        }
        val item = items[position]
        val entrance = viewModel.gameKey
        when (holder) {
            is GameHorizontalListViewHolder -> holder.bindSubject(item.gameHorizontal!!)
            is GameHorizontalSlideListViewHolder -> holder.bind(item.gameHorizontalSlide!!, this)
            is ImageSlideViewHolder -> {
                val game = item.imageSlideGame!!
                holder.bind(game, View.OnClickListener {
                    GameRouter.openLink(context, game.type, game.link, game.name, entrance)
                }, entrance, this)
            }
            is GameGallerySlideViewHolder -> holder.bind(item.gallerySlide!!, exposureList, entrance, ItemExposureAdder(item))
            is VerticalSlideViewHolder -> holder.bindVerticalSlide(item.gameVerticalSlide!!, { _, game ->
                GameRouter.openGameDetail(context, game?.id, entrance, "", game?.exposureEvent)
            })
            is HomeItemGameTestV2ViewHolder -> holder.bind(item.homeTest!!, item, exposureList, position)
            is BlankDividerViewHolder -> holder.setDividerColorAndHeight(
                (item.ratingScore ?: item.blankSpace ?: item.lineSpace)!!, R.color.ui_background.toColor(context)
            )
            is GameHeadHolder -> {
                val subject = item.header!!
                holder.bindSubject(subject)
                holder.binding.headMore.setOnClickListener { onHeaderMoreClick(holder, subject) }
            }
            is GameImageHolder -> {
                val game = item.image!!
                holder.bindGame(game, true)
                if (game.type == "game") item.exposureEvent = exposureOf(game, "${game.subjectData?.name}-大图")
                holder.binding.gameImageIcon.setOnClickListener { openGameOrLink(game, item.exposureEvent) }
            }
            is GameItemViewHolder -> {
                val game = item.game!!
                val subjectName = game.subjectData?.name ?: ""
                holder.bindGameInfo(game, game.subjectData?.showSuffix ?: false)
                holder.bindServerType(game)
                item.exposureEvent = exposureOf(game, "$subjectName-列表")
                DownloadItemUtils.setupDownloadClick(
                    context, holder.binding.downloadBtn, game, "$entrance+(游戏-专题:$subjectName-列表[${position + 1}])",
                    location = "游戏-专题-$subjectName:${game.name}", event = item.exposureEvent,
                    refreshCallback = { notifyItemChanged(holder.bindingAdapterPosition) }
                )
                holder.itemView.setOnClickListener { openGameOrLink(game, item.exposureEvent) }
            }
            is GameSoltaVanViewHolder -> {
                val subject = item.gameSoltaVan!!
                holder.bindGames(subject.games ?: emptyList(), subject.name ?: "", item.startPosition)
            }
            is HomeSlideVideoListHolder -> {
                item.exposureEvents = arrayListOf()
                holder.bindSubject(item.gameVideoHorizontalSlide!!, entrance, exposureList, scrollCalculatorHelper, ItemExposureAdder(item))
            }
            is RankCollectionViewHolder -> {
                val collection = item.topColumnCollection!!
                holder.bindCollection(collection) { column, _ ->
                    GameRouter.openColumnCollection(context, collection.id ?: "", -1, entrance, column.name ?: "")
                }
            }
            is SolvaTiaViewHolder -> {
                val collection = item.solvaTia!!
                item.exposureEvents = arrayListOf()
                holder.bind(collection, entrance, "", "", ::openCollectionContent) { _, link ->
                    // Each shown entry gets an exposure event, kept on its link so that opening it
                    // reports the same event.
                    val event = ExposureEvent.createEventWithSourceConcat(
                        GameEntity(link.link, link.text), exposureList, listOf(ExposureSource("内容合集", collection.name ?: ""))
                    )
                    link.exposureEvent = event
                    item.exposureEvents?.add(event)
                }
            }
            is SolvaTia12ViewHolder -> holder.bindSubject(item.doubleSolvaTia!!, item.startPosition, ::openCollectionContent)
            is GameCollectionCarouselViewHolder -> holder.bindCollection(item.gameListCollection!!, entrance, "", "")
            is GameCollectionSlideViewHolder -> holder.bind(item.gameListCollection!!, entrance)
            // Its refresh button first asks the view model for the next page of collections; only
            // when none is requested does the holder turn to its next loaded collection itself.
            is HomeGameCollectionRefreshViewHolder -> holder.bind(item.gameListCollection!!, entrance) {
                viewModel.handleTab(item.gameListCollection!!.id, false)
            }
            is GameGalleryViewHolder -> {
                val subject = item.gallery!!
                item.exposureEvents = arrayListOf()
                holder.cell.bindWhenInflated {
                    holder.bindView(subject, holder.cell.binding!!, exposureList, ItemExposureAdder(item))
                }
            }
            is GameViewPagerHolder -> bindLinks(holder, item)
            else -> holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
    }

    /**
     * The block's head: its slides (the links) and up to five recommended entrances; each part
     * shows only when the block has some.
     */
    private fun bindLinks(holder: GameViewPagerHolder, item: SubjectFeedData) {
        val binding = holder.binding
        val block = viewModel.recommendEntity
        val links = item.links ?: emptyList()
        binding.viewpagerContainer.visibility = if (links.isEmpty() || block == null) View.GONE else View.VISIBLE
        if (links.isNotEmpty() && block != null) {
            val pagerAdapter = binding.viewPager.adapter
            if (pagerAdapter is SlideBannerAdapter) {
                pagerAdapter.updateFeedData(item)
            } else {
                binding.viewPager.adapter = SlideBannerAdapter(context, item, links.size > 1, exposureList, block)
            }
            holder.autoScroll(links.size)
        }

        // The navigation row (navigationRv) waits for its adapter: not bound yet.
        binding.navigationRv.visibility = View.GONE

        val recommends = item.recommendSubjects ?: emptyList()
        binding.entranceContainer.visibility = if (recommends.isEmpty()) View.GONE else View.VISIBLE
        val containers = listOf(
            binding.entranceContainer1, binding.entranceContainer2, binding.entranceContainer3,
            binding.entranceContainer4, binding.entranceContainer5
        )
        val icons = listOf(binding.entranceIcon1, binding.entranceIcon2, binding.entranceIcon3, binding.entranceIcon4, binding.entranceIcon5)
        val names = listOf(binding.entranceName1, binding.entranceName2, binding.entranceName3, binding.entranceName4, binding.entranceName5)
        containers.forEachIndexed { index, container ->
            val recommend = recommends.getOrNull(index)
            container.visibility = if (recommend == null) View.GONE else View.VISIBLE
            if (recommend != null) {
                ImageUtils.display(icons[index], recommend.icon)
                names[index].text = recommend.name
                container.setOnClickListener {
                    GameRouter.openLink(context, recommend.type, recommend.link, recommend.text, viewModel.gameKey)
                }
            }
        }
    }

    private fun openCollectionContent(position: Int, content: SolvaTiaContentEntity) {
        val link = content.linkEntity
        GameRouter.openLink(context, link, viewModel.gameKey, "通用链接合集", link.exposureEvent)
    }

    private fun exposureOf(game: GameEntity, source: String): ExposureEvent =
        ExposureEvent.createEventWithSourceConcat(game, exposureList, listOf(ExposureSource("专题", source)))

    /** A game opens its detail page; any other kind (column, link, web page) opens its link. */
    private fun openGameOrLink(game: GameEntity, event: ExposureEvent?) {
        if (game.type.isNullOrEmpty() || game.type == "game") {
            GameRouter.openGameDetail(context, game.id, viewModel.gameKey, "", event)
        } else {
            GameRouter.openLink(context, game.type, game.link, game.name, viewModel.gameKey)
        }
    }

    /**
     * The title's button: "change" swaps the subject's games for others of the same subject (the
     * view model's tab selection, which rebuilds the rows); any other action opens its more link.
     */
    private fun onHeaderMoreClick(holder: GameHeadHolder, subject: SubjectEntity) {
        if (subject.action == "change") {
            holder.binding.headProgress.visibility = View.VISIBLE
            subject.id?.let { viewModel.selectTab(it) }
        } else {
            GameRouter.openLink(context, subject.moreLink, viewModel.gameKey, "", "")
        }
    }

    companion object {
        private const val TYPE_NONE = 0
        private const val TYPE_SPACE = 1
        private const val TYPE_HORIZONTAL = 2
        private const val TYPE_HORIZONTAL_SLIDE = 3
        private const val TYPE_IMAGE_SLIDE = 4
        private const val TYPE_GALLERY_SLIDE = 5
        private const val TYPE_VERTICAL_SLIDE = 6
        private const val TYPE_TEST_V2 = 7
        private const val TYPE_HEADER = 8
        private const val TYPE_IMAGE = 9
        private const val TYPE_GAME = 10
        private const val TYPE_SOLTA_VAN = 11
        private const val TYPE_VIDEO_SLIDE = 12
        private const val TYPE_RANK = 13
        private const val TYPE_SOLVA_TIA = 14
        private const val TYPE_SOLVA_TIA_12 = 15
        private const val TYPE_COLLECTION_CAROUSEL = 17
        private const val TYPE_COLLECTION_SLIDE = 18
        private const val TYPE_COLLECTION_REFRESH = 19
        private const val TYPE_GALLERY = 20
        private const val TYPE_LINKS = 21
        private const val TYPE_FOOTER = 100
    }
}
