/*
 * Shows a content collection's items in a RecyclerView, with one trailing footer row, and picks
 * each content row's card layout from the collection style string and the view model's current
 * type. onCreateViewHolder chooses the layout and onBindViewHolder fills it. Each bind also builds
 * an exposure event for that position and wires a click listener that opens the item's link and
 * sends analytics. getExposureEvent reads back those stored events, so a position has an event
 * only after its row has been bound at least once.
 */
package com.gh.gamecenter.game.solvatia.detail

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.SolvaTiaDetailOneItemViewHolder
import com.gh.gamecenter.adapter.viewholder.SolvaTiaDetailTwoItemHorizontalViewHolder
import com.gh.gamecenter.adapter.viewholder.SolvaTiaDetailTwoItemViewHolder
import com.gh.gamecenter.adapter.viewholder.SolvaTiaImageTextItemViewHolder
import com.gh.gamecenter.adapter.viewholder.CustomCollectionDetailRecommendCardViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.SolvaTiaDetailOneItemBinding
import com.gh.gamecenter.databinding.SolvaTiaDetailTwoItemBinding
import com.gh.gamecenter.databinding.SolvaTiaDetailTwoItemHorizontalCustomBinding
import com.gh.gamecenter.databinding.SolvaTiaImageTextItemBinding
import com.gh.gamecenter.databinding.RecyclerRecommendCardCommonContentCollectionDetailCustomBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

import app.analytics.GameRouter

import app.feed.CollectionDetailItem
import app.feed.CommonContentCollectionDetailRecommendCardItem

import com.gh.common.exposure.IExposable

import helper.AnalyticsTracker

/**
 * collectionStyle is read only when a holder is created, so holders that already exist keep the
 * layout chosen when they were made; exposureSources may be null and is then treated as an empty
 * list.
 */
class CustomSolvaTiaDetailAdapter(context: Context,
                                          var collectionStyle: String,
                                          val mViewModel: CustomSolvaTiaDetailViewModel,
                                          val mLocation: String,
                                          val outerSequence: Int,
                                          val mEntrance: String,
                                          private val exposureSources: List<ExposureSource>?): ListAdapter<CollectionDetailItem>(context), IExposable {

    /**
     * Keyed by adapter position and overwritten on every bind, so it holds the event from the
     * latest bind of each position; no code here ever removes entries.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()

    /**
     * One extra row is reserved for the footer, e.g. 3 items give 4 rows: positions 0 to 2 are
     * content and 3 is the footer. A null or empty list gives 0 rows, so no footer is shown
     * either.
     */
    override fun getItemCount(): Int {
        return if (!mEntityList.isNullOrEmpty()) {
            mEntityList.size + 1
        } else {
            0
        }
    }

    /**
     * Sameness is plain equality, so it depends on how CollectionDetailItem defines equals.
     */
    override fun areItemsTheSame(oldItem: CollectionDetailItem?, newItem: CollectionDetailItem?): Boolean {
        return oldItem == newItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            // The footer gets the view model and the loading, error and end flags so it can show
            // the matching state and trigger a retry.
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
        } else {

            // The position can index the list directly because the footer is the only extra row
            // and it is always last.
            val item = mEntityList[position]

            val link = item.link
            // The listener captures link, item and position as they were at bind time, and passes
            // the exposure event stored for that position to the router.
            val clickListener = View.OnClickListener {
                GameRouter.openLink(mContext, link, "通用链接合集详情", "", exposureEvents[position])

                // The collection is read when the click happens, not at bind time; if it is null,
                // its id and name fall back to empty strings.
                mViewModel.collectionLiveData.value.let {
                    // This call reports a 1-based position, so the first row reports 1, while the
                    // collection event below reports the 0-based position.
                    AnalyticsTracker.trackContentClick(it?.id ?: "", it?.name ?: "",
                            "",
                            "",
                            mEntrance,
                            "合集详情",
                            link.link ?: "",
                            item.summary ?: "",
                            item.description ?: "",
                            link.type ?: "",
                            link.text ?: "",
                            position + 1
                    )

                    // This exposure report is sent from the click handler, so it fires on each tap
                    // rather than when the row scrolls into view.
                    AnalyticsTracker.trackContentExposure(
                            item.title,
                            link.type ?: "",
                            link.gameId ?: "",
                            link.text ?: "",
                            it?.name ?: "",
                            it?.id ?: ""
                    )

                    AnalyticsTracker.trackContentCollectionEvent(
                            mLocation,
                            "",
                            "",
                            it?.name ?: "",
                            it?.id ?: "",
                            position,
                            link.type ?: "",
                            link.gameId ?: "",
                            link.text ?: "",
                            "通用内容"
                    )
                }
            }


            val entity = mViewModel.collectionLiveData.value
            // Only links of type "game" carry a game id and text into the entity; every other link
            // type gets an empty GameEntity that still receives the sequence, page source and
            // collection id.
            val gameEntity = when (link.type) {
                "game" -> GameEntity(link.gameId, link.text)
                else -> GameEntity()
            }.apply {
                setSequence(position)
                setPageSource("CustomSolvaTiaDetail")
                setCollectionId(entity?.id ?: "")
            }

            // The passed-in sources come first, then the collection source, whose value joins
            // name, type and id with "+", e.g. name "A", type "b", id "1" gives "A+b+1"; with no
            // collection loaded it becomes "++".
            exposureEvents.put(
                position,
                ExposureEvent.createEventWithSourceConcat(
                    gameEntity, exposureSources ?: emptyList(), listOf(
                        ExposureSource("通用内容合集", "${entity?.name ?: ""}+${entity?.type ?: ""}+${entity?.id ?: ""}"),
                        ExposureSource("合集详情")
                    )
                ).apply { payload.outerSequence = outerSequence }
            )
            // Which branch runs is fixed by the holder's class, which was chosen from
            // collectionStyle and currentType when the holder was created.
            when (holder) {
                is SolvaTiaDetailOneItemViewHolder -> {
                    holder.binding.apply {
                        ImageUtils.display(image, item.coverUrl)
                        // Mask visibility here follows only whether the title is empty.
                        maskView.setViewGoneOrVisible(item.title.isEmpty())
                        title.text = item.title
                        root.setOnClickListener {
                            clickListener.onClick(it)
                        }
                    }
                }
                is SolvaTiaDetailTwoItemViewHolder -> {
                    holder.binding.apply {
                        ImageUtils.display(image, item.coverUrl)
                        // This layout shows a subtitle too, so the mask condition needs both title
                        // and summary to be empty.
                        maskView.setViewGoneOrVisible(item.title.isNullOrEmpty() && item.summary.isNullOrEmpty())
                        title.text = item.title
                        subtitle.text = item.summary
                        root.setOnClickListener {
                            clickListener.onClick(it)
                        }
                    }
                }
                is SolvaTiaDetailTwoItemHorizontalViewHolder -> {
                    holder.binding.apply {
                        ImageUtils.display(image, item.coverUrl)
                        maskView.setViewGoneOrVisible(item.title.isEmpty())
                        title.text = item.title
                        root.setOnClickListener {
                            clickListener.onClick(it)
                        }
                    }
                }
                is SolvaTiaImageTextItemViewHolder -> {
                    // The image-text layout has no mask and shows title, summary and description
                    // together.
                    holder.binding.apply {
                        ImageUtils.display(image, item.coverUrl)
                        title.text = item.title
                        subtitle.text = item.summary
                        description.text = item.description
                        root.setOnClickListener {
                            clickListener.onClick(it)
                        }
                    }
                }
                is CustomCollectionDetailRecommendCardViewHolder -> {
                    (item as? CommonContentCollectionDetailRecommendCardItem)?.let { itt ->
                        val card = itt.entity
                        // Binding happens only when the item is a recommend-card item; any other
                        // item type leaves this holder untouched and sets no click listener.
                        holder.bind(card)
                        holder.itemView.setOnClickListener {
                            clickListener.onClick(it)
                        }
                    }
                }
            }

        }
    }

    // 101: footer, 100: content
    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer; with an empty list the count is 0, so this is
        // never asked.
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 100) {
            // Style "1-1" gives the single-item card, "1-2" picks by current type (3 or 4
            // horizontal, 12 recommend card, anything else the two-item card), and any other style
            // gives the image-text card.
            when (collectionStyle) {
                "1-1" -> {
                    SolvaTiaDetailOneItemViewHolder(
                        SolvaTiaDetailOneItemBinding.inflate(
                            parent.layoutInflater,
                            parent,
                            false
                        )
                    )
                }
                "1-2" -> {
                    when(mViewModel.currentType) {
                        3, 4 -> {
                            SolvaTiaDetailTwoItemHorizontalViewHolder(
                                SolvaTiaDetailTwoItemHorizontalCustomBinding.inflate(
                                    parent.layoutInflater,
                                    parent,
                                    false
                                )
                            )
                        }
                        12 -> {
                            CustomCollectionDetailRecommendCardViewHolder(
                                RecyclerRecommendCardCommonContentCollectionDetailCustomBinding.inflate(
                                    parent.layoutInflater,
                                    parent,
                                    false
                                )

                            )
                        }
                        else -> {
                            SolvaTiaDetailTwoItemViewHolder(
                                SolvaTiaDetailTwoItemBinding.inflate(
                                    parent.layoutInflater,
                                    parent,
                                    false
                                )
                            )
                        }
                    }

                }
                else -> {
                    SolvaTiaImageTextItemViewHolder(
                        SolvaTiaImageTextItemBinding.inflate(parent.layoutInflater, parent, false)
                    )
                }
            }
        } else {
            // The footer is inflated from simple_footer with the base adapter's inflater instead
            // of parent.layoutInflater.
            val footerView = mLayoutInflater.inflate(R.layout.simple_footer, parent, false)
            FooterViewHolder(footerView)
        }
    }

    /**
     * No list of events is offered per position; exposure uses the single event from
     * getExposureEvent instead.
     */
    override fun getExposureEvents(position: Int): MutableList<ExposureEvent>? {
        return null
    }

    /**
     * Returns null for any position that has not been bound yet, including the footer.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? {
        return exposureEvents[position]
    }
}
