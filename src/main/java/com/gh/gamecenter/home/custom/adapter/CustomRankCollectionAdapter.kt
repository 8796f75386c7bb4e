/*
 * Shows a horizontal row of ranking cards, each with a background image, a shortened title and up
 * to six game rows built from the nested content list that setRankData submits. Each card is an
 * asynchronously inflated cell, so binding waits until its layout exists. Holders are tracked
 * while attached to the window, and package, download and update events are passed to each of
 * them. A holder finds the games whose id and package name both match an event, updates their
 * entry map where needed, and rebinds just those rows.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.databinding.RankCollectionItemCustomBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.game.rank.CustomRankGameItem
import com.gh.gamecenter.game.rank.RankItemUi
import home.custom.CustomPageModel.CollectionModel.CollectionContent
import home.custom.CustomSubjectCollectionItem
import com.gh.download.DownloadEntity
import app.exposure2.ExposureEventListProvider
import app.tracking.DarkModeManager
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.safelyGet
import app.discover.DownloadEventListener
import app.presenter.SubjectPresenter
import app.crash.ItemViewHolder

class CustomRankCollectionAdapter(
    context: Context,
    private val eventHelper: SubjectPresenter,
) : CustomBaseChildAdapter<CollectionContent, CustomRankCollectionAdapter.RankCollectionItemViewHolder>(context) {
    /**
     * Holds only holders whose views are attached: they are added on attach and removed on detach,
     * so bus events reach visible cards only.
     */
    private val holders = ArrayList<RankCollectionItemViewHolder>()
    private var rankData: CustomSubjectCollectionItem? = null

    /**
     * Runs the base handling first, then each attached holder rebinds all of its rows.
     */
    override fun onPackageEvent(busFour: EBPackage) {
        super.onPackageEvent(busFour)
        holders.forEach {
            it.onPackageEvent(busFour)
        }
    }

    /**
     * Joins the game names with the default ", " separator, so a card with games A and B gets the
     * key "A, B".
     */
    override fun getItemKey(t: CollectionContent) = t.games.joinToString { it.name }

    override fun onDownloadStatus(status: EBDownloadStatus) {
        holders.forEach {
            it.onDownloadStatus(status)
        }
    }

    override fun onBindViewHolder(holder: RankCollectionItemViewHolder, position: Int) {
        val element = getItem(position)
        // The content is stored on the holder before the deferred bind, so event routing and
        // exposure see the current card even while the cell is still inflating.
        holder.setSubjectEntity(element)
        (holder.itemView as RankCollectionItemCell).bindWhenInflated {
            (holder.itemView as RankCollectionItemCell).binding?.run {
                // The first card gets 16dp on the left and the others 8dp, and only the last card
                // gets 16dp on the right, which evens out the row's outer padding.
                val leftMargin = if (position == 0) 16F.dpToPxFloat() else 8F.dpToPxFloat()
                val rightMargin = if (position == (itemCount - 1)) 16F.dpToPxFloat() else 0
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.leftMargin = leftMargin
                    this.rightMargin = rightMargin
                }

                // 设置背景 蒙层
                background.hierarchy?.setBackgroundImage(
                    R.drawable.bg_rank_list.getDrawableWithContext(this@CustomRankCollectionAdapter.context)
                )
                // A remote image is shown only when the content has one and the system is not in
                // dark mode. Otherwise the tag is cleared and an empty URI is set, so a recycled
                // card stops showing the previous card's image.
                if (element.image.isNotEmpty()) {
                    if (!DarkModeManager.isSystemDarkMode(context)) {
                        ImageUtils.display(this.background, element.image)
                    } else {
                        background.tag = null
                        background.setImageURI("")
                    }
                } else {
                    background.tag = null
                    background.setImageURI("")
                }
                // Titles longer than 12 characters are cut. A 15-character title shows its first
                // 12 characters plus "...", while a 12-character title is kept whole.
                val title = if (element.title.length > 12) element.title.substring(0, 12) + "..." else element.title
                rankTitle.text = title
                rankTitle.setTextColor(R.color.text_primary.getColorWithContext(context))
                // The click reports the position captured at bind time along with this card's
                // content.
                rankTitle.setOnClickListener {
                    eventHelper.onChildItemClicked(position, element)
                }

                rankTitleIndicator.setTextColor(R.color.text_primary.getColorWithContext(context))

                val size = element.games.size
                // The six row views are created only on the first bind of a cell and are added
                // both to the container and to holder.rankItems. Later binds reuse them, which
                // relies on the container and the list staying in step.
                if (rankListContainer.childCount == 0) {
                    repeat(6) {
                        val rankItem = CustomRankGameItem(RankItemUi(rankListContainer.context))
                        holder.rankItems.add(rankItem)
                        rankListContainer.addView(rankItem.rankItemUi.root)
                    }
                }
                // There are always six slots. With 4 games, rows 0 to 3 are bound and shown and
                // rows 4 and 5 are set to GONE, while games past the sixth are not shown.
                repeat(6) { index ->
                    if (index < size) {
                        holder.rankItems[index].rankItemUi.root.visibility = View.VISIBLE
                        holder.rankItems[index].bindItem(
                            ui = holder.rankItems[index].rankItemUi,
                            gameEntity = element.games[index],
                            index,
                            col = element,
                            eventHelper = eventHelper
                        )

                        holder.rankItems[index].rankItemUi.apply {
                            // The text colours are set again after bindItem so that these colours
                            // are the ones the rows end up with.
                            gameName.setTextColor(R.color.title.getColorWithContext(this@run.root.context))
                            rankBadge.setTextColor(R.color.text_primary.getColorWithContext(this@run.root.context))
                        }
                    } else {
                        holder.rankItems[index].rankItemUi.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onUpdateEvent(download: DownloadEntity) {
        holders.forEach {
            it.onUpdateEvent(download)
        }
    }


    /**
     * Inflation starts here, and onBindViewHolder waits for it through bindWhenInflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankCollectionItemViewHolder {
        val rankCollectionItemCell = RankCollectionItemCell(context)
        rankCollectionItemCell.inflate()
        return RankCollectionItemViewHolder(rankCollectionItemCell)
    }

    override fun onViewAttachedToWindow(holder: RankCollectionItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: RankCollectionItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holders.remove(holder)
    }

    /**
     * Owns the card's row items and its current content, and acts as both the download listener
     * and the exposure provider for those games.
     */
    inner class RankCollectionItemViewHolder(view: View) : ItemViewHolder<Any>(view), DownloadEventListener, ExposureEventListProvider {
        val rankItems = ArrayList<CustomRankGameItem>()
        private var subjectEntity: CollectionContent? = null

        fun setSubjectEntity(subjectEntity: CollectionContent) {
            this.subjectEntity = subjectEntity
        }

        override fun getExposureEvent(): ExposureEvent? {
            return null
        }

        /**
         * Returns one fresh exposure event per game, or null before any content is set. Every game
         * must carry an exposureEvent, because of the non-null assertion.
         */
        override fun getExposureEvents(): List<ExposureEvent>? {
            return subjectEntity?.games?.map { entity ->
                entity.exposureEvent?.getFreshExposureEvent()!!
            }
        }

        /**
         * Drops the entry stored under the event's platform for the matching games, then rebinds
         * their rows.
         */
        override fun onDownloadStatus(status: EBDownloadStatus) {
            applyToMatchingGame(status.gameId, status.packageName) { entity ->
                entity.entryMap.remove(status.platform)
            }
        }

        /**
         * Stores the download under its platform in each matching game's entry map before that row
         * is rebound.
         */
        override fun onUpdateEvent(download: DownloadEntity) {
            applyToMatchingGame(download.gameId, download.packageName) { entity ->
                entity.entryMap[download.platform] = download
            }
        }

        override fun onPackageEvent(busFour: EBPackage) {
            bindSubjectEntity()
        }

        /**
         * A game matches only when its id equals gameId and at least one apk has the given package
         * name. Every match is handled, not just the first one, and safelyGet skips rows that have
         * not been created yet.
         */
        private fun applyToMatchingGame(
            gameId: String,
            packageName: String,
            onMatched: ((GameEntity) -> Unit)? = null,
        ) {
            val subject = subjectEntity ?: return

            for ((index, game) in subject.games.withIndex()) {
                val apkMatched = game.apkList.any { it.packageNameText == packageName }
                if (apkMatched && game.id == gameId) {
                    onMatched?.invoke(game)
                    val rankItem = rankItems.safelyGet(index)
                    rankItem?.bindItem(rankItem.rankItemUi, game, index, subject, eventHelper)
                }
            }
        }


        /**
         * Defaults to the current content and rebinds only the indices that already have a row
         * item, so extra games or a cell that is not yet inflated are skipped.
         */
        private fun bindSubjectEntity(subject: CollectionContent? = subjectEntity) {
            if (subject == null) return

            subjectEntity = subject

            subject.games.forEachIndexed { index, entity ->
                if (index < rankItems.size) {
                    with(rankItems.safelyGet(index)) {
                        this?.bindItem(ui = this.rankItemUi, gameEntity = entity, index, subject, eventHelper)
                    }
                }
            }
        }
    }


    /**
     * The binding stays null until decorateView runs after inflation, which is why the bind code
     * goes through binding?.run.
     */
    inner class RankCollectionItemCell(context: Context) : AsyncCell(context) {
        override fun decorateView(view: View): View? {
            binding = RankCollectionItemCustomBinding.bind(view)
            return view.rootView
        }

        override fun getLayoutId(): Int = R.layout.rank_collection_item_custom

        override fun getSwitchToWrapContentWhenInflated(): Boolean = true

        var binding: RankCollectionItemCustomBinding? = null
    }


    /**
     * Keeps the whole item and submits its nested content list, where each element becomes one
     * card.
     */
    fun setRankData(data: CustomSubjectCollectionItem) {
        rankData = data
        submitList(data.data.data)
    }

    companion object {
        const val MAX_ITEM_COUNT = 5
    }
}
