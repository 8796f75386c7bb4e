/*
 * Shows a horizontal strip of game collections on a custom home page, either as big cards that
 * list up to three games with download buttons or as small cards that show up to three game icons,
 * with bigCardMode choosing which. setData sets the list, onCreateViewHolder builds one holder
 * type, and onBindViewHolder fills the views and sends user, card and game clicks to the
 * SubjectPresenter. Each big-card holder is recorded in holders, and package, download-status and
 * update events are fanned out to all of them so their download buttons can redraw.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import app.analytics.DownloadItemUtils
import app.analytics.EventLogUtils
import app.crash.ItemViewHolder
import app.discover.DownloadEventListener
import app.exposure2.ExposureEventListProvider
import app.presenter.SubjectPresenter
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisible
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.databinding.ItemHomeGameCollectionBigSlideCardCustomBinding
import com.gh.gamecenter.databinding.ItemHomeGameCollectionBigSlideCardGameBinding
import com.gh.gamecenter.databinding.ItemHomeGameCollectionSmallSlideCardCustomBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomPageModel.CollectionModel.CollectionContent
import home.custom.CustomSubjectCollectionItem
import viewholder.GameItemHolder
import com.gh.download.DownloadEntity

/**
 * bigCardMode alone picks the holder type, so every item in one adapter uses the same card style
 * whatever viewType is passed.
 */
class CustomHomeGameCollectionSlideAdapter(context: Context,
                                           private var bigCardMode: Boolean,
                                           private val entrance: String,
                                           private val eventHelper: SubjectPresenter) :
    CustomBaseChildAdapter<CollectionContent, RecyclerView.ViewHolder>(context) {

    /**
     * Only assigned in setData, and the code shown never reads it back.
     */
    private lateinit var homeData: CustomSubjectCollectionItem

    /**
     * Keys are 0, 1, 2… in the order holders are created, and entries are never removed, so every
     * big-card holder made by this adapter keeps getting download events.
     */
    private val holders = SparseArray<HomeGameCollectionBigSlideCardViewHolder>()

    /**
     * The big and small branches are separate is-checks, and each one only does work for its own
     * holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subject = getItem(position)
        val gameList = subject.games
        if (holder is HomeGameCollectionBigSlideCardViewHolder) {
            holder.setSubject(subject)
            (holder.itemView as HomeGameCollectionBigSlideCardCell)
                .bindWhenInflated {
                    val binding = (holder.itemView as HomeGameCollectionBigSlideCardCell).binding ?: return@bindWhenInflated
                    (binding.root.layoutParams as MarginLayoutParams).apply {
                        // Every card after the first is shifted 24dp to the left so that it
                        // overlaps the card before it, while the first card stays flush with the
                        // start.
                        leftMargin = if (position == 0) 0 else (-24F).dpToPxFloat()
                    }
                    if (subject.user.isValid) {
                        binding.gUser.setVisible(false)
                        ImageUtils.display(binding.userIv, subject.user.icon)
                        binding.userTv.text = subject.user.name
                        listOf(binding.userIv, binding.userTv).forEach {
                            it.setOnClickListener { eventHelper.onUserClicked(subject.user.id) }
                        }
                    } else {
                        binding.gUser.setVisible(true)
                    }

                    ImageUtils.display(binding.coverImage, subject.image)
                    binding.titleTv.text = subject.title

                    // The flag is true when the list has no game at this index, for example a
                    // two-game list for the third row, and the block that reads gameList[index] is
                    // handed to setVisibleOrHide along with it.
                    listOf(binding.gameItem1, binding.gameItem2, binding.gameItem3).forEachIndexed { index, itemBinding ->
                        itemBinding.root.setVisibleOrHide(gameList.size < index + 1) {
                            (holder as HomeGameCollectionBigSlideCardViewHolder).bindGame(itemBinding, gameList[index])
                        }
                    }
                    binding.divider.apply {
                        setBackgroundColor(R.color.ui_divider.getColorWithContext(context))
                    }
                    binding.moreTv.apply {
                        setTextColor(R.color.text_tertiary.getColorWithContext(context))
                    }
                    binding.container.apply {
                        background = R.drawable.bg_item_game_test_v2.getDrawableWithContext(context)
                    }
                    // The footer text shows subject.count.game rather than gameList.size, so it
                    // can give a total larger than the three rows drawn.
                    binding.moreTv.text = "查看全部${subject.count.game}款游戏"

                    // The click captures the position at bind time, so a rebind is needed to
                    // refresh it.
                    binding.root.setOnClickListener {
                        eventHelper.onChildItemClicked(position, subject)
                    }
                }
        }
        if (holder is HomeGameCollectionSmallSlideCardViewHolder) {
            holder.setSubject(subject)
            val binding = holder.binding
            (binding.root.layoutParams as MarginLayoutParams).apply {
                leftMargin = if (position == 0) 0 else (-24F).dpToPxFloat()
            }
            if (subject.user.isValid) {
                binding.gUser.setVisible(false)
                binding.userTv.setTextColor(R.color.text_secondary.getColorWithContext(context))
                binding.userTv.text = subject.user.name
                ImageUtils.display(binding.userIv, subject.user.icon)
                listOf(binding.userIv, binding.userTv).forEach {
                    it.setOnClickListener { eventHelper.onUserClicked(subject.user.id) }
                }
            } else {
                binding.gUser.setVisible(true)
            }
            binding.container.apply {
                background =
                    R.drawable.bg_item_game_test_v2.getDrawableWithContext(context)
            }
            binding.titleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
            ImageUtils.display(binding.coverImage, subject.image)
            binding.titleTv.text = subject.title
            val count = subject.count
            binding.gameCountTv.text = "+${count.game - gameList.size}"

            // Set inside the visibility blocks to the index plus one of the last icon whose block
            // ran, giving the number of icons actually filled.
            var showGameCount = 0
            listOf(binding.gameIcon1, binding.gameIcon2, binding.gameIcon3).forEachIndexed { index, binding ->
                binding.setVisibleOrHide(gameList.size < index + 1) {
                    val gameEntity = gameList[index]
                    binding.setGame(gameEntity)
                    binding.setBorderColor(R.color.ui_surface)
                    binding.setOnClickListener {
                        eventHelper.navigateToGame(index, gameEntity, subject)
                    }
                    showGameCount = index + 1
                }
            }

            // For example, count.game = 10 with two icons filled gives moreCount 8 and the text
            // "+8". With count.game = 2 it gives 0, so the flag is true. This overwrites the count
            // text set a few lines above whenever the block runs.
            val moreCount = count.game - showGameCount
            binding.gameCountTv.setVisibleOrHide(moreCount <= 0) {
                binding.gameCountTv.text = "+$moreCount"
            }

            binding.root.setOnClickListener {
                eventHelper.onChildItemClicked(position, subject)
            }
        }
    }

    /**
     * The small card is inflated into its parent right away, while the big card is an AsyncCell
     * whose inflate() starts loading the layout before the holder is returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (bigCardMode) {
            HomeGameCollectionBigSlideCardViewHolder(
                HomeGameCollectionBigSlideCardCell(context).apply {
                    inflate()
                }
            ).apply {
                // The key is the map's size before insertion, which adds this holder at the next
                // free slot.
                holders.put(holders.size(), this)
            }
        } else {
            val binding =
                ItemHomeGameCollectionSmallSlideCardCustomBinding.inflate(parent.layoutInflaterOf(), parent, false)
            HomeGameCollectionSmallSlideCardViewHolder(binding)
        }
    }

    /**
     * The three event callbacks below forward each event to every recorded big-card holder, and
     * small-card holders are never reached.
     */
    override fun onPackageEvent(busFour: EBPackage) {
        for (i in 0 until holders.size()) {
            holders.valueAt(i).onPackageEvent(busFour)
        }
    }

    override fun onDownloadStatus(status: EBDownloadStatus) {
        for (i in 0 until holders.size()) {
            holders.valueAt(i).onDownloadStatus(status)
        }
    }

    override fun onUpdateEvent(download: DownloadEntity) {
        for (i in 0 until holders.size()) {
            holders.valueAt(i).onUpdateEvent(download)
        }
    }

    /**
     * The key is the collection's id, so each collection keeps its own key.
     */
    override fun getItemKey(subject: CollectionContent) = subject.id.toString()

    /**
     * This must be called before homeData is read, because that lateinit field is only set here.
     */
    fun setData(data: CustomSubjectCollectionItem) {
        this.homeData = data
        // The nested data.data.data list becomes the adapter's items, and getItemKey identifies
        // them by collection id.
        submitList(data.data.data)
    }

    /**
     * An inner class, so it can use the adapter's context, entrance and eventHelper when binding
     * games and handling clicks.
     */
    inner class HomeGameCollectionBigSlideCardViewHolder(view: View) : ItemViewHolder<Any>(view),
        DownloadEventListener, ExposureEventListProvider {

        /**
         * Stays null until onBindViewHolder calls setSubject, and until then bindGames draws from
         * an empty list and onUpdateEvent does nothing.
         */
        private var subject: CollectionContent? = null


        fun setSubject(subject: CollectionContent) {
            this.subject = subject
        }

        override fun getExposureEvent(): ExposureEvent? = null

        override fun getExposureEvents(): List<ExposureEvent>? {
            return subject?.games?.map { it.exposureEvent?.getFreshExposureEvent()!! }
        }

        /**
         * Package and download-status events redraw all three game rows, because the holder cannot
         * tell which game the event is about.
         */
        override fun onPackageEvent(busFour: EBPackage) {
            bindGames()
        }

        override fun onDownloadStatus(status: EBDownloadStatus) {
            bindGames()
        }

        /**
         * Only a game that has an APK with the download's package name and the same game id is
         * updated. Its entryMap entry for that platform is replaced before the single matching row
         * is redrawn.
         */
        override fun onUpdateEvent(download: DownloadEntity) {
            subject?.games?.forEachIndexed { index, gameEntity ->
                val matchPackageNameFilter = gameEntity.apkList.any {
                    it.packageNameText == download.packageName
                }
                if (matchPackageNameFilter && gameEntity.id == download.gameId) {
                    gameEntity.entryMap.put(download.platform, download)
                    download.let {
                        (itemView as? HomeGameCollectionBigSlideCardCell)?.binding?.apply {
                            // A match at index 3 or beyond changes entryMap but redraws nothing,
                            // because only three rows exist.
                            when (index) {
                                0 -> bindGame(gameItem1, gameEntity)
                                1 -> bindGame(gameItem2, gameEntity)
                                2 -> bindGame(gameItem3, gameEntity)
                            }
                        }
                    }
                }
            }
        }

        fun bindGames() {
            // A missing subject becomes an empty list, so every row gets the hide flag and nothing
            // is indexed.
            val gameList = subject?.games ?: ArrayList()
            (itemView as HomeGameCollectionBigSlideCardCell).binding?.apply {
                listOf(gameItem1, gameItem2, gameItem3).forEachIndexed { index, binding ->
                    binding.root.setVisibleOrHide(gameList.size < index + 1) {
                        bindGame(binding, gameList[index])
                    }
                }
            }
        }

        /**
         * Forces the row visible, then wires the download button and the row click for this game,
         * using the current bindingAdapterPosition when a click happens.
         */
        fun bindGame(binding: ItemHomeGameCollectionBigSlideCardGameBinding, gameEntity: GameEntity) {
            binding.root.visibility = View.VISIBLE
            binding.gameIconIv.setGame(gameEntity)
            binding.gameNameTv.text = gameEntity.name
            binding.gameNameTv.setTextColor(R.color.text_primary.getColorWithContext(context))
            binding.gameDesTv.text = gameEntity.des
            binding.gameDesTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))
            // The statusCallback opens the game through the presenter. The callback rebinds the
            // download views with checkIsNew = true once the click handler asks for it.
            DownloadItemUtils.setupDownloadClick(
                context,
                binding.downloadBtn,
                gameEntity,
                entrance,
                event = gameEntity.exposureEvent,
                location = "游戏单合集",
                forbidden = null,
                launchAppProcess = null,
                statusCallback = {
                    eventHelper.openGame(bindingAdapterPosition, gameEntity, subject)
                },
                callback = {
                    DownloadItemUtils.bindHolderWithFlag(
                        context,
                        gameEntity,
                        GameItemHolder(binding.root).apply {
                            downloadButton = binding.downloadBtn
                            lottieView = binding.downloadTipsLottie
                            tagView = binding.multiVersionDownloadTv
                        },
                        checkIsNew = true
                    )
                }
            )

            // Draws the download button's current state right away, with checkIsNew = false,
            // separately from the click path above.
            DownloadItemUtils.bindHolderWithFlag(
                context, gameEntity,
                GameItemHolder(binding.root).apply {
                    downloadButton = binding.downloadBtn
                    lottieView = binding.downloadTipsLottie
                    tagView = binding.multiVersionDownloadTv
                },
                checkIsNew = false
            )

            // The click is logged with the collection's title and id, falling back to empty
            // strings when the subject is null, before going to the game detail.
            binding.root.setOnClickListener {
                EventLogUtils.logGameCardEvent(
                    entrance,
                    "",
                    "",
                    subject?.title ?: "",
                    subject?.id ?: "",
                    "游戏"
                )
                eventHelper.navigateToGame(bindingAdapterPosition, gameEntity, subject)
            }
        }
    }

    /**
     * Supplies the layout id to AsyncCell and keeps the view binding created when the layout is
     * inflated.
     */
    class HomeGameCollectionBigSlideCardCell(context: Context) : AsyncCell(context) {
        override fun getLayoutId(): Int = R.layout.item_home_game_collection_big_slide_card_custom
        /**
         * Once inflated, the cell switches to wrap-content sizing.
         */
        override fun getSwitchToWrapContentWhenInflated(): Boolean = true

        var binding: ItemHomeGameCollectionBigSlideCardCustomBinding? = null

        /**
         * Stores the binding that onBindViewHolder and the holder read, and returns the root of
         * the inflated view's hierarchy.
         */
        override fun decorateView(view: View): View? {
            binding = ItemHomeGameCollectionBigSlideCardCustomBinding.bind(view)
            return view.rootView
        }
    }

    /**
     * A nested, not inner, class, so it keeps only its binding and subject and uses no adapter
     * state.
     */
    class HomeGameCollectionSmallSlideCardViewHolder(val binding: ItemHomeGameCollectionSmallSlideCardCustomBinding) :
        RecyclerView.ViewHolder(binding.root), ExposureEventListProvider {
        override fun getExposureEvent(): ExposureEvent? = null

        override fun getExposureEvents(): List<ExposureEvent>? {
            return subject?.games?.map { it.exposureEvent?.getFreshExposureEvent()!! }
        }

        private var subject: CollectionContent? = null


        /**
         * Called on every bind so that getExposureEvents reports the games of the collection now
         * shown.
         */
        fun setSubject(subject: CollectionContent) {
            this.subject = subject
        }
    }
}
