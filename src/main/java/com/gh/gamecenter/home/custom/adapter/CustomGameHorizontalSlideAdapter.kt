/*
 * Binds a horizontal row of game cards for one custom subject, each with name, icon, remark lines
 * and, when the subject allows it, a download button. setData must run before any bind: it stores
 * the subject, scans its games once to set shared layout flags, then submits the list.
 * onBindViewHolder reads those flags and the subject's options for every row, and wires clicks to
 * the SpecialTopicPresenter. Download-status, package and update events find the affected rows and
 * call notifyItemChanged so they rebind.
 */
package com.gh.gamecenter.home.custom.adapter

import app.analytics.DownloadItemUtils
import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GameHorizontalItemCustomBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import home.custom.CustomSubjectItem
import com.gh.download.DownloadEntity
import viewholder.GameItemHolder
import game.horizontal.GameHorizontalSimpleItemViewHolder
import app.presenter.SpecialTopicPresenter
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setBusinessNameTag
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.common.util.StringUtils
import app.home.viewholder.GameHorizontalViewHolder

class CustomGameHorizontalSlideAdapter(
    context: Context,
    private val eventHelper: SpecialTopicPresenter,
) : CustomBaseChildAdapter<GameEntity, GameHorizontalViewHolder>(context) {
    /**
     * Assigned only in setData; reading subjectData, and so binding any row, before the first
     * setData throws because this lateinit field is still uninitialised.
     */
    private lateinit var _data: CustomSubjectItem

    val subjectData: SubjectEntity
        get() {
            return _data.data
        }

    /**
     * These three flags are computed once per setData over the whole game list and applied to
     * every row, so all rows are bound with the same flags whatever their own content.
     */
    private var hasTagText: Boolean = false
    private var hasSubText: Boolean = false
    private var hasLongName: Boolean = false
    /**
     * Changed only through the setters and read only through the getters; binding in this class
     * never reads title or subtitle.
     */
    private var subtitle = ""
    private var title = ""

    fun getSubtitle(): String {
        return subtitle
    }

    fun getTitle(): String {
        return title
    }

    /**
     * Items are keyed by game name, so two games with the same name get the same key.
     */
    override fun getItemKey(t: GameEntity): String {
        return t.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHorizontalViewHolder {
        val binding = GameHorizontalItemCustomBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return GameHorizontalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameHorizontalViewHolder, position: Int) {
        // Colours, padding and wrap-content layout params are set on every bind, whatever a
        // recycled holder showed before.
        holder.binding.remarkLine.setBackgroundColor(R.color.btn_gray_light.getColorWithContext(holder.binding.root.context))
        holder.binding.secondRemark.setTextColor(R.color.text_tertiary.getColorWithContext(holder.binding.root.context))
        holder.binding.simpleGameContainer.root.setPadding(8f.dpToPxFloat(), 0, 8f.dpToPxFloat(), 0)
        holder.binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        holder.binding.simpleGameContainer.downloadButton.visibleIf(subjectData.showDownload)
        // Two lines only when setData found a long name, and that happens only while downloads are
        // hidden.
        holder.binding.simpleGameContainer.gameName.setLines(if (hasLongName) 2 else 1)
        val gameEntity = getItem(position)
        val viewRef = holder.binding.simpleGameContainer
        viewRef.gameName.setTextColor(R.color.text_primary.getColorWithContext(viewRef.root.context))
        viewRef.gameIcon.setGameIcon(gameEntity, subjectData.showIndexIconSubscript)

        GameHorizontalSimpleItemViewHolder.bindText(viewRef.gameName, gameEntity.name)
        holder.bindGame(
            gameEntity,
            subjectData,
            hasTagText,
            hasSubText
        )
        holder.itemView.setOnClickListener {
            // The click reports the adapter position captured at bind time together with the game.
            eventHelper.onGameClick(position, gameEntity)
        }

        // All download wiring is skipped when the subject hides downloads; the button was already
        // hidden by visibleIf above.
        if (subjectData.showDownload) {
            val subjectName = subjectData.name

            val downloadButton = viewRef.downloadButton
            // The source label uses a 1-based index, e.g. position 0 is written as list entry 1.
            val positionIndex = position.plus(1).toString()
            val sourcePosition = StringUtils.buildString("(游戏-专题:", subjectName, "-列表[", positionIndex, "])")
            val currentPageName = StringUtils.buildString("游戏-专题-", subjectName, ":", gameEntity.name)
            // Button taps also report to eventHelper through statusCallback, and download progress
            // rebinds this same holder through notifyAdapterItem.
            DownloadItemUtils.setupDownloadClick(
                context,
                downloadButton,
                gameEntity,
                sourcePosition,
                location = currentPageName,
                event = gameEntity.exposureEvent,
                callback = { DownloadItemUtils.notifyAdapterItem(holder, this) },
                forbidden = null,
                launchAppProcess = null,
                statusCallback = { eventHelper.onGameButtonClick(position, gameEntity) }
            )

            // Wraps the row's existing download button, lottie view and version tag so
            // bindDownloadHolder can show the game's current download state in them.
            val gameItemHolder = GameItemHolder(viewRef.root).apply {
                this.downloadButton = viewRef.downloadButton
                this.lottieView = viewRef.downloadTipsLottie
                this.tagView = viewRef.multiVersionDownloadTv
            }
            DownloadItemUtils.bindDownloadHolder(context, gameEntity, gameItemHolder)

            downloadButton.setBusinessNameTag("横向专题列表")
        }
    }

    /**
     * The flags are cleared first because setData can be called again with a new subject, and
     * _data is stored before the loop because the loop reads subjectData.showDownload.
     */
    fun setData(data: CustomSubjectItem) {
        hasTagText = false
        hasSubText = false
        hasLongName = false
        this._data = data
        data.data.games?.forEach { game ->
            if (!hasTagText && (game.assignRemark.firstLine.isNotEmpty())) hasTagText = true
            if (!hasSubText && (game.assignRemark.secondLine.isNotEmpty())) hasSubText = true
            val displayName = game.name.orEmpty()
            // E.g. with downloads hidden, a six-character name sets hasLongName and every row then
            // shows two name lines; a five-character name does not.
            if (!subjectData.showDownload && !hasLongName && (displayName.length > 5)) hasLongName = true
        }
        submitList(data.data.games)
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun setTitle(title: String) {
        this.title = title
    }

    override fun onDownloadStatus(status: EBDownloadStatus) {
        refreshByPackage(status.packageName)
    }

    override fun onPackageEvent(busFour: EBPackage) {
        refreshByPackage(busFour.packageName)
    }

    /**
     * Refreshes every displayed row whose game id matches the download, not just the first one.
     */
    override fun onUpdateEvent(download: DownloadEntity) {
        getDisplayItems().forEachIndexed { index, game ->
            if (game.id == download.gameId) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Stops after the first row whose apk list holds the package, so only that row is refreshed; a
     * game with no apks never matches.
     */
    fun refreshByPackage(packageName: String) {
        getDisplayItems().forEachIndexed { index, game ->
            val contains = game.apk.any { it.packageNameText == packageName }
            if (contains) {
                notifyItemChanged(index)
                return
            }
        }
    }
}
