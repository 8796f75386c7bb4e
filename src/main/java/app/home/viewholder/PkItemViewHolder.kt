/*
 * Binds a two-option PK vote card in a custom page list. bind casts the item to CustomPKItem,
 * returns early when there is no link, and collapses the card to zero height with no margins when
 * pkItem is null. For links of type "pk", it restores wrap-content height and 16dp margins,
 * registers a vote observer on the view model at most once per holder, and gives bindPkCard three
 * callbacks. Two of the callbacks track a click and post a vote; the third only tracks a link
 * jump. Vote results come back through getPkVoteData and are applied only when their id matches
 * the holder's current pkEntity.
 */
package app.home.viewholder

import androidx.lifecycle.LifecycleOwner
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.crash.GlobalActivityState
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.gamedetail.viewholder.PkViewHolder
import app.presenter.SpecialTopicPresenter
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.entity.PKEntity
import com.gh.gamecenter.databinding.ItemPkBinding
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
import home.custom.CardItem
import home.custom.CustomPKItem

class PkItemViewHolder(viewModel: CustomPageViewModel, private val lifecycleOwner: LifecycleOwner, val binding: ItemPkBinding) : SubjectTitleViewHolder(viewModel, binding.root) {
    private var pkEntity: PKEntity? = null

    /**
     * Guards against adding a second observer when a recycled holder is bound again; the observer
     * itself reads pkEntity when an event arrives, so it follows whichever PK is bound at that
     * moment.
     */
    private var voteObserved = false

    /**
     * Created on first use, with no synchronisation because of LazyThreadSafetyMode.NONE.
     */
    private val helper by lazy(LazyThreadSafetyMode.NONE) { SpecialTopicPresenter(viewModel) }

    override fun getEventHelper(): SpecialTopicPresenter
        = helper

    override fun bind(item: CardItem) {
        super.bind(item)
        val item = item as? CustomPKItem
        // A missing item or link returns before any layout change, so the previous layout params
        // stay as they were.
        val link = item?.link ?: return
        pkEntity = item?.pkItem
        // A null PK collapses the card to height 0 and clears its margins, hiding it in the list.
        if (pkEntity == null) {
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = 0
                setMargins(0, 0, 0, 0)
            }
            return
        }
        if (link.type == "pk") {
            // The observer is registered only when the view is not yet voted at bind time; an
            // already voted view is just refreshed.
            if (!binding.pkView.isVoted()) {
                if (!voteObserved) {
                    voteObserved = true
                    viewModel.getPkVoteData().observe(lifecycleOwner) {
                        // The id is checked with peekContent first, so an event for a different PK
                        // is not consumed by this holder.
                        if (it.peekContent().first == pkEntity?.id) {
                            val con = it.contentIfNotHandled
                            // The second isVoted check stops a vote result from being applied
                            // twice when the view was voted after the observer was registered.
                            if (con != null && !binding.pkView.isVoted()) {
                                binding.pkView.vote(con.second)
                                binding.statisticsTv.text = "已有${pkEntity?.totalVotes}人参与"
                                binding.pkView.startResultAnimation()
                            }
                        }
                    }
                }
            } else {
                binding.pkView.refreshState()
            }
            // The size and margins are restored because a recycled holder may have been collapsed
            // by an earlier bind with a null PK.
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                val dp16 = dpToPxFloat(16f)
                setMargins(dp16, dp16, dp16, dp16)
            }
            // Option 1 posts postPkVote(id, true) and option 2 posts false, each after tracking
            // the option text. The trailing lambda only tracks the link's type, target and text as
            // a "跳转链接" click.
            PkViewHolder.bindPkCard(
                itemView.context, binding, pkEntity!!, {
                    pkEntity?.let {
                        SensorsBridge.trackPkClick(GlobalActivityState.getTopPage().pageName, GlobalActivityState.getTopPage().pageId, GlobalActivityState.getTopPage().pageBusinessId,
                            it.id, it.title, it.option1.text, "", "", "", "选项")
                        viewModel.postPkVote(it.id, true)
                    }
                }, {
                    pkEntity?.let {
                        SensorsBridge.trackPkClick(GlobalActivityState.getTopPage().pageName, GlobalActivityState.getTopPage().pageId, GlobalActivityState.getTopPage().pageBusinessId,
                            it.id, it.title, it.option2.text, "", "", "", "选项")
                        viewModel.postPkVote(it.id, false)
                    }
                }) {
                pkEntity!!.let {
                    SensorsBridge.trackPkClick(GlobalActivityState.getTopPage().pageName, GlobalActivityState.getTopPage().pageId, GlobalActivityState.getTopPage().pageBusinessId,
                        it.id, it.title, "", it.link?.type ?: "", it.link?.link ?: "", it.link?.text ?: "", "跳转链接")
                }
            }
        }
    }
}
