/*
 * Feeds a horizontal list with the games of one SubjectEntity, hiding the first game when it
 * carries a remark, so every game index is the adapter position plus headerCount. Each bind
 * restyles the cell, binds icon and name, and routes clicks either to GameRouter or to the game
 * detail screen together with the exposure event at that position. In compact mode it also wires
 * the download button through DownloadItemUtils. updateSubject swaps the subject and picks how
 * broad a refresh to send by comparing against countState, which init seeds, while the two
 * notifyItemBy methods turn a matched game index back into an adapter position.
 */
package game.horizontal

import com.fenvifen.adapter.BaseRecyclerAdapter
import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GameHorizontalItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.analytics.DownloadItemUtils
import com.gh.download.DownloadEntity
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getOrNull
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setBusinessNameTag
import app.tracking.setVisible
import app.analytics.GameRouter
import com.gh.common.util.StringUtils
import viewholder.GameItemHolder

class GameHorizontalSlideAdapter(
        context: Context,
        private var mSubjectEntity: SubjectEntity
) : BaseRecyclerAdapter<GameHorizontalItemViewHolder>(context) {

    /**
     * Indexed by adapter position, not by game index, so event i belongs to the i-th shown cell; a
     * null or shorter list leaves clicks and downloads without an event.
     */
    var exposureEvents: ArrayList<ExposureEvent>? = null
    var trackingPrefix = ""
    var trackingTitle = ""

    // 首个游戏带 remark 时不作为列表项展示
    val headerCount
        get() = if (mSubjectEntity.games!!.isNotEmpty()) {
            // Example: games [A with remark, B, C] give headerCount 1, getItemCount 2, and
            // position 0 shows B. Requires games to be non-null, since !! throws otherwise.
            if (mSubjectEntity.games!![0].remark.isNullOrEmpty()) 0 else 1
        } else {
            0
        }

    /**
     * Holds the game count and the ids joined in order; it stays null when the joined ids are
     * empty.
     */
    private var countState: Pair<Int, String>? = null

    init {
        // Seeds the state that updateSubject compares the next subject against.
        var countSequence = ""
        mSubjectEntity.games?.forEach {
            countSequence += it.id
        }
        if (countSequence.isNotEmpty()) {
            countState = Pair(mSubjectEntity.games?.size ?: 0, countSequence)
        }
    }

    override fun getItemCount(): Int {
        return mSubjectEntity.games!!.size - headerCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHorizontalItemViewHolder {
        return GameHorizontalItemViewHolder(GameHorizontalItemBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: GameHorizontalItemViewHolder, position: Int) {
        // These values are set again on every bind, so a recycled holder never keeps colors,
        // padding or sizes from an earlier cell.
        holder.binding.remarkLine.setBackgroundColor(getColorWithContext(R.color.btn_gray_light, holder.binding.root.context))
        holder.binding.secondRemark.setTextColor(getColorWithContext(R.color.text_tertiary, holder.binding.root.context))
        holder.binding.root.setPadding(0, 8F.dpToPxFloat(), 0, 8F.dpToPxFloat())
        holder.binding.simpleGameContainer.root.setPadding(8F.dpToPxFloat(), 0, 8F.dpToPxFloat(), 0)
        holder.binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val downloadBtn = holder.binding.simpleGameContainer.downloadButton
        downloadBtn.setVisible(!mSubjectEntity.isCompact)
        holder.binding.simpleGameContainer.gameName.maxLines = if (mSubjectEntity.isCompact) 1 else 2
        // Skips the hidden header game, matching getItemCount.
        val entity = mSubjectEntity.games!![headerCount + position]
        holder.binding.simpleGameContainer.gameName.setTextColor(
                getColorWithContext(R.color.text_primary, holder.binding.simpleGameContainer.root.context)
        )
        holder.binding.simpleGameContainer.gameIcon.displayGameIcon(entity)
        GameHorizontalSimpleItemViewHolder.bindText(holder.binding.simpleGameContainer.gameName, entity.name)
        (holder.bindGame(entity, mSubjectEntity))
        holder.itemView.setOnClickListener {
            if (entity.isH5Game && !entity.isLocal) {
                GameRouter.openGame(entity)
            } else {
                // The event is looked up by cell position; without one, the detail screen opens
                // with only the id and the entrance label built from the subject name and the
                // 1-based position.
                val exposureEvent = exposureEvents?.getOrNull(position)
                exposureEvent?.let {
                    GameDetailActivity.startGameDetailActivity(
                            mContext,
                            entity.id,
                            StringUtils.buildString("(游戏-专题:", mSubjectEntity.name, "-列表[", (position + 1).toString(), "])"),
                            exposureEvent
                    )
                } ?: GameDetailActivity.startGameDetailActivity(
                        mContext, entity.id,
                        StringUtils.buildString("(游戏-专题:", mSubjectEntity.name, "-列表[", (position + 1).toString(), "])")
                )
            }
        }
        if (mSubjectEntity.isCompact) {
            val entranceName = StringUtils.buildString("(游戏-专题:", mSubjectEntity.name, "-列表[", (position + 1).toString(), "])")
            val trackProperties = StringUtils.buildString("游戏-专题-", mSubjectEntity.name, ":", entity.name)
            // The bounds check keeps positions past the end of exposureEvents from throwing and
            // passes null instead.
            val exposureEvent = if (position < (exposureEvents?.size ?: 0)) exposureEvents!![position] else null
            DownloadItemUtils.setupDownloadClick(
                mContext, downloadBtn, entity, entranceName,
                location = trackProperties,
                event = exposureEvent
            ) {
                // Runs after a download click and rebinds only this holder's item.
                DownloadItemUtils.notifyAdapterItem(holder, this)
            }
            // Wraps the compact container's own views so bindDownloadHolder updates the button,
            // lottie tip and multi-version tag shown in this cell.
            val itemHolder = GameItemHolder(holder.binding.simpleGameContainer.root).apply {
                this.downloadButton = holder.binding.simpleGameContainer.downloadButton
                this.lottieView = holder.binding.simpleGameContainer.downloadTipsLottie
                this.tagView = holder.binding.simpleGameContainer.multiVersionDownloadTv
            }
            DownloadItemUtils.bindDownloadHolder(mContext, entity, itemHolder)
            downloadBtn.setBusinessNameTag("横向专题列表")
        }
    }

    /**
     * oldItemCount must be read before mSubjectEntity is replaced, because itemCount is derived
     * from the subject. Example: a stored state of (3, "abc") and new games with ids a, b, d and
     * the same header give a range change; four new games give notifyDataSetChanged.
     */
    fun updateSubject(subjectEntity: SubjectEntity) {
        var countSequence = ""
        subjectEntity.games?.forEach {
            countSequence += it.id
        }
        val oldItemCount = itemCount
        this.mSubjectEntity = subjectEntity
        // If the count matches but the joined ids differ, only the visible range is rebound. A
        // changed count, including a null previous state, or a changed item count forces a full refresh.
        if (countState?.first == subjectEntity.games?.size && countState?.second != countSequence && oldItemCount == itemCount) {
            notifyItemRangeChanged(0, itemCount)
        } else if (countState?.first != subjectEntity.games?.size || oldItemCount != itemCount) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
        // Saved after notifying, so the next call compares against this subject.
        countState = Pair(subjectEntity.games?.size ?: 0, countSequence)
    }

    /**
     * Notifies only the first game with any apk whose packageNameText matches; return leaves the
     * whole method, because forEach is inline.
     */
    fun notifyItemByPackage(packageName: String) {
        mSubjectEntity.games?.forEachIndexed { index, gameEntity ->
            gameEntity.apk.forEach {
                if (it.packageNameText == packageName) {
                    notifyItemChanged(index - headerCount)
                    return
                }
            }
        }
    }

    /**
     * A null entity refreshes every item; otherwise only the first game whose id equals gameId is
     * notified.
     */
    fun notifyItemByGame(downloadEntity: DownloadEntity?) {
        downloadEntity ?: run {
            notifyDataSetChanged()
            return
        }
        mSubjectEntity.games?.forEachIndexed { index, gameEntity ->
            if (downloadEntity.gameId == gameEntity.id) {
                notifyItemChanged(index - headerCount)
                return
            }
        }
    }
}
