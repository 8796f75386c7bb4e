/*
 * Shows a voting card (title, end time, participant count, two vote options and an optional link)
 * in the game detail list, or collapses the item to zero height when there is no PK data. bindData
 * stores the PK in pkEntity, sizes the root view, registers a vote observer on the view model and
 * hands the PK and three click callbacks to the shared bindPkCard. Option clicks log a tracking
 * event and post a vote through the view model. The observer then applies the matching vote result
 * to pkView and starts its result animation.
 */
package app.gamedetail.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics.GameRouter
import app.crash.GlobalActivityState
import app.event.Event
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setVisibleOrHide
import app.utils.TimeUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.PKEntity
import com.gh.gamecenter.databinding.ItemPkBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData

class PkViewHolder(val binding: ItemPkBinding,
                   downloadButton: DownloadButton?,
                   viewModel: GameDetailViewModel,
                   private val lifecycleOwner: LifecycleOwner) : GameDetailViewHolder(binding.root, downloadButton, viewModel) {

    /**
     * Kept as a field so the click callbacks and the vote observer read the PK from the latest
     * bind, not one captured when they were created.
     */
    private var pkEntity: PKEntity? = null

    override fun bindData(gameDetailData: GameDetailData) {
        super.bindData(gameDetailData)

        gameDetailData.run {
            // Without recommended link content the method returns before any view is touched.
            val linkEntity = gameDetailData.linkContentRecommend ?: return
            pkEntity = pkData
            // A zero height hides the item without removing it from the list, and this is undone
            // by the WRAP_CONTENT branch below.
            if (pkEntity == null) {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = 0
                    binding.root.layoutParams = this
                }
                return
            }

            if (linkEntity.type == PK_TYPE) {
                // pkView has no entity only before its first bindPkCard call, so the observer is
                // added on the first bind and later binds call refreshState instead.
                if (!binding.pkView.hasEntity()) {
                    viewModel.getPkVoteLive().observe(lifecycleOwner, Observer<Event<Pair<String, Boolean>>> { event ->
                        if (event.peekContent().first == pkEntity?.id) {
                            event.getContentIfNotHandled()?.let { pair ->
                                if (binding.pkView.hasEntity()) {
                                    binding.pkView.vote(pair.second)
                                    // The participant text is rebuilt from totalVotes after vote()
                                    // so the count shown follows the vote.
                                    binding.statisticsTv.text = "已有" + pkEntity?.totalVotes + "人参与"
                                    binding.pkView.startResultAnimation()
                                }
                            }
                        }
                    })
                } else {
                    binding.pkView.refreshState()
                }
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Margins are 16dp on the left, top and right and 8dp at the bottom.
                    setMargins(dpToPxFloat(16f).toInt(), dpToPxFloat(16f).toInt(), dpToPxFloat(16f).toInt(), dpToPxFloat(8f).toInt())
                    binding.root.layoutParams = this
                }
                // The first callback is option1 and posts true, the second is option2 and posts
                // false, and the third only logs the link click.
                bindPkCard(context,
                        binding,
                        pkEntity!!,
                        {
                            pkEntity?.let {
                                SensorsBridge.trackPkClick(
                                    GlobalActivityState.getTopPage().pageName,
                                    GlobalActivityState.getTopPage().pageId,
                                    GlobalActivityState.getTopPage().pageBusinessId,
                                    it.id, it.title,
                                    it.option1.text,
                                    "", "", "", "选项"
                                )
                                viewModel.postPkVote(it.id, true)
                            }
                         },
                        {  pkEntity?.let {
                            SensorsBridge.trackPkClick(
                                GlobalActivityState.getTopPage().pageName,
                                GlobalActivityState.getTopPage().pageId,
                                GlobalActivityState.getTopPage().pageBusinessId,
                                it.id, it.title,
                                it.option2.text,
                                "", "", "", "选项"
                            )
                            viewModel.postPkVote(it.id, false)
                        } },
                        {
                            SensorsBridge.trackGameDetailModuleClick(
                                gameId, gameName, gameType, "组件内容", moduleType, pkEntity?.title, sequence,
                                null, null,
                                pkEntity?.link?.type,
                                pkEntity?.link?.link,
                                pkEntity?.link?.text,
                                buttonText)

                            SensorsBridge.trackPkClick(
                                GlobalActivityState.getTopPage().pageName,
                                GlobalActivityState.getTopPage().pageId,
                                GlobalActivityState.getTopPage().pageBusinessId,
                                pkEntity!!.id,
                                pkEntity!!.title,
                                "",
                                pkEntity!!.link?.type ?: "",
                                pkEntity!!.link?.link ?: "",
                                pkEntity!!.link?.text ?: "",
                                "跳转链接")
                        })
            }
        }
    }

    companion object {
        const val PK_TYPE = "pk"

        /**
         * Year.month.day followed by a 24-hour time with seconds.
         */
        const val DATE_FORMAT = "yyyy.MM.dd HH:mm:ss"

        /**
         * Applies colours and backgrounds, then data and click actions, so one PK card binding can
         * be reused wherever an ItemPkBinding is shown.
         */
        fun bindPkCard(context: Context, binding: ItemPkBinding, pkEntity: PKEntity, onPositiveClickAction: () -> Unit, onNegativeClickAction: () -> Unit, onLinkClickAction: () -> Unit) {
            binding.root.background = getDrawableWithContext(R.drawable.bg_shape_f8_radius_8, context)
            binding.pkTitleTv.setTextColor(getColorWithContext(R.color.text_primary, context))
            binding.endDateTv.setTextColor(getColorWithContext(R.color.text_secondary, context))
            binding.statisticsTv.setTextColor(getColorWithContext(R.color.text_tertiary, context))
            binding.linkTv.background = getDrawableWithContext(R.drawable.button_round_theme_alpha_10, context)
            binding.linkTv.setTextColor(getColorWithContext(R.color.primary_theme, context))
            binding.pkView.run {
                this.setData(pkEntity)
                this.onPositiveClick = onPositiveClickAction
                this.onNegativeClick = onNegativeClickAction
            }
            binding.pkTitleTv.text = pkEntity.title
            // isEnded picks the prefix for a past or future end, and pkEntity.time.end is
            // formatted with DATE_FORMAT.
            binding.endDateTv.text = (if (pkEntity.isEnded) { "已" } else { "将" }) + "于" + TimeUtils.formatTime(pkEntity.time.end, DATE_FORMAT) + "结束"
            binding.statisticsTv.text = "已有" + pkEntity.totalVotes + "人参与"
            binding.linkTv.setVisibleOrHide(pkEntity.link == null) {
                // The link is opened only when present, but onLinkClickAction runs on every click.
                binding.linkTv.setOnClickListener {
                    pkEntity.link?.let { link ->
                        GameRouter.openLink(context, link, "内容推荐-PK", "")
                    }
                    onLinkClickAction()
                }
            }
        }
    }
}
