/*
 * Binds one collection to a horizontal nested list of its content items, and reports which item
 * the user scrolled to. bind first stores the collection and the tracking values in fields. On the
 * first bind it builds the layout manager, padding decoration, scroll listener and
 * SolvaTiaAdapter. On later binds it reuses the adapter and replaces the layout manager and
 * decoration.
 */
package solvatia

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat
import app.ui.widget.PaddingItemDecoration
import com.gh.gamecenter.databinding.SolvaTiaListBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.entity.ExposureLinkEntity
import com.gh.gamecenter.entity.SubjectEntity

class SolvaTiaViewHolder(val binding: SolvaTiaListBinding) : ItemViewHolder<Any>(binding.root) {

    /**
     * Reassigned on every bind; the scroll listener reads this field, so it always queries the
     * current manager.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Set at the start of bind, before the subject!! calls below, so those non-null assertions see
     * the value just passed in.
     */
    private var subject: SubjectEntity? = null
    private var mEntrance: String = ""
    private var mBlockId: String = ""
    private var mBlockName: String = ""

    fun bind(collection: SubjectEntity, entrance: String, blockId: String, blockName: String, clickClosure: ((Int, SolvaTiaContentEntity) -> Unit), exposureClosure: ((Int, ExposureLinkEntity) -> Unit)) {
        subject = collection
        mEntrance = entrance
        mBlockId = blockId
        mBlockName = blockName

        binding.recyclerView.run {
            isNestedScrollingEnabled = false
            // A null adapter marks the first bind of this holder. The listener reads entrance,
            // blockId and blockName from the fields, so it reports those of the latest bind.
            if (adapter == null) {
                mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(PaddingItemDecoration(false, true, false, false, 8f.dpToPxFloat(), 0, 0, 0))
                setLayoutManager(mLayoutManager)
                // Once scrolling stops, report the last fully visible item of the collection
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // When no item is fully visible, the item before the last partly
                            // visible one is used: a last visible position of 3 gives 2, and 0 or
                            // -1 gives a negative value, which reports nothing.
                            var position = mLayoutManager.findLastCompletelyVisibleItemPosition()
                            if (position == -1) {
                                position = mLayoutManager.findLastVisibleItemPosition() - 1
                            }
                            if (position < 0) {
                                return
                            }
                            // A null subject or list gives a null entity, and then empty strings
                            // are reported.
                            val contentEntity = subject?.solvaTiaList?.get(position)

                            // The reported position is one-based: index 2 is sent as 3.
                            GameBbsTracker.INSTANCE.trackCollectionBlockEvent(
                                    subject?.id ?: "",
                                    subject?.name ?: "",
                                    mBlockId,
                                    mBlockName,
                                    mEntrance,
                                    "合集详情",
                                    contentEntity?.titleText ?: "",
                                    contentEntity?.addedContent1Value ?: "",
                                    contentEntity?.addedContent2Value ?: "",
                                    position + 1
                            )
                        }
                    }
                })
                SolvaTiaAdapter(context, subject!!).run {
                    setListeners(clickClosure, exposureClosure)
                    adapter = this
                }
            } else {
                // A rebind replaces the layout manager, so the scroll position of the previous
                // collection is not carried over.
                mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Only the decoration at index 0 is removed before the new one is added, so
                // repeated binds keep a single padding decoration instead of stacking spacing.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(PaddingItemDecoration(false, true, false, false, 8f.dpToPxFloat(), 0, 0, 0))
                setLayoutManager(mLayoutManager)
                (adapter as SolvaTiaAdapter).run {
                    setListeners(clickClosure, exposureClosure)
                    updateSubject(subject!!)
                }
            }
        }
    }
}
