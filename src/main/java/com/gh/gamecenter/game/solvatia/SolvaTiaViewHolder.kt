/*
 * Shows a subject's content items as a horizontal list inside an outer list item and reports
 * scroll analytics. bind stores the subject and the tracking labels in fields. On the first bind
 * it builds the inner RecyclerView with a layout manager, spacing, a scroll listener and an
 * adapter. On later binds it resets the layout manager and spacing and hands the new subject and
 * callbacks to the existing adapter. The scroll listener is added once and reads the fields when a
 * scroll ends, so it reports against the subject bound most recently.
 */
package com.gh.gamecenter.game.solvatia

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.SpacingItemDecoration
import com.gh.gamecenter.databinding.SolvaTiaListBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.entity.ExposureLinkEntity
import com.gh.gamecenter.entity.SubjectEntity
import helper.AnalyticsTracker

class SolvaTiaViewHolder(val binding: SolvaTiaListBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    private lateinit var mLayoutManager: LinearLayoutManager

    private var subjectEntity: SubjectEntity? = null

    private var mEntrance: String = ""
    private var mBlockId: String = ""
    private var mBlockName: String = ""

    fun bind(
            collection: SubjectEntity,

            entrance: String,
            blockId: String,
            blockName: String,
            clickClosure: (position: Int, entity: SolvaTiaContentEntity) -> Unit,
            exposureClosure: (position: Int, entity: ExposureLinkEntity) -> Unit
    ) {
        subjectEntity = collection
        mEntrance = entrance
        mBlockId = blockId
        mBlockName = blockName

        with(binding.collectionRv) {
            isNestedScrollingEnabled = false

            if (adapter == null) {
                mLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                val itemDecoration = SpacingItemDecoration(false, true, false, false,
                        8F.dpToPx(), 0, 0, 0)
                addItemDecoration(itemDecoration)
                setLayoutManager(mLayoutManager)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // 静止时曝光
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Takes the last fully visible position; if no item is fully visible,
                            // it falls back to the one before the last partly visible item, e.g.
                            // partly visible items 2 to 3 give 2.
                            var lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition()

                            if (lastVisibleItem == RecyclerView.NO_POSITION) {
                                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition() - 1
                            }

                            // With only item 0 partly visible, the fallback yields -1 and nothing
                            // is reported.
                            if (lastVisibleItem < 0) {
                                return
                            }

                            val contentItem = subjectEntity?.contentItems?.get(lastVisibleItem)

                            val subjectId = subjectEntity?.id ?: ""
                            val subjectName = subjectEntity?.name ?: ""

                            val blockType = "合集详情"

                            // The item's title and description fill the content id and content
                            // name fields of the event.
                            val contentId = contentItem?.title ?: ""
                            val contentName = contentItem?.description ?: ""
                            val buttonName = contentItem?.linkLabel ?: ""

                            AnalyticsTracker.trackCollectionScroll(
                                subjectId,
                                subjectName,
                                mBlockId,
                                mBlockName,
                                mEntrance,
                                blockType,
                                contentId,
                                contentName,
                                buttonName,
                                lastVisibleItem + 1
                            )
                        }
                    }
                })

                // subjectEntity is set at the top of bind, so the assertion holds here.
                val adapter = SolvaTiaAdapter(context, subjectEntity!!)
                adapter.setClosures(clickClosure, exposureClosure)
                setAdapter(adapter)
            } else {
                // A fresh layout manager replaces the old one, so mLayoutManager, which the
                // existing scroll listener reads, points at the one attached now.
                mLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                // Only the decoration at index 0 is removed before a new one is added, so the 8dp
                // spacing does not stack across rebinds.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(SpacingItemDecoration(false, true, false, false,
                        8F.dpToPx(), 0, 0, 0))

                setLayoutManager(mLayoutManager)

                with(adapter as SolvaTiaAdapter) {
                    // The callbacks are swapped before updateSubject, so rebinds it triggers
                    // report through the new closures.
                    setClosures(clickClosure, exposureClosure)

                    updateSubject(subjectEntity!!)
                }
            }
        }
    }
}
