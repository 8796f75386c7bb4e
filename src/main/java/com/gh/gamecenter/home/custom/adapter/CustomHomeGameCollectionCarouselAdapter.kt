/*
 * Shows a horizontal carousel of game-collection cards on a custom home page, one card per
 * collection content item. submitItem hands the item's nested data list to the base adapter.
 * onCreateViewHolder builds and inflates an AsyncCell, and onBindViewHolder waits until that cell
 * is inflated and its binding is set before filling the card. Clicks on the author row, the game
 * icons and the card are passed to the shared SubjectPresenter. Each holder reports exposure
 * events for the games of the item it last bound.
 */
package com.gh.gamecenter.home.custom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.R
import app.crash.ItemViewHolder
import app.exposure.page.ExposurePage
import app.exposure2.ExposureEventListProvider
import app.presenter.SubjectPresenter
import app.tracking.dpToPxFloat
import app.tracking.getOrNull
import com.gh.gamecenter.common.utils.goneIf
import app.tracking.setVisibleOrHide
import app.utils.DensityUtils
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.databinding.HomeGameCollectionCardItemCustomBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomPageModel
import home.custom.CustomPageModel.CollectionModel.CollectionContent
import home.custom.CustomSubjectCollectionItem

class CustomHomeGameCollectionCarouselAdapter(
    context: Context,
    private val pageConfigure: ExposurePage,
    private val eventHelper: SubjectPresenter
) :
    CustomBaseChildAdapter<CustomPageModel.CollectionModel.CollectionContent, CustomHomeGameCollectionCarouselAdapter.HomeGameCollectionCardViewHolder>(
        context
    ) {

    /**
     * The card width is the screen width less 50dp, so the next card partly shows at the edge;
     * both the card root and the poster image use it.
     */
    private val carouselWidth = DensityUtils.getScreenWidth() - dpToPxFloat(50f)

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The binding is null until decorateView has run, so binding happens in the inflation callback
     * and is skipped if the binding is still missing.
     */
    override fun onBindViewHolder(holder: HomeGameCollectionCardViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as HomeGameCollectionCarouselItemCell).bindWhenInflated {
            (holder.itemView as HomeGameCollectionCarouselItemCell).binding?.let {
                holder.bindItem(it, item, pageConfigure.getEntrance(), position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGameCollectionCardViewHolder {
        val cell = HomeGameCollectionCarouselItemCell(context)
        cell.inflate()
        return HomeGameCollectionCardViewHolder(cell)
    }

    private var currentItem: CustomSubjectCollectionItem? = null
    /**
     * The item is kept in currentItem, and its inner data list becomes the adapter's list.
     */
    fun submitItem(item: CustomSubjectCollectionItem) {
        this.currentItem = item
        submitList(item.getData().getData(), true)
    }

    /**
     * Holds the last bound content so the exposure methods can read it after binding.
     */
    inner class HomeGameCollectionCardViewHolder(cell: HomeGameCollectionCarouselItemCell) : ItemViewHolder<Any>(cell),
        ExposureEventListProvider {
        private var itemData: CollectionContent? = null

        @SuppressLint("SetTextI18n")
        fun bindItem(
            binding: HomeGameCollectionCardItemCustomBinding,
            itemData: CollectionContent,
            entrance: String,
            i: Int
        ) {
            this.itemData = itemData
            // Sets the width on the inflated root's layout params on every bind.
            binding.root.layoutParams.width = carouselWidth
            // The author row is shown only for a valid user, and only then gets its click
            // listener.
            if (itemData.getUser().isValid()) {
                binding.userContainer.goneIf(false)
                ImageUtils.loadImage(binding.userIv, itemData.getUser().getIcon())
                binding.userTv.text = itemData.getUser().getName()
                binding.userContainer.setOnClickListener {
                    onUserClick(this@CustomHomeGameCollectionCarouselAdapter, itemData, it)
                }
            } else {
                binding.userContainer.goneIf(true)
            }

            // The poster's width is stored under ImageUtils.widthTagKey before loadImage is
            // called.
            binding.poster.setTag(ImageUtils.widthTagKey, carouselWidth)
            ImageUtils.loadImage(binding.poster, itemData.getImage())
            binding.titleTv.text = itemData.getTitle()

            // At most three games fill the three icon slots in order, and any extra games are
            // ignored.
            itemData.getGames().take(3).forEachIndexed { index, entity ->
                when (index) {
                    0 -> binding.iconIvOne.setGame(entity)
                    1 -> binding.iconIvTwo.setGame(entity)
                    2 -> binding.iconIvThree.setGame(entity)
                }
            }

            // The "+N" label shows the games beyond the three icons, e.g. a count of 7 gives "+4".
            // It is hidden when the count is under 4 or the game list is empty.
            binding.moreTv.goneIf(itemData.getCount().getGame() < 4 || itemData.getGames().isEmpty())
            binding.moreTv.text = "+" + (itemData.getCount().getGame() - 3)
            binding.stampIv.goneIf(itemData.getStamp().isEmpty())
            // A stamp of "official" gets the official icon, and any other stamp gets the chosen
            // icon.
            binding.stampIv.setBackgroundResource(if ((itemData.getStamp() == "official")) R.drawable.ic_official else R.drawable.ic_chosen)

            // The condition is true for slots past the end of the game list; e.g. with two games,
            // only the third slot's is true.
            listOf(binding.iconIvOne, binding.iconIvTwo, binding.iconIvThree).forEachIndexed { index, it ->
                it.setVisibleOrHide(itemData.getGames().size < index + 1) {
                    val entity = itemData.getGames().getOrNull(index)
                    it.setOnClickListener {
                        // The game is looked up with getOrNull, so a slot with no game at that
                        // index does nothing on click.
                        if (entity != null)
                            eventHelper.navigateToGame(index, entity, itemData)
                    }
                }
            }
            binding.root.setOnClickListener { onCardClick(this@CustomHomeGameCollectionCarouselAdapter, i, itemData, it) }
        }

        private fun onUserClick(
            adapter: CustomHomeGameCollectionCarouselAdapter,
            itemData: CollectionContent,
            view: View
        ) {
            eventHelper.onUserClicked(itemData.getUser().getId())
        }

        private fun onCardClick(
            adapter: CustomHomeGameCollectionCarouselAdapter,
            i: Int,
            itemData: CollectionContent,
            view: View
        ) {
            eventHelper.onChildItemClicked(i, itemData)
        }

        /**
         * No single event is given; exposure is reported per game through getExposureEvents.
         */
        override fun getExposureEvent(): ExposureEvent? {
            return null
        }

        /**
         * Returns null until an item has been bound; after that, a fresh event from each game's
         * exposure event.
         */
        override fun getExposureEvents(): List<ExposureEvent>? {
            return itemData?.getGames()?.map {
                it.getExposureEvent()?.getFreshExposureEvent()!!
            }
        }
    }

    class HomeGameCollectionCarouselItemCell(context: Context) : AsyncCell(context) {
        override fun getLayoutId(): Int = R.layout.home_game_collection_card_item_custom

        override fun getDelayFirstTimeBindView(): Boolean = false

        var binding: HomeGameCollectionCardItemCustomBinding? = null

        /**
         * Fills binding as a side effect, and the view holder depends on it being set before it
         * binds.
         */
        override fun decorateView(view: View): View? {
            binding = HomeGameCollectionCardItemCustomBinding.bind(view)
            return view.rootView
        }
    }
}
