/*
 * Binds a home-page card for a single game: icon, name, brief, rating, tags, cover image or
 * autoplay video, download button, and click routing. `bind` writes subject type, subject data and
 * position onto the game entity and builds an exposure event from them. It hands the event to the
 * caller's callback and then calls `bindGameInfo`. The same event is captured by the click
 * handlers and the download button setup. `bindGameInfo` sets the view visibilities first and then
 * rebuilds the name container's end constraint from whichever views ended up visible. Tag binding
 * is posted to run 5 ms later.
 */
package app.exposure.page

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.analytics.GameRouter
import app.crash.ItemViewHolder
import app.install.GameItemViewHolder
import minigame.MiniGameHelper
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.goneIf
import app.tracking.parseColorSafe
import com.gh.gamecenter.common.utils.setBusinessNameTag
import app.tracking.setCompoundDrawablesBoundsRes
import app.tracking.setVisibleOrHide
import app.utils.RandomUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.HomeGameItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import viewholder.GameItemHolder

/**
 * Both methods throw if the subject carries no game, because each reads `game!!`.
 */
class HomeGameViewHolder(val binding: HomeGameItemBinding) : ItemViewHolder<Any>(binding.root) {

    /**
     * Acts on the `holder` argument's views, but the click handlers take their context from this
     * instance's `binding`.
     */
    fun bind(holder: HomeGameViewHolder, subjectEntity: SubjectEntity, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, mBasicExposureSource: List<ExposureSource>, position: Int, entrance: String, createExposureEventCallback: (ExposureEvent) -> Unit) {
        val entity = subjectEntity.game!!
        val simpleVideo = entity.topVideo
        val setting = entity.homeSetting
        // 在此设置游戏数据的专题类型、专题数据和位置
        entity.apply {
            subjectType = subjectEntity.type
            subjectData = subjectEntity.subjectData
            sequence = position
        }
        // The event's sources are the caller's base sources followed by one extra ("游戏", "")
        // source.
        val event = ExposureEvent.createEventWithSourceConcat(
            entity,
            mBasicExposureSource,
            listOf(ExposureSource("游戏", "")))
        createExposureEventCallback(event)
        holder.bindGameInfo(subjectEntity, adapter, position, event, entrance)
        // `bindGameInfo` only recolours `gameBrief`; the subject's brief text is set here, after
        // it.
        holder.binding.gameBrief.text = subjectEntity.brief
        // 封面图
        with(holder.binding.gameImage) {
            // The cover image uses the opposite of the video view's condition.
            goneIf(subjectEntity.type == "video" && entity.topVideo != null)
        }
        with(holder.binding.autoVideoView) {
            // The player is configured only when it is not already playing, so rebinding a card
            // whose video is running does not rebuild or restart the player. An absent video URL
            // or poster falls back to "".
            setVisibleOrHide(subjectEntity.type != "video" || entity.topVideo == null) {
                if (!holder.binding.autoVideoView.isInPlayingState) {
                    GSYVideoOptionBuilder()
                        .setIsTouchWiget(false)
                        .setUrl(simpleVideo?.urlOrEmpty ?: "")
                        .setRotateViewAuto(false)
                        .setCacheWithPlay(true)
                        .setRotateWithSystem(false)
                        .setReleaseWhenLossAudio(true)
                        .setLooping(false)
                        .setShowFullAnimation(false)
                        .build(holder.binding.autoVideoView)
                    holder.binding.autoVideoView.loadThumbnail(simpleVideo?.posterOrEmpty ?: "")
                    holder.binding.autoVideoView.bind(entity, setting.placeholderColor)
                    // The detail button and a tap on the video both route to the item click, so
                    // they navigate the same way. The detail button also reports its own "点击遮罩"
                    // event after that click.
                    holder.binding.autoVideoView.detailBtn?.setOnClickListener {
                        holder.itemView.performClick()
                        holder.binding.autoVideoView.reportEvent("点击遮罩", true)
                    }
                    holder.binding.autoVideoView.setOnVideoClickListener {
                        holder.itemView.performClick()
                    }
                }
            }
        }
        // A cover tap never launches a mini game. With `linkType` "video" it opens video detail
        // and requires `link` to be non-null; otherwise it opens the game detail page with the
        // exposure event.
        holder.binding.gameImage.setOnClickListener {
            with(subjectEntity) {
                if (linkType == "video") {
                    GameRouter.openVideoDetail(binding.root.context, link!!, VideoDetailContainerViewModel.VideoLocation.VIDEO_CHOICENESS.value,
                        entrance = "(${entrance}-游戏[${entity.name}])", path = "${entrance}-内容管理")
                } else {
                    GameDetailActivity.startGameDetailActivity(binding.root.context, entity.id, "(${entrance}-游戏[${entity.name}])", event)
                }
            }
        }
        // Mini games that are not disabled are launched directly, and all other games open the
        // game detail page. After navigating, a report is sent only in the two player states
        // tested below, and it records whether the detail button was visible.
        holder.itemView.setOnClickListener {
            if (entity.isMiniGame && !entity.isMiniGameDisabled) MiniGameHelper.launch(entity)
            else {
                GameDetailActivity.startGameDetailActivity(binding.root.context, entity.id, "(${entrance}-游戏[${entity.name}])", event)
            }
            if (holder.binding.autoVideoView.isInPlayingState) {
                with(holder.binding.autoVideoView) {
                    reportEvent("游戏详情-播放点击", detailBtn?.isVisible == true)
                }
            } else if (holder.binding.autoVideoView.currentState == 6) {
                with(holder.binding.autoVideoView) {
                    reportEvent("游戏详情-完播点击", detailBtn?.isVisible == true)
                }
            }
        }
    }

    /**
     * Recolours the name and brief on every bind so a recycled view never keeps another colour.
     */
    fun bindGameInfo(subjectEntity: SubjectEntity, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, position: Int, event: ExposureEvent, entrance: String) {
        val entity = subjectEntity.game!!
        binding.gameIcon.displayGameIcon(entity)
        binding.gameName.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
        binding.gameBrief.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
        binding.gameName.text = entity.name
        // Both rating views get the score text; the visibility flags further down decide which of
        // them is shown.
        binding.gameRating.text = entity.star.toString()
        binding.gameRating2.text = entity.star.toString()
        with(binding.gameRating) {
            setCompoundDrawablesBoundsRes(R.drawable.home_game_rating, 12F.dpToPxFloat(), 12F.dpToPxFloat())
        }
        ImageUtils.display(binding.gameImage, entity.homeSetting.image)
        // Tags are bound after a 5 ms delay on the view's queue, using the game captured at this
        // bind.
        binding.gameTags.postDelayed({
            updateTags(holder = this, entity)
        }, 5)
        with(binding) {
            GameItemViewHolder.bindSubtitle(entity, gameSubtitleTv, gameNameContainer, gameName, subjectEntity.subjectData, adLabelTv)
        }
        MiniGameHelper.bindPlayCount(binding.gamePlayCount, entity)
        val hierarchy = binding.gameImage.hierarchy  // 游戏大图
        // If setting the placeholder from the configured colour throws, the catch falls back to
        // `RandomUtils.randomChoice()` so the bind continues.
        try {
            hierarchy.M(ColorDrawable(entity.homeSetting.placeholderColor.parseColorSafe()))
        } catch (e: Throwable) {
            hierarchy.K(RandomUtils.randomChoice())
        }
        val context = binding.root.context
        with(binding.downloadBtn) {
            DownloadItemUtils.setupDownloadButtonWithCallback(context, this, entity, entrance, path = "",
                event = event) {
                // When the download state changes, the callback asks the adapter to refresh this
                // holder's item.
                DownloadItemUtils.notifyAdapterItem(this@HomeGameViewHolder, adapter)
            }
            // A temporary holder wraps this card's root and points at its download button,
            // multi-version tag and tips animation, so the shared download binding can update
            // them.
            DownloadItemUtils.bindDownloadHolder(
                context,
                entity,
                GameItemHolder(binding.root).apply {
                    downloadButton = binding.downloadBtn
                    tagView = binding.multiVersionDownload
                    downloadTipsLottie = binding.downloadTipsLottie
                })
            setBusinessNameTag("首页游戏大图样式")
        }
        with(binding) {
            downloadBtn.setVisibleOrHide(entity.homeSetting.downloadBtnSwitch != "on")
            // Both rating flags test the same rule (comments shown, at least 3 comments, score at
            // least 7). They differ only in the download switch term, so the switch decides which
            // rating view takes which state.
            gameRating.setVisibleOrHide(!entity.showComment || entity.commentCount < 3 || !(entity.star >= 7F) || entity.homeSetting.downloadBtnSwitch != "on")
            gameRating2.setVisibleOrHide(!(entity.showComment && entity.commentCount >= 3 && entity.star >= 7F &&
                    entity.homeSetting.downloadBtnSwitch != "on"))
            // 锚点取值：7 为 END，6 为 START，0 为父布局
            val constraintSet = ConstraintSet()
            constraintSet.H(gameNameContainer.parent as ConstraintLayout)
            constraintSet.F(gameNameContainer.id, 7)
            // Must run after the visibility flags above, because it reads `isVisible`. The name
            // container ends at the download button if that is visible, otherwise at
            // `gameRating2`, otherwise at the parent. In every case it gets an 8dp margin.
            if (downloadBtn.isVisible) {
                constraintSet.K(gameNameContainer.id, 7, downloadBtn.id, 6)
            } else if (gameRating2.isVisible) {
                constraintSet.K(gameNameContainer.id, 7, gameRating2.id, 6)
            } else {
                constraintSet.K(gameNameContainer.id, 7, 0, 7)
            }
            constraintSet.k1(gameNameContainer.id, 7, 8F.dpToPxFloat())
            constraintSet.r(gameNameContainer.parent as ConstraintLayout)
        }
    }

    companion object {
        /**
         * The tag view is shown only when the game has tags, and tags are set only in that case;
         * an empty list hides the view.
         */
        private fun updateTags(holder: HomeGameViewHolder, game: GameEntity) {
            with(holder.binding) {
                gameTags.visibility = if (game.tags.isNotEmpty()) {
                    gameTags.setTags(game.tags)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
